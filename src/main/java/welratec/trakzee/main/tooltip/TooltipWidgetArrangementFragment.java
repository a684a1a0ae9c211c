/*
 * Arrangement screen shown inside a navigation host. setupViews sets the title and builds a
 * WidgetArrangeAdapter over the host activity's TooltipViewModel. It then attaches an
 * ItemTouchHelper to the RecyclerView and fills the adapter with a sorted, filtered copy of the
 * model's rights items. The adapter receives this fragment as its DragStartListener, so drag
 * requests come back through onStartDrag to the helper. The adapter and helper exist only after
 * setupViews has run.
 */
package welratec.trakzee.main.tooltip;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.adapters.WidgetArrangeAdapter;
import app.binding.FragmentTooltipWidgetArrangementBinding;
import app.ui2.BaseBindingFragment;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import app.adapters.ArrangementItemTouchCallback;
import app.adapters.DragStartListener;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TooltipWidgetRightsItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment for arranging tooltip widgets
 * - Displays widgets in RecyclerView
 * - Supports dragging items via ItemTouchHelper
 * - Filters out widgets of categories 60 and 61
 */
public final class TooltipWidgetArrangementFragment extends BaseBindingFragment<FragmentTooltipWidgetArrangementBinding> implements DragStartListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private WidgetArrangeAdapter adapter;
    /**
     * This field stays null until setupViews runs, so onStartDrag silently ignores any drag that
     * arrives earlier.
     */
    private ItemTouchHelper itemTouchHelper;
    private final Lazy viewModel$delegate;

    public TooltipWidgetArrangementFragment() {
        super(FragmentBindingInflater.INSTANCE);
        // The store, extras and factory producers all read from requireActivity(), in the order
        // createViewModelLazy expects: store, extras, factory. As a result the model lives in the
        // activity's store.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TooltipViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentCreationExtrasProvider((Function0) null, this), new FragmentFactoryProvider(this));
    }

    /**
     * The model is resolved on the first call, which must happen while the fragment is attached,
     * because the producers call requireActivity().
     */
    private final TooltipViewModel getViewModel() {
        return (TooltipViewModel) viewModel$delegate.getValue();
    }

    @Override
    protected String getScreenName() {
        return "tooltip_edit_widget";
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemTouchHelper itemTouchHelper2 = this.itemTouchHelper;
        if (itemTouchHelper2 != null) {
            itemTouchHelper2.startDrag(viewHolder);
        }
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");

        ExtraUtils.Helpers companion = ExtraUtils.Companion;
        String string = getString(R.string.arrange_widget);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.arrange_widget)");
        // translateLabel receives the code "3015" and the arrange_widget string, and its result
        // becomes the action bar title.
        setActionBarTitle(companion.translateLabel("3015", string));

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        FragmentActivity activity = requireActivity;
        TooltipViewModel viewModel = getViewModel();
        // The adapter receives the activity, this fragment as its drag listener, and the same view
        // model whose items it is given below.
        this.adapter = new WidgetArrangeAdapter(activity, this, viewModel);

        WidgetArrangeAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTooltipWidgetArrangementAdapter");
            adapter2 = null;
        }

        // The helper's callback wraps the adapter, and the helper attaches to the same
        // RecyclerView that the adapter is set on.
        ArrangementItemTouchCallback callback = new ArrangementItemTouchCallback(adapter2);

        this.itemTouchHelper = new ItemTouchHelper(callback);
        this.itemTouchHelper.attachToRecyclerView(((FragmentTooltipWidgetArrangementBinding) getBinding()).recyclerView);

        RecyclerView recyclerView = ((FragmentTooltipWidgetArrangementBinding) getBinding()).recyclerView;
        WidgetArrangeAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTooltipWidgetArrangementAdapter");
            adapter3 = null;
        }
        recyclerView.setAdapter(adapter3);

        // Sorted copy by checked first, then index; the copy feeds the list below
        List sortedItems = CollectionsKt.sortedWith(getViewModel().getRightsItems(), ComparisonsKt.compareBy(IsCheckedSorter.INSTANCE, IndexSorter.INSTANCE));
        // Traced sort: items (checked, index 5), (unchecked, index 0) and (checked, index 2) come
        // out in the order index 2, index 5, index 0.
        WidgetArrangeAdapter widgetArrangeAdapter = this.adapter;
        if (widgetArrangeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTooltipWidgetArrangementAdapter");
            widgetArrangeAdapter = null;
        }

        // Hide widgets of categories 60 and 61
        Iterable rightsItems = sortedItems;
        // The sorted order is kept while two category ids are dropped. For example, sorted
        // categories [60, 12, 61] leave only the item with category 12, and an empty list stays
        // empty.
        Collection filtered = new ArrayList();
        for (Object element : rightsItems) {
            TooltipWidgetRightsItem item = (TooltipWidgetRightsItem) element;
            if ((item.getCategoryId() == 60 || item.getCategoryId() == 61) ? false : true) {
                filtered.add(element);
            }
        }
        List list = (List) filtered;
        // The order shown is the sorted copy's order, not the view model's order.
        widgetArrangeAdapter.setItems(new ArrayList<>(list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow navigates back through the nav controller.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp();
        }
        // The method returns false even after navigating, so the item is reported as not consumed.
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
