/*
 * Shows a filter dialog whose radio tabs switch one RecyclerView between the base dialog's company
 * selector, its branch selector and a fixed four-entry RAG score list. Apply reads both
 * selections, stores them in the base dialog, then passes them with the chosen score value to the
 * listener and dismisses. The company and branch tab labels carry selection counts, refreshed by
 * the loaded callback.
 */
package app.filter;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.adapters.RagScoreAdapter;
import app.binding.FilterFragmentBinding;
import app.dialog2.FilterDialog;
import kotlin.Unit;
import welratec.trakzee.models.RagScoreItem;

/**
 * The RAG score report's filter: company and branch lists (as the other report filters) and the
 * RAG score to show (all, red, amber or green, one at a time, in RagScoreAdapter).
 */
public final class RagScoreFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
    private final RagScoreFilterListener listener;
    private final FilterFragmentBinding binding;
    private final RagScoreAdapter ragScoreAdapter = new RagScoreAdapter();

    public interface RagScoreFilterListener {
        void applyRagFilter(String companyIds, String branchIds, String ragScoreIds);
    }

    public RagScoreFilterDialog(FragmentActivity context, RagScoreFilterListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        binding = FilterFragmentBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(context));
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        binding.toolbarPanel.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) apply();
            return false;
        });
        // Navigation closes the dialog without running apply, so the listener is not called.
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(v -> dismiss());
        ArrayList<RagScoreItem> scores = new ArrayList<>();
        for (int title : new int[]{R.string.all, R.string.red, R.string.amber, R.string.green}) {
            RagScoreItem score = new RagScoreItem();
            score.setFilterTitle(context.getString(title));
            // Title and value come from the same string resource, so the value handed to the
            // listener is the localized label text.
            score.setFilterValue(context.getString(title));
            scores.add(score);
        }
        ragScoreAdapter.setItems(scores);
        binding.rbVehicle.setText(context.getString(R.string.RAG_SCORE));
        resetSelections();
        // Checking this radio fires onCheckedChanged, which attaches the company selector, so a
        // list is showing when the dialog opens.
        binding.rbCompany.setChecked(true);
        setLoadedCallback(() -> {
            // Labels read like "Company ( 2 )", using the selectors' current counts each time the
            // base dialog reports loading done.
            binding.rbCompany.setText(context.getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
            binding.rbBranch.setText(context.getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbCompany) {
            // The company tab is backed by getVehicleSelector and the branch tab by
            // getDriverSelector.
            binding.recyclerFilter.setAdapter(getVehicleSelector());
        } else if (checkedId == R.id.rbBranch) {
            binding.recyclerFilter.setAdapter(getDriverSelector());
        } else {
            // Any other checked id, including the relabelled rbVehicle radio, shows the RAG score
            // list.
            binding.recyclerFilter.setAdapter(ragScoreAdapter);
        }
    }

    /** Company and branch must each have a selection, checked in that order. */
    private void apply() {
        String companyIds = getVehicleSelector().getSelectedIdsString();
        String branchIds = getDriverSelector().getSelectedIdsString();
        // Company is checked first: if both are empty, only the company message shows. Zero means
        // nothing is missing.
        int missing = companyIds.isEmpty() ? R.string.please_select_company : branchIds.isEmpty() ? R.string.please_select_branch : 0;
        if (missing != 0) {
            showToast(getContext().getString(missing));
            return;
        }
        setAutoLoad(false);
        setGroupIds(companyIds);
        setFleetIds(branchIds);
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        listener.applyRagFilter(companyIds, branchIds, ragScoreAdapter.getSelectedValue());
        dismiss();
    }
}
