// Stand-in for a media3-ui Runnable (library internal; compile-only).
package common;

public class ActionRunnable implements Runnable {
    @Override
    public void run() {
    }
}
