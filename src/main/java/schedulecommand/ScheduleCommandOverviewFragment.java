/*
 * Shows scheduled commands as a table inside the shared report fragment, loading rows through the
 * report view model with the company and user from the session plus three fixed filter values. The
 * table adapter gets this fragment as its listener, so a history tap on a row comes back to
 * onHistoryClick, which opens the history screen when the base class allows actions. The add menu
 * item starts the detail screen through an activity-result launcher registered in the constructor,
 * and an OK result calls loadData again, as pull-to-refresh does. The launcher is unregistered in
 * onDestroy.
 */
package schedulecommand;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.adapters.ScheduleCommandTableAdapter;
import app.adapters.ScheduleCommandTableAdapter.ScheduleCommandListener;

import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.CompanyDeviceFilterDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseRecyclerAdapter;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ScheduleCommandItem;
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity;
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity;

public final class ScheduleCommandOverviewFragment extends BaseReportFragment<ScheduleCommandItem> implements ScheduleCommandListener {
    /**
     * Filter values sent unchanged on every load; nothing in this class reassigns them, so each
     * query asks for status "Open" with type "0" and command "-1".
     */
    private String status = "Open";
    private String typeId = "0";
    private String commandId = "-1";
    /**
     * Registered in the constructor because activity-result registration has to happen before the
     * fragment is created; onOptionsItemSelected can only launch it after that.
     */
    private final ActivityResultLauncher<Intent> resultLauncher;

    public ScheduleCommandOverviewFragment() {
        ScheduleCommandOverviewFragment fragment = this;
        // The callback captures this fragment and hands each result to onCommandResult.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCommandResult(fragment, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026mServer()\n        }\n    }");
        resultLauncher = launcher;
    }

    // Reloads the list when the detail screen finishes with RESULT_OK (-1).
    private static final void onCommandResult(ScheduleCommandOverviewFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result.getResultCode() == -1) {
            fragment.loadData();
        }
    }

    @Override
    public void loadData() {
        // The base load runs first, then the view model request with the session company id, the
        // three filter fields and the session user id, in that argument order.
        super.loadData();
        getReportViewModel().loadScheduleCommands(getSessionHelper().getCompanyId(), typeId, commandId, status, getSessionHelper().getUserId());
    }

    @Override
    public FilterDialog createPresenter() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Built from the host activity, so this must run while the fragment is attached;
        // requireActivity throws otherwise.
        return new CompanyDeviceFilterDialog(activity);
    }

    @Override
    public String getScreenName() {
        return "Overview";
    }

    @Override
    public String getSendCommandTitle() {
        // The same send-command string serves as this title and as the toolbar title below.
        String string = requireActivity().getString(com.gentrax.gentrax.R.string.send_command);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.send_command)");
        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(com.gentrax.gentrax.R.string.send_command);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.send_command)");
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles come from ScheduleCommandItem's companion; a null header list throws here
        // first.
        return ScheduleCommandItem.Companion.getTitleItems(headers);
    }

    @Override
    public String getReportName() {
        return "send_command";
    }

    @Override
    public String getReportId() {
        // List report id; the history screen uses its own id, "2745", from getHistoryReportId.
        return "2746";
    }

    @Override
    public String getCompanyTitle() {
        String string = requireActivity().getString(com.gentrax.gentrax.R.string.company);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.company)");
        return string;
    }

    @Override
    public BaseTableAdapter<ScheduleCommandItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Passing this fragment as the listener is what routes row history clicks to
        // onHistoryClick.
        return new ScheduleCommandTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onHistoryClick(ScheduleCommandItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Permission check from the base fragment; when it fails nothing is launched and
        // showActionNotAllowed is called instead.
        if (isActionAllowed()) {
            Intent intent = new Intent(requireActivity(), ScheduleCommandHistoryActivity.class);
            intent.putExtra("scheduleCommandId", item.getScheduleId());
            startActivity(intent);
            // The stored filter text is cleared right after starting the history screen, so the
            // session keeps no filter from this list.
            getSessionHelper().setFilterText("");
        } else {
            showActionNotAllowed();
        }
    }

    @Override
    public BaseRecyclerAdapter<ScheduleCommandItem, ?> createLoader() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the callback holding this fragment is released;
        // the launcher cannot be launched after this.
        resultLauncher.unregister();
        super.onDestroy();
    }

    // The add action that onOptionsItemSelected answers.
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.gentrax.gentrax.R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == com.gentrax.gentrax.R.id.menu_add) {
            // The outcome returns through onCommandResult, and only RESULT_OK reloads, so a
            // cancelled detail screen leaves the list as it was.
            resultLauncher.launch(new Intent(requireActivity(), ScheduleCommandDetailActivity.class));
        }
        // Super is called even after the add item is handled, so the base class sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the same history screen as onHistoryClick but without the permission check; a null
     * item puts a null extra in the intent.
     */
    public void openItemHistory(ScheduleCommandItem item) {
        Intent intent = new Intent(requireActivity(), ScheduleCommandHistoryActivity.class);
        intent.putExtra("scheduleCommandId", item != null ? Integer.valueOf(item.getScheduleId()) : null);
        startActivity(intent);
        getSessionHelper().setFilterText("");
    }

    @Override
    public String getHistoryReportId() {
        return "2745";
    }

    @Override
    public void onRefresh() {
        // A refresh is a full reload with the same fixed filters.
        loadData();
    }

    @Override
    public boolean shouldShowFilter() {
        return false;
    }
}
