// Stand-in for the video cache proxy com.danikula.videocache.HttpProxyCacheServer (not served): no cache,
// the proxy URL is the URL itself, which MediaPlayer streams.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
