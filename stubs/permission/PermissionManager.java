// Stand-in for OneSignal's notifications manager (OneSignal.getNotifications(); not served): no push
// service runs here, so a notification-permission request is answered "not granted" at once.
package permission;

public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, PermissionCallback callback) {
        callback.resumeWith(Boolean.FALSE);
    }
}
