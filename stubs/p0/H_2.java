// Stand-in for media3 MediaMetadata (library internal; compile-only).
package p0;

public class H_2 {
    public android.os.Bundle I;
    public Integer p;
    public Integer H;
    public java.util.AbstractCollection J = new java.util.ArrayList();
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public CharSequence z;
    public CharSequence A;
    public android.net.Uri m;
}
