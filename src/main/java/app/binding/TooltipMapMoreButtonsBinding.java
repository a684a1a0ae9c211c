/*
 * Binds the map tooltip's extra-actions panel, which has four actions (follow, maintenance, send
 * command, settings), each with an icon, a text and a constraint Group, plus three plain views.
 * inflate builds the tree from R.layout.dialog_tooltip_map_more_buttons and hands it to bind. bind
 * resolves fifteen children in a fixed order, throws on the first absent id, and otherwise returns
 * an immutable holder with a ConstraintLayout root. Group fields let callers change the visibility
 * of a whole action at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class TooltipMapMoreButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Group fields use names that don't match their ids: followGroup comes from
   * R.id.groupFollow, and the others follow the same swapped pattern in bind.
   */
  @NonNull
  public final Group followGroup;

  @NonNull
  public final Group maintenanceGroup;

  @NonNull
  public final Group sendCommandGroup;

  @NonNull
  public final Group widgetSettingsGroup;

  /**
   * The send-command and settings icons are bound from ids with an img prefix, while follow and
   * maintenance use iv ids; the prefix follows each id as declared.
   */
  @NonNull
  public final AppCompatImageView imgSendCommand;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivMaintenance;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvMaintenance;

  @NonNull
  public final AppCompatTextView tvSendCommand;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * view1 to view3 are bound as plain View with no narrower type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private TooltipMapMoreButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group followGroup, @NonNull Group maintenanceGroup, @NonNull Group sendCommandGroup,
      @NonNull Group widgetSettingsGroup, @NonNull AppCompatImageView imgSendCommand,
      @NonNull AppCompatImageView imgSetting, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivMaintenance, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvMaintenance, @NonNull AppCompatTextView tvSendCommand,
      @NonNull AppCompatTextView tvSetting, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.followGroup = followGroup;
    this.maintenanceGroup = maintenanceGroup;
    this.sendCommandGroup = sendCommandGroup;
    this.widgetSettingsGroup = widgetSettingsGroup;
    this.imgSendCommand = imgSendCommand;
    this.imgSetting = imgSetting;
    this.ivFollow = ivFollow;
    this.ivMaintenance = ivMaintenance;
    this.tvFollow = tvFollow;
    this.tvMaintenance = tvMaintenance;
    this.tvSendCommand = tvSendCommand;
    this.tvSetting = tvSetting;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipMapMoreButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_tooltip_map_more_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMapMoreButtonsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the id just tried and control jumps to the throw; for example,
    // a missing groupSendCommand leaves id at R.id.groupSendCommand, and the later eleven lookups
    // never run.
    missingId: {
      // The ids are groupFollow, groupMaintenance and so on, but the locals and fields are named
      // followGroup, maintenanceGroup; a search for a field name won't match its id.
      id = R.id.groupFollow;
      Group followGroup = ViewBindings.findChildViewById(rootView, id);
      if (followGroup == null) {
        break missingId;
      }

      id = R.id.groupMaintenance;
      Group maintenanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceGroup == null) {
        break missingId;
      }

      id = R.id.groupSendCommand;
      Group sendCommandGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendCommandGroup == null) {
        break missingId;
      }

      id = R.id.groupWidgetSettings;
      Group widgetSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (widgetSettingsGroup == null) {
        break missingId;
      }

      id = R.id.imgSendCommand;
      AppCompatImageView imgSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCommand == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivMaintenance;
      AppCompatImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvMaintenance;
      AppCompatTextView tvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenance == null) {
        break missingId;
      }

      id = R.id.tvSendCommand;
      AppCompatTextView tvSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCommand == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // fifteen lookups succeed.
      return new TooltipMapMoreButtonsBinding((ConstraintLayout) rootView, followGroup,
          maintenanceGroup, sendCommandGroup, widgetSettingsGroup, imgSendCommand, imgSetting,
          ivFollow, ivMaintenance, tvFollow, tvMaintenance, tvSendCommand, tvSetting, view1, view2,
          view3);
    }
    // getResourceName turns the numeric id back into package:type/name, so the message shows, for
    // example, the group id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
