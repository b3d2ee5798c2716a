// Stand-in for OkHttp's OkHttpClient.Builder as the licence check uses it (timeouts in seconds); wraps the real builder.
package httpclient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ClientBuilder {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public Object cache;

    public void setConnectTimeout(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
    }

    public void setWriteTimeout(long seconds) {
        builder.writeTimeout(seconds, TimeUnit.SECONDS);
    }

    public void setReadTimeout(long seconds) {
        builder.readTimeout(seconds, TimeUnit.SECONDS);
    }
}
