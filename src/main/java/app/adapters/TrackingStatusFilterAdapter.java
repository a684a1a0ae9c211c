/*
 * Shows a single-choice radio list of tracking-status codes. The items are the numeric code
 * strings from the object_expiry_status array resource, loaded in the constructor, and each
 * appears under the text getLabel gives it. selectedValue holds the chosen code and is compared
 * ignoring case. Choosing a row stores its code and redraws every row, so only that radio stays
 * checked. getSelectedValue and getSelectedIndex read the choice back from the full list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import app.binding.FilterRadioTrackingStatusBinding;
import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrackingStatusFilterAdapter
        extends BaseRecyclerAdapter<String, FilterRadioTrackingStatusBinding> {
    private final Context context;
    /**
     * Starts as "" and is then set in the constructor to the first resource entry.
     */
    private String selectedValue;

    public TrackingStatusFilterAdapter(Context mContext) {
        super(TrackingStatusInflater.instance);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.selectedValue = "";
        String[] mStringArray = mContext.getResources().getStringArray(R.array.object_expiry_status);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mStringArray, "mContext.resources.getSt…ray.object_expiry_status)");
        ArrayList str = new ArrayList();
        // Copies the resource array into a new list. Reading index 0 afterwards requires the array
        // to have at least one entry.
        Collections.addAll(str, Arrays.copyOf(mStringArray, mStringArray.length));
        replaceItems(str);
        String get0From = (String) str.get(0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(get0From, "arrayList[0]");
        this.selectedValue = get0From;
    }

    /**
     * Returns the chosen code parsed as an int, not its position in the list. For a list
     * "3","0","1" with "1" chosen, the result is 1, not 2. It returns 0 when nothing matches.
     */
    public final int getSelectedIndex() {
        int n = this.getCopyAll().size();

        for (int i = 0; i < n; ++i) {
            if (kotlin.text.StringsKt.equals(this.selectedValue, this.getCopyAll().get(i), true)) {
                String get = this.getCopyAll().get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(get, "getCopyAll()[i]");
                return Integer.parseInt(get);
            }
        }

        return 0;

    }

    @Override
    public void bindItem(FilterRadioTrackingStatusBinding binding, String item, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        String key = getLabel(item);


        binding.tvTitle.setText(key);

        // Clears the old listener first, so setting a recycled row's checked state does not run
        // the previous item's listener.
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(kotlin.text.StringsKt.equals(selectedValue, item, true));
        // Any change, unchecking included, makes this row's code the selection. The full redraw
        // then checks this row again and unchecks the others.
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectedValue = item;
            notifyDataSetChanged();
        });

        // A row tap flips the radio, which goes through the listener above.
        ViewClickHelper.setOnClick(binding.getRoot(), it -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return Unit.INSTANCE;
        });
        // Shows the indicator only on the row whose label is the localized "All" text.
        binding.allIndicator
                .setVisibility(!kotlin.text.StringsKt.equals(key, this.context.getString(R.string.all), true) ? View.INVISIBLE : View.VISIBLE);
    }

    /** The text a status code is shown (and searched) by. */
    public final String getLabel(String item) {
        String key;
        // Each item must be an integer string, or parseInt throws NumberFormatException. Codes 0,
        // 1 and 2 each get their own text, and any other code, such as 3, gets the "All" text.
        switch (Integer.parseInt(item)) {
            case 0:
                key = this.getContext().getString(R.string.expired);
                break;
            case 1:
                key = this.getContext().getString(R.string.activate);
                break;

            case 2:
                key = this.getContext().getString(R.string.low);
                break;

            default:
                key = this.getContext().getString(R.string.all);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(key, "when (item.toInt()) {\n  …g(R.string.all)\n        }");
        return key;
    }

    public final void setSelectedValue(String sSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        selectedValue = sSelected;
        notifyDataSetChanged();

    }

    /**
     * Falls back to the first item when the stored value matches none, for example after
     * setSelectedValue with an unknown code. An empty list makes get(0) throw.
     */
    public final String getSelectedValue() {
        int n = this.getCopyAll().size();

        String get;
        for (int i = 0; i < n; ++i) {
            if (kotlin.text.StringsKt.equals(this.selectedValue, this.getCopyAll().get(i), true)) {
                get = this.getCopyAll().get(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(get, "getCopyAll()[i]");
                return get;
            }
        }

        get = this.getCopyAll().get(0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(get, "getCopyAll()[0]");

        return get;
    }

    /**
     * Wraps FilterRadioTrackingStatusBinding.inflate as the three-argument function the base
     * adapter uses to inflate each row.
     */
    static final class TrackingStatusInflater extends FunctionReferenceImpl implements Function3 {
        final static TrackingStatusInflater instance = new TrackingStatusInflater();

        TrackingStatusInflater() {
            super(3, FilterRadioTrackingStatusBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;",
                    0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final FilterRadioTrackingStatusBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
            return FilterRadioTrackingStatusBinding.inflate(p1, p2, p3);
        }
    }
}
