/*
 * Callback that receives the position of a selected list item.
 */
package app.adapter;

public interface OnItemSelectListener {
    void onPositionSelected(int position);
}
