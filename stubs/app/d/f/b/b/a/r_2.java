// Stand-in for Mobile Ads' OnUserEarnedRewardListener (d.f.b.b.a.r_2, shrunk name; not served).
package d.f.b.b.a;

public interface r_2 {
    void a(d.f.b.b.a.h0.a rewardItem);
}
