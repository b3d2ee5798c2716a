/*
 * Adapts the zzlj interface onto a wrapped zzfb object: each method forwards its arguments
 * unchanged to exactly one delegate method and returns that method's result, if any. The adapter
 * holds no state besides the delegate, so behaviour, threading and errors all come from the
 * delegate.
 */
package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

public final class MeasurementEventAdapter implements zzlj {
    /**
     * Set once in the constructor and read by every method; a null delegate makes the first call
     * throw NullPointerException.
     */
    public final zzfb delegate;

    public MeasurementEventAdapter(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        this.delegate.zzi(origin, name, params);
    }

    @Override
    public final void zzb(String origin, String name, Bundle params, long timestamp) {
        // Same forwarding as zza, with the timestamp passed through to zzj.
        this.delegate.zzj(origin, name, params, timestamp);
    }

    @Override
    public final Map zzd(String origin, String name, boolean includeInternal) {
        // The map is returned as the delegate produced it, with no wrapping here.
        return this.delegate.zzC(origin, name, includeInternal);
    }

    @Override
    public final void zze(zzjo interceptor) {
        this.delegate.zzd(interceptor);
    }

    @Override
    public final void zzf(zzjp listener) {
        this.delegate.zzf(listener);
    }

    @Override
    public final void zzg(zzjp listener) {
        this.delegate.zzg(listener);
    }

    @Override
    public final String zzh() {
        // Names do not line up: zzh to zzl map to zzA, zzB, zzy, zzx and zzz, so changes to either
        // side must keep this mapping by hand.
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }

    @Override
    public final void zzm(String adUnitId) {
        this.delegate.zzu(adUnitId);
    }

    @Override
    public final void zzn(String adUnitId) {
        this.delegate.zzv(adUnitId);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void zzp(String origin, String name, Bundle params) {
        this.delegate.zzm(origin, name, params);
    }

    @Override
    public final List zzq(String origin, String name) {
        return this.delegate.zzn(origin, name);
    }

    @Override
    public final int zzr(String name) {
        return this.delegate.zzF(name);
    }

    /**
     * The int type goes to zzJ unchanged, with no range check here.
     */
    @Override
    public final Object zzx(int type) {
        return this.delegate.zzJ(type);
    }
}
