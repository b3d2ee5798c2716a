// Stand-in for the maker's animated check box of the androidx.nemosofts library (not served): a CheckBox.
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Click handler: flips the checked state. */
    public static void d(SmoothCheckBox checkBox, View view) {
        checkBox.toggle();
    }
}
