// Stand-in for media3 AudioCapabilitiesReceiver; also named for Firebase In-App Messaging DisplayCallbacksImpl (library internals; compile-only).
package app.player;

public class PlayerControl {
    public PlayerControl() {
    }

    public PlayerControl(Object impressions, Object clock, Object schedulers, Object rateLimiter, Object rateLimit, Object metrics, Object collection, Object message, String trigger) {
    }

    public void setRoutedDevice(android.media.AudioDeviceInfo device) {
    }
}
