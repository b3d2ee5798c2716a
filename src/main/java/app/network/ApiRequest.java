package app.network;

import androidx.annotation.NonNull;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.IOException;

/** The form body the app posts to the provider or the panel. */
public class ApiRequest extends RequestBody {

    public final FormBody body;

    public ApiRequest(FormBody body) {
        this.body = body;
    }

    /** The value of a form field, or null. */
    public String get(String name) {
        for (int i = 0; i < body.size(); i++) {
            if (body.name(i).equals(name)) {
                return body.value(i);
            }
        }
        return null;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
