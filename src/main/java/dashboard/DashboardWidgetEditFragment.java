/*
 * Lets the user choose which dashboard widgets are shown and sends that choice to the server. The
 * arrangement from the activity-scoped view model is sorted in place, grouped by category and
 * flattened into one editable list, in which each sub-category is replaced by its permitted sub
 * widgets. Checkbox toggles change the same item objects that selectedItems holds, under a running
 * count capped at 15. The save menu sends selectedItems as JSON through the view model. A
 * successful save result stores the list in app preferences and finishes the activity with a
 * reload flag.
 */
package dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import welratec.trakzee.widget.CustomCheckBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.adapters.WidgetArrangementAdapter3;
import app.base.Resource;
import app.binding.FragmentDashboardWidgetEditBinding;
import app.ui2.BaseBindingFragment;
import app.dashboard.DashboardWidgetEditViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetArrangementItem;

public final class DashboardWidgetEditFragment extends BaseBindingFragment<FragmentDashboardWidgetEditBinding> implements WidgetArrangementAdapter3.OnWidgetClickListener {
    private DashboardWidgetEditViewModel viewModel;
    private WidgetArrangementAdapter3 editAdapter;
    /**
     * Holds the view model's own list, not a copy, so checkbox changes and the in-place sort both
     * show up in what is saved.
     */
    private ArrayList<WidgetArrangementItem> selectedItems;
    /**
     * Number of currently checked widgets; recomputed on each arrangement update and then adjusted
     * by each toggle.
     */
    private int checkedCount;

    public DashboardWidgetEditFragment() {
        super(EditBindingInflater.INSTANCE);
    }

