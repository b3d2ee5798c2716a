package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for Play services measurement's internal zzlj (the AppMeasurementSdk bridge interface). */
public interface zzlj {
    void zza(String origin, String name, Bundle params);

    void zzb(String origin, String name, Bundle params, long timestamp);

    Map zzd(String origin, String name, boolean includeInternal);

    void zze(zzjo interceptor);

    void zzf(zzjp listener);

    void zzg(zzjp listener);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    long zzl();

    void zzm(String adUnitId);

    void zzn(String adUnitId);

    void zzo(Bundle bundle);

    void zzp(String origin, String name, Bundle params);

    List zzq(String origin, String name);

    int zzr(String name);

    Object zzx(int type);
}
