// Stand-in for an unidentified run-once registration (Compose-like DisposableEffect holder; library internal; compile-only).
package D0;

public class f_2 {
    public boolean u;
    public i_2 t;
    public Object s;
    public Owner v;

    // Stand-in for the owner holding the registrations.
    public static class Owner {
        public java.util.Collection E = new java.util.ArrayList();
    }
}