    @Override
    protected String getScreenName() {
        return "dashboard_edit_widget";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        setActionBarTitle(ExtraUtils.Companion.translateLabel("3015", requireActivity().getString(R.string.edit_widget)));
        viewModel = new ViewModelProvider(requireActivity()).get(DashboardWidgetEditViewModel.class);

        editAdapter = new WidgetArrangementAdapter3(requireActivity(), this);
        getBinding().rvWidgets.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvWidgets.setAdapter(editAdapter);

        getBinding().btnArrangeWidget.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new DashboardArrangementWidgetFragment())
                    .addToBackStack(DashboardWidgetEditFragment.class.getSimpleName()).commit();
        });

        //region Observers
        viewModel.getWidgetArrangement().observe(getViewLifecycleOwner(), it -> {
            // The count is rebuilt before any toggles are applied, so it starts from the received
            // check states.
            selectedItems = it;
            updateCheckedCount();
            ArrayList<WidgetArrangementItem> mGroupList = new ArrayList<>();
            // sortWith sorts the observed list in place, so the new order also reaches
            // selectedItems and the saved JSON.
            if (it.size() > 1) {
                CollectionsKt.sortWith(it, new IndexComparator<>());
            }
            // LinkedHashMap keeps categories in first-seen order, so items of one category stay
            // together even when indexes interleave: A(cat 1, idx 0), B(cat 2, idx 1), C(cat 1,
            // idx 2) come out as A, C, B.
            Map<Integer, List<WidgetArrangementItem>> groupedData = new LinkedHashMap<>();
            for (WidgetArrangementItem widget : it) {
                groupedData.computeIfAbsent(widget.getCategoryId(), key -> new ArrayList<>()).add(widget);
            }
            for (Map.Entry<Integer, List<WidgetArrangementItem>> entry : groupedData.entrySet()) {
                List<WidgetArrangementItem> items = entry.getValue();
                for (WidgetArrangementItem item : items) {
                    // Items without rights are skipped entirely, together with all their sub
                    // widgets.
                    if (item.isRights()) {
                        if (item.isSubCategory()) {
                            // Copies the parent's category name and id onto each sub widget, so
                            // the flattened rows still carry the group's category.
                            for (WidgetArrangementItem item1 : item.getSubWidget()) {
                                item1.setCategoryName(item.getCategoryName());
                                item1.setCategoryId(item.getCategoryId());
                            }

                            List<WidgetArrangementItem> tmpArrayList = item.getSubWidget();
                            if (tmpArrayList.size() > 1) {
                                CollectionsKt.sortWith(tmpArrayList, new SubWidgetIndexComparator<>());
                            }

                            // The sub-category item itself is not added; only its permitted sub
                            // widgets take its place, in index order.
                            mGroupList.addAll(item.getSubWidget().stream().filter(WidgetArrangementItem::isRights).collect(Collectors.toList()));
                        } else {
                            mGroupList.add(item);
                        }
                    }
                }
            }

            editAdapter.setItems(mGroupList);
        });

        viewModel.getSaveResult().observe(getViewLifecycleOwner(), it -> {
            hideLoading();
            if (it instanceof Resource.Success) {
                showMessage(ExtraUtils.Companion.translateLabel("3015", (String) ((Resource.Success) it).getData()));
                //set updated list in setting
                getAppPrefs().setDashboardWidgetData(new Gson().toJson(selectedItems));
                // The isReloadWidget extra tells the calling activity that the widgets changed;
                // finish closes the whole edit flow.
                requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("isReloadWidget", true));
                requireActivity().finish();
            } else if (it instanceof Resource.Error) {
                showServerError();
            }
        });
        //endregion
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_data, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Saving does nothing until at least one arrangement has been observed.
            if (selectedItems != null) {
                // The TypeToken supplies the generic list type, so Gson serializes each element as
                // a WidgetArrangementItem.
                JsonElement userRightsJsonArray = new Gson().toJsonTree(selectedItems, new WidgetListTypeToken().getType());
                viewModel.saveDashboardWidgetRights(getAppPrefs().getUserId(), userRightsJsonArray);
                refreshData();
            }
        }
        // The base result is returned even when the save item was handled here.
        return super.onOptionsItemSelected(item);
    }

    public static final class WidgetListTypeToken extends TypeToken<List<? extends WidgetArrangementItem>> {
    }

    /**
     * Counts checked top-level items that are not sub-categories, plus checked sub widgets inside
     * sub-categories; a sub-category's own check flag is not counted, and rights are ignored.
     * Example: X checked, Y unchecked, G with sub widgets checked, checked, unchecked gives 1 + 2
     * = 3.
     */
    private void updateCheckedCount() {
        checkedCount = 0;
        if (selectedItems != null) {
            checkedCount = selectedItems.stream().filter(value -> !value.isSubCategory()).collect(Collectors.toCollection(ArrayList::new)).stream().filter(WidgetArrangementItem::isCheck).collect(Collectors.toCollection(ArrayList::new)).size();
            checkedCount += selectedItems.stream().filter(WidgetArrangementItem::isSubCategory).collect(Collectors.toCollection(ArrayList::new)).stream().map(WidgetArrangementItem::getSubWidget).map(subItem -> subItem.stream().filter(WidgetArrangementItem::isCheck).collect(Collectors.toCollection(ArrayList::new)).size()).reduce(0, Integer::sum);
        }
    }

    @Override
    public void onWidgetChecked(WidgetArrangementItem widgetArrangementItem, CustomCheckBox cbWidget, boolean isChecked) {
        // Edit mode is set on every toggle, including the forced one below.
        viewModel.setEditMode(true);
        if (widgetArrangementItem.getWidgetId() == 1) {
            // widget 1 always stays checked
            cbWidget.setChecked(true);
            // This branch leaves checkedCount unchanged.
            widgetArrangementItem.setCheck(true);
        } else {
            // The count is changed first and checked against the limit afterwards. Example: at 15,
            // checking one more gives 16, which is over the limit, so the box is unchecked, the
            // item keeps its state, and the count is set back to 15. Unchecking lowers the count,
            // so it is accepted whenever the count was within the limit.
            checkedCount += isChecked ? 1 : -1;
            if (checkedCount <= 15) {
                widgetArrangementItem.setCheck(isChecked);
                cbWidget.setChecked(isChecked);
            } else {
                cbWidget.setChecked(false);
                String format = getString(R.string.max_widget_selection_warning_message);
                // Arrays.copyOf here only copies the one-element array, so the format string
                // receives the single argument 15.
                String message = String.format(format, Arrays.copyOf(new Object[]{15}, 1));
                showMessage(message);
                checkedCount--;
            }
        }
    }

    /**
     * Same role as in DashboardArrangementWidgetFragment: the binding inflate function passed to
     * the base constructor, with a null attachToParent causing NullPointerException on unboxing.
     */
    private static final class EditBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final EditBindingInflater INSTANCE = new EditBindingInflater();

        EditBindingInflater() {
            super(3, FragmentDashboardWidgetEditBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardWidgetEditBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object container, Object attachToParent) {
            return inflate((LayoutInflater) inflater, (ViewGroup) container, (Boolean) attachToParent);
        }

        public final FragmentDashboardWidgetEditBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
            return FragmentDashboardWidgetEditBinding.inflate(inflater, container, attachToParent);
        }
    }

    /**
     * Orders top-level items ascending by getIndex before grouping, and casts each element to
     * WidgetArrangementItem.
     */
    public static final class IndexComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
        }
    }

    /**
     * Same ascending getIndex order, applied to each sub-category's own sub widget list.
     */
    public static final class SubWidgetIndexComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((WidgetArrangementItem) t).getIndex(), ((WidgetArrangementItem) t2).getIndex());
        }
    }
}
