/*
 * Builds a two-tab filter dialog whose status list is a TrackingStatusFilterAdapter, and keeps
 * selectedStatus as the last applied status value. The constructor inflates the layout, wires the
 * toolbar apply and navigation buttons, the radio tabs and the search box, then records the
 * adapter's initial value as that baseline. Apply checks the network, tells the listener, moves
 * the baseline and dismisses. Cancel, back and the base dialog's loaded callback all write the
 * baseline back into the adapter, so a pick that was never applied is dropped.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.adapters.TrackingStatusFilterAdapter;
import app.binding.StatusDialogBinding;
import app.dialog2.FilterDialog;
import network.NetworkChecker;
import app.filter2.DefaultItemFilterAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import welratec.trakzee.extra.ExtraUtils;

/**
 * Filter dialog with an object tab and a status tab. Apply reports the index of the chosen status.
 * Cancel restores the last applied status.
 */
public final class StatusFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener {
    /**
     * Inflated once in the constructor; every handler, including the inner listeners, reaches the
     * views through it.
     */
    private final StatusDialogBinding binding;
    private TrackingStatusFilterAdapter statusAdapter;
    /**
     * Starts as "" and is then overwritten with the adapter's initial value in the constructor;
     * afterwards only applyStatus writes it, and only when a listener exists.
     */
    private String selectedStatus;
    private final StatusListener listener;


    /**
     * Receives the adapter's selected index, not the value string that is kept in selectedStatus.
     */
    public interface StatusListener {
        void onStatusSelected(int index);
    }

    private final class StatusQueryListener implements SearchView.OnQueryTextListener {
        public StatusQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Only the status tab is filtered. On other tabs, typing has no effect on the list.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
                // The listener runs when filtering ends and uses the result count to show or hide
                // the progress bar.
                statusAdapter.getFilter().filter(query, new StatusFilterCompleteListener());
            }
            // Returning true marks the query as handled on both the status tab and the other tabs.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            ExtraUtils.Companion.hideKeyboard(getActivityContext(), binding.searchView);
            return true;
        }
    }

    private final class StatusFilterCompleteListener implements Filter.FilterListener {
        public StatusFilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // The progress bar stands in as the empty indicator: it is shown when the query leaves
            // zero status rows and hidden when at least one row matches.
            binding.progressLayout.progressBar.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public StatusFilterDialog2(FragmentActivity fragmentActivity, StatusListener statusListener) {
        // The arguments 6 and null follow the Kotlin default-argument convention: the bitmask
        // marks which optional parameters take their defaults.
        super(fragmentActivity, false, 0, 6, null);
        Intrinsics.checkNotNullParameter(fragmentActivity, "mContext");
        this.listener = statusListener;
        this.selectedStatus = "";
        // Inflated from the dialog's own context, so the views take the dialog's theme.
        StatusDialogBinding statusDialogBindingInflate = StatusDialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(statusDialogBindingInflate, "inflate(LayoutInflater.from(context))");
        this.binding = statusDialogBindingInflate;
        setContentView(statusDialogBindingInflate.getRoot());
        SearchView searchView = statusDialogBindingInflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);
        statusDialogBindingInflate.toolbarLayout.toolbar.setTitle(fragmentActivity.getString(R.string.filter));
        statusDialogBindingInflate.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        statusDialogBindingInflate.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        this.statusAdapter = new TrackingStatusFilterAdapter(fragmentActivity);
        // Search text is matched against each status's label as produced by getLabel.
        this.statusAdapter.addFilters(this.statusAdapter::getLabel);
        // Takes the adapter's initial selection as the baseline, so cancelling before any apply
        // restores that selection.
        this.selectedStatus = this.statusAdapter.getSelectedValue();
        this.binding.searchView.setOnQueryTextListener(new StatusQueryListener());
        // Checking the object tab here fires onCheckedChanged. Because that tab is not rbStatus,
        // no adapter is attached.
        this.binding.objectRadio.setChecked(true);
        // Each time the base dialog reports that loading finished, the adapter is reset to the
        // baseline, so a reload cannot leave an unapplied pick visible.
        setLoadedCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                resetStatusSelection();
                return Unit.INSTANCE;
            }
        });
    }

    private static boolean handleMenuItemClick(StatusFilterDialog2 dialog, MenuItem it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (it.getItemId() != R.id.menu_apply) {
            return false;
        }
        dialog.applyStatus();
        // Returns false even after applying, which leaves the click unconsumed.
        return false;
    }

    private static void handleNavigationClick(StatusFilterDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancelStatus();
    }

    private void applyStatus() {
        // Read before the network check, but it becomes the new baseline only once the device is
        // online and a listener exists.
        String selectedValue = this.statusAdapter.getSelectedValue();
        NetworkChecker networkChecker = NetworkChecker.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (networkChecker.isOnline(context)) {
            // With a null listener, nothing is applied and the dialog stays open. The baseline
            // status changes only when the listener is notified.
            if (this.listener != null) {
                this.selectedStatus = selectedValue;
                this.listener.onStatusSelected(this.statusAdapter.getSelectedIndex());
                ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
            }
            return;
        }
        // Offline, the baseline stays as it was and the dialog stays open, so apply can be
        // retried.
        Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs for both the navigation button and back; the isShowing check keeps dismiss from running
     * on a dialog that is already closed.
     */
    private void cancelStatus() {
        // Discards any unapplied pick by restoring the last applied status value.
        this.statusAdapter.setSelectedValue(this.selectedStatus);
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The same restore as the first step of cancelStatus, but without hiding the keyboard or
     * dismissing.
     */
    private void resetStatusSelection() {
        this.statusAdapter.setSelectedValue(this.selectedStatus);
    }

    @Override
    public void onChanged() {
        StatusDialogBinding statusDialogBinding = this.binding;
        // Called when the object selection changes; with three devices selected the tab reads the
        // object label followed by " ( 3 )".
        statusDialogBinding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query on every dismiss means the next show starts with the unfiltered
        // status list.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final StatusDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the same rollback as the navigation button.
        super.onBackPressed();
        cancelStatus();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Switching tabs drops the query, because the search only filters the status list and old
        // text would not match the new tab.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Resets the empty indicator left over from a filter on the previous tab.
        this.binding.progressLayout.progressBar.setVisibility(View.INVISIBLE);
        this.binding.searchView.setVisibility(View.VISIBLE);
        this.binding.queryContainer.setVisibility(View.VISIBLE);
        // The status list is short, so on the status tab the search box and its container are
        // hidden. Every other tab shows them again.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            // The status adapter is attached only here; selecting the object tab leaves the
            // recycler's current adapter in place.
            this.binding.recyclerView.setAdapter(this.statusAdapter);
            this.binding.searchView.setVisibility(View.GONE);
            this.binding.queryContainer.setVisibility(View.GONE);
        }
    }
}
