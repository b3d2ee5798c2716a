// Stand-in for a merged library class: a provider (MPL.c), Firestore AsyncQueue.DelayedTask (AAR kind 2) and a document cache (library internals; compile-only).
package K4;

public class e_2 {
    public Object t;
    public Object u;
    public Object v;

    public void C() {
    }

    public Object v(Object keys) {
        return null;
    }
}
