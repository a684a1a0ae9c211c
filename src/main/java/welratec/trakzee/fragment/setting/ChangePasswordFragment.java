/*
 * Lets the user change their password. The three fields start masked, and one checkbox unmasks or
 * masks all of them together. The save menu item validates the input, checks the network and then
 * asks the activity-scoped SettingViewModel to change the password. setupViews observes the result
 * LiveData: on success the preferences are cleared, the API client provider is reset and the flow
 * moves to login, while on error the error's message is shown. After either case the LiveData is
 * set back to null, so a later observer does not replay the same result.
 */
package welratec.trakzee.fragment.setting;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.api.ApiClientProvider;
import app.base.Resource;
import app.binding.LayChangePasswordBinding;
import app.dashboard.SettingViewModel;
import app.ui2.BaseBindingFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.LoginActivity;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * ChangePasswordFragment.java
 * Operation : validate input , handle result
 */
public final class ChangePasswordFragment extends BaseBindingFragment<LayChangePasswordBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Resolved on first getValue from the hosting activity's store, so SettingViewModel is shared
     * with other fragments of that activity.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SettingViewModel.class), new PasswordViewModelStoreProvider(this),
            new PasswordCreationExtrasProvider(null, this), new PasswordFactoryProvider(this));

    public ChangePasswordFragment() {
        // The base class receives the inflate function reference, uses it to build the binding and
        // hands that binding out through getBinding.
        super(PasswordBindingInflater.INSTANCE);
    }

    public static final void handleChangePasswordUpdate(ChangePasswordFragment fragment, Resource resource) {
        fragment.renderChangePasswordState(resource);
    }

    private final SettingViewModel getViewModel() {
        return (SettingViewModel) viewModel.getValue();
    }

    @Override
    protected String getScreenName() {
        // The screen name is the binding class's fully qualified name, not a localized title.
        String name = LayChangePasswordBinding.class.getName();
        return name;
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // All three fields start masked; from then on only onCheckedChanged changes them.
        getBinding().edRetypePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().edOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().edNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        getBinding().cbShowPassword.setOnCheckedChangeListener(this);

        LiveData data = getViewModel().getChangePasswordResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ChangePasswordCallback extends Lambda implements Function1 {
            ChangePasswordCallback() {
                super(1);
            }

            public final void onResult(Resource<String> resource) {
                ChangePasswordFragment.handleChangePasswordUpdate(ChangePasswordFragment.this, resource);
            }

            @Override
            public Object invoke(Object o) {
                onResult((Resource) o);
                return Unit.INSTANCE;
            }
        }
        ChangePasswordCallback callback = new ChangePasswordCallback();
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed, and a
        // newly created view observes again.
        data.observe(viewLifecycleOwner, new PasswordResultObserver(callback));
    }

    private final void renderChangePasswordState(Resource<String> resource) {
        if (resource != null) {
            if (resource instanceof Resource.Success) {
                // On success, the preferences are cleared and the API client provider is reset
                // before the hosting activity is finished and LoginActivity is opened.
                hideLoading();
                showMessage(getString(com.gentrax.gentrax.R.string.password_change_successfully));
                getAppPrefs().clear();
                ApiClientProvider.Companion.reset();
                requireActivity().finish();
                openActivity(LoginActivity.class);
            } else if (resource instanceof Resource.Error) {
                hideLoading();
                showMessage(((Resource.Error) resource).getMessage());
            }
            // Clearing the value re-notifies observers with null, which the check above ignores.
            // setValue must be called on the main thread.
            getViewModel().getChangePasswordResult().setValue(null);
        }
    }

    /**
     * Returns true only if every check passes; otherwise it shows the first failing message and
     * returns false. Only the old password is trimmed before its emptiness check, so an old value
     * of "   " fails the first check, while a new value of " " passes the second.
     */
    private final boolean validateInputs() {
        int messageId;
        if (StringsKt.trim((CharSequence) String.valueOf(getBinding().edOldPass.getText())).toString().length() == 0) {
            messageId = com.gentrax.gentrax.R.string.please_enter_old_password;
        } else if (String.valueOf(getBinding().edNewPass.getText()).length() == 0) {
            messageId = com.gentrax.gentrax.R.string.please_enter_new_password;
        } else if (String.valueOf(getBinding().edRetypePass.getText()).length() == 0) {
            messageId = com.gentrax.gentrax.R.string.please_retype_new_password;
        } else if (!StringsKt.trim((CharSequence) String.valueOf(getBinding().edNewPass.getText())).toString()
                .equals(StringsKt.trim((CharSequence) String.valueOf(getBinding().edRetypePass.getText())).toString())) {
            messageId = com.gentrax.gentrax.R.string.retype_password_doesn_match;
        } else {
            ExtraUtils.Helpers companion = ExtraUtils.Companion;
            PasswordTextInputEditText edNewPass = getBinding().edNewPass;
            // Both the new and the retyped field must pass containsSpace; if either fails, the
            // same space message is shown.
            if (!companion.containsSpace(edNewPass)) {
                PasswordTextInputEditText edRetypePass = getBinding().edRetypePass;
                if (!companion.containsSpace(edRetypePass)) {
                    return true;
                }
            }
            messageId = com.gentrax.gentrax.R.string.space_not_allowed_in_password;
        }
        showMessage(getString(messageId));
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Each branch sets the retype and old fields; the new-password field gets the chosen
        // method after the if, so all three always change together.
        TextView edRetypePass = getBinding().edRetypePass;
        TextView edNewPass;
        TransformationMethod method;
        if (checked) {
            edRetypePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            getBinding().edOldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            edNewPass = getBinding().edNewPass;
            method = HideReturnsTransformationMethod.getInstance();
        } else {
            edRetypePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            getBinding().edOldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edNewPass = getBinding().edNewPass;
            method = PasswordTransformationMethod.getInstance();
        }
        edNewPass.setTransformationMethod(method);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.gentrax.gentrax.R.menu.menu_save_data, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The && short-circuits, so validateInputs, which can show a message, runs only for the
        // save item.
        if (item.getItemId() == com.gentrax.gentrax.R.id.menu_save && validateInputs()) {
            if (isNetworkConnected()) {
                // The raw, untrimmed texts are sent, even though the mismatch check compared
                // trimmed ones.
                getViewModel().changePassword(String.valueOf(getBinding().edOldPass.getText()),
                        String.valueOf(getBinding().edNewPass.getText()));
                refreshData();
            } else {
                showConnectivityDialog();
            }
        }
        // The superclass runs for every item, including after a save.
        return super.onOptionsItemSelected(item);
    }
}
