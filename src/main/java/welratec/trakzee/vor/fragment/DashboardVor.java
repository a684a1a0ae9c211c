/*
 * Builds a dashboard screen that shows two status counts and a four-page graph pager, loading its
 * data through a chain of network calls. Each resume calls loadDashboardStatus, which fetches the
 * status model and, from both its completion and its error handler, starts the loaders that fill
 * the model's four lists one after another. Each request is bounded by the start and end calendars
 * set in initViews. The last loader redraws the selected page through the same listener that
 * reacts to page swipes, which picks a graph or an empty message from hasGraphData. Every
 * subscription goes into one CompositeDisposable that onPause clears.
 */
package welratec.trakzee.vor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gentrax.gentrax.R;

import app.api.ApiResponse;
import app.base.ApiCallback;
import app.binding.FragmentMasterDashboardVorBinding;
import app.vor.fragment.VorDashboardGraphFragment;
import app.ui2.BaseBindingFragment;
import app.ui.GraphPagerAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import welratec.trakzee.extra.DateUtility;
import welratec.trakzee.models.VorDashboardAndVehicleModel;
import welratec.trakzee.models.VorInvoiceModel;
import welratec.trakzee.models.VorLocationWiseModel;
import welratec.trakzee.models.VorRentDataModel;
import welratec.trakzee.models.VorVehicleUtilizationModel;
import welratec.trakzee.vor.activity.VorVehicleActivity;

import kotlin.jvm.functions.Function1;

public final class DashboardVor extends BaseBindingFragment<FragmentMasterDashboardVorBinding> implements View.OnClickListener {

    /**
     * Hands the base class the three-argument inflate function that builds this screen's binding.
     */
    public DashboardVor() {
        super(InflateDashboardBinding.INSTANCE);
    }

    /**
     * Pager adapter holding one graph fragment per tab; the page listener looks its fragments up
     * by page index.
     */
    private GraphPagerAdapter<VorDashboardGraphFragment> adViewPagerGraph;
    /**
     * Titles passed to the pager and to showGraph, one per page, indexed by page position.
     */
    private String[] tabTitleGraph;
    /**
     * Model shared by all loaders and the graph pages; the dashboard response replaces it, and
     * each loader rewrites one of its lists in place.
     */
    private VorDashboardAndVehicleModel dashboardItems;
    /**
     * Last page chosen by the user, starting at 0, so the final loader redraws that page rather
     * than the first.
     */
    private int selectedTab;
    /**
     * Holds each request's subscription so onPause can cancel whatever is still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Maps a page index to its list, and any index other than 0 to 2 falls to the rent list; for
     * example page 3 with an empty rent list returns false.
     */
    private boolean hasGraphData(int position) {
        switch (position) {
            case 0: return dashboardItems.getAlLocationWiseData().size() > 0;
            case 1: return dashboardItems.getAlVehicleUtilizationData().size() > 0;
            case 2: return dashboardItems.getAlInvoiceData().size() > 0;
            default: return dashboardItems.getAlRentData().size() > 0;
        }
    }

