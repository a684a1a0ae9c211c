/*
 * Binds the lay_history layout, whose root is a CardView. The layout has two ConstraintLayout
 * groups, several image and text views, a nested engine status layout and two dividers. inflate
 * builds the tree without attaching, adds it to parent if asked, then calls bind. bind resolves
 * all twenty-one required views in turn and throws on the first absent one. Several fields are
 * named differently from their ids, so the id-to-field mapping is carried only by argument order
 * in the final constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gentrax.gentrax.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemBinding implements ViewBinding {
  /**
   * A CardView, not a ConstraintLayout, so getRoot returns a CardView and bind casts to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view with id groupFailReason. As a ConstraintLayout Group, changing its
   * visibility changes that of every view it references.
   */
  @NonNull
  public final Group failReasonGroup;

  /**
   * Filled from id groupVia, with the same visibility behaviour as failReasonGroup.
   */
  @NonNull
  public final Group viaGroup;

  @NonNull
  public final AppCompatImageView ivCommandStatus;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivEngineStatus;

  @NonNull
  public final ConstraintLayout layEngineStatus;

  @NonNull
  public final AppCompatTextView tvBy;

  /**
   * Filled from id tvByLbl; tvDurationLabel, tvReasonLabel and tvViaLabel likewise come from ids
   * ending in Lbl.
   */
  @NonNull
  public final AppCompatTextView tvByLabel;

  @NonNull
  public final AppCompatTextView tvCommand;

  @NonNull
  public final AppCompatTextView tvCommandStatus;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvEngineStatus;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonLabel;

  @NonNull
  public final AppCompatTextView tvViaLabel;

  @NonNull
  public final AppCompatTextView tvViaType;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  /**
   * bind is the only caller, and the parameters are positional. Many share the type
   * AppCompatTextView, so a reorder here that is not matched in bind would still compile and bind
   * labels and values to each other's views.
   */
  private HistoryItemBinding(@NonNull CardView rootView, @NonNull Group failReasonGroup,
      @NonNull Group viaGroup, @NonNull AppCompatImageView ivCommandStatus,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivEngineStatus, @NonNull ConstraintLayout layEngineStatus,
      @NonNull AppCompatTextView tvBy, @NonNull AppCompatTextView tvByLabel,
      @NonNull AppCompatTextView tvCommand, @NonNull AppCompatTextView tvCommandStatus,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvDurationLabel, @NonNull AppCompatTextView tvEngineStatus,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvReasonLabel,
      @NonNull AppCompatTextView tvViaLabel, @NonNull AppCompatTextView tvViaType,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.failReasonGroup = failReasonGroup;
    this.viaGroup = viaGroup;
    this.ivCommandStatus = ivCommandStatus;
    this.ivDate = ivDate;
    this.ivDuration = ivDuration;
    this.ivEngineStatus = ivEngineStatus;
    this.layEngineStatus = layEngineStatus;
    this.tvBy = tvBy;
    this.tvByLabel = tvByLabel;
    this.tvCommand = tvCommand;
    this.tvCommandStatus = tvCommandStatus;
    this.tvDateTime = tvDateTime;
    this.tvDuration = tvDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvEngineStatus = tvEngineStatus;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvViaLabel = tvViaLabel;
    this.tvViaType = tvViaType;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the card itself, with
    // layout params from parent when one is given; any attaching is done by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order of lookups decides which view is reported when several are absent: only the first
    // one hit is named.
    missingId: {
      id = R.id.groupFailReason;
      Group failReasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (failReasonGroup == null) {
        break missingId;
      }

      id = R.id.groupVia;
      Group viaGroup = ViewBindings.findChildViewById(rootView, id);
      if (viaGroup == null) {
        break missingId;
      }

      id = R.id.ivCommandStatus;
      AppCompatImageView ivCommandStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (ivCommandStatus == null) {
        break missingId;
      }

      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      AppCompatImageView ivDuration =
          ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.ivEngineStatus;
      AppCompatImageView ivEngineStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (ivEngineStatus == null) {
        break missingId;
      }

      id = R.id.layEngineStatus;
      ConstraintLayout layEngineStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (layEngineStatus == null) {
        break missingId;
      }

      id = R.id.tvBy;
      AppCompatTextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      // The local keeps the id's Lbl spelling and is passed into the constructor's tvByLabel slot.
      id = R.id.tvByLbl;
      AppCompatTextView tvByLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvByLbl == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      AppCompatTextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvCommandStatus;
      AppCompatTextView tvCommandStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvCommandStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLbl;
      AppCompatTextView tvDurationLbl =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLbl == null) {
        break missingId;
      }

      id = R.id.tvEngineStatus;
      AppCompatTextView tvEngineStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvEngineStatus == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonLbl;
      AppCompatTextView tvReasonLbl =
          ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLbl == null) {
        break missingId;
      }

      id = R.id.tvViaLbl;
      AppCompatTextView tvViaLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvViaLbl == null) {
        break missingId;
      }

      id = R.id.tvViaType;
      AppCompatTextView tvViaType = ViewBindings.findChildViewById(rootView, id);
      if (tvViaType == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's root is another type.
      // Argument order matches the constructor, so each Lbl local lands in its Label field.
      return new HistoryItemBinding((CardView) rootView, failReasonGroup, viaGroup, ivCommandStatus,
          ivDate, ivDuration, ivEngineStatus, layEngineStatus, tvBy, tvByLbl, tvCommand,
          tvCommandStatus, tvDateTime, tvDuration, tvDurationLbl, tvEngineStatus, tvReason,
          tvReasonLbl, tvViaLbl, tvViaType, viewDivider, viewDivider2);
    }
    // id holds the failing lookup; for example a missing groupVia yields a message ending in
    // id/groupVia, even though the field is named viaGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
