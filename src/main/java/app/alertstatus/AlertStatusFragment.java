/*
 * Drives an alert-status report screen on top of a generic report base. It supplies the report
 * ids, titles and adapters, and reloads alert status for the chosen date range and alert type ids.
 * Tapping an item's status or comment stores that item and asks the view model for the reasons of
 * its alert type. When the reasons arrive they are listed with an appended "add new" entry, and a
 * bottom sheet opens where the user picks or types a reason and edits a comment. Submitting sends
 * the comment through the view model, and its result observer closes the sheet and reloads. The
 * fields selectedId, binding and isAddingComment are shared by the sheet's listeners, the reason
 * dialog callback and validation.
 */
package app.alertstatus;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import welratec.trakzee.adapters.AlertStatusAdapter;
import app.api.ApiResponse;
import app.base.ApiCallback;
import app.base.Resource;
import app.binding.AlertStatusBinding;
import app.binding.ReportBinding;
import app.vehicle.map.StringPairCallback;
import app.dialog2.FilterDialog;
import app.filter.AlertFilterDialog2;
import app.ui.helpers.ApiErrorUtilsKt;
import app.adapters.OverviewTableAdapter;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import app.ui2.BaseRecyclerAdapter;
import app.ui2.SensorSelectionDialog;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.SpinnerItem;

import kotlin.Unit;

public final class AlertStatusFragment extends BaseReportFragment<AlertStatusItem> implements AlertFilterDialog2.SelectionListener, OverviewTableAdapter.CommentClickListener, AlertStatusAdapter.AdapterListener {

    /**
     * Filter dialog kept so loadAlertTypes can push the loaded types into it; types are set only
     * if it is non-null when the response arrives.
     */
    private AlertFilterDialog2 alertTypeAdapter;
    /**
     * Binding of the most recently opened bottom sheet; replaced on every showBottomSheet call, so
     * all listeners and validateInput read that latest sheet.
     */
    private AlertStatusBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Alert type ids sent with every reload; stays "0" until the filter dialog reports a
     * selection.
     */
    private String typeIds = "0";
    /**
     * Reason id currently chosen in the sheet; -1 matches the "add new" entry appended to
     * spinnerItems.
     */
    private int selectedId = -1;
    /**
     * Reasons from the view model followed by an "add new" item with id "-1"; rebuilt on each
     * reasons result.
     */
    private ArrayList<SpinnerItem> spinnerItems = new ArrayList<>();
    private SensorSelectionDialog reasonDialog;
    /**
     * Item whose status or comment was tapped; the reasons observer opens the sheet for it once
     * reasons load.
     */
    private AlertStatusItem selectedItem;
    /**
     * Passed to addAlertComment as-is; reset to false each time a sheet opens.
     */
    private boolean isAddingComment;

    @Override
    public void reloadData() {
        // Base reload runs first, then alert status is requested for the current date range and
        // typeIds.
        super.reloadData();
        getViewModel().loadAlertStatus(getStartDate(), getEndDate(), typeIds, "0");
    }

    @Override
    public kotlin.Pair<Integer, Integer> getShimmerItemInfo() {
        // Placeholder layout and how many shimmer rows to show while loading.
        return new kotlin.Pair<>(R.layout.lay_alert_status_summary_card_shimmer_item, 3);
    }

    @Override
    public String getReportId() {
        return "2670";
    }

    @Override
    public String getReportCode() {
        return "2670";
    }

