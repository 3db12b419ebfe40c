// Stand-in for the Google Mobile Ads SDK (not served): serves no ads and never touches a network.
package e.d.b.a.a;

// Fullscreen-content callback; callers override all three.
public abstract class k {
    // Dismissed.
    public void a() {
    }

    // Failed to show.
    public void b(a adError) {
    }

    // Shown.
    public void c() {
    }
}
