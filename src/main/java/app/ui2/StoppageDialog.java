/*
 * Shows a non-cancelable dialog of stoppage thresholds from a string array, with one item marked
 * by index. A pick makes the adapter call onStoppageSelected, which records the index, passes it
 * to the StoppageListener and closes the dialog. Back reports the recorded index again before
 * closing; the navigation arrow closes without reporting.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.adapters.StoppageAdapter;

import app.binding.StoppageDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StoppageDialog extends AppCompatDialog implements StoppageAdapter.StoppageSelectionListener {

    private final StoppageDialogBinding binding;
    private StoppageListener listener;
    /**
     * Index into the stoppage array. It starts from the constructor argument and changes on a pick
     * or in setSelectedStoppage.
     */
    private int selectedStoppage;
    private StoppageAdapter adapter;

    public interface StoppageListener {
        void onStoppageSelected(int selectedStoppage);
    }

    public StoppageDialog(Context context, int themeResId, int selectedStoppage) {
        super(context, themeResId);
        this.selectedStoppage = selectedStoppage;
        StoppageDialogBinding inflated = StoppageDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(inflated.getRoot());
        setCancelable(false);
        inflated.toolbarLayout.toolbar.setTitle(context.getString(R.string.stoppage) + " >=");
        inflated.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        String[] stringArray = context.getResources().getStringArray(R.array.stoppage);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStringArray(R.array.stoppage)");
        this.adapter = new StoppageAdapter(context, stringArray, this);
        // Marked before the adapter is attached, so the first layout already shows the selection.
        this.adapter.setSelectedItem(selectedStoppage);
        inflated.recyclerView.setAdapter(this.adapter);
        final StoppageDialog dialog = this;
        inflated.toolbarLayout.toolbar.setNavigationOnClickListener(view -> {
            handleNavigationClick(dialog, view);
        });
    }

    public final void setListener(StoppageListener stoppageListener) {
        Intrinsics.checkNotNullParameter(stoppageListener, "stoppageIntegration");
        this.listener = stoppageListener;
    }

    @Override
    public void onStoppageSelected(int i) {
        this.selectedStoppage = i;
        StoppageListener stoppageListener = this.listener;
        // A pick closes the dialog even when no listener is set.
        if (stoppageListener != null && stoppageListener != null) {
            stoppageListener.onStoppageSelected(i);
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed does not close a non-cancelable dialog. The listener gets the
        // recorded index, which is unchanged unless a pick or setSelectedStoppage changed it, and
        // the dialog is closed here.
        super.onBackPressed();
        StoppageListener stoppageListener = this.listener;
        if (stoppageListener != null && stoppageListener != null) {
            stoppageListener.onStoppageSelected(this.selectedStoppage);
        }
        dismiss();
    }

    public final void setSelectedStoppage(int i) {
        this.selectedStoppage = i;
        this.adapter.setSelectedItem(i);
        // Every row is redrawn, so the previous mark is cleared as well.
        this.adapter.notifyDataSetChanged();
    }

    private static final void handleNavigationClick(StoppageDialog stoppageDialog, View view) {
        Intrinsics.checkNotNullParameter(stoppageDialog, "this$0");
        // Closes without calling the listener.
        stoppageDialog.dismiss();
    }
}
