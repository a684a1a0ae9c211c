/*
 * Shows a filter dialog where the user picks a company, a branch and a lock status through three
 * radio tabs that share one RecyclerView and one SearchView. Company and branch rows come from the
 * inherited vehicle and driver selectors, and status rows come from a local FilterAdapter with two
 * fixed entries. onCreate inflates the binding and runs setupViews, and every other method reads
 * binding only after that. The apply menu item checks the choices and connectivity, stores them in
 * the base-class id fields and passes them to OnApplyListener; navigation or back puts back the
 * last applied choices and closes.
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

import app.adapters.FilterAdapter;
import app.binding.FilterDialogBinding7;
import app.dialog2.FilterDialog;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.filter.FilterItem;

import network.NetworkChecker;

public final class CompanyBranchStatusFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
   /**
    * Used for string lookups, toasts and hiding the keyboard.
    */
   private final FragmentActivity activity;
   /**
    * May be null; applyFilter then does nothing when the inputs are valid and the device is
    * online, and the dialog stays open.
    */
   private final OnApplyListener applyCallback;
   /**
    * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException
    * through the repeated null checks below.
    */
   private FilterDialogBinding7 binding;
   private FilterAdapter statusAdapter;
   private ArrayList<FilterItem> statusItems;
   /**
    * Status value from the last apply, or the adapter's initial selection; restoreSelection
    * reselects it when the user cancels.
    */
   private int selectedId;

   public CompanyBranchStatusFilterDialog(FragmentActivity context, OnApplyListener callback) {
      super(context, false, 0, 6, null);
      this.activity = context;
      this.applyCallback = callback;
      this.statusAdapter = new FilterAdapter(context);
      this.statusAdapter.addFilters(new FilterItemNameMapper());
      this.statusItems = new ArrayList();
   }

   /**
    * Checks run in a fixed order (company, branch, connectivity), so only the first failing check
    * shows a message and nothing is stored or sent.
    */
   private final void applyFilter() {
      String company = this.getVehicleSelector().getSelectedName();
      String branch = this.getDriverSelector().getSelectedName();
      // If the adapter's selected value is not a single integer string, for example an empty
      // string, parseInt throws NumberFormatException before any check runs.
      int status = Integer.parseInt(this.statusAdapter.getSelectedValues());
      String str;
      // An empty selected name means nothing is chosen on that tab.
      if (Intrinsics.areEqual(company, "")) {
         str = this.activity.getString(R.string.please_select_company);
         Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.please_select_company)");
         ExtraUtils.Companion.showToast(this.activity, str);
      } else if (Intrinsics.areEqual(branch, "")) {
         str = this.activity.getString(R.string.please_select_branch);
         Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.please_select_branch)");
         ExtraUtils.Companion.showToast(this.activity, str);
      } else if (NetworkChecker.instance.isConnected(this.activity)) {
         if (this.applyCallback != null) {
            // Turning auto-load off makes a later restoreSelection disable the view model, because
            // isAutoLoad() is then false.
            this.setAutoLoad(false);
            // The group and fleet ids keep the applied names, and the vehicle and device ids
            // mirror them; restoreSelection copies group and fleet back into vehicle and device,
            // so these are the values a cancel returns to.
            this.setGroupIds(company);
            this.setFleetIds(branch);
            this.setVehicleIds(company);
            this.setDeviceIds(branch);
            this.selectedId = status;
            // The listener gets the company name, but for the branch it gets the driver selector's
            // selected id rather than its name.
            this.applyCallback.apply(company, this.getDriverSelector().getSelectedId(), status);
            FilterDialogBinding7 viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               viewBinding = null;
            }

            ExtraUtils.Companion.hideKeyboard(this.activity, viewBinding.searchView);
            // Guarded so that an already closed dialog is not dismissed again.
            if (this.isShowing()) {
               this.dismiss();
            }

            this.resetSelections();
         }
      } else {
         String message = this.activity.getString(R.string.no_internet);
         Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
      }

   }

   /**
    * Cancel path: reselects the stored status and resets the working vehicle and device ids to the
    * applied group and fleet ids before hiding the keyboard and closing.
    */
   private final void restoreSelection() {
      // Enabled only when auto-load is on and hasAtMostOneEntry() is false; for example, after any
      // apply auto-load is false, so the view model is disabled.
      this.getViewModel().setEnabled(this.isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
      this.statusAdapter.selectAndRefresh(this.selectedId);
      this.setVehicleIds(this.getGroupIds());
      this.setDeviceIds(this.getFleetIds());
      this.resetSelections();
      FilterDialogBinding7 viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      ExtraUtils.Companion.hideKeyboard(this.activity, viewBinding.searchView);
      if (this.isShowing()) {
         this.dismiss();
      }

   }

   private final void setupViews() {
      FilterDialogBinding7 viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The root view must be set before the child views below are wired.
      this.setContentView(viewBinding.getRoot());
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      SearchView searchView = viewBinding.searchView;
      Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
      this.bindSearchView(searchView);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Registered before companyRadio is checked at the end of this method, so that check already
      // runs onCheckedChanged.
      viewBinding.radioGroup.setOnCheckedChangeListener(this);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Each query change is sent to the filter of whichever tab is checked.
      viewBinding.searchView.setOnQueryTextListener(new SearchListener());
      // The status tab offers exactly these two entries, and the applied status is read back from
      // the adapter's selected value.
      this.statusItems.add(new FilterItem("Lock", 4470, 0, 0, null, false, 60, null));
      this.statusItems.add(new FilterItem("Unlock", 4471, 0, 0, null, false, 60, null));
      this.statusAdapter.setFilterItems(this.statusItems);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.appBar.toolbar.setTitle(this.getActivity().getString(R.string.filter));
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.appBar.toolbar.inflateMenu(R.menu.menu_filter_apply);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.appBar.toolbar.setOnMenuItemClickListener(item -> {
        return onMenuItemClick(this, item);
      });
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.appBar.toolbar.setNavigationOnClickListener(view -> {
        onNavigationClick(this, view);
      });
      // Runs after the status items are set.
      this.resetSelections();

      // Seeds selectedId from the adapter's initial selection, so a cancel before any apply still
      // has a status to restore.
      selectedId = Integer.parseInt(statusAdapter.getSelectedValues());
    viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

    // Checking the company tab through the already registered group listener reloads and shows the
    // company list as the first view.
    viewBinding.companyRadio.setChecked(true);

    // After data loads, RefreshAction rewrites the tab labels with the current counts.
    setLoadedCallback(new RefreshAction());

   }

   /**
    * Acts only on menu_apply, and returns false in every case, including after applying.
    */
   private static final boolean onMenuItemClick(CompanyBranchStatusFilterDialog dialog, MenuItem item) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      if (item.getItemId() == R.id.menu_apply) {
         dialog.applyFilter();
      }

      return false;
   }

   /**
    * The toolbar's navigation icon works as cancel, not apply.
    */
   private static final void onNavigationClick(CompanyBranchStatusFilterDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.restoreSelection();
   }

   // With exactly one company selected, scrolls the list to that entry.
   private static final void scrollToSelected(CompanyBranchStatusFilterDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      if (dialog.getVehicleSelector().getCount() == 1) {
         FilterDialogBinding7 viewBinding = dialog.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
         }

         // Called through recyclerView.post in onCheckedChanged, so the company adapter is
         // attached and laid out before the scroll starts.
         viewBinding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getSelectedPosition());
      }

   }

   /**
    * Builds labels as the resource text followed by the count in spaced parentheses; for example,
    * with 3 companies the tab reads "<company text> ( 3 )". The status tab shows no count.
    */
   private final void updateLabels() {
      FilterDialogBinding7 viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      StringBuilder label = (new StringBuilder()).append(this.getActivity().getString(R.string.company)).append(" ( ");
      viewBinding.companyRadio.setText(label.append(this.getVehicleSelector().getCount()).append(" )").toString());
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      label = (new StringBuilder()).append(this.getActivity().getString(R.string.branch)).append(" ( ");
      viewBinding.branchRadio.setText(label.append(this.getDriverSelector().getCount()).append(" )").toString());
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      viewBinding.statusRadio.setText(this.getActivity().getString(R.string.status));
   }

   @Override
   public void dismiss() {
      super.dismiss();
      FilterDialogBinding7 viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.searchView.setQuery("", false);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.searchView.clearFocus();
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      ExtraUtils.Companion.hideKeyboard(this.activity, viewBinding.searchView);
   }

   @Override
   public void onBackPressed() {
      // Back works like the navigation icon; if the base call has already closed the dialog, the
      // isShowing guard in restoreSelection skips a second dismiss.
      super.onBackPressed();
      this.restoreSelection();
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      FilterDialogBinding7 viewBinding;
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.searchView.setQuery("", false);
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      viewBinding.searchView.clearFocus();
      viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         viewBinding = null;
      }

      ExtraUtils.Companion.hideKeyboard(this.activity, viewBinding.searchView);
      Integer checkedButtonId;
      // The checked id is read from the group instead of the checkedId parameter; a null group
      // gives null, which matches no tab and returns early.
      if (group != null) {
         checkedButtonId = group.getCheckedRadioButtonId();
      } else {
         checkedButtonId = null;
      }

      // Company falls to the else branch at the end; branch and status are handled here.
      if (checkedButtonId == null || checkedButtonId != R.id.rbCompany) {
         if (checkedButtonId != null && checkedButtonId == R.id.rbBranch) {
            // The branch list is reloaded every time its tab is picked, before it is attached.
            this.getDriverSelector().reload();
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               viewBinding = null;
            }

            viewBinding.recyclerView.setAdapter(this.getDriverSelector());
         } else {
            // Any other id leaves the current adapter in place.
            if (checkedButtonId == null || checkedButtonId != R.id.rbStatus) {
               return;
            }

            // Clears any earlier search filter so both status entries show again.
            this.statusAdapter.clearFilter();

            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               viewBinding = null;
            }

            viewBinding.recyclerView.setAdapter(this.statusAdapter);
         }
      } else {
         // Reloaded every time the company tab is picked, then attached as the shared list's
         // adapter.
         this.getVehicleSelector().reload();
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
         }

         viewBinding.recyclerView.setAdapter(this.getVehicleSelector());
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
         }

         // Posted so the scroll runs after the new adapter has been laid out.
         viewBinding.recyclerView.post(() -> {
             scrollToSelected(this);
         });
      }

   }


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FilterDialogBinding7 inflated = FilterDialogBinding7.inflate(LayoutInflater.from(this.activity));

      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      this.binding = inflated;
      this.setupViews();
   }

   public interface OnApplyListener {
      /**
       * Called once per successful apply with the company name, the branch selector's selected id
       * and the parsed status value.
       */
      void apply(String company, String branch, int status);
   }

   /**
    * Shows the empty-state view when a filter pass leaves no rows: count 0 makes it VISIBLE, and
    * any other count hides it with GONE.
    */
   private final class FilterCompleteListener implements Filter.FilterListener {
      @Override
      public void onFilterComplete(int count) {
        FilterDialogBinding7 viewBinding = CompanyBranchStatusFilterDialog.this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
      }
   }

    /**
     * Sends search text to the filter that belongs to the checked tab.
     */
    private final class SearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            FilterDialogBinding7 viewBinding = CompanyBranchStatusFilterDialog.this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            int checkedId = viewBinding.radioGroup.getCheckedRadioButtonId();
            Filter filter;
            // Any id other than branch or company, including -1 when no tab is checked, falls
            // through to the status adapter's filter.
            if (checkedId != R.id.rbBranch) {
                if (checkedId != R.id.rbCompany) {
                    filter = CompanyBranchStatusFilterDialog.this.statusAdapter.getFilter();
                } else {
                    filter = CompanyBranchStatusFilterDialog.this.getVehicleSelector().getFilter();
                }
            } else {
                filter = CompanyBranchStatusFilterDialog.this.getDriverSelector().getFilter();
            }
            filter.filter(query, new FilterCompleteListener());
            // Returning true marks the change as handled.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            FragmentActivity activity = CompanyBranchStatusFilterDialog.this.getActivity();
            FilterDialogBinding7 viewBinding = CompanyBranchStatusFilterDialog.this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }

            helpers.hideKeyboard(activity, viewBinding.searchView);
            return true;
        }
    }

    // Updates the radio button labels.
    private final class RefreshAction extends Lambda implements Function0 {
         /**
          * Lambda takes the function's arity, which is zero for Function0.
          */
         RefreshAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            refresh();
            return Unit.INSTANCE;
         }

         public final void refresh() {
            CompanyBranchStatusFilterDialog.this.updateLabels();
         }
      }

}
