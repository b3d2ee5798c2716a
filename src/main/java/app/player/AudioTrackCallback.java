/*
 * Passes AudioTrack stream events to the AudioOutput that owns the processor chain. Each event is
 * first checked against that output's current track, so events from a replaced track are ignored.
 * Data requests and tear-down both ask the listener to stop playback, but only while the output is
 * marked as playing. Presentation end only sets a flag on the output.
 */
package app.player;

import android.media.AudioTrack;

import app.processing.AudioProcessorChain;
import app.bridge.MultiPurposeListener;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {

    public final AudioProcessorChain holder;

    public AudioTrackCallback(AudioProcessorChain holder) {
        super();
        this.holder = holder;
    }

    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        // Nothing happens when the listener is null or the output is not playing.
        if (audioTrack.equals(((AudioOutput) holder.owner).audioTrack)) {
            MultiPurposeListener listener = ((AudioOutput) holder.owner).listener;
            if (listener != null) {
                if (((AudioOutput) holder.owner).playing) {
                    listener.stopPlayback();
                }
            }
        }
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        if (!audioTrack.equals(((AudioOutput) holder.owner).audioTrack)) {
            return;
        }
        ((AudioOutput) holder.owner).presentationEnded = true;
    }

    public final void onTearDown(AudioTrack audioTrack) {
        if (audioTrack.equals(((AudioOutput) holder.owner).audioTrack)) {
            MultiPurposeListener listener = ((AudioOutput) holder.owner).listener;
            if (listener != null) {
                if (((AudioOutput) holder.owner).playing) {
                     listener.stopPlayback();
                }
            }
        }
    }
}
