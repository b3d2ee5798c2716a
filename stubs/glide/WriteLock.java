// Stand-in for Glide DiskCacheWriteLocker.WriteLock (library internal; compile-only).
package glide;

public class WriteLock {
}
