/*
 * Builds a scheduled command from three inputs: the command and time fields, and a condition list
 * held in a ConditionAdapter. The adapter's own item list is handed to a ConditionUpdater.
 * Conditions the updater adds and conditions the list's click handlers remove therefore change the
 * same list, and the updater's listener redraws it after each add. Saving checks both fields and
 * sends them with the user id and the joined conditions. It finishes with RESULT_OK only when the
 * server reports success.
 */
package welratec.trakzee.reports.schedulecommand;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;
import com.google.gson.JsonObject;

import app.adapters.ConditionAdapter;
import app.api.ApiResponse;
import app.base.ApiCallback;
import app.binding.ScheduleCommandDetailBinding;
import app.dialog.DialogHelper;
import app.ui2.BaseActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Adds a scheduled command from the schedule command overview: the command, its time and the
 * conditions it runs under (added and removed in the list). A saved schedule finishes the screen
 * with RESULT_OK, which reloads the overview.
 */
public final class ScheduleCommandDetailActivity extends BaseActivity<ScheduleCommandDetailBinding> {
   /**
    * Created in onCreate; its item list is the one the ConditionUpdater edits, so every add or
    * removal shows in the list.
    */
   private ConditionAdapter conditionAdapter;
   private ConditionUpdater conditionUpdater;

   public ScheduleCommandDetailActivity() {
      super(ScheduleCommandDetailBindingInflater.INSTANCE);
   }

   /**
    * Returns the activity's adapter as it stands; it is null until onCreate has run.
    */
   public static ConditionAdapter getConditionAdapter(ScheduleCommandDetailActivity activity) {
      return activity.conditionAdapter;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setupToolbar();
      enableHomeUp();
      setTitleText(getString(R.string.send_command));
      conditionAdapter = new ConditionAdapter();
      // The updater must be built after the adapter, since it keeps the adapter's item list
      // instead of a list of its own.
      conditionUpdater = new ConditionUpdater(conditionAdapter.getItems(), new DataChangedListener(this));
      getBinding().rvConditions.setLayoutManager(new LinearLayoutManager(this));
      getBinding().rvConditions.setAdapter(conditionAdapter);
      // Edit puts the condition back in the field to be added again; remove asks first.
      conditionAdapter.setOnPrimaryClick((position, item) -> {
         getBinding().etCondition.setValueText(item.getCondition());
         // The removal happens here on the adapter's list, not through the updater, so the list is
         // redrawn with notifyDataSetChanged right after.
         conditionAdapter.getItems().remove(item);
         conditionAdapter.notifyDataSetChanged();
         return Unit.INSTANCE;
      });
      conditionAdapter.setOnSecondaryClick((position, item) -> {
         DialogHelper.INSTANCE.showConfirmDialog(this, getString(R.string.remove_condition), item.getCondition(),
                 getString(R.string.yes), getString(R.string.no), true, new RemoveConditionListener(this, item));
         return Unit.INSTANCE;
      });
      getBinding().btnAddCondition.setOnClickListener(v -> {
         // add trims the text and refuses blank input. The field is cleared only when a condition
         // was added, so a rejected entry stays for correction.
         if (conditionUpdater.add(getBinding().etCondition.getValueText())) {
            getBinding().etCondition.setValueText("");
         } else {
            showToast(getString(R.string.please_enter_condition));
         }
      });
      getBinding().btnSave.setOnClickListener(v -> save());
   }

   private void save() {
      // Both fields are trimmed before the empty checks, so a value of only spaces, such as "  ",
      // becomes "" and shows the missing-value toast.
      String command = getBinding().etCommand.getValueText().trim();
      String time = getBinding().etScheduleTime.getValueText().trim();
      if (command.isEmpty()) {
         showToast(getString(R.string.please_enter_command));
         return;
      }
      if (time.isEmpty()) {
         showToast(getString(R.string.please_enter_schedule_time));
         return;
      }
      JsonObject params = new JsonObject();
      params.addProperty("user_id", getPreferences().getUserId());
      params.addProperty("command", command);
      params.addProperty("schedule_time", time);
      // Conditions go as one comma-joined string: "speed>60" and "ignition on" become
      // "speed>60,ignition on", and no conditions gives an empty string.
      params.addProperty("conditions", conditionUpdater.joined());
      showLoading();
      // The request runs on the io scheduler and its result arrives on the main thread, where
      // setResult, finish and the toast can run.
      getVtsService().addScheduleCommand(params)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ApiCallback<ApiResponse<JsonObject>>(this) {
                 @Override
                 public void onSuccess(ApiResponse<JsonObject> response) {
                    // A reply without success keeps the screen and its input, and shows the
                    // server's message so the user can change the input and save again.
                    if (response.isSuccess()) {
                       setResult(RESULT_OK);
                       finish();
                    } else {
                       showToast(response.getMessage());
                    }
                 }
              });
   }
}
