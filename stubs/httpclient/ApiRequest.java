// Stand-in for OkHttp's RequestBody as the licence check uses it (FORM is the multipart form type); wraps the real one.
package httpclient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiRequest {
    public static final ApiRequest FORM = new ApiRequest(MultipartBody.FORM, null);
    public final MediaType type;
    public final RequestBody body;

    public ApiRequest(MediaType type, RequestBody body) {
        this.type = type;
        this.body = body;
    }
}
