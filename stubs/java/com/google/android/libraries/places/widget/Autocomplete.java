package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete: builds the intent for the (stand-in) autocomplete
 * screen and reads the place or the error status from its result.
 */
public final class Autocomplete {
    static final String EXTRA_MODE = "places.autocomplete.mode";
    static final String EXTRA_FIELDS = "places.autocomplete.fields";
    static final String EXTRA_STATUS = "places.autocomplete.status";
    static final String EXTRA_PLACE_ID = "places.autocomplete.place.id";
    static final String EXTRA_PLACE_NAME = "places.autocomplete.place.name";
    static final String EXTRA_PLACE_ADDRESS = "places.autocomplete.place.address";
    static final String EXTRA_PLACE_LAT_LNG = "places.autocomplete.place.latlng";

    private Autocomplete() {
    }

    /** The place in a result intent; fields the result does not carry are null. */
    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null) throw new NullPointerException("Intent must not be null.");
        LatLng latLng = intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG);
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS), latLng);
    }

    /** The status in a result intent, or an internal-error status when it carries none. */
    public static Status getStatusFromIntent(Intent intent) {
        if (intent == null) throw new NullPointerException("Intent must not be null.");
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR, "No status in the autocomplete result");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields == null ? new ArrayList<>() : new ArrayList<>(fields);
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) names.add(f.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            return intent;
        }
    }
}
