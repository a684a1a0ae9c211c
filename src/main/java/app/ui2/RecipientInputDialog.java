/*
 * Lets the user build a list of mobile numbers or email addresses, depending on mobileMode, by
 * typing into the search view and pressing add; each entry is checked for emptiness, duplicates
 * and format before it goes into the StringListAdapter. The adapter holds the working list, while
 * selectedItems holds the last list confirmed through the apply menu item. Apply copies the
 * adapter items into selectedItems and passes them, with a short summary, to the
 * StringListCallback. Navigation and back restore the adapter from selectedItems, which drops
 * unconfirmed edits. Callers set the mode and callback before show(), which picks the hint and
 * keyboard from the mode.
 */
package app.ui2;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.StringListAdapter;
import app.vehicle.map.StringListCallback;
import app.binding.FilterDialogBinding2;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;

public final class RecipientInputDialog extends AppCompatDialog {
    /**
     * Working list shown in the recycler view; entries are added and removed here until they are
     * applied.
     */
    private StringListAdapter adapter;
    private final FilterDialogBinding2 binding;
    private Context context;
    /**
     * Receives the applied list and its summary; when it is null, apply still updates
     * selectedItems and closes the dialog.
     */
    private StringListCallback integration;
    /**
     * Read by onAddClicked for validation and by show() for the hint and keyboard, so it must be
     * set before show() for the input to match.
     */
    private boolean mobileMode;
    /**
     * Last applied list, used to roll the adapter back on cancel; it starts empty, so cancelling
     * before any apply empties the adapter.
     */
    private ArrayList<String> selectedItems;

