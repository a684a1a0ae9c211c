/*
 * Collects an offline payment for a chosen admin, reseller and company, validates the form and
 * sends it through the activity-scoped PaymentViewModel, then opens the confirmation screen when a
 * redirect URL comes back. Selections cascade through view-model observers: a loaded admin list
 * selects its first entry and requests resellers, the first reseller requests companies, and the
 * first company requests payment info and contact info. A change in any dropdown restarts the
 * cascade from that level. All choices build up in one PaymentOverviewItem and in the id strings
 * passed to every fetch. A payment method must be chosen before vehicle or duration, and a billing
 * amount is fetched only once both duration and vehicles are set.
 */
package welratec.trakzee.main.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import app.base.Result;
import app.binding.FragmentAddPaymentOfflineBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.vehicle.map.StringPairCallback;
import androidx.navigation.NavDirections;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.ui2.BaseBindingFragment;
import report.immobilize.DateTimePickDialog;
import app.ui2.SensorSelectionDialog;
import app.ui.helpers.ApiErrorUtilsKt;
import app.ui.helpers.StringUtilsKt;
import app.payment2.PaymentViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.PaymentBillingAmount;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

/**
 * Implements DatePickerListener so the cheque date picker reports back through
 * onDateRangeSelected.
 */
public final class AddPaymentOfflineFragment extends BaseBindingFragment<FragmentAddPaymentOfflineBinding> implements DateTimePickDialog.DatePickerListener {
    public static final Companion Companion = new Companion();

    /**
     * Tells the shared dropdown callback which field it is serving: 0 admin, 1 reseller, 3
     * company, 4 duration, 5 payment method. Any other value makes the callback return without
     * effect.
     */
    private int dialogType;
    /**
     * Dropdown entries rebuilt by the matching list observer; cleared when a new list arrives or
     * when a parent list comes back empty.
     */
    private ArrayList<SpinnerItem> alAdmin = new ArrayList<>();
    private ArrayList<SpinnerItem> alReseller = new ArrayList<>();
    private ArrayList<SpinnerItem> alCompany = new ArrayList<>();
    /**
     * Last picked cheque date, null until one is picked; the picker reopens on it instead of
     * today.
     */
    private Calendar calCheque;
    private DateTimePickDialog dateTimePickDialog;
    /**
     * Set to 6 before the picker opens for the cheque date; onDateRangeSelected stores a pick only
     * for that value.
     */
    private int dateSelectionType;
    private PaymentViewModel mPaymentViewModel;
    private SensorSelectionDialog mDropDownDialog;
    /**
     * Null until the payment info request succeeds; the payment method and duration dropdowns
     * refuse to open while it is null.
     */
    private PaymentInfo mPaymentInfo;
    /**
     * Created in setupViews before any observer is registered, because every observer writes into
     * it; it is what submit sends and what the confirmation screen receives.
     */
    private PaymentOverviewItem mPaymentData;
    /**
     * Selected payment method id as text; empty means no method yet, which blocks the vehicle and
     * duration pickers. It is also passed to the billing request.
     */
    private String paymentId = "";
    /**
     * Selected ids as text, empty when unset; a new parent list clears the child ids so a stale
     * child is never sent with a new parent.
     */
    private String adminId = "";
    private String resellerId = "";
    private String companyId = "";

    public static final class Companion {
        private Companion() {
        }
    }

    public AddPaymentOfflineFragment() {
        // The base class inflates the view binding with this factory; getBinding() returns it
        // afterwards.
        super(FragmentAddPaymentOfflineBinding::inflate);
    }

    /**
     * The title is always set, but the list is loaded and the dialog shown only when checkId is
     * non-null; checkId marks the current selection in the list.
     */
    private void showDropDown(ArrayList<SpinnerItem> spinnerList, String checkId, String spinnerHeader) {
        mDropDownDialog.setTitle(spinnerHeader);
        if (checkId != null) {
            mDropDownDialog.setSpinnerItems(spinnerList, checkId);
            mDropDownDialog.show();
        }
    }

    /**
     * Toolbar back arrow, handled the same way as the system back button.
     */
    private void onNavigationClick(View view) {
        clearAndNavigateBack();
    }

