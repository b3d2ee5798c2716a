package app.push;

import h8.d_2;

/**
 * The result comes back as Object, and the continuation is the only argument.
 */
public interface PushRegistrar {
    Object registerForPush(d_2 continuation);
}
