// Stand-in for androidx.core AccessibilityViewCommand as merged by R8 (library internal; compile-only).
package viewcompat;

public interface AccessibilityViewCommand {
    boolean a(android.view.View view);
}
