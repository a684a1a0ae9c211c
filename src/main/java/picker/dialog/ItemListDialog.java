/*
 * Shows a non-cancelable dialog with a toolbar, a search box and a list of DefaultItem entries.
 * The caller loads it with setItems, which marks and scrolls to a given id, and can register a
 * listener. Tapping a row reads the adapter's selection, stores it in selectedId, reports the id
 * and name to the listener, and then closes the dialog. The back arrow and the back key do not
 * take the adapter's current selection: they hand the last stored selectedId back to it and then
 * close. Every close runs through the overridden dismiss, which clears the search and hides the
 * keyboard.
 */
package picker.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.binding.ItemListBinding;
import app.items.SelectableItemAdapter;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DefaultItem;

/**
 * Searchable single-choice list dialog backed by a {@link SelectableItemAdapter}.
 */
public final class ItemListDialog extends AppCompatDialog {

    private final ItemListBinding binding;
    private SelectableItemAdapter adapter;
    /**
     * Last confirmed id: setItems sets it from the caller and confirmSelection sets it from the
     * adapter, and the cancel paths hand it back to the adapter.
     */
    private int selectedId;
    private final Hashtable<Integer, String> idToName = new Hashtable<>();
    private Function2<? super Integer, ? super String, Unit> selectionListener;

    public ItemListDialog(@NonNull Context context, int theme) {
        super(context, theme);
        binding = ItemListBinding.inflate(LayoutInflater.from(context));
        // Because the dialog is not cancelable, it closes only through the toolbar arrow, a row
        // tap or the overridden onBackPressed, which calls dismiss itself.
        setCancelable(false);
        setContentView(binding.getRoot());

        // Inside the anonymous click listener, "this" is the listener object, so the dialog is
        // captured here under another name.
        final ItemListDialog self = this;

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(v -> {
            // The adapter field is assigned further down. This is fine because the lambda runs
            // only on a click, after the constructor has finished.
            adapter.updateSelectedId(selectedId);
            dismiss();
        });

        adapter = new SelectableItemAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new SearchListener());
        adapter.setOnItemClickListener(new SelectableItemAdapter.OnItemClickListener() {
            @Override public void onItemClick(int id) {
                self.confirmSelection();
            }
        });
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing, and it
     * gets the adapter's selected name rather than a lookup in idToName.
     */
    private void confirmSelection() {
        selectedId = adapter.getSelectedId();
        adapter.updateSelectedId(selectedId);
        if (selectionListener != null) {
            selectionListener.invoke(selectedId, adapter.getSelectedName());
        }
        dismiss();
    }

    /**
     * selectedId is stored before the adapter is loaded, so a cancel right after loading hands
     * back this same id.
     */
    public void setItems(@NonNull ArrayList<DefaultItem> items, int selectedId) {
        this.selectedId = selectedId;
        adapter.setItemsWithSelection(items, selectedId);
        // The list scrolls to the first item whose id matches. For example, ids [3, 7, 9] with
        // selectedId 7 scroll to position 1. If no id matches, the list does not scroll.
        for (int i = 0, n = items.size(); i < n; i++) {
            if (items.get(i).getId() == selectedId) {
                binding.recyclerView.scrollToPosition(i);
                break;
            }
        }
        for (DefaultItem item : items) idToName.put(item.getId(), item.getName());
    }

    public void setSelectionListener(@Nullable Function2<? super Integer, ? super String, Unit> listener) {
        selectionListener = listener;
    }

    public void setTitle(@NonNull String title) {
        binding.layoutToolbar.toolbar.setTitle(title);
    }

    public ItemListBinding getBinding() { return binding; }

    @Override
    public void dismiss() {
        // Clearing without submitting leaves the search box empty the next time the dialog is
        // shown.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.recyclerView);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // After the framework's handling, the stored id is handed back to the adapter and the
        // dialog is closed explicitly.
        super.onBackPressed();
        adapter.updateSelectedId(selectedId);
        dismiss();
    }

    private final class SearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String newText) {
            // Filter errors while typing are printed rather than thrown, so a keystroke cannot
            // crash the dialog. The submit path below is not wrapped in this way.
            try { adapter.getFilter().filter(newText); } catch (Exception e) {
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
