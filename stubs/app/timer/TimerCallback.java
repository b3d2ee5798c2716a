// Stand-in for Firebase In-App Messaging's RenewableTimer.Callback (library internal; compile-only).
package app.timer;

public interface TimerCallback {
    void onTimerFinish();
}
