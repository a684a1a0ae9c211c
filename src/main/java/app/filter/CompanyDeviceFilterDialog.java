/*
 * Shows a filter dialog with two tabs that share one RecyclerView and one SearchView: companies
 * from the base dialog's vehicle selector, and device types fetched from the server. The radio
 * group decides which adapter the RecyclerView shows and which one the search text filters. Both
 * lists are single-select. Applying checks that each list has a selection and that the network is
 * up, then stores the ids and passes them to the apply listener. Cancelling, or pressing back,
 * gives the last applied ids back to both adapters, so choices made since then are dropped.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.adapters.DeviceTypeFilterAdapter;
import app.api.ApiClientProvider;
import app.api.ApiResponse;
import app.api.MobileServiceApi;
import app.binding.CompanyDeviceFilterBinding;
import app.dialog2.FilterDialog;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.DeviceTypeItem;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CompanyDeviceFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener{
    /**
     * Inflated once in the constructor; every view access goes through it, and getBinding exposes
     * it to callers.
     */
    private final CompanyDeviceFilterBinding binding;
    private TrackPreferences session;
    private KProgressHUD progressHud;
    /**
     * Backing list for the device type adapter; it is cleared and refilled in place on each
     * successful load.
     */
    private ArrayList<DeviceTypeItem> deviceTypes;
    /**
     * Last applied company id, given back on cancel; cancelFilter parses it with Integer.parseInt,
     * so it must stay a single numeric id.
     */
    private String selectedCompanyId = "0";
    /**
     * Last applied device type id; it is parsed as an int after each load and on cancel, so it
     * must hold one numeric id.
     */
    private String selectedDeviceTypeId = "-1";
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    /**
     * Receives (companyId, deviceTypeId) after a valid apply; when null, apply still stores the
     * ids and closes the dialog.
     */
    private Function2<? super String, ? super String, Unit> onApplyListener;

    /**
     * Setup order matters: the binding must exist before setContentView and bindSearchView, and
     * the HUD must exist before loadDeviceTypes shows it.
     */
    public CompanyDeviceFilterDialog(FragmentActivity context) {
        super(context, false, 0, 6, null);
        this.session = new TrackPreferences(context);
        this.deviceTypes = new ArrayList<>();
        CompanyDeviceFilterBinding inflate = CompanyDeviceFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = inflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        this.binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item acts; returning false reports the click as not consumed.
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> cancelFilter());
        // The spinner does not dim the screen and the user cannot cancel it; the load callbacks
        // dismiss it, or it is dismissed at once when offline.
        KProgressHUD hud = KProgressHUD.create(getMContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f);
        Intrinsics.checkNotNullExpressionValue(hud, "create(mContext)\n       \u2026      .setDimAmount(0.0f)");
        this.progressHud = hud;
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getMContext());
        this.binding.recyclerView.setLayoutManager(llm);
        getVehicleSelector().setSingleSelect(true);
        this.deviceTypeAdapter = new DeviceTypeFilterAdapter(getMContext());
        this.deviceTypeAdapter.setSingleSelect(true);
        this.binding.searchView.setOnQueryTextListener(new CompanyQueryListener());
        // Search on the device type list matches against each item's device model text.
        this.deviceTypeAdapter.addFilters(new CompanyDeviceFilterDialog.DeviceModelLabeler());
        resetSelections();
        // Checking the company tab after the group listener is attached runs onCheckedChanged,
        // which installs the company adapter as the first visible list.
        this.binding.rbCompany.setChecked(true);
        loadDeviceTypes();
    }

    /** Told the applied company and device type ids. */
    public final void setOnApplyListener(Function2<? super String, ? super String, Unit> listener) {
        onApplyListener = listener;
    }

    /**
     * Shows the spinner. With a network, it requests device models for the stored user on an IO
     * thread and handles the reply on the main thread. Offline, it hides the spinner straight away
     * and leaves the list as it was.
     */
    private final void loadDeviceTypes() {
        this.progressHud.show();
        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (networkChecker.isNetworkAvailable(context)) {
            ApiClientProvider.Companion
                    .provideRetrofit(session.getBaseUrl(), session.getUserId(), session.getSelectedProjectId())
                    .create(MobileServiceApi.class)
                    .getGpsDeviceModel(String.valueOf(session.getUserId()), "0", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<ArrayList<DeviceTypeItem>>>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            Intrinsics.checkNotNullParameter(disposable, "d");
                        }

                        @Override
                        public void onNext(ApiResponse<ArrayList<DeviceTypeItem>> response) {
                            Intrinsics.checkNotNullParameter(response, "response");
                            // Hidden before the success check, so a failed response also clears
                            // the spinner.
                            progressHud.dismiss();
                            // An unsuccessful response or null data leaves the previous list
                            // untouched, and no message is shown.
                            if (response.isSuccess()) {
                                ArrayList<DeviceTypeItem> _data = response.getData();
                                if (_data != null) {
                                    deviceTypes.clear();
                                    deviceTypes.addAll(_data);
                                    deviceTypeAdapter.setFilterItems(deviceTypes);
                                    // Selects the last applied device type again after a reload,
                                    // so a refreshed list keeps its selection.
                                    deviceTypeAdapter.setSelectedIdAndRefresh(Integer.parseInt(selectedDeviceTypeId));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            Intrinsics.checkNotNullParameter(error, "e");
                            progressHud.dismiss();
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(getContext(), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
            // Skips the dismiss below; the callbacks hide the spinner when the request ends.
            return;
        }
        this.progressHud.dismiss();
    }

    /**
     * Checks run in a fixed order: company, then device type, then connectivity. Each failure
     * shows one message and leaves the dialog open with its selections unchanged. Only when all
     * three pass are the ids stored, the listener told and the dialog closed.
     */
    private final void applyFilter() {
        // An empty id text means no company is selected.
        if (Intrinsics.areEqual(getVehicleSelector().getSelectedIdsText(), (Object) "")) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_company)");
            helpers.showToast(context, string);
        } else if (Intrinsics.areEqual(this.deviceTypeAdapter.getSelectedIdsText(), (Object) "")) {
            ExtraUtils.Helpers helpers2 = ExtraUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_device_type);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026lease_select_device_type)");
            helpers2.showToast(context2, string2);
        } else {
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            if (networkChecker.isNetworkAvailable(context3)) {
                // Both ids are stored before the listener runs, so a later cancel gives back
                // exactly these values.
                this.selectedCompanyId = getVehicleSelector().getSelectedIdsText();
                this.selectedDeviceTypeId = this.deviceTypeAdapter.getSelectedIdsText();
                Function2<? super String, ? super String, Unit> listener = this.onApplyListener;
                if (listener != null) {
                    listener.invoke(this.selectedCompanyId, this.selectedDeviceTypeId);
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives the last applied ids back to both adapters. For example, if company "5" was applied
     * and the user then ticks another company and cancels, the company adapter receives 5 again.
     */
    private final void cancelFilter() {
        getVehicleSelector().setSelectedIdAndRefresh(Integer.parseInt(this.selectedCompanyId));
        this.deviceTypeAdapter.setSelectedIdAndRefresh(Integer.parseInt(this.selectedDeviceTypeId));
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Clears the query and focus after closing, so the next opening starts with an empty search.
     * setQuery still fires the text-change listener, which filters the current list with empty
     * text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final CompanyDeviceFilterBinding getBinding() {
        return this.binding;
    }

    /**
     * Back runs the base handling and then the same rollback as the navigation icon;
     * cancelFilter's isShowing check stops a second dismiss.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().clearFilter();
            this.binding.recyclerView.setAdapter(getVehicleSelector());
            // With exactly one item checked, scrolls to it so the selection is in view.
            if (getVehicleSelector().countSelected() == 1) {
                this.binding.recyclerView.smoothScrollToPosition(getVehicleSelector().findFirstCheckedIndex());
            }
        } else if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.rbDeviceType) {
            this.deviceTypeAdapter.clearFilter();
            this.binding.recyclerView.setAdapter(this.deviceTypeAdapter);
            if (this.deviceTypeAdapter.countSelected() == 1) {
                this.binding.recyclerView.smoothScrollToPosition(this.deviceTypeAdapter.findFirstCheckedIndex());
            }
        }
    }

    /**
     * Supplies the text that the adapter's search filter matches; checkNotNull throws a
     * NullPointerException when an item's device model is null.
     */
    public static final class DeviceModelLabeler implements BaseRecyclerAdapter.TextExtractor<DeviceTypeItem> {
        DeviceModelLabeler() {
        }

        @Override
        public String apply(DeviceTypeItem item) {
            String deviceModel = item.getDeviceModel();
            Intrinsics.checkNotNull(deviceModel);
            return deviceModel;
        }
    }

    private final class CompanyFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero rows shows the no-data view; for example, count 0 gives VISIBLE and count 3
            // gives GONE.
            binding.noDataLayout.noDataView.setVisibility(count != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends the search text to the list of whichever tab is checked. Submit returns true and does
     * nothing, so typing alone drives filtering.
     */
    private final class CompanyQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            int selectedId = binding.radioGroup.getCheckedRadioButtonId();
            if (selectedId == R.id.rbCompany) {
                getVehicleSelector().getFilter().filter(query, new CompanyFilterCompleteListener());
                return true;
            }
            // Any other checked id leaves both lists unfiltered.
            if (selectedId == R.id.rbDeviceType) {
                deviceTypeAdapter.getFilter().filter(query, new CompanyDeviceFilterDialog.CompanyFilterCompleteListener());
            }
            return true;
        }
    }
}
