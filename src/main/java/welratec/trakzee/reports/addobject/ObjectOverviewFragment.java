/*
 * Lists objects in a fixed table and routes taps from it. loadInitial and loadData both run the
 * base loadData, then ask the view model for the getAddObjectOverview rows. createTableAdapter
 * hands the table openKyc as its KYC-cell callback. Row taps and the add menu share one result
 * launcher, so RESULT_OK from either the edit or the add screen reloads the list. The launcher is
 * unregistered when the fragment is destroyed.
 */
package welratec.trakzee.reports.addobject;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;
import app.adapters.ObjectOverviewTable;
import app.ui2.BaseRecyclerAdapter;
import app.reports.BaseReportFragment;
import java.util.ArrayList;
import java.util.List;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.main.KYCVerificationActivity;
import welratec.trakzee.models.AddObjectOverview;
import welratec.trakzee.models.Header;

/**
 * The Admin drawer's object list (getAddObjectOverview rows through ObjectOverviewTable): a row
 * opens the object to edit by its vehicle_id, Add New opens the add screen, and a KYC cell that is
 * not verified opens the object's KYC verification.
 */
public final class ObjectOverviewFragment extends BaseReportFragment<AddObjectOverview> {

    // Reloads the list once an object was added or saved
    private final ActivityResultLauncher<Intent> addObjectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result code, such as leaving the add screen with Back, keeps the current rows
        // without a reload.
        if (result.getResultCode() == Activity.RESULT_OK) loadData();
    });

    @Nullable
    @Override
    public BaseRecyclerAdapter<AddObjectOverview, ?> getItemAdapter() {
        return null;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AddObjectOverview.Companion.getTitleItems(headers);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.add_object);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.add_object);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @Override
    public String getReportKey() {
        return "add_object";
    }

    @Override
    public String getReportId() {
        return "2253";
    }

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs first, then the rows are requested by this method name with no
        // parameters.
        getViewModel().loadRows("getAddObjectOverview");
    }

    @Override
    public void loadInitial() {
        loadData();
    }

    @Override
    public boolean shouldShowFilter() {
        // The request takes no parameters, so no filter control is offered.
        return false;
    }

    @Override
    public BaseTableAdapter<AddObjectOverview> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // The table calls openKyc with the row whose KYC cell was tapped.
        return new ObjectOverviewTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this::openKyc);
    }

    @Override
    public void onItemClicked(AddObjectOverview item) {
        // The add screen's edit branch loads the object by this extra.
        addObjectLauncher.launch(new Intent(requireActivity(), AddObjectDetailActivity.class).putExtra("vehicle_id", item.getVehicleId()));
    }

    /** The table's KYC cell. */
    private void openKyc(AddObjectOverview item) {
        Intent intent = new Intent(requireActivity(), KYCVerificationActivity.class);
        // The KYC screen gets vehicle_id as an int, unlike the add screen's string extra, so the
        // id is parsed here. An id that is not a whole number makes parseInt throw
        // NumberFormatException.
        intent.putExtra("vehicle_id", Integer.parseInt(item.getVehicleId()));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy releases the launcher's registration with the
        // fragment's result registry.
        addObjectLauncher.unregister();
        super.onDestroy();
    }

    // The add action that onOptionsItemSelected answers.
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the add item is handled here. Every item, handled or not, still goes on to the base
        // class, whose answer is returned.
        if (item.getItemId() == R.id.menu_add) {
            if (hasAddPermission()) {
                // No vehicle_id extra is passed, so the add screen opens for a new object rather
                // than in its edit branch.
                addObjectLauncher.launch(new Intent(requireActivity(), AddObjectDetailActivity.class));
            } else {
                showPermissionDenied();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
