package app.model;

/**
 * One uninstalled app; timestamp is when it was removed, in milliseconds.
 */
public class HistoryEntry {
    public String name;
    public String packageName;
    public long timestamp;

    public HistoryEntry(String name, String packageName, long timestamp) {
        this.name = name;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }
}
