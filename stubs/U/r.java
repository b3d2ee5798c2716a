// Stand-in for androidx.core AccessibilityViewCommand as merged by R8 (library internal; compile-only).
package U;

public interface r {
    boolean a(android.view.View view);
}
