/*
 * Wraps its single MediaItem in a one-element list and asks the loader to load a period for the
 * request.
 */
package app.stream2;

import collect.ItemList;
import androidx.media3.common.MediaItem;

public final class PeriodRequest implements Resolver {

    public final int kind;
    public final MediaItem item;

    public PeriodRequest(MediaItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object resolve(Loader loader, Request request, int seq) {
        // All three branches are identical, so kind does not change the result; seq is unused.
        switch (this.kind) {
            case 0:
                return loader.loadPeriod(request, ItemList.of(this.item));
            case 1:
                return loader.loadPeriod(request, ItemList.of(this.item));
            default:
                return loader.loadPeriod(request, ItemList.of(this.item));
        }
    }
}
