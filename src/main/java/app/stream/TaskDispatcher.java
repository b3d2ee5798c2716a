/*
 * Packs many small callbacks into one class: each interface method that branches switches on the
 * final kind field, so one instance can serve as a session task, consumer, function, success
 * listener or releasable. No state other than kind is kept. Consumer calls drive lifecycle
 * operations on a SessionTarget, the function builds immutable lists, execute and dispatch answer
 * session commands, and a static helper turns image-decoding failures into the player's decoder
 * exception.
 */
package app.stream;

import session.Client;
import session.ClientTask;
import session.CommandResult;
import session.RemoteCallback;
import session.SessionHost;
import session.SessionTarget;
import session.SessionTask;
import session.TargetTask;

import exo.ExoRef;

import source.Source;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.List;

import androidx.media3.common.ParserException;

import codec.ImageDecoder;
import com.google.common.collect.ImmutableList;
import collect.ListOps;
import event.EventHandler;
import androidx.media3.common.util.Consumer;
import com.google.common.base.Function;
import model.Holder;
import com.google.firebase.inappmessaging.internal.Logging;
import query.Query;
import resource.Releasable;

// Each instance behaves according to the kind it was created with.
public final class TaskDispatcher implements Function, Releasable, Consumer, OnSuccessListener, SessionTask, TargetTask, ClientTask {
    /**
     * Chooses the branch taken in each switch below; it is fixed at construction, and a value
     * without its own case falls to that method's default branch.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void applyItems(SessionTarget target, Client client, List list) {
        // Both branches call setItems with the same list, so kind does not change the outcome
        // here.
        switch (this.kind) {
            default:
                target.setItems(list);
                return;
            case 24:
                target.setItems(list);
                return;
        }
    }

    public TaskDispatcher(int kind, Object first, Object second) 
    {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Any kind not listed, including 0, clears the target; the argument must have the type its
        // case casts to, or a ClassCastException is thrown before any call.
        switch(this.kind) {
            default:
                ((SessionTarget)obj).clear();
                return;
            case 1:
                ((EventHandler)obj).handle();
                return;
            case 13:
                ((SessionTarget)obj).start();
                return;
            case 14:
                ((SessionTarget)obj).stop();
                return;
            case 15: {
                // reset() is called before inner.refresh(); case 25 makes the same two calls and
                // ends by leaving the switch instead of returning.
                SessionTarget target = (SessionTarget)obj;
                target.reset();
                target.inner.refresh();
                return;
            }
            case 16:
                ((SessionTarget)obj).resume();
                return;
            case 18:
                ((SessionTarget)obj).advance();
                return;
            case 19:
                ((SessionTarget)obj).rewind();
                return;
            case 21:
                ((SessionTarget)obj).skipNext();
                return;
            case 22:
                ((SessionTarget)obj).skipPrevious();
                return;
            case 25: {
                SessionTarget target = (SessionTarget)obj;
                target.reset();
                target.inner.refresh();
            }
        }
    }

    public static Bitmap decodeBitmap(int length, byte[] data) throws androidx.media3.exoplayer.image.ImageDecoderException {
        // Both failure types are rethrown as ImageDecoderException; the message reports length and
        // data.length side by side.
        try {
            return ImageDecoder.decode(length, data, -1);

        } catch (ParserException e) {
            throw new androidx.media3.exoplayer.image.ImageDecoderException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")",
                    e
            );
        } catch (IOException e) {
            throw new androidx.media3.exoplayer.image.ImageDecoderException(e);
        }
    }

    @Override
    public Object apply(Object object) {
        // Kind 0 wraps the holder's value in a one-element list, which Guava rejects with
        // NullPointerException if the value is null. Every other kind reads the query's source
        // only after prepare(), maps each item through an ExoRef built with 4, and copies the
        // result into an immutable list, which also rejects null elements.
        switch (kind)
        {
            case 0:
                return ImmutableList.of(((Holder) object).value);
            default:
            {
                Query query = (Query) object;
                query.prepare();
                Source source = query.source;
                ExoRef mapper = new ExoRef(4);
                return ImmutableList.copyOf(ListOps.map(source.items, mapper));
            }
        }
    }

    @Override
    public Object execute(SessionHost host, Client client, int seq) {
        // Only kinds 17 and 23 return; the others throw ClassCastException, or
        // NullPointerException first from getClass() when host is null.
        switch (kind) {

            case 11:
                host.getClass();
                throw new ClassCastException();
            case 12:
                host.getClass();
                throw new ClassCastException();
            case 17:
                return host.resolve(client);
            case 20:
                host.getClass();
                throw new ClassCastException();
            // verify(client) is called before callback is null-checked, so it still runs when
            // callback is null; the returned value depends on neither.
            case 23: {
                host.verify(client);
                host.callback.getClass();
                return ImageDecoder.immediate(new CommandResult(-6));
            }

            case 27:
                host.getClass();
                throw new ClassCastException();

            default:
                host.getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public void dispatch(RemoteCallback callback, int seq) throws RemoteException {
        // Kinds 8 and 9 only check callback for null and never call it; other kinds forward seq and
        // may throw RemoteException.
        switch(this.kind) {
            case 8:
                {
                    callback.getClass();
                    return;
                }
            case 9:
                {
                    callback.getClass();
                    return;
                }
            default:
                {
                    callback.onCommand(seq);
                }
        }
    }

    @Override
    public void onSuccess(Object installationId) {
        // The cast throws ClassCastException for a non-String argument, while a null id is logged
        // as the text "null".
        Logging.logi("Starting InAppMessaging runtime with Installation ID " + (String)installationId);
    }

    /**
     * Releasing does nothing for any kind, so it can be called any number of times.
     */
    @Override
    public void release() {}

    /**
     * Here kind is taken from the second parameter.
     */
    public TaskDispatcher(Object owner, int kind) {
        this.kind = kind;
    }

    /**
     * Here kind is the last of five parameters.
     */
    public TaskDispatcher(String name, int value, int extra, session.Options options, int kind) {
        this.kind = kind;
    }
}
