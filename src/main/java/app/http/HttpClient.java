/*
 * Declares the HTTP verbs as methods taking a URL and optional headers; patch, post and put also
 * take a JSON body. Each method takes a Kotlin Continuation and returns Object, so Kotlin
 * coroutine code can implement and call them as suspending functions.
 */
package app.http;

import com.onesignal.core.internal.http.impl.OptionalHeaders;

import org.json.JSONObject;

public interface HttpClient {
    Object delete(String url, OptionalHeaders options, kotlin.coroutines.Continuation continuation);

    Object get(String url, OptionalHeaders options, kotlin.coroutines.Continuation continuation);

    Object patch(String url, JSONObject body, OptionalHeaders options, kotlin.coroutines.Continuation continuation);

    Object post(String url, JSONObject body, OptionalHeaders options, kotlin.coroutines.Continuation continuation);

    Object put(String url, JSONObject body, OptionalHeaders options, kotlin.coroutines.Continuation continuation);
}
