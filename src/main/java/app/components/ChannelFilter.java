package app.components;

/** Receives the value picked in a number chooser. */
public interface ChannelFilter {
    void onValueChanged(int value);
}
