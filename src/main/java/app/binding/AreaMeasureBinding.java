/*
 * Holds typed references to the views of an area-measurement panel whose root is a
 * ConstraintLayout. Callers pass an already inflated root to bind, which looks up each required
 * child by resource ID in a fixed order. The first child that is not found ends the lookups and
 * raises a NullPointerException naming that ID. When every child is found, the private constructor
 * stores them with the root, and getRoot later returns that same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gentrax.gentrax.R;

import androidx.viewbinding.ViewBindings;

public final class AreaMeasureBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set from the view given to bind and reached only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group applies its visibility to every view it references in the layout, so the four group
   * fields let callers show or hide several views together; the layout, not this class, decides
   * which views belong to each group.
   */
  @NonNull
  public final Group groupArea;

  @NonNull
  public final Group groupButton;

  @NonNull
  public final Group groupLastPoint;

  @NonNull
  public final Group groupPathDistance;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Not looked up by ID: bind assigns the cast root here, so content and getRoot() are the same
   * object, and a change made through one shows in the other.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvAreaLabel;

  @NonNull
  public final AppCompatTextView tvFinishMeasurement;

  @NonNull
  public final AppCompatTextView tvLastPoint;

  @NonNull
  public final AppCompatTextView tvLastPointLabel;

  @NonNull
  public final AppCompatTextView tvPathDistance;

  @NonNull
  public final AppCompatTextView tvPathDistanceLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUndo;

  @NonNull
  public final View viewAreaDivider;

  @NonNull
  public final View viewLastPointDivider;

  @NonNull
  public final View viewPathDistanceDivider;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Private so instances come only from bind. Most parameters share a type, so swapping two
   * arguments would still compile but bind a view to the wrong field; keep this order and the call
   * in bind matched.
   */
  private AreaMeasureBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupArea,
      @NonNull Group groupButton, @NonNull Group groupLastPoint, @NonNull Group groupPathDistance,
      @NonNull AppCompatImageView ivTitle, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView tvArea, @NonNull AppCompatTextView tvAreaLabel,
      @NonNull AppCompatTextView tvFinishMeasurement, @NonNull AppCompatTextView tvLastPoint,
      @NonNull AppCompatTextView tvLastPointLabel, @NonNull AppCompatTextView tvPathDistance,
      @NonNull AppCompatTextView tvPathDistanceLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUndo, @NonNull View viewAreaDivider,
      @NonNull View viewLastPointDivider, @NonNull View viewPathDistanceDivider,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.groupArea = groupArea;
    this.groupButton = groupButton;
    this.groupLastPoint = groupLastPoint;
    this.groupPathDistance = groupPathDistance;
    this.ivTitle = ivTitle;
    this.content = content;
    this.tvArea = tvArea;
    this.tvAreaLabel = tvAreaLabel;
    this.tvFinishMeasurement = tvFinishMeasurement;
    this.tvLastPoint = tvLastPoint;
    this.tvLastPointLabel = tvLastPointLabel;
    this.tvPathDistance = tvPathDistance;
    this.tvPathDistanceLabel = tvPathDistanceLabel;
    this.tvTitle = tvTitle;
    this.tvUndo = tvUndo;
    this.viewAreaDivider = viewAreaDivider;
    this.viewLastPointDivider = viewLastPointDivider;
    this.viewPathDistanceDivider = viewPathDistanceDivider;
    this.viewTitleDivider = viewTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order inside the labelled block. Any null result breaks out to the throw
   * with id still holding the failing ID, so when several views are absent only the first one in
   * this order is reported.
   */
  @NonNull
  public static AreaMeasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupArea;
      // findChildViewById searches below the direct children of rootView and returns null when
      // nothing matches. The variable's type supplies the cast, so a view of another class under
      // this ID throws ClassCastException instead.
      Group groupArea = ViewBindings.findChildViewById(rootView, id);
      if (groupArea == null) {
        break missingId;
      }

      id = R.id.groupButton;
      Group groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.groupLastPoint;
      Group groupLastPoint = ViewBindings.findChildViewById(rootView, id);
      if (groupLastPoint == null) {
        break missingId;
      }

      id = R.id.groupPathDistance;
      Group groupPathDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupPathDistance == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root itself becomes content, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have succeeded and before the rest
      // run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tvArea;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaLabel;
      AppCompatTextView tvAreaLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLabel == null) {
        break missingId;
      }

      id = R.id.tvFinishMeasurement;
      AppCompatTextView tvFinishMeasurement =
          ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMeasurement == null) {
        break missingId;
      }

      id = R.id.tvLastPoint;
      AppCompatTextView tvLastPoint =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLastPoint == null) {
        break missingId;
      }

      id = R.id.tvLastPointLabel;
      AppCompatTextView tvLastPointLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLastPointLabel == null) {
        break missingId;
      }

      id = R.id.tvPathDistance;
      AppCompatTextView tvPathDistance =
          ViewBindings.findChildViewById(rootView, id);
      if (tvPathDistance == null) {
        break missingId;
      }

      id = R.id.tvPathDistanceLabel;
      AppCompatTextView tvPathDistanceLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvPathDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      AppCompatTextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      id = R.id.viewAreaDivider;
      View viewAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaDivider == null) {
        break missingId;
      }

      id = R.id.viewLastPointDivider;
      View viewLastPointDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLastPointDivider == null) {
        break missingId;
      }

      id = R.id.viewPathDistanceDivider;
      View viewPathDistanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPathDistanceDivider == null) {
        break missingId;
      }

      id = R.id.viewTitleDivider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // This repeats the cast already done for content, so it cannot fail at this point, and the
      // same object fills both rootView and content.
      return new AreaMeasureBinding((ConstraintLayout) rootView, groupArea, groupButton,
          groupLastPoint, groupPathDistance, ivTitle, content, tvArea, tvAreaLabel,
          tvFinishMeasurement, tvLastPoint, tvLastPointLabel, tvPathDistance, tvPathDistanceLabel,
          tvTitle, tvUndo, viewAreaDivider, viewLastPointDivider, viewPathDistanceDivider,
          viewTitleDivider);
    }
    // Turns the ID left in id into its full resource name for the message; for example, if only
    // tvUndo is absent, the message ends with the resource name of R.id.tvUndo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
