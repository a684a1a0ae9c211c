/*
 * Lists OBD parameter name/value pairs. setObdParameters replaces the items through
 * BaseRecyclerAdapter.replaceItems and redraws, and bindItem writes each item's name and value
 * into its row.
 */
package app.adapters;

import android.content.Context;

import app.binding.ObdParameterBinding;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;

import welratec.trakzee.models.ObdParameterData;

public final class ObdParameterAdapter extends BaseRecyclerAdapter<ObdParameterData, ObdParameterBinding> {
    private final Context mContext;

    public ObdParameterAdapter(Context mContext) {
        super(ObdParameterBindingInflater.INSTANCE);
        this.mContext = mContext;
    }

    public void setObdParameters(ArrayList<ObdParameterData> arrayList) {
        replaceItems(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(ObdParameterBinding binding, ObdParameterData item, int position) {
        // No click or check listeners are set, so binding only sets the two texts.
        binding.parameterName.setText(item.getName());
        binding.parameterValue.setText(item.getValue());
    }
}
