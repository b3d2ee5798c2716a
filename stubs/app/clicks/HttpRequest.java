// Stand-in for OkHttp's Request as the licence check passes it on; wraps the real one.
package app.clicks;

import okhttp3.Request;

public class HttpRequest {
    public final Request request;

    public HttpRequest(Request request) {
        this.request = request;
    }
}
