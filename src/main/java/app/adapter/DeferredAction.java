/*
 * Serves four unrelated callback interfaces with one class; each method reads target and index in
 * its own way, and only invoke reads kind. As an accessibility command it sets a side sheet's
 * state, and as a DeleteCallback it removes a saved device from a MultiViewAdapter and its
 * database. As a Supplier it rejects a stored Firestore mutation batch and returns the recomputed
 * documents for its keys. As a ListenerSet event it forwards a timeline or media item change to a
 * player listener. Each method casts target, so an instance works only for the interface it was
 * built for.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;

import firestore.Supplier;
import viewcompat.AccessibilityViewCommand;

import app.clicks.StateRunnable;
import app.dialog.DeleteCallback;
import app.database.DeviceAdapter;
import app.model.LoginRequest;
import lantevik.streambox.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import androidx.media3.common.util.ListenerSet;

public final class DeferredAction implements DeleteCallback, AccessibilityViewCommand, Supplier, ListenerSet.Event {
    public final Object target;
    public final int index;
    public final int kind;

    public DeferredAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean a(View child) {
        // Here index is the sheet state being requested.
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // Throws NullPointerException straight away when target is null.
        sideSheetBehavior.getClass();
        int state = this.index;
        // States 1 and 2 are refused with an exception that names them as dragging and settling.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        // When p still refers to a view, the change goes through a StateRunnable; otherwise r sets
        // the state directly.
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            View view = (View) sideSheetBehavior.p.get();
            StateRunnable runnable = new StateRunnable(sideSheetBehavior, state, 1);
            ViewParent parent = view.getParent();
            // The runnable is posted only when the view is attached and its parent has a layout
            // pending, so it runs after that pass; in every other case it runs now.
            if (parent != null && parent.isLayoutRequested()) {
                if (view.isAttachedToWindow()) {
                    view.post(runnable);
                    return true;
                }
            }
            runnable.run();
            return true;
        }
        sideSheetBehavior.r(state);
        return true;
    }

    @Override
    public final void deleteItem() {
        // Here index is the adapter position of the device to remove.
        int position = this.index;
        MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.target;
        ArrayList items = multiViewAdapter.items;
        // The database removal comes first, so if it throws, the list, the view and the toast are
        // all skipped.
        try {
            ((DeviceAdapter) multiViewAdapter.databaseOrTvBox).remove(((LoginRequest) items.get(position)).id);
            // remove takes a position here, which keeps the list in step with notifyItemRemoved
            // for the same position.
            items.remove(position);
            multiViewAdapter.notifyItemRemoved(position);
            Context context = (Context) multiViewAdapter.context;
            Toast.makeText(context, context.getString(R.string.txt_device_removed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Loads the mutation batch for this index, removes it from the queue, and then applies the
     * batch's keys to localDocuments. A missing row gives a null batch and the check false.
     */
    @Override
    public final Object get() {
        boolean batchFound = true;
        firestore.LocalStore store = (firestore.LocalStore) this.target;
        firestore.SQLiteMutationQueue queue = store.mutationQueue;
        int batchId = this.index;
        firestore.QueryAndDocumentsView query = ((firestore.SQLitePersistence) queue.db).query("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        // Parameters bind in placeholder order: 1,000,000 as the SUBSTR length, then uid, and
        // index as batch_id. The stored blob is read only up to that length.
        query.binding(1000000, (String) queue.uid, batchId);
        Cursor cursor = query.startQuery();
        firestore.MutationBatch batch;
        // If reading or decoding fails, the cursor is closed, any failure while closing is
        // attached as suppressed, and the first error is rethrown.
        try {
            batch = cursor.moveToFirst() ? queue.decodeInlineMutationBatch(batchId, cursor.getBlob(0)) : null;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // The cursor is also closed on the normal path, before the batch is used.
        cursor.close();
        if (batch == null) {
            batchFound = false;
        }
        firestore.Assert.hardAssert(batchFound, "Attempt to reject nonexistent batch!");
        // Overlays are recalculated only after the batch, the queue check and the batch's overlays
        // are dealt with, using the remote cache entries for the batch's keys.
        store.mutationQueue.removeMutationBatch(batch);
        store.mutationQueue.performConsistencyCheck();
        store.documentOverlayCache.removeOverlaysForBatchId(batchId);
        firestore.QueryAndDocumentsView documents = store.localDocuments;
        HashSet keys = batch.getKeys();
        documents.recalculateAndSaveOverlays(((firestore.DelayedTaskAndDocumentCache) documents.remoteDocumentCache).getAll(keys));
        // Returns the local view of the documents whose keys the rejected batch held.
        return store.localDocuments.getDocuments(batch.getKeys());
    }

    @Override
    public final void invoke(Object listenerObject) {
        media3.PlayerListener listener = (media3.PlayerListener) listenerObject;
        // Kind 3 passes the target's timeline with the index to onTimelineChanged. Every other
        // kind passes the target itself to onMediaItemTransition.
        switch (this.kind) {
            case 3:
                listener.onTimelineChanged(((media3.PlaybackInfo) this.target).timeline, this.index);
                return;
            default:
                listener.onMediaItemTransition((media3.MediaItem) this.target, this.index);
                return;
        }
    }
}
