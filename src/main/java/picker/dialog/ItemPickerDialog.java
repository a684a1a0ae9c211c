/*
 * Shows a non-cancelable searchable list of DefaultItem entries using an ItemAdapter that filters
 * on item names. When showAddMenu is set, it adds a toolbar action that opens a second dialog
 * where the user types a name for a new item. A valid name replaces any earlier added item (the
 * one with id itemId), reloads the adapter and notifies the listener. Tapping a row confirms the
 * adapter's selection and closes the dialog. The back arrow and the back key hand the stored
 * selectedId back to the adapter. getSelectedId and getSelectedName answer from the idToName table
 * that setItems fills.
 */
package picker.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.binding.AddItemBinding;
import app.binding.ItemListBinding;
import app.items.ItemAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;

/**
 * Searchable single-choice list dialog. Optionally shows a toolbar action
 * that lets the user add a new item by name.
 */
public final class ItemPickerDialog extends AppCompatDialog {

    private final ItemListBinding binding;
    private ItemAdapter adapter;
    private int selectedId;

    /**
     * title, hint and validationMessage feed only the add-item dialog. The toolbar title is set
     * separately through setTitle.
     */
    private final String title;
    private final String hint;
    private final String validationMessage;
    /**
     * Id given to every item created through the add dialog. It is also used to find and drop the
     * previous added item.
     */
    private final int itemId;
    private final Hashtable<Integer, String> idToName = new Hashtable<>();

    private Function2<? super Integer, ? super String, Unit> selectionListener;

    /**
     * Holds the add dialog currently showing so that its own buttons can dismiss it. Each call to
     * showAddDialog replaces it.
     */
    @Nullable
    private AlertDialog addDialog;

    /** Kotlin's default-arguments form: each set bit of mask, from 4 (showAddMenu) to 64 (messageValidation), takes that argument's default. */
    public ItemPickerDialog(Context context, int theme, boolean showAddMenu, int itemId, String title, String hint,
                            String messageValidation, int mask, DefaultConstructorMarker marker) {
        // For showAddMenu, the default is false, so the AND forces false whenever bit 4 is set.
        this(context, theme, (mask & 4) == 0 && showAddMenu, (mask & 8) != 0 ? 0 : itemId, (mask & 16) != 0 ? "" : title,
                (mask & 32) != 0 ? "" : hint, (mask & 64) != 0 ? "" : messageValidation);
    }

    public ItemPickerDialog(Context context, int theme) {
        // 124 is 4+8+16+32+64, so every optional argument takes its default: no add menu, itemId
        // 0, and the three nulls become "".
        this(context, theme, false, 0, null, null, null, 124, null);
    }

