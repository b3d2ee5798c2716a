// Stand-in for OkHttp's Request.Builder as the licence check uses it; wraps the real builder. When setting
// streambox.licence.url is set, the request goes to that scheme, host and port (the path is kept), so runs
// stay on this machine.
package requests;

import app.clicks.HttpRequest;
import httpclient.ApiRequest;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class TitleToast {
    private final Request.Builder builder = new Request.Builder();

    public TitleToast(int kind) {
    }

    public void url(String url) {
        HttpUrl target = HttpUrl.get(url);
        String local = System.getProperty("streambox.licence.url");
        if (local != null && !local.isEmpty()) {
            HttpUrl host = HttpUrl.get(local);
            target = target.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        builder.url(target);
    }

    public void method(String method, ApiRequest body) {
        builder.method(method, body == null ? null : body.body);
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }
}
