package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.clicks.StateRunnable;
import app.dialog.DeleteCallback;
import app.database.DeviceAdapter;
import app.model.LoginRequest;
import app.util.AppConstants;
import lantevik.streambox.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Each interface method casts target to the type it needs, so an instance only works for the
 * method that matches how it was built; index and kind are fixed at construction.
 */
public final class DeferredAction implements DeleteCallback, U.r, A4.l_2, s0.k_2 {
    public final Object target;
    public final int index;
    public final int kind;

    public DeferredAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * index is the requested sheet state. States 1 and 2 are refused with
     * IllegalArgumentException, and every other path returns true.
     */
    @Override
    public final boolean a(View child) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.getClass();
        int state = this.index;
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        // When p still holds a view, the change goes through a StateRunnable. Otherwise r is
        // called with the state directly.
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            View view = (View) sideSheetBehavior.p.get();
            StateRunnable runnable = new StateRunnable(sideSheetBehavior, state, 1);
            ViewParent parent = view.getParent();
            // If the parent has a layout pending and the view is attached, the change is posted so
            // it runs after that layout pass. In every other case it runs at once.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap weakHashMap = T.Z_2.a;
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

    /**
     * The device entry is removed by id before the list entry, so if that call throws, the list
     * and the adapter stay unchanged. A bad index throws before anything is removed.
     */
    @Override
    public final void deleteItem() {
        int position = this.index;
        MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.target;
        ArrayList items = multiViewAdapter.items;
        try {
            ((DeviceAdapter) multiViewAdapter.isTvBox).remove(((LoginRequest) items.get(position)).id);
            items.remove(position);
            multiViewAdapter.notifyItemRemoved(position);
            Context context = (Context) multiViewAdapter.context;
            Toast.makeText(context, context.getString(R.string.txt_device_removed), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Random random = AppConstants.random;
        }
    }

    /**
     * Loads the mutation batch for this index, removes it from the queue, and then applies the
     * batch's keys to store.f. A missing row gives a null batch, and the check is passed false.
     */
    @Override
    public final Object get() {
        boolean batchFound = true;
        v4.e_2 store = (v4.e_2) this.target;
        D1.H_2 queue = store.c;
        int batchId = this.index;
        H1.A_2 query = ((v4.u_2) queue.u).g("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        // Parameters bind in placeholder order: 1,000,000 as the SUBSTR length, w as uid, and
        // index as batch_id. The stored blob is read only up to that length.
        query.t(1000000, (String) queue.w, batchId);
        Cursor cursor = query.t0();
        x4.i_2 batch;
        try {
            batch = cursor.moveToFirst() ? queue.e(batchId, cursor.getBlob(0)) : null;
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
        cursor.close();
        if (batch == null) {
            batchFound = false;
        }
        a.a_2.m(batchFound, "Attempt to reject nonexistent batch!");
        store.c.q(batch);
        store.c.p();
        store.d.N(batchId);
        H1.A_2 documents = store.f;
        HashSet keys = batch.a();
        documents.e0(((K4.e_2) documents.s).v(keys));
        return store.f.I(batch.a());
    }

    @Override
    public final void invoke(Object obj) {
        p0.T_2 listener = (p0.T_2) obj;
        // Kind 3 passes the target's a with the index to q. Every other kind passes the target
        // itself to m.
        switch (this.kind) {
            case 3:
                listener.q(((y0.W_2) this.target).a, this.index);
                return;
            default:
                listener.m((p0.E_2) this.target, this.index);
                return;
        }
    }
}
