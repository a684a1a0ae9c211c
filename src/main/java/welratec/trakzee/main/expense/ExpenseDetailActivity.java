/*
 * Screen that fills one AddExpenseItem, saveItem, from pickers, date dialogs and text fields, then
 * hands it to ExpenseDetailViewModel with a mode for adding, updating or deleting. onCreate builds
 * saveItem and runs init, which creates the pickers, wires the clicks and starts the loads; only
 * then does it fill the form from a "dataItem" extra when editing. Loads cascade through LiveData
 * observers: a non-empty company list starts the branch, fuel source and category loads, branches
 * start the object load, and categories rebuild the type pickers. Late-set fields are read through
 * a Kotlin check that throws UninitializedPropertyAccessException on null, so the null assignment
 * after that check never runs.
 */
package welratec.trakzee.main.expense;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.ApiCallback;
import app.base.BaseMediaPickerFragment;
import app.base.Resource;

import app.binding.ActivityExpenseDetailBinding;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import com.github.florent37.singledateandtimepicker.dialog.BaseDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;
import expense.ExpenseDetailViewModel;
import app.ui.helpers.ApiErrorUtilsKt;
import app.ui.helpers.StringUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import com.google.gson.JsonObject;
import picker.dialog.ItemPickerDialog;
import app.ui2.BaseActivity;
import app.ui2.DateRangePickerDialog;
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AddExpenseItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ExpenseCategoryTypeItem;
import welratec.trakzee.models.ExpenseOverViewItem;
import welratec.trakzee.models.FuelAndTollExtraItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * The activity is also the DateRangePickerDialog listener for the date-and-time picker, the
 * TextWatcher for the text fields in edit mode and the callback for both plain DatePickerDialogs.
 * So onDatesSelected, onTextChanged and onDateSet all write into the calendars and flags held
 * here. Picked attachments arrive through onFileSelected, which overrides a method of the base
 * class.
 */
