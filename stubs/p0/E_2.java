// Stand-in for media3 MediaItem (library internal; compile-only).
package p0;

public class E_2 {
    public String a = "";
    public H_2 d = new H_2();
    public Local f = new Local();

    // Stand-in for media3 MediaItem.RequestMetadata (the Uri read).
    public static class Local {
        public android.net.Uri a;
    }
}
