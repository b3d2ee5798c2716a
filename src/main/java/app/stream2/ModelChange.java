/*
 * Edits a Target's item list at a position that the owning Dispatcher resolves for each request.
 * Depending on kind and on which interface method is called, it inserts, replaces, removes or
 * clears.
 */
package app.stream2;

import java.util.List;

import collect.ItemList;
import engine.PlayerCore;
import androidx.media3.common.MediaItem;

public final class ModelChange implements Binder, ListBinder {

    public final int kind;
    public final Dispatcher owner;
    public final int position;

    public ModelChange(Dispatcher dispatcher, int position, int kind) {
        this.kind = kind;
        this.owner = dispatcher;
        this.position = position;
    }

    @Override
    public void apply(Target target, Request request, List itemList) {
        // Kind 2 replaces; kind 1 and every other kind, including 0, insert the list at the
        // resolved position.
        switch (this.kind) {
            case 2:
                Dispatcher dispatcher = owner;
                dispatcher.getClass();
                // A single item goes through the core as a one-element replacement of [index,
                // index + 1). Any other size, including an empty list, goes to replaceRange with
                // the resolved indexes of position and position + 1.
                if (itemList.size() == 1) {
                    int index = dispatcher.resolveIndex(request, target, position);
                    MediaItem item = (MediaItem) itemList.get(0);
                    target.beginUpdate();
                    PlayerCore core = target.timeline;
                    core.getClass();
                    core.replaceItems(index, index + 1, ItemList.of(item));
                    break;
                } else {
                    target.replaceRange(dispatcher.resolveIndex(request, target, position), dispatcher.resolveIndex(request, target, position + 1), itemList);
                    break;
                }
            case 1:
            default:
                target.insertItems(this.owner.resolveIndex(request, target, this.position), itemList);
                break;
        }
    }

    @Override
    public void bind(Target target, Request request) {
        // Kind 0 removes one item; every other kind, including 2, calls clearRange with the
        // resolved position.
        switch (this.kind) {
            case 0:
                target.removeAt(this.owner.resolveIndex(request, target, this.position));
                break;
            default:
                target.clearRange(owner.resolveIndex(request, target, this.position));
                break;
        }
    }
}
