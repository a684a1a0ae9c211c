package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jc.x_2;

import welratec.trakzee.models.AddConditionItem;

import app.binding.ConditionBinding;
import app.ui2.BaseRecyclerAdapter;

import vc.p_2;
import vc.q_2;

import wc.k_2;

/**
 * Condition list with two buttons per row, each reporting the bind position and item.
 */
public final class ConditionAdapter extends BaseRecyclerAdapter<AddConditionItem, ConditionBinding> {
    private p_2<? super Integer, ? super AddConditionItem, x_2> onPrimaryClick;
    private p_2<? super Integer, ? super AddConditionItem, x_2> onSecondaryClick;

    public ConditionAdapter() {
        super(ConditionInflater.instance);
    }

    @Override
    public void bindItem(ConditionBinding binding, AddConditionItem item, int position) {
        wc.l_2.g(binding, "binding");
        wc.l_2.g(item, "item");
        binding.tvCondition.setText(item.getCondition());
        // Position is captured at bind time and may be stale after changes unless the list is
        // fully refreshed.
        binding.btnPrimary.setOnClickListener(v->{
            if(onPrimaryClick!=null){
                onPrimaryClick.m(position,item);
            }
        });

        binding.btnSecondary.setOnClickListener(v->{
            if(onSecondaryClick!=null){
                onSecondaryClick.m(position,item);
            }
        });


    }

    public final void setOnPrimaryClick(p_2<? super Integer, ? super AddConditionItem, x_2> listener) {
        onPrimaryClick = listener;
    }

    public final void setOnSecondaryClick(p_2<? super Integer, ? super AddConditionItem, x_2> listener) {
        onSecondaryClick = listener;
    }


    static final class ConditionInflater extends k_2 implements q_2 {
        final static ConditionInflater instance = new ConditionInflater();

        ConditionInflater() {
            super(3, ConditionBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemConditionBinding;", 0);
        }

        @Override
        public Object h(Object p1, Object p2, Object p3) {
            return this.inflate((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
        }

        public final ConditionBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
            wc.l_2.g(p1, "p0");
            return ConditionBinding.inflate(p1, p2, p3);
        }
    }
}
