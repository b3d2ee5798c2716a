/*
 * Has two roles. The first is a least-recently-used map: putValue adds each value's weight, and
 * trimToSize removes the oldest entries until the total fits maxSize. The second role, used
 * through maybeThrowError, gives the fields another meaning. cacheMap holds the first pending
 * exception and maxSize holds a deadline on the elapsedRealtime clock. Reporting an exception once
 * the deadline has passed throws the first exception, with later ones added as suppressed.
 */
package app.player;

import android.os.SystemClock;

import androidx.media3.common.C;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.CacheEntry;

public class SizeLimitedCache {

    /**
     * A weight limit for the cache, or a deadline in elapsedRealtime milliseconds (or
     * C.TIME_UNSET) for the exception role.
     */
    public long maxSize;
    public long currentSize;
    /**
     * Holds the LinkedHashMap in the cache role, or the first pending exception in the exception
     * role.
     */
    public Serializable cacheMap;

    public SizeLimitedCache(long maxBytes) {
        // With access order set to true, get moves an entry to the end, so the front of the map is
        // always the least recently used entry for trimToSize to remove.
        this.cacheMap = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = maxBytes;
    }
    /**
     * Leaves cacheMap null, so only maybeThrowError can be used on an instance built this way.
     */
    public SizeLimitedCache() {
        this.maxSize = C.TIME_UNSET;
        this.currentSize = C.TIME_UNSET;
    }

    public synchronized Object getValue(Object key) {
        CacheEntry cacheEntry = (CacheEntry) ((LinkedHashMap) this.cacheMap).get(key);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public int weigh(Object value) {
        return 1;
    }

    public void onItemEvicted(Object key, Object value) {
    }

    public synchronized Object putValue(Object key, Object value) {
        int weight = weigh(value);
        // A value whose weight alone reaches maxSize is not stored. It is reported as evicted and
        // null is returned. With the default weight of 1 and a maxSize of 1, every put is rejected
        // this way.
        if (weight >= this.maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        // A null value stores a null mapping and adds no weight.
        if (value != null) {
            this.currentSize += weight;
        }

        CacheEntry cacheEntry = (CacheEntry) ((LinkedHashMap) this.cacheMap).put(key, value == null ? null : new CacheEntry(value, weight));
        if (cacheEntry != null) {
            this.currentSize -= cacheEntry.size;
            // Replacing an entry with an equal value removes the old weight but reports no
            // eviction.
            if (!cacheEntry.value.equals(value)) {
                onItemEvicted(key, cacheEntry.value);
            }
        }
        trimToSize(this.maxSize);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public void maybeThrowError(Exception exception) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.cacheMap == null) {
                this.cacheMap = exception;
            }
            // The 200 ms window opens only while no AudioOutput release is pending. For example, a
            // first failure at 1000 ms sets the deadline to 1200 ms, and a failure at 1200 ms or
            // later throws the first exception with the new one suppressed.
            if (this.maxSize == C.TIME_UNSET) {
                boolean releasePending;
                synchronized (AudioOutput.releaseLock) {
                    releasePending = AudioOutput.pendingReleaseCount > 0;
                }
                if (!releasePending) {
                    this.maxSize = elapsedRealtime + 200;
                }
            }
            if (this.maxSize != C.TIME_UNSET && elapsedRealtime >= this.maxSize) {
                Exception first = (Exception) this.cacheMap;
                if (first != exception) {
                    first.addSuppressed(exception);
                }
                Exception pending = (Exception) this.cacheMap;
                this.cacheMap = null;
                this.maxSize = C.TIME_UNSET;
                this.currentSize = C.TIME_UNSET;
                throw pending;
            }
            // Each call that does not throw sets currentSize to now plus 50 ms; this method does
            // not read that value.
            this.currentSize = elapsedRealtime + 50;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public synchronized void trimToSize(long limit) {
        // Removes entries from the front until the total fits the limit; for example, with a limit
        // of 2 and three entries of weight 1, only the oldest entry is removed.
        while (this.currentSize > limit) {
            Iterator iterator = ((LinkedHashMap) this.cacheMap).entrySet()
                    .iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= cacheEntry.size;
            Object key = entry.getKey();
            iterator.remove();
            onItemEvicted(key, cacheEntry.value);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
