// Stand-in for media3-ui PlayerControlViewLayoutManager (library internal; compile-only).
package I1;

public class A_2 {
    public android.animation.ValueAnimator q = new android.animation.ValueAnimator();
    public android.animation.ValueAnimator r = new android.animation.ValueAnimator();

    public void g() {
    }
}
