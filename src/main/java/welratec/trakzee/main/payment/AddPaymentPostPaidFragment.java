/*
 * Collects payer details for a postpaid bill and starts an online payment for it. setupViews ties
 * the screen fields to LiveData held in an activity-scoped PaymentViewModel. A successful
 * PaymentInfo fills the form and copies billing id, amount, tax and bill amount into the shared
 * paymentOverviewItem, and the gateway dialog writes the chosen id and name back. On submit, the
 * typed name, email and mobile are copied into that item and the view model, checks run in a fixed
 * order, and fetchWebPage is called. A reply carrying payment_redirect_url then navigates to the
 * payment page with the filled item.
 */
package welratec.trakzee.main.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.base.Result;
import app.binding.FragmentAddPaymentPostpaidBinding;
import app.payment2.PaymentViewModel;
import app.ui.helpers.ApiErrorUtilsKt;
import app.ui.helpers.StringUtilsKt;
import app.ui2.BaseBindingFragment;
import app.ui2.SensorSelectionDialog;
import app.vehicle.map.StringPairCallback;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import androidx.navigation.NavDirections;

import java.util.ArrayList;

import kotlin.Unit;

import com.google.gson.JsonObject;

import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.SpinnerItem;

import kotlin.jvm.functions.Function1;

public final class AddPaymentPostPaidFragment extends BaseBindingFragment<FragmentAddPaymentPostpaidBinding> {

    /**
     * Created once in setupViews and reused for each gateway pick; its result callback is also set
     * there, so showPaymentTypeDialog only refills items.
     */
    private SensorSelectionDialog dropDownDialog;
    private PaymentViewModel paymentViewModel;
    /**
     * Null until the first successful PaymentInfo arrives; populateFields and
     * showPaymentTypeDialog both check for null before using it.
     */
    private PaymentInfo paymentInfo;
    /**
     * Filled piece by piece from PaymentInfo, the gateway choice and the typed inputs, then passed
     * whole to fetchWebPage and to the payment page.
     */
    private PaymentOverviewItem paymentOverviewItem = new PaymentOverviewItem();

    public AddPaymentPostPaidFragment() {
        super(PostPaidBindingInflater.INSTANCE);
    }

