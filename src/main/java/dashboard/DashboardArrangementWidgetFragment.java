/*
 * Shows the shared widget arrangement from the activity-scoped DashboardWidgetEditViewModel as two
 * lists, both rebuilt from one index-sorted copy whenever the arrangement changes. Widgets that
 * are both checked and permitted go into a drag-reorderable list, and permitted sub-category
 * groups go into an option list. The arrangement adapter gets this fragment as its drag listener,
 * and drags start through the ItemTouchHelper built in setupViews. Picking an option opens
 * DashboardSubWidgetArrangementFragment with that item as its argument.
 */
package dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.DashboardWidgetArrangementAdapter;
import app.adapters.WidgetArrangementAdapter2;
import app.binding.FragmentDashboardArrangementWidgetBinding;
import app.ui2.BaseBindingFragment;
import app.dashboard.DashboardWidgetEditViewModel;

import app.adapters.ArrangementItemTouchCallback;
import app.adapters.DragStartListener;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetArrangementItem;

public final class DashboardArrangementWidgetFragment extends BaseBindingFragment<FragmentDashboardArrangementWidgetBinding> implements DragStartListener, WidgetArrangementAdapter2.WidgetClickListener {

    private DashboardWidgetArrangementAdapter arrangementAdapter;
    private WidgetArrangementAdapter2 optionAdapter;
    private DashboardWidgetEditViewModel viewModel;
    private ItemTouchHelper itemTouchHelper;

    public DashboardArrangementWidgetFragment() {
        super(ArrangementBindingInflater.INSTANCE);
    }

    @Override
    protected String getScreenName() {
        return "dashboard_arrangement_widget";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        setActionBarTitle(ExtraUtils.Companion.translateLabel("3015", requireActivity().getString(R.string.arrange_widget)));
        // Scoping the view model to the activity gives this screen the same instance that
        // DashboardWidgetEditFragment obtains the same way, so both screens see one arrangement.
        viewModel = new ViewModelProvider(requireActivity()).get(DashboardWidgetEditViewModel.class);

        arrangementAdapter = new DashboardWidgetArrangementAdapter(requireActivity(), this);
        // The touch callback wraps the same adapter that backs rvArrangedWidgets, and the helper
        // is attached only to that list, so drag gestures never act on the option list.
        ArrangementItemTouchCallback arrangementItemTouchCallback = new ArrangementItemTouchCallback(arrangementAdapter);
        itemTouchHelper = new ItemTouchHelper(arrangementItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(getBinding().rvArrangedWidgets);

        getBinding().rvArrangedWidgets.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvArrangedWidgets.setAdapter(arrangementAdapter);

        optionAdapter = new WidgetArrangementAdapter2(requireActivity(), this);
        getBinding().rvWidgetOptions.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvWidgetOptions.setAdapter(optionAdapter);

        //region Observers
        viewModel.getWidgetArrangement().observe(getViewLifecycleOwner(), it -> {
            // sortedWith returns a new list and leaves the observed list unchanged; the sort is
            // stable, so items with equal index keep their incoming order, e.g. indexes 3, 1, 2
            // become 1, 2, 3.
            List<WidgetArrangementItem> mGroupList = CollectionsKt.sortedWith(it, new ArrangementIndexComparator<>());

            // An item that is checked, permitted and a sub-category passes both filters and shows
            // in both lists; items without rights show in neither.
            arrangementAdapter.setWidgets(mGroupList.stream().filter(items -> items.isCheck() && items.isRights()).collect(Collectors.toCollection(ArrayList::new)));
            optionAdapter.setItems(mGroupList.stream().filter(items -> items.isSubCategory() && items.isRights()).collect(Collectors.toCollection(ArrayList::new)));
        });
        //endregion
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Null only before setupViews has run; a drag request then is dropped instead of throwing.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onWidgetSelected(WidgetArrangementItem widgetArrangementItem) {
        Bundle bundle = new Bundle();
        // putSerializable needs WidgetArrangementItem to be Serializable, and any reader of these
        // arguments must use the key widgetData.
        bundle.putSerializable("widgetData", widgetArrangementItem);
        Fragment registerFragment = new DashboardSubWidgetArrangementFragment();
        registerFragment.setArguments(bundle);
        // Replacing the container while adding the transaction to the back stack lets Back return
        // to this arrangement screen.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, registerFragment)
                .addToBackStack(DashboardArrangementWidgetFragment.class.getSimpleName()).commit();
    }

    /**
     * Given to the base constructor as the three-argument inflate function for this binding;
     * invoke casts and unboxes its arguments, so a null attachToParent would throw
     * NullPointerException.
     */
    private static final class ArrangementBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final ArrangementBindingInflater INSTANCE = new ArrangementBindingInflater();

        ArrangementBindingInflater() {
            super(3, FragmentDashboardArrangementWidgetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardArrangementWidgetBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object container, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) container, (Boolean) attachToParent);
        }

        public final FragmentDashboardArrangementWidgetBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
            return FragmentDashboardArrangementWidgetBinding.inflate(inflater, container, attachToParent);
        }
    }

    /**
     * Casts both arguments to WidgetArrangementItem, so it only works on lists of that type, and
     * orders them ascending by getIndex.
     */
    public static final class ArrangementIndexComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
        }
    }
}
