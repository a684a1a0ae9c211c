package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for the Places SDK's AutocompleteActivityMode: shown over the screen or full screen.
 */
public enum AutocompleteActivityMode { OVERLAY, FULLSCREEN }
