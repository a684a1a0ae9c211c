/*
 * Binds the dashboard_widget layout, which carries many AppCompatTextViews (header, tvHeader,
 * first and second label/value pairs, tvValue, tvUnit and three extra values), two plain views, an
 * inner ConstraintLayout, and two child views each wrapped as LayoutLoadingBinding. inflate
 * creates the tree and passes it to bind. bind looks up all sixteen ids in declaration order,
 * wraps layRetry and statusLayout, and throws on the first id not found. A returned binding
 * therefore has every field non-null.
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

public final class DashboardWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final View firstValueView;

  /**
   * header and tvHeader are separate ids and separate objects. bind requires both, so a layout
   * holding only one of them fails.
   */
  @NonNull
  public final AppCompatTextView header;

  /**
   * An inner ConstraintLayout found by id, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layContent;

  /**
   * layRetry and statusLayout are two independent LayoutLoadingBinding instances over views with
   * different ids, so changing one leaves the other as it is.
   */
  @NonNull
  public final LayoutLoadingBinding layRetry;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final View secondValueView;

  @NonNull
  public final LayoutLoadingBinding statusLayout;

  @NonNull
  public final AppCompatTextView tvExtraValue1;

  @NonNull
  public final AppCompatTextView tvExtraValue2;

  @NonNull
  public final AppCompatTextView tvExtraValue3;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The arguments are positional and many share a type, so swapping two AppCompatTextView
   * arguments would still compile but fill the wrong fields; the call in bind keeps declaration
   * order.
   */
  private DashboardWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView firstValue, @NonNull View firstValueView, @NonNull AppCompatTextView header, @NonNull ConstraintLayout layContent, @NonNull LayoutLoadingBinding layRetry, @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView secondValue, @NonNull View secondValueView, @NonNull LayoutLoadingBinding statusLayout, @NonNull AppCompatTextView tvExtraValue1, @NonNull AppCompatTextView tvExtraValue2, @NonNull AppCompatTextView tvExtraValue3, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.firstValueView = firstValueView;
    this.header = header;
    this.layContent = layContent;
    this.layRetry = layRetry;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.secondValueView = secondValueView;
    this.statusLayout = statusLayout;
    this.tvExtraValue1 = tvExtraValue1;
    this.tvExtraValue2 = tvExtraValue2;
    this.tvExtraValue3 = tvExtraValue3;
    this.tvHeader = tvHeader;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of LayoutParams here. When attachToParent is true, the root is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on a null result, so the first missing view decides the
    // message. For example, with header absent, id is R.id.header, and firstLabel, firstValue and
    // firstValueView have already been found.
    missingId: {
      id = R.id.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.firstValueView;
      View firstValueView = ViewBindings.findChildViewById(rootView, id);
      if (firstValueView == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layRetry;
      View layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
        break missingId;
      }
      // Wrapping happens straight after the lookup; an exception from LayoutLoadingBinding.bind
      // ends bind before secondLabel is searched.
      LayoutLoadingBinding binding_layRetry = LayoutLoadingBinding.bind(layRetry);

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.secondValueView;
      View secondValueView = ViewBindings.findChildViewById(rootView, id);
      if (secondValueView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      // A second, separate LayoutLoadingBinding, built from the view under R.id.statusLayout.
      LayoutLoadingBinding binding_statusLayout = LayoutLoadingBinding.bind(statusLayout);

      id = R.id.tvExtraValue1;
      AppCompatTextView tvExtraValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue1 == null) {
        break missingId;
      }

      id = R.id.tvExtraValue2;
      AppCompatTextView tvExtraValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue2 == null) {
        break missingId;
      }

      id = R.id.tvExtraValue3;
      AppCompatTextView tvExtraValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue3 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, and only
      // after all sixteen lookups succeed.
      return new DashboardWidgetBinding((ConstraintLayout) rootView, firstLabel, firstValue, firstValueView, header, layContent, binding_layRetry, secondLabel, secondValue, secondValueView, binding_statusLayout, tvExtraValue1, tvExtraValue2, tvExtraValue3, tvHeader, tvUnit, tvValue);
    }
    // Reached only through break, with id naming the failed lookup; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
