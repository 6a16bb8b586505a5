// Stand-in for Mobile Ads' RewardItem (d.f.b.b.a.h0.a, shrunk name; not served); the item is a d.f.b.b.g.a.gi.
package d.f.b.b.a.h0;

public interface a {
}
