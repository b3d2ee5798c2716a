// Stand-in for OkHttp's RealCall as the licence check runs it; executes the real call and keeps its body.
package calls;

import app.clicks.HttpRequest;
import httpclient.DownloadItem;
import httpclient.HttpClient;

import java.io.IOException;

import okhttp3.Response;

public class HttpCall {
    private final HttpClient client;
    private final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public Result execute() throws IOException {
        Response response = client.client.newCall(request.request).execute();
        return new Result(response.body() == null ? null : new DownloadItem(response.body()));
    }

    /** Response: only its body is read. */
    public static class Result {
        public final DownloadItem body;

        Result(DownloadItem body) {
            this.body = body;
        }
    }
}