    public RecipientInputDialog(final Context context, int theme) {
        super(context, theme);
        FilterDialogBinding2 inflatedBinding = FilterDialogBinding2.inflate(LayoutInflater.from(context));
        this.binding = inflatedBinding;
        // Back key and outside taps then cannot cancel the dialog by themselves, so it closes only
        // through the handlers below, each of which either restores or applies the list.
        setCancelable(false);
        setContentView(inflatedBinding.getRoot());
        this.context = context;
        this.selectedItems = new ArrayList<>();
        inflatedBinding.addButton.setOnClickListener(view -> onAddClicked(this, context, view));
        inflatedBinding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        inflatedBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflatedBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(this, item));
        this.adapter = new StringListAdapter();
        inflatedBinding.recyclerView.setAdapter(this.adapter);
        inflatedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StringListAdapter stringListAdapter = this.adapter;
        if (stringListAdapter != null) {
            // Row removal is routed through RemoveItemListener so the dialog can also scroll the
            // list after removing.
            stringListAdapter.setRemoveListener(new RemoveItemListener());
        }
    }

    private static final void onAddClicked(RecipientInputDialog dialog, Context context, View view) {
        Boolean alreadyAdded;
        String message;
        if (dialog.mobileMode) {
            String query = dialog.binding.searchView.getQuery().toString();
            // Whitespace-only text is not empty here, so it goes on to the duplicate and length
            // checks.
            if (TextUtils.isEmpty(query)) {
                message = context.getString(R.string.please_enter_mobile_number);
            } else {
                StringListAdapter stringListAdapter = dialog.adapter;
                if (stringListAdapter != null) {
                    alreadyAdded = stringListAdapter.containsItem(query);
                } else {
                    alreadyAdded = null;
                }
                // containsItem's result is boxed; requireNonNull throws a NullPointerException if
                // no adapter produced a result.
                Objects.requireNonNull(alreadyAdded);
                if (alreadyAdded.booleanValue()) {
                    message = context.getString(R.string.mobile_number_already_added);
                } else {
                    // true means the number has an accepted length and can be added
                    if (ExtraUtils.Companion.isInvalidPhoneNumber(query)) {
                        StringListAdapter listAdapter = dialog.adapter;
                        if (listAdapter != null) {
                            listAdapter.addItem(query);
                        }
                        // Clears without submitting so the field is ready for the next entry.
                        dialog.binding.searchView.setQuery("", false);
                        return;
                    } else {
                        // This branch shows its own toast and returns instead of falling through
                        // to the shared toast at the end.
                        message = context.getString(R.string.mobile_number_must_be_between_10_to_15);
                        ExtraUtils.Companion.showToast(context, message);
                        return;
                    }
                }
            }
        } else {
            String query = dialog.binding.searchView.getQuery().toString();
            // A case-insensitive comparison with "" matches only the empty string, so this is the
            // same emptiness test as in mobile mode.
            if (StringsKt.equals(query, "", true)) {
                message = context.getString(R.string.please_enter_email);
            } else {
                StringListAdapter stringListAdapter = dialog.adapter;
                if (stringListAdapter != null) {
                    alreadyAdded = stringListAdapter.containsItem(query);
                } else {
                    alreadyAdded = null;
                }
                Objects.requireNonNull(alreadyAdded);
                if (alreadyAdded.booleanValue()) {
                    message = context.getString(R.string.email_already_added);
                } else {
                    if (ExtraUtils.Companion.isValidEmail(query)) {
                        StringListAdapter listAdapter = dialog.adapter;
                        if (listAdapter != null) {
                            listAdapter.addItem(query);
                        }
                        dialog.binding.searchView.setQuery("", false);
                        return;
                    } else {
                        message = context.getString(R.string.enter_valid_email);
                    }
                }
            }
        }
        // Reached by every failed check except the phone-length case, which shows its toast above.
        ExtraUtils.Companion.showToast(context, message);
    }

    /**
     * Cancel path: the adapter is reset to selectedItems, so additions or removals since the last
     * apply are dropped before closing.
     */
    private static final void onNavigationClicked(RecipientInputDialog dialog, View view) {
        StringListAdapter stringListAdapter = dialog.adapter;
        if (stringListAdapter != null) {
            stringListAdapter.replaceAll(dialog.selectedItems);
        }
        dialog.dismiss();
    }

    /**
     * Returns false for every item, so the click is never reported as consumed. Only menu_apply
     * does anything, and only while the dialog is showing, so a click arriving after dismissal is
     * ignored.
     */
    private static final boolean onMenuItemClicked(RecipientInputDialog dialog, MenuItem item) {
        ArrayList<String> items;
        if (item.getItemId() == R.id.menu_apply && dialog.isShowing()) {
            // Drops focus before the list is read and the dialog closes.
            dialog.binding.searchView.clearFocus();
            ArrayList<String> callbackItems = null;
            if (dialog.adapter != null) {
                items = dialog.adapter.getItems();
            } else {
                items = null;
            }
            Objects.requireNonNull(items);
            // selectedItems is replaced with a copy of the adapter items. Later cancels restore
            // from this applied list.
            Iterator<String> iterator = new ArrayList<>(items).iterator();
            dialog.selectedItems.clear();
            while (iterator.hasNext()) {
                dialog.selectedItems.add(iterator.next());
            }
            StringListCallback stringListCallback = dialog.integration;
            if (stringListCallback != null && stringListCallback != null) {
                if (dialog.adapter != null) {
                    callbackItems = dialog.adapter.getItems();
                }
                Objects.requireNonNull(callbackItems);
                if (dialog.adapter != null) {
                    items = dialog.adapter.getItems();
                } else {
                    items = null;
                }
                Objects.requireNonNull(items);
                // The callback gets the adapter's list and its summary; for example, three entries
                // "x", "y", "z" give "x +2".
                stringListCallback.onStringListSelected(callbackItems, dialog.formatSummary(items));
            }
            // Clears the query before dismiss(), which clears it again and hides the keyboard.
            dialog.binding.searchView.setQuery("", true);
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Removal callback handed to the adapter as a Kotlin Function1; the adapter calls invoke with
     * the position of the row to remove.
     */
    final class RemoveItemListener extends Lambda<Unit> implements Function1<Integer, Unit> {
        RemoveItemListener() {
            super(1);
        }

        public final void onPositionSelected(int position) {
            StringListAdapter stringListAdapter = RecipientInputDialog.this.getAdapter();
            if (stringListAdapter != null) {
                stringListAdapter.removeItem(position);
            }
            // Scrolls to the position of the removed row so that part of the list stays in view.
            RecipientInputDialog.getBinding(RecipientInputDialog.this).recyclerView.smoothScrollToPosition(position);
        }

        @Override
        public Unit invoke(Integer position) {
            onPositionSelected(position.intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessor that RemoveItemListener uses to reach the private binding.
     */
    public static final FilterDialogBinding2 getBinding(RecipientInputDialog recipientInputDialog) {
        return recipientInputDialog.binding;
    }

    public final StringListAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller also change what a
     * later cancel restores.
     */
    public final ArrayList<String> getSelectedItems() {
        return this.selectedItems;
    }

    // More than two items are shown as the first one plus a count, otherwise they are joined with commas.
    public final String formatSummary(ArrayList<String> checkItemList) {
        // Example: ["a","b","c"] gives "a +2", since size 3 minus the one shown item leaves 2.
        if (checkItemList.size() > 2) {
            return checkItemList.get(0) + " +" + (checkItemList.size() - 1);
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = checkItemList.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // A comma goes only between items, with no space: ["a","b"] gives "a,b", a single item
            // gives itself, and an empty list gives "".
            if (sb.length() > 0) {
                next = ',' + next;
            }
            sb.append(next);
        }
        String summary = sb.toString();
        return summary;
    }

    public final void setIntegration(StringListCallback integration) {
        this.integration = integration;
    }

    public final void setMobileMode(boolean mobileMode) {
        this.mobileMode = mobileMode;
    }

    public final void updateToolbarTitle(String title) {
        this.binding.toolbarLayout.toolbar.setTitle(title);
    }

    @Override
    public void dismiss() {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        // addButton is passed as the view that hideKeyboard works from.
        ExtraUtils.Companion.hideKeyboard(this.context, this.binding.addButton);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Same rollback as the navigation button: unapplied edits are discarded before closing.
        StringListAdapter stringListAdapter = this.adapter;
        if (stringListAdapter != null) {
            stringListAdapter.replaceAll(this.selectedItems);
        }
        dismiss();
        super.onBackPressed();
    }

    @Override
    public void show() {
        // Hint and input type are reapplied on every show, so a mode change between openings takes
        // effect.
        super.show();
        if (this.mobileMode) {
            SearchView searchView = this.binding.searchView;
            Context context = this.context;
            Objects.requireNonNull(context);
            searchView.setQueryHint(context.getString(R.string.mobile_number));
            // A numeric keyboard for phone entry.
            this.binding.searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            SearchView searchView = this.binding.searchView;
            Context context = this.context;
            Objects.requireNonNull(context);
            searchView.setQueryHint(context.getString(R.string.email));
            this.binding.searchView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        // Each opening starts at the top of the list.
        this.binding.recyclerView.smoothScrollToPosition(0);
    }
}
