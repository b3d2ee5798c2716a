package com.google.android.gms.measurement.internal;

/** Stand-in for Play services measurement's internal zzjo (event interceptor); a type only. */
public interface zzjo {
}