    @Override
    protected String getScreenName() {
        return "add_payment_postpaid";
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        setActionBarTitle(getString(R.string.payment));
        if (getActivity()!=null && getActivity().getWindow()!=null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Scoped to the activity, so these LiveData values outlive this fragment;
        // resetAndNavigateBack clears them so a later visit starts without a stale gateway.
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        dropDownDialog = new SensorSelectionDialog(requireActivity(), R.style.FullScreenDialogFilter);

        // Response of the payment request: opens the payment page when a redirect URL is returned
        paymentViewModel.getWebPageResult().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<Result<JsonObject>, Unit>) result -> {
            hideLoading();
            if (result != null) {
                if (result instanceof Result.Success) {
                    Result.Success<JsonObject> success = (Result.Success<JsonObject>) result;
                    // A success without this key leaves the screen as it is, with no navigation.
                    if (success.getData().has("payment_redirect_url")) {
                        paymentOverviewItem.setPaymentUrl(success.getData().get("payment_redirect_url").getAsString());
                        // The URL is set on the item before the directions are built, so the
                        // payment page receives it.
                        NavDirections directions = AddPaymentPostPaidFragmentDirections.Companion.actionToPaymentPage(paymentOverviewItem);
                        NavHostFragment.Companion.findNavController(this).navigate(directions);
                    }
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
            return Unit.INSTANCE;
        }));
        paymentViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<Result<PaymentInfo>, Unit>) result -> {
            if (result != null) {
                if (result instanceof Result.Success) {
                    hideLoading();
                    paymentInfo = ((Result.Success<PaymentInfo>) result).getData();
                    // These copies feed the submit check and the request body, which read
                    // paymentOverviewItem rather than the form.
                    paymentOverviewItem.setBillingHistoryId(paymentInfo.getBillingHistoryId());
                    paymentOverviewItem.setAmount(paymentInfo.getAmount());
                    paymentOverviewItem.setTotalTax(paymentInfo.getTotalTax());
                    // The submit check reads the bill amount from getBillAmount(). The field shows
                    // getBillAmount().
                    paymentOverviewItem.setBillAmount(paymentInfo.getBillAmount());
                    populateFields();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                } else if (result instanceof Result.Value) {
                    refreshData();
                }
            }
            return Unit.INSTANCE;
        }));
        paymentViewModel.getSelectedPaymentId().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<Integer, Unit>) paymentId -> {
            if (paymentId != null) {
                // Stored as decimal text, e.g. 3 becomes "3"; submit only proceeds when this text
                // is not blank.
                paymentOverviewItem.setPaymentId(String.valueOf(paymentId.intValue()));
            }
            return Unit.INSTANCE;
        }));
        paymentViewModel.getPaymentGatewayName().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<String, Unit>) gatewayName -> {
            if (gatewayName != null) {
                getBinding().paymentGatewayField.setValueText(gatewayName);
            }
            return Unit.INSTANCE;
        }));
        getBinding().paymentGatewayField.setOnValueTextViewClick(() -> {
            showPaymentTypeDialog();
            return Unit.INSTANCE;
        });
        paymentViewModel.getUserMobile().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<String, Unit>) mobile -> {
            // Only non-empty values overwrite the field, so an empty string keeps whatever
            // populateFields wrote.
            if (mobile.length() > 0) {
                getBinding().mobileField.setValueText(mobile);
            }
            return Unit.INSTANCE;
        }));
        paymentViewModel.getUserName().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<String, Unit>) name -> {
            if (name.length() > 0) {
                getBinding().nameField.setValueText(name);
            }
            return Unit.INSTANCE;
        }));
        paymentViewModel.getUserEmail().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<String, Unit>) email -> {
            if (email.length() > 0) {
                getBinding().emailField.setValueText(email);
            }
            return Unit.INSTANCE;
        }));
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddPaymentPostPaidFragment.onSubmitClick(AddPaymentPostPaidFragment.this,view);
            }
        });

        dropDownDialog.setIntegration(new StringPairCallback() {
            @Override
            public void onStringPairResult(String checkId, String checkName) {
                // checkId is one of the strings built by String.valueOf(PaymentTypeItem.getId())
                // in showPaymentTypeDialog; setting these LiveData values fires the observers
                // above that store the id and show the name.
                AddPaymentPostPaidFragment.this.paymentViewModel.getSelectedPaymentId().setValue(Integer.parseInt(checkId));
                AddPaymentPostPaidFragment.this.paymentViewModel.getPaymentGatewayName().setValue(checkName);
                // No observer copies the name into the item, so it is written here directly.
                AddPaymentPostPaidFragment.this.paymentOverviewItem.setPaymentGatewayName(checkName);
            }
        });
    }

    private static final void onSubmitClick(AddPaymentPostPaidFragment fragment, View v) {
        // Runs first so the checks and the request see the latest typed text; it also pushes that
        // text into the view model, whose observers write the same text back into the fields.
        fragment.syncInputsToViewModel();
        // 0 marks that every check passed; only the first failing check is reported, e.g. a filled
        // name with an empty email shows just the email message.
        int message = 0;
        if (TextUtils.isEmpty(fragment.getBinding().nameField.getValueText())) {
            message = R.string.add_payment_name_validation_message;
        } else if (TextUtils.isEmpty(fragment.getBinding().emailField.getValueText())) {
            message = R.string.add_payment_email_validation_message;
        } else if (!StringUtilsKt.isValidEmail(String.valueOf(fragment.getBinding().emailField.getValueText()))) {
            message = R.string.add_payment_valid_email_validation_message;
        } else if (TextUtils.isEmpty(fragment.getBinding().mobileField.getValueText())) {
            message = R.string.add_payment_mobile_validation_message;
        } else if (fragment.paymentOverviewItem.getBillAmount() <= 0.0d) {
            message = R.string.add_payment_billing_amount;
        } else if (!StringUtilsKt.isValidPhone(String.valueOf(fragment.getBinding().mobileField.getValueText()))) {
            message = R.string.add_valid_payment_mobile_validation_message;
        } else if (StringsKt.isBlank(fragment.paymentOverviewItem.getPaymentId())) {
            message = R.string.add_payment_gateway;
        } else {
            // The reply arrives through the getWebPageResult observer registered in setupViews.
            fragment.paymentViewModel.fetchWebPage(fragment.paymentOverviewItem);
            fragment.refreshData();
        }

        if (message != 0) {
            fragment.showMessage(fragment.getString(message));
        }
    }

    private final void populateFields() {
        if (this.paymentInfo != null) {
            getBinding().nameField.setValueText(this.paymentInfo.getName());
            getBinding().emailField.setValueText(this.paymentInfo.getEmail());
            getBinding().mobileField.setValueText(this.paymentInfo.getMobileNo());
            // Shown through String.valueOf, so a bill of 1250 appears as "1250.0".
            getBinding().billAmountField.setValueText(String.valueOf(this.paymentInfo.getBillAmount()));
        }
    }

    /**
     * Clears the gateway choice and payment data in the shared view model before leaving, since
     * they would otherwise persist into the next visit.
     */
    public final void resetAndNavigateBack() {
        paymentViewModel.getSelectedPaymentId().setValue(null);
        paymentViewModel.getPaymentGatewayName().setValue(null);
        paymentViewModel.getPaymentData().setValue(null);
        requireActivity().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            resetAndNavigateBack();
        }
        // Returns true for every item, so no other handler sees menu clicks, including ids other
        // than home.
        return true;
    }

    private final void syncInputsToViewModel() {
        String name = getBinding().nameField.getValueText();
        if (name != null) {
            // If setting fails, the item's name falls back to an empty string and the error is
            // only printed; email and mobile below follow the same pattern.
            try {
                this.paymentOverviewItem.setName(name);
                paymentViewModel.getUserName().setValue(name);
            } catch (Exception e) {
                this.paymentOverviewItem.setName("");
                e.printStackTrace();
            }
        }
        String email = getBinding().emailField.getValueText();
        if (email != null) {
            try {
                this.paymentOverviewItem.setEmail(email);
                paymentViewModel.getUserEmail().setValue(email);
            } catch (Exception e2) {
                this.paymentOverviewItem.setEmail("");
                e2.printStackTrace();
            }
        }
        String mobile = getBinding().mobileField.getValueText();
        if (mobile != null) {
            try {
                this.paymentOverviewItem.setMobileNo(mobile);
                paymentViewModel.getUserMobile().setValue(mobile);
            } catch (Exception e3) {
                this.paymentOverviewItem.setMobileNo("");
                e3.printStackTrace();
            }
        }
    }

    private final void showPaymentTypeDialog() {
        SensorSelectionDialog sensorSelectionDialog = dropDownDialog;
        String string = getString(R.string.payment_type);
        sensorSelectionDialog.setTitle(string);
        ArrayList<SpinnerItem> dialogSpinnerItems = new ArrayList<>();
        if (this.paymentInfo != null) {
            // One spinner entry per payment type, keyed by its id as text.
            for (PaymentTypeItem paymentTypeItem : this.paymentInfo.getPaymentType()) {
                dialogSpinnerItems.add(new SpinnerItem(String.valueOf(paymentTypeItem.getId()), paymentTypeItem.getName()));
            }
            // Preselects the current gateway; with none chosen yet, getValue() is null and
            // String.valueOf passes the text "null".
            dropDownDialog.setSpinnerItems(dialogSpinnerItems, String.valueOf(paymentViewModel.getSelectedPaymentId().getValue()));
            dropDownDialog.show();
            return;
        }
        // Reached only while paymentInfo is still null, so no dialog opens before the payment
        // types are loaded.
        showMessage(getString(R.string.oops_something_wrong));
    }
}
