// Stand-in for media3-ui PlayerControlViewLayoutManager (library internal; compile-only).
package media3;

public class PlayerControlViewLayoutManager {
    public android.animation.ValueAnimator q = new android.animation.ValueAnimator();
    public android.animation.ValueAnimator r = new android.animation.ValueAnimator();

    public void resetHideCallbacks() {
    }
}
