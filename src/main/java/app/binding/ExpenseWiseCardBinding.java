/*
 * Binds the activity_expense_wise_card layout to typed fields. inflate creates the view tree, and
 * bind resolves fifteen child IDs in a fixed order. It stops at the first ID not found and throws
 * a NullPointerException naming it. The child under R.id.layNoDate is wrapped in its own
 * NoDataPanelBinding rather than kept as a view. The root itself is not looked up by ID; it is
 * stored twice, as the private rootView and as the public rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class ExpenseWiseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cvAvoidable;

  @NonNull
  public final CardView cvUnavoidable;

  /**
   * This holds the nested binding built from the view found under R.id.layNoDate, not that view
   * itself.
   */
  @NonNull
  public final NoDataPanelBinding layNoDate;

  @NonNull
  public final ConstraintLayout layVehicleName;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of searching
   * for a child, so it never triggers the missing-ID error.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RelativeLayout panelTotal;

  @NonNull
  public final BaseRecyclerView rvAvoidable;

  @NonNull
  public final BaseRecyclerView rvUnavoidable;

  @NonNull
  public final AppCompatTextView tvAvoidable;

  @NonNull
  public final AppCompatTextView tvAvoidableTotal;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotalAmt;

  @NonNull
  public final AppCompatTextView tvUnavoidable;

  @NonNull
  public final AppCompatTextView tvUnavoidableTotal;

  @NonNull
  public final View viewBottomDivider;

  private ExpenseWiseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cvAvoidable,
      @NonNull CardView cvUnavoidable, @NonNull NoDataPanelBinding layNoDate,
      @NonNull ConstraintLayout layVehicleName, @NonNull ConstraintLayout rootContainer,
      @NonNull RelativeLayout panelTotal, @NonNull BaseRecyclerView rvAvoidable,
      @NonNull BaseRecyclerView rvUnavoidable, @NonNull AppCompatTextView tvAvoidable,
      @NonNull AppCompatTextView tvAvoidableTotal, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotalAmt, @NonNull AppCompatTextView tvUnavoidable,
      @NonNull AppCompatTextView tvUnavoidableTotal, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvAvoidable = cvAvoidable;
    this.cvUnavoidable = cvUnavoidable;
    this.layNoDate = layNoDate;
    this.layVehicleName = layVehicleName;
    this.rootContainer = rootContainer;
    this.panelTotal = panelTotal;
    this.rvAvoidable = rvAvoidable;
    this.rvUnavoidable = rvUnavoidable;
    this.tvAvoidable = tvAvoidable;
    this.tvAvoidableTotal = tvAvoidableTotal;
    this.tvTitle = tvTitle;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnavoidable = tvUnavoidable;
    this.tvUnavoidableTotal = tvUnavoidableTotal;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params while attachToRoot stays false. The
    // addView below then attaches the view only on request, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_expense_wise_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseWiseCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A break from this labelled block therefore carries
    // the ID of the first missing view to the error code after it; later IDs are not checked once
    // one is missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cvAvoidable;
      CardView cvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (cvAvoidable == null) {
        break missingId;
      }

      id = R.id.cvUnavoidable;
      CardView cvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (cvUnavoidable == null) {
        break missingId;
      }

      id = R.id.layNoDate;
      // This view is fetched as a plain View because only its presence is checked here. Typed
      // access to its contents comes from the nested binding made next.
      View layNoDate = ViewBindings.findChildViewById(rootView, id);
      if (layNoDate == null) {
        break missingId;
      }
      // This runs only after the null check, so NoDataPanelBinding.bind is never handed null. Any
      // exception it throws for the included layout passes straight out of this method.
      NoDataPanelBinding binding_layNoDate = NoDataPanelBinding.bind(layNoDate);

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      // This value comes from the root rather than from an ID lookup, so id is not updated. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.panelTotal;
      RelativeLayout panelTotal = ViewBindings.findChildViewById(rootView, id);
      if (panelTotal == null) {
        break missingId;
      }

      id = R.id.rvAvoidable;
      BaseRecyclerView rvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (rvAvoidable == null) {
        break missingId;
      }

      id = R.id.rvUnavoidable;
      BaseRecyclerView rvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavoidable == null) {
        break missingId;
      }

      id = R.id.tvAvoidable;
      AppCompatTextView tvAvoidable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidable == null) {
        break missingId;
      }

      id = R.id.tvAvoidableTotal;
      AppCompatTextView tvAvoidableTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidableTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      CustomTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvUnavoidable;
      AppCompatTextView tvUnavoidable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidable == null) {
        break missingId;
      }

      id = R.id.tvUnavoidableTotal;
      AppCompatTextView tvUnavoidableTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidableTotal == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object. The nested binding is passed in place
      // of the raw layNoDate view.
      return new ExpenseWiseCardBinding((ConstraintLayout) rootView, appBarLayout, cvAvoidable,
          cvUnavoidable, binding_layNoDate, layVehicleName, rootContainer, panelTotal, rvAvoidable,
          rvUnavoidable, tvAvoidable, tvAvoidableTotal, tvTitle, tvTotalAmt, tvUnavoidable,
          tvUnavoidableTotal, viewBottomDivider);
    }
    // id still holds the ID whose lookup returned null, and its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
