/*
 * Shows a filter dialog whose radio group switches one RecyclerView between four lists: company,
 * branch, object and vehicle category. The search box filters whichever list is showing, and an
 * empty-state view appears when nothing matches. The apply action checks the selections and
 * connectivity, stores the chosen ids in the base dialog's state, and passes them to the listener.
 * Back and navigation instead restore the last applied state and close the dialog. The selection
 * counts on the radio labels are refreshed through the loaded callback set at the end of setup.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterCheckAdapter;
import app.binding.FilterDialogBinding;
import app.dialog2.FilterDialog;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.FilterItem;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;

/**
 * Listens to its own radio group, so every tab change comes through onCheckedChanged.
 */
public final class VehicleCategoryFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
   /**
    * Set in onCreate, so any method that touches views must run only after onCreate.
    */
   private FilterDialogBinding binding;
   private final FragmentActivity hostContext;
   private final OnApplyListener applyListener;
   private FilterCheckAdapter vehicleCategoryAdapter;
   private ArrayList<FilterItem> categoryItems;
   /**
    * Last applied category id, restored into the category adapter when the dialog is cancelled.
    */
   private int selectedCategory;

   public VehicleCategoryFilterDialog(FragmentActivity context, OnApplyListener listener) {
      super(context, false, 0, 6, null);
      this.hostContext = context;
      this.applyListener = listener;
      this.categoryItems = new ArrayList<>();
   }

   /**
    * Checks the company, branch and object selections in that order, and only the first empty one
    * gets a toast. The object check applies only while its tab is visible. When offline a toast is
    * shown and nothing is stored. When no listener was given, nothing happens at all.
    */
   private void applySelection() {
      String vehicleId = this.getVehicleSelector().getSelectionIds();
      // Throws NumberFormatException unless the adapter returns a single integer string; for
      // example "1" parses to 1.
      int categoryId = Integer.parseInt(this.vehicleCategoryAdapter.getSelectedIds());
      String fleetId = this.getDriverSelector().getCheckedIds();
      String deviceId = this.getDeviceSelector().getCheckedIds();
      if (Intrinsics.areEqual(vehicleId, "")) {
         ExtraUtils.Helpers helper = ExtraUtils.Companion;
         String message = this.hostContext.getString(R.string.please_select_company);
         helper.showToast(this.hostContext, message);
      } else if (Intrinsics.areEqual(fleetId, "")) {
         ExtraUtils.Helpers helper = ExtraUtils.Companion;
         String message = this.hostContext.getString(R.string.please_select_branch);
         helper.showToast(this.hostContext, message);
      } else if (this.binding.rbVehicle.getVisibility() == 0 && Intrinsics.areEqual(deviceId, "")) {
         ExtraUtils.Helpers helper = ExtraUtils.Companion;
         String message = this.hostContext.getString(R.string.please_select_vehicle);
         helper.showToast(this.hostContext, message);
      } else {
         if (NetworkChecker.instance.isOnline(this.hostContext)) {
            if (this.applyListener != null) {
               // These stored values become the baseline that resetAndDismiss copies back when a
               // later session is cancelled.
               this.setAutoLoad(false);
               this.setGroupIds(vehicleId);
               this.setFleetIds(fleetId);
               this.setVehicleIds(vehicleId);
               this.setDeviceIds(fleetId);
               this.selectedCategory = categoryId;
               this.setDriverIds(deviceId);
               // The branch argument is the checked values of the driver selector, not its ids.
               this.applyListener.onFilterApplied(vehicleId, this.getDriverSelector().getCheckedValues(), deviceId, categoryId);
               ExtraUtils.Companion.hideKeyboard(this.hostContext, this.binding.searchView);
               if (this.isShowing()) {
                  this.dismiss();
               }

               this.resetSelections();
            }
         } else {
            Toast.makeText(this.hostContext, this.hostContext.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * The cancel path: edits that were never applied are dropped by reselecting the last applied
    * category and copying the stored group and fleet ids back. The view model is made active only
    * when auto-load is on and not disabled globally.
    */
   private void resetAndDismiss() {
      this.getViewModel().setActive(this.isAutoLoad() && !ExtraUtils.Companion.isAutoLoadDisabled());
      this.vehicleCategoryAdapter.selectId(this.selectedCategory);
      this.setVehicleIds(this.getGroupIds());
      this.setDeviceIds(this.getFleetIds());
      this.resetSelections();
      ExtraUtils.Companion.hideKeyboard(this.hostContext, this.binding.searchView);
      if (this.isShowing()) {
         this.dismiss();
      }
   }

   private void setupViews() {
      // The binding is inflated in onCreate just before this runs, so getRoot is non-null here.
      this.setContentView(this.binding.getRoot());
      SearchView sv = this.binding.searchView;
      this.bindSearchView(sv);
      // Registered before rbCompany is checked below, so that first check already installs the
      // company adapter.
      this.binding.radioGroup.setOnCheckedChangeListener(this);
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getHostActivity()));
      this.binding.searchView.setOnQueryTextListener(new QueryTextListener());
      this.vehicleCategoryAdapter = new FilterCheckAdapter(this.getHostActivity());
      this.vehicleCategoryAdapter.addFilters(new FilterItemNameMapper());
      // Category ids are 0 for All, 1 for Movable and 2 for Immovable. applySelection parses these
      // ids as integers.
      this.categoryItems.add(new FilterItem("All", 0, 0, 0, null, false, 60, null));
      this.categoryItems.add(new FilterItem("Movable", 1, 0, 0, null, false, 60, null));
      this.categoryItems.add(new FilterItem("Immovable", 2, 0, 0, null, false, 60, null));
      this.vehicleCategoryAdapter.setFilterItems(this.categoryItems);
      this.binding.toolbarLayout.toolbar.setTitle(this.getHostActivity().getString(R.string.filter));
      this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
      this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onApplyMenuItem(this, item));
      this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
      this.resetSelections();
      // Seeded after the items are set, so cancelling before any apply restores the adapter's
      // initial selection.
      this.selectedCategory = Integer.parseInt(this.vehicleCategoryAdapter.getSelectedIds());
      this.binding.rbCompany.setChecked(true);
      this.setLoadedCallback(new RefreshCallback());
   }

   /**
    * Always returns false, so the click is never reported as consumed. Only menu_apply triggers
    * applySelection.
    */
   private static boolean onApplyMenuItem(VehicleCategoryFilterDialog dialog, MenuItem it) {
      if (it.getItemId() == R.id.menu_apply) {
         dialog.applySelection();
      }

      return false;
   }

   private static void onNavigationClicked(VehicleCategoryFilterDialog dialog, View ignored) {
      dialog.resetAndDismiss();
   }

   /**
    * Scrolls only when exactly one company is selected, to that item's position. It is posted from
    * the tab switch so that it runs after the new adapter is attached.
    */
   private static void scrollToSelectedPosition(VehicleCategoryFilterDialog dialog) {
      if (dialog.getVehicleSelector().getSelectionCount() == 1) {
         dialog.binding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getSelectionPosition());
      }

   }

   /**
    * Produces labels such as "Company ( 3 )" from each selector's count. The category label shows
    * no count.
    */
   private void updateLabels() {
      this.binding.rbCompany.setText(this.getHostActivity().getString(R.string.company) + " ( " + this.getVehicleSelector().getSelectionCount() + " )");
      this.binding.rbBranch.setText(this.getHostActivity().getString(R.string.branch) + " ( " + this.getDriverSelector().getCheckedCount() + " )");
      this.binding.rbVehicle.setText(this.getHostActivity().getString(R.string.object) + " ( " + this.getDeviceSelector().getCheckedCount() + " )");
      this.binding.rbVehicleCategory.setText(this.getHostActivity().getString(R.string.vehicle_category));
   }

   @Override
   public void dismiss() {
      super.dismiss();
      // Clears the query and focus so that the next time the dialog is shown it starts unfiltered.
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      ExtraUtils.Companion.hideKeyboard(this.hostContext, this.binding.searchView);
   }

   @Override
   public void onBackPressed() {
      // resetAndDismiss checks isShowing, so it will not dismiss a second time if the super call
      // already closed the dialog.
      super.onBackPressed();
      this.resetAndDismiss();
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      this.binding.searchView.setQuery("", false);
      this.binding.searchView.clearFocus();
      ExtraUtils.Companion.hideKeyboard(this.hostContext, this.binding.searchView);
      // A null group gives null here, so no branch below matches and the adapter is left
      // unchanged.
      Integer checkedButtonId = group != null ? group.getCheckedRadioButtonId() : null;
      if (checkedButtonId != null && checkedButtonId == R.id.rbCompany) {
         // Each branch clears its adapter's earlier search before attaching it, so a query from
         // another tab does not leave this list filtered.
         this.getVehicleSelector().resetSearch();
         this.binding.recyclerView.setAdapter(this.getVehicleSelector());
         this.binding.recyclerView.post(() -> scrollToSelectedPosition(this));
      } else if (checkedButtonId != null && checkedButtonId == R.id.rbBranch) {
         this.getDriverSelector().resetFilter();
         this.binding.recyclerView.setAdapter(this.getDriverSelector());
      } else if (checkedButtonId != null && checkedButtonId == R.id.rbVehicle) {
         this.getDeviceSelector().restoreItems();
         this.binding.recyclerView.setAdapter(this.getDeviceSelector());
      } else if (checkedButtonId != null && checkedButtonId == R.id.rbVehicleCategory) {
         this.vehicleCategoryAdapter.clearFilter();
         this.binding.recyclerView.setAdapter(this.vehicleCategoryAdapter);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with the host activity's context.
      FilterDialogBinding inflated = FilterDialogBinding.inflate(LayoutInflater.from(this.hostContext));
      this.binding = inflated;
      this.setupViews();
   }

   public interface OnApplyListener {
      /**
       * branchValues carries display values while the other string arguments carry ids. category
       * is one of the ids 0, 1 or 2 set in setupViews.
       */
      void onFilterApplied(String companyIds, String branchValues, String vehicleIds, int category);
   }

   private final class QueryTextListener implements SearchView.OnQueryTextListener {
      @Override
      public boolean onQueryTextSubmit(String query) {
         ExtraUtils.Companion.hideKeyboard(VehicleCategoryFilterDialog.this.getHostActivity(), VehicleCategoryFilterDialog.this.binding.searchView);
         return true;
      }

      @Override
      public boolean onQueryTextChange(String query) {
         // Any checked id other than the three named tabs, including the category tab, filters the
         // category adapter.
         int checkedButtonId = VehicleCategoryFilterDialog.this.binding.radioGroup.getCheckedRadioButtonId();
         Filter filter;
         Filter.FilterListener listener;
         if (checkedButtonId == R.id.rbBranch) {
            filter = VehicleCategoryFilterDialog.this.getDriverSelector().getFilter();
            listener = new FilterCompleteListener();
         } else if (checkedButtonId == R.id.rbCompany) {
            filter = VehicleCategoryFilterDialog.this.getVehicleSelector().getFilter();
            listener = new FilterCompleteListener();
         } else if (checkedButtonId == R.id.rbVehicle) {
            filter = VehicleCategoryFilterDialog.this.getDeviceSelector().getFilter();
            listener = new FilterCompleteListener();
         } else {
            filter = VehicleCategoryFilterDialog.this.vehicleCategoryAdapter.getFilter();
            listener = new FilterCompleteListener();
         }

         // android.widget.Filter runs the filtering in the background and calls the listener with
         // the match count once it finishes.
         filter.filter(query, listener);
         return true;
      }
   }

   private final class FilterCompleteListener implements Filter.FilterListener {
      @Override
      public void onFilterComplete(int count) {
         // Show the empty state when the query matches nothing
         int visibility;
         if (count == 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = 0;
         } else {
            visibility = 8;
         }

         VehicleCategoryFilterDialog.this.binding.emptyState.emptyView.setVisibility(visibility);
      }
   }

   /**
    * A Kotlin zero-argument function object; super(0) declares that arity. The base dialog calls
    * it as its loaded callback.
    */
   private final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
      RefreshCallback() {
         super(0);
      }

      @Override
      public Unit invoke() {
         this.refresh();
         return Unit.INSTANCE;
      }

      public final void refresh() {
         // Recomputes all four radio labels from the current selector counts.
         VehicleCategoryFilterDialog.this.updateLabels();
      }
   }
}
