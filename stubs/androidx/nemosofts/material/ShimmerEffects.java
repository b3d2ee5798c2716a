// Stand-in for the maker's shimmer layout of the androidx.nemosofts library (not served): a
// FrameLayout whose alpha pulses while it is shown, as a loading hint.
package androidx.nemosofts.material;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShimmerEffects extends FrameLayout {

    private final ObjectAnimator pulse;

    public ShimmerEffects(Context context) {
        this(context, null);
    }

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.3f);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (pulse == null) {
            return;
        }
        if (isShown() && isAttachedToWindow()) {
            if (!pulse.isStarted()) pulse.start();
        } else {
            pulse.cancel();
            setAlpha(1f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        pulse.cancel();
        super.onDetachedFromWindow();
    }
}
