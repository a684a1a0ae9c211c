package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jc.x_2;

import app.binding.FilterRadioTrackingStatusBinding;
import app.ui2.BaseRecyclerAdapter;

import extensions.ViewClickHelper;
import vc.q_2;

import wc.k_2;

/**
 * Radio list of tracking status codes loaded from a string array; each item must parse as an int.
 */
public final class TrackingStatusFilterAdapter
        extends BaseRecyclerAdapter<String, FilterRadioTrackingStatusBinding> {
    private final Context context;
    private String selectedValue;

    public TrackingStatusFilterAdapter(Context mContext) {
        super(TrackingStatusInflater.instance);
        wc.l_2.g(mContext, "mContext");
        this.context = mContext;
        this.selectedValue = "";
        String[] mStringArray = mContext.getResources().getStringArray(R.array.object_expiry_status);
        wc.l_2.f(mStringArray, "mContext.resources.getSt…ray.object_expiry_status)");
        ArrayList str = new ArrayList();
        Collections.addAll(str, Arrays.copyOf(mStringArray, mStringArray.length));
        replaceItems(str);
        String get0From = (String) str.get(0);
        wc.l_2.f(get0From, "arrayList[0]");
        // First array entry is the default choice; an empty array would throw here.
        this.selectedValue = get0From;
    }

    /**
     * Returns the selected item parsed as an int, or 0 when no item matches.
     */
    public final int getSelectedIndex() {
        int n = this.getCopyAll().size();

        for (int i = 0; i < n; ++i) {
            if (ed.h_2.r(this.selectedValue, this.getCopyAll().get(i), true)) {
                String get = this.getCopyAll().get(i);
                wc.l_2.f(get, "getCopyAll()[i]");
                return Integer.parseInt(get);
            }
        }

        return 0;

    }

    @Override
    public void bindItem(FilterRadioTrackingStatusBinding binding, String item, int position) {
        wc.l_2.g(binding, "binding");
        wc.l_2.g(item, "item");

        String key;
        // Codes 0, 1 and 2 get their own labels; any other code is shown as "All".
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
        wc.l_2.f(key, "when (item.toInt()) {\n  …g(R.string.all)\n        }");


        binding.tvTitle.setText(key);

        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(ed.h_2.r(selectedValue, item, true));
        binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectedValue = item;
            notifyDataSetChanged();
        });

        ViewClickHelper.setOnClick(binding.getRoot(), it -> {
            binding.radioButton.setChecked(!binding.radioButton.isChecked());
            return x_2.a;
        });
        // Compares the raw code with the localized "All" text, so the indicator changes only when
        // a code equals that text.
        if (ed.h_2.r(item, this.context.getString(R.string.all), true)) {
            binding.allIndicator
                    .setVisibility(!ed.h_2.r(item, this.context.getString(R.string.all), true) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public final void setSelectedValue(String sSelected) {
        wc.l_2.g(sSelected, "sSelected");
        selectedValue = sSelected;
        notifyDataSetChanged();

    }

    /**
     * Falls back to the first item when the selection matches none; throws if the list is empty.
     */
    public final String getSelectedValue() {
        int n = this.getCopyAll().size();

        String get;
        for (int i = 0; i < n; ++i) {
            if (ed.h_2.r(this.selectedValue, this.getCopyAll().get(i), true)) {
                get = this.getCopyAll().get(i);
                wc.l_2.f(get, "getCopyAll()[i]");
                return get;
            }
        }

        get = this.getCopyAll().get(0);
        wc.l_2.f(get, "getCopyAll()[0]");

        return get;
    }

    static final class TrackingStatusInflater extends k_2 implements q_2 {
        final static TrackingStatusInflater instance = new TrackingStatusInflater();

        TrackingStatusInflater() {
            super(3, FilterRadioTrackingStatusBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;",
                    0);
        }

        @Override
        public Object h(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final FilterRadioTrackingStatusBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            wc.l_2.g(p1, "p0");
            return FilterRadioTrackingStatusBinding.inflate(p1, p2, p3);
        }
    }
}
