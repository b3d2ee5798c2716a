// Stand-in for OkHttp's ResponseBody as the licence check reads it; wraps the real one.
package httpclient;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DownloadItem {
    private final ResponseBody body;

    public DownloadItem(ResponseBody body) {
        this.body = body;
    }

    public String readString() throws IOException {
        return body.string();
    }
}
