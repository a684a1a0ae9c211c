/*
 * Non-cancellable dialog that lists the speeds from R.array.speed in a RecyclerView, above two
 * tabs choosing between a ">=" and a "<=" comparison. Picking a row stores its index and, if a
 * listener is set, reports the comparison and speed text at once and dismisses. The confirm button
 * and the back key report the last stored index, if there is one, and always dismiss. Callers
 * usually set the listener, preselect with setSelectedIndex and choose a tab with selectTab before
 * showing.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SpeedAdapter;
import app.binding.SpeedDialogBinding;

import com.gentrax.gentrax.R;
import com.google.android.material.tabs.TabLayout;

public final class SpeedFilterDialog extends AppCompatDialog implements SpeedAdapter.SpeedItemListener {
    private final SpeedDialogBinding binding;
    /**
     * Tracks the selected tab: true for ">=" (tab 0) and false for "<=" (tab 1).
     */
    private boolean isGreaterOrEqual = true;
    /**
     * Index into R.array.speed; -1 means nothing is selected yet, which makes confirm and back
     * dismiss without reporting.
     */
    private int selectedIndex = -1;
    private SpeedSelectListener listener;
    private SpeedAdapter adapter;

    public interface SpeedSelectListener {
        void onSpeedSelected(boolean isGreaterOrEqual, String selectedSpeed);
    }


    public SpeedFilterDialog(Context context, int themeResId, String speedUnit) {
        super(context,  themeResId);
        SpeedDialogBinding inflate = SpeedDialogBinding.inflate(LayoutInflater.from(context));
        binding = inflate;
        setContentView(binding.getRoot());
        // Touches outside the dialog do not close it; the back key is handled by the onBackPressed
        // override below.
        this.setCancelable(false);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        String[] stringArray = context.getResources().getStringArray(R.array.speed);
        adapter = new SpeedAdapter(context, stringArray, speedUnit, this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.confirmButton.setOnClickListener(view -> confirmSelection(this, view));

        TabLayout tabLayout = this.binding.tabLayout;

        tabLayout.addTab(tabLayout.newTab().setText(context.getString(R.string.speed) + " >="));
        TabLayout tabLayout2 = this.binding.tabLayout;
        tabLayout2.addTab(tabLayout2.newTab().setText(context.getString(R.string.speed) + " <="));

        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sets ">=", position 1 sets "<="; any other position leaves the flag
                // unchanged.
                int currentIndex = binding.tabLayout.getSelectedTabPosition();
                boolean greaterOrEqual = true;
                if (currentIndex != 0) {
                    if (currentIndex != 1) {
                        return;
                    }
                    greaterOrEqual = false;
                }
                isGreaterOrEqual = greaterOrEqual;
            }
        });
    }

    public final void selectTab(int position) {
        // The mapping is inverted: position 0 selects tab 1 and sets the flag to false, while any
        // other position selects tab 0 and sets it to true. For example, selectTab(1) selects
        // ">=".
        int newPosition = position == 0 ? 1 : 0;
        this.isGreaterOrEqual = position != 0;
        TabLayout.Tab tab = this.binding.tabLayout.getTabAt(newPosition);
        if (tab != null) {
            tab.select();
        }
    }

    public final void setListener(SpeedSelectListener checkIntegration) {
        this.listener = checkIntegration;
    }

    public final void setSelectedIndex(int index) {
        // Passes the index to the adapter as well, so the row appears selected and confirm or back
        // can report it without a tap.
        this.selectedIndex = index;
        SpeedAdapter speedAdapter = this.adapter;
        if (speedAdapter != null) speedAdapter.setSelectedPosition(index);
    }

    private static void confirmSelection(SpeedFilterDialog status, View view) {
        // Looks the speed text up again from resources using the stored index, which must stay
        // within R.array.speed.
        if (status.listener != null && status.selectedIndex >= 0) {
            SpeedSelectListener SpeedSelectListener = status.listener;
            if (SpeedSelectListener != null) {
                SpeedSelectListener.onSpeedSelected(status.isGreaterOrEqual, status.getContext().getResources().getStringArray(R.array.speed)[status.selectedIndex]);
            }
        }
        status.dismiss();
    }

    @Override
    public void onSpeedSelected(int position) {
        // The index is stored even without a listener; in that case the dialog stays open until
        // confirm or back.
        this.selectedIndex = position;
        SpeedSelectListener SpeedSelectListener = this.listener;
        if (SpeedSelectListener != null) {
            if (SpeedSelectListener != null) {
                SpeedSelectListener.onSpeedSelected(this.isGreaterOrEqual, this.getContext().getResources().getStringArray(R.array.speed)[this.selectedIndex]);
            }
            this.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        SpeedSelectListener SpeedSelectListener = this.listener;
        // Reports the stored choice the same way confirm does, then dismisses even when there is
        // nothing to report.
        if (SpeedSelectListener != null && this.selectedIndex >= 0) {
            if (SpeedSelectListener != null) {
                SpeedSelectListener.onSpeedSelected(this.isGreaterOrEqual, this.getContext().getResources().getStringArray(R.array.speed)[this.selectedIndex]);
            }
        }
        this.dismiss();
    }
}
