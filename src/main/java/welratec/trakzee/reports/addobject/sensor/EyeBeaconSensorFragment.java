/*
 * Edits the eye beacon list inside the sensor calibration held by the shared AddObjectViewModel.
 * setupViews loads a JSON deep copy of the stored calibration into calibrationItem and shows it
 * through BeaconAdapter. It also wires the add button and the adapter callbacks to an edit dialog
 * and a delete confirmation. Every change goes to the copy and then refreshes the adapter and the
 * empty-list label; the stored calibration is replaced only when the save menu item runs
 * saveCalibration. Deleted beacons that already had a frame id are remembered as a comma-separated
 * string, and back or home navigation leaves without saving.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.adapters.BeaconAdapter;
import app.ui2.BaseBindingFragment;
import app.binding.DialogEyeBeaconItemBinding;
import app.binding.FragmentEyeBeaconCalibrationBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.dashboard.AddObjectViewModel;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AnalogCalibrationData;
import welratec.trakzee.models.EYEBeaconCalibrationItem;
import welratec.trakzee.models.EYEBeaconItem;

public final class EyeBeaconSensorFragment extends BaseBindingFragment<FragmentEyeBeaconCalibrationBinding> {

    /**
     * Built lazily from the activity's store, default extras and factory, so this fragment gets
     * the same AddObjectViewModel instance as the activity and any sibling fragment that uses
     * those; reading it before the fragment is attached fails in requireActivity.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddObjectViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    private BeaconAdapter adapter;

    public EyeBeaconSensorFragment() {
        // Gives the base class the inflater for FragmentEyeBeaconCalibrationBinding; the
        // getBinding casts in this class depend on it.
        super(BindingInflater.INSTANCE);
    }

    /**
     * Working copy that the screen edits; it keeps this freshly built value when no stored
     * calibration exists, and otherwise loadCalibrationData replaces it.
     */
    private EYEBeaconCalibrationItem calibrationItem = new EYEBeaconCalibrationItem(0, null, null, false, 15, null);

    @Override
    protected String getScreenName() {
        return "eye_beacon_sensor";
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        // The adapter must exist before loadCalibrationData runs, because that method calls
        // setItems on it.
        setupRecyclerView();
        loadCalibrationData();
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(true));
    }

    private final void setupRecyclerView() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        adapter = new BeaconAdapter(requireActivity);
        ((FragmentEyeBeaconCalibrationBinding) getBinding()).rvBeacons.setAdapter(adapter);
        setupAdapterListeners();
    }

    /**
     * Setup adapter listeners
     */
    private void setupAdapterListeners() {
        ((FragmentEyeBeaconCalibrationBinding) getBinding()).btnAdd.setOnClickListener(view -> onAddClick(EyeBeaconSensorFragment.this, view));

        // The selected-item callback opens the edit dialog on the existing list object, so a
        // successful save mutates that entry in place.
        adapter.setOnItemSelected(eyeBeaconItem -> {
            Intrinsics.checkNotNullParameter(eyeBeaconItem, "it");
            onItemEditRequested(EyeBeaconSensorFragment.this, eyeBeaconItem);
            return Unit.INSTANCE;
        });
        // The item-click callback, which also receives the position, leads to the delete
        // confirmation; that position is later used as an index into calibrationItem's list.
        adapter.setOnItemClick((eyeBeaconItem, position) -> {
            Intrinsics.checkNotNullParameter(eyeBeaconItem, "item");
            onItemDeleteRequested(EyeBeaconSensorFragment.this, eyeBeaconItem, position);
            return Unit.INSTANCE;
        });
    }

    /**
     * On add button click, opens the edit dialog with a new item
     */
    private static final void onAddClick(EyeBeaconSensorFragment eyeBeaconSensorFragment, View view) {
        Intrinsics.checkNotNullParameter(eyeBeaconSensorFragment, "this$0");
        // A fresh item that is not yet in the list, so saveBeaconItem appends it unless an equal
        // item is already listed.
        eyeBeaconSensorFragment.showEditDialog(new EYEBeaconItem(0, null, null, 7, null));
    }

    /**
     * Set the existing saved beacon list based on the calibration data
     */
    private final void loadCalibrationData() {
        AnalogCalibrationData analogCalibrationData = getViewModel().getPortSpecification().getAnalogCalibrationData();
        // When there is no analog data or no eye beacon calibration, calibrationItem keeps its
        // initial value and neither the adapter nor tvNoData is touched.
        if (analogCalibrationData != null) {
            EYEBeaconCalibrationItem eyeBeaconSensorCalibration = analogCalibrationData.getEyeBeaconSensorCalibration();
            if (eyeBeaconSensorCalibration != null) {
                // Deep copy through JSON so edits don't touch the stored calibration until saved
                Object copy = new Gson().fromJson(new Gson().toJson(eyeBeaconSensorCalibration), EYEBeaconCalibrationItem.class);
                Intrinsics.checkNotNullExpressionValue(copy, "Gson().fromJson(Gson().t\u2026ibrationItem::class.java)");
                calibrationItem = (EYEBeaconCalibrationItem) copy;
                // The adapter receives the copy's own list, which is the same list that the delete
                // and save paths later modify.
                adapter.setItems(calibrationItem.getListBeaconItems());
                View view = ((FragmentEyeBeaconCalibrationBinding) getBinding()).tvNoData;
                Intrinsics.checkNotNullExpressionValue(view, "binding.tvNoData");
                // Chooses 0 when the list is empty and 8 otherwise; the same expression runs again
                // after every change to the list.
                view.setVisibility(calibrationItem.getListBeaconItems().size() == 0 ? 0 : 8);
            }
        }
    }

    /**
     * Show delete confirmation for the given item
     */
    private final void showDeleteConfirmation(EYEBeaconItem item, int position) {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.are_you_sure_want_to_log_out));
        // Both handlers capture the item and position as they were when the dialog opened.
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> onDeleteConfirmed(item, EyeBeaconSensorFragment.this, position, dialog, which));
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> onDeleteCancelled(dialog, which));
        builder.create().show();
    }

    /**
     * On confirmed delete function
     */
    private static final void onDeleteConfirmed(EYEBeaconItem eyeBeaconItem, EyeBeaconSensorFragment eyeBeaconSensorFragment, int position, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(eyeBeaconItem, "$item");
        Intrinsics.checkNotNullParameter(eyeBeaconSensorFragment, "this$0");
        // Only items with a nonzero frame id are recorded. For example, appending id 57 to "12,"
        // gives "12,57,", and saveCalibration later trims the trailing comma.
        if (eyeBeaconItem.getEyeBeaconIFrameId() != 0) {
            eyeBeaconSensorFragment.calibrationItem.setEyeBeaconIframeDeletedIds(eyeBeaconSensorFragment.calibrationItem.getEyeBeaconIframeDeletedIds() + String.valueOf(eyeBeaconItem.getEyeBeaconIFrameId()) + ",");
        }
        // Removes by index rather than by object, so position must still match calibrationItem's
        // list.
        eyeBeaconSensorFragment.calibrationItem.getListBeaconItems().remove(position);
        eyeBeaconSensorFragment.adapter.setItems(eyeBeaconSensorFragment.calibrationItem.getListBeaconItems());
        View view = ((FragmentEyeBeaconCalibrationBinding) eyeBeaconSensorFragment.getBinding()).tvNoData;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tvNoData");
        view.setVisibility(eyeBeaconSensorFragment.calibrationItem.getListBeaconItems().size() == 0 ? 0 : 8);
    }

    /**
     * On cancelled the delete operation
     */
    private static final void onDeleteCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Show the edit dialog to edit the eye beacon
     */
    private final void showEditDialog(EYEBeaconItem eyeBeaconItem) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(requireActivity(), R.style.FullScreenDialogImagePicker);
        // The dialog has its own binding, and its fields start with the item's current name and
        // namespace id.
        DialogEyeBeaconItemBinding inflate = DialogEyeBeaconItemBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        inflate.etBeaconName.setText(eyeBeaconItem.getBeaconName());
        inflate.etNameSpaceId.setText(eyeBeaconItem.getNameSpaceId());
        appCompatDialog.setContentView(inflate.getRoot());
        inflate.btnCancel.setOnClickListener(view -> onDialogCancel(appCompatDialog, view));
        // Holders for the values read at save time; onDialogSave fills them, not this method.
        Ref.ObjectRef<String> nameRef = new Ref.ObjectRef<>();
        Ref.ObjectRef<String> nameSpaceIdRef = new Ref.ObjectRef<>();
        inflate.btnSave.setOnClickListener(view -> onDialogSave(EyeBeaconSensorFragment.this, inflate, nameRef, nameSpaceIdRef, eyeBeaconItem, appCompatDialog, view));
        // Cancel and a rejected save both leave eyeBeaconItem untouched; only a save that passes
        // validation and the duplicate check changes it.
        appCompatDialog.show();
    }

    /**
     * On cancel click in the dialog
     */
    private static final void onDialogCancel(AppCompatDialog appCompatDialog, View view) {
        Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
        appCompatDialog.dismiss();
    }

    /**
     * On save click in the dialog
     */
    private static final void onDialogSave(EyeBeaconSensorFragment eyeBeaconSensorFragment, DialogEyeBeaconItemBinding dialogEyeBeaconItemBinding, Ref.ObjectRef nameRef, Ref.ObjectRef nameSpaceIdRef, EYEBeaconItem eyeBeaconItem, AppCompatDialog appCompatDialog, View view) {
        Intrinsics.checkNotNullParameter(eyeBeaconSensorFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogEyeBeaconItemBinding, "$binding");
        Intrinsics.checkNotNullParameter(nameRef, "$eyeBeaconName");
        Intrinsics.checkNotNullParameter(nameSpaceIdRef, "$eyeBeaconNameSpaceId");
        Intrinsics.checkNotNullParameter(eyeBeaconItem, "$eyeBeaconItem");
        Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
        // Empty fields are rejected first and duplicates second, and only then is the item
        // mutated, so a rejected save keeps the dialog open and leaves the list entry unchanged.
        if (eyeBeaconSensorFragment.validateName(dialogEyeBeaconItemBinding)) {
            ExtraUtils.Companion.hideKeyboard(eyeBeaconSensorFragment.requireActivity(), dialogEyeBeaconItemBinding.getRoot());
            nameRef.element = String.valueOf(dialogEyeBeaconItemBinding.etBeaconName.getText());
            nameSpaceIdRef.element = String.valueOf(dialogEyeBeaconItemBinding.etNameSpaceId.getText());
            // Passing the item being edited stops it from matching itself.
            if (eyeBeaconSensorFragment.checkDuplicate((String) nameRef.element, (String) nameSpaceIdRef.element, eyeBeaconItem)) {
                eyeBeaconItem.setBeaconName((String) nameRef.element);
                eyeBeaconItem.setNameSpaceId((String) nameSpaceIdRef.element);
                eyeBeaconSensorFragment.saveBeaconItem(eyeBeaconItem);
                appCompatDialog.dismiss();
            }
        }
    }

    /**
     * Check the duplicate eye beacons with the name and namespace id
     */
    private final boolean checkDuplicate(String name, String nameSpaceId) {
        // No item is excluded, so the values are compared against every listed beacon.
        return checkDuplicate(name, nameSpaceId, null);
    }

    /**
     * Same check, skipping the given item so an edited beacon is not compared with itself
     */
    private boolean checkDuplicate(String name, String nameSpaceId, EYEBeaconItem excluded) {
        // The comparison runs when 100 or fewer beacons are listed; with 101 or more it shows the
        // maximum message and returns false before comparing anything.
        if (calibrationItem.getListBeaconItems().size() <= 100) {
            Iterator<EYEBeaconItem> it = calibrationItem.getListBeaconItems().iterator();
            while (it.hasNext()) {
                EYEBeaconItem next = it.next();
                // This is a reference comparison, so only the exact object being edited is
                // skipped, even if another item has equal fields.
                if (next == excluded) {
                    continue;
                }
                // For each item the name is tested before the namespace id, and the first clash
                // returns with its message. For example, if an edit gives B the same name and
                // namespace id as A, only the name message appears.
                if (Intrinsics.areEqual(next.getBeaconName(), name)) {
                    showMessage(getString(R.string.beacon_name_duplicate_validation));
                    return false;
                } else if (Intrinsics.areEqual(next.getNameSpaceId(), nameSpaceId)) {
                    showMessage(getString(R.string.beacon_name_space_id_duplicate_validation));
                    return false;
                }
            }
            return true;
        }
        showMessage(getString(R.string.beacon_max_validation));
        return false;
    }

    /**
     * Validate the name and namespace id
     */
    private final boolean validateName(DialogEyeBeaconItemBinding binding) {
        // Stays true unless a non-empty namespace id is found.
        boolean isEmpty = true;
        CharSequence text = binding.etBeaconName.getText();
        // The name is checked first, so when both fields are empty only the name message appears.
        if (text == null || text.length() == 0) {
            showMessage(getString(R.string.beacon_name_validation_message));
            return false;
        }
        CharSequence nameSpaceIdText = binding.etNameSpaceId.getText();
        if (nameSpaceIdText != null && nameSpaceIdText.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty) {
            return true;
        }
        showMessage(getString(R.string.beacon_name_space_id_validation_message));
        return false;
    }

    /**
     * Open the edit dialog for the given item
     */
    public static final void onItemEditRequested(EyeBeaconSensorFragment fragment, EYEBeaconItem item) {
        fragment.showEditDialog(item);
    }

    /**
     * Ask for confirmation before removing the item from the list
     */
    public static final void onItemDeleteRequested(EyeBeaconSensorFragment fragment, EYEBeaconItem item, int position) {
        fragment.showDeleteConfirmation(item, position);
    }

    /**
     * Add the beacon item to the list, or replace it if already present
     */
    private final void saveBeaconItem(EYEBeaconItem item) {
        // contains and indexOf rely on the item's equals; a matching entry is written back at the
        // first matching index, and otherwise the item is appended.
        if (calibrationItem.getListBeaconItems().contains(item)) {
            calibrationItem.getListBeaconItems().set(calibrationItem.getListBeaconItems().indexOf(item), item);
        } else {
            calibrationItem.getListBeaconItems().add(item);
        }
        adapter.setItems(calibrationItem.getListBeaconItems());
        View view = ((FragmentEyeBeaconCalibrationBinding) getBinding()).tvNoData;
        Intrinsics.checkNotNullExpressionValue(view, "this.binding.tvNoData");
        view.setVisibility(calibrationItem.getListBeaconItems().size() == 0 ? 0 : 8);
    }

    /**
     * Save the calibration data on click of the save menu item
     */
    private final void saveCalibration() {
        // An empty list is refused with a message, and the screen stays open.
        if (calibrationItem.getListBeaconItems().size() == 0) {
            showMessage(getString(R.string.beacon_empty_validation_message));
        } else {
            // Trims one trailing comma from the deleted-ids string; for example, "12,57," becomes
            // "12,57".
            if (calibrationItem.getEyeBeaconIframeDeletedIds().length() > 0) {
                int length = calibrationItem.getEyeBeaconIframeDeletedIds().length() - 1;
                String str = ",";
                if (StringsKt.endsWith(calibrationItem.getEyeBeaconIframeDeletedIds(), str, false)) {
                    EYEBeaconCalibrationItem eYEBeaconCalibrationItem = calibrationItem;
                    String substring = calibrationItem.getEyeBeaconIframeDeletedIds().substring(0, length);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    eYEBeaconCalibrationItem.setEyeBeaconIframeDeletedIds(substring);
                }
            }
            // Marks the calibration as done before it goes into the shared view model.
            calibrationItem.setProperCalibrate(true);
            AnalogCalibrationData analogCalibrationData = getViewModel().getPortSpecification().getAnalogCalibrationData();
            if (analogCalibrationData != null) {
                // Replaces the stored calibration with the working copy; if there is no analog
                // data, nothing is stored, but the screen still closes.
                analogCalibrationData.setEyeBeaconSensorCalibration(calibrationItem);
            }
            FragmentKt.findNavController(this).navigateUp();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // This id leaves the screen without saving, and the method still returns false for it.
        if (item.getItemId() == 16908332) {
            FragmentKt.findNavController(this).navigateUp();
        } else if (item.getItemId() == R.id.menu_save) {
            saveCalibration();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Hides the apply and add actions on this screen; either may be missing from the menu,
        // which is why each is null-checked.
        MenuItem findItem = menu.findItem(R.id.menu_apply);
        MenuItem findItem2 = menu.findItem(R.id.menu_add);
        if (findItem != null) {
            findItem.setVisible(false);
        }
        if (findItem2 != null) {
            findItem2.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    private final AddObjectViewModel getViewModel() {
        // The first call creates the activity-scoped view model or fetches the existing one.
        return (AddObjectViewModel) this.viewModel.getValue();
    }

    private final class BackPressHandler extends OnBackPressedCallback {
        BackPressHandler(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // Leaving here skips saveCalibration, so unsaved edits in calibrationItem are dropped.
            FragmentKt.findNavController(EyeBeaconSensorFragment.this).navigateUp();
        }
    }
}
