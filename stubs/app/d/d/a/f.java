// Stand-in for the video cache proxy HttpProxyCacheServer (d.d.a.f, shrunk name; not served): no cache,
// the proxy URL is the URL itself, which MediaPlayer streams.
package d.d.a;

import android.content.Context;

public class f {
    public f(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
