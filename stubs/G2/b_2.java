// Stand-in for Glide DiskCacheWriteLocker.WriteLock (library internal; compile-only).
package G2;

public class b_2 {
}
