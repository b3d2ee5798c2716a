// Stand-in for Firestore AsyncQueue's verify-on-queue helper (library internal; compile-only).
package A4;

public class g_2 {
    public void d() {
    }
}
