package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzjp;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services measurement's internal zzfb (the measurement client the bridge forwards
 * to). Measurement is not served: events are dropped and queries answer empty.
 */
public class zzfb {
    public void zzi(String origin, String name, Bundle params) {
    }

    public void zzj(String origin, String name, Bundle params, long timestamp) {
    }

    public Map zzC(String origin, String name, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void zzd(zzjo interceptor) {
    }

    public void zzf(zzjp listener) {
    }

    public void zzg(zzjp listener) {
    }

    public String zzA() {
        return null;
    }

    public String zzB() {
        return null;
    }

    public String zzy() {
        return null;
    }

    public String zzx() {
        return null;
    }

    public long zzz() {
        return 0L;
    }

    public void zzu(String adUnitId) {
    }

    public void zzv(String adUnitId) {
    }

    public void zzl(Bundle bundle) {
    }

    public void zzm(String origin, String name, Bundle params) {
    }

    public List zzn(String origin, String name) {
        return Collections.emptyList();
    }

    public int zzF(String name) {
        return 0;
    }

    public Object zzJ(int type) {
        return null;
    }
}
