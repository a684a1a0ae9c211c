/*
 * Lets the user view and switch a vehicle's boot command state and browse its boot command
 * history. onCreate reads the IMEI, vehicle id and vehicle number from the intent and starts a
 * view-model timer whose ticks call fetchStatus. fetchStatus stores the boot and security status
 * returned by the server, and updateStatusViews redraws the panels from bootStatus. Tapping the
 * boot button asks for confirmation, after which sendBootCommand posts the new state and refetches
 * status; the history button loads entries into a bottom sheet. Status, send and history requests
 * are skipped while location is off, and send and history prompt the user to enable it.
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
import app.binding.ActivityBootBinding;
import app.dialog.DialogHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import com.gentrax.gentrax.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dashboard.ElapsedTimerViewModel;
import welratec.trakzee.main.TimerLogger;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import app.base.RequestParams;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.StatusCommandBean;

import app.base.ParamsBuilder;

public final class BootActivity extends BaseActivity<ActivityBootBinding> implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Controls the history bottom sheet; its state changes also switch the toolbar title through
     * HistorySheetCallback.
     */
    private BottomSheetBehavior<ViewGroup> bsHistory;
    private HistoryAdapter adHistory;
    private ElapsedTimerViewModel timerViewModel;
    /**
     * Filled with requireNonNull, so a missing imeiNo extra throws at start-up.
     */
    private String imeiNo;
    /**
     * Defaults to 0 when the intent has no vehicleId extra.
     */
    private int vehicleId;
    /**
     * Also required: a missing vehicleNumber extra throws. It is restored as the title when the
     * history sheet collapses.
     */
    private String vehicleNumber;
    /**
     * Time of the last pull-to-refresh fetch in milliseconds. Starting at 0 means the first
     * refresh always fetches.
     */
    private long lastRefreshTime;
    /**
     * Last boot status from the server. It is null until the first successful fetch, or after a
     * successful response without data, and sendBootCommand refuses to send while it is null.
     */
    private StatusCommandBean.Status bootStatus;
    private StatusCommandBean.Status securityStatus;
    /**
     * True until a status fetch succeeds, so only the first fetch and fetches after a failure show
     * the loading indicator; timer polls after a success run silently.
     */
    private boolean showProgress = true;
    /**
     * Holds the subscription of the most recent status request so that onDestroy can dispose it.
     */
    private io.reactivex.rxjava3.disposables.Disposable statusDisposable;

    public BootActivity() {
        super(BootActivityInflater.INSTANCE);
    }

    private void init() {
        setupToolbar();
        enableHomeUp();
        timerViewModel = new ViewModelProvider(this).get(ElapsedTimerViewModel.class);

        if (getIntent() != null) {
            imeiNo = Objects.requireNonNull(getIntent().getStringExtra("imeiNo"));
            vehicleId = getIntent().getIntExtra("vehicleId", 0);
            vehicleNumber = Objects.requireNonNull(getIntent().getStringExtra("vehicleNumber"));
            // An isBoot value equal to "FALSE" in any letter case hides the boot panel; a missing
            // extra or any other value keeps it visible.
            getBinding().panelBoot.setVisibility(StringsKt.equals(getIntent().getStringExtra("isBoot"), "FALSE", true) ? View.GONE : View.VISIBLE);
            setActionBarTitle(vehicleNumber);
        }

        bsHistory = BottomSheetBehavior.from(getBinding().panelBottomSheet.panelHistory);
        adHistory = new HistoryAdapter(this);
        getBinding().panelBottomSheet.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        getBinding().panelBottomSheet.rvHistory.setAdapter(adHistory);

        getBinding().swipeRefresh.setOnRefreshListener(this::onRefreshTriggered);
        // Polls the command status on every timer tick
        timerViewModel.getElapsedSeconds().observe(this, new BootActivityObserver(elapsedSeconds -> {
            // Ticks that arrive while location is off are ignored and their value is left in
            // place.
            if (elapsedSeconds != null && isLocationEnabled()) {
                TimerLogger.INSTANCE.log("getCommandStatus");
                fetchStatus();
                // Writing null back after fetching means a re-delivered value, for example when
                // the observer becomes active again, does not trigger a second fetch.
                timerViewModel.getElapsedSeconds().setValue(null);
            }
            return Unit.INSTANCE;
        }));
        timerViewModel.startTimer(0, 10000L);

        bsHistory.addBottomSheetCallback(new HistorySheetCallback());
        getBinding().viewBootButton.setOnClickListener(this);
        getBinding().viewBootHistory.setOnClickListener(this);
    }

    /**
     * Posts a type "B" command whose status is bootStatus.sendNewCommandStatus() as text. On
     * success it disables the boot controls and refetches status; a non-success response or an
     * error shows a retry toast. The loading indicator is cleared on every outcome.
     */
    private void sendBootCommand() {
        if (bootStatus != null) {
            setLoading(true);
            String status = String.valueOf(bootStatus.sendNewCommandStatus());
            getVtsService().sendCommand(ParamsBuilder.Companion.build(
                    new Pair<>("user_id", getPreferences().getUserId()),
                    new Pair<>("vehicle_id", vehicleId),
                    new Pair<>("project_id", getPreferences().getProjectId()),
                    new Pair<>("imei_no", imeiNo),
                    new Pair<>("type", "B"),
                    new Pair<>("status", status))).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<com.google.gson.JsonObject>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

                }

                @Override
                public void onNext(ApiResponse<com.google.gson.JsonObject> stringApiResponse) {
                    setLoading(false);
                    if (stringApiResponse.isSuccess()) {
                        // Both controls stay disabled until updateStatusViews applies
                        // isSwitchEnable from the refetched status.
                        getBinding().viewBootButton.setEnabled(false);
                        getBinding().tvBootCommand.setEnabled(false);
                        fetchStatus();
                    } else {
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
            showToast(getString(R.string.try_again));
        }
    }

    /**
     * Loads the boot command history for this vehicle into the bottom sheet and expands it; with
     * location off it asks to enable location instead.
     */
    private void showHistory() {
        if (isLocationEnabled()) {
            setLoading(true);
            getVtsService().getImmobilizeAndSecurityHistory2(getPreferences().getUserId(),
                    vehicleId, "B").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<ArrayList<HistoryBean>>>() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(ApiResponse<ArrayList<HistoryBean>> response) {
                    setLoading(false);
                    if (response.isSuccess()) {
                        ArrayList<HistoryBean> historyDataList = response.getData();
                        // A successful response with null data leaves the list and the sheet
                        // untouched and shows no message.
                        if (historyDataList != null) {
                            adHistory.replaceItems(historyDataList);
                            // An empty list shows the no-data text; INVISIBLE keeps that text's
                            // space in the layout when there are items.
                            if (adHistory.getItemCount() == 0) {
                                getBinding().panelBottomSheet.tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().panelBottomSheet.tvNoData.setVisibility(View.INVISIBLE);
                            }
                            // Expanding the sheet triggers HistorySheetCallback, which switches
                            // the title to the history string.
                            bsHistory.setState(BottomSheetBehavior.STATE_EXPANDED);
                            getBinding().panelBottomSheet.rvHistory.smoothScrollToPosition(0);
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
        } else enableLocation();
    }

    /**
     * Fetches the current command status, stores the boot and security parts, and redraws the
     * views. Success and failure both clear the loading indicator.
     */
    private void fetchStatus() {
        // The indicator is set only when location is on, and no request is made when location is
        // off.
        if (isLocationEnabled()) {
            if (showProgress) setLoading(true);
            getVtsService().getCommandStatus(getPreferences().getUserId(), vehicleId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<StatusCommandBean>>() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    statusDisposable = d;
                }

                @Override
                public void onSuccess(ApiResponse<StatusCommandBean> response) {
                    // Cleared before the success check; the failure branch sets it back so the
                    // next fetch shows the indicator again.
                    showProgress = false;
                    setLoading(false);
                    if (response.isSuccess()) {
                        // A success with null data clears both statuses, and updateStatusViews
                        // then returns without changing any view.
                        bootStatus = response.getData() != null ? response.getData().getStatusBoot() : null;
                        securityStatus = response.getData() != null ? response.getData().getStatusSecurity() : null;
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

    /**
     * Allows at most one fetch per 10 seconds from pull-to-refresh. If the last fetch was 5,000 ms
     * ago, nothing is fetched; after 12,000 ms a fetch runs and the time is reset. The spinner is
     * stopped either way.
     */
    private void onRefreshTriggered() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastRefreshTime > 10000) {
            fetchStatus();
            lastRefreshTime = System.currentTimeMillis();
        }
        getBinding().swipeRefresh.setRefreshing(false);
    }

    /**
     * Redraws the status texts and panels from bootStatus. The command label is red when the
     * current status is "on" in any letter case, and the accent colour otherwise.
     */
    private void updateStatusViews() {
        if (bootStatus == null) return;
        getBinding().tvLastUpdateTime.setText(bootStatus.getLastDeviceUpdateTime());
        getBinding().tvStatus.setText(getString(R.string.status) + " - " + bootStatus.getMessage());
        getBinding().tvCurrentStatus.setText(ExtraUtils.Companion.getOnOffLabel(this, bootStatus.getCurrentStatus()));
        getBinding().tvLastAction.setText(ExtraUtils.Companion.getOnOffLabel(this, bootStatus.getLastAction()));
        // The label shows the state a new command would set, taken from sendNewCommandStatus.
        getBinding().tvBootCommand.setText(getString(R.string.boot) + " " + ExtraUtils.Companion.getOnOffLabel(this, bootStatus.sendNewCommandStatus()));
        getBinding().tvBootCommand.setEnabled(bootStatus.isSwitchEnable());
        getBinding().viewBootButton.setEnabled(bootStatus.isSwitchEnable());
        getBinding().tvBootCommand.setTextColor(ContextCompat.getColor(this, StringsKt.equals(bootStatus.getCurrentStatus(), "on", true) ? R.color.red : R.color.colorAccent));

        // An "inactive" status hides the command panel and shows its message. None of the checks
        // below matches it, so the command panel stays hidden and the status panel keeps its
        // previous visibility.
        if (StringsKt.equals(bootStatus.getStatus(), "inactive", true)) {
            getBinding().tvInactiveMessage.setVisibility(View.VISIBLE);
            getBinding().tvInactiveMessage.setText(bootStatus.getMessage());
            getBinding().panelCommand.setVisibility(View.GONE);
        } else {
            getBinding().tvStatus.setVisibility(View.VISIBLE);
            getBinding().tvInactiveMessage.setVisibility(View.GONE);
        }
        // All comparisons ignore case. "ok" shows only the command panel, "success", "fail" and
        // "send" show both panels, and "--" shows only the status panel. Any other status leaves
        // both panels as they were.
        if (StringsKt.equals(bootStatus.getStatus(), "ok", true)) {
            getBinding().panelCommand.setVisibility(View.VISIBLE);
            getBinding().panelStatus.setVisibility(View.GONE);
        } else if (StringsKt.equals(bootStatus.getStatus(), "success", true) || StringsKt.equals(bootStatus.getStatus(), "fail", true) || StringsKt.equals(bootStatus.getStatus(), "send", true)) {
            getBinding().panelCommand.setVisibility(View.VISIBLE);
            getBinding().panelStatus.setVisibility(View.VISIBLE);
        } else if (StringsKt.equals(bootStatus.getStatus(), "--", true)) {
            getBinding().panelCommand.setVisibility(View.GONE);
            getBinding().panelStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBootButton:
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                String title = getString(R.string.change_boot_status);
                String message = getString(R.string.are_you_sure_change_boot_status);
                String positiveBtn = getString(R.string.yes);
                String negativeBtn = getString(R.string.no);
                // The command is sent only after Yes is chosen; No does nothing.
                dialogHelper.showMessageDialog(this, title, message, positiveBtn, negativeBtn, new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        // Location is checked again when the user confirms, because it may have
                        // changed while the dialog was open.
                        if (isLocationEnabled()) {
                            sendBootCommand();
                        } else enableLocation();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
            case R.id.viewBootHistory:
                showHistory();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending status request stops its callbacks from reaching the views of a
        // destroyed activity.
        if (statusDisposable != null) statusDisposable.dispose();
        super.onDestroy();
    }

    // Shows "History" as title while the sheet is expanded and the vehicle number when collapsed
    private final class HistorySheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onSlide(View bottomSheet, float offset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int state) {
            // Dragging, settling and hidden states leave the title unchanged. Any exception from
            // setTitleText is caught and logged, so a failed title update does not escape the
            // sheet callback.
            switch (state) {
                case BottomSheetBehavior.STATE_EXPANDED: {
                    try {
                        BootActivity.this.setTitleText(BootActivity.this.getString(R.string.history));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    try {
                        BootActivity.this.setTitleText(vehicleNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
