/*
 * Lets the user choose a company, a branch, a tire brand and a tire model, and reports the applied
 * choice to a listener. Views are built in onCreate rather than the constructor, so the adapters
 * exist only once the dialog is created. Brand items come from a list held by the application
 * instance, and the model list arrives through an observed LiveData in BaseReportViewModel. Apply
 * records ids and the brand and model positions. Back restores those positions and rebuilds the
 * brand list from brandItemsCopy, a detached snapshot taken each time the brand items are set.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.TireBrandAdapter;
import app.adapters.TireModelAdapter;
import app.base.Resource;
import app.binding.TireFilterBinding;
import app.dashboard.MainViewModel;
import app.dialog2.FilterDialog;
import app.filter.FilterItem;
import app.reports.BaseReportViewModel;
import app.ui2.BaseRecyclerAdapter;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

public final class TireFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
    /**
     * May be null; apply then only shows its validation toasts and otherwise changes nothing.
     */
    private final FilterApplyListener listener;
    /**
     * Both adapters are assigned in setupViews, so they are null until onCreate has run.
     */
    private TireBrandAdapter tireBrandAdapter;
    private TireModelAdapter tireModelAdapter;
    @Nullable
    private BaseReportViewModel baseReportViewModel;
    @Nullable
    private ArrayList<TireBrandFilterItem> brandItems;
    @NonNull
    private final TireFilterBinding binding;
    /**
     * Adapter positions of the last applied brand and model; saveAndDismiss writes them back into
     * the adapters.
     */
    private int brandPosition, modelPosition;
    @NonNull
    private ArrayList<TireBrandFilterItem> brandItemsCopy;
    private MainViewModel companyViewModel;

    public interface FilterApplyListener {
        void onFilterApplied(String companyId, String branchId, int brandPosition, int modelPosition);
    }

    public TireFilterDialog(@NonNull final FragmentActivity ctx, final FilterApplyListener listener2) {
        super(ctx, false, 0, 6, null);
        listener = listener2;
        brandItems = new ArrayList<>();
        brandItemsCopy = new ArrayList<>();
        binding = TireFilterBinding.inflate(LayoutInflater.from(ctx));
        // Scoped to the owner returned by getMContext, so it is shared with others using that
        // owner.
        companyViewModel = new ViewModelProvider(getMContext()).get(MainViewModel.class);
    }

    /**
     * Clears the adapter, submits a new list holding the given items, then copies every item field
     * by field into a fresh brandItemsCopy. An empty list leaves both lists empty.
     */
    private void setBrandItems(ArrayList<TireBrandFilterItem> list) {
        tireBrandAdapter.clearItems();
        brandItems = new ArrayList<>(list);
        tireBrandAdapter.submitItems(brandItems);
        brandItemsCopy = new ArrayList<>();
        for (TireBrandFilterItem fi : brandItems) {
            TireBrandFilterItem b = new TireBrandFilterItem();
            b.setTireBrandName(fi.getTireBrandName());
            b.setTireBrandId(fi.getTireBrandId());
            b.setChecked(fi.isChecked());
            brandItemsCopy.add(b);
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        public void onFilterComplete(int count) {
            // A count of 0 shows the no-data view.
            TireFilterDialog.this.getBinding().noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), TireFilterDialog.this.getBinding().searchView);
            return true;
        }

        /**
         * Brand is the fallback: any tab other than branch, company or model filters the brand
         * list. The query always goes to whichever list is currently shown.
         */
        public boolean onQueryTextChange(String query) {
            int checkedRadioButtonId = getBinding().radioGroup.getCheckedRadioButtonId();
            Filter filter;
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = getDriverSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = getVehicleSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbTireModel) {
                filter = TireFilterDialog.getTireModelAdapter(TireFilterDialog.this).getFilter();
            } else {
                filter = TireFilterDialog.getTireBrandAdapter(TireFilterDialog.this).getFilter();
            }
            filter.filter(query, new FilterCompleteListener());
            return true;
        }
    }

    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * setupViews needs the dialog's window, so it runs here after super.onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private final void setupViews() {
        // Asks the view model for company data when the application's brand list is empty at
        // creation time.
        if (VTSApplication.Companion.getInstance().getTireBrandFilterItems().size() == 0) {
            companyViewModel.fetchCompanyData();
        }
        setContentView(binding.getRoot());
        SearchView searchView = binding.searchView;
        bindSearchView(searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        tireBrandAdapter = new TireBrandAdapter(getMContext());
        tireModelAdapter = new TireModelAdapter(getMContext());
        baseReportViewModel = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);
        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveAndDismiss());
        resetSelections();
        final VTSApplication instance = VTSApplication.Companion.getInstance();
        // Uses the application's brand list as it stands right now; if it is still empty, the
        // brand tab starts empty.
        setBrandItems(instance.getTireBrandFilterItems());
        // Records the adapters' starting positions as the applied brand and model, so an immediate
        // back press restores them.
        brandPosition = tireBrandAdapter.getSelectedPosition();
        modelPosition = tireModelAdapter.getSelectedPosition();
        // The radio group listener is already set, so checking the company tab here attaches the
        // company selector to the RecyclerView.
        binding.rbCompany.setChecked(true);
        setLoadedCallback(new RefreshCallback());
        // Each load turns the progress indicator on. ResultHandler turns it off when a result
        // reaches the observed tracked-item list.
        baseReportViewModel.loadTireBrandFilter(null);
        toggleProgress(true);
        baseReportViewModel.loadTireModelFilter();
        toggleProgress(true);

        // The observer is tied to the getMContext owner's lifecycle and passes each result to
        // ResultHandler.
        baseReportViewModel.getTrackedItemList().observe(getMContext(), new FunctionObserver(new ResultHandler()));
    }

    public final TireFilterBinding getBinding() {
        return binding;
    }

    /**
     * Only the company and branch titles carry a selection count; the brand and model titles are
     * plain.
     */
    private final void updateLabels() {
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.rbTireBrand.setText(getMContext().getString(R.string.tire_brand));
        binding.rbTireModel.setText(getMContext().getString(R.string.tire_model));
    }

    /**
     * Validation order matches the geofence dialog: company id, branch name, then network. Only
     * the first failure shows a toast. On success it turns auto-load off, stores the ids and the
     * brand and model positions, notifies the listener and dismisses. It then rebuilds the brand
     * list so the applied checks become the new rollback snapshot.
     */
    private final void applyFilter() {
        String companyId = getVehicleSelector().getSelectedId();
        int brandPos = tireBrandAdapter.getSelectedPosition();
        String branchName = getDriverSelector().getSelectedName();
        int modelPos = tireModelAdapter.getSelectedPosition();
        if (Intrinsics.areEqual(companyId, "")) {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            Context context = getContext();
            String string = getContext().getString(R.string.please_select_company);
            companion.showToast(context, string);
        } else if (Intrinsics.areEqual(branchName, "")) {
            ExtraUtils.Helpers companion2 = ExtraUtils.Companion;
            Context context2 = getContext();
            String string2 = getContext().getString(R.string.please_select_branch);
            companion2.showToast(context2, string2);
        } else if (!NetworkChecker.INSTANCE.isConnected(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                setAutoLoad(false);
                setGroupIds(companyId);
                setFleetIds(branchName);
                setVehicleIds(companyId);
                setDeviceIds(branchName);
                brandPosition = brandPos;
                modelPosition = modelPos;
                listener.onFilterApplied(companyId, this.getDriverSelector().getSelectedId(), brandPos, modelPos);
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (this.isShowing()) {
                    this.dismiss();
                }
                // Builds fresh item objects from the current brandItems. setBrandItems then takes
                // them, and its snapshot matches the just-applied checks.
                ArrayList<TireBrandFilterItem> b = new ArrayList<>();
                for (TireBrandFilterItem fi : brandItems) {
                    TireBrandFilterItem bt = new TireBrandFilterItem();
                    bt.setTireBrandName(fi.getTireBrandName());
                    bt.setTireBrandId(fi.getTireBrandId());
                    bt.setChecked(fi.isChecked());
                    b.add(bt);
                }
                resetSelections();
                setBrandItems(b);
            }

        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        this.saveAndDismiss();
    }

    // Discards unapplied changes and restores the last applied selection
    private void saveAndDismiss() {
        // Turns the refresh state on only when auto-load is on and hasAtMostOneEntry returns
        // false. An earlier apply turned auto-load off, which keeps refresh disabled here.
        getRefreshState().setEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Puts the adapters back on the last applied brand and model, dropping any unapplied pick.
        tireBrandAdapter.setSelectedPosition(brandPosition);
        tireModelAdapter.setSelectedPosition(modelPosition);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        ArrayList<TireBrandFilterItem> b = new ArrayList<>();
        // Rebuilds the list from the snapshot with new objects. The adapter never holds the
        // snapshot's own items, so the snapshot stays unchanged for the next rollback.
        for (TireBrandFilterItem fi : brandItemsCopy) {
            TireBrandFilterItem bt = new TireBrandFilterItem();
            bt.setTireBrandName(fi.getTireBrandName());
            bt.setTireBrandId(fi.getTireBrandId());
            bt.setChecked(fi.isChecked());
            b.add(bt);
        }
        resetSelections();
        setBrandItems(b);
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToSelectedCompany(TireFilterDialog dialog) {
        if (dialog.getVehicleSelector().getSelectedCount() == 1) {
            TireFilterBinding tireFilterBinding = dialog.binding;
            tireFilterBinding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getSelectedPosition());
        }

    }

    /**
     * The search is cleared even when group is null; with no group the method returns before
     * touching the list. Like the geofence dialog, company selection posts a scroll until after
     * the new adapter is attached.
     */
    public void onCheckedChanged(@Nullable RadioGroup group, int checkId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        Integer checkedId = group != null ? group.getCheckedRadioButtonId() : null;
        if (checkedId == null) {
            return;
        }
        if (checkedId == R.id.rbBranch) {
            getDriverSelector().resetSelection();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (checkedId == R.id.rbCompany) {
            getVehicleSelector().resetSelection();
            binding.recyclerView.setAdapter(getVehicleSelector());
            binding.recyclerView.post(() -> scrollToSelectedCompany(TireFilterDialog.this));
        } else if (checkedId == R.id.rbTireBrand) {
            // The brand and model tabs reset their adapter filter, so the full list shows after
            // the query has been cleared.
            tireBrandAdapter.resetFilter();
            binding.recyclerView.setAdapter(tireBrandAdapter);
        } else if (checkedId == R.id.rbTireModel) {
            tireModelAdapter.resetFilter();
            binding.recyclerView.setAdapter(tireModelAdapter);
        }
    }

    public static final TireBrandAdapter getTireBrandAdapter(TireFilterDialog tireFilterDialog) {
        return tireFilterDialog.tireBrandAdapter;
    }

    public static final TireModelAdapter getTireModelAdapter(TireFilterDialog tireFilterDialog) {
        return tireFilterDialog.tireModelAdapter;
    }

    public static final void refreshLabels(TireFilterDialog tireFilterDialog) {
        tireFilterDialog.updateLabels();
    }

    private final class RefreshCallback extends Lambda implements Function0 {
        RefreshCallback() {
            super(0);
        }

        public final void refresh() {
            TireFilterDialog.refreshLabels(TireFilterDialog.this);
        }

        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }
    }

    /**
     * The Function1 behind the observer. Any result hides progress and clears the model adapter
     * first. Success fills it with the returned categories, Error shows its message, and any other
     * result leaves the model list empty.
     */
    private final class ResultHandler extends Lambda implements Function1 {
        public final void handleResult(Resource<? extends ArrayList<FilterItem>> result) {
            toggleProgress(false);
            BaseRecyclerAdapter adapter = TireFilterDialog.getTireModelAdapter(TireFilterDialog.this);
            adapter.clearItems();
            if (result instanceof Resource.Success) {
                TireFilterDialog.getTireModelAdapter(TireFilterDialog.this).submitCategories((ArrayList) ((Resource.Success) result).getData());
            } else if (result instanceof Resource.Error) {
                showToast(((Resource.Error) result).getMessage());
            }
        }

        ResultHandler() {
            super(1);
        }

        public Object invoke(Object p1) {
            handleResult((Resource) p1);
            return Unit.INSTANCE;
        }
    }
}
