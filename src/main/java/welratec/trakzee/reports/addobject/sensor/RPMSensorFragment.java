/*
 * Screen that edits one port's RPM calibration: a factor plus a from/to RPM range. On setup it
 * copies any existing calibration from the shared add-object view model into a local object and
 * shows its values. On save it validates the three inputs in a fixed order. Only when all checks
 * pass does it write the local object back into the port's analog calibration data and navigate
 * up. Back and Up navigate up without saving, so edits to the copy are discarded.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dashboard.AddObjectViewModel;
import app.ui2.BaseBindingFragment;

import com.gentrax.gentrax.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import com.google.gson.Gson;

import app.binding.FragmentRpmSensorBinding;
import welratec.trakzee.models.AnalogCalibrationData;
import welratec.trakzee.models.RPMCalibration;

public final class RPMSensorFragment extends BaseBindingFragment<FragmentRpmSensorBinding> {
    /**
     * The store, extras and factory all come from the hosting activity, so this view model
     * instance is shared with anything else that uses the activity scope.
     */
    private final Lazy sensorViewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AddObjectViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this));

    /**
     * Kept when the port has no RPM calibration to copy; saveCalibration fills in and stores this
     * same object in either case.
     */
    private RPMCalibration rpmCalibration = new RPMCalibration(0, 0.0, 0, 0, false, 31, null);

    public RPMSensorFragment() {
        super(BindingInflater.Rpm.INSTANCE);
    }

    private final AddObjectViewModel getSensorViewModel() {
        return (AddObjectViewModel) sensorViewModel.getValue();
    }

    private void loadCalibration() {
        AnalogCalibrationData analogCalibrationData = getSensorViewModel().getPortSpecification().getAnalogCalibrationData();
        if (analogCalibrationData != null) {
            RPMCalibration rpmCalibration = analogCalibrationData.getRpmCalibration();

            if (rpmCalibration != null) {
                // Copy through a JSON round trip so edits stay local until saved
                String json = new Gson().toJson(rpmCalibration);
                // After this assignment the field no longer refers to the port's object. Only
                // saveCalibration makes the copy visible to the view model.
                RPMCalibration copiedRpm = new Gson().fromJson(json, RPMCalibration.class);
                this.rpmCalibration = copiedRpm;

                // The factor is a double, so a stored 2 is shown as "2.0"; the range values are
                // shown as they are stored.
                getBinding().rpmFactorInput.setValueText(String.valueOf(this.rpmCalibration.getRpmFactor()));
                getBinding().rpmFromInput.setValueText(String.valueOf(this.rpmCalibration.getRpmFrom()));
                getBinding().rpmToInput.setValueText(String.valueOf(this.rpmCalibration.getRpmTo()));
            }
        }
    }

    private void saveCalibration() {
        // Checks run in order and stop at the first failure, showing that one message and leaving
        // the calibration untouched; empty factor comes first, then from, then to.
        if (getBinding().rpmFactorInput.getValueText() == null || getBinding().rpmFactorInput.getValueText().length() == 0) {
            showMessage(getString(R.string.rpm_factor_validation_message));
        } else if (getBinding().rpmFromInput.getValueText() == null || getBinding().rpmFromInput.getValueText().length() == 0) {
            showMessage(getString(R.string.rpm_factor_from_validation_message));
        } else if (getBinding().rpmToInput.getValueText() == null || getBinding().rpmToInput.getValueText().length() == 0) {
            showMessage(getString(R.string.rpm_factor_to_validation_message));
        } else if (Double.parseDouble(String.valueOf(getBinding().rpmFactorInput.getValueText())) == 0) {
            showMessage(getString(R.string.rpm_factor_greater_value_validation_message));
        } else if (Double.parseDouble(String.valueOf(getBinding().rpmToInput.getValueText())) <= Double.parseDouble(String.valueOf(getBinding().rpmFromInput.getValueText()))) {
            showMessage(getString(R.string.rpm_from_rpm_to_validation_message));
        } else {
            rpmCalibration.setRpmFactor(Double.parseDouble(String.valueOf(getBinding().rpmFactorInput.getValueText())));
            rpmCalibration.setRpmFrom(Integer.parseInt(String.valueOf(getBinding().rpmFromInput.getValueText())));
            rpmCalibration.setRpmTo(Integer.parseInt(String.valueOf(getBinding().rpmToInput.getValueText())));
            // Marked as calibrated only on this path, after every check has passed.
            rpmCalibration.setProperCalibrate(true);
            AnalogCalibrationData analogCalibrationData = getSensorViewModel().getPortSpecification().getAnalogCalibrationData();

            // With no analog calibration data on the port, the edited values are kept nowhere, but
            // the screen still closes.
            if (analogCalibrationData != null) {
                analogCalibrationData.setRpmCalibration(rpmCalibration);
            }
            // Leaving happens only on a successful save; a failed check keeps the user on this
            // screen.
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    protected String getScreenName() {
        return "object_sensor";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        loadCalibration();
        // Registered with the fragment as lifecycle owner, so the callback stops applying once the
        // fragment's lifecycle ends.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(RPMSensorFragment.this).navigateUp();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigates without saving and still falls through to return false, so the event is
        // reported as not consumed.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(RPMSensorFragment.this).navigateUp();
        } else if (item.getItemId() == R.id.menu_save) {
            saveCalibration();
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Apply and add are hidden so that save is the only action here; each lookup is
        // null-checked because the menu may not contain the item.
        MenuItem apply = menu.findItem(R.id.menu_apply);
        if (apply != null) {
            apply.setVisible(false);
        }
        MenuItem add = menu.findItem(R.id.menu_add);
        if (add != null) {
            add.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }
}
