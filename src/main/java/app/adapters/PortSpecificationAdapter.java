/*
 * Lists PortSpecificationItem rows. Each row has a checkbox naming the property, a port-name text
 * that asks for an allocation, and a settings button. bindItem restores each row from its item's
 * state: isClickable sets the checkbox and which controls are enabled, and the selected allocation
 * sets the port name. It then wires three handlers. The checkbox handler writes back into the item
 * and, on uncheck, drops its allocation and redraws the row. Each handler passes the item to the
 * callback the owner registered through a setter, and does nothing while that callback is unset.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gentrax.gentrax.R;

import app.binding.LaySensorItemBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.PortSpecificationItem;

public final class PortSpecificationAdapter extends BaseRecyclerAdapter<PortSpecificationItem, LaySensorItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Owner callbacks; each stays null until its setter runs, and its handler skips it while null.
     */
    private Function2<? super PortSpecificationItem, ? super Integer, Unit> onAllocateClick;
    private Function3<? super PortSpecificationItem, ? super Integer, ? super Boolean, Unit> onPortEnabledChange;
    private Function1<? super PortSpecificationItem, Unit> onSettingsClick;

    public PortSpecificationAdapter() {
        super(Inflater.INSTANCE);
    }

    /**
     * Runs on each user toggle. The item's clickable flag follows the checkbox and enables or
     * disables the port-name and settings controls. Unchecking clears the allocation. The redraw
     * is posted to the root view, so notifyItemChanged runs only after this callback returns. pos
     * is the position captured when the row was bound.
     */
    private static final void handleCheckedChange(PortSpecificationItem portSpecificationItem, PortSpecificationAdapter adapter, final LaySensorItemBinding sensorItemBinding, final int pos, CompoundButton compoundButton, boolean isChecked) {
        Function3<? super PortSpecificationItem, ? super Integer, ? super Boolean, Unit> function3;
        Intrinsics.checkNotNullParameter(portSpecificationItem, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(sensorItemBinding, "$binding");
        portSpecificationItem.setClickable(isChecked);
        adapter.setButtonsEnabled(sensorItemBinding, portSpecificationItem.isClickable());
        if (!isChecked) {
            portSpecificationItem.setSelectedPortAllocationDataEntity(null);
            sensorItemBinding.getRoot().post(() -> adapter.notifyItemChanged(pos));
        }
        PortSpecificationItem portSpecificationItem2 = portSpecificationItem;
        if (!(portSpecificationItem2 == null || (function3 = adapter.onPortEnabledChange) == null)) {
            // The callback receives the item, its bind-time position and the new checked state.
            function3.invoke(portSpecificationItem2, Integer.valueOf(pos), Boolean.valueOf(isChecked));
        }
    }

    /**
     * Forwards a port-name tap with the bind-time position. The TextView is disabled while the
     * item is not clickable, so taps normally arrive only from enabled rows.
     */
    private static final void handleAllocateClick(PortSpecificationAdapter adapter, PortSpecificationItem portSpecificationItem, int pos, View view) {
        Function2<? super PortSpecificationItem, ? super Integer, Unit> function2;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(portSpecificationItem, "$item");
        PortSpecificationItem portSpecificationItem2 = portSpecificationItem;
        if (!(portSpecificationItem2 == null || (function2 = adapter.onAllocateClick) == null)) {
            function2.invoke(portSpecificationItem2, Integer.valueOf(pos));
        }
    }

    /**
     * Forwards a settings tap with the item alone; no position is passed.
     */
    private static final void handleSettingsClick(PortSpecificationAdapter adapter, PortSpecificationItem portSpecificationItem, View view) {
        Function1<? super PortSpecificationItem, Unit> function1;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(portSpecificationItem, "$item");
        PortSpecificationItem portSpecificationItem2 = portSpecificationItem;
        if (!(portSpecificationItem2 == null || (function1 = adapter.onSettingsClick) == null)) {
            function1.invoke(portSpecificationItem2);
        }
    }

    /**
     * The port-name text and the settings button are always enabled or disabled together.
     */
    private final void setButtonsEnabled(LaySensorItemBinding sensorBinding, boolean isEnabled) {
        sensorBinding.btnPortSetting.setEnabled(isEnabled);
        sensorBinding.tvPortName.setEnabled(isEnabled);
    }

    @Override
    public void bindItem(final LaySensorItemBinding binding, final PortSpecificationItem item, final int pos) {
        String str;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.cbSensor.setText(item.getPropertyName());
        View btnPortSetting = binding.btnPortSetting;
        Intrinsics.checkNotNullExpressionValue(btnPortSetting, "binding.btnPortSetting");
        String propertyCategory = item.getPropertyCategory();
        boolean portNameEmpty;
        // A "Digital" category, compared ignoring case, hides the settings button (8 is GONE);
        // every other category shows it (0 is VISIBLE).
        btnPortSetting.setVisibility(StringsKt.equals(propertyCategory, "Digital", true) ? 8 : 0);
        // The port text falls back to the select string in two cases: when no allocation is
        // chosen, and when the chosen allocation has an empty port name.
        if (item.getSelectedPortAllocationDataEntity() == null) {
            binding.tvPortName.setText(getContext().getString(R.string.select));
        } else {
            TextView textView = binding.tvPortName;
            PortSpecificationItem.PortAllocationDataEntity selectedPortAllocationDataEntity = item.getSelectedPortAllocationDataEntity();
            Intrinsics.checkNotNull(selectedPortAllocationDataEntity);
            CharSequence portName = selectedPortAllocationDataEntity.getPortName();
            if (portName.length() != 0) {
                portNameEmpty = false;
            } else {
                portNameEmpty = true;
            }
            if (portNameEmpty) {
                str = getContext().getString(R.string.select);
            } else {
                PortSpecificationItem.PortAllocationDataEntity selectedPortAllocationDataEntity2 = item.getSelectedPortAllocationDataEntity();
                Intrinsics.checkNotNull(selectedPortAllocationDataEntity2);
                str = selectedPortAllocationDataEntity2.getPortName();
            }
            textView.setText(str);
        }
        // The listener is attached after setChecked, so binding the item's stored state does not
        // run handleCheckedChange; the row controls are enabled here instead.
        binding.cbSensor.setOnCheckedChangeListener(null);
        binding.cbSensor.setChecked(item.isClickable());
        setButtonsEnabled(binding, item.isClickable());
        // Each listener captures this bind's item and pos, so a row that is bound again gets fresh
        // values.
        binding.cbSensor.setOnCheckedChangeListener((compoundButton, isChecked) -> handleCheckedChange(item, this, binding, pos, compoundButton, isChecked));
        binding.tvPortName.setOnClickListener(view -> handleAllocateClick(this, item, pos, view));
        binding.btnPortSetting.setOnClickListener(view -> handleSettingsClick(this, item, view));
    }

    /**
     * Each of the three setters accepts null, which makes the matching handler do nothing.
     */
    public final void setOnSettingsClickListener(Function1<? super PortSpecificationItem, Unit> onSettingsClickListener) {
        this.onSettingsClick = onSettingsClickListener;
    }

    public final void setOnPortEnabledChangeListener(Function3<? super PortSpecificationItem, ? super Integer, ? super Boolean, Unit> function3) {
        this.onPortEnabledChange = function3;
    }

    public final void setOnAllocateClickListener(Function2<? super PortSpecificationItem, ? super Integer, Unit> function2) {
        this.onAllocateClick = function2;
    }

    /**
     * Function reference to the sensor row binding's static inflate, passed to the base adapter to
     * create row views.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, LaySensorItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySensorItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
        }

        public final LaySensorItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return LaySensorItemBinding.inflate(p0, p1, p2);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
