// Stand-in for a media3-ui no-op Runnable (library internal; compile-only).
package common;

public class SyncCallback implements Runnable {
    public SyncCallback(int kind) {
    }

    @Override
    public void run() {
    }
}
