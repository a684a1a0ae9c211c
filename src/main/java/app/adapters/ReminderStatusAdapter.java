/*
 * Shows reminder statuses as a single-choice list of checkbox rows, with the chosen status stored
 * as the string selectedStatus, which starts as "All". A row is checked when its status value
 * equals selectedStatus, ignoring case. Any change to a row's checkbox makes that row's value the
 * selection and redraws every row, and a tap on the row toggles its checkbox to cause that change.
 * getSelectedStatus and setSelectedStatus read and set the choice from outside.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;
import app.ui.helpers.ViewClickHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.models.ReminderStatusItem;

public final class ReminderStatusAdapter extends BaseRecyclerAdapter<ReminderStatusItem, FilterRadioBinding> {
    private StatusListener listener;
    /**
     * Compared with each item's status value without regard to case, so it selects at most the
     * rows whose value matches.
     */
    private String selectedStatus;

    public ReminderStatusAdapter() {
        super(RadioFilterInflater.INSTANCE);
        this.selectedStatus = "All";
    }

    /**
     * Row tap handler that only flips the checkbox and leaves the selection logic to the
     * checkbox's listener.
     */
    private final class CheckToggleClick extends Lambda implements Function1 {
        final FilterRadioBinding binding;

        CheckToggleClick(FilterRadioBinding filterRadioBinding) {
            super(1);
            this.binding = filterRadioBinding;
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // Flipping the checkbox fires the listener set in bindItem, which updates
            // selectedStatus.
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }

    }

    /**
     * Function reference that the base adapter calls to inflate each row's FilterRadioBinding.
     * invoke casts the untyped arguments and passes them on.
     */
    static final class RadioFilterInflater extends FunctionReferenceImpl implements Function3 {
        public static final RadioFilterInflater INSTANCE = new RadioFilterInflater();

        RadioFilterInflater() {
            super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
        }

        public final FilterRadioBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FilterRadioBinding.inflate(inflater, viewGroup, z);
        }

        @Override
        public Object invoke(Object obj, Object o1, Object o2) {
            return inflate((LayoutInflater) obj, (ViewGroup) o1, (Boolean) o2);
        }
    }

    public final void resetFilter() {
        getFilter().filter("");
    }

    public final void setItems(ArrayList<ReminderStatusItem> reminderStatusItems) {
        Intrinsics.checkNotNullParameter(reminderStatusItems, "reminderStatusItems");
        // Replaces the rows and leaves selectedStatus as it is, so a matching status stays
        // checked.
        replaceItems(reminderStatusItems);
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(FilterRadioBinding binding, ReminderStatusItem item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.title.setText(item.getStatusTitle());
        // The old listener is removed first so the setChecked call below, on a recycled row, does
        // not change selectedStatus.
        binding.checkBox.setOnCheckedChangeListener(null);
        // Example: with selectedStatus "All", an item whose value is "all" is shown checked.
        binding.checkBox.setChecked(StringsKt.equals(selectedStatus, item.getStatusValue(), true));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The change is taken whatever isChecked is, so unchecking the chosen row keeps it
            // chosen, and the redraw checks it again.
            selectedStatus = item.getStatusValue();
            notifyDataSetChanged();
        });
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setSafeClickListener(root, new CheckToggleClick(binding));
    }


    public interface StatusListener {

    }

    public final void setListener(StatusListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    public final String getSelectedStatus() {
        return this.selectedStatus;
    }

    public final void setSelectedStatus(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedStatus = sSelected;
        // Redraws so the newly chosen row becomes checked and the others unchecked.
        notifyDataSetChanged();
    }
}
