/*
 * Shows tyre-pressure data for one vehicle: a main list of wheels and, in a bottom sheet, a list
 * of cards. onCreate wires both adapters, asks the view model for the vehicle's data and observes
 * the result. With no wheels, the empty layout appears and the sheet collapses to zero peek
 * height. Otherwise non-spare wheels go to the main list, every wheel including spares goes to the
 * sheet cards, and the peek height is set to thirteen times a reference view's height. Tapping a
 * wheel expands the sheet and scrolls the cards to that position, while a sheet callback restores
 * the thirteen-times peek on some state changes.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TpmsWheelAdapter;
import app.adapters.TpmsAxleCardAdapter;
import app.base.Resource;
import app.binding.ActivityTpmsBinding;
import app.dashboard.TPMSViewModel;
import app.ui2.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.TPMSItem;

import kotlin.jvm.internal.Intrinsics;

public final class TPMSActivity extends BaseActivity<ActivityTpmsBinding> implements TpmsWheelAdapter.OnWheelClickListener {
    /**
     * May be null; each use in this class checks for null first.
     */
    private BottomSheetBehavior<?> bottomSheetBehavior;
    private TpmsWheelAdapter mTpmsAdapter;
    private TPMSViewModel mTPMSViewModel;
    private TpmsAxleCardAdapter mTPMSBsCardAdapter;
    private ArrayList<TPMSItem.TPMSWheel> wheels = new ArrayList<>();

    public TPMSActivity() {
        super(TPMSInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTPMSViewModel = new ViewModelProvider(this).get(TPMSViewModel.class);

        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomSheet.bottomSheetLayout);
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback());
        }
        TPMSActivity tPMSActivity = this;
        mTpmsAdapter = new TpmsWheelAdapter(this, tPMSActivity);
        getBinding().wheelRecycler.setLayoutManager(new LinearLayoutManager(tPMSActivity));
        RecyclerView recyclerView = getBinding().wheelRecycler;
        TpmsWheelAdapter tpmsWheelAdapter = mTpmsAdapter;
        TpmsAxleCardAdapter cardAdapter = null;
        // These Intrinsics checks throw UninitializedPropertyAccessException on null; the field
        // was assigned just above, so they pass here.
        if (tpmsWheelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
            tpmsWheelAdapter = null;
        }
        recyclerView.setAdapter(tpmsWheelAdapter);
        mTPMSBsCardAdapter = new TpmsAxleCardAdapter(tPMSActivity);
        RecyclerView cardRecycler = getBinding().bottomSheet.bsCardRecycler;
        TpmsAxleCardAdapter currentCardAdapter = mTPMSBsCardAdapter;
        if (currentCardAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTPMSBsCardAdapter");
        } else {
            cardAdapter = currentCardAdapter;
        }
        cardRecycler.setAdapter(cardAdapter);
        // The vehicle id is read as an int extra; a missing extra gives 0.
        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        TPMSViewModel tPMSViewModel = mTPMSViewModel;
        if (tPMSViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTPMSViewModel");
            tPMSViewModel = null;
        }
        // The request goes out before the observer is attached, and the loader stays up until the
        // observer's first call.
        tPMSViewModel.getTpmsTabData(vehicleId);
        showLoading();
        tPMSViewModel.getTpmsItemResult().observe(this, new TPMSObserver(resource -> {
            hideLoading();
            if (resource instanceof Resource.Success) {
                Resource.Success success = (Resource.Success) resource;
                // A wheel count of zero or less counts as empty.
                if (((TPMSItem) success.getData()).getTpmsWheels().size() <= 0) {
                    getBinding().emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    BottomSheetBehavior sheetBehavior = getBottomSheetBehavior(this);
                    if (sheetBehavior != null) {
                        // A zero peek height combined with the collapsed state leaves no visible
                        // part of the sheet.
                        sheetBehavior.setPeekHeight(0);
                    }
                    if (sheetBehavior != null) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                } else {
                    getBinding().emptyLayout.getRoot().setVisibility(View.GONE);
                    TpmsWheelAdapter tpmsAdapter = getTpmsAdapter(this);
                    TpmsAxleCardAdapter wheelCardAdapter = null;
                    if (tpmsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
                        tpmsAdapter = null;
                    }
                    Iterable tpmsWheels = ((TPMSItem) success.getData()).getTpmsWheels();
                    ArrayList nonSpareWheels = new ArrayList();
                    // only non-spare wheels go to the main wheel list
                    for (Object wheel : tpmsWheels) {
                        if (!((TPMSItem.TPMSWheel) wheel).isSpareWheel()) {
                            nonSpareWheels.add(wheel);
                        }
                    }
                    tpmsAdapter.setWheels((ArrayList) nonSpareWheels);
                    TpmsAxleCardAdapter bsCardAdapter = getBsCardAdapter(this);
                    if (bsCardAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTPMSBsCardAdapter");
                    } else {
                        wheelCardAdapter = bsCardAdapter;
                    }
                    // The sheet cards receive the full wheel list, including spare wheels.
                    wheelCardAdapter.replaceItems((ArrayList) ((TPMSItem) success.getData()).getTpmsWheels());
                    BottomSheetBehavior sheetBehavior = getBottomSheetBehavior(this);
                    if (sheetBehavior != null) {
                        // getHeight is 0 until the reference view has been laid out, in which case
                        // the peek is 0. For example, a 40 px view gives a 520 px peek.
                        sheetBehavior.setPeekHeight(getBinding().bottomSheet.peekView.getHeight() * 13);
                    }
                }
            } else if (resource instanceof Resource.Error) {
                // Error shows the server error screen; any other resource kind only hides the
                // loader.
                showServerError();
            }
            return Unit.INSTANCE;
        }));
        // The close button finishes the activity.
        getBinding().closeButton.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            finish();
        });


    }

    /**
     * Static accessors that let the observer lambda and the sheet callback read the private
     * fields, including null values.
     */
    public static final BottomSheetBehavior getBottomSheetBehavior(TPMSActivity tPMSActivity) {
        return tPMSActivity.bottomSheetBehavior;
    }

    public static final TpmsAxleCardAdapter getBsCardAdapter(TPMSActivity tPMSActivity) {
        return tPMSActivity.mTPMSBsCardAdapter;
    }

    public static final TpmsWheelAdapter getTpmsAdapter(TPMSActivity tPMSActivity) {
        return tPMSActivity.mTpmsAdapter;
    }

    @Override
    public void onWheelClick(int position, TPMSItem.Wheels wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "wheelData");
        BottomSheetBehavior<?> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.bsCardRecycler.getHeight() / 2);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        getBinding().bottomSheet.bsCardRecycler.scrollToPosition(position);
    }

    /**
     * Dragging, collapsed and half-expanded states reset the peek to thirteen times the reference
     * view's height. Every other state is ignored, and onSlide only checks its argument for null.
     */
    public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                BottomSheetBehavior bottomSheetBehavior = TPMSActivity.getBottomSheetBehavior(TPMSActivity.this);
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(TPMSActivity.this.getBinding().bottomSheet.peekView.getHeight() * 13);
                    return;
                }
                return;
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                BottomSheetBehavior bottomSheetBehavior = TPMSActivity.getBottomSheetBehavior(TPMSActivity.this);
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(TPMSActivity.this.getBinding().bottomSheet.peekView.getHeight() * 13);
                    return;
                }
                return;
            }
            if (newState != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                return;
            }
            BottomSheetBehavior bottomSheetBehavior = TPMSActivity.getBottomSheetBehavior(TPMSActivity.this);
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setPeekHeight(TPMSActivity.this.getBinding().bottomSheet.peekView.getHeight() * 13);
            }
        }
    }
}
