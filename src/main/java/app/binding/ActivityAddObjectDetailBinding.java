/*
 * Wraps the activity_add_object_detail layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind, or bind can be called directly on a root that already exists. bind looks up each
 * required view under that root, stops at the first absent one, and only then calls the private
 * constructor. The object holds nothing but these references, so it is tied to the view tree it
 * points into. The toolbar and general panel are exposed as their own binding objects rather than
 * as raw views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the constructor, and bind builds an instance only
 * after each of its lookups has returned a non-null view.
 */
public final class ActivityAddObjectDetailBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind sets it to the same object as
   * contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnClearToken;

  /**
   * Not a child lookup: bind casts the root itself, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupDeviceActivation;

  @NonNull
  public final ImageView ivDeviceActivation;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSensors;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line24;

  @NonNull
  public final View line25;

  @NonNull
  public final View line26;

  @NonNull
  public final View line3;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding built by bind from the view found under id panel_object_general; callers get
   * this wrapper, not the raw view.
   */
  @NonNull
  public final ObjectGeneralPanelBinding panelObjectGeneral;

  /**
   * Nested binding wrapping the view with id toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomTextView tvDeviceActivation;

  @NonNull
  public final CustomTextView tvDocument;

  @NonNull
  public final CustomTextView tvProfile;

  @NonNull
  public final CustomTextView tvSensors;

  @NonNull
  public final View viewDeviceActivation;

  @NonNull
  public final View viewDeviceActivationBg;

  @NonNull
  public final View viewDocument;

  @NonNull
  public final View viewDocumentBg;

  @NonNull
  public final View viewProfile;

  @NonNull
  public final View viewProfileBg;

  @NonNull
  public final View viewSensors;

  @NonNull
  public final View viewSensorsBg;

  /**
   * bind is the only caller, and the parameters are purely positional. Many of them share the type
   * View, so swapping two would still compile and silently bind the wrong views; any reorder here
   * must be matched in bind.
   */
  private ActivityAddObjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnClearToken,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupDeviceActivation,
      @NonNull ImageView ivDeviceActivation, @NonNull ImageView ivDocument,
      @NonNull ImageView ivProfile, @NonNull ImageView ivSensors, @NonNull View line1,
      @NonNull View line2, @NonNull View line24, @NonNull View line25, @NonNull View line26,
      @NonNull View line3, @NonNull FragmentContainerView navHostFragment,
      @NonNull NestedScrollView nestedScrollView, @NonNull ObjectGeneralPanelBinding panelObjectGeneral,
      @NonNull ToolbarBinding toolbar, @NonNull CustomTextView tvDeviceActivation,
      @NonNull CustomTextView tvDocument, @NonNull CustomTextView tvProfile,
      @NonNull CustomTextView tvSensors, @NonNull View viewDeviceActivation,
      @NonNull View viewDeviceActivationBg, @NonNull View viewDocument, @NonNull View viewDocumentBg,
      @NonNull View viewProfile, @NonNull View viewProfileBg, @NonNull View viewSensors,
      @NonNull View viewSensorsBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClearToken = btnClearToken;
    this.contentLayout = contentLayout;
    this.groupDeviceActivation = groupDeviceActivation;
    this.ivDeviceActivation = ivDeviceActivation;
    this.ivDocument = ivDocument;
    this.ivProfile = ivProfile;
    this.ivSensors = ivSensors;
    this.line1 = line1;
    this.line2 = line2;
    this.line24 = line24;
    this.line25 = line25;
    this.line26 = line26;
    this.line3 = line3;
    this.navHostFragment = navHostFragment;
    this.nestedScrollView = nestedScrollView;
    this.panelObjectGeneral = panelObjectGeneral;
    this.toolbar = toolbar;
    this.tvDeviceActivation = tvDeviceActivation;
    this.tvDocument = tvDocument;
    this.tvProfile = tvProfile;
    this.tvSensors = tvSensors;
    this.viewDeviceActivation = viewDeviceActivation;
    this.viewDeviceActivationBg = viewDeviceActivationBg;
    this.viewDocument = viewDocument;
    this.viewDocumentBg = viewDocumentBg;
    this.viewProfile = viewProfile;
    this.viewProfileBg = viewProfileBg;
    this.viewSensors = viewSensors;
    this.viewSensorsBg = viewSensorsBg;
  }

  /**
   * Returns the top of the inflated tree; the same object is also exposed as contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container, so whoever attaches it
   * later decides its sizing.
   */
  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null.
   */
  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout params for the
    // root while inflate still returns the root itself, which bind needs. With true it would
    // return the parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_object_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view raises its exception with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddObjectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw below, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClearToken;
      MaterialButton btnClearToken = ViewBindings.findChildViewById(rootView, id);
      if (btnClearToken == null) {
        break missingId;
      }

      // The root doubles as contentLayout. The cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.groupDeviceActivation;
      Group groupDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceActivation == null) {
        break missingId;
      }

      id = R.id.ivDeviceActivation;
      ImageView ivDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceActivation == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSensors;
      ImageView ivSensors = ViewBindings.findChildViewById(rootView, id);
      if (ivSensors == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.line26;
      View line26 = ViewBindings.findChildViewById(rootView, id);
      if (line26 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment =
          ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView =
          ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The panel is found as a plain View and wrapped only after the null check, so
      // ObjectGeneralPanelBinding.bind is never handed null here.
      id = R.id.panel_object_general;
      View panelObjectGeneral = ViewBindings.findChildViewById(rootView, id);
      if (panelObjectGeneral == null) {
        break missingId;
      }
      ObjectGeneralPanelBinding binding_panelObjectGeneral = ObjectGeneralPanelBinding.bind(panelObjectGeneral);

      // Same pattern as the panel: find, null-check, then wrap in ToolbarBinding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDeviceActivation;
      CustomTextView tvDeviceActivation =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceActivation == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      CustomTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      CustomTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSensors;
      CustomTextView tvSensors = ViewBindings.findChildViewById(rootView, id);
      if (tvSensors == null) {
        break missingId;
      }

      id = R.id.viewDeviceActivation;
      View viewDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceActivation == null) {
        break missingId;
      }

      // The id ends in BG while the field ends in Bg. Each of the four BG ids is paired with its
      // field only by argument position in the constructor call below.
      id = R.id.viewDeviceActivationBG;
      View viewDeviceActivationBG = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceActivationBG == null) {
        break missingId;
      }

      id = R.id.viewDocument;
      View viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      id = R.id.viewDocumentBG;
      View viewDocumentBG = ViewBindings.findChildViewById(rootView, id);
      if (viewDocumentBG == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewProfileBG;
      View viewProfileBG = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBG == null) {
        break missingId;
      }

      id = R.id.viewSensors;
      View viewSensors = ViewBindings.findChildViewById(rootView, id);
      if (viewSensors == null) {
        break missingId;
      }

      id = R.id.viewSensorsBG;
      View viewSensorsBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSensorsBG == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, with the two nested bindings passed in place of the raw panel and toolbar views.
      return new ActivityAddObjectDetailBinding((ConstraintLayout) rootView, appBarLayout,
          btnClearToken, contentLayout, groupDeviceActivation, ivDeviceActivation, ivDocument,
          ivProfile, ivSensors, line1, line2, line24, line25, line26, line3, navHostFragment,
          nestedScrollView, binding_panelObjectGeneral, binding_toolbar, tvDeviceActivation,
          tvDocument, tvProfile, tvSensors, viewDeviceActivation, viewDeviceActivationBG,
          viewDocument, viewDocumentBG, viewProfile, viewProfileBG, viewSensors, viewSensorsBG);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form; for example a missing tvSensors gives a message ending in id/tvSensors.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a broken layout must catch NullPointerException; its message
    // carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
