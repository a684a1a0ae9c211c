package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Google Places SDK entry point (the old Autocomplete API is not served by the
 * registries here; the service itself, a cloud API behind a key, can't be reached from this
 * machine). It only remembers that it was initialised and with which key.
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void deinitialize() {
        apiKey = null;
    }
}