    @Override
    public String getScreenKey() {
        return "alert_status";
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.alert_status);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.alert_status);
    }

    @Override
    public String getDateTimeTitle() {
        return getString(R.string.alert_date_time);
    }

    @Override
    public FilterDialog createAlertTypeAdapter() {
        // Stored in a field as well as returned, so alert types loaded later can be set on it;
        // this fragment receives its selection changes.
        alertTypeAdapter = new AlertFilterDialog2(requireActivity(), this);
        return alertTypeAdapter;
    }

    @Override
    public String getOverviewTitle() {
        return "Overview";
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return AlertStatusItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public BaseTableAdapter<AlertStatusItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new OverviewTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public BaseRecyclerAdapter<AlertStatusItem, ?> createListAdapter() {
        return new AlertStatusAdapter(this);
    }

    @Override
    public void setupViews() {
        // Observers are registered before the alert type request and before the filter dialog is
        // shown.
        observeViewModel();
        loadAlertTypes();

        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }

        // A single reason dialog reused by every sheet; showBottomSheet rewires its items,
        // callback and title each time.
        reasonDialog = new SensorSelectionDialog(requireActivity(), R.style.FullScreenDialogFilter);
        ((ReportBinding) getBinding()).layReport.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @Override
    public void onSelectionChanged(String companyIds, String branchIds, String typeIds) {
        // Only the type ids are kept; company and branch ids are not used here.
        this.typeIds = typeIds;
        reloadData();
    }

    public void observeViewModel() {
        getViewModel().getSpinnerItems().observe(getViewLifecycleOwner(), new FunctionObserver(resource -> {
            hideLoading();
            if (resource instanceof Resource.Success) {
                // Cleared first so repeated taps don't stack duplicates; the "add new" item goes
                // last in the list.
                spinnerItems.clear();
                spinnerItems.addAll(((Resource.Success<ArrayList<SpinnerItem>>) resource).getData());
                spinnerItems.add(new SpinnerItem("-1", getString(R.string.add_new)));
                // The sheet opens only after reasons arrive because it looks up each reason's
                // considerComment flag in spinnerItems.
                showBottomSheet(selectedItem);
            } else if (resource instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError(((Resource.Error) resource), requireActivity());
            }
            return Unit.INSTANCE;
        }));

        // Result of addAlertComment. On success the sheet is dismissed and the comment cleared before
        // the report is reloaded.
        getViewModel().getStringStatus().observe(getViewLifecycleOwner(), new FunctionObserver(resource -> {
            showProgress(false);
            if (resource instanceof Resource.Success) {
                showMessage(getString(R.string.comment_added_successfully));
                bottomSheetDialog.dismiss();
                AlertStatusBinding bind = binding;
                if (bind != null && bind.etComment != null) {
                    bind.etComment.setText("");
                }
                reloadData();
            } else if (resource instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError(((Resource.Error) resource), requireActivity());
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onItemClick(AlertStatusItem item) {

    }

    @Override
    public void onStatusChanged(AlertStatusItem item) {
        // Status and comment taps take the same path through applyStatus.
        applyStatus(item);
    }

    @Override
    public void onCommentClick(AlertStatusItem item) {
        applyStatus(item);
    }

    private void loadAlertTypes() {
        // Without a connection the request is skipped and the filter dialog gets no types.
        if (isInternetAvailable()) {
            getApiService().getAlertTypes(String.valueOf(getSessionHelper().getUserId()))
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                        @Override
                        public void onSuccess(ApiResponse<ArrayList<AlertTypeBean>> response) {
                            try {
                                if (response.getData() != null) {
                                    ArrayList<AlertTypeBean> alertTypeBean = response.getData();
                                    // Every type is pre-checked so the filter starts with all
                                    // types selected.
                                    for (AlertTypeBean bean : alertTypeBean) {
                                        bean.setCheck(true);
                                    }
                                    if (AlertStatusFragment.this.alertTypeAdapter != null) {
                                        AlertStatusFragment.this.alertTypeAdapter.setAlertTypes(alertTypeBean);
                                    }
                                }
                            } catch (Exception e) {
                                // Failures while filling the dialog are only printed.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void applyStatus(AlertStatusItem item) {
        // Stored because the sheet is opened later by the reasons observer, which reads
        // selectedItem.
        selectedItem = item;
        // A null item requests reasons for alert type 0.
        getViewModel().loadStatusReasons(item != null ? item.getAlertTypeId() : 0);
        // Loading stays visible until the reasons observer calls hideLoading.
        showLoading();
    }

    private void showBottomSheet(AlertStatusItem alertStatusItem) {
        // A null item starts on -1, the "add new" entry.
        selectedId = alertStatusItem != null ? alertStatusItem.getReasonId() : -1;
        isAddingComment = false;
        // A fresh dialog and binding are built on each call, so state never carries over between
        // sheets.
        bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme);
        binding = AlertStatusBinding.inflate(getLayoutInflater());
        if (binding != null && binding.getRoot() != null) {
            bottomSheetDialog.setContentView(binding.getRoot());
        }
        // A peek height of Integer.MAX_VALUE makes the sheet open at full height instead of partly
        // collapsed.
        bottomSheetDialog.getBehavior().setPeekHeight(Integer.MAX_VALUE);
        bottomSheetDialog.show();

        AlertStatusBinding sheetBinding = binding;
        if (sheetBinding != null && sheetBinding.tvReason != null) {
            // Only positive ids count as a chosen reason; both 0 and -1 show the unset state.
            sheetBinding.tvReason.updateValueTextState(selectedId > 0, selectedId > 0);
        }

        AlertStatusBinding sheetBinding1 = binding;
        if (sheetBinding1 != null && sheetBinding1.etReason != null) {
            sheetBinding1.etReason.setText(alertStatusItem != null ? alertStatusItem.getReasonName() : null);
        }

        AlertStatusBinding sheetBinding2 = binding;
        if (sheetBinding2 != null && sheetBinding2.cbConsiderComment != null) {
            // Unchecking overwrites the comment with "--" and locks it; checking only re-enables
            // it, leaving any "--" in place.
            sheetBinding2.cbConsiderComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (binding != null && binding.etComment != null) {
                        binding.etComment.setEnabled(true);
                    }
                } else {
                    if (binding != null && binding.etComment != null) {
                        binding.etComment.setText("--");
                    }
                    if (binding != null && binding.etComment != null) {
                        binding.etComment.setEnabled(false);
                    }
                }
            });
        }

        // Reason id 0 falls back to the first reason option
        Object spinnerId = selectedId == 0 ? 1 : String.valueOf(selectedId);
        SpinnerItem spinnerItem = null;
        // The name for id 0 comes from the reason with id "1"; otherwise it is the item's own
        // reason name. Example: selectedId 4 gives id "4" and the item's reason name; selectedId 0
        // gives id "1" and that reason's text, or "" if none matches.
        String spinnerName = selectedId == 0 ? (spinnerItem = spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), spinnerId.toString())).findFirst().orElse(null)) != null ? spinnerItem.getSpinnerText() : null : (alertStatusItem != null ? alertStatusItem.getReasonName() : null);
        // Parses the id back into selectedId, so the fallback case leaves selectedId at 1, and
        // sets visibility and comment state.
        updateSelection(spinnerId.toString(), spinnerName != null ? spinnerName : "");

        AlertStatusBinding sheetBinding3 = binding;
        if (sheetBinding3 != null && sheetBinding3.etComment != null) {
            // Runs after updateSelection, so the item's stored comment replaces any "--" that
            // setCommentEnabled wrote.
            sheetBinding3.etComment.setText(alertStatusItem != null ? alertStatusItem.getComment() : null);
        }

        AlertStatusBinding sheetBinding4 = binding;
        if (sheetBinding4 != null && sheetBinding4.etComment != null) {
            // Puts the cursor at the end of the loaded comment.
            sheetBinding4.etComment.setSelection(binding.etComment.length());
        }
        if (binding != null && binding.etComment != null) {
            // Enabled only when selectedId matches a loaded reason whose considerComment is true.
            binding.etComment.setEnabled(spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null) != null && spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null).getConsiderComment());
        }

        AlertStatusBinding sheetBinding5 = binding;
        if (sheetBinding5 != null && sheetBinding5.tvReason != null) {
            sheetBinding5.tvReason.setOnValueTextViewClick(() -> {

                if (reasonDialog != null) {
                    // The current list and selectedId are passed on every open so the dialog
                    // reflects the latest choice.
                    reasonDialog.setSpinnerItems(spinnerItems, String.valueOf(selectedId));
                }

                if (reasonDialog != null) {
                    reasonDialog.show();
                }
                return Unit.INSTANCE;
            });
        }

        // Submit is wired only for a non-null item, since the request needs its alert, type and
        // vehicle ids.
        if (alertStatusItem != null && binding != null && binding.btnSubmit != null) {
            binding.btnSubmit.setOnClickListener(v -> {
                // Values are read at click time, so a reason picked after the sheet opened is the
                // one sent.
                if (validateInput()) {
                    getViewModel().addAlertComment(
                            String.valueOf(binding.etComment.getText()),
                            alertStatusItem.getAlertId(),
                            selectedId,
                            alertStatusItem.getAlertTypeId(),
                            String.valueOf(binding.etReason.getText()),
                            isAddingComment,
                            binding.cbConsiderComment.isChecked(),
                            alertStatusItem.getVehicleId()
                    );
                }
            });
        }

        if (binding != null && binding.btnEditReason != null) {
            binding.btnEditReason.setOnClickListener(v -> {
                // From here on the request is sent as an add-comment request. Each new sheet
                // resets the flag.
                isAddingComment = true;
                if (binding != null && binding.layNewReason != null) {
                    binding.layNewReason.setVisibility(View.VISIBLE);
                }

                if (binding != null && binding.cbConsiderComment != null) {
                    // The checkbox mirrors the selected reason's considerComment flag, false if
                    // the id is not in the list.
                    binding.cbConsiderComment.setChecked(spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null) != null && spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null).getConsiderComment());
                }
            });
        }

        if (reasonDialog != null) {
            // Dialog results go to updateSelection; each new sheet replaces this callback.
            reasonDialog.setIntegration(new StringPairCallback() {
                @Override
                public void onStringPairResult(String checkId, String checkName) {
                    updateSelection(checkId, checkName);
                }
            });
        }

        if (reasonDialog != null) {
            reasonDialog.setTitle(getString(R.string.reason));
        }
    }

    private void updateSelection(String selectedReasonId, String selectedReason) {

        // Ids must be integer strings; parseInt throws on anything else.
        selectedId = Integer.parseInt(selectedReasonId);

        if (binding != null && binding.btnEditReason != null) {
            // Edit button shows for ids 1, 2, 3 and -1, or for any id when the user type is 5.
            // Example: id 4 with user type 3 hides it.
            binding.btnEditReason.setVisibility(kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 3, 1, -1}).contains(Integer.parseInt(selectedReasonId)) || getSessionHelper().getUserType() == 5 ? View.VISIBLE : View.GONE);
        }

        // A real reason hides the new-reason input and copies its name into the reason field.
        if (selectedId != -1) {
            if (binding != null && binding.layNewReason != null) {
                binding.layNewReason.setVisibility(View.GONE);
            }

            if (binding != null && binding.etReason != null) {
                binding.etReason.setText(selectedReason);
            }

            setCommentEnabled(spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null) != null && spinnerItems.stream().filter(s -> Objects.equals(s.getSpinnerId(), String.valueOf(selectedId))).findFirst().orElse(null).getConsiderComment());

        } else {
            // "Add new" option: show the input for a new reason
            if (binding != null && binding.layNewReason != null) {
                binding.layNewReason.setVisibility(View.VISIBLE);
            }

            if (binding != null && binding.cbConsiderComment != null) {
                // For "add new" the checkbox is cleared, the reason field emptied and the comment
                // locked.
                binding.cbConsiderComment.setChecked(false);
            }
            if (binding != null && binding.etReason != null) {
                binding.etReason.setText("");
            }
            setCommentEnabled(false);
        }
        if (binding != null && binding.tvReason != null) {
            // The chosen name is shown as the sheet's reason value in both branches.
            binding.tvReason.setValueText(selectedReason);
        }
    }

    /**
     * Returns false and shows a message at the first failing check: a visible empty reason, then
     * an enabled empty comment. A disabled comment is never checked.
     */
    public boolean validateInput() {
        if (binding != null && binding.etReason != null && binding.etReason.getVisibility() == View.VISIBLE && (binding != null && binding.etReason != null && binding.etReason.getText() != null && binding.etReason.getText().length() == 0)) {
            showMessage(getString(R.string.add_reason));
            return false;
        }
        if (binding != null && binding.etComment != null && binding.etComment.isEnabled() && (binding != null && binding.etComment != null && binding.etComment.getText() != null && binding.etComment.getText().length() == 0)) {
            showMessage(getString(R.string.add_comment));
            return false;
        }
        return true;
    }

    private void setCommentEnabled(boolean enable) {
        // Disabling writes "--" so a locked field never sits empty.
        if (enable) {

            if (binding != null && binding.etComment != null) {
                binding.etComment.setEnabled(true);
            }
        } else {

            if (binding != null && binding.etComment != null) {
                binding.etComment.setText("--");
            }

            if (binding != null && binding.etComment != null) {
                binding.etComment.setEnabled(false);
            }
        }
    }
}
