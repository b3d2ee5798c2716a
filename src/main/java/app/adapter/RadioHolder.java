/*
 * View holder that finds a row's single RadioButton once, when it is built, so binding code can
 * reuse it directly.
 */
package app.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import lantevik.streambox.R;
import androidx.recyclerview.widget.RecyclerView;

public final class RadioHolder extends RecyclerView.ViewHolder {

    public final RadioButton radioButton;

    public RadioHolder(@NonNull View view) {
        super(view);
        radioButton = view.findViewById(R.id.radio_btn);
    }
}
