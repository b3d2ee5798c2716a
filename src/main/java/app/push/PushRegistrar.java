/*
 * Single suspending-style call that registers the device for push; the result arrives through the
 * Kotlin Continuation as an untyped Object.
 */
package app.push;

import kotlin.coroutines.Continuation;

public interface PushRegistrar {
    Object registerForPush(Continuation continuation);
}
