/*
 * Binds the views of the dialog_playback_setting layout to typed public fields, so callers reach
 * them without doing their own lookups. Callers get an instance in one of two ways. inflate
 * inflates the layout and passes the root to bind. bind can also be called directly on a root that
 * is already inflated. bind finds each child by resource id and stops at the first one that is
 * absent; otherwise it passes them all to the private constructor, which only stores them. The
 * toolbar child is wrapped in its own ToolbarBinding rather than kept as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was built from; another tree needs a fresh inflate or bind.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView because bind casts the root to that type; it is
   * exposed only through getRoot, which meets the ViewBinding contract.
   */
  private final NestedScrollView rootView;

  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to the
   * views it references, so each group field can show or hide several views in one call.
   */
  public final Group groupAppliedSpeed;

  public final Group groupLoadEvent;

  public final Group groupPlanRoute;

  public final Group groupSelectIdle;

  public final Group groupStoppage;

  public final ImageView ivIdle;

  public final ImageView ivSpeed;

  public final ImageView ivStoppage;

  /**
   * Found as a descendant of the root like every other field, so this ConstraintLayout sits inside
   * the NestedScrollView root and is not the root itself.
   */
  public final ConstraintLayout layPlaybackSetting;

  /**
   * The line fields carry no behavior in this class; bind requests them at the View type, and each
   * one must exist in the layout or bind fails.
   */
  public final View line;

  public final View line10;

  public final View line11;

  public final View line12;

  public final View line13;

  public final View line14;

  public final View line15;

  public final View line16;

  public final View line17;

  public final View line23;

  public final View line24;

  public final View line25;

  public final View line5;

  public final View line6;

  public final View line7;

  public final View line8;

  public final View line9;

  /**
   * Holds a nested binding rather than a View: bind finds the toolbar's root by R.id.panelToolbar
   * and wraps it with ToolbarBinding.bind, so the toolbar's inner views are reached through this
   * field.
   */
  public final ToolbarBinding panelToolbar;

  /**
   * findChildViewById takes its return type from the assignment, so if the layout element with
   * this id is of another class, bind fails with a ClassCastException instead of getting a null.
   */
  public final CustomSwitchCompat swNoSpeed;

  public final CustomSwitchCompat swShowAlert;

  public final CustomSwitchCompat swShowDataPoints;

  public final CustomSwitchCompat swShowIdle;

  public final CustomSwitchCompat swShowInactive;

  public final CustomSwitchCompat swShowLoad;

  public final CustomSwitchCompat swShowPlanRoute;

  public final CustomSwitchCompat swShowRoute;

  public final CustomSwitchCompat swShowStoppage;

  public final CustomSwitchCompat swShowTollInfo;

  /**
   * The text fields mix CustomTextView and AppCompatTextView, and each declared class has to match
   * its layout element for the same reason as the switches.
   */
  public final CustomTextView tvIdleSelectLabel;

  public final AppCompatTextView tvSelectIdle;

  public final AppCompatTextView tvSpeed;

  public final CustomTextView tvSpeedLabel;

  public final AppCompatTextView tvStoppage;

  public final CustomTextView tvStoppageLabel;

  /**
   * The background and container views are kept as plain View, so only View methods are available
   * on them without a cast.
   */
  public final View viewAlertBG;

  public final View viewIdleBG;

  public final View viewIdleSelectBG;

  public final View viewInactiveBG;

  public final View viewRouteBG;

  public final View viewSelectIdle;

  public final View viewShowDataPointsBG;

  public final View viewShowLoad;

  public final View viewShowPlanRoute;

  public final View viewShowStoppage;

  public final View viewShowTollBG;

  public final View viewSpeed;

  public final View viewSpeedApplyBG;

  public final View viewSpeedBG;

  public final View viewStoppage;

  public final View viewStoppageBG;

  /**
   * Private, so instances come only from bind after every lookup has passed; the constructor does
   * no checks of its own. The parameter order must match the call in bind exactly: many parameters
   * share the View type, so a swap would still compile but would bind the wrong view.
   */
  private SettingsBinding(NestedScrollView rootView, AppBarLayout appBarLayout,
      Group groupAppliedSpeed, Group groupLoadEvent, Group groupPlanRoute, Group groupSelectIdle,
      Group groupStoppage, ImageView ivIdle, ImageView ivSpeed, ImageView ivStoppage,
      ConstraintLayout layPlaybackSetting, View line, View line10, View line11, View line12,
      View line13, View line14, View line15, View line16, View line17, View line23, View line24,
      View line25, View line5, View line6, View line7, View line8, View line9,
      ToolbarBinding panelToolbar, CustomSwitchCompat swNoSpeed, CustomSwitchCompat swShowAlert,
      CustomSwitchCompat swShowDataPoints, CustomSwitchCompat swShowIdle,
      CustomSwitchCompat swShowInactive, CustomSwitchCompat swShowLoad,
      CustomSwitchCompat swShowPlanRoute, CustomSwitchCompat swShowRoute,
      CustomSwitchCompat swShowStoppage, CustomSwitchCompat swShowTollInfo,
      CustomTextView tvIdleSelectLabel, AppCompatTextView tvSelectIdle, AppCompatTextView tvSpeed,
      CustomTextView tvSpeedLabel, AppCompatTextView tvStoppage, CustomTextView tvStoppageLabel,
      View viewAlertBG, View viewIdleBG, View viewIdleSelectBG, View viewInactiveBG,
      View viewRouteBG, View viewSelectIdle, View viewShowDataPointsBG, View viewShowLoad,
      View viewShowPlanRoute, View viewShowStoppage, View viewShowTollBG, View viewSpeed,
      View viewSpeedApplyBG, View viewSpeedBG, View viewStoppage, View viewStoppageBG) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupAppliedSpeed = groupAppliedSpeed;
    this.groupLoadEvent = groupLoadEvent;
    this.groupPlanRoute = groupPlanRoute;
    this.groupSelectIdle = groupSelectIdle;
    this.groupStoppage = groupStoppage;
    this.ivIdle = ivIdle;
    this.ivSpeed = ivSpeed;
    this.ivStoppage = ivStoppage;
    this.layPlaybackSetting = layPlaybackSetting;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.line17 = line17;
    this.line23 = line23;
    this.line24 = line24;
    this.line25 = line25;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.panelToolbar = panelToolbar;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowIdle = swShowIdle;
    this.swShowInactive = swShowInactive;
    this.swShowLoad = swShowLoad;
    this.swShowPlanRoute = swShowPlanRoute;
    this.swShowRoute = swShowRoute;
    this.swShowStoppage = swShowStoppage;
    this.swShowTollInfo = swShowTollInfo;
    this.tvIdleSelectLabel = tvIdleSelectLabel;
    this.tvSelectIdle = tvSelectIdle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvStoppage = tvStoppage;
    this.tvStoppageLabel = tvStoppageLabel;
    this.viewAlertBG = viewAlertBG;
    this.viewIdleBG = viewIdleBG;
    this.viewIdleSelectBG = viewIdleSelectBG;
    this.viewInactiveBG = viewInactiveBG;
    this.viewRouteBG = viewRouteBG;
    this.viewSelectIdle = viewSelectIdle;
    this.viewShowDataPointsBG = viewShowDataPointsBG;
    this.viewShowLoad = viewShowLoad;
    this.viewShowPlanRoute = viewShowPlanRoute;
    this.viewShowStoppage = viewShowStoppage;
    this.viewShowTollBG = viewShowTollBG;
    this.viewSpeed = viewSpeed;
    this.viewSpeedApplyBG = viewSpeedApplyBG;
    this.viewSpeedBG = viewSpeedBG;
    this.viewStoppage = viewStoppage;
    this.viewStoppageBG = viewStoppageBG;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's own
   * layout width and height attributes do not take effect until the root is added somewhere.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout
   * parameters, and attaching is done by addView afterwards. A null parent with attachToParent
   * true reaches parent.addView and throws a NullPointerException.
   */
  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception comes after the root has
    // already been attached to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a NestedScrollView holding all the required ids, so
   * it also fits a layout inflated elsewhere. A missing id gives a NullPointerException that names
   * the id. A root of another class gives a ClassCastException at the final cast.
   */
  public static SettingsBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // Each break jumps past the return straight to the error path below, which reads only id; the
    // locals declared inside the block are out of scope there.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id, so the null check is the only failure signal each step needs.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupAppliedSpeed;
      Group groupAppliedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedSpeed == null) {
        break missingId;
      }

      id = R.id.groupLoadEvent;
      Group groupLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadEvent == null) {
        break missingId;
      }

      id = R.id.groupPlanRoute;
      Group groupPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanRoute == null) {
        break missingId;
      }

      id = R.id.groupSelectIdle;
      Group groupSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectIdle == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      Group groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      id = R.id.ivIdle;
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.layPlaybackSetting;
      ConstraintLayout layPlaybackSetting = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line16;
      View line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line17;
      View line17 = ViewBindings.findChildViewById(rootView, id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line23;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line24;
      View line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.line25;
      View line25 = ViewBindings.findChildViewById(rootView, id);
      if (line25 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.panelToolbar;
      // Fetched as a plain View first, so a missing toolbar is reported through the same error
      // path as every other id before ToolbarBinding.bind is involved.
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind does about the toolbar's inner views happens inside this
      // call, before the switches below are looked up.
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

      id = R.id.swNoSpeed;
      CustomSwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      CustomSwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      CustomSwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      CustomSwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      CustomSwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowLoad;
      CustomSwitchCompat swShowLoad = ViewBindings.findChildViewById(rootView, id);
      if (swShowLoad == null) {
        break missingId;
      }

      id = R.id.swShowPlanRoute;
      CustomSwitchCompat swShowPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowPlanRoute == null) {
        break missingId;
      }

      id = R.id.swShowRoute;
      CustomSwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      CustomSwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      id = R.id.swShowTollInfo;
      CustomSwitchCompat swShowTollInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShowTollInfo == null) {
        break missingId;
      }

      id = R.id.tvIdleSelectLabel;
      CustomTextView tvIdleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectIdle;
      AppCompatTextView tvSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      CustomTextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      AppCompatTextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvStoppageLabel;
      CustomTextView tvStoppageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLabel == null) {
        break missingId;
      }

      id = R.id.viewAlertBG;
      View viewAlertBG = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBG == null) {
        break missingId;
      }

      id = R.id.viewIdleBG;
      View viewIdleBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBG == null) {
        break missingId;
      }

      id = R.id.viewIdleSelectBG;
      View viewIdleSelectBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleSelectBG == null) {
        break missingId;
      }

      id = R.id.viewInactiveBG;
      View viewInactiveBG = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBG == null) {
        break missingId;
      }

      id = R.id.viewRouteBG;
      View viewRouteBG = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteBG == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      View viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewShowDataPointsBG;
      View viewShowDataPointsBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowDataPointsBG == null) {
        break missingId;
      }

      id = R.id.viewShowLoad;
      View viewShowLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLoad == null) {
        break missingId;
      }

      id = R.id.viewShowPlanRoute;
      View viewShowPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (viewShowPlanRoute == null) {
        break missingId;
      }

      id = R.id.viewShowStoppage;
      View viewShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewShowStoppage == null) {
        break missingId;
      }

      id = R.id.viewShowTollBG;
      View viewShowTollBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowTollBG == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewSpeedApplyBG;
      View viewSpeedApplyBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedApplyBG == null) {
        break missingId;
      }

      id = R.id.viewSpeedBG;
      View viewSpeedBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedBG == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.viewStoppageBG;
      View viewStoppageBG = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageBG == null) {
        break missingId;
      }

      // The cast happens only here, so a root of another type is reported after all lookups have
      // passed. The constructor receives binding_panelToolbar, not the raw toolbar View.
      return new SettingsBinding((NestedScrollView) rootView, appBarLayout, groupAppliedSpeed,
          groupLoadEvent, groupPlanRoute, groupSelectIdle, groupStoppage, ivIdle, ivSpeed,
          ivStoppage, layPlaybackSetting, line, line10, line11, line12, line13, line14, line15,
          line16, line17, line23, line24, line25, line5, line6, line7, line8, line9,
          binding_panelToolbar, swNoSpeed, swShowAlert, swShowDataPoints, swShowIdle,
          swShowInactive, swShowLoad, swShowPlanRoute, swShowRoute, swShowStoppage, swShowTollInfo,
          tvIdleSelectLabel, tvSelectIdle, tvSpeed, tvSpeedLabel, tvStoppage, tvStoppageLabel,
          viewAlertBG, viewIdleBG, viewIdleSelectBG, viewInactiveBG, viewRouteBG, viewSelectIdle,
          viewShowDataPointsBG, viewShowLoad, viewShowPlanRoute, viewShowStoppage, viewShowTollBG,
          viewSpeed, viewSpeedApplyBG, viewSpeedBG, viewStoppage, viewStoppageBG);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry. For example, a layout without layPlaybackSetting gives a message ending
    // in id/layPlaybackSetting instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
