/*
 * Lists conditions as rows of text, each with a primary and a secondary button. Each button
 * reports the row's position and item to its own optional callback. The base adapter builds each
 * row through the ConditionInflater singleton and fills it through bindItem. Listeners are read
 * from the fields only when a button is tapped, so setting them after rows are bound still takes
 * effect.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.Unit;

import welratec.trakzee.models.AddConditionItem;

import app.binding.ConditionBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConditionAdapter extends BaseRecyclerAdapter<AddConditionItem, ConditionBinding> {
    private Function2<? super Integer, ? super AddConditionItem, Unit> onPrimaryClick;
    private Function2<? super Integer, ? super AddConditionItem, Unit> onSecondaryClick;

    public ConditionAdapter() {
        super(ConditionInflater.instance);
    }

    @Override
    public void bindItem(ConditionBinding binding, AddConditionItem item, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        binding.tvCondition.setText(item.getCondition());
        // The position and item are the ones given to this bind call. A null callback at tap time
        // makes the tap a no-op.
        binding.btnPrimary.setOnClickListener(v->{
            if(onPrimaryClick!=null){
                onPrimaryClick.invoke(position,item);
            }
        });

        binding.btnSecondary.setOnClickListener(v->{
            if(onSecondaryClick!=null){
                onSecondaryClick.invoke(position,item);
            }
        });


    }

    public final void setOnPrimaryClick(Function2<? super Integer, ? super AddConditionItem, Unit> listener) {
        onPrimaryClick = listener;
    }

    public final void setOnSecondaryClick(Function2<? super Integer, ? super AddConditionItem, Unit> listener) {
        onSecondaryClick = listener;
    }


    /**
     * Wraps ConditionBinding.inflate as the three-argument function the base adapter takes to
     * create row bindings. invoke casts the first two arguments and unboxes the Boolean before
     * delegating.
     */
    static final class ConditionInflater extends FunctionReferenceImpl implements Function3 {
        final static ConditionInflater instance = new ConditionInflater();

        ConditionInflater() {
            super(3, ConditionBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemConditionBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
        }

        /**
         * p3 is the attach-to-parent flag and is passed through unchanged.
         */
        public final ConditionBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
            return ConditionBinding.inflate(p1, p2, p3);
        }
    }
}
