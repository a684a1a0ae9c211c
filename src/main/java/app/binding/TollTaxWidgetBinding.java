/*
 * Binds toll_tax_widget, a ConstraintLayout root with an included loading layout and three
 * AppCompatTextViews. inflate inflates the layout and calls bind, which finds each view by id in
 * order. The included layout's view is wrapped by LayoutLoadingBinding.bind before the text views
 * are searched. bind returns a complete instance or throws a NullPointerException naming the first
 * id it could not find, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class TollTaxWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included loader, so its inner views are reached through this
   * object rather than found again.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoader;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalVehicle;

  @NonNull
  public final AppCompatTextView tvWidgetTitle;

  private TollTaxWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutLoadingBinding layoutLoader, @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalVehicle, @NonNull AppCompatTextView tvWidgetTitle) {
    this.rootView = rootView;
    this.layoutLoader = layoutLoader;
    this.tvTotal = tvTotal;
    this.tvTotalVehicle = tvTotalVehicle;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TollTaxWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the widget's own root; the optional addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toll_tax_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TollTaxWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Order is layoutLoader, tvTotal, tvTotalVehicle, tvWidgetTitle, with id set before each
    // search. If tvTotalVehicle is missing, the loader has already been bound and tvTotal found,
    // but both are dropped and the message names tvTotalVehicle.
    missingId: {
      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves this method directly, without reaching the
      // missing-id message below.
      LayoutLoadingBinding binding_layoutLoader = LayoutLoadingBinding.bind(layoutLoader);

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalVehicle;
      AppCompatTextView tvTotalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVehicle == null) {
        break missingId;
      }

      id = R.id.tvWidgetTitle;
      AppCompatTextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the widget's root is not a ConstraintLayout.
      return new TollTaxWidgetBinding((ConstraintLayout) rootView, binding_layoutLoader, tvTotal, tvTotalVehicle, tvWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