    /**
     * saveFields runs first so mPaymentData holds the latest typed text before checking. Checks
     * run in order and only the first failure is shown. Selectors hidden for the user's type and
     * cheque fields hidden for other methods pass through their visibility test. When everything
     * passes, the payment page is requested and its result arrives in the getWebPageResult
     * observer.
     */
    private void onSubmitClick(View view) {
        saveFields();
        String message = null;
        if (getBinding().tvAdmin.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().tvAdmin.getValueText())) {
            message = "Select Admin";
        } else if (getBinding().tvReseller.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().tvReseller.getValueText())) {
            message = "Select Reseller";
        } else if (getBinding().tvCompany.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().tvCompany.getValueText())) {
            message = "Select Company";
        } else if (StringsKt.isBlank(mPaymentData.getDurationId())) {
            message = getString(R.string.add_payment_duration);
        } else if (StringsKt.isBlank(mPaymentData.getVehicleId())) {
            message = getString(R.string.add_payment_vehicle);
        } else if (TextUtils.isEmpty(getBinding().etName.getValueText())) {
            message = getString(R.string.add_payment_name_validation_message);
        } else if (TextUtils.isEmpty(getBinding().etEmail.getValueText())) {
            message = getString(R.string.add_payment_email_validation_message);
        } else if (!StringUtilsKt.isValidEmail(String.valueOf(getBinding().etEmail.getValueText()))) {
            message = getString(R.string.add_payment_valid_email_validation_message);
        } else if (!StringUtilsKt.isValidPhone(String.valueOf(getBinding().etMobileNo.getValueText()))) {
            message = getString(R.string.add_valid_payment_mobile_validation_message);
        } else if (TextUtils.isEmpty(getBinding().etMobileNo.getValueText())) {
            message = getString(R.string.add_payment_mobile_validation_message);
        } else if (mPaymentData.getBillAmount() <= 0.0) {
            message = getString(R.string.add_payment_billing_amount);
        } else if (StringsKt.isBlank(mPaymentData.getPaymentId())) {
            message = getString(R.string.add_payment_gateway);
        } else if (getBinding().etBankName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().etBankName.getValueText())) {
            message = "Add Bank name";
        } else if (getBinding().etChequeNo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().etChequeNo.getValueText())) {
            message = "Add cheque no";
        } else if (getBinding().tvChequeDate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getBinding().tvChequeDate.getValueText())) {
            message = "Add Cheque Date";
        } else {
            mPaymentViewModel.fetchWebPage(mPaymentData);
            refreshData();
        }
        if (message != null) {
            showMessage(message);
        }
        // Sets type 6 so the chosen date is stored as the cheque date, then opens the single-date
        // picker on the previous cheque date or today, passing the same calendar as both range
        // ends.
        getBinding().tvChequeDate.setOnValueTextViewClick(() -> {
            dateSelectionType = 6;
            Calendar calendar = calCheque != null ? calCheque : Calendar.getInstance();
            dateTimePickDialog.showDialog(calendar, calendar);
            return Unit.INSTANCE;
        });
    }

    /**
     * The id comes from an admin spinner item and is stored as an int; a non-numeric id throws
     * NumberFormatException from Integer.parseInt.
     */
    private void setAdminSelection(String id, String displayName) {
        mPaymentData.setAdminId(Integer.parseInt(id));
        mPaymentData.setAdminName(displayName);
    }

    private void setCompanySelection(String id, String displayName) {
        mPaymentData.setCompanyId(Integer.parseInt(id));
        mPaymentData.setCompanyName(displayName);
    }

    /**
     * Runs after payment info arrives. Name, email and mobile are filled only when their field is
     * empty, so typed or restored text wins. The bill amount label is always replaced with the
     * value from payment info.
     */
    private void prefillFromPaymentInfo() {
        if (mPaymentInfo != null) {
            if (String.valueOf(getBinding().etName.getValueText()).length() == 0) {
                mPaymentInfo.getName();
                ReportDetailEditText nameView = getBinding().etName;
                nameView.setValueText(mPaymentInfo.getName());
            }
            if (String.valueOf(getBinding().etEmail.getValueText()).length() == 0) {
                mPaymentInfo.getEmail();
                ReportDetailEditText emailView = getBinding().etEmail;
                emailView.setValueText(mPaymentInfo.getEmail());
            }
            if (String.valueOf(getBinding().etMobileNo.getValueText()).length() == 0) {
                mPaymentInfo.getMobileNo();
                ReportDetailEditText mobileView = getBinding().etMobileNo;
                mobileView.setValueText(mPaymentInfo.getMobileNo());
            }
            ReportDetailTextView billAmountView = getBinding().tvBillAmount;
            billAmountView.setValueText(String.valueOf(mPaymentInfo.getBillAmount()));
        }
    }

    /**
     * Copies the form text into mPaymentData. Name, email and mobile are also pushed to view-model
     * live data, so they outlive a trip to the vehicle screen and are written back by their
     * observers. A null text leaves a field unchanged; an exception resets that field to an empty
     * string.
     */
    private void saveFields() {
        String name = getBinding().etName.getValueText();
        if (name != null) {
            try {
                mPaymentData.setName(name);
                // Setting the value notifies the getUserName observer, which writes the same
                // non-empty text back into etName.
                mPaymentViewModel.getUserName().setValue(name);
            } catch (Exception e) {
                mPaymentData.setName("");
                e.printStackTrace();
            }
        }
        String email = getBinding().etEmail.getValueText();
        if (email != null) {
            try {
                mPaymentData.setEmail(email);
                mPaymentViewModel.getUserEmail().setValue(email);
            } catch (Exception e) {
                mPaymentData.setEmail("");
                e.printStackTrace();
            }
        }
        String mobileNo = getBinding().etMobileNo.getValueText();
        if (mobileNo != null) {
            try {
                mPaymentData.setMobileNo(mobileNo);
                mPaymentViewModel.getUserMobile().setValue(mobileNo);
            } catch (Exception e) {
                mPaymentData.setMobileNo("");
                e.printStackTrace();
            }
        }
        String referenceNo = getBinding().etReferenceNo.getValueText();
        if (referenceNo != null) {
            try {
                mPaymentData.setReferenceNo(referenceNo);
            } catch (Exception e) {
                mPaymentData.setReferenceNo("");
                e.printStackTrace();
            }
        }
        String additionalInfo = getBinding().etAdditionalInfo.getValueText();
        if (additionalInfo != null) {
            try {
                mPaymentData.setAdditionalInfo(additionalInfo);
            } catch (Exception e) {
                mPaymentData.setAdditionalInfo("");
                e.printStackTrace();
            }
        }
        // Payment method "9" carries the cheque fields
        if ("9".equals(mPaymentData.getPaymentId())) {
            // Bank name, cheque date and cheque number are captured only for method 9; for any
            // other method mPaymentData keeps whatever these fields held before.
            String bankName = getBinding().etBankName.getValueText();
            if (bankName != null) {
                try {
                    mPaymentData.setBankName(bankName);
                } catch (Exception e) {
                    mPaymentData.setBankName("");
                    e.printStackTrace();
                }
            }
            String chequeDate = getBinding().tvChequeDate.getValueText();
            if (chequeDate != null) {
                try {
                    mPaymentData.setChequeDate(chequeDate);
                } catch (Exception e) {
                    mPaymentData.setChequeDate("");
                    e.printStackTrace();
                }
            }
            String chequeNo = getBinding().etChequeNo.getValueText();
            if (chequeNo != null) {
                try {
                    mPaymentData.setChequeNo(chequeNo);
                } catch (Exception e) {
                    mPaymentData.setChequeNo("");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as the admin case, for the reseller chosen from alReseller.
     */
    private void setResellerSelection(String id, String displayName) {
        mPaymentData.setResellerId(Integer.parseInt(id));
        mPaymentData.setResellerName(displayName);
    }

    /**
     * In single-date mode calFrom is the picked day. It is formatted with the date format from the
     * app preferences and written to both mPaymentData and the label, so a later saveFields reads
     * the same text back. The dialog is hidden for every selection type.
     */
    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        if (dateSelectionType == 6) {
            calCheque = calFrom;
            DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
            String dateFormat = getAppPrefs().getDateFormat();
            String chequeDate = dateRangeHelper.getFormattedDate(dateFormat, calCheque.getTimeInMillis());
            mPaymentData.setChequeDate(chequeDate);
            getBinding().tvChequeDate.setValueText(chequeDate);
        }
        dateTimePickDialog.hideDialog();
    }

    @Override
    public void onDateCancelled() {
    }

    /**
     * The view model belongs to the activity, so its live data outlives this fragment; nulling
     * method, order, checkout, receipt, summary and vehicle selection keeps the next visit from
     * replaying them. Name, email, mobile and duration are not reset here, so their observers
     * restore them on the next visit.
     */
    public final void clearAndNavigateBack() {
        mPaymentViewModel.getPaymentMethodId().setValue(null);
        mPaymentViewModel.getPaymentMethodName().setValue(null);
        mPaymentViewModel.getOrderData().setValue(null);
        mPaymentViewModel.getCheckoutData().setValue(null);
        mPaymentViewModel.getReceiptData().setValue(null);
        mPaymentViewModel.getSummaryData().setValue(null);
        mPaymentViewModel.getPaymentVehicleSelect().setValue(null);
        NavHostFragment.Companion.findNavController(this).popBackStack();
    }

    @Override
    protected String getScreenName() {
        // Screen name the base class uses for this fragment.
        return "offline_payment";
    }

    @Override
    public void onDateCleared() {
    }

    /**
     * The view model and date dialog are created before the observers that use them, and
     * mPaymentData before any observer can write to it. The view model comes from the activity, so
     * the vehicle selection screen sees the same instance.
     */
    @Override
    protected void setupViews(View rootView, Bundle bundle) {
        setActionBarTitle(getString(R.string.payment));
        FragmentActivity activity = requireActivity();
        mPaymentViewModel = new ViewModelProvider(activity).get(PaymentViewModel.class);
        dateTimePickDialog = new DateTimePickDialog(requireActivity());
        dateTimePickDialog.setSingleDateMode(true);
        dateTimePickDialog.setDialogTitle(getResources().getString(R.string.date));
        dateTimePickDialog.setListener(this, 31);
        mPaymentData = new PaymentOverviewItem();
        // Hide the selectors above the logged-in user's level
        switch (getAppPrefs().getUserType()) {
            case 2:
                // Type 2 keeps reseller and company visible and hides only the admin selector.
                getBinding().tvAdmin.setVisibility(View.GONE);
                break;
            case 3:
            case 5:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 hides all three selectors, so the three selector checks in onSubmitClick
                // pass for this user.
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                getBinding().tvCompany.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mDropDownDialog = new SensorSelectionDialog(requireActivity(), R.style.FullScreenDialog);
        getBinding().toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // On success, the company list is rebuilt and its first entry selected. Duration,
        // vehicles, bill amount and method id are reset, so values chosen for the previous company
        // cannot reach submit. Payment info and contact info are then requested for the admin,
        // reseller and company triple. An empty list only shows the no-record text and leaves
        // companyId as the reseller observer cleared it.
        mPaymentViewModel.getCompanyItems().observe(this, value -> {
            Result<ArrayList<CompanyDataItem>> result = (Result<ArrayList<CompanyDataItem>>) value;
            if (result != null) {
                if (result instanceof Result.Success) {
                    alCompany.clear();
                    Result.Success<ArrayList<CompanyDataItem>> success = (Result.Success<ArrayList<CompanyDataItem>>) result;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        alCompany.add(new SpinnerItem(success.getData().get(i).getCompanyId(), success.getData().get(i).getCompanyName()));
                    }
                    if (alCompany.size() > 0) {
                        companyId = alCompany.get(0).getSpinnerId();
                        getBinding().tvCompany.setValueText(alCompany.get(0).getSpinnerText());
                        setCompanySelection(alCompany.get(0).getSpinnerId(), alCompany.get(0).getSpinnerText());
                        mPaymentData.setDurationId("");
                        mPaymentData.setVehicleId("");
                        mPaymentData.setBillAmount(0.0);
                        mPaymentData.setPaymentId("");
                        mPaymentViewModel.fetchPaymentInfo(adminId, resellerId, companyId);
                        mPaymentViewModel.loadContactInfo(adminId, resellerId, companyId);
                    } else {
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    refreshData();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
        });

        // companyId is cleared before the list is read, so an empty reseller list never leaves an
        // old company selected. Entries with a null id or name are skipped. The first reseller is
        // selected and its companies fetched, which continues the cascade in the company observer.
        // With no resellers the company list is emptied too.
        mPaymentViewModel.getResellerItems().observe(this, value -> {
            Result<ArrayList<ResellerItem>> result = (Result<ArrayList<ResellerItem>>) value;
            if (result != null) {
                if (result instanceof Result.Success) {
                    alReseller.clear();
                    companyId = "";
                    Result.Success<ArrayList<ResellerItem>> success = (Result.Success<ArrayList<ResellerItem>>) result;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        String itemResellerId = success.getData().get(i).getResellerId();
                        if (itemResellerId != null) {
                            String resellerName = success.getData().get(i).getResellerName();
                            if (resellerName != null) {
                                alReseller.add(new SpinnerItem(itemResellerId, resellerName));
                            }
                        }
                    }
                    if (alReseller.size() > 0) {
                        resellerId = alReseller.get(0).getSpinnerId();
                        getBinding().tvReseller.setValueText(alReseller.get(0).getSpinnerText());
                        setResellerSelection(alReseller.get(0).getSpinnerId(), alReseller.get(0).getSpinnerText());
                        mPaymentViewModel.fetchCompanyData(resellerId);
                    } else {
                        alCompany.clear();
                        getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    refreshData();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Top of the cascade: both child ids are cleared, invalid entries are skipped and the
        // first admin is selected before its resellers are fetched. With no admins every selector
        // shows the no-record text and both child lists are emptied.
        mPaymentViewModel.getAdminItems().observe(this, value -> {
            Result<ArrayList<AdminItem>> result = (Result<ArrayList<AdminItem>>) value;
            if (result != null) {
                if (result instanceof Result.Success) {
                    alAdmin.clear();
                    resellerId = "";
                    companyId = "";
                    hideLoading();
                    Result.Success<ArrayList<AdminItem>> success = (Result.Success<ArrayList<AdminItem>>) result;
                    int size = success.getData().size();
                    for (int i = 0; i < size; i++) {
                        String itemAdminId = success.getData().get(i).getAdminId();
                        if (itemAdminId != null) {
                            String adminName = success.getData().get(i).getAdminName();
                            if (adminName != null) {
                                alAdmin.add(new SpinnerItem(itemAdminId, adminName));
                            }
                        }
                    }
                    if (alAdmin.size() > 0) {
                        adminId = alAdmin.get(0).getSpinnerId();
                        getBinding().tvAdmin.setValueText(alAdmin.get(0).getSpinnerText());
                        setAdminSelection(alAdmin.get(0).getSpinnerId(), alAdmin.get(0).getSpinnerText());
                        mPaymentViewModel.fetchResellerData(adminId);
                    } else {
                        alReseller.clear();
                        alCompany.clear();
                        getBinding().tvAdmin.setValueText(getString(R.string.no_record_found));
                        getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    refreshData();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Stores the info that the method and duration dropdowns use. If the view model already
        // holds a duration, its label is found by matching spinner ids. The first duration entry
        // then becomes the selection in mPaymentData, on the label and on any pending vehicle
        // selection. Example: durations with ids "1" and "6" and a held id of 6 show the label for
        // "6" and then the label for "1".
        mPaymentViewModel.getPaymentInfo().observe(this, value -> {
            Result<PaymentInfo> result = (Result<PaymentInfo>) value;
            if (result != null) {
                if (result instanceof Result.Success) {
                    hideLoading();
                    Result.Success<PaymentInfo> success = (Result.Success<PaymentInfo>) result;
                    mPaymentInfo = success.getData();
                    if ((Integer) mPaymentViewModel.getDurationId().getValue() != null) {
                        mPaymentData.setDurationId(String.valueOf(mPaymentViewModel.getDurationId().getValue()));
                        ReportDetailTextView durationView = getBinding().tvDuration;
                        Iterator<SpinnerItem> iterator = mPaymentInfo.getDuration().iterator();
                        SpinnerItem selected;
                        while (true) {
                            if (!iterator.hasNext()) {
                                selected = null;
                                break;
                            }
                            selected = iterator.next();
                            if (Objects.equals(selected.getSpinnerId(), mPaymentData.getDurationId())) {
                                break;
                            }
                        }
                        durationView.setValueText(selected.getSpinnerText());
                    }
                    // This changes the existing selection object in place without posting it, so
                    // the vehicle-select observer does not run here.
                    PaymentVehicleSelect select = (PaymentVehicleSelect) mPaymentViewModel.getPaymentVehicleSelect().getValue();
                    if (select != null) {
                        select.setDurationId(Integer.parseInt(success.getData().getDuration().get(0).getSpinnerId()));
                    }
                    mPaymentData.setDurationId(success.getData().getDuration().get(0).getSpinnerId());
                    getBinding().tvDuration.setValueText(success.getData().getDuration().get(0).getSpinnerText());
                    // Runs last, so the form is prefilled only after mPaymentInfo has been
                    // replaced by the new data.
                    prefillFromPaymentInfo();
                } else if (result instanceof Result.Value) {
                    refreshData();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Restores the mobile number saved by saveFields; an empty value never clears what the
        // field already shows. The name and email observers below follow the same rule.
        mPaymentViewModel.getUserMobile().observe(this, value -> {
            String mobileNo = (String) value;
            if (mobileNo.length() > 0) {
                getBinding().etMobileNo.setValueText(mobileNo);
            }
        });

        mPaymentViewModel.getUserName().observe(this, value -> {
            String name = (String) value;
            if (name.length() > 0) {
                getBinding().etName.setValueText(name);
            }
        });

        mPaymentViewModel.getUserEmail().observe(this, value -> {
            String email = (String) value;
            if (email.length() > 0) {
                getBinding().etEmail.setValueText(email);
            }
        });

        // Keeps mPaymentData and paymentId in step with the chosen method; the null posted by
        // clearAndNavigateBack is ignored.
        mPaymentViewModel.getPaymentMethodId().observe(this, value -> {
            Integer methodId = (Integer) value;
            if (methodId != null) {
                int intValue = methodId;
                mPaymentData.setPaymentId(String.valueOf(intValue));
                paymentId = String.valueOf(intValue);
            }
        });

        // Reuses the current vehicle selection when there is one, so the chosen vehicles survive a
        // duration change, and looks up the duration name in mPaymentInfo by its id. Posting the
        // updated selection runs the vehicle-select observer, which may fetch a new billing
        // amount.
        mPaymentViewModel.getDurationId().observe(this, value -> {
            Integer durationId = (Integer) value;
            if (durationId != null) {
                int intValue = durationId;
                mPaymentData.setDurationId(String.valueOf(intValue));
                PaymentVehicleSelect select = new PaymentVehicleSelect();
                if (mPaymentViewModel.getPaymentVehicleSelect().getValue() != null) {
                    select = (PaymentVehicleSelect) mPaymentViewModel.getPaymentVehicleSelect().getValue();
                }
                select.setDurationId(intValue);
                Iterator<SpinnerItem> iterator = mPaymentInfo.getDuration().iterator();
                SpinnerItem selected;
                while (true) {
                    if (!iterator.hasNext()) {
                        selected = null;
                        break;
                    }
                    selected = iterator.next();
                    if (Objects.equals(selected.getSpinnerId(), String.valueOf(intValue))) {
                        break;
                    }
                }
                select.setDurationName(selected.getSpinnerText());
                getBinding().tvDuration.setValueText(select.getDurationName());
                mPaymentViewModel.getPaymentVehicleSelect().setValue(select);
            }
        });

        mPaymentViewModel.getPaymentMethodName().observe(this, value -> {
            String methodName = (String) value;
            if (methodName != null) {
                getBinding().tvPaymentMethod.setValueText(methodName);
            }
        });

        // Receives the selection made on the vehicle screen and after duration changes. The count
        // label and both ids are always copied, but billing is requested only when the duration is
        // positive and the vehicle ids are not blank. Example: duration 3 with vehicle ids ""
        // updates the labels and fetches nothing.
        mPaymentViewModel.getPaymentVehicleSelect().observe(this, value -> {
            PaymentVehicleSelect select = (PaymentVehicleSelect) value;
            if (select != null) {
                getBinding().tvVehicle.setValueText(select.getTotalNoVehicle());
                mPaymentData.setDurationId(String.valueOf(select.getDurationId()));
                mPaymentData.setVehicleId(select.getVehicleId());
                if (select.getDurationId() > 0 && !StringsKt.isBlank(select.getVehicleId())) {
                    mPaymentViewModel.fetchBillingAmount(select.getDurationId(), select.getVehicleId(), paymentId, adminId, resellerId, companyId);
                    refreshData();
                }
            }
        });

        // Response of the payment request: opens the payment page when a redirect URL is returned
        mPaymentViewModel.getWebPageResult().observe(this, value -> {
            hideLoading();
            Result<JsonObject> result = (Result<JsonObject>) value;
            // Results other than Success or Failure only hide loading.
            if (result instanceof Result.Success) {
                JsonObject data = ((Result.Success<JsonObject>) result).getData();
                // A success without this key only hides loading; with it, the URL travels inside
                // mPaymentData to the confirmation screen.
                if (data.has("payment_redirect_url")) {
                    mPaymentData.setPaymentUrl(data.get("payment_redirect_url").getAsString());
                    NavHostFragment.Companion.findNavController(this).navigate(PrepaidFragmentDirections.Companion.actionToPaymentConfirmation(mPaymentData));
                }
            } else if (result instanceof Result.Failure) {
                ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
            }
        });

        // The amounts are applied only when the response has both pricing and tax objects;
        // otherwise the previous bill amount stays. The whole object is parsed with Gson for the
        // totals, while the two nested objects are kept as raw JSON text in mPaymentData.
        mPaymentViewModel.getBillingAmountResult().observe(this, value -> {
            hideLoading();
            Result<JsonObject> result = (Result<JsonObject>) value;
            if (result != null) {
                if (result instanceof Result.Success) {
                    Result.Success<JsonObject> success = (Result.Success<JsonObject>) result;
                    if (success.getData().has("project_wise_pricing") && success.getData().has("taxes_and_charges")) {
                        PaymentBillingAmount amount = new Gson().fromJson(success.getData().toString(), PaymentBillingAmount.class);
                        mPaymentData.setProjectWisePricing(success.getData().get("project_wise_pricing").toString());
                        mPaymentData.setTaxesAndCharges(success.getData().get("taxes_and_charges").toString());
                        mPaymentData.setBillAmount(amount.getBillAmount());
                        mPaymentData.setAmount(amount.getAmount());
                        mPaymentData.setTotalTax(amount.getTotalTax());
                        getBinding().tvBillAmount.setValueText(String.valueOf(amount.getBillAmount()));
                    }
                } else if (result instanceof Result.Failure) {
                    ApiErrorUtilsKt.showApiError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Each selector click records its dialogType before opening the shared dialog, so the
        // callback knows which field the picked id belongs to. The current id marks the selection.
        getBinding().tvAdmin.setOnValueTextViewClick(() -> {
            dialogType = 0;
            showDropDown(alAdmin, adminId, getString(R.string.admin));
            return Unit.INSTANCE;
        });
        getBinding().tvReseller.setOnValueTextViewClick(() -> {
            dialogType = 1;
            showDropDown(alReseller, resellerId, getString(R.string.reseller));
            return Unit.INSTANCE;
        });
        getBinding().tvCompany.setOnValueTextViewClick(() -> {
            dialogType = 3;
            showDropDown(alCompany, companyId, getString(R.string.company));
            return Unit.INSTANCE;
        });
        // The list is rebuilt from the offline methods on each click. String.valueOf turns a
        // missing method id into the text "null", so showDropDown always gets a non-null checkId
        // and opens even before any method is chosen.
        getBinding().tvPaymentMethod.setOnValueTextViewClick(() -> {
            if (mPaymentInfo != null) {
                dialogType = 5;
                ArrayList<SpinnerItem> paymentMethods = new ArrayList<>();
                for (PaymentTypeItem item : mPaymentInfo.getPaymentMethodOffline()) {
                    paymentMethods.add(new SpinnerItem(String.valueOf(item.getId()), item.getName()));
                }
                showDropDown(paymentMethods, String.valueOf(mPaymentViewModel.getPaymentMethodId().getValue()), getString(R.string.payment_method));
            } else {
                showMessage(getString(R.string.oops_something_wrong));
            }
            return Unit.INSTANCE;
        });
        // Needs a payment method first. saveFields pushes the typed contact details into the view
        // model before leaving, so their observers restore them when this screen returns, and the
        // three ids tell the selection screen whose vehicles to load.
        getBinding().tvVehicle.setOnValueTextViewClick(() -> {
            if (paymentId.length() > 0) {
                saveFields();
                // The selection screen loads the vehicles of these ids from the shared view model
                mPaymentViewModel.getAdminIdText().setValue(adminId);
                mPaymentViewModel.getResellerIdText().setValue(resellerId);
                mPaymentViewModel.getCompanyIdText().setValue(companyId);
                NavDirections directions = AddPaymentOfflineFragmentDirections.Companion.actionToVehicleSelection();
                NavHostFragment.Companion.findNavController(this).navigate(directions);
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });
        // Also needs a payment method and loaded payment info; the current duration id in
        // mPaymentData marks the selection in the list.
        getBinding().tvDuration.setOnValueTextViewClick(() -> {
            if (paymentId.length() > 0) {
                String durationTitle = getString(R.string.duration_type);
                mDropDownDialog.setTitle(durationTitle);
                if (mPaymentInfo != null) {
                    dialogType = 4;
                    showDropDown(mPaymentInfo.getDuration(), mPaymentData.getDurationId(), durationTitle);
                    return Unit.INSTANCE;
                }
                showMessage(getString(R.string.oops_something_wrong));
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });
        // Validation and the payment request both start from the submit button.
        getBinding().btnSubmit.setOnClickListener(this::onSubmitClick);
        // The callback is tied to this fragment's lifecycle, so system back clears the view-model
        // state only while this screen is active.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                clearAndNavigateBack();
            }
        });
        // Routes every pick by dialogType. Method and duration picks are posted to the view model,
        // and their observers update labels and data. For admin, reseller and company, picking the
        // current id again, compared case-insensitively, only relabels. A new id stores it and
        // fetches the next level, whose observer selects that level's first entry.
        mDropDownDialog.setIntegration(new StringPairCallback() {
            @Override
            public void onStringPairResult(String checkId, String checkName) {
                ReportDetailTextView selectedView;
                if (dialogType != 0) {
                    if (dialogType != 1) {
                        if (dialogType != 3) {
                            if (dialogType != 4) {
                                if (dialogType != 5) {
                                    return;
                                }
                                // "9" is cheque, "10" needs no extra fields, others need a reference number
                                if (checkId.equals("9")) {
                                    getBinding().etBankName.setVisibility(View.VISIBLE);
                                    getBinding().etChequeNo.setVisibility(View.VISIBLE);
                                    getBinding().tvChequeDate.setVisibility(View.VISIBLE);
                                    getBinding().etReferenceNo.setVisibility(View.GONE);
                                } else if (!checkId.equals("10")) {
                                    getBinding().etBankName.setVisibility(View.GONE);
                                    getBinding().etChequeNo.setVisibility(View.GONE);
                                    getBinding().tvChequeDate.setVisibility(View.GONE);
                                    getBinding().etReferenceNo.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().etBankName.setVisibility(View.GONE);
                                    getBinding().etChequeNo.setVisibility(View.GONE);
                                    getBinding().tvChequeDate.setVisibility(View.GONE);
                                    getBinding().etReferenceNo.setVisibility(View.GONE);
                                }
                                // Posting the id runs the method observer, which sets paymentId
                                // and mPaymentData; posting the name updates the method label.
                                mPaymentViewModel.getPaymentMethodId().setValue(Integer.parseInt(checkId));
                                mPaymentViewModel.getPaymentMethodName().setValue(checkName);
                                return;
                            }
                            // The duration observer looks up the name and updates the vehicle
                            // selection, which can start a billing request.
                            mPaymentViewModel.getDurationId().setValue(Integer.parseInt(checkId));
                            return;
                        }
                        // Same reset as in the company observer: a new company clears duration,
                        // vehicles, bill amount and method before payment and contact info are
                        // fetched again.
                        if (!StringsKt.equals(companyId, checkId, true)) {
                            companyId = checkId;
                            setCompanySelection(checkId, checkName);
                            mPaymentData.setDurationId("");
                            mPaymentData.setVehicleId("");
                            mPaymentData.setBillAmount(0.0);
                            mPaymentData.setPaymentId("");
                            mPaymentViewModel.fetchPaymentInfo(adminId, resellerId, companyId);
                            mPaymentViewModel.loadContactInfo(adminId, resellerId, companyId);
                        }
                        selectedView = getBinding().tvCompany;
                    } else {
                        if (!StringsKt.equals(resellerId, checkId, true)) {
                            resellerId = checkId;
                            setResellerSelection(checkId, checkName);
                            mPaymentViewModel.fetchCompanyData(resellerId);
                        }
                        selectedView = getBinding().tvReseller;
                    }
                } else {
                    if (!StringsKt.equals(adminId, checkId, true)) {
                        adminId = checkId;
                        setAdminSelection(checkId, checkName);
                        mPaymentViewModel.fetchResellerData(adminId);
                    }
                    selectedView = getBinding().tvAdmin;
                }
                // Only the admin, reseller and company picks reach this line; duration and method
                // labels are set by their observers.
                selectedView.setValueText(checkName);
            }
        });
    }
}
