// Stand-in for Mobile Ads' reward item (d.f.b.b.g.a.gi, shrunk name; not served); T() is the reward amount.
package d.f.b.b.g.a;

public class gi implements d.f.b.b.a.h0.a {
    private final int amount;

    public gi(int amount) {
        this.amount = amount;
    }

    public int T() {
        return amount;
    }
}
