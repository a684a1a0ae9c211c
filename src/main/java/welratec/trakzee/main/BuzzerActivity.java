/*
 * Shows a vehicle's buzzer command status, sends a buzzer toggle command, and lists past buzzer
 * commands in a bottom sheet. init wires the views and starts a view-model timer whose ticks call
 * fetchStatus. fetchStatus stores the buzzer part of the response in status, and updateStatusViews
 * redraws the screen from it. sendBuzzerCommand needs that stored status and sends its
 * next-command value, then disables the controls and fetches the status again. Server calls run on
 * the io scheduler and report back on the main thread. Status and history requests depend on
 * location being enabled, and the send path checks location in its confirmation dialog.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HistoryAdapter;
import app.api.ApiResponse;
import app.ui2.BaseActivity;
import app.binding.ActivityBuzzerBinding;
import app.dialog.DialogHelper;
import app.base.ParamsBuilder;

import com.gentrax.gentrax.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.rxjava3.disposables.Disposable;

import app.dashboard.ElapsedTimerViewModel;
import welratec.trakzee.main.TimerLogger;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.StatusCommandBean;

public final class BuzzerActivity extends BaseActivity<ActivityBuzzerBinding> implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    /**
     * Buzzer status from the last successful status response. It is null before then, or when that
     * response had no data, and while it is null sendBuzzerCommand only shows a retry toast.
     */
    private StatusCommandBean.Status status;
    // the progress indicator is shown for status requests until one succeeds
    private boolean showProgress = true;
    private HistoryAdapter adHistory;
    private BottomSheetBehavior<ViewGroup> bsHistory;
    private int vehicleId;
    private String imeiNo;
    /**
     * Time in ms of the last pull-to-refresh fetch. Because it starts at 0, the first pull always
     * fetches.
     */
    private long lastRefreshTime;
    private String vehicleNumber;
    private ElapsedTimerViewModel mTimerViewModel;

    public BuzzerActivity() {
        super(BuzzerActivityBindingInflater.INSTANCE);
    }

    private void init() {
        setupToolbar();
        enableHomeUp();

        mTimerViewModel = new ViewModelProvider(this).get(ElapsedTimerViewModel.class);

        if (getIntent() != null) {
            // A missing imeiNo or vehicleNumber extra throws NullPointerException here and ends
            // onCreate. A missing vehicleId becomes 0.
            imeiNo = Objects.requireNonNull(getIntent().getStringExtra("imeiNo"));
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            vehicleNumber = Objects.requireNonNull(getIntent().getStringExtra("vehicleNumber"));
            setActionBarTitle(vehicleNumber);
        }

        // Controls the history panel, which loadHistory expands once history arrives.
        bsHistory = BottomSheetBehavior.from(getBinding().panelBottomSheet.panelHistory);

        adHistory = new HistoryAdapter(this);
        getBinding().panelBottomSheet.historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        getBinding().panelBottomSheet.historyRecycler.setAdapter(adHistory);

        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            // refresh the status at most once every 10 seconds
            if (System.currentTimeMillis() - lastRefreshTime > 10000) {
                // With the last fetch at t=0, a pull at 8 s only stops the spinner, while a pull
                // at 11 s fetches and restarts the 10-second window.
                fetchStatus();
                lastRefreshTime = System.currentTimeMillis();
            }
            // The pull spinner is cleared at once whether or not a fetch ran, so it never waits on
            // the request.
            getBinding().swipeRefresh.setRefreshing(false);
        });

        mTimerViewModel.getElapsedSeconds().observe(this, seconds -> {
            if (seconds != null) {
                // A tick while location is off is not consumed. The value stays set and no request
                // is made.
                if (isLocationEnabled()) {
                    TimerLogger.INSTANCE.log("getCommandStatus");
                    fetchStatus();
                    // Clearing the value after each fetch means only a fresh non-null tick
                    // triggers the next fetch. The null set here is skipped by the check above.
                    mTimerViewModel.getElapsedSeconds().setValue(null);
                }
            }
        });
        mTimerViewModel.startTimer(0, 10_000);
        // Switches the toolbar title as the history sheet opens and closes.
        bsHistory.addBottomSheetCallback(new SheetStateCallback());
        getBinding().buzzerButton.setOnClickListener(this);
        getBinding().historyButton.setOnClickListener(this);
    }

    private void sendBuzzerCommand() {
        if (status != null) {
            setLoading(true);
            // The command carries, as a string, the status the last status response says the
            // buzzer should move to next.
            String statusValue = String.valueOf(status.sendNewCommandStatus());
            getVtsService()
                    .sendCommand(
                            ParamsBuilder.Companion.buildParams(new Pair<>("user_id", getPreferences().getUserId()), new Pair<>("vehicle_id", vehicleId),
                                    new Pair<>("project_id", getPreferences().getProjectId()), new Pair<>("imei_no", imeiNo),
                                    new Pair<>("type", "BUZZER"),
                                    new Pair<>("status", statusValue)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<JsonObject>>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<JsonObject> response) {
                            setLoading(false);
                            if (response.isSuccess()) {
                                // Both controls stay disabled until the follow-up status fetch,
                                // where updateStatusViews sets them again from isSwitchEnable.
                                getBinding().buzzerButton.setEnabled(false);
                                getBinding().buzzerSwitch.setEnabled(false);
                                fetchStatus();
                            } else {
                                // A failed response leaves the controls as they were and only asks
                                // the user to retry.
                                showToast(getString(R.string.try_again));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            setLoading(false);
                            showToast(getString(R.string.try_again));
                        }
                    });
        } else {
            // No status has been loaded yet, so nothing is sent.
            showToast(getString(R.string.try_again));
        }
    }

    private void loadHistory() {
        // History needs location to be on. Otherwise enableLocation is called and nothing is
        // requested.
        if (isLocationEnabled()) {
            setLoading(true);
            getVtsService().getImmobilizeAndSecurityHistory2(getPreferences().getUserId(), vehicleId, "BUZZER").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<ArrayList<HistoryBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(ApiResponse<ArrayList<HistoryBean>> response) {
                            setLoading(false);
                            if (response.isSuccess()) {
                                ArrayList<HistoryBean> list = response.getData();
                                // A null list leaves the adapter and sheet untouched. An empty
                                // list still expands the sheet, with the empty text shown.
                                if (list != null) {
                                    adHistory.replaceItems(list);
                                    if (adHistory.getItemCount() == 0) {
                                        getBinding().panelBottomSheet.historyEmptyText.setVisibility(View.VISIBLE);
                                    } else {
                                        // INVISIBLE rather than GONE keeps the text's space in the
                                        // layout.
                                        getBinding().panelBottomSheet.historyEmptyText.setVisibility(View.INVISIBLE);
                                    }
                                    bsHistory.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    getBinding().panelBottomSheet.historyRecycler.smoothScrollToPosition(0);
                                }
                            } else {
                                showServerError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showServerError();
                            setLoading(false);
                        }
                    });
        } else {
            enableLocation();
        }
    }

    private void fetchStatus() {
        // showProgress is true at start and after any failed request, and false after a success.
        // Once data has arrived, periodic polls therefore refresh without the loader.
        if (showProgress && isLocationEnabled()) {
            // The loader is shown only when a request is about to be made.
            setLoading(true);
        }
        if (isLocationEnabled()) {

            getVtsService().getCommandStatus(getPreferences().getUserId(), vehicleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<StatusCommandBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(ApiResponse<StatusCommandBean> response) {
                            // Cleared before the success check. The else branch sets it back when
                            // the response reports failure.
                            showProgress = false;
                            setLoading(false);
                            if (response.isSuccess()) {
                                // Only the buzzer part of the response is kept. Null data clears
                                // status, and updateStatusViews then leaves the views unchanged.
                                status = response.getData() != null ? response.getData().getStatusBuzzer() : null;
                                updateStatusViews();
                            } else {
                                showProgress = true;
                                showServerError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showProgress = true;
                            setLoading(false);
                            showServerError();
                        }
                    });
        }
    }

    private void updateStatusViews() {
        if (status != null) {
            final StatusCommandBean.Status st = status;

            getBinding().lastUpdateText.setText(st.getLastDeviceUpdateTime());
            getBinding().statusText.setText(getString(R.string.status) + " - " + st.getMessage());
            getBinding().currentStatusText.setText(ExtraUtils.Companion.getLocalizedStatus(this, st.getCurrentStatus()));
            getBinding().lastActionText.setText(ExtraUtils.Companion.getLocalizedStatus(this, st.getLastAction()));
            getBinding().buzzerSwitch.setText(getString(R.string.buzzer) + " " + ExtraUtils.Companion.getLocalizedStatus(this, st.sendNewCommandStatus()));

            // Switch and button are both enabled or disabled by the server's isSwitchEnable flag.
            getBinding().buzzerSwitch.setEnabled(st.isSwitchEnable());
            getBinding().buzzerButton.setEnabled(st.isSwitchEnable());

            // The comparison ignores case: a current status of "on" or "ON" colours the switch
            // red, and any other value uses the accent colour.
            getBinding().buzzerSwitch.setTextColor(ContextCompat.getColor(this, StringsKt.equals(st.getCurrentStatus(), "on", true) ? R.color.red : R.color.colorAccent));

            // An "inactive" status shows its message in messageText and hides the success icon.
            // Any other status hides messageText and shows statusText.
            if (StringsKt.equals(st.getStatus(), "inactive", true)) {
                getBinding().messageText.setVisibility(View.VISIBLE);
                getBinding().messageText.setText(st.getMessage());
                getBinding().successIcon.setVisibility(View.GONE);
            } else {
                getBinding().statusText.setVisibility(View.VISIBLE);
                getBinding().messageText.setVisibility(View.GONE);
            }

            // "ok" shows only the success icon, the three outcome states show both icons, and "--"
            // shows only the pending icon. Any other status, including "inactive", leaves the
            // icons as they were.
            if (StringsKt.equals(st.getStatus(), "ok", true)) {
                getBinding().successIcon.setVisibility(View.VISIBLE);
                getBinding().pendingIcon.setVisibility(View.GONE);
            } else if (StringsKt.equals(st.getStatus(), "success", true) || StringsKt.equals(st.getStatus(), "fail", true) || StringsKt.equals(st.getStatus(), "send", true)) { //"Success", "Fail", "Send"
                getBinding().successIcon.setVisibility(View.VISIBLE);
                getBinding().pendingIcon.setVisibility(View.VISIBLE);
            } else if (StringsKt.equals(st.getStatus(), "--", true)) {
                getBinding().successIcon.setVisibility(View.GONE);
                getBinding().pendingIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buzzerButton) {

            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String title = getString(R.string.change_buzzer_status);
            String message = getString(R.string.are_you_sure_change_buzzer_status);
            String positiveBtn = getString(R.string.yes);
            String negativeBtn = getString(R.string.no);

            dialogHelper.showMessageDialog(this, title, message, positiveBtn, negativeBtn, new DialogHelper.TwoButtonListener() {
                @Override
                public void onNegative() {
                }

                @Override
                public void onPositive() {
                    // Location is checked when the user confirms, not when the button was tapped.
                    if (isLocationEnabled()) {
                        sendBuzzerCommand();
                    } else {
                        enableLocation();
                    }
                }
            });
        } else if (id == R.id.historyButton) {
            loadHistory();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The toolbar shows the history label while the sheet is expanded and the vehicle number while
     * it is collapsed. Dragging, settling and other states leave the title unchanged, and an
     * exception from setting it is printed and swallowed.
     */
    private final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            String title;
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED: {
                    try {
                        title = getString(R.string.history);

                        setTitleText(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    try {
                        title = vehicleNumber;

                        setTitleText(title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    /**
     * Empty holder reached through the static Companion field. It has no members.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
