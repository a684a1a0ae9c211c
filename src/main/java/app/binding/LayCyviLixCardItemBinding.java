/*
 * Gives typed access to the texts, images and map FrameLayout of lay_cyvi_lix_card_item. inflate
 * builds the tree and passes the root to bind. bind searches the root's descendants for eight
 * children in a fixed order and throws a NullPointerException naming the first one absent. The
 * card field is not searched for; bind fills it with the root view itself, so it and getRoot
 * return one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_cyvi_lix_card_item, one e-lock event card with its lock state, battery and map card.
 */
public final class LayCyviLixCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView. Padding, clicks or visibility set on it apply to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final ImageView ivExpand;

  /**
   * A plain FrameLayout found by id. What goes inside it is added by callers at runtime.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Only bind calls this. It passes the root twice, once as rootView and once as constraintCard.
   */
  private LayCyviLixCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvVehicleName, @NonNull TextView tvDateTime, @NonNull TextView tvLocation, @NonNull ImageView ivLockStatus, @NonNull ImageView ivBattery, @NonNull TextView tvBatteryPercentage, @NonNull ImageView ivExpand, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvVehicleName = tvVehicleName;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.ivLockStatus = ivLockStatus;
    this.ivBattery = ivBattery;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.ivExpand = ivExpand;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCyviLixCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no container layout params. In a RecyclerView, the
    // three-argument form with the list as parent is the one that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCyviLixCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. With true, inflate would return
    // the parent instead. The optional attach happens below.
    View root = inflater.inflate(R.layout.lay_cyvi_lix_card_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCyviLixCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the texts. There is none for constraintCard, which is taken from the
      // root after all eight searches pass.
      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The three ImageViews are looked up like the texts. A view with one of these ids that is
      // not an ImageView throws ClassCastException instead of breaking.
      id = R.id.ivLockStatus;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      TextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The last lookup. If mapContainer alone is missing, the seven lookups above have all
      // passed, and the message names mapContainer.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout becomes the card field. A root of another class throws
      // ClassCastException here.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayCyviLixCardItemBinding((ConstraintLayout) rootView, constraintCard, tvVehicleName, tvDateTime, tvLocation, ivLockStatus, ivBattery, tvBatteryPercentage, ivExpand, mapContainer);
    }
    // Reached only through a break. id names the first missing child, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
