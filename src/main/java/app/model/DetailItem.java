package app.model;

/**
 * One row of the app details screen, such as label "Version" and info "2.1".
 */
public class DetailItem {
    public String label;
    public String info;

    public DetailItem(String label, String info) {
        this.label = label;
        this.info = info;
    }
}
