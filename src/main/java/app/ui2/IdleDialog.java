/*
 * Shows the minute steps of R.array.stoppage as a list titled with the idle label and ">=", with
 * the given index marked. Picking a row stores its index, reports it to the IdleListener and
 * closes the dialog. Back reports the index held at that moment and closes it, while the toolbar's
 * navigation closes it without reporting. setSelectedIdle moves the mark once the list is shown.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.adapters.StoppageAdapter;
import app.binding.StoppageDialogBinding;

/**
 * Picker for the minimum idle duration. The options are the same minute steps as the stoppage
 * picker (R.array.stoppage); the chosen index is reported to the listener.
 */
public final class IdleDialog extends AppCompatDialog implements StoppageAdapter.StoppageSelectionListener {

    private final StoppageDialogBinding binding;
    private final StoppageAdapter adapter;
    private IdleListener listener;
    /**
     * Index reported when back is pressed; updated by setSelectedIdle and by each picked row.
     */
    private int selectedIdle;

    public interface IdleListener {
        void onIdleChanged(int value);
    }

    public IdleDialog(Context context, int themeResId, int selectedIdle) {
        super(context, themeResId);
        this.selectedIdle = selectedIdle;
        this.binding = StoppageDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Touches outside do not close the dialog, so only a row, back or the navigation icon ends
        // it.
        setCancelable(false);
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.idle) + " >=");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new StoppageAdapter(context, context.getResources().getStringArray(R.array.stoppage), this);
        adapter.setSelectedItem(selectedIdle);
        binding.recyclerView.setAdapter(adapter);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> dismiss());
    }

    public void setListener(IdleListener listener) {
        this.listener = listener;
    }

    public void setSelectedIdle(int index) {
        this.selectedIdle = index;
        adapter.setSelectedItem(index);
        // Unlike in the constructor, the list is already attached here, so its rows are rebound to
        // show the new mark.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStoppageSelected(int position) {
        this.selectedIdle = position;
        if (listener != null) listener.onIdleChanged(position);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) listener.onIdleChanged(selectedIdle);
        dismiss();
    }
}
