/*
 * Sends AudioTrack routing changes to the PlayerControl held in source.primary. This only happens
 * while source.secondary is non-null and the platform reports a routed device; a null device
 * leaves the previously set device in place.
 */
package app.player;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import app.media.ImageSource;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {

    public final ImageSource source;

    public RoutingChangeListener(ImageSource source) {
        this.source = source;
    }

    public final void onRoutingChanged(AudioRouting routing) {
        if (source.secondary != null) {
            AudioDeviceInfo device = routing.getRoutedDevice();
            if (device == null) {
                // do nothing
            } else {
                ((PlayerControl) source.primary).setRoutedDevice(device);
            }
        }
    }
}
