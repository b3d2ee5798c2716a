package app.adapter;

/** Receives the position of the tapped category tile in the unfiltered list (ItemAdapter). */
public interface ItemCallback {
    void onPositionSelected(int position);
}
