/*
 * Turns the ac_misused_card_item layout into typed view references. inflate builds the view tree,
 * attaching it to a parent only on request, and hands its root to bind. bind looks up seven child
 * views by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a binding object exists only once every view has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of ac_misused_card_item that its callers use; every one of them is required.
 */
public final class AcMisusedCardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvNoOfTimes;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvAvgDuration;

  @NonNull
  public final TextView tvLngDuration;

  @NonNull
  public final ImageView ivImei;

  private AcMisusedCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvNoOfTimes, @NonNull TextView tvTotalDuration, @NonNull TextView tvDriver, @NonNull TextView tvAvgDuration, @NonNull TextView tvLngDuration, @NonNull ImageView ivImei) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvNoOfTimes = tvNoOfTimes;
    this.tvTotalDuration = tvTotalDuration;
    this.tvDriver = tvDriver;
    this.tvAvgDuration = tvAvgDuration;
    this.tvLngDuration = tvLngDuration;
    this.ivImei = ivImei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMisusedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMisusedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's LayoutParams fit it, but attachToRoot stays false so that
    // inflate returns this layout's root and not the parent. Attaching is done by hand below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_misused_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMisusedCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view; only the path
    // where all seven are found returns.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvNoOfTimes;
      TextView tvNoOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfTimes == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvAvgDuration;
      TextView tvAvgDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDuration == null) {
        break missingId;
      }

      id = R.id.tvLngDuration;
      TextView tvLngDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLngDuration == null) {
        break missingId;
      }

      id = R.id.ivImei;
      ImageView ivImei = ViewBindings.findChildViewById(rootView, id);
      if (ivImei == null) {
        break missingId;
      }

      return new AcMisusedCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvNoOfTimes, tvTotalDuration, tvDriver, tvAvgDuration, tvLngDuration, ivImei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
