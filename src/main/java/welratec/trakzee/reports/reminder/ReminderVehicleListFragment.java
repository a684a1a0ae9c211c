/*
 * Lets the user manage the vehicles attached to a reminder: it lists the allocated vehicles in a
 * RecyclerView, adds one through a vehicle picker followed by an edit dialog, edits one by tapping
 * its row, and removes one after a confirm dialog. Every change is applied to the
 * allocated-vehicle list of the stored reminderItem and then pushed through updateVehicleList. The
 * view model's saving-state LiveData works as the edit-mode switch: menu Edit sets it true, Back
 * sets it false, and onEditModeChanged applies the title, menu and button visibility. The calendar
 * field carries the chosen last reminder date between the date picker, the edit dialog and
 * saveVehicle.
 */
package welratec.trakzee.reports.reminder;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.adapters.ReminderAdapter;
import app.binding.DialogVehicleEditBinding;
import app.binding.ReminderVehicleListBinding;
import app.dialog.DialogHelper;
import picker.dialog.ItemPickerDialog;
import app.ui2.BaseBindingFragment;
import app.dashboard.ReminderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.NoSuchElementException;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.models.VehicleData;

/**
 * Also serves as the date picker's OnDateSetListener, so a picked date lands in onDateSet.
 */
public final class ReminderVehicleListFragment extends BaseBindingFragment<ReminderVehicleListBinding>
        implements DatePickerDialog.OnDateSetListener {
    private ReminderAdapter adapter;
    private ReminderViewModel reminderViewModel;
    /**
     * Date being edited: reset to now on Add, set from the tapped row on edit, changed by
     * onDateSet. saveVehicle stores its millis, not the field text.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Latest list from the view model, searched by vehicle id on row taps and picker selections;
     * it stays empty until the LiveData first emits.
     */
    private ArrayList<VehicleData> vehicles = new ArrayList<>();
    private ItemPickerDialog dropDownDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * Point at the fields of the most recently opened edit dialog, which onDateSet and saveVehicle
     * read; both are null until the first dialog opens.
     */
    private AppCompatEditText dateEditText;
    private AppCompatEditText distanceEditText;
    private int selectedPosition;
    /**
     * Null until the first overview arrives; while it is null, saving, deleting and picker
     * selections leave the list untouched.
     */
    private ReminderOverviewItem reminderItem;
    /**
     * Null until onCreateOptionsMenu runs, so every visibility update that touches it checks for
     * null first.
     */
    private MenuItem menuEditItem;

    public ReminderVehicleListFragment() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected String getScreenName() {
        return "reminder_vehicle_list";
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        setActionBarTitle(requireActivity().getString(R.string.select_vehicle));
        // Scoped to the activity, so this view model and the vehicle and reminder data it holds
        // are shared with other fragments of the same activity.
        reminderViewModel = new ViewModelProvider(requireActivity()).get(ReminderViewModel.class);
        dropDownDialog = new ItemPickerDialog(requireActivity(), R.style.FullScreenDialogFilter);
        adapter = new ReminderAdapter(requireActivity(), this.reminderViewModel);
        ((ReminderVehicleListBinding) getBinding()).rvVehicles.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((ReminderVehicleListBinding) getBinding()).rvVehicles.setAdapter(adapter);

        // Built once here; every edit dialog's date field reuses this picker.
        setupDatePicker();

        ((ReminderVehicleListBinding) getBinding()).btnAddVehicle.setOnClickListener(clicked -> onDateClick(this, clicked));

        // These observers are tied to the view lifecycle. onEditModeChanged also runs again
        // whenever onCreateOptionsMenu re-posts the current mode.
        reminderViewModel.getVehicleDataList().observe(getViewLifecycleOwner(), list -> setVehicles(this, list));
        reminderViewModel.getReminderOverview().observe(getViewLifecycleOwner(), item -> onReminderLoaded(this, item));
        reminderViewModel.getSavingState().observe(getViewLifecycleOwner(), editMode -> onEditModeChanged(this, editMode));

        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            /**
             * Loads the tapped row into the editing state: calendar gets its last reminder date,
             * and the matching VehicleData becomes current in the view model. The edit dialog then
             * opens prefilled; for example, a row with distance 1200 shows "1200".
             */
            public void handleItemClick(ReminderOverviewItem.AllocatedVehicle item) {
                calendar.setTimeInMillis(item.getLastReminderDate());
                for (VehicleData vehicleData : vehicles) {
                    if (vehicleData.getVehicleId() == item.getVehicleId()) {
                        reminderViewModel.setVehicleData(vehicleData);
                        // Copying the row's added flag lets saveVehicle tell an entry added on
                        // this screen from one that was already stored.
                        reminderViewModel.getVehicleData().setAdded(item.isAdded());
                        showEditDialog(DateRangeHelper.INSTANCE.formatDate(requireActivity(), calendar.getTimeInMillis()),
                                String.valueOf(item.getDistanceCoverAfterLastReminder()));
                        return;
                    }
                }
                // The tap is ignored if the clicked vehicle is absent from the vehicle list delivered
                // by the view model. For example, it happens when that list has not arrived yet.
            }

            @Override
            public Object invoke(Object p1) {
                handleItemClick((ReminderOverviewItem.AllocatedVehicle) p1);
                return Unit.INSTANCE;
            }
        }
        adapter.setItemClickListener(new ItemClickListener());

        final class ActionListener extends Lambda implements Function2 {
            ActionListener() {
                super(2);
            }

            /**
             * The position argument is unused; deletion locates the row by the object itself.
             */
            public void handleAction(ReminderOverviewItem.AllocatedVehicle item, int position) {
                deleteVehicle(item);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                handleAction((ReminderOverviewItem.AllocatedVehicle) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        adapter.setActionListener(new ActionListener());

        // Registered on the view lifecycle, so Back is intercepted only while this view exists,
        // and it leaves edit mode before it leaves the screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });

        updateMenuEditVisibility();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reminder_detail_screen, menu);
        // Kept so that later mode and list changes can toggle Edit.
        menuEditItem = menu.findItem(R.id.menu_edit);
        menu.findItem(R.id.menu_delete).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);
        // Re-posting the current mode makes onEditModeChanged run again now that menuEditItem
        // exists, so Edit matches the mode.
        reminderViewModel.getSavingState().setValue(reminderViewModel.isHourMode());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR. The picker's month is
        // zero-based like Calendar's, so it is stored unchanged; for example, the third month
        // arrives as 2.
        calendar.set(5, day);
        calendar.set(2, month);
        calendar.set(1, year);
        // Calendar is updated even when no edit dialog is open; only the text refresh needs the
        // field.
        if (dateEditText != null) {
            dateEditText.setText(DateRangeHelper.INSTANCE.formatDate(requireActivity(), calendar.getTimeInMillis()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            navigateBack();
        } else if (itemId == R.id.menu_edit) {
            reminderViewModel.getSavingState().setValue(true);
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    private final void navigateBack() {
        // In edit mode, Back and Up only switch the saving state off; otherwise they pop this
        // screen.
        if (reminderViewModel.isHourMode()) {
            reminderViewModel.getSavingState().setValue(false);
        } else {
            NavHostFragment.Companion.findNavController(this).navigateUp();
        }
    }

    private static final void onDateClick(ReminderVehicleListFragment reminderVehicleListFragment, View view) {
        // Each Add starts from the current time, so a new vehicle's dialog shows today's date
        // unless the user picks another.
        reminderVehicleListFragment.calendar.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        reminderVehicleListFragment.showVehicleDropDown();
    }

    private final void setupDatePicker() {
        // The picker opens on the calendar date at setup time; the max date below stops the user
        // from choosing any day after now.
        int day = calendar.get(5);
        int month = calendar.get(2);
        int year = calendar.get(1);
        datePickerDialog = new DatePickerDialog(requireActivity(), this, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    private static final void setVehicles(ReminderVehicleListFragment reminderVehicleListFragment, ArrayList<VehicleData> vehicleList) {
        // Keeps the reference from the LiveData; a later emission replaces it as a whole.
        reminderVehicleListFragment.vehicles = vehicleList;
    }

    private final void showEditDialog(String date, String distance) {
        // Each call builds a new dialog and repoints dateEditText and distanceEditText at its
        // fields, while the date picker is shared.
        AppCompatDialog appCompatDialog = new AppCompatDialog(requireActivity(), R.style.FullScreenDialogImagePicker);
        DialogVehicleEditBinding dialogBinding = DialogVehicleEditBinding.inflate(LayoutInflater.from(getContext()));
        appCompatDialog.setContentView(dialogBinding.getRoot());
        dateEditText = dialogBinding.etLastReminderDate;
        distanceEditText = dialogBinding.etDistanceCovered;
        if (dateEditText != null) {
            dateEditText.setText(date);
        }
        TextView textView = distanceEditText;

        if (textView != null) {
            textView.setText(distance);
        }
        if (dateEditText != null) {
            dateEditText.setOnClickListener(view -> showDatePicker(this, view));
        }
        // Cancel closes the dialog without touching reminderItem.
        dialogBinding.btnCancel.setOnClickListener(view -> dismissDialog(appCompatDialog, view));
        // Save closes the dialog only when neither field is empty; see saveVehicle.
        dialogBinding.btnSave.setOnClickListener(view -> saveVehicle(this, appCompatDialog, view));
        appCompatDialog.show();
    }

    private static final void onReminderLoaded(ReminderVehicleListFragment reminderVehicleListFragment, ReminderOverviewItem reminderOverviewItem) {
        reminderVehicleListFragment.reminderItem = reminderOverviewItem;
        reminderVehicleListFragment.updateVehicleList(reminderOverviewItem.getAllocatedVehicles());
        // The reminder item is stored before updateVehicleList runs, so setTotalVehicle
        // applies to this item.
        reminderVehicleListFragment.adapter.setDistanceUnit(reminderOverviewItem.getRepeatEveryDistanceUnit());
    }

    private static final void onEditModeChanged(ReminderVehicleListFragment reminderVehicleListFragment, Boolean isHourMode) {
        // The mode is written back first, so later isHourMode reads, such as in updateVehicleList,
        // match it.
        reminderVehicleListFragment.reminderViewModel.setHourMode(isHourMode);
        boolean mode = isHourMode;
        // Edit mode retitles the screen and hides Edit. Leaving it restores the title and shows
        // Edit only when vehicles are allocated.
        if (mode) {
            reminderVehicleListFragment.setActionBarTitle(reminderVehicleListFragment.requireActivity().getString(R.string.edit_label));
            if (reminderVehicleListFragment.menuEditItem != null) {
                reminderVehicleListFragment.menuEditItem.setVisible(false);
            }
        } else {
            reminderVehicleListFragment.setActionBarTitle(reminderVehicleListFragment.requireActivity().getString(R.string.select_vehicle));
            reminderVehicleListFragment.updateMenuEditVisibility();
        }
        ((ReminderVehicleListBinding) reminderVehicleListFragment.getBinding()).btnAddVehicle.setVisibility((mode || reminderVehicleListFragment.reminderViewModel.isNotifyEnabled()) ? View.GONE : View.VISIBLE);
        // Rebinds every row after the mode change.
        reminderVehicleListFragment.adapter.notifyDataSetChanged();
    }

    private final void updateMenuEditVisibility() {
        if (reminderItem != null && menuEditItem != null) {
            menuEditItem.setVisible(!reminderItem.getAllocatedVehicles().isEmpty());
        }
    }

    /**
     * This builds a fresh entry from the selected vehicle and the dialog fields, then inserts or
     * replaces it in reminderItem by vehicle id. An empty field shows a message and returns
     * without storing the entry, leaving the dialog open.
     */
    private static final void saveVehicle(ReminderVehicleListFragment reminderVehicleListFragment, AppCompatDialog dialog, View view) {
        ReminderOverviewItem.AllocatedVehicle newAllocatedVehicle = new ReminderOverviewItem.AllocatedVehicle();
        newAllocatedVehicle.setVehicleId(reminderVehicleListFragment.reminderViewModel.getVehicleData().getVehicleId());
        newAllocatedVehicle.setVehicleNo(reminderVehicleListFragment.reminderViewModel.getVehicleData().getVehicleNo());
        newAllocatedVehicle.setVehicleType(reminderVehicleListFragment.reminderViewModel.getVehicleData().getVehicleType());
        // The entry starts from the current vehicle's added flag; the list branches below may set
        // added or update.
        newAllocatedVehicle.setAdded(reminderVehicleListFragment.reminderViewModel.getVehicleData().isAdded());
        // unit stays null when the field or its text is missing
        Unit unit;
        if (reminderVehicleListFragment.dateEditText != null && reminderVehicleListFragment.dateEditText.getText() != null) {
            CharSequence text = reminderVehicleListFragment.dateEditText.getText();
            // For an empty date, the message is shown and nothing is stored.
            if (text.length() == 0) {
                reminderVehicleListFragment.showMessage(reminderVehicleListFragment.requireActivity().getString(R.string.last_reminder_date_validation_message));
                return;
            } else {
                // The stored date comes from calendar; the text is only for display and is never
                // parsed.
                newAllocatedVehicle.setLastReminderDate(reminderVehicleListFragment.calendar.getTimeInMillis());
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A missing date field shows the message but does not stop the save; only empty text
        // returns early.
        if (unit == null) {
            reminderVehicleListFragment.showMessage(reminderVehicleListFragment.requireActivity().getString(R.string.last_reminder_date_validation_message));
        }
        // unit is reused here as the flag for the distance field.
        if (reminderVehicleListFragment.distanceEditText == null || reminderVehicleListFragment.distanceEditText.getText() == null) {
            unit = null;
        } else {
            CharSequence text2 = reminderVehicleListFragment.distanceEditText.getText();
            if (text2.length() == 0) {
                reminderVehicleListFragment.showMessage(reminderVehicleListFragment.getString(R.string.distance_covered_after_last_reminder_message));
                return;
            } else {
                // parseInt accepts only decimal digits within int range; any other text throws
                // NumberFormatException.
                newAllocatedVehicle.setDistanceCoverAfterLastReminder(Integer.parseInt(text2.toString()));
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            reminderVehicleListFragment.showMessage(reminderVehicleListFragment.getString(R.string.distance_covered_after_last_reminder_message));
        }
        // With no overview loaded, nothing is stored, but the dialog still closes.
        if (reminderVehicleListFragment.reminderItem != null) {
            Iterable<ReminderOverviewItem.AllocatedVehicle> iterate = reminderVehicleListFragment.reminderItem.getAllocatedVehicles();
            ArrayList<ReminderOverviewItem.AllocatedVehicle> matches = new ArrayList<>();
            for (ReminderOverviewItem.AllocatedVehicle vehicle : iterate) {
                if (vehicle.getVehicleId() == newAllocatedVehicle.getVehicleId()) {
                    matches.add(vehicle);
                }
            }
            // A vehicle not yet listed is appended and marked added. An existing one is replaced
            // at the index of its first match and flagged for update when that entry is not marked
            // added. Example: the list holds id 7 with added false, so saving id 7 sets update to
            // true and overwrites it.
            if (matches.isEmpty()) {
                newAllocatedVehicle.setAdded(true);
                reminderVehicleListFragment.reminderItem.getAllocatedVehicles().add(newAllocatedVehicle);
            } else {
                if (!reminderVehicleListFragment.reminderItem.getAllocatedVehicles()
                        .get(reminderVehicleListFragment.reminderItem.getAllocatedVehicles().indexOf(matches.get(0))).isAdded()) {
                    newAllocatedVehicle.setUpdate(true);
                }
                reminderVehicleListFragment.reminderItem.getAllocatedVehicles()
                        .set(reminderVehicleListFragment.reminderItem.getAllocatedVehicles().indexOf(matches.get(0)), newAllocatedVehicle);
            }
            // Refreshes the empty view, the Edit item, the total count and the adapter in one
            // pass.
            reminderVehicleListFragment.updateVehicleList(reminderVehicleListFragment.reminderItem.getAllocatedVehicles());
        }
        dialog.dismiss();
    }

    private static final void showDatePicker(ReminderVehicleListFragment reminderVehicleListFragment, View view) {
        // The user's choice lands in onDateSet, which updates calendar and the latest dialog's
        // date field.
        reminderVehicleListFragment.datePickerDialog.show();
    }

    private static final void dismissDialog(AppCompatDialog appCompatDialog, View view) {
        appCompatDialog.dismiss();
    }

    private final void showVehicleDropDown() {
        dropDownDialog.setTitle(getString(R.string.select_vehicle));
        ArrayList<DefaultItem> items = new ArrayList<>();
        for (VehicleData vehicle : vehicles) {
            // Each picker item carries the vehicle id and number, and the picker hands that id
            // back on selection.
            items.add(new DefaultItem(vehicle.getVehicleId(), vehicle.getVehicleNo(), false, null, false, null, 0, null, 252, null));
        }

        dropDownDialog.setItems(items, selectedPosition);

        final class SelectionListener extends Lambda implements Function2 {
            SelectionListener() {
                super(2);
            }

            /**
             * Resolves the picked id to a VehicleData and makes it current; the name argument is
             * not used.
             */
            public final void select(int vehicleId, final String checkName) {
                for (VehicleData vehicleData : vehicles) {
                    if (vehicleData.getVehicleId() == vehicleId) {
                        reminderViewModel.setVehicleData(vehicleData);
                        // Without a loaded overview, the vehicle still becomes current, but no
                        // dialog or message appears.
                        if (reminderItem != null) {
                            Iterable<ReminderOverviewItem.AllocatedVehicle> iterate = reminderItem.getAllocatedVehicles();
                            Collection<ReminderOverviewItem.AllocatedVehicle> matches = new ArrayList<>();

                            for (ReminderOverviewItem.AllocatedVehicle vehicle : iterate) {
                                if (vehicle.getVehicleId() == vehicleId) {
                                    matches.add(vehicle);
                                }
                            }

                            // A vehicle already in the list is rejected with a message. Otherwise
                            // the edit dialog opens with calendar's date, which onDateClick set to
                            // now, and a distance of 0.
                            if (!matches.isEmpty()) {
                                showMessage(getString(R.string.vehicle_already_added));
                            } else {
                                showEditDialog(DateRangeHelper.INSTANCE.formatDate(requireActivity(), calendar.getTimeInMillis()), "0");
                            }
                        }
                        return;
                    }
                }
                // An id absent from vehicles ends in NoSuchElementException.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                select(((Number) p1).intValue(), (String) p2);
                return Unit.INSTANCE;
            }
        }
        dropDownDialog.setSelectionListener(new SelectionListener());
        dropDownDialog.show();
    }

    private final void updateVehicleList(ArrayList<ReminderOverviewItem.AllocatedVehicle> allocatedVehicles) {
        ((ReminderVehicleListBinding) getBinding()).noDataView.setVisibility(allocatedVehicles.size() == 0 ? View.VISIBLE : View.GONE);
        // Edit is hidden for an empty list and shown for a non-empty one outside edit mode. In
        // edit mode with vehicles it is left unchanged, since onEditModeChanged hid it.
        if (allocatedVehicles.size() == 0) {
            if (menuEditItem != null) {
                menuEditItem.setVisible(false);
            }
        } else if (!reminderViewModel.isHourMode() && menuEditItem != null) {
            menuEditItem.setVisible(true);
        }
        if (reminderItem != null) {
            // Keeps the stored total equal to the list size after every add, replace or delete.
            reminderItem.setTotalVehicle(allocatedVehicles.size());
        }
        adapter.setVehicles(allocatedVehicles);
    }

    private final void deleteVehicle(final ReminderOverviewItem.AllocatedVehicle allocatedVehicle) {
        // Only failures while building or showing the confirm dialog are caught and printed;
        // onPositive runs later, outside this try.
        try {
            DialogHelper.INSTANCE.showConfirmDialog(requireActivity(), getString(R.string.delete_vehicle), getString(R.string.delete_vehicle_message),
                    getString(R.string.ok), getString(R.string.cancel), false, new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onPositive() {
                            if (reminderItem != null) {
                                // remove matches by equals, so the first entry equal to the tapped
                                // row is dropped.
                                reminderItem.getAllocatedVehicles().remove(allocatedVehicle);
                                // only vehicles that were already stored need a delete entry
                                if (!allocatedVehicle.isAdded()) {
                                    reminderItem.getDeleteVehicles().add(allocatedVehicle);
                                }
                                updateVehicleList(reminderItem.getAllocatedVehicles());
                            }
                        }

                        // Cancel leaves the list unchanged.
                        @Override
                        public void onNegative() {
                        }
                    });
        } catch (Exception error) {
            error.printStackTrace();
        }
    }
}
