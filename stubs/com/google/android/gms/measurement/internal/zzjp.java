package com.google.android.gms.measurement.internal;

/** Stand-in for Play services measurement's internal zzjp (event listener); a type only. */
public interface zzjp {
}
