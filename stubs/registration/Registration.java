// Stand-in for an unidentified run-once registration (Compose-like DisposableEffect holder; library internal; compile-only).
package registration;

public class Registration {
    public boolean disposed;
    public DisposeCallback onDispose;
    public Object value;
    public Owner owner;

    // Stand-in for the owner holding the registrations.
    public static class Owner {
        public java.util.Collection registrations = new java.util.ArrayList();
    }
}
