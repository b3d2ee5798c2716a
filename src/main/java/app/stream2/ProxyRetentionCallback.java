package app.stream2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import collect.ArrayItemList;
import collect.ItemList;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

/**
 * The context field holds AudioAttributes, a Context, a MediaItem or an ArrayItemList, depending on which
 * interface method is called.
 */
public final class ProxyRetentionCallback implements Resolver, Consumer, OnSuccessListener {

    public final int kind;
    public final Object context;

    public final boolean retain;

    public ProxyRetentionCallback(Object context, boolean retain, int kind) {
        this.kind = kind;
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void accept(Object model) {
        Target target = (Target) model;
        AudioAttributes attributes = (AudioAttributes) this.context;
        target.timeline.setAttributes(attributes, this.retain);
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        Context context = (Context) this.context;
        // Stores retain under "proxy_retention" in the preferences for this context. apply()
        // writes in the background and does not report failure.
        SharedPreferences.Editor editor = com.google.firebase.messaging.ProxyNotificationPreferences.getPreference(context).edit();
        editor.putBoolean("proxy_retention", this.retain);
        editor.apply();
    }

    @Override
    public Object resolve(Loader loader, Request request, int seq) {
        // Kind 0 wraps a single MediaItem. Other kinds expect context to already be a list.
        switch (this.kind) {
            case 0: {
                ArrayItemList items = ItemList.of((MediaItem) this.context);
                // With retain, the load gets C.INDEX_UNSET and C.TIME_UNSET. Without it, the load
                // gets the player's current index and position.
                return loader.load(request, items, this.retain ? C.INDEX_UNSET : loader.player.currentIndex(), this.retain ? C.TIME_UNSET : loader.player.currentPosition());
            }
            default: {
                return loader.load(request, (ArrayItemList) this.context, this.retain ? C.INDEX_UNSET : loader.player.currentIndex(), this.retain ? C.TIME_UNSET : loader.player.currentPosition());
            }
        }
    }
}
