package com.onesignal.core.internal.http.impl;

/**
 * Stand-in for a OneSignal internal (obfuscated d_2 = the HTTP client's OptionalHeaders); OneSignal
 * is not served, and this is only the parameter type of app.http.HttpClient.
 */
public class d_2 {
}
