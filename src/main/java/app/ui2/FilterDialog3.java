/*
 * Shows a non-cancelable dialog with a searchable multi-select list of SpinnerItems and keeps the
 * applied choice as an id string in selectedIds. Callers load items and starting ids with setItems
 * or setSelectedIds, set a title and a StringPairCallback, then show it. Apply can cap how many
 * items are checked. It then stores the adapter's id string, re-checks the adapter from it and
 * sends the ids plus a display label to the callback. Back and the navigation arrow instead
 * restore the adapter from selectedIds, dropping unapplied checks. Search text filters the list by
 * each item's spinner text.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.SpinnerMultiSelectAdapter;

import app.binding.FilterDialogBinding4;

import app.vehicle.map.StringPairCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.SpinnerItem;

public final class FilterDialog3 extends AppCompatDialog {

    private final FilterDialogBinding4 binding;
    private SpinnerMultiSelectAdapter adapter;
    /**
     * While null, apply still stores the ids and dismisses, but reports nothing.
     */
    private StringPairCallback integration;
    /**
     * Last applied or caller-set ids, restored into the adapter on back and navigation. Apply
     * writes null here only when the adapter is null, so the restore paths check for null first.
     */
    private String selectedIds = "";
    /**
     * Used for the keyboard helper in dismiss and for the limit toast.
     */
    private Context dialogContext;

    public FilterDialog3(Context context, int themeResId, boolean showAllOption, int limit) {
        super(context, themeResId);
        FilterDialogBinding4 inflated = FilterDialogBinding4.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        Intrinsics.checkNotNullParameter(context, "context");
        setCancelable(false);
        setContentView(inflated.getRoot());
        this.dialogContext = context;
        final FilterDialog3 dialog = this;
        inflated.toolbarLayout.toolbar.setNavigationOnClickListener(view -> {
            handleNavigationClick(dialog, view);
        });
        inflated.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // limit, context and showAllOption are captured here and cannot change after construction.
        inflated.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleApply(dialog, limit, context, showAllOption, item));
        this.adapter = new SpinnerMultiSelectAdapter(context);
        inflated.recyclerView.setAdapter(this.adapter);
        inflated.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        inflated.searchView.setOnQueryTextListener(new DialogSearchListener());
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        if (baseRecyclerAdapter != null) {
            // Search filtering compares the query against the text this extractor returns for each
            // item.
            baseRecyclerAdapter.addFilters(new BaseRecyclerAdapter.TextExtractor<SpinnerItem>() {
                @Override
                public String apply(SpinnerItem item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    return item.getSpinnerText();
                }
            });
        }
    }

    public void dismiss() {
        // Clearing the query and focus before super.dismiss leaves the next show unfiltered. The
        // keyboard is hidden through the list view.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        companion.hideKeyboard(this.dialogContext, this.binding.recyclerView);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed does not close a non-cancelable dialog. The adapter is reset to the
        // last applied ids, dropping checks made since, and the dialog is closed here.
        super.onBackPressed();
        String str = this.selectedIds;
        if (str != null) {
            SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = this.adapter;
            if (spinnerMultiSelectAdapter != null) {
                spinnerMultiSelectAdapter.setCheckedIds(str);
            }
        }
        dismiss();
    }

    public final SpinnerMultiSelectAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns "All" when id "0" is checked; the comma-joined texts when two or fewer ids are
     * checked; otherwise the first text, "  +" and the remaining count. Example: texts Alpha,
     * Beta, Gamma give "Alpha  +2", and Alpha, Beta give "Alpha,Beta". It throws if the adapter or
     * its lists are null.
     */
    public final String getSelectionLabel() {
        StringBuilder sb;
        ArrayList<String> checkedIds = this.adapter.getCheckedIds();
        Intrinsics.checkNotNull(checkedIds);
        if (checkedIds.contains("0")) {
            return "All";
        }
        if (checkedIds.size() <= 2) {
            sb = new StringBuilder();
            ArrayList<String> checkedTexts = this.adapter.getCheckedTexts();
            Intrinsics.checkNotNull(checkedTexts);
            for (String str : checkedTexts) {
                // A comma is added before every item after the first, so no separator is left at
                // the end.
                if (sb.length() > 0) {
                    str = "," + str;
                }
                sb.append(str);
            }
        } else {
            String valueOf = String.valueOf(this.adapter.getCheckedTexts().size() - 1);
            sb = new StringBuilder();
            ArrayList<String> checkedTexts2 = this.adapter.getCheckedTexts();
            Intrinsics.checkNotNull(checkedTexts2);
            sb.append(checkedTexts2.get(0));
            sb.append("  +");
            sb.append(valueOf);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "{\n                    va…tring()\n                }");
        return sb2;
    }

    /**
     * Joins the checked ids with commas and leaves out "0". Example: "0", "4", "9" give "4,9". A
     * null adapter or a null id list gives an empty string.
     */
    public final String joinSelectedIds() {
        StringBuilder sb = new StringBuilder();
        SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = this.adapter;
        ArrayList<String> checkedIds = spinnerMultiSelectAdapter != null ? spinnerMultiSelectAdapter.getCheckedIds() : null;
        if (checkedIds != null) {
            for (String str : checkedIds) {
                if (!Intrinsics.areEqual(str, "0")) {
                    if (sb.length() > 0) {
                        str = "," + str;
                    }
                    sb.append(str);
                }
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "savedItems.toString()");
        return sb2;
    }

    public final void setItems(ArrayList<SpinnerItem> arrayList, String str) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        Intrinsics.checkNotNullParameter(str, "checkId");
        // Stored first, so back and navigation restore exactly these ids.
        this.selectedIds = str;
        SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = this.adapter;
        if (spinnerMultiSelectAdapter != null) {
            spinnerMultiSelectAdapter.setItems(arrayList, str);
        }
    }

    public final void setSelectedIds(String str) {
        Intrinsics.checkNotNullParameter(str, "checkId");
        this.selectedIds = str;
        SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = this.adapter;
        if (spinnerMultiSelectAdapter != null) {
            // Uses the same adapter call as apply, while back and navigation restore through
            // setCheckedIds.
            spinnerMultiSelectAdapter.setCheckedIdsWithAll(str);
        }
    }

    public final void hideSearch() {
        this.binding.searchView.setVisibility(View.GONE);
    }

    public final String formatSelection(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.size() > 2) {
            // Example: [A, B, C, D] gives "A  +3". Lists of two or fewer are comma-joined: [A, B]
            // gives "A,B" and an empty list gives "".
            return list.get(0) + "  +" + (list.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (sb.length() > 0) {
                str = "," + str;
            }
            sb.append(str);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "{\n            val savedI…tems.toString()\n        }");
        return sb2;
    }

    public final void setIntegration(StringPairCallback stringPairCallback) {
        Intrinsics.checkNotNullParameter(stringPairCallback, "integration");
        this.integration = stringPairCallback;
    }

    public final void setToolbarTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.binding.toolbarLayout.toolbar.setTitle(str);
    }

    public FilterDialog3(Context context, int themeResId, boolean showAllOption, int limit, int defStyleAttr, DefaultConstructorMarker defaultConstructorMarker) {
        // A set 4 bit in defStyleAttr replaces showAllOption with false. A set 8 bit replaces
        // limit with 0, which turns the count check off.
        this(context, themeResId, (defStyleAttr & 4) != 0 ? false : showAllOption, (defStyleAttr & 8) != 0 ? 0 : limit);
    }

    private static final void handleNavigationClick(FilterDialog3 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String str = dialog.selectedIds;
        if (str != null) {
            SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = dialog.adapter;
            if (spinnerMultiSelectAdapter != null) {
                // Drops checks made since the last apply or set call before closing.
                spinnerMultiSelectAdapter.setCheckedIds(str);
            }
        }
        dialog.dismiss();
    }

    private static final boolean handleApply(FilterDialog3 dialog, int limit, Context context, boolean showAllOption, MenuItem menuItem) {
        String str;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Acts only for the apply item and only while the dialog is showing; the handler returns
        // false in every case.
        if (menuItem.getItemId() == R.id.menu_apply && dialog.isShowing()) {
            // A nonzero limit turns on the count check. The comparison and the toast both use
            // limit. On failure the dialog stays open and nothing is
            // committed.
            if (limit != 0) {
                SpinnerMultiSelectAdapter spinnerMultiSelectAdapter = dialog.adapter;
                Integer checkedCount = spinnerMultiSelectAdapter != null ? spinnerMultiSelectAdapter.getCheckedCount() : null;
                // Throws if the adapter is null.
                Intrinsics.checkNotNull(checkedCount);
                // Example: with limit 3, four checked items show the toast, and three pass.
                if (checkedCount.intValue() > limit) {
                    Context dialogContext = dialog.dialogContext;
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String string = context.getString(R.string.geofence_area_selection_validation);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rea_selection_validation)");
                    // The validation text is formatted with limit as its only argument.
                    str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(limit)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    Toast.makeText(dialogContext, str, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            SpinnerMultiSelectAdapter spinnerMultiSelectAdapter2 = dialog.adapter;
            if (spinnerMultiSelectAdapter2 != null) {
                // The adapter builds the id string, and showAllOption is passed straight to it.
                str = spinnerMultiSelectAdapter2.getCheckedIdsString(showAllOption);
            } else {
                str = null;
            }
            dialog.selectedIds = str;
            SpinnerMultiSelectAdapter spinnerMultiSelectAdapter3 = dialog.adapter;
            if (spinnerMultiSelectAdapter3 != null) {
                // Re-checks the adapter from the string just stored, so the list state and
                // selectedIds agree.
                spinnerMultiSelectAdapter3.setCheckedIdsWithAll(str);
            }
            StringPairCallback stringPairCallback = dialog.integration;
            if (stringPairCallback != null && stringPairCallback != null) {
                String appliedIds = dialog.selectedIds;
                Intrinsics.checkNotNull(appliedIds);
                // The label is built after that re-check, from the adapter's checked ids and
                // texts.
                stringPairCallback.onStringPairResult(appliedIds, dialog.getSelectionLabel());
            }
            dialog.dismiss();
        }
        return false;
    }

    private final class DialogSearchListener implements SearchView.OnQueryTextListener {
        /**
         * On submit the full query is filtered and focus is dropped; returning true marks the
         * event handled.
         */
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            BaseRecyclerAdapter adapter = FilterDialog3.this.getAdapter();
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                if (filter != null) {
                    filter.filter(str);
                }
            }
            FilterDialog3.this.binding.searchView.clearFocus();
            return true;
        }

        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "newText");
            // Every text change re-filters. Any exception from the filter is printed, and the
            // listener still returns true.
            try {
                BaseRecyclerAdapter adapter = FilterDialog3.this.getAdapter();
                if (adapter != null) {
                    Filter filter = adapter.getFilter();
                    if (filter != null) {
                        filter.filter(str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
