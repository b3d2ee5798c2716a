package measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

/**
 * Implements zzlj by forwarding each call directly to delegate. It holds no state of its own.
 * Arguments and results pass through unchanged, so null handling and threading are whatever
 * delegate provides.
 */
public final class MeasurementEventAdapter implements zzlj {
    public final zzfb delegate;

    public MeasurementEventAdapter(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String dataName, String name, Bundle args) {
        this.delegate.zzi(dataName, name, args);
    }

    @Override
    public final void zzb(String dataName, String name, Bundle args, long timeStamp) {
        this.delegate.zzj(dataName, name, args, timeStamp);
    }

    /**
     * The interface and delegate method names differ (zzd reaches zzC, zzl reaches zzz), so check
     * this mapping by hand whenever either side changes.
     */
    @Override
    public final Map zzd(String pkg, String flags, boolean dataName) {
        return this.delegate.zzC(pkg, flags, dataName);
    }

    @Override
    public final void zze(zzjo listener) {
        this.delegate.zzd(listener);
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
    public final void zzm(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final void zzn(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.delegate.zzn(str, str2);
    }

    @Override
    public final int zzr(String str) {
        return this.delegate.zzF(str);
    }

    /**
     * The int flag goes to zzJ unchanged, with no range check here.
     */
    @Override
    public final Object zzx(int flag) {
        return this.delegate.zzJ(flag);
    }
}
