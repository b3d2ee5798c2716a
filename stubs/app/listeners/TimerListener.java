// Stand-in for Firebase In-App Messaging's RenewableTimer.Callback (library internal; compile-only).
package app.listeners;

public interface TimerListener {
    void onTimerFinish();
}
