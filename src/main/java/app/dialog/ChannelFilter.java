package app.dialog;

/** Applies the option chosen in a filter dialog. */
public interface ChannelFilter {
    void apply(int option);
}
