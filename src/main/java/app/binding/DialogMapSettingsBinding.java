/*
 * Gives typed access to the views of the dialog_map_settings layout. These are a radio group of
 * four map-type buttons, three switches, a geofence Group and its layout, and an included toolbar,
 * all under a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind
 * finds the eleven children by id, wraps the toolbar include in its own binding and builds the
 * instance through the private constructor. The first missing view makes bind throw with that
 * view's name, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class DialogMapSettingsBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so bind's cast throws ClassCastException for any other
   * root type, including the LinearLayout roots of the sibling bindings.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the four map-type buttons bound below; which one is checked is read from this group.
   */
  @NonNull
  public final RadioGroup rgMapType;

  @NonNull
  public final AppCompatRadioButton rbNormal;

  @NonNull
  public final AppCompatRadioButton rbSatellite;

  @NonNull
  public final AppCompatRadioButton rbTerrain;

  @NonNull
  public final AppCompatRadioButton rbHybrid;

  @NonNull
  public final SwitchCompat swCluster;

  @NonNull
  public final SwitchCompat swShowLabel;

  @NonNull
  public final SwitchCompat swShowTodayPath;

  /**
   * A constraint-layout Group sets the visibility of every view it references, so showing or
   * hiding this one field changes several views at once.
   */
  @NonNull
  public final Group groupGeofence;

  /**
   * Found separately from groupGeofence, so this container can be changed without going through
   * the Group.
   */
  @NonNull
  public final LinearLayout layoutGeofence;

  /**
   * Holds the binding of the included toolbar, not the bare include view.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  /**
   * Private; only bind creates instances, after every argument has been found.
   */
  private DialogMapSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgMapType, @NonNull AppCompatRadioButton rbNormal, @NonNull AppCompatRadioButton rbSatellite, @NonNull AppCompatRadioButton rbTerrain, @NonNull AppCompatRadioButton rbHybrid, @NonNull SwitchCompat swCluster, @NonNull SwitchCompat swShowLabel, @NonNull SwitchCompat swShowTodayPath, @NonNull Group groupGeofence, @NonNull LinearLayout layoutGeofence, @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.rgMapType = rgMapType;
    this.rbNormal = rbNormal;
    this.rbSatellite = rbSatellite;
    this.rbTerrain = rbTerrain;
    this.rbHybrid = rbHybrid;
    this.swCluster = swCluster;
    this.swShowLabel = swShowLabel;
    this.swShowTodayPath = swShowTodayPath;
    this.groupGeofence = groupGeofence;
    this.layoutGeofence = layoutGeofence;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this root. The root is added afterwards only
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // The lookups run top to bottom, and the first null result skips the return. For example, if
    // swShowLabel and groupGeofence are both missing, the exception names swShowLabel.
    missingId: {
      id = R.id.rgMapType;
      RadioGroup rgMapType = ViewBindings.findChildViewById(rootView, id);
      if (rgMapType == null) {
        break missingId;
      }

      id = R.id.rbNormal;
      AppCompatRadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rbSatellite;
      AppCompatRadioButton rbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (rbSatellite == null) {
        break missingId;
      }

      id = R.id.rbTerrain;
      AppCompatRadioButton rbTerrain = ViewBindings.findChildViewById(rootView, id);
      if (rbTerrain == null) {
        break missingId;
      }

      id = R.id.rbHybrid;
      AppCompatRadioButton rbHybrid = ViewBindings.findChildViewById(rootView, id);
      if (rbHybrid == null) {
        break missingId;
      }

      id = R.id.swCluster;
      SwitchCompat swCluster = ViewBindings.findChildViewById(rootView, id);
      if (swCluster == null) {
        break missingId;
      }

      id = R.id.swShowLabel;
      SwitchCompat swShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (swShowLabel == null) {
        break missingId;
      }

      id = R.id.swShowTodayPath;
      SwitchCompat swShowTodayPath = ViewBindings.findChildViewById(rootView, id);
      if (swShowTodayPath == null) {
        break missingId;
      }

      id = R.id.groupGeofence;
      Group groupGeofence = ViewBindings.findChildViewById(rootView, id);
      if (groupGeofence == null) {
        break missingId;
      }

      id = R.id.layoutGeofence;
      LinearLayout layoutGeofence = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeofence == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after its lookup succeeds; it is the last view
      // checked.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      return new DialogMapSettingsBinding((ConstraintLayout) rootView, rgMapType, rbNormal, rbSatellite, rbTerrain, rbHybrid, swCluster, swShowLabel, swShowTodayPath, groupGeofence, layoutGeofence, binding_layoutToolbar);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
