/*
 * Sign-up form keyed on a device IMEI. The user types the number or scans a code with a ZXing
 * scanner started through a result launcher, and the scan result fills the field. Submit is
 * enabled only while the field has text. On submit the text is parsed as a long. If location is
 * off, location is requested instead; otherwise an inventory availability call runs on an IO
 * thread and its reply is handled on the main thread. A successful reply opens the registration
 * screen with the IMEI and the returned data.
 */
package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.api.ApiResponse;
import app.api.MobileServiceApi;
import app.base.ApiCallback;
import app.binding.ActivitySignUpBinding;
import app.ui2.BaseActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.gentrax.gentrax.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import welratec.trakzee.models.SignUpItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpActivity extends BaseActivity<ActivitySignUpBinding> implements View.OnClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Registered in the constructor, before the activity starts, and unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> qrScanLauncher;

    public SignUpActivity() {
        super(SignUpInflater.INSTANCE);
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new StartActivityForResult(), result -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
            // A null result is ignored. Null contents means the scan was cancelled and shows a
            // toast; otherwise the scanned text replaces the IMEI field.
            if (scanResult != null) {
                if (scanResult.getContents() == null) {
                    Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    getBinding().etImei.setText(scanResult.getContents());
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…        }\n        }\n    }");
        this.qrScanLauncher = launcher;
    }

    /**
     * The loader is shown and submit is disabled so a second request cannot be sent while one is
     * pending; onComplete turns the button back on.
     */
    private final void checkImei(final long imei) {
        showLoading();
        getBinding().btnSubmit.setEnabled(false);
        MobileServiceApi.Defaults.checkInventoryIMEIAvailability$default(getVtsService(), imei, null, 2, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ApiResponse<SignUpItem>>(this) {
                    @Override
                    public void onResponse(ApiResponse<SignUpItem> response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        SignUpActivity.this.hideLoading();
                        // A reply the server marks as failed shows the server's message and does
                        // not navigate.
                        if (response.isSuccess()) {
                            onSuccess(response);
                        } else {
                            SignUpActivity.this.showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        SignUpActivity.this.getBinding().btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(ApiResponse<SignUpItem> response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // The IMEI is passed as a long extra next to the reply's data.
                        SignUpActivity.this.startActivity(new Intent(SignUpActivity.this, (Class<?>) RegistrationActivity.class)
                                .putExtra("imeiNo", imei)
                                .putExtra("signUpData", response.getData()));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.ivQrCode) {
            // The scanner is set up with a prompt, a beep, a saved barcode image and a locked
            // orientation. It is launched through qrScanLauncher so that the result arrives in
            // that launcher's callback.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setPrompt("Scan a barcode");
            integrator.setBeepEnabled(true);
            integrator.setBarcodeImageEnabled(true);
            integrator.setOrientationLocked(true);
            this.qrScanLauncher.launch(integrator.createScanIntent());
            return;
        }
        if (view.getId() == R.id.btnSubmit) {
            // An empty field shows error_imei. A non-empty field starts with valid_imei_number,
            // which is shown only if parsing throws.
            int messageRes;
            if (String.valueOf(getBinding().etImei.getText()).length() == 0) {
                messageRes = R.string.error_imei;
            } else {
                messageRes = R.string.valid_imei_number;
                try {
                    // Leading zeros are lost, so "0123" becomes 123. Text such as "12AB", or a
                    // number above 9223372036854775807, throws NumberFormatException. The catch
                    // then lets execution fall through to the toast.
                    final long imei = Long.parseLong(String.valueOf(getBinding().etImei.getText()));
                    // With location off, only enableLocation runs and no check is made; the user
                    // has to press submit again.
                    if (!isLocationEnabled()) {
                        enableLocation();
                        return;
                    } else {
                        checkImei(imei);
                        return;
                    }
                } catch (Exception e) {
                }
            }
            showToast(getString(messageRes));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().ivBack.setOnClickListener(this);
        getBinding().ivQrCode.setOnClickListener(this);
        getBinding().btnSubmit.setOnClickListener(this);
        getBinding().etImei.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged acts, so clearing the field disables submit at once.
                SignUpActivity.this.getBinding().btnSubmit.setEnabled(String.valueOf(editable).length() > 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The scan launcher is released before the superclass tears the activity down.
        this.qrScanLauncher.unregister();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
