/*
 * Shows a non-cancelable toolbar dialog with a single-choice list of announcement priorities. The
 * constructor fills a RadioFilterAdapter from the priority string array and stores the adapter's
 * current value in selectedPriority, which then serves as the last applied choice. Apply copies
 * the adapter's choice into selectedPriority and, when the network is available, sends the
 * listener a priority key and dismisses. Back, the navigation arrow, show and radio-group changes
 * instead push selectedPriority back into the adapter, so unapplied picks are dropped. Search
 * filtering and the empty view act only while the rbStatus button is checked.
 */
package app.ui2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

import app.adapters.RadioFilterAdapter;

import app.binding.FilterSheetBinding;

import app.dialog2.FilterDialog;

import welratec.trakzee.extra.ExtraUtils;

/**
 * Filter dialog for picking a priority.
 * <p>
 * Checks connectivity before applying and hides the keyboard on apply and dismiss.
 */
public final class FilterBottomSheet extends FilterDialog
        implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener,
        TextWatcher {

    /**
     * Inflated once in the constructor; the listeners, dismiss and the search callbacks reach the
     * toolbar, search view, list and empty view through it.
     */
    private final FilterSheetBinding binding;
    private RadioFilterAdapter adapter;
    /**
     * Last applied priority text. Only the constructor and applySelection write it; refreshFilter
     * and saveSelection read it to reset the adapter.
     */
    private String selectedPriority = "";
    /**
     * While null, apply still updates selectedPriority, hides the keyboard and dismisses, but
     * reports nothing.
     */
    private PriorityListener priorityListener;

    public FilterBottomSheet(FragmentActivity context, int theme) {
        super(context, false, 0, 6, null);
        // The binding must exist before setContentView can install its root;
        // checkNotNullExpressionValue throws if inflation returned null.
        FilterSheetBinding inflated = FilterSheetBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        Intrinsics.checkNotNullParameter(context, "context");
        // With cancel turned off, outside touches and the default back handling do not close the
        // sheet, so apply, navigation and the back override close it.
        setCancelable(false);
        setContentView(inflated.getRoot());

        // RadioGroup change listener
        inflated.rgFilterType.setOnCheckedChangeListener(this);

        // Initialize adapter
        adapter = new RadioFilterAdapter();
        // A vertical linear layout for the priority rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        inflated.recyclerView.setLayoutManager(layoutManager);
        inflated.recyclerView.setAdapter(adapter);

        // Load priority types from resources
        String[] priorityTypes = context.getResources().getStringArray(R.array.announcement_priority_type);
        if (adapter != null) {
            // Items keep the resource array's order, and that order fixes the positions
            // applySelection maps to keys.
            adapter.replaceItems(new ArrayList<>(CollectionsKt.listOf(Arrays.copyOf(priorityTypes, priorityTypes.length))));
        }

        // Default selected priority
        RadioFilterAdapter radioFilterAdapter = adapter;
        String selected;
        if (radioFilterAdapter != null) {
            selected = radioFilterAdapter.getSelectedValue();
        } else {
            selected = null;
        }
        // Throws when the adapter reports no selected value, so construction relies on the adapter
        // holding a selection after replaceItems.
        Intrinsics.checkNotNull(selected);
        selectedPriority = selected;

        // Setup search field styling
        ((EditText) inflated.searchView.findViewById(R.id.search_src_text))
                .setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, context.getResources().getDisplayMetrics()), 0, 0, 0);

        // Setup search listener
        inflated.searchView.setOnQueryTextListener(new SheetSearchListener());
        // The search field is hidden, although its padding and query listener are still set up.
        inflated.searchView.setVisibility(View.GONE);

        // Toolbar actions
        inflated.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        inflated.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        final FilterBottomSheet sheet = this;
        // The sheet reference is captured so the static handlers can reach its adapter and state.
        inflated.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onApplyMenuItem(sheet, item));
        inflated.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(sheet, view));

        // UI visibility setup
        inflated.secondFilterOption.setVisibility(View.GONE);
        inflated.thirdFilterOption.setVisibility(View.GONE);
        // Branch, company and status are the geofence filter's options on the same layout.
        inflated.rbBranch.setVisibility(View.GONE);
        inflated.rbCompany.setVisibility(View.GONE);
        inflated.rbStatus.setVisibility(View.GONE);
        // The first option is the list of priorities the sheet picks from.
        inflated.firstFilterOption.setText(context.getString(R.string.priority));
        inflated.firstFilterOption.setChecked(true);
    }

    // --- Interface for callback ---
    public interface PriorityListener {
        /**
         * Receives one of "all", "high", "medium" or "low", never the displayed priority text.
         */
        void onPrioritySelected(String priority);
    }

    /** The screen that takes the applied priority (its report reloads). */
    public void setPriorityListener(PriorityListener priorityListener) {
        this.priorityListener = priorityListener;
    }

    // --- Handle toolbar menu apply ---
    private static final boolean onApplyMenuItem(FilterBottomSheet sheet, MenuItem item) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // Only the apply item acts, and the handler returns false for every item, so the click is
        // reported as not consumed.
        if (item.getItemId() == R.id.menu_apply) {
            sheet.applySelection();
        }
        return false;
    }

    // --- Handle toolbar navigation (back) ---
    private static final void onNavigationClick(FilterBottomSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The back arrow drops any unapplied pick: saveSelection resets the adapter to
        // selectedPriority and closes the sheet.
        sheet.saveSelection();
    }

    // --- Apply filter logic ---
    private final void applySelection() {
        RadioFilterAdapter radioFilterAdapter = adapter;
        Integer num;
        String checked;
        if (radioFilterAdapter != null) {
            checked = radioFilterAdapter.getSelectedValue();
        } else {
            checked = null;
        }
        Intrinsics.checkNotNull(checked);
        // selectedPriority is updated before the network check, so a choice made while offline
        // still becomes the value that back, show and group changes restore.
        selectedPriority = checked;

        // Validate connectivity
        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (networkChecker.isNetworkAvailable(context)) {
            if (priorityListener != null) {
                RadioFilterAdapter radioFilterAdapter2 = adapter;
                if (radioFilterAdapter2 != null) {
                    num = radioFilterAdapter2.getSelectedPosition();
                } else {
                    num = null;
                }
                // Mapping is by adapter position, not by the text shown. Position 0 sends "all", 1
                // "high", 2 "medium" and 3 "low". Any other position, or a null one, sends
                // nothing, but the sheet still closes.
                if (num != null && num.intValue() == 0) {
                    PriorityListener priorityListener2 = priorityListener;
                    if (priorityListener2 != null) {
                        priorityListener2.onPrioritySelected("all");
                    }
                } else if (num != null && num.intValue() == 1) {
                    PriorityListener priorityListener3 = priorityListener;
                    if (priorityListener3 != null) {
                        priorityListener3.onPrioritySelected("high");
                    }
                } else if (num != null && num.intValue() == 2) {
                    PriorityListener priorityListener4 = priorityListener;
                    if (priorityListener4 != null) {
                        priorityListener4.onPrioritySelected("medium");
                    }
                } else if (num != null && num.intValue() == 3) {
                    PriorityListener priorityListener5 = priorityListener;
                    if (priorityListener5 != null) {
                        priorityListener5.onPrioritySelected("low");
                    }
                }
            }

            // Hide keyboard & dismiss
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            // The keyboard is hidden before dismiss, while the search view is still attached.
            companion.hideKeyboard(getContext(), binding.searchView);

            if (isShowing()) {
                dismiss();
            }
        } else {
            // Offline, only a short toast appears: the sheet stays open and the listener is not
            // called.
            Toast.makeText(getContext(),  getContext().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();

        }
    }

    // --- Restore the last applied selection and close ---
    private final void saveSelection() {
        RadioFilterAdapter radioFilterAdapter = adapter;
        if (radioFilterAdapter != null) {
            // Undoes any pick made since the last apply or since construction.
            radioFilterAdapter.setSelectedValue(selectedPriority);
        }

        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        companion.hideKeyboard(getContext(), binding.searchView);

        if (isShowing()) {
            dismiss();
        }
    }

    // --- Re-apply the last applied selection ---
    private final void refreshFilter() {
        RadioFilterAdapter radioFilterAdapter = adapter;
        if (radioFilterAdapter != null) {
            // Unlike saveSelection, it neither hides the keyboard nor dismisses, so show and group
            // changes can call it.
            radioFilterAdapter.setSelectedValue(selectedPriority);
        }
    }

    // --- TextWatcher overrides ---
    public void afterTextChanged(Editable editable) {
        // The text-watcher hooks only check their arguments and change no state.
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    // --- Dismiss override ---
    public void dismiss() {
        // super.dismiss runs first. The query and focus are then cleared, so a reopened sheet
        // starts with no search text.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        companion.hideKeyboard(getContext(), binding.searchView);
    }

    // --- Hardware back button ---
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A non-cancelable dialog is not closed by super.onBackPressed, so saveSelection restores
        // the last applied priority and closes it.
        saveSelection(); // restore selection & dismiss
        dismiss();
    }

    // --- Checkable button change ---
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        // The id is read and discarded, so toggling a checkable button has no effect.
        compoundButton.getId();
    }

    // --- Status type changed ---
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");

        // Changing the filter type clears the search, hides the keyboard and hides the empty view
        // before the list is reset.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        companion.hideKeyboard(getContext(), binding.searchView);

        binding.emptyLayout.emptyView.setVisibility(View.INVISIBLE);

        // The adapter is re-attached only when rbStatus is checked; other choices keep the adapter
        // already on the list.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            binding.recyclerView.setAdapter(adapter);
        }

        // Re-selects the last applied priority and drops unapplied picks.
        refreshFilter();
    }

    // --- Search text change ---
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "query");
    }

    // --- Show override ---
    public void show() {
        super.show();
        // Runs after super.show, so the list opens on the last applied priority.
        refreshFilter();
    }

    // --- Search listener class ---
    private final class SheetSearchListener implements SearchView.OnQueryTextListener {
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            // Returning true marks the submit as handled; hiding the keyboard is its only effect.
            companion.hideKeyboard(getContext(), binding.searchView);
            return true;
        }

        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            // Filters only while rbStatus is checked. The completion listener then shows or hides
            // the empty view by result count.
            if (binding.rgFilterType.getCheckedRadioButtonId() == R.id.rbStatus) {
                BaseRecyclerAdapter baseRecyclerAdapter = adapter;
                if (baseRecyclerAdapter != null) {
                    Filter filter = baseRecyclerAdapter.getFilter();
                    if (filter != null) {
                        // Filtering runs asynchronously; the row count arrives later in
                        // FilterCompleteListener.
                        filter.filter(str, new FilterCompleteListener());
                    }
                }
            }
            return true;
        }
    }

    // --- Filter completed listener ---
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {}

        @Override
        public void onFilterComplete(int i) {
            View view = binding.emptyLayout.emptyView;
            // 8 is the value of View.GONE, so a non-empty result removes the empty view without
            // keeping its space.
            byte hiddenVisibility = 8;
            // Example: a query matching 0 rows shows the empty view, and one matching 3 rows hides
            // it.
            if (i == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(hiddenVisibility);
            }
        }
    }
}
