package com.onesignal.core.internal.http.impl;

/**
 * Stand-in for a OneSignal internal (the HTTP client's OptionalHeaders); OneSignal
 * is not served, and this is only the parameter type of app.http.HttpClient.
 */
public class OptionalHeaders {
}
