package app.http;

import com.onesignal.core.internal.http.impl.d_2;

import org.json.JSONObject;

/**
 * Every verb returns Object and takes the continuation last. Verbs that send a body take a
 * JSONObject before the options.
 */
public interface HttpClient {
    Object delete(String url, d_2 options, kotlin.coroutines.Continuation continuation);

    Object get(String url, d_2 options, kotlin.coroutines.Continuation continuation);

    Object patch(String url, JSONObject body, d_2 options, kotlin.coroutines.Continuation continuation);

    Object post(String url, JSONObject body, d_2 options, kotlin.coroutines.Continuation continuation);

    Object put(String url, JSONObject body, d_2 options, kotlin.coroutines.Continuation continuation);
}
