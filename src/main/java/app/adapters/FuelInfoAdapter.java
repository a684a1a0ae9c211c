/*
 * Shows the port name of each fuel entry in a list view. setFuelList swaps in the given list and
 * triggers a redraw, and getView inflates a new row binding on every call instead of reusing
 * convertView.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.binding.FuelInfoItemBinding;
import welratec.trakzee.models.FuelInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FuelInfoAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<FuelInfo> fuelList;

    public FuelInfoAdapter(Context context) {
        super();
        this.context = context;
        // Starts empty, so getCount is 0 until setFuelList is called.
        this.fuelList = new ArrayList();
    }

    public void setFuelList(ArrayList<FuelInfo> alData) {
        Intrinsics.checkNotNullParameter(alData, "alData");
        // Keeps the caller's list itself, so later changes to it show up on the next redraw.
        this.fuelList = alData;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return fuelList.size();
    }

    @Override
    public Object getItem(int position) {
        return fuelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        FuelInfoItemBinding binding = FuelInfoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        binding.tvPortName.setText(fuelList.get(position).getPortName());
        return binding.getRoot();
    }
}
