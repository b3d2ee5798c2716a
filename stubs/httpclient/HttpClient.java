// Stand-in for OkHttp's OkHttpClient as the licence check builds it; wraps the real client.
package httpclient;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient client;

    public HttpClient(ClientBuilder builder) {
        client = builder.builder.build();
    }
}
