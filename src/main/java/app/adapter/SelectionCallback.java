package app.adapter;

/**
 * Callback interface for handling item clicks in the PosterAdapter3.
 * <p>
 * Implement this interface to receive callbacks when an item is clicked.
 * The implementing class will be notified with the position of the clicked
 * item and can handle the action as needed.
 * </p>
 * <p>
 * Example usage:
 * <pre>
 * SelectionCallback listener = new SelectionCallback() {
 *     @Override
 *     public void onPositionSelected(int position) {
 *         // Handle the click event
 *     }
 * };
 * </pre>
 * </p>
 */
public interface SelectionCallback {
    /**
     * Called when an item is selected.
     *
     * @param position The position of the clicked item.
     */
    void onPositionSelected(int position);
}
