package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import jc.x_2;

import welratec.trakzee.models.ValmeDorSummaryItem;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;

import extensions.ViewClickHelper;
import vc.q_2;

import wc.k_2;

/**
 * Single-choice radio list for eco-driving summaries, matched on filter value without regard to
 * case.
 */
public final class ValmeDorFilterAdapter
        extends BaseRecyclerAdapter<ValmeDorSummaryItem.ValmeDorSummary, FilterRadioBinding> {
    private final Context context;
    private ValmeDorFilterAdapter.ChildCheckListener childCheckListener;
    private String selectedValue;

    public ValmeDorFilterAdapter(Context mContext) {
        super(ValmeDorFilterInflater.instance);
        wc.l_2.g(mContext, "mContext");
        this.context = mContext;
        // Starts on "All"; only a row whose filter value equals "All", ignoring case, shows as
        // checked at first.
        this.selectedValue = "All";
    }

    public final void submitItems(ArrayList<ValmeDorSummaryItem.ValmeDorSummary> ragScoreItems) {
        wc.l_2.g(ragScoreItems, "ragScoreItems");
        replaceItems(ragScoreItems);
        notifyDataSetChanged();
    }

    public final String getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void bindItem(final FilterRadioBinding binding, final ValmeDorSummaryItem.ValmeDorSummary item, int position) {
        wc.l_2.g(binding, "binding");
        wc.l_2.g(item, "item");

        binding.tvTitle.setText(item.getFilterTitle());
        // The first row is black and the rest use the rating color, so the first item is expected
        // to be the overall entry.
        if (position > 0) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorValmeDorRating));
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        // Listener is cleared before setChecked so rebinding does not overwrite selectedValue.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(ed.h_2.r(selectedValue, item.getFilterValue(), true));
        // Any change, including unchecking, selects this row; the redraw then unchecks the others.
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectedValue = item.getFilterValue();
            notifyDataSetChanged();
        });

        ViewClickHelper.setOnClick(binding.getRoot(), it -> {
            // A row tap toggles the radio and so goes through the listener, which selects this
            // row.
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return x_2.a;
        });
    }


    public interface ChildCheckListener {
    }


    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setChildCheckListener(ValmeDorFilterAdapter.ChildCheckListener p_listener) {
        wc.l_2.g(p_listener, "onChildCheckChange");
        childCheckListener = p_listener;

    }

    public final void setSelectedValue(String sSelected) {
        wc.l_2.g(sSelected, "sSelected");
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    static final class ValmeDorFilterInflater extends k_2 implements q_2 {
        final static ValmeDorFilterInflater instance = new ValmeDorFilterInflater();

        ValmeDorFilterInflater() {
            super(3, FilterRadioBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                    0);
        }

        @Override
        public Object h(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final FilterRadioBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            wc.l_2.g(p1, "p0");
            return FilterRadioBinding.inflate(p1, p2, p3);
        }
    }
}
