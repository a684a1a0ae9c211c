/*
 * Screen for adding a new document attachment or editing an existing one; any extras on the launch
 * intent select edit mode. In add mode onCreate preselects the first default document type and
 * wires the type picker and PDF picker. In edit mode it fills the fields from the AttachmentItem
 * at "attachmentPosition" in the shared Constants list. Files picked through onFileSelected
 * collect in attachmentPaths, whose size the attachments label shows. Apply validates the fields,
 * then either appends one AttachmentItem per picked file or updates the edited item in place. It
 * then leaves through onBackPressed, which in add mode asks before discarding unsaved input.
 */
package welratec.trakzee.reports.addobject;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import welratec.trakzee.models.AttachmentItem;

import app.ui2.BaseActivity;

import com.gentrax.gentrax.R;

import app.binding.ActivityObjectDocumentDialogBinding;

import app.dialog.DialogHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.base.BaseMediaPickerFragment;

import picker.dialog.ItemPickerDialog;

import welratec.trakzee.extra.Constants;
import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.Helpers;
import welratec.trakzee.models.DefaultItem;

import app.dashboard.AddObjectViewModel;

public final class ObjectDocumentDialogActivity extends BaseMediaPickerFragment<ActivityObjectDocumentDialogBinding> {

    /**
     * The picker most recently built by either date field; each open replaces it with a new
     * dialog.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Survives only in add mode with no default items; otherwise the first default item's id or
     * the edited item's id replaces it before setItems receives it.
     */
    private int documentTypeId = 4489;
    /**
     * Stays empty when no default item matches the type id.
     */
    private String documentTypeName = "";

    // ── Date handling ─────────────────────────────────────────────────────────
    private Calendar issueDate;
    /**
     * issueDate and expiryDate start at the current moment in onCreate and are overwritten by the
     * item's parsed dates in edit mode. The pickers change only year, month and day, so the time
     * of day from creation is kept.
     */
    private Calendar expiryDate;
    /**
     * Records which date field opened the current picker: true for issue, false for expiry.
     */
    private boolean isIssueDatePickerActive = true;
    private AddObjectViewModel viewModel;

    /**
     * Returns the live map, so clearing it from the discard prompt also empties what apply would
     * save.
     */
    public final HashMap<String, Integer> getAttachmentPaths() {
        return this.attachmentPaths;
    }
    private final ArrayList<Uri> attachmentUris = new ArrayList<>();
    /**
     * Absolute file path to file kind (1 image, 0 document); picking the same path twice
     * overwrites the entry instead of adding a second one.
     */
    private final HashMap<String, Integer> attachmentPaths = new HashMap<>();
    /**
     * A blank item in add mode; in edit mode it is the very object held in the shared list, so the
     * setters in apply change that list entry directly.
     */
    private AttachmentItem attachmentItem = new AttachmentItem();

    private ItemPickerDialog documentTypeDialog;
    /**
     * Cleared in onCreate when the intent has extras, and after a successful apply so the closing
     * onBackPressed skips the discard prompt.
     */
    private boolean isAddMode = true;

    public ObjectDocumentDialogActivity() {
        // The shared inflater lets the base class produce the ActivityObjectDocumentDialogBinding
        // that getBinding() returns.
        super(ActivityBindingInflater.INSTANCE);
    }
    /**
     * Returns null for "--" or an empty string. Otherwise it parses with the user's date format,
     * or with dd-MM-yyyy when that preference is "" or " ". This is the same format the date
     * labels are written in, so stored label text parses back.
     */
    private Date parseDate(String rawDate) {
        try {
            if (!Intrinsics.areEqual(rawDate, "--")) {
                // A null input gives a null Boolean here, which checkNotNull turns into a
                // NullPointerException instead of returning null.
                Boolean isNotEmpty = rawDate != null ? rawDate.length() > 0 : null;
                Intrinsics.checkNotNull(isNotEmpty);
                if (isNotEmpty) {
                    String dateFormat;
                    if (!Intrinsics.areEqual(getPreferences().getDateFormat(), "") && !Intrinsics.areEqual(getPreferences().getDateFormat(), " ")) {
                        dateFormat = getPreferences().getDateFormat();
                    } else {
                        dateFormat = "dd-MM-yyyy";
                    }
                    SimpleDateFormat parseFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
                    return parseFormat.parse(rawDate);
                }
            }

            return null;
        } catch (ParseException e) {
            // The ParseException leaves unwrapped as an unchecked throw, so text that doesn't
            // match the format fails onCreate.
            throw sneakyThrow(e);
        }
    }

