// Stand-in for media3 DrmSessionEventListener (library internal; compile-only).
package callback;

public interface ResultListener {
    void onResult(int windowIndex, Object mediaPeriodId, Exception error);
}
