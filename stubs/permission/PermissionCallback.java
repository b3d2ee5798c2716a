// Stand-in for OneSignal's Continue.none(): the continuation that takes the permission answer and ignores it.
package permission;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class PermissionCallback implements Continuation<Boolean> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