    private final void showDiscardChangesDialog() {

        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        String title = this.getString(R.string.discard_changes);
        String message = this.getString(R.string.add_object_discard_changes_label);
        String yesLabel = this.getString(R.string.yes);
        String noLabel = this.getString(R.string.no);

        // The prompt runs only in add mode; choosing no leaves the screen and its input untouched.
        dialogHelper.showConfirmDialog(this, title, message, yesLabel, noLabel, true, new DialogHelper.TwoButtonListener() {

            @Override
            public void onPositive() {
                ObjectDocumentDialogActivity.this.getAttachmentPaths().clear();
                ObjectDocumentDialogActivity.this.getBinding().tvDocumentName.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().tvIssueDate.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().tvExpiryDate.setValueText("");
                ObjectDocumentDialogActivity.this.getBinding().tvAttachments.setValueText("0");
                // The fields are reset first: with a blank expiry and a count of "0", the
                // re-entered onBackPressed passes both checks and closes instead of prompting
                // again.
                ObjectDocumentDialogActivity.this.onBackPressed();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In add mode, a chosen expiry date or a nonzero attachment count counts as unsaved input;
        // a document name or issue date alone does not trigger the prompt.
        if (isAddMode) {
            String expiryText = getBinding().tvExpiryDate.getValueText();
            Intrinsics.checkNotNull(expiryText);
            if (!StringsKt.isBlank(expiryText)) {
                showDiscardChangesDialog();
                return;
            }
            // The label holds only digits written by this class, the map size or "0"/"1", so
            // parseInt succeeds.
            String attachmentCount = getBinding().tvAttachments.getValueText();
            Intrinsics.checkNotNull(attachmentCount);
            if (Integer.parseInt(attachmentCount) > 0) {
                showDiscardChangesDialog();
                return;
            }
        }
        super.onBackPressed();
    }


    /**
     * The order matters: the date fields and item must exist before the click handlers and
     * edit-mode filling read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();

        // Dates
        issueDate = Calendar.getInstance();
        expiryDate = Calendar.getInstance();
        // Obtained through ViewModelProvider, so the instance is scoped to this activity.
        viewModel = new ViewModelProvider(this).get(AddObjectViewModel.class);


        // Document types from preferences
        ArrayList<DefaultItem> objectTypes = getPreferences().getDefaultItems();

        // Any extras switch to edit mode; the item is looked up by the "attachmentPosition" index,
        // with -1 as the default when that extra is absent.
        if (getIntent().getExtras() != null) {
            isAddMode = false;
            attachmentItem = Constants.INSTANCE.getAttachmentItems().get(getIntent().getIntExtra("attachmentPosition", -1));
            // When the stored text is empty or "--", parseDate returns null and the date keeps the
            // current moment.
            issueDate.setTime(parseDate(attachmentItem.getIssueDate()) != null ? parseDate(attachmentItem.getIssueDate()) : issueDate.getTime());
            expiryDate.setTime(parseDate(attachmentItem.getExpiryDate()) != null ? parseDate(attachmentItem.getExpiryDate()) : expiryDate.getTime());
        }


        // Opening the issue picker hides the keyboard and seeds the dialog from issueDate.
        this.getBinding().tvIssueDate.setOnValueTextViewClick((new Function0() {
            @Override
            public Object invoke() {
                this.openIssueDatePicker();
                return Unit.INSTANCE;
            }

            public final void openIssueDatePicker() {
                Helpers.Companion helpers = Helpers.Companion;
                BaseActivity baseActivity = ObjectDocumentDialogActivity.this;
                helpers.hideKeyboard(baseActivity, ObjectDocumentDialogActivity.this.getBinding().tvDocumentName);
                ObjectDocumentDialogActivity activity = ObjectDocumentDialogActivity.this;
                activity.isIssueDatePickerActive = true;
                // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH.
                // DatePickerDialog uses the same zero-based month, so no offset is applied either
                // way.
                int iYear = ObjectDocumentDialogActivity.this.issueDate.get(1);
                int iMonth = ObjectDocumentDialogActivity.this.issueDate.get(2);
                int iDay = ObjectDocumentDialogActivity.this.issueDate.get(5);
                DatePickerDialog.OnDateSetListener listener = (view, year, month, day) -> {
                    onIssueDateSet(activity, view, year, month, day);
                };
                activity.datePickerDialog = new DatePickerDialog(activity, listener, iYear, iMonth, iDay);
                Dialog dialog = activity.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                }

            }

            private void onIssueDateSet(ObjectDocumentDialogActivity activity, DatePicker view, int year, int month, int day) {
                // The label is formatted from the updated Calendar with the preferred date format,
                // so its text matches what parseDate reads on a later edit.
                activity.issueDate.set(year, month, day);
                activity.getBinding().tvIssueDate.setValueText(DateRangeHelper.INSTANCE.formatMillis(activity.getPreferences().getDateFormat(), activity.issueDate.getTimeInMillis()));

            }
        }));

        // Works like the issue picker, but for expiryDate, and it may limit the earliest
        // selectable day.
        this.getBinding().tvExpiryDate.setOnValueTextViewClick((Function0)(new Function0() {
            @Override
            public Object invoke() {
                this.openExpiryDatePicker();
                return Unit.INSTANCE;
            }

            public final void openExpiryDatePicker() {
                Helpers.Companion helpers = Helpers.Companion;
                BaseActivity baseActivity = ObjectDocumentDialogActivity.this;
                helpers.hideKeyboard(baseActivity, ObjectDocumentDialogActivity.this.getBinding().tvDocumentName);
                ObjectDocumentDialogActivity activity = ObjectDocumentDialogActivity.this;
                activity.isIssueDatePickerActive = false;
                int iYear = ObjectDocumentDialogActivity.this.expiryDate.get(1);
                int iMonth = ObjectDocumentDialogActivity.this.expiryDate.get(2);
                int iDay = ObjectDocumentDialogActivity.this.expiryDate.get(5);
                DatePickerDialog.OnDateSetListener listener = (view, year, month, day) -> {
                    onExpiryDateSet(activity, view, year, month, day);
                };
                activity.datePickerDialog = new DatePickerDialog(activity, listener, iYear, iMonth, iDay);

                // The expiry date cannot be earlier than an already chosen issue date
                CharSequence issueText = activity.getBinding().tvIssueDate.getValueText();
                // Without an issue date on screen, issueDate still holds the current moment, so
                // using it as a lower bound would wrongly block earlier expiry days.
                boolean isIssueDateEmpty;
                if (issueText != null && issueText.length() != 0) {
                    isIssueDateEmpty = false;
                } else {
                    isIssueDateEmpty = true;
                }

                if (isIssueDateEmpty == false) {
                    DatePickerDialog pickerDialog = activity.datePickerDialog;
                    DatePicker datePicker = pickerDialog != null ? pickerDialog.getDatePicker() : null;
                    if (datePicker != null) {
                        // The limit only guards an expiry chosen after the issue date; choosing a
                        // later issue date afterwards is caught by the apply check.
                        datePicker.setMinDate(activity.issueDate.getTimeInMillis());
                    }
                }

                Dialog dialog = activity.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                }

            }
            private void onExpiryDateSet(ObjectDocumentDialogActivity activity, DatePicker view, int year, int month, int day) {
                activity.expiryDate.set(year, month, day);
                activity.getBinding().tvExpiryDate.setValueText(DateRangeHelper.INSTANCE.formatMillis(activity.getPreferences().getDateFormat(), activity.expiryDate.getTimeInMillis()));
            }
        }));


        // Document type picker
        documentTypeDialog = new ItemPickerDialog(this, R.style.FullScreenDialogFilter, false, 0, null, null, null, 124, null);
        // The picker is built in both modes, but a selection listener and a click opener are
        // attached only in add mode.
        ItemPickerDialog itemPickerDialog = documentTypeDialog;
        String documentTypeTitle = this.getString(R.string.document_type);
        itemPickerDialog.setTitle(documentTypeTitle);

        Helpers.Companion.hideKeyboard(this, this.getBinding().tvDocumentName);
        if (isAddMode) {
            String addTitle = this.getString(R.string.add_document);
            this.setActionBarTitle(addTitle);

            // With no default items, the type id stays 4489 and the name field stays empty until
            // the user picks a type.
            if (!objectTypes.isEmpty()) {
                this.documentTypeId = objectTypes.get(0).getId();
                this.documentTypeName = objectTypes.get(0).getName();
                this.getBinding().tvDocumentName.setValueText(this.documentTypeName);
            }
            ItemPickerDialog itemPickerDialog1 =  this.documentTypeDialog;
            // The listener receives the chosen id as a Number and the name as a String, then casts
            // them.
            itemPickerDialog1.setSelectionListener((Function2)(new Function2() {
                @Override
                public Object invoke(Object id, Object name) {
                    this.onDocumentTypeSelected(((Number)id).intValue(), (String)name);
                    return Unit.INSTANCE;
                }

                public final void onDocumentTypeSelected(int id, String checkName) {
                    ObjectDocumentDialogActivity.this.documentTypeId = id;
                    ObjectDocumentDialogActivity.this.documentTypeName = checkName;

                    ObjectDocumentDialogActivity.this.getBinding().tvDocumentName.setValueText(checkName);
                    // For id 4606 the name field is emptied instead of taking the type name, so
                    // the blank-name check on apply makes the user type one.
                    if (ObjectDocumentDialogActivity.this.documentTypeId == 4606) {
                        ObjectDocumentDialogActivity.this.getBinding().tvDocumentName.setValueText("");
                    }

                    // The type field always shows the type name, even when the name field was
                    // emptied above.
                    TextView valueTextView = ObjectDocumentDialogActivity.this.getBinding().tvDocumentType.getValueTextView();
                    if (valueTextView != null) {
                        valueTextView.setText((CharSequence)ObjectDocumentDialogActivity.this.documentTypeName);
                    }

                }
            }));
            this.getBinding().tvDocumentType.setOnValueTextViewClick((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    this.showDocumentTypeDialog();
                    return Unit.INSTANCE;
                }

                public final void showDocumentTypeDialog() {
                    ObjectDocumentDialogActivity.this.documentTypeDialog.show();
                }
            }));
            // Attachment picking is wired only in add mode; in edit mode the label simply shows
            // "1".
            this.getBinding().tvAttachments.setOnValueTextViewClick((Function0)(new Function0() {
                @Override
                public Object invoke() {
                    this.pickPdfAttachment();
                    return Unit.INSTANCE;
                }

                // Asks the base picker for a PDF under a name built by withTimestamp from
                // "object"; files reported through onFileSelected are added to attachmentPaths.
                public final void pickPdfAttachment() {
                    ObjectDocumentDialogActivity.this.showDocumentOrImageDialog("application/pdf", Helpers.Companion.withTimestamp("object"));
                }
            }));
        } else {
            String editTitle = this.getString(R.string.edit_document);
            this.setActionBarTitle(editTitle);
            // In edit mode the type id always comes from the item, even when no default item has
            // that id.
            this.documentTypeId = this.attachmentItem.getDocumentTypeId();
            if (!objectTypes.isEmpty()) {
                Iterator<DefaultItem> iterator = objectTypes.iterator();

                // A first-match search: the first default item whose id equals documentTypeId
                // wins, and running out of items gives null.
                DefaultItem found;
                while(true) {
                    if (iterator.hasNext()) {
                        DefaultItem candidate = iterator.next();
                        if (!(this.documentTypeId == candidate.getId())) {
                            continue;
                        }

                        found = candidate;
                        break;
                    }

                    found = null;
                    break;
                }

                DefaultItem item = found;
                String typeName = null;
                if (item != null) {
                    typeName = item.getName();
                }
                // A missing match or a null name ends up as "", which is shown as an empty type
                // field.
                if (typeName == null) {
                    typeName = "";
                }
                this.documentTypeName = typeName;
            }

            // The name field shows the item's stored name, not the default item's type name found
            // above.
            this.getBinding().tvDocumentName.setValueText(this.attachmentItem.getDocumentTypeName());
            // Empty or "--" dates leave the label blank, matching how parseDate treats them as no
            // date.
            if (attachmentItem.getIssueDate().length() > 0) {
                if (!Intrinsics.areEqual(this.attachmentItem.getIssueDate(), "--")) {
                    this.getBinding().tvIssueDate.setValueText(DateRangeHelper.INSTANCE.reformatDate(this.getPreferences().getDateFormat(), this.attachmentItem.getIssueDate()));
                }
            }

            if (attachmentItem.getExpiryDate().length() > 0) {
                if (!Intrinsics.areEqual(this.attachmentItem.getExpiryDate(), "--")) {
                    this.getBinding().tvExpiryDate.setValueText(DateRangeHelper.INSTANCE.reformatDate(this.getPreferences().getDateFormat(), this.attachmentItem.getExpiryDate()));
                }
            }

            // Edit mode shows one attachment without adding to attachmentPaths, so apply adds no
            // new item and only updates the existing one.
            this.getBinding().tvAttachments.setValueText("1");
        }

        ItemPickerDialog itemPickerDialog2 =  this.documentTypeDialog;
        // Runs after both branches so the picker receives the id settled above: the first default
        // item's id, the edited item's id, or the starting value.
        itemPickerDialog2.setItems(objectTypes, this.documentTypeId);

        // Runs for both modes, so the type field shows whichever name the branch resolved.
        this.getBinding().tvDocumentType.setValueText(this.documentTypeName);
        this.getBinding().tvDocumentType.updateValueTextState(!isAddMode, !isAddMode);
        this.getBinding().tvAttachments.updateValueTextState(!isAddMode, !isAddMode);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_filter_apply, which supplies the menu_apply item handled below.
        getMenuInflater().inflate(R.menu.menu_filter_apply, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks run in order: date order, document name, expiry date, then (add mode only) at
        // least one attachment. Each failure shows a toast and returns true, so the screen stays
        // open.
        if (item.getItemId() == R.id.menu_apply) {
            // Skipped when no issue date is shown, because issueDate would then hold only the
            // current moment.
            if (!Intrinsics.areEqual(this.getBinding().tvIssueDate.getValueText(), "")) {
                // For example, an issue date on the 10th and an expiry on the 5th of the same
                // month fails here.
                if (issueDate.after(expiryDate)) {
                    this.showToast(this.getString(R.string.expiry_date_greater_issue_date));
                    return true;
                }
            }

            String documentName = this.getBinding().tvDocumentName.getValueText();
            if (StringsKt.isBlank(documentName == null ? "" : documentName)) {
                this.showToast(this.getString(R.string.please_enter_document_name));
                return true;
            }

            // The expiry date is required in both modes, unlike the issue date.
            String expiryText = this.getBinding().tvExpiryDate.getValueText();
            Intrinsics.checkNotNull(expiryText);
            if (StringsKt.isBlank(expiryText)) {
                this.showToast(this.getString(R.string.please_enter_expiry_date));
                return true;
            }

            if (isAddMode) {
                String attachmentCount = this.getBinding().tvAttachments.getValueText();
                Intrinsics.checkNotNull(attachmentCount);
                if (Integer.parseInt(attachmentCount) <= 0) {
                    this.showToast(this.getString(R.string.please_select_attachment));
                    return true;
                }
            }

            // One new item per picked file, each copying the same type id, name and date labels.
            // HashMap order is unspecified, so files picked together may be appended in any order.
            Iterator<Map.Entry<String, Integer>> iterator = this.attachmentPaths.entrySet().iterator();
            Map.Entry<String, Integer> entry;

            while (iterator.hasNext()) {
                entry = iterator.next();
                AttachmentItem attachment = new AttachmentItem();
                attachment.setPath(entry.getKey());
                attachment.setFileType(entry.getValue());
                attachment.setDocumentTypeId(this.documentTypeId);
                String valueText = this.getBinding().tvDocumentName.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                attachment.setDocumentTypeName(valueText);

                valueText = this.getBinding().tvIssueDate.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                // The dates are stored as the label text in the preferred format, which parseDate
                // reads back when the item is edited later.
                attachment.setIssueDate(valueText);

                valueText = this.getBinding().tvExpiryDate.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                attachment.setExpiryDate(valueText);

                // Appends to the shared list that edit mode reads by index.
                Constants.INSTANCE.getAttachmentItems().add(attachment);
            }

            // Because attachmentItem is the list's own object, these setters change the shared
            // entry without re-inserting it.
            if (!isAddMode) {
                AttachmentItem editedItem = attachmentItem;
                String valueText = this.getBinding().tvDocumentName.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                editedItem.setDocumentTypeName(valueText);
                editedItem = attachmentItem;
                valueText = this.getBinding().tvIssueDate.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                editedItem.setIssueDate(valueText);
                editedItem = attachmentItem;
                valueText = this.getBinding().tvExpiryDate.getValueText();
                if (valueText == null) {
                    valueText = "";
                }
                editedItem.setExpiryDate(valueText);
                // The flag only ever goes from false to true here.
                if (!attachmentItem.isUpdated()) {
                    attachmentItem.setUpdated(true);
                }
            }

        }
        // Reached for any menu item once no check returned early. For apply, clearing add mode
        // makes onBackPressed close straight away, without the discard prompt.
        if (item.getItemId() == R.id.menu_apply) {
            // Reached only when every check above passed, since each failure returned early.
            isAddMode = false;
            // -1 is Activity.RESULT_OK; other menu items leave the result unchanged.
            this.setResult(-1);
        }
        // Handled here: the base's up-arrow finish would close the screen past the discard prompt.
        onBackPressed();
        // Every item is reported as handled, so the base class never processes these menu
        // selections.
        return true;
    }


    /**
     * The label shows the map size, so re-picking an already chosen file leaves the count
     * unchanged.
     */
    @Override
    public void onFileSelected(File file, boolean isImage) {
        // 1 marks an image, 0 a document
        if (isImage) {
            attachmentPaths.put(file.getAbsolutePath(), 1);
        } else {
            attachmentPaths.put(file.getAbsolutePath(), 0);

        }
        getBinding().tvAttachments.setValueText(String.valueOf(attachmentPaths.size()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
