// Stand-in for Firebase In-App Messaging display's RenewableTimer.Callback (library internal; compile-only).
package inappmessaging;

public interface RenewableTimerCallback {
    void e();
}
