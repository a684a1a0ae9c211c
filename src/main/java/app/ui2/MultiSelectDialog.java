/*
 * Builds a toolbar, a scrolling check list and a save button in code, and keeps the checked state
 * on the SpinnerItem objects passed to setItems, so those objects change as rows are ticked. Each
 * tick goes through toggle, which applies the All row, single-choice and maximum rules and then
 * rebinds every row. Save goes through apply, which enforces the minimum, joins the checked ids
 * and names in list order and hands them to the StringPairCallback before closing. Leaving through
 * the toolbar's back icon reports nothing.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.MultiSelectItemBinding;
import app.vehicle.map.StringPairCallback;
import welratec.trakzee.models.SpinnerItem;

/**
 * Full screen check list (for example the geofences shown on the map). The row with id "0" is
 * "All": checking or unchecking it does the same to every row. Apply reports the choice as ids and
 * names joined by commas: "0" when All is checked, "" when nothing is.
 */
public final class MultiSelectDialog extends AppCompatDialog {
    private final boolean singleChoice;
    private final int minChecked;
    private final int maxChecked;
    private final Toolbar toolbar;
    private final ItemAdapter adapter = new ItemAdapter();
    private StringPairCallback integration;
    /**
     * Starts empty so the adapter can count and bind before setItems is called; setItems replaces
     * it with the caller's list rather than a copy.
     */
    private ArrayList<SpinnerItem> items = new ArrayList<>();

    /**
     * @param singleChoice only one row can be checked at a time
     * @param minChecked   apply is ignored while fewer rows are checked (0: no minimum)
     * @param maxChecked   rows beyond this many are not checked (0: no maximum)
     */
    public MultiSelectDialog(Context context, int theme, boolean singleChoice, int minChecked,
                             int maxChecked, StringPairCallback integration) {
        super(context, theme);
        this.singleChoice = singleChoice;
        this.minChecked = minChecked;
        this.maxChecked = maxChecked;
        this.integration = integration;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Zero height with weight 1 lets the list take whatever height the toolbar and button
        // leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button apply = new Button(context);
        apply.setText(context.getString(R.string.save));
        apply.setOnClickListener(v -> apply());
        root.addView(apply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setIntegration(StringPairCallback integration) {
        this.integration = integration;
    }

    /**
     * Shows the rows. The saved ids ("0" for all, else comma-joined ids) check their rows when
     * given; otherwise the rows keep their own checked state.
     */
    public void setItems(ArrayList<SpinnerItem> items, String savedIds) {
        this.items = items;
        // Example: savedIds "3, 5" splits and trims to 3 and 5, checking those rows and unchecking
        // the rest; any "0" checks every row. A null or empty string leaves each row's own state.
        if (savedIds != null && !savedIds.isEmpty()) {
            ArrayList<String> ids = new ArrayList<>();
            for (String id : savedIds.split(",")) {
                ids.add(id.trim());
            }
            boolean all = ids.contains("0");
            for (SpinnerItem item : items) {
                item.setChecked(all || ids.contains(item.getSpinnerId()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts checked rows other than All, so the minimum and maximum apply to real choices only.
     */
    private int checkedCount() {
        int count = 0;
        for (SpinnerItem item : items) {
            if (item.isChecked() && !"0".equals(item.getSpinnerId())) {
                count++;
            }
        }
        return count;
    }

    private void toggle(SpinnerItem item, boolean checked) {
        if ("0".equals(item.getSpinnerId())) {
            for (SpinnerItem other : items) {
                other.setChecked(checked);
            }
        } else {
            // Clearing every row first, the All row included, means the maximum check below sees
            // zero and never blocks a single-choice pick.
            if (checked && singleChoice) {
                for (SpinnerItem other : items) {
                    other.setChecked(false);
                }
            }
            // Example: with maxChecked 2 and two rows ticked, ticking a third makes the count 2 >=
            // 2, so the row stays unchecked and the rebind below unticks its box.
            if (checked && maxChecked > 0 && checkedCount() >= maxChecked) {
                checked = false;
            }
            item.setChecked(checked);
            // "All" stays checked only while every other row is.
            boolean allChecked = true;
            SpinnerItem allRow = null;
            for (SpinnerItem other : items) {
                if ("0".equals(other.getSpinnerId())) {
                    allRow = other;
                } else if (!other.isChecked()) {
                    allChecked = false;
                }
            }
            if (allRow != null) {
                allRow.setChecked(allChecked);
            }
        }
        // The rebind makes each checkbox show the model again, including rows changed by All or by
        // the rules above.
        adapter.notifyDataSetChanged();
    }

    private void apply() {
        // Example: minChecked 1 with nothing ticked returns here and the dialog stays open.
        if (minChecked > 0 && checkedCount() < minChecked) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (SpinnerItem item : items) {
            if (!item.isChecked()) {
                continue;
            }
            // A checked All wins over any ids gathered before it: the builders are emptied and
            // only "0" with the All row's name is sent. Example: rows 5 and 7 ticked without All
            // give "5,7" and their names joined the same way; nothing ticked gives two empty
            // strings.
            if ("0".equals(item.getSpinnerId())) {
                ids.setLength(0);
                names.setLength(0);
                ids.append("0");
                names.append(item.getSpinnerText());
                break;
            }
            if (ids.length() > 0) {
                ids.append(',');
                names.append(',');
            }
            ids.append(item.getSpinnerId());
            names.append(item.getSpinnerText());
        }
        if (integration != null) {
            integration.onStringPairResult(ids.toString(), names.toString());
        }
        dismiss();
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(MultiSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            SpinnerItem item = items.get(position);
            holder.binding.tvTitle.setText(item.getSpinnerText());
            // Image ids of zero or less clear the icon, so a recycled row shows none from its
            // earlier item.
            if (item.getImageId() > 0) {
                holder.binding.ivIcon.setImageResource(item.getImageId());
            } else {
                holder.binding.ivIcon.setImageDrawable(null);
            }
            // Detaching the listener first keeps setChecked from calling toggle for the item this
            // view showed before, and from looping through notifyDataSetChanged.
            holder.binding.checkBox.setOnCheckedChangeListener(null);
            holder.binding.checkBox.setChecked(item.isChecked());
            holder.binding.checkBox.setOnCheckedChangeListener((button, checked) -> toggle(item, checked));
            // A tap on the row (its name or icon) ticks it as the checkbox does.
            holder.itemView.setOnClickListener(view -> holder.binding.checkBox.toggle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class ItemHolder extends RecyclerView.ViewHolder {
        final MultiSelectItemBinding binding;

        ItemHolder(MultiSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