    /**
     * Only onPageSelected does work; the final loader also calls it directly to redraw after fresh
     * data arrives.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Stored before drawing so a later refresh redraws this same page.
                    selectedTab = position;
                    // Each tab shows the empty message only when its own list is empty.
                    if (hasGraphData(position)) {
                        ((VorDashboardGraphFragment) adViewPagerGraph.getRegisteredFragment(position)).showGraph(tabTitleGraph[position], dashboardItems, position);
                    } else {
                        ((VorDashboardGraphFragment) adViewPagerGraph.getRegisteredFragment(position)).showEmptyMessage();
                    }
                }
            };

    private void loadInvoiceData() {
        // Offline, only a message is shown and rent loading never starts, so the chain ends here.
        if (isNetworkConnected()) {
            // The request runs on the io scheduler and its result is handled on the main thread;
            // onErrorReturn swaps a failure for a fallback response, so the stream still completes
            // and doOnComplete moves on to rent data.
            getRemote().getVorInvoiceData(String.valueOf(getAppPrefs().getUserId()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getStartCalendar().getTime()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getEndCalendar().getTime()))
                    .onErrorReturn(InvoiceErrorFallback.INSTANCE::invoke)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new Function1<ApiResponse<ArrayList<VorInvoiceModel>>, ObservableSource<ApiResponse<ArrayList<VorInvoiceModel>>>>() {
                        @Override
                        public ObservableSource<ApiResponse<ArrayList<VorInvoiceModel>>> invoke(
                                ApiResponse<ArrayList<VorInvoiceModel>> response) {
                            // Only a successful response with non-null data changes the list; a
                            // failure or null data keeps the previous invoice entries, while a
                            // non-null empty list clears them.
                            if (response.isSuccess()) {

                                if (response.getData() != null) {
                                    ArrayList<VorInvoiceModel> list = response.getData();
                                    // Clear then addAll keeps the list object the model already
                                    // holds, replacing its contents instead of appending to them.
                                    dashboardItems.getAlInvoiceData().clear();
                                    dashboardItems.getAlInvoiceData().addAll(list);
                                }
                            }
                            // The response is passed on unchanged; flatMap only serves to update
                            // the model on the main thread.
                            return Observable.just(response);
                        }
                    }::invoke)
                    .doOnComplete(() -> {
                        // Runs once the invoice stream completes, whether the call succeeded or
                        // fell back.
                        loadRentData();
                    })
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnSubscribe(disposables::add)
                    .subscribe();
        } else
            showMessage(getString(R.string.no_internet));
    }

    // Each loader starts the next one when it finishes: location-wise, vehicle utilization, invoice, rent.
    private void loadLocationWiseData() {
        // Offline, the chain stops before vehicle utilization, invoice and rent are requested.
        if (isNetworkConnected()) {
            // Dates are sent as "dd-MM-yyyy HH:mm:ss" strings from the start and end calendars,
            // and onErrorReturn keeps a network failure from breaking the chain.
            getRemote().getVorLocationWiseData(String.valueOf(getAppPrefs().getUserId()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getStartCalendar().getTime()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getEndCalendar().getTime()))
                    .onErrorReturn(LocationWiseErrorFallback.INSTANCE::invoke)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new Function1<ApiResponse<ArrayList<VorLocationWiseModel>>, ObservableSource<ApiResponse<ArrayList<VorLocationWiseModel>>>>() {
                        @Override
                        public ObservableSource<ApiResponse<ArrayList<VorLocationWiseModel>>> invoke(
                                ApiResponse<ArrayList<VorLocationWiseModel>> response) {
                            if (response.isSuccess()) {

                                // Only a successful response with data replaces the location-wise
                                // list; otherwise earlier entries stay.
                                if (response.getData() != null) {
                                    ArrayList<VorLocationWiseModel> list = response.getData();
                                    dashboardItems.getAlLocationWiseData().clear();
                                    dashboardItems.getAlLocationWiseData().addAll(list);
                                }
                            }
                            return Observable.just(response);
                        }
                    }::invoke)
                    .doOnComplete(() -> {
                        // Started here rather than in parallel, so each loader writes the model
                        // only after the previous one has finished.
                        loadVehicleUtilization();
                    })
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnSubscribe(disposables::add)
                    .subscribe();
        } else
            showMessage(getString(R.string.no_internet));
    }

    private void loadRentData() {
        if (isNetworkConnected()) {

            // The try catches only exceptions thrown while the chain is built and subscribed;
            // errors from the request itself are already turned into a fallback response.
            try {
                getRemote().getVorRentData(String.valueOf(getAppPrefs().getUserId()),
                        DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getStartCalendar().getTime()),
                        DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getEndCalendar().getTime()))
                        .onErrorReturn(RentErrorFallback.INSTANCE::invoke)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .flatMap(new Function1<ApiResponse<ArrayList<VorRentDataModel>>, ObservableSource<ApiResponse<ArrayList<VorRentDataModel>>>>() {
                            @Override
                            public ObservableSource<ApiResponse<ArrayList<VorRentDataModel>>> invoke(
                                    ApiResponse<ArrayList<VorRentDataModel>> response) {
                                if (response.isSuccess()) {

                                    if (response.getData() != null) {
                                        ArrayList<VorRentDataModel> list = response.getData();
                                        dashboardItems.getAlRentData().clear();
                                        dashboardItems.getAlRentData().addAll(list);
                                    }
                                }
                                return Observable.just(response);
                            }
                        }::invoke)
                        .doOnComplete(() -> {
                            // Rent is the last of the four loaders, so the loading state is
                            // dropped here, after every list has had its turn.
                            hideLoading();

                            // Posting to the pager defers the redraw to a later main-thread turn,
                            // then re-runs the page logic for the remembered tab; for example with
                            // selectedTab 2 and a non-empty invoice list, showGraph is called for
                            // page 2.
                            getBinding().viewPager.post(() -> pageChangeListener.onPageSelected(selectedTab));
                        })
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .doOnSubscribe(disposables::add)
                        .subscribe();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            showMessage(getString(R.string.no_internet));
    }

    private void loadVehicleUtilization() {
        // Offline, invoice and rent are not loaded either.
        if (isNetworkConnected()) {
            getRemote().getVorVehicleUtilization(String.valueOf(getAppPrefs().getUserId()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getStartCalendar().getTime()),
                    DateUtility.INSTANCE.formatDate("dd-MM-yyyy HH:mm:ss", getEndCalendar().getTime()))
                    .onErrorReturn(VehicleUtilizationErrorFallback.INSTANCE::invoke)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(new Function1<ApiResponse<ArrayList<VorVehicleUtilizationModel>>, ObservableSource<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>>() {
                        @Override
                        public ObservableSource<ApiResponse<ArrayList<VorVehicleUtilizationModel>>> invoke(
                                ApiResponse<ArrayList<VorVehicleUtilizationModel>> response) {
                            if (response.isSuccess()) {

                                // As in the other loaders, a failed response or null data keeps
                                // the old utilization list.
                                if (response.getData() != null) {
                                    ArrayList<VorVehicleUtilizationModel> list = response.getData();
                                    dashboardItems.getAlVehicleUtilizationData().clear();
                                    dashboardItems.getAlVehicleUtilizationData().addAll(list);
                                }
                            }
                            return Observable.just(response);
                        }
                    }::invoke)
                    .doOnComplete(() -> {
                        // Next step of the chain, reached after success or fallback alike.
                        loadInvoiceData();
                    })
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doOnSubscribe(disposables::add)
                    .subscribe();
        } else
            showMessage(getString(R.string.no_internet));
    }

    private void loadDashboardStatus() {
        // Offline, a message is shown and no loader in the chain starts.
        if (isNetworkConnected()) {
            // refreshData runs before the status request is sent.
            refreshData();

            // The request pairs the user and account ids with fixed literal arguments; the work
            // runs on io and the callbacks arrive on the main thread.
            getRemote().getVorDashboardData(String.valueOf(getAppPrefs().getUserId()), "Open", "2323", "Overview",
                    String.valueOf(getAppPrefs().getAccountId()), "0")
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposables::add)
                    .subscribe(new ApiCallback<ApiResponse<VorDashboardAndVehicleModel>>(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                            // Success path into the loader chain, starting with location-wise
                            // data.
                            loadLocationWiseData();

                        }

                        @Override
                        public void onResponse(ApiResponse<VorDashboardAndVehicleModel> response) {
                            // An exception while reading the response is printed and the screen
                            // keeps its earlier values.
                            try {

                                // With no data or no status, a placeholder is shown.
                                getBinding().tvAvailable.setText(response.getData() == null || response.getData().getStatus() == null ? "-" : String.valueOf(response.getData().getStatus().getAvailable()));
                                getBinding().tvOnRent.setText(response.getData() == null || response.getData().getStatus() == null ? "-" : String.valueOf(response.getData().getStatus().getRent()));

                                // Only non-null data replaces the model, so loaders that run later
                                // fill the lists of the new object; a null response keeps the old
                                // model and its lists.
                                if (response.getData() != null) {

                                    dashboardItems = response.getData();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                            // A failed status call still starts the loaders, so the graphs can
                            // load even when the counts cannot.
                            loadLocationWiseData();

                        }
                    });
        } else {
            showMessage(getString(R.string.no_internet));
        }
    }

    @Override
    protected String getScreenName() {
        // Fixed name reported for this screen.
        return "vor_dashboard";
    }

    /**
     * Must run before any loader, since it sets the date range, the empty model and the pager that
     * the loaders and the page listener rely on.
     */
    public final void initViews() {
        // Element 0 of getDateRangeCalendar(7) becomes the start and element 1 the end; the method
        // is called once for each.
        setStartCalendar(DateUtility.INSTANCE.getDateRangeCalendar(7).get(0));
        setEndCalendar(DateUtility.INSTANCE.getDateRangeCalendar(7).get(1));

        setActionBarTitle(getString(R.string.DASHBOARD));

        // Pull-to-refresh restarts the whole load, and the spinner is turned off at once rather
        // than when loading ends.
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            loadDashboardStatus();
            getBinding().swipeRefresh.setRefreshing(false);
        });

        // An empty model gives hasGraphData and the loaders an object to work on before the first
        // dashboard response.
        dashboardItems = new VorDashboardAndVehicleModel();

        // Order must match hasGraphData: index 0 location-wise, 1 vehicle utilization, 2 invoice,
        // 3 rent.
        tabTitleGraph = new String[]{requireActivity().getString(R.string.location_wise_invoice), requireActivity().getString(R.string.vehicle_utilization), requireActivity().getString(R.string.invoice), requireActivity().getString(R.string.rent)};
        adViewPagerGraph = new GraphPagerAdapter<>(getChildFragmentManager(), tabTitleGraph, VorDashboardGraphFragment.class);
        getBinding().viewPager.setAdapter(adViewPagerGraph);
        // A limit of 4 with four pages keeps every graph fragment attached instead of destroying
        // pages away from the current one.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().viewPager.addOnPageChangeListener(pageChangeListener);

        // Both count views open the vehicle list; onClick tells them apart by id.
        getBinding().viewAvailable.setOnClickListener(this);
        getBinding().viewOnRent.setOnClickListener(this);
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // initViews already sets the title; it is set once more here after setup.
        initViews();
        setActionBarTitle(getString(R.string.DASHBOARD));
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for the available view, a null view or any other id; only viewOnRent sets 1. For
        // example a tap on viewOnRent passes the first check, since it is not viewAvailable, and
        // matches the second, giving 1.
        int vorStatusType = 0;
        if (v != null && (v.getId() != R.id.viewAvailable)) {
            if ((v != null ? v.getId() : null) == R.id.viewOnRent) {
                vorStatusType = 1;
            }
        }
        // Offline, a connectivity dialog takes the place of navigation.
        if (isNetworkConnected()) {
            startActivity(new Intent(getContext(), VorVehicleActivity.class).putExtra("vorStatusType", vorStatusType));
        } else {
            showConnectivityDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads everything, including a return from the vehicle screen.
        loadDashboardStatus();

    }

    @Override
    public void onPause() {
        // Clearing cancels the running request, so its doOnComplete never fires and the rest of
        // the chain waits for the next onResume; the container stays usable for new subscriptions.
        disposables.clear();
        super.onPause();
    }


}
