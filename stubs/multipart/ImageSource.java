// Stand-in for OkHttp's MultipartBody.Builder as the licence check uses it; wraps the real builder.
package multipart;

import httpclient.ApiRequest;

import okhttp3.MultipartBody;

public class ImageSource {
    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    public ImageSource(int kind) {
    }

    public void setType(ApiRequest type) {
        builder.setType(type.type);
    }

    public void addFormField(String name, String value) {
        builder.addFormDataPart(name, value);
    }

    public ApiRequest build() {
        MultipartBody body = builder.build();
        return new ApiRequest(body.contentType(), body);
    }
}
