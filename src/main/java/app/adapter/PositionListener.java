/*
 * Callback taking an int position; MovieCardAdapter's movie-mode constructor stores it as its
 * listener.
 */
package app.adapter;

public interface PositionListener {
    void onPositionSelected(int position);
}