public final class ExpenseDetailActivity extends BaseMediaPickerFragment<ActivityExpenseDetailBinding>
        implements DateRangePickerDialog.Listener, TextWatcher, DatePickerDialog.OnDateSetListener {

    /**
     * Static holder whose class has only a private constructor and one that takes a
     * DefaultConstructorMarker and delegates to it; nothing else in this class reads it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set from the "isFromSingleVehicle" intent extra in onCreate. When it is true, the company,
     * branch and object fields are hidden, saveItem's object id comes from the "vehicleId" extra,
     * and validateAndBuildItem skips the company and branch checks. observeViewModel reads this
     * field to decide whether to start the company load.
     */
    private boolean isFromSingleVehicle;
    /**
     * Obtained in init from ViewModelProvider, so it survives configuration changes the way any
     * AndroidX ViewModel does. Every list load and every insert, update or delete call goes
     * through it, and its LiveData feed the handle* observers registered in observeViewModel.
     */
    private ExpenseDetailViewModel mExpenseDetailModel;
    /**
     * Plain date dialog for the from date, or for the only date of the first category. It is used
     * for types other than 4478 and 4472, and it is rebuilt from fromCalendar in
     * initFromDatePicker and updateExpenseTypeDialogs, so it opens on the current from date.
     */
    private DatePickerDialog dateTimePickerDialog;
    /**
     * Dialog for the to date, reachable only while the second category shows the to-date field.
     * Its minimum date is tied to fromCalendar when initToDatePicker or onDateSet builds it, and
     * again each time the to-date field is clicked. onDateSet rebuilds it whenever a new from date
     * is chosen.
     */
    private DatePickerDialog toDateTimePickerDialog;
    /**
     * Pickers for company, branch and object. Their item lists come from handleCompanyResult,
     * handleBranchResult and handleObjectResult, and their click actions open them only once that
     * list is non-empty.
     */
    private ItemPickerDialog companyDialog;
    private ItemPickerDialog branchDialog;
    private ItemPickerDialog objectDialog;
    /**
     * Type picker that updateExpenseTypeDialogs fills with the types of the checked category. Its
     * selected id drives updateFieldVisibility, and its selected name becomes part of the
     * attachment file name built in onFileSelected.
     */
    private ItemPickerDialog expenseTypeDialog;
    /**
     * Fuel source picker, filled by the fuel source observer once a company id is known; it is
     * constructed with extra label strings, unlike the plain pickers.
     */
    private ItemPickerDialog fuelSourceDialog;
    /**
     * Fuel type picker, filled from loadFuelTypes, which observeViewModel starts without any
     * company argument.
     */
    private ItemPickerDialog fuelTypeDialog;
    /**
     * Picker for the sub types of the chosen type. updateSubTypeDialog resets it to selection 0,
     * and so does updateExpenseTypeDialogs for a new expense.
     */
    private ItemPickerDialog expenseSubTypeDialog;
    /**
     * The single record this screen edits. onCreate creates it with defaults and the user id. The
     * company, branch and object ids are strings, and "0" marks an unchosen one. Pickers, date
     * callbacks and validateAndBuildItem write into it, and the save and delete actions submit
     * this same instance.
     */
    private AddExpenseItem saveItem;
    /**
     * Mode passed to insertUpdateExpense on save. It is 0 by default for a new expense and becomes
     * 1 once populateExpenseForm loads an existing one. Delete does not use this field;
     * onDeleteConfirmed passes 2 directly.
     */
    private int saveMode;
    /**
     * Set by picker selections, plain date sets and typing in watched fields. onBackPressed asks
     * about discarding only when this is true and saveItem already has an expense id.
     */
    private boolean hasChanges;
    /**
     * Becomes true in populateExpenseForm. It makes updateExpenseTypeDialogs keep the stored type
     * id instead of taking the first type, leaves the sub type picker untouched there, shows the
     * delete menu item and keeps the stored fuel source name on the fuel source field.
     */
    private boolean isEditMode;
    /**
     * Help item captured in onCreateOptionsMenu. In this class, fetchVideoUrl is the only place
     * that sets it visible, and it does so only after a non-empty video URL arrives.
     */
    private MenuItem helpMenuItem;
    /**
     * Records whether the to-date field was left visible after the last run of
     * updateExpenseTypeDialogs.
     */
    private boolean isFromDateVisible;
    /**
     * Tells onDateSet which calendar a plain date dialog result belongs to: true after the
     * from-date click, false after the to-date click. Both dialogs share this activity as their
     * OnDateSetListener, so without this flag a result could not be routed to the right calendar.
     */
    private boolean isPickingFromDate;
    /**
     * Date-and-time picker used instead of the plain dialog for types 4478 and 4472. Every
     * setRange call in this class passes fromCalendar for both ends, so the picker edits a single
     * moment, and its result arrives in onDatesSelected.
     */
    private DateRangePickerDialog mExpenseDateTimePicker;
    /**
     * The from date, or the only date for the first category. It starts at the current time and is
     * copied into saveItem's from date on save. Dialogs, the range picker and updateDateDisplay
     * all read this one instance, so callbacks change it in place rather than replacing it.
     */
    private Calendar fromCalendar = Calendar.getInstance();
    /**
     * The to date. It is written into saveItem on save only when the category is 4471, and it
     * never passes through the range picker.
     */
    private Calendar toCalendar = Calendar.getInstance();
    /**
     * Help video URL set by fetchVideoUrl. It stays empty until a response carries "video_url",
     * and the help menu opens it only when it is an http or https URL.
     */
    private String videoUrl = "";
    /**
     * Categories with their nested type and sub type lists, replaced as a whole by
     * handleCategoryResult. updateExpenseTypeDialogs and updateSubTypeDialog search only this
     * list, so the pickers reflect the last category load.
     */
    private ArrayList<ExpenseCategoryTypeItem> categoryTypes = new ArrayList<>();
    /**
     * Pattern for the dates shown on screen. populateExpenseForm replaces it with the "dateFormat"
     * intent extra when present, and updateDateDisplay appends " HH:mm" to it for types 4478 and
     * 4472.
     */
    private String dateFormat = "dd-MM-yyyy";

    public ExpenseDetailActivity() {
        // Hands ExpenseDetailInflater.INSTANCE to the base class constructor; all view access in
        // this class goes through getBinding.
        super(ExpenseDetailInflater.INSTANCE);
    }

    /**
     * Asks before deleting. Only the positive button submits, through onDeleteConfirmed; the
     * negative button just closes the dialog. It is reached from the delete menu item, which
     * onCreateOptionsMenu shows only in edit mode.
     */
    private final void showDeleteConfirmation() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.are_you_sure_want_to_log_out));
        ExpenseDetailActivity activity = this;
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> onDeleteConfirmed(activity, dialog, which));
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> onDeleteCancelled(dialog, which));
        builder.create().show();
    }

    /**
     * Submits saveItem with mode 2, the value that showResultMessage pairs with the deleted
     * message, then shows progress; handleSaveResult turns progress off when a result arrives. The
     * activity comes in as a parameter because the button lambda calls this static helper.
     */
    private static final void onDeleteConfirmed(ExpenseDetailActivity activity, DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseDetailViewModel expenseDetailViewModel = activity.mExpenseDetailModel;
        AddExpenseItem addExpenseItem = null;
        if (expenseDetailViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel = null;
        }
        AddExpenseItem addExpenseItem2 = activity.saveItem;
        if (addExpenseItem2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
        } else {
            addExpenseItem = addExpenseItem2;
        }
        expenseDetailViewModel.insertUpdateExpense(activity, 2, addExpenseItem);
        Unit unit = Unit.INSTANCE;
        activity.setProgressVisible(true);
        dialog.dismiss();
    }

    private static final void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Reached from onBackPressed when an existing expense has changes. Yes leaves without saving
     * and no keeps the form exactly as it was.
     */
    private final void showDiscardChangesDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.discard_changes));
        builder.setMessage(getString(R.string.add_object_discard_changes_label));
        ExpenseDetailActivity activity = this;
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> onDiscardConfirmed(activity, dialog, which));
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> onDiscardCancelled(dialog, which));
        builder.create().show();
    }

    /**
     * Finishing here bypasses super.onBackPressed, and nothing is submitted, so all unsaved edits
     * are dropped.
     */
    private static final void onDiscardConfirmed(ExpenseDetailActivity activity, DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }

    private static final void onDiscardCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /* Loads odometer, work hour and location for fuel and toll expenses at the selected date. */
    private final void saveDateTime() {
        // Only types 4478 and 4472 go on to the request. Every other type returns here, so
        // choosing an object, a type or a date for them starts no extra-data load.
        AddExpenseItem addExpenseItem = this.saveItem;
        AddExpenseItem addExpenseItem2 = null;
        if (addExpenseItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem = null;
        }
        if (addExpenseItem.getTypeId() != 4478) {
            AddExpenseItem addExpenseItem3 = this.saveItem;
            if (addExpenseItem3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem3 = null;
            }
            if (addExpenseItem3.getTypeId() != 4472) {
                return;
            }
        }
        ExpenseDetailViewModel expenseDetailViewModel = this.mExpenseDetailModel;
        if (expenseDetailViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel = null;
        }
        // The request takes the from date formatted by formatTimestamp, the current type id and
        // the object id parsed to int. So objectId must hold digits here; the "0" default still
        // parses, to 0.
        String formatTimestamp = ApiErrorUtilsKt.formatTimestamp(this.fromCalendar.getTimeInMillis());
        AddExpenseItem addExpenseItem4 = this.saveItem;
        if (addExpenseItem4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem4 = null;
        }
        int typeId = addExpenseItem4.getTypeId();
        AddExpenseItem addExpenseItem5 = this.saveItem;
        if (addExpenseItem5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
        } else {
            addExpenseItem2 = addExpenseItem5;
        }
        expenseDetailViewModel.loadExtraDataOnFuelAndTollDateSelect(formatTimestamp, typeId, Integer.parseInt(addExpenseItem2.getObjectId()));
        Unit unit = Unit.INSTANCE;
        // This showLoading is balanced by hideLoading in the fuel-and-toll observer, which then
        // copies odometer, work hour and location from the result into their fields.
        showLoading();
    }

    /**
     * Loads the expense categories for the company, for a new expense and in edit mode alike.
     */
    private final void fetchExpenseData(int companyId) {
        ExpenseDetailViewModel expenseDetailViewModel = this.mExpenseDetailModel;
        if (expenseDetailViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel = null;
        }
        expenseDetailViewModel.loadExpenseTypes(companyId);
        Unit unit = Unit.INSTANCE;
        // handleCategoryResult receives this load's result and calls hideLoading, balancing the
        // showLoading here. It then rebuilds the category radios and the type pickers.
        showLoading();
    }

    /**
     * Requests the help video URL only when location is enabled; otherwise it calls enableLocation
     * and makes no request, so this method leaves the help item as inflated. The request runs on
     * the RxJava io scheduler and its callback on the Android main thread, which is what allows
     * the callback to change the menu item.
     */
    private final void fetchVideoUrl() {
        if (isLocationEnabled()) {
            getVtsService().getHelpVideo(getPreferences().getUserId(), AreaMeasurementCache.INSTANCE.getCachedValue(),
                    Integer.parseInt("3023"), getPreferences().getLanguage()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback<app.api.ApiResponse<JsonObject>>(this) {
                @Override
                public void onSuccess(app.api.ApiResponse<JsonObject> response) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                    // A failed response, a null data body or a missing "video_url" key leaves
                    // videoUrl empty and the help item unchanged.
                    if (response.isSuccess()) {
                        JsonObject body = response.getData();
                        if (body != null) {
                            ExpenseDetailActivity activity = ExpenseDetailActivity.this;
                            if (body.has("video_url")) {
                                String url = body.get("video_url").getAsString();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "it.get(\"video_url\").asString");
                                ExpenseDetailActivity.setVideoUrl(activity, url);
                                // An empty URL string leaves the item hidden. Any other value
                                // shows it, and onOptionsItemSelected still checks the http or
                                // https scheme before opening it.
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(ExpenseDetailActivity.getVideoUrl(activity), "")) {
                                    MenuItem item = ExpenseDetailActivity.getHelpMenuItem(activity);
                                    if (item != null) {
                                        item.setVisible(true);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else {
            enableLocation();
        }
    }

    /**
     * Rebuilds the type picker for whichever category radio is checked, then the sub type field
     * for the resulting type. Radio 0 maps to category 4470 with a single date capped at now; any
     * other radio maps to category 4471 with from and to dates. It runs from handleCategoryResult
     * and on every radio change. With an empty categoryTypes list, types stays empty and saveItem
     * keeps its previous type and category.
     */
    private final void updateExpenseTypeDialogs() {
        ArrayList<DefaultItem> types = new ArrayList<>();
        // Position 0 is the first category radio. handleCategoryResult checks it for category 4470
        // in edit mode, which keeps this branch and the stored category in step.
        boolean checked = getBinding().rdRbCategory.getRadioButtonAt(0).isChecked();
        ItemPickerDialog subTypeDialog = null;
        if (checked) {
            ReportDetailTextView rdTvExpenseDate = getBinding().rdTvExpenseDate;
            String string = getString(R.string.expense_date);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.expense_date)");
            rdTvExpenseDate.setLabelText(string);
            Calendar.getInstance();
            // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based,
            // which is the form DatePickerDialog expects, so no adjustment is needed. The dialog
            // built next gets the current time as its maximum, so a future date cannot be picked
            // for this category; the two-date branch builds its dialogs without that cap.
            int day = this.fromCalendar.get(5);
            int month = this.fromCalendar.get(2);
            int year = this.fromCalendar.get(1);
            (this.dateTimePickerDialog = new DatePickerDialog(this, this, year, month, day)).getDatePicker()
                    .setMaxDate(Calendar.getInstance().getTimeInMillis());
            getBinding().rdTvToDate.setVisibility(View.GONE);
            // Scans every category and takes the types of the one with id 4470. For a new expense
            // the first type becomes saveItem's type, so that list needs at least one entry. In
            // edit mode the stored type id is kept, and the category id is set to 4470 either way.
            for (ExpenseCategoryTypeItem category : this.categoryTypes) {
                if (category.getId() == 4470) {
                    types = category.getSubType();
                    AddExpenseItem addExpenseItem = this.saveItem;
                    if (addExpenseItem == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem = null;
                    }
                    int typeId;
                    if (this.isEditMode) {
                        AddExpenseItem addExpenseItem2 = this.saveItem;
                        if (addExpenseItem2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem2 = null;
                        }
                        typeId = addExpenseItem2.getTypeId();
                    } else {
                        typeId = types.get(0).getId();
                    }
                    addExpenseItem.setTypeId(typeId);
                    AddExpenseItem addExpenseItem3 = this.saveItem;
                    if (addExpenseItem3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem3 = null;
                    }
                    addExpenseItem3.setCategoryId(category.getId());
                }
            }
        } else {
            // In edit mode the to-date field shows toCalendar, which populateExpenseForm set from
            // the stored expense. For a new expense it starts blank, so validateAndBuildItem will
            // ask for a to date until one is picked.
            getBinding().rdTvToDate.setValueText(this.isEditMode
                    ? DateRangeHelper.INSTANCE.formatMillis(this.dateFormat, Long.valueOf(this.toCalendar.getTimeInMillis()))
                    : "");
            ReportDetailTextView rdTvExpenseDate = getBinding().rdTvExpenseDate;
            String string = getString(R.string.from_date);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.from_date)");
            rdTvExpenseDate.setLabelText(string);
            getBinding().rdTvToDate.setVisibility(View.VISIBLE);
            int day2 = this.fromCalendar.get(5);
            int month2 = this.fromCalendar.get(2);
            int year2 = this.fromCalendar.get(1);
            // Both dialogs are rebuilt from the current calendars. This to-date dialog gets no
            // minimum here, but the to-date click action sets it from fromCalendar before showing.
            this.dateTimePickerDialog = new DatePickerDialog(this, this, year2, month2, day2);
            int day3 = this.toCalendar.get(5);
            int month3 = this.toCalendar.get(2);
            int year3 = this.toCalendar.get(1);
            this.toDateTimePickerDialog = new DatePickerDialog(this, this, year3, month3, day3);
            // Same scan as the first branch, for category 4471. The type is kept in edit mode and
            // otherwise taken from that category's first entry.
            for (ExpenseCategoryTypeItem category2 : this.categoryTypes) {
                if (category2.getId() == 4471) {
                    types = category2.getSubType();
                    AddExpenseItem addExpenseItem = this.saveItem;
                    if (addExpenseItem == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem = null;
                    }
                    int typeId;
                    if (this.isEditMode) {
                        AddExpenseItem addExpenseItem2 = this.saveItem;
                        if (addExpenseItem2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem2 = null;
                        }
                        typeId = addExpenseItem2.getTypeId();
                    } else {
                        typeId = types.get(0).getId();
                    }
                    addExpenseItem.setTypeId(typeId);
                    AddExpenseItem addExpenseItem4 = this.saveItem;
                    if (addExpenseItem4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem4 = null;
                    }
                    addExpenseItem4.setCategoryId(category2.getId());
                }
            }
        }
        this.isFromDateVisible = getBinding().rdTvToDate.getVisibility() == View.VISIBLE;
        // The three numeric fields are hidden first; updateFieldVisibility below shows the ones
        // the chosen type needs.
        getBinding().rdEtFilledLiter.setVisibility(View.GONE);
        getBinding().rdEtOdometer.setVisibility(View.GONE);
        getBinding().rdEtWorkHour.setVisibility(View.GONE);
        ItemPickerDialog itemPickerDialog = this.expenseTypeDialog;
        if (itemPickerDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseTypeDialog");
            itemPickerDialog = null;
        }
        AddExpenseItem addExpenseItem5 = this.saveItem;
        if (addExpenseItem5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem5 = null;
        }
        // The picker gets the new list together with saveItem's type id. The name and id read back
        // on the next lines come from the picker, and the id string is parsed to int for the
        // visibility rules.
        itemPickerDialog.setItems(types, addExpenseItem5.getTypeId());
        ReportDetailTextView rdTvExpenseType = getBinding().rdTvExpenseType;
        rdTvExpenseType.setValueText(itemPickerDialog.getSelectedName());
        updateFieldVisibility(Integer.parseInt(itemPickerDialog.getSelectedId()));
        ArrayList arrayList = new ArrayList<>();
        // A do-while scan finds the category whose id equals saveItem's category id. An empty list
        // or no match leaves categoryMatch null, and then the sub type field is left as it was.
        Iterator<ExpenseCategoryTypeItem> iterator = this.categoryTypes.iterator();
        Object categoryMatch;
        int categoryId;
        AddExpenseItem addExpenseItem6;
        do {
            if (!iterator.hasNext()) {
                categoryMatch = null;
                break;
            }
            categoryMatch = iterator.next();
            categoryId = ((ExpenseCategoryTypeItem) categoryMatch).getId();
            addExpenseItem6 = this.saveItem;
            if (addExpenseItem6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem6 = null;
            }
        } while (categoryId != addExpenseItem6.getCategoryId());
        ExpenseCategoryTypeItem categoryItem = (ExpenseCategoryTypeItem) categoryMatch;
        if (categoryItem != null) {
            Iterable subType = categoryItem.getSubType();
            if (subType != null) {
                Iterator subTypeIterator = subType.iterator();
                Object typeMatch;
                int typeId;
                AddExpenseItem addExpenseItem7;
                // The same scan over that category's types, stopping at the first entry whose id
                // equals saveItem's type id; no match leaves typeMatch null.
                do {
                    if (!subTypeIterator.hasNext()) {
                        typeMatch = null;
                        break;
                    }
                    typeMatch = subTypeIterator.next();
                    typeId = ((DefaultItem) typeMatch).getId();
                    addExpenseItem7 = this.saveItem;
                    if (addExpenseItem7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem7 = null;
                    }
                } while (typeId != addExpenseItem7.getTypeId());
                DefaultItem defaultItem = (DefaultItem) typeMatch;
                if (defaultItem != null) {
                    // A type whose showSubType flag is false hides the sub type field and returns;
                    // any other type shows it.
                    if (!defaultItem.getShowSubType()) {
                        getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
                        return;
                    }
                    getBinding().rdTvExpenseSubType.setVisibility(View.VISIBLE);
                    Collection subTypes = defaultItem.getSubType();
                    // A null or empty sub type list leaves the field visible with its current text
                    // and the picker unchanged.
                    if (!(subTypes == null || subTypes.isEmpty())) {
                        ArrayList<DefaultItem> subTypes2 = defaultItem.getSubType();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(subTypes2);
                        arrayList.addAll(subTypes2);
                        // Only a new expense resets the sub type picker to selection 0 with the
                        // "select" label. In edit mode the field keeps the stored sub type name
                        // that populateExpenseForm wrote.
                        if (!this.isEditMode) {
                            ItemPickerDialog currentSubTypeDialog = this.expenseSubTypeDialog;
                            if (currentSubTypeDialog == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseSubTypeDialog");
                            } else {
                                subTypeDialog = currentSubTypeDialog;
                            }
                            subTypeDialog.setItems(arrayList, 0);
                            ReportDetailTextView rdTvExpenseSubType = getBinding().rdTvExpenseSubType;
                            String string = getString(R.string.select);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select)");
                            rdTvExpenseSubType.setValueText(string);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the input fields that the given type id needs. It starts by hiding all of them, so
     * switching types never leaves a stale field. For example, 4472 shows work hour, odometer,
     * filled liter, fuel source, fuel type and location; 4474 shows only work hour and odometer;
     * 4478 shows only location; any other id shows none of these.
     */
    private final void updateFieldVisibility(int typeId) {
        View rdEtFilledLiter = getBinding().rdEtFilledLiter;
        rdEtFilledLiter.setVisibility(View.GONE);
        getBinding().rdEtWorkHour.setVisibility(View.GONE);
        getBinding().rdEtOdometer.setVisibility(View.GONE);
        View rdEtLocationAddress = getBinding().rdEtLocationAddress;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdEtLocationAddress, "binding.rdEtLocationAddress");
        rdEtLocationAddress.setVisibility(View.GONE);
        switch (typeId) {
            case 4472:
            case 4473:
            case 4474:
            case 4475:
            case 4476:
                getBinding().rdEtWorkHour.setVisibility(View.VISIBLE);
                getBinding().rdEtOdometer.setVisibility(View.VISIBLE);
                // Within the 4472 to 4476 group, only 4472 also shows filled liter.
                getBinding().rdEtFilledLiter.setVisibility(typeId == 4472 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        boolean isFuelType = typeId == 4472;
        View rdTvFuelSource = getBinding().rdTvFuelSource;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvFuelSource, "binding.rdTvFuelSource");
        rdTvFuelSource.setVisibility(isFuelType ? View.VISIBLE : View.GONE);
        View rdTvFuelType = getBinding().rdTvFuelType;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvFuelType, "binding.rdTvFuelType");
        rdTvFuelType.setVisibility(isFuelType ? View.VISIBLE : View.GONE);
        View rdEtLocationAddress2 = getBinding().rdEtLocationAddress;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdEtLocationAddress2, "binding.rdEtLocationAddress");
        // Location appears for 4472 and 4478, the same two types for which saveDateTime loads
        // extra data that fills this field.
        rdEtLocationAddress2.setVisibility((isFuelType || typeId == 4478) ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches the screen to edit mode and copies the stored expense into saveItem, the text
     * fields and both calendars. onCreate calls it after init, so the pickers and the range picker
     * it touches already exist. The type pickers are filled later, when categories arrive, using
     * the isEditMode flag and type id set here.
     */
    private final void populateExpenseForm(ExpenseOverViewItem.Expense dataItem) {
        this.isEditMode = true;
        String string = getString(R.string.edit_expense);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit_expense)");
        setTitleText(string);
        this.saveMode = 1;
        // The caller can pass its own date pattern. Without the extra, the default "dd-MM-yyyy"
        // stays.
        String format = getIntent().getStringExtra("dateFormat");
        if (format != null) {
            this.dateFormat = format;
        }
        ReportDetailTextView rdTvCompany = getBinding().rdTvCompany;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvCompany, "binding.rdTvCompany");
        // The same value-text state call is applied to company, branch, object, type, sub type and
        // fuel source, and the category radios are set to read-only mode.
        ReportDetailTextView.updateValueTextState$default(rdTvCompany, true, false, 2, null);
        ReportDetailTextView rdTvBranch = getBinding().rdTvBranch;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvBranch, "binding.rdTvBranch");
        ReportDetailTextView.updateValueTextState$default(rdTvBranch, true, false, 2, null);
        ReportDetailTextView rdTvObject = getBinding().rdTvObject;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvObject, "binding.rdTvObject");
        ReportDetailTextView.updateValueTextState$default(rdTvObject, true, false, 2, null);
        getBinding().rdRbCategory.setReadOnlyMode(true);
        ReportDetailTextView rdTvExpenseType = getBinding().rdTvExpenseType;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvExpenseType, "binding.rdTvExpenseType");
        ReportDetailTextView.updateValueTextState$default(rdTvExpenseType, true, false, 2, null);
        ReportDetailTextView rdTvExpenseSubType = getBinding().rdTvExpenseSubType;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvExpenseSubType, "binding.rdTvExpenseSubType");
        ReportDetailTextView.updateValueTextState$default(rdTvExpenseSubType, true, false, 2, null);
        ReportDetailTextView rdTvFuelSource = getBinding().rdTvFuelSource;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rdTvFuelSource, "binding.rdTvFuelSource");
        ReportDetailTextView.updateValueTextState$default(rdTvFuelSource, true, false, 2, null);
        AddExpenseItem addExpenseItem = this.saveItem;
        if (addExpenseItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem = null;
        }
        addExpenseItem.setCompanyId(dataItem.getCompanyId());
        addExpenseItem.setBranchId(dataItem.getBranchId());
        addExpenseItem.setExpenseId(dataItem.getExpenseId());
        // The vehicle id is stored as a string object id, matching the string ids that the pickers
        // and the "0" checks use.
        addExpenseItem.setObjectId(String.valueOf(dataItem.getVehicleId()));
        addExpenseItem.setOdometer(dataItem.getOdometer());
        addExpenseItem.setDescription(dataItem.getDescription());
        addExpenseItem.setFilledLiter(dataItem.getFilledLiter());
        addExpenseItem.setAmount(dataItem.getAmount());
        addExpenseItem.setFromDate(dataItem.getExpenseFrom());
        // Engine hour is narrowed to int in saveItem, while the work hour field below shows it in
        // full. For 7.9, the field shows "7.9" and saveItem holds 7 until save parses the text
        // again.
        addExpenseItem.setWorkHour((int) dataItem.getEngineHour());
        addExpenseItem.setToDate(dataItem.getExpenseTo());
        addExpenseItem.setCategoryId(dataItem.getCategoryId());
        addExpenseItem.setTypeId(dataItem.getTypeId());
        addExpenseItem.setReferenceNumber(dataItem.getReferenceNumber());
        addExpenseItem.setFuelSourceId(dataItem.getFuelSourceId());
        addExpenseItem.setFuelSourceName(dataItem.getFuelSourceName());
        addExpenseItem.setFuelTypeId(dataItem.getFuelTypeId());
        getBinding().rdEtReferenceNumber.setValueText(dataItem.getReferenceNumber());
        getBinding().rdEtAmount.setValueText(String.valueOf(dataItem.getAmount()));
        getBinding().rdEtDescription.setValueText(dataItem.getDescription());
        getBinding().rdEtOdometer.setValueText(String.valueOf(dataItem.getOdometer()));
        getBinding().rdEtWorkHour.setValueText(String.valueOf(dataItem.getEngineHour()));
        getBinding().rdEtFilledLiter.setValueText(String.valueOf(dataItem.getFilledLiter()));
        ReportDetailTextView rdTvAttachment = getBinding().rdTvAttachment;
        // Keeps only the part after the last slash, so "files/a/receipt.pdf" gives "receipt.pdf".
        // With no slash, lastIndexOf returns -1, the start index becomes 0, and the whole string
        // is shown.
        String attachmentName = dataItem.getAttachment()
                .substring(dataItem.getAttachment().lastIndexOf('/') + 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(attachmentName, "this as java.lang.String).substring(startIndex)");
        rdTvAttachment.setValueText(attachmentName);
        getBinding().rdTvExpenseSubType.setValueText(dataItem.getExpenseSubType());
        getBinding().rdTvFuelSource.setValueText(dataItem.getFuelSourceName());
        // Both calendars take the stored millisecond times, so the date dialogs rebuilt later by
        // updateExpenseTypeDialogs open on them.
        this.fromCalendar.setTimeInMillis(dataItem.getExpenseFrom());
        this.toCalendar.setTimeInMillis(dataItem.getExpenseTo());
        // Watchers are attached only here, after the fields were filled, so the values written
        // above do not set hasChanges; any later typing does, through onTextChanged. A new expense
        // never gets these watchers.
        TextView valueEditText = getBinding().rdEtOdometer.getValueEditText();
        if (valueEditText != null) {
            valueEditText.addTextChangedListener(this);
        }
        TextView valueEditText2 = getBinding().rdEtFilledLiter.getValueEditText();
        if (valueEditText2 != null) {
            valueEditText2.addTextChangedListener(this);
        }
        TextView valueEditText3 = getBinding().rdEtAmount.getValueEditText();
        if (valueEditText3 != null) {
            valueEditText3.addTextChangedListener(this);
        }
        TextView valueEditText4 = getBinding().rdEtWorkHour.getValueEditText();
        if (valueEditText4 != null) {
            valueEditText4.addTextChangedListener(this);
        }
        TextView valueEditText5 = getBinding().rdEtDescription.getValueEditText();
        if (valueEditText5 != null) {
            valueEditText5.addTextChangedListener(this);
        }
        getBinding().rdEtLocationAddress.setValueText(dataItem.getLocation());
        // Refreshes the date field and the range picker from the stored from date, with the
        // pattern chosen by the type id copied above.
        updateDateDisplay();
    }

    /**
     * Builds the plain from-date dialog on fromCalendar's day, month and year; init calls it once,
     * and later rebuilds happen in updateExpenseTypeDialogs.
     */
    private final void initFromDatePicker() {
        int day = this.fromCalendar.get(5);
        int month = this.fromCalendar.get(2);
        int year = this.fromCalendar.get(1);
        this.dateTimePickerDialog = new DatePickerDialog(this, this, year, month, day);
    }

    /**
     * Builds the to-date dialog on toCalendar's date, with fromCalendar's time as the earliest
     * date that can be selected.
     */
    private final void initToDatePicker() {
        int day = this.toCalendar.get(5);
        int month = this.toCalendar.get(2);
        int year = this.toCalendar.get(1);
        (this.toDateTimePickerDialog = new DatePickerDialog(this, this, year, month, day)).getDatePicker()
                .setMinDate(this.fromCalendar.getTimeInMillis());
    }

    /**
     * Writes fromCalendar to the date field and resets the range picker to that moment. Types 4478
     * and 4472 also show the time: with the default pattern the field uses "dd-MM-yyyy HH:mm",
     * while other types use "dd-MM-yyyy". This method dereferences mExpenseDateTimePicker, so it
     * can only run after init has built it.
     */
    private final void updateDateDisplay() {
        AddExpenseItem addExpenseItem = this.saveItem;
        DateRangePickerDialog datePicker = null;
        if (addExpenseItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem = null;
        }
        String pattern;
        resolvePattern: {
            if (addExpenseItem.getTypeId() != 4478) {
                AddExpenseItem addExpenseItem2 = this.saveItem;
                if (addExpenseItem2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem2 = null;
                }
                if (addExpenseItem2.getTypeId() != 4472) {
                    pattern = this.dateFormat;
                    break resolvePattern;
                }
            }
            pattern = this.dateFormat + " HH:mm";
        }
        getBinding().rdTvExpenseDate
                .setValueText(DateRangeHelper.INSTANCE.formatWithPattern(pattern, this.fromCalendar.getTime()));
        DateRangePickerDialog currentDatePicker = this.mExpenseDateTimePicker;
        if (currentDatePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
        } else {
            datePicker = currentDatePicker;
        }
        Calendar calendar = this.fromCalendar;
        // Passing fromCalendar for both ends keeps the range picker on one instant.
        datePicker.setRange(calendar, calendar);
    }

    /**
     * Rebuilds the sub type field for a newly chosen type id within saveItem's current category.
     * Unlike the end of updateExpenseTypeDialogs, it resets the picker and its label in edit mode
     * too. Its only caller is the type selection listener, which has already changed the type.
     */
    private final void updateSubTypeDialog(int typeId) {
        ArrayList subTypes = new ArrayList<>();
        Iterator<ExpenseCategoryTypeItem> iterator = this.categoryTypes.iterator();
        ItemPickerDialog subTypeDialog;
        Object categoryMatch;
        int categoryId;
        AddExpenseItem addExpenseItem;
        do {
            boolean hasNext = iterator.hasNext();
            // subTypeDialog is set back to null on each pass and later holds the sub type picker
            // once it has been checked.
            subTypeDialog = null;
            if (!hasNext) {
                categoryMatch = null;
                break;
            }
            categoryMatch = iterator.next();
            categoryId = ((ExpenseCategoryTypeItem) categoryMatch).getId();
            addExpenseItem = this.saveItem;
            if (addExpenseItem == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem = null;
            }
        } while (categoryId != addExpenseItem.getCategoryId());
        ExpenseCategoryTypeItem categoryItem = (ExpenseCategoryTypeItem) categoryMatch;
        if (categoryItem != null) {
            Iterable subType = categoryItem.getSubType();
            if (subType != null) {
                Iterator subTypeIterator = subType.iterator();
                Object typeMatch;
                // Stops at the first type whose id equals the argument; no match leaves typeMatch
                // null, and then nothing on screen changes.
                do {
                    if (!subTypeIterator.hasNext()) {
                        typeMatch = null;
                        break;
                    }
                    typeMatch = subTypeIterator.next();
                } while (((DefaultItem) typeMatch).getId() != typeId);
                DefaultItem defaultItem = (DefaultItem) typeMatch;
                if (defaultItem != null) {
                    // A type without sub types hides the field and returns. Any sub type id and
                    // name already in saveItem stay as they were.
                    if (!defaultItem.getShowSubType()) {
                        getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
                        return;
                    }
                    getBinding().rdTvExpenseSubType.setVisibility(View.VISIBLE);
                    Collection subTypes2 = defaultItem.getSubType();
                    if (!(subTypes2 == null || subTypes2.isEmpty())) {
                        ArrayList<DefaultItem> subTypes3 = defaultItem.getSubType();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(subTypes3);
                        subTypes.addAll(subTypes3);
                        ItemPickerDialog itemPickerDialog = this.expenseSubTypeDialog;
                        if (itemPickerDialog == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseSubTypeDialog");
                        } else {
                            subTypeDialog = itemPickerDialog;
                        }
                        // Selection 0 and the "select" label reset the field for the new type, so
                        // the previous sub type's name is no longer shown.
                        subTypeDialog.setItems(subTypes, 0);
                        ReportDetailTextView rdTvExpenseSubType = getBinding().rdTvExpenseSubType;
                        String string = getString(R.string.select);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select)");
                        rdTvExpenseSubType.setValueText(string);
                    }
                }
            }
        }
    }

    /**
     * Checks the form in a fixed order and copies field values into saveItem, returning false
     * after a toast at the first problem. The order is company and branch (skipped in
     * single-vehicle mode), object, amount, filled liter for type 4472, to date for category 4471,
     * then reference number. Values copied before a failing check stay in saveItem.
     */
    private final boolean validateAndBuildItem() {
        String message;
        String amountText = getBinding().rdEtAmount.getValueText();
        String fuelLiterText = getBinding().rdEtFilledLiter.getValueText();
        // In single-vehicle mode the company and branch fields are hidden, so their "0" defaults
        // are not treated as missing.
        if (!this.isFromSingleVehicle) {
            AddExpenseItem addExpenseItem = this.saveItem;
            if (addExpenseItem == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem = null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem.getCompanyId(), "0")) {
                message = getString(R.string.please_select_company);
                showToast(message);
                return false;
            }
            AddExpenseItem addExpenseItem2 = this.saveItem;
            if (addExpenseItem2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem2 = null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem2.getBranchId(), "0")) {
                message = getString(R.string.please_select_branch);
                showToast(message);
                return false;
            }
        }
        AddExpenseItem addExpenseItem3 = this.saveItem;
        if (addExpenseItem3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem3 = null;
        }
        // The string "0" is the unchosen marker that the company and branch listeners set and that
        // handleObjectResult replaces with the first object.
        if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem3.getObjectId(), "0")) {
            message = getString(R.string.please_select_vehicle);
            showToast(message);
            return false;
        } else if (amountText == null || amountText.length() == 0
                || !getPermissionHelper().isValidNumber(amountText != null ? amountText : "0.0")
                || (amountText != null ? Double.parseDouble(amountText) : 0.0d) < 1.0d) {
            // The amount fails when it is empty, is rejected by isValidNumber, or is below 1.0.
            // For example, "0.5" fails, while "12.75" passes and is stored as 12.75.
            message = getString(R.string.please_enter_valid_amt);
            showToast(message);
            return false;
        } else {
            AddExpenseItem addExpenseItem4 = this.saveItem;
            if (addExpenseItem4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem4 = null;
            }
            // By this point the text is a number of at least 1.0, so parsing it again cannot fail.
            addExpenseItem4.setAmount(amountText != null ? Double.parseDouble(amountText) : 0.0d);
            AddExpenseItem addExpenseItem5 = this.saveItem;
            if (addExpenseItem5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem5 = null;
            }
            // Only type 4472 requires filled liter, with the same rules as the amount. Other types
            // keep whatever filled liter saveItem already held.
            if (addExpenseItem5.getTypeId() == 4472) {
                if (fuelLiterText == null || fuelLiterText.length() == 0
                        || !getPermissionHelper().isValidNumber(fuelLiterText != null ? fuelLiterText : "0.0")
                        || (fuelLiterText != null ? Double.parseDouble(fuelLiterText) : 0.0d) < 1.0d) {
                    message = getString(R.string.please_enter_filled_liter);
                    showToast(message);
                    return false;
                }
                AddExpenseItem addExpenseItem6 = this.saveItem;
                if (addExpenseItem6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem6 = null;
                }
                addExpenseItem6.setFilledLiter(fuelLiterText != null ? Double.parseDouble(fuelLiterText) : 0.0d);
            }
            // A null description leaves saveItem's description unchanged; an empty string
            // overwrites it.
            String descriptionText = getBinding().rdEtDescription.getValueText();
            if (descriptionText != null) {
                AddExpenseItem addExpenseItem7 = this.saveItem;
                if (addExpenseItem7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem7 = null;
                }
                addExpenseItem7.setDescription(descriptionText);
            }
            AddExpenseItem addExpenseItem8 = this.saveItem;
            if (addExpenseItem8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem8 = null;
            }
            // The from date is written for every category, including the one that shows a single
            // date.
            addExpenseItem8.setFromDate(this.fromCalendar.getTimeInMillis());
            AddExpenseItem addExpenseItem9 = this.saveItem;
            if (addExpenseItem9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                addExpenseItem9 = null;
            }
            // Category 4471 needs text in the to-date field. onDateSet sets it, or
            // updateExpenseTypeDialogs does in edit mode, and picking a new from date clears it
            // again.
            if (addExpenseItem9.getCategoryId() == 4471) {
                CharSequence toDateStr = getBinding().rdTvToDate.getValueText();
                if (toDateStr == null || toDateStr.length() == 0) {
                    message = getString(R.string.please_select_to_date);
                    showToast(message);
                    return false;
                }
                AddExpenseItem addExpenseItem10 = this.saveItem;
                if (addExpenseItem10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem10 = null;
                }
                addExpenseItem10.setToDate(this.toCalendar.getTimeInMillis());
            }
            // A null odometer text stores 0.0; any other text is parsed as a double.
            String odometerText = getBinding().rdEtOdometer.getValueText();
            if (odometerText != null) {
                AddExpenseItem addExpenseItem11 = this.saveItem;
                if (addExpenseItem11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem11 = null;
                }
                addExpenseItem11.setOdometer(Double.parseDouble(odometerText));
                Unit unit = Unit.INSTANCE;
            }
            if (odometerText == null) {
                AddExpenseItem addExpenseItem12 = this.saveItem;
                if (addExpenseItem12 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem12 = null;
                }
                addExpenseItem12.setOdometer(0.0d);
            }
            String workHourText = getBinding().rdEtWorkHour.getValueText();
            if (workHourText != null) {
                AddExpenseItem addExpenseItem13 = this.saveItem;
                if (addExpenseItem13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem13 = null;
                }
                // The work hour text is parsed as a number and truncated toward zero to an int, so
                // text such as "12.5" is stored as 12.
                addExpenseItem13.setWorkHour((int) Double.parseDouble(workHourText));
                Unit unit2 = Unit.INSTANCE;
            }
            if (workHourText == null) {
                AddExpenseItem addExpenseItem14 = this.saveItem;
                if (addExpenseItem14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem14 = null;
                }
                addExpenseItem14.setWorkHour(0);
            }
            // The reference number is turned into a string before the check. An empty reference
            // passes, while a non-empty one must pass isAlphanumeric. Only when it passes are the
            // reference and the location written and true returned.
            String referenceNumberText = String.valueOf(getBinding().rdEtReferenceNumber.getValueText());
            boolean isReferenceNumberValid = referenceNumberText.length() > 0 ? StringUtilsKt.isAlphanumeric(referenceNumberText) : true;
            if (isReferenceNumberValid) {
                AddExpenseItem addExpenseItem15 = this.saveItem;
                if (addExpenseItem15 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem15 = null;
                }
                addExpenseItem15.setReferenceNumber(referenceNumberText);
                AddExpenseItem addExpenseItem16 = this.saveItem;
                if (addExpenseItem16 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem16 = null;
                }
                // The location field's text is stored as the address for every type, including
                // while the field is hidden.
                addExpenseItem16.setLocationAddress(String.valueOf(getBinding().rdEtLocationAddress.getValueText()));
                return true;
            }
            message = getString(R.string.only_alpha_numeric_value_allowed_in_reference_number);
            showToast(message);
            return false;
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the URL; onOptionsItemSelected has already checked that it
     * is http or https.
     */
    private final void openUrl(String url) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Static accessors used by the local listener classes and lambdas built in init,
     * setupClickListeners and observeViewModel. They return the raw field, so callers still run
     * the uninitialized check on the result.
     */
    public static final ItemPickerDialog getBranchDialog(ExpenseDetailActivity activity) {
        return activity.branchDialog;
    }

    public static final ItemPickerDialog getCompanyDialog(ExpenseDetailActivity activity) {
        return activity.companyDialog;
    }

    public static final DatePickerDialog getDateTimePickerDialog(ExpenseDetailActivity activity) {
        return activity.dateTimePickerDialog;
    }

    public static final ItemPickerDialog getExpenseSubTypeDialog(ExpenseDetailActivity activity) {
        return activity.expenseSubTypeDialog;
    }

    public static final ItemPickerDialog getExpenseTypeDialog(ExpenseDetailActivity activity) {
        return activity.expenseTypeDialog;
    }

    /**
     * Used after an object or type selection to reload extra data for the new combination through
     * saveDateTime.
     */
    public static final void refreshAfterSelection(ExpenseDetailActivity activity) {
        activity.saveDateTime();
    }

    public static final Calendar getFromCalendar(ExpenseDetailActivity activity) {
        return activity.fromCalendar;
    }

    /**
     * Starts the category load for a newly chosen company.
     */
    public static final void fetchDataForCompany(ExpenseDetailActivity activity, int companyId) {
        activity.fetchExpenseData(companyId);
    }

    public static final ItemPickerDialog getFuelSourceDialog(ExpenseDetailActivity activity) {
        return activity.fuelSourceDialog;
    }

    public static final ItemPickerDialog getFuelTypeDialog(ExpenseDetailActivity activity) {
        return activity.fuelTypeDialog;
    }

    public static final DateRangePickerDialog getDateTimePicker(ExpenseDetailActivity activity) {
        return activity.mExpenseDateTimePicker;
    }

    public static final ExpenseDetailViewModel getViewModel(ExpenseDetailActivity activity) {
        return activity.mExpenseDetailModel;
    }

    public static final MenuItem getHelpMenuItem(ExpenseDetailActivity activity) {
        return activity.helpMenuItem;
    }

    public static final ItemPickerDialog getObjectDialog(ExpenseDetailActivity activity) {
        return activity.objectDialog;
    }

    public static final AddExpenseItem getSaveItem(ExpenseDetailActivity activity) {
        return activity.saveItem;
    }

    public static final DatePickerDialog getToDateTimePickerDialog(ExpenseDetailActivity activity) {
        return activity.toDateTimePickerDialog;
    }

    public static final String getVideoUrl(ExpenseDetailActivity activity) {
        return activity.videoUrl;
    }

    /**
     * Lets the type listener apply the field visibility for the id just chosen.
     */
    public static final void applyExpenseTypeVisibility(ExpenseDetailActivity activity, int typeId) {
        activity.updateFieldVisibility(typeId);
    }

    /**
     * Listeners call this with true after each change they make.
     */
    public static final void setDataChanged(ExpenseDetailActivity activity, boolean changed) {
        activity.hasChanges = changed;
    }

    /**
     * Click actions set this before showing a date dialog, so onDateSet knows which calendar to
     * update.
     */
    public static final void setPickingFromDate(ExpenseDetailActivity activity, boolean pickingFromDate) {
        activity.isPickingFromDate = pickingFromDate;
    }

    public static final void setVideoUrl(ExpenseDetailActivity activity, String url) {
        activity.videoUrl = url;
    }

    /**
     * Lets the type listener refresh the date field after the type has changed, since the pattern
     * depends on it.
     */
    public static final void refreshDateDisplay(ExpenseDetailActivity activity) {
        activity.updateDateDisplay();
    }

    /**
     * Lets the type listener rebuild the sub type field for the chosen type id.
     */
    public static final void refreshSubTypes(ExpenseDetailActivity activity, int typeId) {
        activity.updateSubTypeDialog(typeId);
    }

    /**
     * Creates the view model and every picker, attaches their selection listeners, builds the date
     * dialogs and the range picker, then wires the clicks and starts the loads. The order matters:
     * the range picker must exist before updateDateDisplay runs, and the pickers must exist before
     * observeViewModel, whose handlers fill them.
     */
    private final void init() {
        this.mExpenseDetailModel = new ViewModelProvider(this).get(ExpenseDetailViewModel.class);
        ItemPickerDialog companyPicker = this.companyDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter,
                false, 0, null, null, null, 124, null);
        String string = getString(R.string.company);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.company)");
        companyPicker.setTitle(string);
        ItemPickerDialog companyPicker2 = this.companyDialog;
        DateRangePickerDialog datePicker = null;
        if (companyPicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("companyDialog");
            companyPicker2 = null;
        }
        // Handles a company choice. A different id, compared as strings ignoring case, resets
        // branch, object, type, sub type and fuel source in saveItem, then starts the branch, fuel
        // source and category loads for the new company. Choosing the same company again only
        // marks the form changed.
        final class CompanySelectionListener extends Lambda implements Function2 {
            CompanySelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvCompany.setValueText(checkName);
                String selectedId = String.valueOf(id);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                AddExpenseItem addExpenseItem = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                if (!StringsKt.equals(selectedId, saveItem.getCompanyId(), true)) {
                    AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem2 = null;
                    }
                    // Setting branch and object to "0" makes handleBranchResult and
                    // handleObjectResult select the first entry of the lists that arrive next.
                    saveItem2.setBranchId("0");
                    AddExpenseItem saveItem3 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem3 = null;
                    }
                    saveItem3.setObjectId("0");
                    ExpenseDetailViewModel viewModel = ExpenseDetailActivity.getViewModel(ExpenseDetailActivity.this);
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                        viewModel = null;
                    }
                    viewModel.loadBranchData(String.valueOf(id));
                    Unit unit = Unit.INSTANCE;
                    ExpenseDetailActivity.this.setProgressVisible(true);
                    AddExpenseItem saveItem4 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem4 = null;
                    }
                    // Type and sub type are cleared because the category list about to load
                    // belongs to the new company.
                    saveItem4.setTypeId(0);
                    AddExpenseItem saveItem5 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem5 = null;
                    }
                    saveItem5.setSubTypeId(0);
                    AddExpenseItem saveItem6 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem6 = null;
                    }
                    saveItem6.setSubTypeName("");
                    AddExpenseItem saveItem7 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem7 = null;
                    }
                    saveItem7.setFuelSourceId(0);
                    AddExpenseItem saveItem8 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem8 = null;
                    }
                    saveItem8.setFuelSourceName("");
                    ExpenseDetailViewModel viewModel2 = ExpenseDetailActivity.getViewModel(ExpenseDetailActivity.this);
                    if (viewModel2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                        viewModel2 = null;
                    }
                    viewModel2.loadFuelSource(id);
                    ExpenseDetailActivity.this.showLoading();
                    // The category load for the new company; its handler rebuilds the type pickers
                    // from the new categoryTypes.
                    ExpenseDetailActivity.fetchDataForCompany(ExpenseDetailActivity.this, id);
                }
                AddExpenseItem saveItem9 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = saveItem9;
                }
                // The company id is written last, because the comparison above needs the old
                // value.
                addExpenseItem.setCompanyId(String.valueOf(id));
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        companyPicker2.setSelectionListener(new CompanySelectionListener());
        // Preference user type 4 gets the same value-text state call on the company field that
        // populateExpenseForm applies in edit mode.
        if (getPreferences().getUserType() == 4) {
            ReportDetailTextView reportDetailTextView = getBinding().rdTvCompany;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reportDetailTextView, "binding.rdTvCompany");
            ReportDetailTextView.updateValueTextState$default(reportDetailTextView, true, false, 2, null);
        }
        ItemPickerDialog branchPicker = this.branchDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter,
                false, 0, null, null, null, 124, null);
        String string2 = getString(R.string.branch);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.branch)");
        branchPicker.setTitle(string2);
        ItemPickerDialog branchPicker2 = this.branchDialog;
        if (branchPicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branchDialog");
            branchPicker2 = null;
        }
        // Handles a branch choice. A different branch resets the object to "0" and reloads objects
        // for the stored company and the new branch, so handleObjectResult picks the first entry.
        // The branch id is written after the comparison, which needs the old value.
        final class BranchSelectionListener extends Lambda implements Function2 {
            BranchSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvBranch.setValueText(checkName);
                String selectedId = String.valueOf(id);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                AddExpenseItem addExpenseItem = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                if (!StringsKt.equals(selectedId, saveItem.getBranchId(), true)) {
                    AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem2 = null;
                    }
                    saveItem2.setObjectId("0");
                    ExpenseDetailViewModel viewModel = ExpenseDetailActivity.getViewModel(ExpenseDetailActivity.this);
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                        viewModel = null;
                    }
                    AddExpenseItem saveItem3 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem3 = null;
                    }
                    viewModel.loadVehicleData(saveItem3.getCompanyId(), String.valueOf(id));
                    Unit unit = Unit.INSTANCE;
                    ExpenseDetailActivity.this.setProgressVisible(true);
                }
                AddExpenseItem saveItem4 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = saveItem4;
                }
                addExpenseItem.setBranchId(String.valueOf(id));
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        branchPicker2.setSelectionListener(new BranchSelectionListener());
        ItemPickerDialog objectPicker = this.objectDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter,
                false, 0, null, null, null, 124, null);
        String string3 = getString(R.string.vehicle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.vehicle)");
        objectPicker.setTitle(string3);
        ItemPickerDialog objectPicker2 = this.objectDialog;
        if (objectPicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
            objectPicker2 = null;
        }
        // Stores the chosen object id, marks the form changed and calls saveDateTime, which
        // reloads extra data only for types 4478 and 4472.
        final class ObjectSelectionListener extends Lambda implements Function2 {
            ObjectSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvObject.setValueText(checkName);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                saveItem.setObjectId(String.valueOf(id));
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
                ExpenseDetailActivity.refreshAfterSelection(ExpenseDetailActivity.this);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        objectPicker2.setSelectionListener(new ObjectSelectionListener());
        (this.expenseTypeDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter, false, 0, null, null,
                null, 124, null)).hideSearch();
        // The type picker, like the sub type picker below, is built with its search hidden; the
        // company, branch, object, fuel source and fuel type pickers keep theirs.
        ItemPickerDialog expenseTypePicker = this.expenseTypeDialog;
        if (expenseTypePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseTypeDialog");
            expenseTypePicker = null;
        }
        String string4 = getString(R.string.expense_type);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.expense_type)");
        expenseTypePicker.setTitle(string4);
        ItemPickerDialog expenseTypePicker2 = this.expenseTypeDialog;
        if (expenseTypePicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseTypeDialog");
            expenseTypePicker2 = null;
        }
        // Handles a type choice. The filled liter text is cleared first, so a value typed for one
        // type does not carry over. saveItem's type id has to be set before refreshDateDisplay and
        // refreshAfterSelection, since both read it from saveItem; refreshSubTypes takes the id as
        // an argument instead.
        final class ExpenseTypeSelectionListener extends Lambda implements Function2 {
            ExpenseTypeSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdEtFilledLiter.setValueText("");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvExpenseType.setValueText(checkName);
                ExpenseDetailActivity.applyExpenseTypeVisibility(ExpenseDetailActivity.this, id);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                saveItem.setTypeId(id);
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
                ExpenseDetailActivity.refreshSubTypes(ExpenseDetailActivity.this, id);
                ExpenseDetailActivity.refreshDateDisplay(ExpenseDetailActivity.this);
                ExpenseDetailActivity.refreshAfterSelection(ExpenseDetailActivity.this);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        expenseTypePicker2.setSelectionListener(new ExpenseTypeSelectionListener());
        // The sub type picker gets the flag true and three label strings in its constructor,
        // unlike the plain pickers, and its listener below accepts negative ids.
        String string5 = getString(R.string.expense_add_sub_type);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.expense_add_sub_type)");
        String string6 = getString(R.string.expense_sub_type_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.expense_sub_type_name)");
        String string7 = getString(R.string.expense_enter_sub_type_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.expense_enter_sub_type_name)");
        (this.expenseSubTypeDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter, true, 0, string5,
                string6, string7, 8, null)).hideSearch();
        ItemPickerDialog expenseSubTypePicker = this.expenseSubTypeDialog;
        if (expenseSubTypePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseSubTypeDialog");
            expenseSubTypePicker = null;
        }
        String string8 = getString(R.string.expense_sub_type);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.expense_sub_type)");
        expenseSubTypePicker.setTitle(string8);
        ItemPickerDialog expenseSubTypePicker2 = this.expenseSubTypeDialog;
        if (expenseSubTypePicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseSubTypeDialog");
            expenseSubTypePicker2 = null;
        }
        final class ExpenseSubTypeSelectionListener extends Lambda implements Function2 {
            ExpenseSubTypeSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvExpenseSubType.setValueText(checkName);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                AddExpenseItem addExpenseItem = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                // A negative id, such as -1, is stored as sub type id 0, while the chosen name is
                // still saved as the sub type name.
                saveItem.setSubTypeId(id < 0 ? 0 : id);
                AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = saveItem2;
                }
                addExpenseItem.setSubTypeName(checkName);
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        expenseSubTypePicker2.setSelectionListener(new ExpenseSubTypeSelectionListener());
        String string9 = getString(R.string.fuel_source);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.fuel_source)");
        String string10 = getString(R.string.fuel_source_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.fuel_source_name)");
        String string11 = getString(R.string.expense_fuel_source_name_label_value);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.expen\u2026_source_name_label_value)");
        // The fuel source picker is built with the flag true, -1 and three label strings, instead
        // of the defaults the plain pickers pass.
        ItemPickerDialog fuelSourcePicker = this.fuelSourceDialog = new ItemPickerDialog(this,
                R.style.FullScreenDialogFilter, true, -1, string9, string10, string11);
        String string12 = getString(R.string.fuel_source);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.fuel_source)");
        fuelSourcePicker.setTitle(string12);
        ItemPickerDialog fuelSourcePicker2 = this.fuelSourceDialog;
        if (fuelSourcePicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelSourceDialog");
            fuelSourcePicker2 = null;
        }
        // Stores the fuel source id and name; unlike the other listeners, this one leaves
        // hasChanges as it was.
        final class FuelSourceSelectionListener extends Lambda implements Function2 {
            FuelSourceSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvFuelSource.setValueText(checkName);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                AddExpenseItem addExpenseItem = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                saveItem.setFuelSourceId(id);
                AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = saveItem2;
                }
                addExpenseItem.setFuelSourceName(checkName);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        fuelSourcePicker2.setSelectionListener(new FuelSourceSelectionListener());
        ItemPickerDialog fuelTypePicker = this.fuelTypeDialog = new ItemPickerDialog(this,
                R.style.FullScreenDialogFilter, false, 0, null, null, null, 124, null);
        String string13 = getString(R.string.fuel_type);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string13, "getString(R.string.fuel_type)");
        fuelTypePicker.setTitle(string13);
        ItemPickerDialog fuelTypePicker2 = this.fuelTypeDialog;
        if (fuelTypePicker2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelTypeDialog");
            fuelTypePicker2 = null;
        }
        // Stores the fuel type id and name and marks the form changed.
        final class FuelTypeSelectionListener extends Lambda implements Function2 {
            FuelTypeSelectionListener() {
                super(2);
            }

            public final void invoke(int id, String checkName) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkName, "checkName");
                ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvFuelType.setValueText(checkName);
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                AddExpenseItem addExpenseItem = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                saveItem.setFuelTypeId(id);
                AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                if (saveItem2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = saveItem2;
                }
                addExpenseItem.setFuelTypeName(checkName);
                ExpenseDetailActivity.setDataChanged(ExpenseDetailActivity.this, true);
            }

            @Override
            public Object invoke(Object id, Object checkName) {
                invoke(((Number) id).intValue(), (String) checkName);
                return Unit.INSTANCE;
            }
        }
        fuelTypePicker2.setSelectionListener(new FuelTypeSelectionListener());
        // The plain from-date dialog and the range picker both start from fromCalendar, which
        // holds the current time unless populateExpenseForm replaces it afterwards.
        initFromDatePicker();
        (this.mExpenseDateTimePicker = new DateRangePickerDialog(this, false, false, 6, null)).setAutoClose(true);
        BaseDialog.BasePicker basePicker = this.mExpenseDateTimePicker;
        if (basePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
            basePicker = null;
        }
        basePicker.setLabel(getResources().getString(R.string.date));
        DateRangePickerDialog rangePicker = this.mExpenseDateTimePicker;
        if (rangePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
            rangePicker = null;
        }
        Calendar calendar = this.fromCalendar;
        rangePicker.setRange(calendar, calendar);
        DateRangePickerDialog currentDatePicker = this.mExpenseDateTimePicker;
        if (currentDatePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
        } else {
            datePicker = currentDatePicker;
        }
        // attach is given this activity, which implements DateRangePickerDialog.Listener;
        // onDatesSelected, onCancel and onDismiss here are that listener's methods.
        datePicker.attach(this, 31);
        initToDatePicker();
        updateDateDisplay();
        setupClickListeners();
        observeViewModel();
    }

    /**
     * Wires each value field to its picker or dialog, and the category radios to
     * updateExpenseTypeDialogs. Company, branch, object, fuel source and fuel type open only once
     * their picker holds items, so a click before the load finishes does nothing. Type, sub type
     * and the date fields always open.
     */
    private final void setupClickListeners() {
        final class CompanyClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            CompanyClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ItemPickerDialog picker = ExpenseDetailActivity.getCompanyDialog(ExpenseDetailActivity.this);
                Dialog dialog = null;
                if (picker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("companyDialog");
                    picker = null;
                }
                if (!picker.getAdapter().getItems().isEmpty()) {
                    Dialog companyDialog = ExpenseDetailActivity.getCompanyDialog(ExpenseDetailActivity.this);
                    if (companyDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("companyDialog");
                    } else {
                        dialog = companyDialog;
                    }
                    dialog.show();
                }
            }
        }
        getBinding().rdTvCompany.setOnValueTextViewClick(new CompanyClickAction());
        final class BranchClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            BranchClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ItemPickerDialog picker = ExpenseDetailActivity.getBranchDialog(ExpenseDetailActivity.this);
                Dialog dialog = null;
                if (picker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branchDialog");
                    picker = null;
                }
                if (!picker.getAdapter().getItems().isEmpty()) {
                    Dialog branchDialog = ExpenseDetailActivity.getBranchDialog(ExpenseDetailActivity.this);
                    if (branchDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branchDialog");
                    } else {
                        dialog = branchDialog;
                    }
                    dialog.show();
                }
            }
        }
        getBinding().rdTvBranch.setOnValueTextViewClick(new BranchClickAction());
        final class ObjectClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            ObjectClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ItemPickerDialog picker = ExpenseDetailActivity.getObjectDialog(ExpenseDetailActivity.this);
                Dialog dialog = null;
                if (picker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
                    picker = null;
                }
                if (!picker.getAdapter().getItems().isEmpty()) {
                    Dialog objectDialog = ExpenseDetailActivity.getObjectDialog(ExpenseDetailActivity.this);
                    if (objectDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
                    } else {
                        dialog = objectDialog;
                    }
                    dialog.show();
                }
            }
        }
        getBinding().rdTvObject.setOnValueTextViewClick(new ObjectClickAction());
        final class ExpenseTypeClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            ExpenseTypeClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                Dialog dialog = ExpenseDetailActivity.getExpenseTypeDialog(ExpenseDetailActivity.this);
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseTypeDialog");
                    dialog = null;
                }
                dialog.show();
            }
        }
        getBinding().rdTvExpenseType.setOnValueTextViewClick(new ExpenseTypeClickAction());
        final class ExpenseSubTypeClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            ExpenseSubTypeClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                Dialog dialog = ExpenseDetailActivity.getExpenseSubTypeDialog(ExpenseDetailActivity.this);
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseSubTypeDialog");
                    dialog = null;
                }
                dialog.show();
            }
        }
        getBinding().rdTvExpenseSubType.setOnValueTextViewClick(new ExpenseSubTypeClickAction());
        final class DateClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            DateClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            /**
             * Types 4478 and 4472 open the date-and-time range picker, whose result arrives in
             * onDatesSelected. Every other type opens the plain date dialog, whose result arrives
             * in onDateSet. Both paths set isPickingFromDate, so a plain result updates
             * fromCalendar.
             */
            public final void onClick() {
                AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                DatePickerDialog dialog = null;
                DateRangePickerDialog datePicker = null;
                if (saveItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    saveItem = null;
                }
                if (saveItem.getTypeId() != 4478) {
                    AddExpenseItem saveItem1 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem1 = null;
                    }
                    if (saveItem1.getTypeId() != 4472) {
                        DatePickerDialog dateDialog = ExpenseDetailActivity.getDateTimePickerDialog(ExpenseDetailActivity.this);
                        if (dateDialog == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dateTimePickerDialog");
                        } else {
                            dialog = dateDialog;
                        }
                        dialog.show();
                        ExpenseDetailActivity.setPickingFromDate(ExpenseDetailActivity.this, true);
                        return;
                    }
                }
                DateRangePickerDialog dateTimePicker = ExpenseDetailActivity.getDateTimePicker(ExpenseDetailActivity.this);
                if (dateTimePicker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
                } else {
                    datePicker = dateTimePicker;
                }
                datePicker.show();
                ExpenseDetailActivity.setPickingFromDate(ExpenseDetailActivity.this, true);
            }
        }
        getBinding().rdTvExpenseDate.setOnValueTextViewClick(new DateClickAction());
        final class ToDateClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            ToDateClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            /**
             * Clears the flag before showing, so onDateSet writes toCalendar. The minimum date is
             * refreshed from fromCalendar on every click, because the from date may have changed
             * since the dialog was built.
             */
            public final void onClick() {
                ExpenseDetailActivity.setPickingFromDate(ExpenseDetailActivity.this, false);
                DatePickerDialog dialog = ExpenseDetailActivity.getToDateTimePickerDialog(ExpenseDetailActivity.this);
                Dialog shownDialog = null;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toDateTimePickerDialog");
                    dialog = null;
                }
                dialog.getDatePicker()
                        .setMinDate(ExpenseDetailActivity.getFromCalendar(ExpenseDetailActivity.this).getTimeInMillis());
                Dialog toDateDialog = ExpenseDetailActivity.getToDateTimePickerDialog(ExpenseDetailActivity.this);
                if (toDateDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toDateTimePickerDialog");
                } else {
                    shownDialog = toDateDialog;
                }
                shownDialog.show();
            }
        }
        getBinding().rdTvToDate.setOnValueTextViewClick(new ToDateClickAction());
        final class AttachmentClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            AttachmentClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ExpenseDetailActivity.this.openFilePicker("application/*", ExtraUtils.Companion.getMediaFileName("Expense"));
            }
        }
        getBinding().rdTvAttachment.setOnValueTextViewClick(new AttachmentClickAction());
        // Any category radio change rebuilds the type pickers, which for a new expense also moves
        // the type to the first entry of the new category.
        ExpenseDetailActivity activity = this;
        getBinding().rdRbCategory
                .setOnValueCheckChangeListener((group, checkedId) -> onCategoryChanged(activity, group, checkedId));
        final class FuelSourceClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            FuelSourceClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ItemPickerDialog picker = ExpenseDetailActivity.getFuelSourceDialog(ExpenseDetailActivity.this);
                Dialog dialog = null;
                if (picker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelSourceDialog");
                    picker = null;
                }
                if (!picker.getAdapter().getItems().isEmpty()) {
                    Dialog fuelSourceDialog = ExpenseDetailActivity.getFuelSourceDialog(ExpenseDetailActivity.this);
                    if (fuelSourceDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelSourceDialog");
                    } else {
                        dialog = fuelSourceDialog;
                    }
                    dialog.show();
                }
            }
        }
        getBinding().rdTvFuelSource.setOnValueTextViewClick(new FuelSourceClickAction());
        final class FuelTypeClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            FuelTypeClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                ItemPickerDialog picker = ExpenseDetailActivity.getFuelTypeDialog(ExpenseDetailActivity.this);
                Dialog dialog = null;
                if (picker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelTypeDialog");
                    picker = null;
                }
                if (!picker.getAdapter().getItems().isEmpty()) {
                    Dialog fuelTypeDialog = ExpenseDetailActivity.getFuelTypeDialog(ExpenseDetailActivity.this);
                    if (fuelTypeDialog == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelTypeDialog");
                    } else {
                        dialog = fuelTypeDialog;
                    }
                    dialog.show();
                }
            }
        }
        getBinding().rdTvFuelType.setOnValueTextViewClick(new FuelTypeClickAction());
    }

    /**
     * Ignores which button was checked, because updateExpenseTypeDialogs reads the radio state
     * itself.
     */
    private static final void onCategoryChanged(ExpenseDetailActivity activity, RadioGroup group, int checkedId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateExpenseTypeDialogs();
    }

    /**
     * Starts the company and fuel type loads and registers the observers on the view model's
     * LiveData. The loads start before the observers are added; LiveData hands its latest value to
     * an observer once it becomes active, so an early result is not lost. The company load is
     * skipped when isFromSingleVehicle is already true here.
     */
    private final void observeViewModel() {
        boolean fromSingleVehicle = this.isFromSingleVehicle;
        ExpenseDetailViewModel expenseDetailViewModel = null;
        if (!fromSingleVehicle) {
            ExpenseDetailViewModel expenseDetailViewModel2 = this.mExpenseDetailModel;
            if (expenseDetailViewModel2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                expenseDetailViewModel2 = null;
            }
            expenseDetailViewModel2.loadCompanyData();
            Unit unit = Unit.INSTANCE;
            setProgressVisible(true);
        }
        ExpenseDetailViewModel expenseDetailViewModel3 = this.mExpenseDetailModel;
        if (expenseDetailViewModel3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel3 = null;
        }
        // Fuel types load in every mode, since this call takes no company argument.
        expenseDetailViewModel3.loadFuelTypes();
        ExpenseDetailViewModel expenseDetailViewModel4 = this.mExpenseDetailModel;
        if (expenseDetailViewModel4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel4 = null;
        }
        ExpenseDetailActivity activity = this;
        // Each observer is bound to this activity as its LifecycleOwner, so results are delivered
        // only while the activity is at least started, and the observers are removed when it is
        // destroyed.
        expenseDetailViewModel4.getCompanyLiveData().observe(this, result -> handleCompanyResult(activity, result));
        ExpenseDetailViewModel expenseDetailViewModel5 = this.mExpenseDetailModel;
        if (expenseDetailViewModel5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel5 = null;
        }
        expenseDetailViewModel5.getBranchLiveData().observe(this, result -> handleBranchResult(activity, result));
        ExpenseDetailViewModel expenseDetailViewModel6 = this.mExpenseDetailModel;
        if (expenseDetailViewModel6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel6 = null;
        }
        expenseDetailViewModel6.getVehicleLiveData().observe(this, result -> handleObjectResult(activity, result));
        ExpenseDetailViewModel expenseDetailViewModel7 = this.mExpenseDetailModel;
        if (expenseDetailViewModel7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel7 = null;
        }
        expenseDetailViewModel7.getMessageLiveData().observe(this, result -> handleSaveResult(activity, result));
        ExpenseDetailViewModel expenseDetailViewModel8 = this.mExpenseDetailModel;
        if (expenseDetailViewModel8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel8 = null;
        }
        // Saved-type values become toasts through showResultMessage, separately from
        // handleSaveResult, which closes the screen on success.
        expenseDetailViewModel8.getSavedTypeLiveData().observe(this, messageType -> showResultMessage(activity, messageType));
        ExpenseDetailViewModel expenseDetailViewModel9 = this.mExpenseDetailModel;
        if (expenseDetailViewModel9 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel9 = null;
        }
        expenseDetailViewModel9.getExpenseTypeLiveData().observe(this, result -> handleCategoryResult(activity, result));
        ExpenseDetailViewModel expenseDetailViewModel10 = this.mExpenseDetailModel;
        if (expenseDetailViewModel10 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel10 = null;
        }
        LiveData fuelSourceData = expenseDetailViewModel10.getFuelSourceLiveData();
        final class FuelSourceObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            FuelSourceObserver() {
                super(1);
            }

            /**
             * Calls hideLoading for every result, then on success fills the fuel source picker
             * with saveItem's fuel source id as the selection; an error result is shown through
             * showStateError.
             */
            public final void onResult(Resource<? extends ArrayList<DefaultItem>> result) {
                ExpenseDetailActivity.this.hideLoading();
                if (result instanceof Resource.Success) {
                    ItemPickerDialog picker = ExpenseDetailActivity.getFuelSourceDialog(ExpenseDetailActivity.this);
                    AddExpenseItem addExpenseItem = null;
                    if (picker == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelSourceDialog");
                        picker = null;
                    }
                    ArrayList arrayList = (ArrayList) ((Resource.Success) result).getData();
                    AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    } else {
                        addExpenseItem = saveItem;
                    }
                    // In edit mode the fuel source field keeps the stored name; otherwise it shows
                    // the default label.
                    picker.setItems(arrayList, addExpenseItem.getFuelSourceId());
                    ReportDetailTextView rdTvFuelSource = ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvFuelSource;
                    String string = ExpenseDetailActivity.this.isEditMode ? addExpenseItem.getFuelSourceName()
                            : ExpenseDetailActivity.this.getString(R.string.default_label);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.default_label)");
                    rdTvFuelSource.setValueText(string);
                } else if (result instanceof Resource.Error) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
                    ApiErrorUtilsKt.showStateError((Resource.Error) result, ExpenseDetailActivity.this);
                }
            }

            @Override
            public Object invoke(Object result) {
                onResult((Resource) result);
                return Unit.INSTANCE;
            }
        }
        FuelSourceObserver fuelSourceObserver = new FuelSourceObserver();
        fuelSourceData.observe(this, new ExpenseDetailObserver(fuelSourceObserver));
        ExpenseDetailViewModel expenseDetailViewModel11 = this.mExpenseDetailModel;
        if (expenseDetailViewModel11 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
            expenseDetailViewModel11 = null;
        }
        LiveData fuelTypeData = expenseDetailViewModel11.getFuelTypesLiveData();
        final class FuelTypeObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            FuelTypeObserver() {
                super(1);
            }

            /**
             * Fills the fuel type picker with saveItem's fuel type id as the selection, then
             * chooses the label. Id 0 shows "select"; any other id shows the name of the first
             * entry with that id, or an empty string when no entry matches. For example, a stored
             * id of 3 with entries 1, 3 and 5 shows the second entry's name.
             */
            public final void onResult(Resource<? extends ArrayList<DefaultItem>> result) {
                ExpenseDetailActivity.this.hideLoading();
                if (result instanceof Resource.Success) {
                    ItemPickerDialog picker = ExpenseDetailActivity.getFuelTypeDialog(ExpenseDetailActivity.this);
                    Object match = null;
                    if (picker == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fuelTypeDialog");
                        picker = null;
                    }
                    Resource.Success<? extends ArrayList<DefaultItem>> success = (Resource.Success) result;
                    ArrayList<DefaultItem> list = success.getData();
                    AddExpenseItem saveItem = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem = null;
                    }
                    picker.setItems(list, saveItem.getFuelTypeId());
                    AddExpenseItem saveItem2 = ExpenseDetailActivity.getSaveItem(ExpenseDetailActivity.this);
                    if (saveItem2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        saveItem2 = null;
                    }
                    String name;
                    if (saveItem2.getFuelTypeId() != 0) {
                        Iterable iterable = success.getData();
                        ExpenseDetailActivity activity = ExpenseDetailActivity.this;
                        for (Object element : iterable) {
                            int id = ((DefaultItem) element).getId();
                            AddExpenseItem saveItem3 = ExpenseDetailActivity.getSaveItem(activity);
                            if (saveItem3 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                                saveItem3 = null;
                            }
                            if (id == saveItem3.getFuelTypeId()) {
                                match = element;
                                break;
                            }
                        }
                        DefaultItem defaultItem = (DefaultItem) match;
                        if (defaultItem == null || (name = defaultItem.getName()) == null) {
                            name = "";
                        }
                    } else {
                        name = ExpenseDetailActivity.this.getString(R.string.select);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "if (saveItem.fuelTypeId \u2026.fuelTypeId }?.name ?: \"\"");
                    ((ActivityExpenseDetailBinding) ExpenseDetailActivity.this.getBinding()).rdTvFuelType.setValueText(name);
                } else if (result instanceof Resource.Error) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
                    ApiErrorUtilsKt.showStateError((Resource.Error) result, ExpenseDetailActivity.this);
                }
            }

            @Override
            public Object invoke(Object result) {
                onResult((Resource) result);
                return Unit.INSTANCE;
            }
        }
        FuelTypeObserver fuelTypeObserver = new FuelTypeObserver();
        fuelTypeData.observe(this, new ExpenseDetailObserver(fuelTypeObserver));
        ExpenseDetailViewModel expenseDetailViewModel12 = this.mExpenseDetailModel;
        if (expenseDetailViewModel12 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
        } else {
            expenseDetailViewModel = expenseDetailViewModel12;
        }
        LiveData fuelAndTollExtraData = expenseDetailViewModel.getFuelAndTollExtraLiveData();
        final class FuelAndTollExtraObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            FuelAndTollExtraObserver() {
                super(1);
            }

            /**
             * Copies odometer, work hour and location from the loaded item into their fields.
             * saveItem takes these values only when validateAndBuildItem reads the fields on save.
             */
            public final void onResult(Resource<FuelAndTollExtraItem> result) {
                ExpenseDetailActivity.this.hideLoading();
                if (result instanceof Resource.Success) {
                    Object data = ((Resource.Success) result).getData();
                    BaseActivity baseActivity = ExpenseDetailActivity.this;
                    FuelAndTollExtraItem item = (FuelAndTollExtraItem) data;
                    ((ActivityExpenseDetailBinding) baseActivity.getBinding()).rdEtOdometer.setValueText(item.getOdometer());
                    ((ActivityExpenseDetailBinding) baseActivity.getBinding()).rdEtWorkHour.setValueText(item.getWorkHour());
                    ((ActivityExpenseDetailBinding) baseActivity.getBinding()).rdEtLocationAddress.setValueText(item.getLocationAddress());
                } else if (result instanceof Resource.Error) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
                    ApiErrorUtilsKt.showStateError((Resource.Error) result, ExpenseDetailActivity.this);
                }
            }

            @Override
            public Object invoke(Object result) {
                onResult((Resource) result);
                return Unit.INSTANCE;
            }
        }
        FuelAndTollExtraObserver fuelAndTollExtraObserver = new FuelAndTollExtraObserver();
        fuelAndTollExtraData.observe(this, new ExpenseDetailObserver(fuelAndTollExtraObserver));
    }

    /**
     * Range picker callback. Only calFrom is used; it is copied by millis into fromCalendar, so
     * every holder of that shared instance sees the change. The date field, the range and the
     * picker are then refreshed, and saveDateTime reloads extra data for the new moment.
     */
    @Override
    public void onDatesSelected(Calendar calFrom, Calendar calTo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calFrom, "calFrom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calTo, "calTo");
        this.fromCalendar.setTimeInMillis(calFrom.getTimeInMillis());
        updateDateDisplay();
        DateRangePickerDialog datePicker = this.mExpenseDateTimePicker;
        BaseDialog.BasePicker basePicker = null;
        if (datePicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
            datePicker = null;
        }
        Calendar calendar = this.fromCalendar;
        datePicker.setRange(calendar, calendar);
        BaseDialog.BasePicker basePicker1 = this.mExpenseDateTimePicker;
        if (basePicker1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDateTimePicker");
        } else {
            basePicker = basePicker1;
        }
        basePicker.refresh();
        saveDateTime();
    }

    /**
     * Cancel and dismiss do nothing, so fromCalendar keeps its last value.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * A new expense, with id 0, or an unchanged one closes at once. An existing expense with
     * changes asks first through showDiscardChangesDialog.
     */
    @Override
    public void onBackPressed() {
        AddExpenseItem addExpenseItem = this.saveItem;
        if (addExpenseItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem = null;
        }
        if (addExpenseItem.getExpenseId() != 0 && this.hasChanges) {
            showDiscardChangesDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * saveItem must exist before init, because the listeners and handlers it wires read it. init
     * must run before populateExpenseForm, which uses the pickers and the range picker. The
     * single-vehicle extra is read after both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        // Default title; populateExpenseForm replaces it with the edit title when an expense is
        // passed in.
        String string = getString(R.string.add_expense);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_expense)");
        setTitleText(string);
        (this.saveItem = new AddExpenseItem(0, null, null, 0, null, 0, 0, 0, null, 0.0, null, 0.0, 0.0, 0L, 0L, 0, null,
                null, false, 0, null, 0, null, 0, null, null, 67108863, null)).setUserId(getPreferences().getUserId());
        init();
        Intent intent = getIntent();
        if (intent != null) {
            // An expense passed as the serializable "dataItem" extra switches the screen to edit
            // mode; without it the screen stays in add mode.
            ExpenseOverViewItem.Expense expense = (ExpenseOverViewItem.Expense) intent.getSerializableExtra("dataItem");
            if (expense != null) {
                populateExpenseForm(expense);
            }
            boolean booleanExtra = intent.getBooleanExtra("isFromSingleVehicle", false);
            this.isFromSingleVehicle = booleanExtra;
            // Single-vehicle mode hides company, branch and object and takes the object id from
            // "vehicleId". A missing extra gives "0", which validateAndBuildItem rejects.
            if (booleanExtra) {
                getBinding().rdTvCompany.setVisibility(View.GONE);
                getBinding().rdTvBranch.setVisibility(View.GONE);
                getBinding().rdTvObject.setVisibility(View.GONE);
                AddExpenseItem addExpenseItem = this.saveItem;
                if (addExpenseItem == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem = null;
                }
                addExpenseItem.setObjectId(String.valueOf(intent.getIntExtra("vehicleId", 0)));
            }
        }
    }

    /**
     * Hides reset, shows delete only in edit mode, keeps the help item for fetchVideoUrl, and
     * fetches the URL only when the help-video preference is on. Each findItem call is guarded,
     * because the menu argument may be null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_detail_screen, menu);
        MenuItem findItem = null;
        if (menu != null) {
            findItem = menu.findItem(R.id.menu_reset);
        }
        if (findItem != null) {
            findItem.setVisible(false);
        }
        MenuItem findItem2 = null;
        if (menu != null) {
            findItem2 = menu.findItem(R.id.menu_delete);
        }
        if (findItem2 != null) {
            findItem2.setVisible(this.isEditMode);
        }
        this.helpMenuItem = menu != null ? menu.findItem(R.id.menu_help) : null;
        if (getPreferences().isHelpVideoEnabled()) {
            fetchVideoUrl();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Callback for both plain date dialogs, routed by isPickingFromDate. A new from date rebuilds
     * the to-date dialog on that day with the from date as its minimum, refreshes the date field
     * and clears the to-date text, so a to date earlier than the new from date cannot remain. A
     * new to date is formatted with dateFormat into the to-date field. Either way the form is
     * marked changed.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ReportDetailTextView rdTvToDate;
        String dateText;
        if (this.isPickingFromDate) {
            // Only day, month and year change; the hour and minute already in fromCalendar stay.
            this.fromCalendar.set(5, dayOfMonth);
            this.fromCalendar.set(2, monthOfYear);
            this.fromCalendar.set(1, year);
            (this.toDateTimePickerDialog = new DatePickerDialog(this, this, year, monthOfYear, dayOfMonth)).getDatePicker()
                    .setMinDate(this.fromCalendar.getTimeInMillis());
            updateDateDisplay();
            rdTvToDate = getBinding().rdTvToDate;
            dateText = "";
        } else {
            this.toCalendar.set(5, dayOfMonth);
            this.toCalendar.set(2, monthOfYear);
            this.toCalendar.set(1, year);
            rdTvToDate = getBinding().rdTvToDate;
            dateText = DateRangeHelper.INSTANCE.formatWithPattern(this.dateFormat, this.toCalendar.getTime());
        }
        rdTvToDate.setValueText(dateText);
        this.hasChanges = true;
    }

    /**
     * Delete asks for confirmation. Help opens videoUrl only when URLUtil sees an http or https
     * URL, and otherwise shows a toast. Save submits saveItem with saveMode only after
     * validateAndBuildItem returns true, showing progress until handleSaveResult. Every path still
     * returns the result of super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != R.id.menu_delete) {
            if (itemId != R.id.menu_help) {
                if (itemId == R.id.menu_save && validateAndBuildItem()) {
                    ExpenseDetailViewModel expenseDetailViewModel = this.mExpenseDetailModel;
                    AddExpenseItem addExpenseItem = null;
                    if (expenseDetailViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                        expenseDetailViewModel = null;
                    }
                    int mode = this.saveMode;
                    AddExpenseItem addExpenseItem2 = this.saveItem;
                    if (addExpenseItem2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    } else {
                        addExpenseItem = addExpenseItem2;
                    }
                    expenseDetailViewModel.insertUpdateExpense(this, mode, addExpenseItem);
                    Unit unit = Unit.INSTANCE;
                    setProgressVisible(true);
                }
            } else if (URLUtil.isHttpsUrl(this.videoUrl) || URLUtil.isHttpUrl(this.videoUrl)) {
                openUrl(this.videoUrl);
            } else {
                showToast(getString(R.string.invalid_url));
            }
        } else {
            showDeleteConfirmation();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard when the screen pauses, passing the filled liter field as the view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ExtraUtils.Companion.hideKeyboard(this, getBinding().rdEtFilledLiter);
    }

    /**
     * Any edit to a watched field marks the form changed; the watchers exist only after
     * populateExpenseForm.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.hasChanges = true;
    }

    /**
     * Records the picked file in saveItem and builds the upload name from "expense_", the object
     * id, "variable" or "fix", the type name and the extension, joined by underscores. For
     * example, object 12, the first category radio, type "Parking" and file "scan.pdf" give
     * "expense_12_variable_Parking.pdf".
     */
    @Override
    public void onFileSelected(File file, boolean isVideo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        AddExpenseItem addExpenseItem = this.saveItem;
        ItemPickerDialog typePicker = null;
        if (addExpenseItem == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem = null;
        }
        // The image flag is the inverse of isVideo.
        addExpenseItem.setImage(!isVideo);
        AddExpenseItem addExpenseItem2 = this.saveItem;
        if (addExpenseItem2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem2 = null;
        }
        String absolutePath = file.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        addExpenseItem2.setFileAbsolutePath(absolutePath);
        ReportDetailTextView rdTvAttachment = getBinding().rdTvAttachment;
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "file.name");
        rdTvAttachment.setValueText(name);
        String name2 = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name2, "file.name");
        String name3 = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name3, "file.name");
        // The extension runs from the last dot, dot included, so "scan.v2.pdf" gives ".pdf".
        String fileExtension = name2.substring(name3.lastIndexOf("."));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileExtension, "this as java.lang.String).substring(startIndex)");
        // Radio 0 checked gives "variable"; any other state gives "fix".
        String categoryText = getBinding().rdRbCategory.getRadioButtonAt(0).isChecked() ? "variable" : "fix";
        AddExpenseItem addExpenseItem3 = this.saveItem;
        if (addExpenseItem3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
            addExpenseItem3 = null;
        }
        StringBuilder sb = new StringBuilder().append("expense_");
        ItemPickerDialog objectPicker = this.objectDialog;
        if (objectPicker == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
            objectPicker = null;
        }
        // The object id and type name come from the pickers' current selections, not from
        // saveItem.
        StringBuilder sb2 = sb.append(objectPicker.getSelectedId()).append('_').append(categoryText).append('_');
        ItemPickerDialog itemPickerDialog = this.expenseTypeDialog;
        if (itemPickerDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("expenseTypeDialog");
        } else {
            typePicker = itemPickerDialog;
        }
        addExpenseItem3.setFileName(sb2.append(typePicker.getSelectedName()).append(fileExtension).toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Company list observer. On success it fills the company picker, selecting the first company
     * automatically while saveItem still holds "0". For a non-empty list it then loads branches,
     * fuel sources and categories for that company. An empty list or an error shows no-record text
     * on company and branch and hides the sub type field.
     */
    private static final void handleCompanyResult(ExpenseDetailActivity activity, Resource result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setProgressVisible(false);
        if (result instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) result;
            boolean hasItems = !((Collection) success.getData()).isEmpty();
            AddExpenseItem addExpenseItem = null;
            selectCompany: {
                if (hasItems) {
                    AddExpenseItem addExpenseItem1 = activity.saveItem;
                    if (addExpenseItem1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem1 = null;
                    }
                    // Example: for a list [A id 7, B id 9] with company "0", the field shows A,
                    // saveItem gets "7" and the picker marks 7. With company "9" already set, the
                    // picker marks 9 and the field shows the picker's selected name.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem1.getCompanyId(), "0")) {
                        activity.getBinding().rdTvCompany
                                .setValueText(((DefaultItem) ((ArrayList) success.getData()).get(0)).getName());
                        AddExpenseItem addExpenseItem2 = activity.saveItem;
                        if (addExpenseItem2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem2 = null;
                        }
                        addExpenseItem2.setCompanyId(String.valueOf(((DefaultItem) ((ArrayList) success.getData()).get(0)).getId()));
                        ItemPickerDialog itemPickerDialog = activity.companyDialog;
                        if (itemPickerDialog == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("companyDialog");
                            itemPickerDialog = null;
                        }
                        ArrayList list = (ArrayList) success.getData();
                        AddExpenseItem addExpenseItem3 = activity.saveItem;
                        if (addExpenseItem3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem3 = null;
                        }
                        itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem3.getCompanyId()));
                        break selectCompany;
                    }
                }
                // Reached for a non-empty list when a company is already chosen, and also for an
                // empty list. In the empty case the picker gets no items and the branch below
                // replaces the field text with the no-record label.
                ItemPickerDialog itemPickerDialog = activity.companyDialog;
                if (itemPickerDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("companyDialog");
                    itemPickerDialog = null;
                }
                ArrayList list = (ArrayList) success.getData();
                AddExpenseItem addExpenseItem4 = activity.saveItem;
                if (addExpenseItem4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem4 = null;
                }
                itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem4.getCompanyId()));
                ReportDetailTextView rdTvCompany = activity.getBinding().rdTvCompany;
                rdTvCompany.setValueText(itemPickerDialog.getSelectedName());
            }
            // The three follow-up loads all use saveItem's company id, parsed to int for the fuel
            // source and category loads, so it must hold digits by this point.
            if (!((Collection) success.getData()).isEmpty()) {
                ExpenseDetailViewModel expenseDetailViewModel = activity.mExpenseDetailModel;
                if (expenseDetailViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                    expenseDetailViewModel = null;
                }
                AddExpenseItem addExpenseItem5 = activity.saveItem;
                if (addExpenseItem5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem5 = null;
                }
                expenseDetailViewModel.loadBranchData(addExpenseItem5.getCompanyId());
                Unit unit = Unit.INSTANCE;
                activity.setProgressVisible(true);
                ExpenseDetailViewModel expenseDetailViewModel2 = activity.mExpenseDetailModel;
                if (expenseDetailViewModel2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                    expenseDetailViewModel2 = null;
                }
                AddExpenseItem addExpenseItem6 = activity.saveItem;
                if (addExpenseItem6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem6 = null;
                }
                expenseDetailViewModel2.loadFuelSource(Integer.parseInt(addExpenseItem6.getCompanyId()));
                activity.showLoading();
                AddExpenseItem addExpenseItem7 = activity.saveItem;
                if (addExpenseItem7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = addExpenseItem7;
                }
                activity.fetchExpenseData(Integer.parseInt(addExpenseItem.getCompanyId()));
            } else {
                ReportDetailTextView rdTvCompany = activity.getBinding().rdTvCompany;
                String string = activity.getString(R.string.no_record_found);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_record_found)");
                rdTvCompany.setValueText(string);
                ReportDetailTextView rdTvBranch = activity.getBinding().rdTvBranch;
                String string2 = activity.getString(R.string.no_record_found);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_record_found)");
                rdTvBranch.setValueText(string2);
                activity.getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
            }
        } else if (result instanceof Resource.Error) {
            ReportDetailTextView rdTvCompany = activity.getBinding().rdTvCompany;
            String string3 = activity.getString(R.string.no_record_found);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.no_record_found)");
            rdTvCompany.setValueText(string3);
            ReportDetailTextView rdTvBranch = activity.getBinding().rdTvBranch;
            String string4 = activity.getString(R.string.no_record_found);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no_record_found)");
            rdTvBranch.setValueText(string4);
            activity.getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
            ApiErrorUtilsKt.showStateError((Resource.Error) result, activity);
        }
    }

    /**
     * Branch list observer with the same shape as handleCompanyResult. It selects the first branch
     * while saveItem's branch is "0", otherwise marks the stored branch, then loads objects for
     * the company and branch. An empty list shows no-record text on branch and object; an error
     * does the same and also shows the error.
     */
    private static final void handleBranchResult(ExpenseDetailActivity activity, Resource result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setProgressVisible(false);
        if (result instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) result;
            boolean hasItems = !((Collection) success.getData()).isEmpty();
            AddExpenseItem addExpenseItem = null;
            selectBranch: {
                if (hasItems) {
                    AddExpenseItem addExpenseItem1 = activity.saveItem;
                    if (addExpenseItem1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem1 = null;
                    }
                    // For a list [A id 4, B id 6] with branch "0", saveItem gets "4" and the field
                    // shows A.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem1.getBranchId(), "0")) {
                        activity.getBinding().rdTvBranch
                                .setValueText(((DefaultItem) ((ArrayList) success.getData()).get(0)).getName());
                        AddExpenseItem addExpenseItem2 = activity.saveItem;
                        if (addExpenseItem2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem2 = null;
                        }
                        addExpenseItem2.setBranchId(String.valueOf(((DefaultItem) ((ArrayList) success.getData()).get(0)).getId()));
                        ItemPickerDialog itemPickerDialog = activity.branchDialog;
                        if (itemPickerDialog == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branchDialog");
                            itemPickerDialog = null;
                        }
                        ArrayList list = (ArrayList) success.getData();
                        AddExpenseItem addExpenseItem3 = activity.saveItem;
                        if (addExpenseItem3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem3 = null;
                        }
                        itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem3.getBranchId()));
                        break selectBranch;
                    }
                }
                ItemPickerDialog itemPickerDialog = activity.branchDialog;
                if (itemPickerDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("branchDialog");
                    itemPickerDialog = null;
                }
                ArrayList list = (ArrayList) success.getData();
                AddExpenseItem addExpenseItem4 = activity.saveItem;
                if (addExpenseItem4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem4 = null;
                }
                itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem4.getBranchId()));
                ReportDetailTextView rdTvBranch = activity.getBinding().rdTvBranch;
                rdTvBranch.setValueText(itemPickerDialog.getSelectedName());
            }
            if (!((Collection) success.getData()).isEmpty()) {
                ExpenseDetailViewModel expenseDetailViewModel = activity.mExpenseDetailModel;
                if (expenseDetailViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mExpenseDetailModel");
                    expenseDetailViewModel = null;
                }
                AddExpenseItem addExpenseItem5 = activity.saveItem;
                if (addExpenseItem5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem5 = null;
                }
                String companyId = addExpenseItem5.getCompanyId();
                AddExpenseItem addExpenseItem6 = activity.saveItem;
                if (addExpenseItem6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                } else {
                    addExpenseItem = addExpenseItem6;
                }
                expenseDetailViewModel.loadVehicleData(companyId, addExpenseItem.getBranchId());
                Unit unit = Unit.INSTANCE;
                activity.setProgressVisible(true);
            } else {
                ReportDetailTextView rdTvBranch = activity.getBinding().rdTvBranch;
                String string = activity.getString(R.string.no_record_found);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_record_found)");
                rdTvBranch.setValueText(string);
                ReportDetailTextView rdTvObject = activity.getBinding().rdTvObject;
                String string2 = activity.getString(R.string.no_record_found);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_record_found)");
                rdTvObject.setValueText(string2);
            }
        } else if (result instanceof Resource.Error) {
            ReportDetailTextView rdTvObject = activity.getBinding().rdTvObject;
            String string3 = activity.getString(R.string.no_record_found);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.no_record_found)");
            rdTvObject.setValueText(string3);
            ReportDetailTextView rdTvBranch = activity.getBinding().rdTvBranch;
            String string4 = activity.getString(R.string.no_record_found);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.no_record_found)");
            rdTvBranch.setValueText(string4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
            ApiErrorUtilsKt.showStateError((Resource.Error) result, activity);
        }
    }

    /**
     * Object list observer. It selects the first object while saveItem's object is "0" and
     * otherwise marks the stored one. This is the end of the load chain, so no further load
     * starts; an empty list or an error shows no-record text on the object field.
     */
    private static final void handleObjectResult(ExpenseDetailActivity activity, Resource result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setProgressVisible(false);
        if (result instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) result;
            boolean hasItems = !((Collection) success.getData()).isEmpty();
            AddExpenseItem addExpenseItem = null;
            selectObject: {
                if (hasItems) {
                    AddExpenseItem addExpenseItem1 = activity.saveItem;
                    if (addExpenseItem1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        addExpenseItem1 = null;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(addExpenseItem1.getObjectId(), "0")) {
                        activity.getBinding().rdTvObject
                                .setValueText(((DefaultItem) ((ArrayList) success.getData()).get(0)).getName());
                        AddExpenseItem addExpenseItem2 = activity.saveItem;
                        if (addExpenseItem2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                            addExpenseItem2 = null;
                        }
                        addExpenseItem2.setObjectId(String.valueOf(((DefaultItem) ((ArrayList) success.getData()).get(0)).getId()));
                        ItemPickerDialog itemPickerDialog = activity.objectDialog;
                        if (itemPickerDialog == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
                            itemPickerDialog = null;
                        }
                        ArrayList list = (ArrayList) success.getData();
                        AddExpenseItem addExpenseItem3 = activity.saveItem;
                        if (addExpenseItem3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                        } else {
                            addExpenseItem = addExpenseItem3;
                        }
                        itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem.getObjectId()));
                        break selectObject;
                    }
                }
                ItemPickerDialog itemPickerDialog = activity.objectDialog;
                if (itemPickerDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("objectDialog");
                    itemPickerDialog = null;
                }
                ArrayList list = (ArrayList) success.getData();
                AddExpenseItem addExpenseItem4 = activity.saveItem;
                if (addExpenseItem4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    addExpenseItem4 = null;
                }
                itemPickerDialog.setItems(list, Integer.parseInt(addExpenseItem4.getObjectId()));
                ReportDetailTextView rdTvObject = activity.getBinding().rdTvObject;
                rdTvObject.setValueText(itemPickerDialog.getSelectedName());
            }
            // Checked after the picker update, so an empty list ends with the no-record text
            // rather than the picker's name.
            if (((ArrayList) success.getData()).isEmpty()) {
                ReportDetailTextView rdTvObject = activity.getBinding().rdTvObject;
                String string = activity.getString(R.string.no_record_found);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_record_found)");
                rdTvObject.setValueText(string);
            }
        } else if (result instanceof Resource.Error) {
            ReportDetailTextView rdTvObject = activity.getBinding().rdTvObject;
            String string2 = activity.getString(R.string.no_record_found);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_record_found)");
            rdTvObject.setValueText(string2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "result");
            ApiErrorUtilsKt.showStateError((Resource.Error) result, activity);
        }
    }

    /**
     * Result of an add, update or delete. Success returns RESULT_OK (-1) to the caller and closes
     * the screen; an error keeps the screen open with the form unchanged and shows the error.
     */
    private static final void handleSaveResult(ExpenseDetailActivity activity, Resource result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setProgressVisible(false);
        if (result instanceof Resource.Success) {
            activity.setResult(-1);
            activity.finish();
        } else if (result instanceof Resource.Error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
            ApiErrorUtilsKt.showStateError((Resource.Error) result, activity);
        }
    }

    /**
     * Maps the saved type to a toast: 0 means added, 1 updated and 2 deleted. Null or any other
     * value shows nothing.
     */
    private static final void showResultMessage(ExpenseDetailActivity activity, Integer messageType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        int messageRes;
        if (messageType == null || messageType.intValue() != 0) {
            if (messageType == null || messageType.intValue() != 1) {
                if (messageType == null || messageType.intValue() != 2) {
                    return;
                }
                messageRes = R.string.expense_deleted_successfully;
            } else {
                messageRes = R.string.expense_updated_successfully;
            }
        } else {
            messageRes = R.string.expense_added_successfully;
        }
        activity.showToast(activity.getString(messageRes));
    }

    /**
     * Category list observer. On success it replaces categoryTypes, shows the sub type field and
     * builds one radio per category name; in edit mode it checks radio 0 for category 4470 and
     * radio 1 otherwise. It always ends by calling updateExpenseTypeDialogs, which copes with an
     * empty list by leaving the type list empty.
     */
    private static final void handleCategoryResult(ExpenseDetailActivity activity, Resource result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
        if (result instanceof Resource.Success) {
            ArrayList categoryList = new ArrayList<>();
            Resource.Success success = (Resource.Success) result;
            // The list is stored before anything reads it, since updateExpenseTypeDialogs and
            // updateSubTypeDialog search categoryTypes.
            activity.categoryTypes = (ArrayList) success.getData();
            View rdTvExpenseSubType = activity.getBinding().rdTvExpenseSubType;
            rdTvExpenseSubType.setVisibility(View.VISIBLE);
            if (!activity.categoryTypes.isEmpty()) {
                for (ExpenseCategoryTypeItem categoryTypeItem : (ArrayList<ExpenseCategoryTypeItem>) success.getData()) {
                    categoryList.add(categoryTypeItem.getName());
                }
                ReportDetailRadioButton reportDetailRadioButton = activity.getBinding().rdRbCategory;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reportDetailRadioButton, "binding.rdRbCategory");
                AddExpenseItem addExpenseItem = null;
                reportDetailRadioButton.setValueRadioButtons(categoryList, true);
                if (activity.isEditMode) {
                    ReportDetailRadioButton reportDetailRadioButton2 = activity.getBinding().rdRbCategory;
                    AddExpenseItem addExpenseItem1 = activity.saveItem;
                    if (addExpenseItem1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveItem");
                    } else {
                        addExpenseItem = addExpenseItem1;
                    }
                    // Radio position follows updateExpenseTypeDialogs: 0 for 4470, 1 for any other
                    // category.
                    reportDetailRadioButton2.setButtonChecked(addExpenseItem.getCategoryId() != 4470 ? 1 : 0, true);
                }
            } else {
                // With no categories, the sub type field just shows the "select" label.
                ReportDetailTextView reportDetailTextView = activity.getBinding().rdTvExpenseSubType;
                String string = activity.getString(R.string.select);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select)");
                reportDetailTextView.setValueText(string);
            }
            activity.updateExpenseTypeDialogs();
        } else if (result instanceof Resource.Error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "it");
            ApiErrorUtilsKt.showStateError((Resource.Error) result, activity);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
