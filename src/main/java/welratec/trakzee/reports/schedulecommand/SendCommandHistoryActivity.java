/*
 * Lists the commands sent to one vehicle on one chosen day. init wires up the toolbar, the date
 * picker, the list and a LiveData observer, and reads the vehicle id from the intent. fetchHistory
 * asks SendCommandViewModel for the day held in the shared calendar. The observer puts successful
 * results into the list or shows errors. Picking a date updates that calendar through onDateSet
 * and fetches again, so the calendar is the only source of the requested day.
 */
package welratec.trakzee.reports.schedulecommand;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommandHistoryAdapter;
import app.base.Resource;
import app.binding.SendCommandHistoryBinding;
import app.dashboard.SendCommandViewModel;
import app.ui.helpers.ApiErrorUtilsKt;
import app.ui2.BaseActivity;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import welratec.trakzee.extra.DateRangeHelper;

public final class SendCommandHistoryActivity extends BaseActivity<SendCommandHistoryBinding> implements DatePickerDialog.OnDateSetListener {
   /**
    * Set in init. Reading it before then raises Kotlin's uninitialized-property exception.
    */
   private CommandHistoryAdapter adapter;
   private DatePickerDialog datePickerDialog;
   private final Lazy viewModel;
   private String vehicleId;
   /**
    * Starts at the current time, so the first fetch and the dialog's initial date are today.
    */
   private Calendar calendar;

   public SendCommandHistoryActivity() {
      super(SendCommandHistoryBindingInflater.INSTANCE);
      Function0 factoryProducer = new SendCommandHistoryViewModelFactoryProvider(this);
      // The extras producer is null, so the activity's default creation extras are always used.
      // The view model itself is built only when getViewModel first calls getValue.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SendCommandViewModel.class),
              new SendCommandHistoryViewModelStoreProvider(this), factoryProducer, new SendCommandHistoryCreationExtrasProvider((Function0)null, this));
      // Holds an empty string until init replaces it with the intent value or "0".
      this.vehicleId = "";
      calendar = Calendar.getInstance();
   }

   /**
    * Static accessor that the observer lambda in init uses to reach the adapter.
    */
   public static final CommandHistoryAdapter getAdapter(SendCommandHistoryActivity activity) {
      return activity.adapter;
   }

   private final SendCommandViewModel getViewModel() {
      return (SendCommandViewModel)this.viewModel.getValue();
   }

   private final void setupDatePicker() {
      // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The month is zero-based,
      // which is the form DatePickerDialog expects.
      int day = this.calendar.get(5);
      int month = this.calendar.get(2);
      int year = this.calendar.get(1);
      this.datePickerDialog = new DatePickerDialog(this, this, year, month, day);
      // The upper limit is the moment of setup, so days after today cannot be picked.
      this.datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
   }

   private static final void showDatePicker(SendCommandHistoryActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      DatePickerDialog datePickerDialog = activity.datePickerDialog;
      // Throws if setupDatePicker has not run. init calls setupDatePicker before it attaches the
      // click listener that leads here.
      if (datePickerDialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mDatePickerDialog");
         datePickerDialog = null;
      }

      datePickerDialog.show();
   }

   // Requests the command history for the day currently held in the calendar.
   private final void fetchHistory() {
      SendCommandViewModel viewModel = getViewModel();
      String vehicleId = this.vehicleId;
      DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
      Calendar startCalendar = this.calendar;
      Intrinsics.checkNotNullExpressionValue(startCalendar, "mCalendar");
      String startDate = dateRangeHelper.formatDateTimeSeconds(dateRangeHelper.truncateTime(startCalendar));

      // The same calendar object feeds both bounds: truncateTime produces the start, clampToNow
      // produces the end, and both are formatted with seconds.
      Calendar endCalendar = this.calendar;
      Intrinsics.checkNotNullExpressionValue(endCalendar, "mCalendar");
      String endDate = dateRangeHelper.formatDateTimeSeconds(dateRangeHelper.clampToNow(endCalendar));
      viewModel.fetchSendCommandHistory(vehicleId, startDate, endDate);
   }

   private final void init() {
      setupToolbar();
      // Must run before the date view is made clickable at the end of init, because showDatePicker
      // needs the dialog.
      setupDatePicker();
      String vehicleId1 = getIntent().getStringExtra("vehicleId");
      // A missing vehicleId extra falls back to "0".
      if (vehicleId1 != null) {
         vehicleId = vehicleId1;
      } else {
         vehicleId = "0";
      }

      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
      }

      String title = this.getString(R.string.history);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.history)");
      this.setTitleText(title);
      ((SendCommandHistoryBinding)this.getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.adapter = new CommandHistoryAdapter();
      BaseRecyclerView recyclerView = ((SendCommandHistoryBinding)this.getBinding()).recyclerView;
      CommandHistoryAdapter historyAdapter = this.adapter;
      if (historyAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         historyAdapter = null;
      }

      recyclerView.setAdapter(historyAdapter);
      // The request goes out before the observer is added. LiveData delivers its latest value to
      // an observer once the activity is active, so a result that arrives first is not lost.
      this.fetchHistory();
      LiveData commandHistory = this.getViewModel().getCommandHistory();
      commandHistory.observe(this, new SendCommandHistoryFunctionObserver(o -> {
         Resource resource = (Resource)o;
         // Only Success and Error are handled. Any other Resource state leaves the list as it is.
         if (resource instanceof Resource.Success) {
            BaseRecyclerAdapter adapter = SendCommandHistoryActivity.getAdapter(this);
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               adapter = null;
            }

            // Replaces the whole list with the returned data, cast to ArrayList.
            adapter.replaceItems((ArrayList)((Resource.Success)resource).getData());
         } else if (resource instanceof Resource.Error) {
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            ApiErrorUtilsKt.showStateError((Resource.Error)resource, this);
         }

         return Unit.INSTANCE;
      }));
      ((SendCommandHistoryBinding)this.getBinding()).dateView.setOnClickListener(v -> SendCommandHistoryActivity.showDatePicker(this, v));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.init();
   }

   @Override
   public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      // The picker passes a zero-based month, which matches Calendar, so the values are stored as
      // given. The new day is fetched right after.
      this.calendar.set(5, dayOfMonth);
      this.calendar.set(2, month);
      this.calendar.set(1, year);
      this.fetchHistory();
   }
}
