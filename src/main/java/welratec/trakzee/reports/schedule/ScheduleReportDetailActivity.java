/*
 * Lists a user's scheduled reports for one screen and opens the add and edit screen for them.
 * onCreate sets up the toolbar, then init reads screen ids and the hide flag from the intent,
 * wires the recycler adapter, loads the list and attaches click and filter handlers. The list
 * comes from the VTS service on an IO thread and is delivered to the adapter on the main thread.
 * One activity result launcher serves both adding and editing and triggers a reload when the child
 * screen reports success. Every load and launch first checks that location is enabled and
 * otherwise asks to enable it.
 */
package welratec.trakzee.reports.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import app.ui2.BaseActivity;
import app.ui2.BaseRecyclerAdapter;

import app.adapters.ScheduleReportAdapter;

import app.base.ApiCallback;

import app.binding.ActivityScheduleReportDetailBinding;

import app.api.ApiResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import welratec.trakzee.models.ScheduleReportDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleReportDetailActivity extends
    BaseActivity<ActivityScheduleReportDetailBinding> {
  /**
   * Registered in the constructor because AndroidX only allows result launchers to be registered
   * before the activity reaches the started state.
   */
  private final ActivityResultLauncher<Intent> addScheduleLauncher;
  private ScheduleReportAdapter adapter;
  private boolean hideReportType;
  /**
   * Stays empty when the report type is hidden, since init only reads it otherwise.
   */
  private String detailScreenId;
  private String screenId;

  public ScheduleReportDetailActivity() {
    super(ScheduleReportDetailInflater.INSTANCE);
    detailScreenId = "";
    screenId = "";

    ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> handleActivityResult(this, result)
    );
    addScheduleLauncher = launcher;
  }

  private void init() {
    String string = this.getString(R.string.schedule_report);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.schedule_report)");
    // The title is set before the intent is read, so it shows even without extras.
    setActionBarTitle(string);

    if (this.getIntent() != null) {
      String stringExtra = this.getIntent().getStringExtra("screenId");
      screenId = stringExtra != null ? stringExtra : "";

      hideReportType =
          this.getIntent().getBooleanExtra("isHideReportType", false);

      // The detail screen id is only taken when the report type is visible; otherwise the empty
      // default is forwarded to the child screen.
      if (!hideReportType) {
        String stringExtraForDetail =
            this.getIntent().getStringExtra("detailScreenId");
        detailScreenId = (stringExtraForDetail != null) ? stringExtraForDetail : "";
      }
    }
    // The adapter must exist before loadReportData, because the success callback writes items into
    // it.
    adapter = new ScheduleReportAdapter();
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
    getBinding().recyclerView.setAdapter(adapter);

    loadReportData();

    BaseRecyclerAdapter clickAdapter = adapter;
    if (clickAdapter != null) {
      // A row click opens the same screen as the add action but in edit mode with the tapped item
      // attached.
      clickAdapter.setItemClickListener((position, data) -> {
        if (isLocationEnabled()) {
          addScheduleLauncher.launch(
              new Intent(this, AddScheduleActivity.class)
                  .putExtra("isEditMode", true)
                  .putExtra("scheduleReportData", (ScheduleReportDetailItem) data)
                  .putExtra("screenId", screenId)
                  .putExtra("detailScreenId", detailScreenId)
                  .putExtra("isHideReportType", hideReportType)
          );
        } else {
          enableLocation();
        }
        return Unit.INSTANCE;
      });
    }

    BaseRecyclerAdapter filterAdapter = adapter;
    if (filterAdapter != null) {
      // Search filtering matches on each item's report name.
      filterAdapter.addFilters(new ReportNameMapper());
    }
  }

  private void loadReportData() {
    if (isLocationEnabled()) {
      showLoading();
      getVtsService()
          .getScheduleReportDetails(
              Integer.parseInt(screenId),
              String.valueOf(getPreferences().getUserId()),
              getPreferences().getProjectId()
          )
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiCallback<ApiResponse<ArrayList<ScheduleReportDetailItem>>>(this) {
            @Override
            public void onSuccess(ApiResponse<ArrayList<ScheduleReportDetailItem>> response) {
              Intrinsics.checkNotNullParameter(response, "response");

              ScheduleReportAdapter scheduleAdapter = adapter;

              if (scheduleAdapter != null) {
                ArrayList<ScheduleReportDetailItem> data = response.getData();
                // A response with no data list throws here instead of clearing the adapter.
                Intrinsics.checkNotNull(data);
                scheduleAdapter.setItems(data);
              }
            }
          });
    } else {
      enableLocation();
    }
  }

  // Reloads the list after AddScheduleActivity returns RESULT_OK
  private static void handleActivityResult(ScheduleReportDetailActivity activity, ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      activity.loadReportData();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
    init();
  }

  @Override
  protected void onDestroy() {
    // The launcher is released before the base teardown so no result is delivered to a destroyed
    // activity.
    addScheduleLauncher.unregister();
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    MenuInflater menuInflater = this.getMenuInflater();
    Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");

    // The shared menu has search, filter and add entries; search and filter are hidden below,
    // leaving only the add action here.
    menuInflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu);

    MenuItem filterItem = menu.findItem(R.id.menu_filter);
    filterItem.setVisible(false);

    MenuItem searchItem = menu.findItem(R.id.menu_search);
    searchItem.setVisible(false);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    if (item.getItemId() == R.id.menu_add) {
      if (isLocationEnabled()) {
        // Adding carries no edit flag or item, so the child screen opens empty; success is handled
        // by the same reload callback as edits.
        addScheduleLauncher.launch(
            new Intent(this, AddScheduleActivity.class)
                .putExtra("screenId", screenId)
                .putExtra("detailScreenId", detailScreenId)
                .putExtra("isHideReportType", hideReportType)
        );
      } else {
        enableLocation();
      }
    }

    // The base handler still runs for every item, including the add action.
    return super.onOptionsItemSelected(item);
  }
}
