// Stand-in for the maker's shimmer layout of the androidx.nemosofts library (not served): a plain
// FrameLayout placeholder, shown while content loads (no endless animation, so loopers go idle).
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerEffects extends FrameLayout {

    public ShimmerEffects(Context context) {
        super(context);
    }

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
