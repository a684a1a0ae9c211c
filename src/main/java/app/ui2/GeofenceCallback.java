/*
 * Observer that delivers the geofence list from loadGeofences into GeofenceViewModel's geofences
 * value. It only acts in onNext; subscription, completion and errors are ignored, so a failed
 * query leaves the previous value in place.
 */
package app.ui2;

import app.dashboard.GeofenceViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import welratec.trakzee.models.GeofenceDataBean;

public final class GeofenceCallback implements Observer<ArrayList<GeofenceDataBean>> {
    final GeofenceViewModel viewModel;

    GeofenceCallback(GeofenceViewModel geofenceViewModel) {
        this.viewModel = geofenceViewModel;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ArrayList<GeofenceDataBean> arrayList) {
        // setValue must run on the main thread; loadGeofences observes on the main thread, so this
        // holds.
        this.viewModel.getGeofences().setValue(arrayList);
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
