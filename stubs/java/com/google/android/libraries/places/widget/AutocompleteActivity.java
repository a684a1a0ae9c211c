package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Places SDK's autocomplete screen. The Places service can't be reached from this
 * machine, so the screen finishes at once with RESULT_ERROR and a network-error status, which
 * callers read with Autocomplete.getStatusFromIntent.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.NETWORK_ERROR,
                "The Places service can't be reached from this build (stand-in)"));
        setResult(RESULT_ERROR, result);
        finish();
    }
}
