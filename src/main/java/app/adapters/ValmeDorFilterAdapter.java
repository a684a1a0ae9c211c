/*
 * Shows a single-choice radio list of summary entries, each displayed by its filter title and
 * matched by its filter value. submitItems replaces the list and redraws it. selectedValue holds
 * the chosen filter value and is compared ignoring case, so rows whose value matches it show as
 * checked. Choosing a row stores its value and redraws all rows. The row at position 0 has a black
 * title, and every later row uses the rating colour.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.ValmeDorSummaryItem;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ValmeDorFilterAdapter
        extends BaseRecyclerAdapter<ValmeDorSummaryItem.ValmeDorSummary, FilterRadioBinding> {
    private final Context context;
    private ValmeDorFilterAdapter.ChildCheckListener childCheckListener;
    private String selectedValue;

    public ValmeDorFilterAdapter(Context mContext) {
        super(ValmeDorFilterInflater.instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // A fixed "All" literal. A row starts checked only if its filter value equals "All",
        // ignoring case.
        this.selectedValue = "All";
    }

    public final void submitItems(ArrayList<ValmeDorSummaryItem.ValmeDorSummary> ragScoreItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ragScoreItems, "ragScoreItems");
        replaceItems(ragScoreItems);
        notifyDataSetChanged();
    }

    public final String getSelectedValue() {
        return selectedValue;
    }

    @Override
    public void bindItem(final FilterRadioBinding binding, final ValmeDorSummaryItem.ValmeDorSummary item, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        binding.tvTitle.setText(item.getFilterTitle());
        // Both branches set a colour because a recycled row would otherwise keep the colour of the
        // row it showed before.
        if (position > 0) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorValmeDorRating));
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }
        // Clears the old listener first, so restoring a recycled row's checked state does not fire
        // the previous entry's listener.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(kotlin.text.StringsKt.equals(selectedValue, item.getFilterValue(), true));
        // Any change, unchecking included, selects this row's value. The redraw then re-checks
        // this row and clears the rest.
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectedValue = item.getFilterValue();
            notifyDataSetChanged();
        });

        // A row tap flips the radio, which runs the listener above.
        ViewClickHelper.setOnClick(binding.getRoot(), it -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return Unit.INSTANCE;
        });
    }


    public interface ChildCheckListener {
    }


    /**
     * Runs the base adapter's filter with an empty query.
     */
    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setChildCheckListener(ValmeDorFilterAdapter.ChildCheckListener p_listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p_listener, "onChildCheckChange");
        childCheckListener = p_listener;

    }

    /**
     * The value is not checked against the list. An unknown value leaves every radio unchecked,
     * and getSelectedValue returns it as given.
     */
    public final void setSelectedValue(String sSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    /**
     * Wraps FilterRadioBinding.inflate as the three-argument function the base adapter calls for
     * each new row.
     */
    static final class ValmeDorFilterInflater extends FunctionReferenceImpl implements Function3 {
        final static ValmeDorFilterInflater instance = new ValmeDorFilterInflater();

        ValmeDorFilterInflater() {
            super(3, FilterRadioBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                    0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final FilterRadioBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
            return FilterRadioBinding.inflate(p1, p2, p3);
        }
    }
}