    public ItemPickerDialog(@NonNull Context context, int theme,
                            boolean showAddMenu,
                            int itemId,
                            @NonNull String title,
                            @NonNull String hint,
                            @NonNull String messageValidation) {
        super(context, theme);
        this.itemId = itemId;
        this.title = title;
        this.hint = hint;
        this.validationMessage = messageValidation;

        binding = ItemListBinding.inflate(LayoutInflater.from(context));
        // Because the dialog is not cancelable, the back key closes it only through the overridden
        // onBackPressed.
        setCancelable(false);
        setContentView(binding.getRoot());

        final ItemPickerDialog self = this;

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(v -> {
            // The adapter is assigned below. The lambda runs only on a click, after construction.
            adapter.setSelectedId(selectedId);
            dismiss();
        });

        adapter = new ItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.searchView.setOnQueryTextListener(new SearchListener());

        // NameMapper supplies each item's name to the adapter's filters, so search matches on
        // names.
        adapter.addFilters(new NameMapper());
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override public void onItemClick(int pos) {
                self.confirmSelection();
            }
        });

        // Without this menu, showAddDialog can never be reached.
        if (showAddMenu) {
            binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_add);
            binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_add) {
                    self.showAddDialog();
                }
                return false;
            });
        }
    }

    private void confirmSelection() {
        selectedId = adapter.getSelectedId();
        adapter.setSelectedId(selectedId);
        if (selectionListener != null) {
            selectionListener.invoke(selectedId, adapter.getSelectedName());
        }
        dismiss();
    }

    /**
     * Each call builds a fresh view with an empty name field and a new dialog, reusing the title
     * and hint given to the constructor.
     */
    private void showAddDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), R.style.MyDialogStyle);
        AddItemBinding dialogView = AddItemBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(dialogView.getRoot());
        builder.setTitle(title);
        builder.setCancelable(false);
        dialogView.editName.setText("");
        dialogView.inputName.setHint(hint);
        dialogView.btnAdd.setOnClickListener(v -> {
            // A copy of the list is edited and passed back to the adapter; removing any earlier
            // entry with itemId keeps at most one user-added item, so a second add replaces the
            // first.
            ArrayList<DefaultItem> existing = new ArrayList<>(adapter.getItemsList());
            // Drop any item previously added through this dialog
            for (Iterator<DefaultItem> it = existing.iterator(); it.hasNext(); ) {
                if (it.next().getId() == itemId) {
                    it.remove();
                }
            }
            // An empty name is the only case that shows the toast and keeps the add dialog open.
            boolean valid = !String.valueOf(dialogView.editName.getText()).isEmpty();
            if (valid) {
                // The name must exactly and case-sensitively differ from every name left after the
                // earlier added item was dropped. For example, with items A, B and a previous
                // added item X, typing "X" again is accepted, because X was removed from the copy
                // first.
                for (DefaultItem mapEntry : existing) {
                    if (Intrinsics.areEqual(mapEntry.getName(),
                            String.valueOf(dialogView.editName.getText()))) {
                        valid = false;
                        break;
                    }
                }
                // A duplicate name skips the update but still hides the keyboard and closes the
                // add dialog. Because only the copy was edited, the adapter keeps its old list.
                if (valid) {
                    // Following Kotlin's default-argument convention, 252 sets bits 4 through 128,
                    // so every argument after the id and the name takes DefaultItem's default.
                    DefaultItem newItem = new DefaultItem(itemId,
                            String.valueOf(dialogView.editName.getText()), false,
                            null, false, null, 0, null, 252, null);
                    existing.add(newItem);
                    // The adapter gets the edited copy with the new item selected. The main picker
                    // stays open.
                    adapter.setItems(existing, itemId);
                    if (selectionListener != null) {
                        selectionListener.invoke(newItem.getId(), newItem.getName());
                    }
                    // Updating selectedId means a later back press hands the new item's id to the
                    // adapter.
                    selectedId = newItem.getId();
                }
                ExtraUtils.Companion.hideKeyboard(getContext(), dialogView.getRoot());
                if (addDialog != null) addDialog.dismiss();
            } else {
                Toast.makeText(getContext(), validationMessage, Toast.LENGTH_SHORT).show();
            }
        });
        dialogView.btnCancel.setOnClickListener(v -> {
            ExtraUtils.Companion.hideKeyboard(getContext(), dialogView.getRoot());
            if (addDialog != null) addDialog.dismiss();
        });
        addDialog = builder.create();
        if (addDialog != null) addDialog.show();
    }

    /**
     * Entries from earlier calls stay in idToName, because the table is only added to here.
     */
    public void setItems(@NonNull ArrayList<DefaultItem> items, int selectedId) {
        this.selectedId = selectedId;
        adapter.setItems(items, selectedId);
        for (int i = 0, n = items.size(); i < n; i++) {
            if (items.get(i).getId() == selectedId) {
                binding.recyclerView.scrollToPosition(i);
                break;
            }
        }
        for (DefaultItem item : items) {
            idToName.put(item.getId(), item.getName());
        }
    }

    public ItemAdapter getAdapter() { return adapter; }
    public ItemListBinding getBinding() { return binding; }

    @NonNull
    public String getSelectedId() {
        // For example, selectedId 7 with 7 in idToName returns "7". An id that setItems never
        // loaded returns "".
        if (idToName.size() > 0 && idToName.containsKey(selectedId)) {
            return String.valueOf(selectedId);
        }
        return "";
    }

    @NonNull
    public String getSelectedName() {
        if (idToName.size() > 0 && idToName.containsKey(selectedId)) {
            return String.valueOf(idToName.get(selectedId));
        }
        return "";
    }

    /**
     * GONE removes the search box from the layout, so the list takes its space.
     */
    public void hideSearch() {
        binding.searchView.setVisibility(View.GONE);
    }

    public void setSelectionListener(@Nullable Function2<? super Integer, ? super String, Unit> listener) {
        selectionListener = listener;
    }

    public void setTitle(@NonNull String title) {
        binding.layoutToolbar.toolbar.setTitle(title);
    }

    @Override
    public void dismiss() {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.recyclerView);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the framework's handling, the stored id is restored on the adapter and the dialog
        // is closed explicitly.
        adapter.setSelectedId(selectedId);
        dismiss();
    }

    private final class SearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String newText) {
            try {
                // Filter errors while typing are printed rather than thrown. Submit calls the
                // filter without this guard.
                adapter.getFilter().filter(newText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            adapter.getFilter().filter(query);
            binding.searchView.clearFocus();
            return true;
        }
    }
}
