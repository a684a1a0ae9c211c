package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Follows the Google map fragments (SupportMapFragment, also those inside the app's MapFragment) of
 * the activity it was created with: which maps currently have a view, how many are
 * active, and redraws them after a map setting changes.
 */
public final class MapFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private final Set<Fragment> mapFragments = new LinkedHashSet<>();

    public MapFragmentCallbacks(FragmentActivity activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
    }

    private static boolean isMap(Fragment fragment) {
        return fragment instanceof SupportMapFragment;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (isMap(f)) {
            mapFragments.add(f);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        mapFragments.remove(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        mapFragments.remove(f);
    }

    /** Number of map fragments that currently show a map. */
    public int getActiveCount() {
        return mapFragments.size();
    }

    /** Redraws every map that is shown, so a changed map type or provider setting is applied. */
    public void refreshMap() {
        for (Fragment fragment : new ArrayList<>(mapFragments)) {
            View view = fragment.getView();
            if (view != null) {
                view.requestLayout();
                view.invalidate();
            }
        }
    }

    /** Forgets the maps followed so far; maps shown later are followed again. */
    public void reset() {
        mapFragments.clear();
    }
}
