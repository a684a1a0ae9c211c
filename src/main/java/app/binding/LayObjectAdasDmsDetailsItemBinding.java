/*
 * Binds one item of the lay_object_adas_dms_details_item layout, rooted in a LinearLayout, to ten
 * typed child views: a card container, five TextViews, three AppCompatTextViews and a FrameLayout.
 * The inflate overloads produce a tree and pass it to bind, which finds the children in
 * declaration order and constructs the binding only when none is missing. Any missing child stops
 * binding with a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_object_adas_dms_details_item that its callers use; every one of them is required.
 */
public final class LayObjectAdasDmsDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvEventType;

  /**
   * Despite the iv prefix, this and the next two fields are AppCompatTextView, not ImageView, and
   * bind requests them with that type.
   */
  @NonNull
  public final AppCompatTextView ivDownload;

  @NonNull
  public final AppCompatTextView ivPlayVideo;

  @NonNull
  public final AppCompatTextView ivMap;

  /**
   * A FrameLayout bound as a plain container; bind only checks that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout flMapContainer;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private LayObjectAdasDmsDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvDriver, @NonNull TextView tvEventTime, @NonNull TextView tvEventName, @NonNull TextView tvLocation, @NonNull TextView tvEventType, @NonNull AppCompatTextView ivDownload, @NonNull AppCompatTextView ivPlayVideo, @NonNull AppCompatTextView ivMap, @NonNull FrameLayout flMapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvDriver = tvDriver;
    this.tvEventTime = tvEventTime;
    this.tvEventName = tvEventName;
    this.tvLocation = tvLocation;
    this.tvEventType = tvEventType;
    this.ivDownload = ivDownload;
    this.ivPlayVideo = ivPlayVideo;
    this.ivMap = ivMap;
    this.flMapContainer = flMapContainer;
  }

  /**
   * Returns the LinearLayout root, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand lets parent shape the layout params without
    // the inflater attaching it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_object_adas_dms_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAdasDmsDetailsItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so with several views missing only the first, starting from
      // constraintCard, is reported. For example, if every view but ivMap is present, the break
      // leaves id as R.id.ivMap.
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatTextView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatTextView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatTextView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten views are found; a root of another type
      // throws ClassCastException here.
      return new LayObjectAdasDmsDetailsItemBinding((LinearLayout) rootView, constraintCard, tvDriver, tvEventTime, tvEventName, tvLocation, tvEventType, ivDownload, ivPlayVideo, ivMap, flMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
