/*
 * Wraps an already-inflated trip panel layout in an object whose public final fields point
 * straight at its child views, so callers read them without repeated view searches. The static
 * bind method is the only way to create one. It takes the layout's root and looks up each child by
 * its R.id constant. It hands the vehicle toolbar subtree to VehicleToolbarBinding.bind and then
 * passes everything to the private constructor. Lookup stops at the first absent child and throws
 * a NullPointerException naming that ID, so a returned instance has every field set, and getRoot
 * gives back the root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import welratec.trakzee.widget.OdometerPanel;

/**
 * Holds no logic beyond lookup; instances exist only through bind because the constructor is
 * private, and each instance is tied to the one view tree it was bound to. Binding the same root
 * twice yields two separate objects that refer to the same views.
 */
public final class TripPanelBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that class just before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the btn prefix this is a ConstraintLayout container, so a click listener set on it
   * covers the whole area it lays out rather than a single button widget.
   */
  @NonNull
  public final ConstraintLayout btnDownload;

  /**
   * The only child bound as an AppCompatImageButton; the other btn fields are image views or
   * layouts, so changing a widget type in the layout also means changing the matching field,
   * constructor parameter and lookup in bind.
   */
  @NonNull
  public final AppCompatImageButton btnGoogleMapRoute;

  /**
   * Bound as a plain AppCompatImageView rather than a button class, the same as btnPrevious; like
   * any View it can still take a click listener.
   */
  @NonNull
  public final AppCompatImageView btnNext;

  /**
   * Another ConstraintLayout container; tvPlay is a separate field found from the root like every
   * other child, so this binding does not record whether that text sits inside btnPlay.
   */
  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final AppCompatImageView btnPrevious;

  /**
   * One of two CardView fields, viewStoppageController being the other; both are looked up
   * directly from the root, independently of layStoppageDetail.
   */
  @NonNull
  public final CardView cardStoppageDetail;

  /**
   * Fields typed as plain View, such as this one, accept a widget of any class under their ID, so
   * changing that widget's class in the layout needs no change here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dotView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final View dottedLine2;

  @NonNull
  public final View dottedLineDuration;

  @NonNull
  public final View dottedLineDuration2;

  /**
   * A ConstraintLayout Group is a helper that draws nothing; setting its visibility applies to
   * every view it references and can override visibility set directly on those views, so toggle
   * the group rather than its members.
   */
  @NonNull
  public final Group groupDistance;

  /**
   * Works like groupDistance; which views it covers is defined by its referenced IDs in the
   * layout, not by anything in this class.
   */
  @NonNull
  public final Group groupVideo;

  /**
   * ivCollapse and ivExpand are independent fields; nothing here keeps their visibility in step,
   * so code that shows one is responsible for hiding the other.
   */
  @NonNull
  public final AppCompatImageView ivCollapse;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivEndTime;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatImageView ivLoadEvent;

  @NonNull
  public final AppCompatImageView ivLtr;

  @NonNull
  public final AppCompatImageView ivRoute;

  @NonNull
  public final AppCompatImageView ivSpeedIcon;

  @NonNull
  public final AppCompatImageView ivStartTime;

  @NonNull
  public final AppCompatImageView ivStopRound;

  @NonNull
  public final AppCompatImageView ivStopRound2;

  @NonNull
  public final AppCompatImageView ivTotalRound;

  @NonNull
  public final AppCompatImageView ivTotalRoundDuration;

  @NonNull
  public final AppCompatImageView ivVehicle;

  /**
   * Container fields such as this one are found directly from the root like their children, so
   * hiding a container hides whatever the layout nests inside it while those children remain bound
   * here and can still be updated.
   */
  @NonNull
  public final ConstraintLayout layDataPointDetail;

  @NonNull
  public final LinearLayout layDistance;

  @NonNull
  public final LinearLayout layFuel;

  @NonNull
  public final LinearLayout laySpeed;

  @NonNull
  public final ConstraintLayout layStoppageDetail;

  @NonNull
  public final ConstraintLayout layTollDetail;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout lyDistanceDetail;

  @NonNull
  public final ConstraintLayout lyDistanceDifference;

  @NonNull
  public final ConstraintLayout lyDurationDifference;

  /**
   * Typed as the custom OdometerPanel, so the view under this ID must be that class or a subclass;
   * another class fails with a ClassCastException inside bind, not with the missing-view error.
   */
  @NonNull
  public final OdometerPanel panelOdometer;

  /**
   * Not a view but a nested binding built from the toolbar subtree; reach its root through
   * panelVehicleToolbar.getRoot() and its children through that binding's own fields.
   */
  @NonNull
  public final VehicleToolbarBinding panelVehicleToolbar;

  /**
   * The third Group alongside groupDistance and groupVideo; because its member list lives in the
   * layout, adding or removing a view from this group needs no change to the binding.
   */
  @NonNull
  public final Group parkingGroup;

  /**
   * Text fields often come in value and Lbl pairs, such as tvAlerts and tvAlertsLbl; each is a
   * separate required lookup, so removing a label from the layout makes bind throw even if no code
   * ever writes to it.
   */
  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvAlertsLbl;

  @NonNull
  public final AppCompatTextView tvAvg;

  @NonNull
  public final AppCompatTextView tvAvgLbl;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDataDuration;

  @NonNull
  public final AppCompatTextView tvDataEndTime;

  @NonNull
  public final AppCompatTextView tvDataLocation;

  @NonNull
  public final AppCompatTextView tvDataPointLocation;

  @NonNull
  public final AppCompatTextView tvDataStartTime;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceDifference;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDurationDifference;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvFromLastStopDistance;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvLastStop;

  @NonNull
  public final AppCompatTextView tvLastStopDuration;

  @NonNull
  public final AppCompatTextView tvLastStopDurationLbl;

  @NonNull
  public final AppCompatTextView tvLtr;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMaxLbl;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvSpeedValue;

  @NonNull
  public final AppCompatTextView tvTollAmt;

  @NonNull
  public final AppCompatTextView tvTollCostLabel;

  @NonNull
  public final AppCompatTextView tvTollCount;

  @NonNull
  public final AppCompatTextView tvTollLocation;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvTotalStop;

  @NonNull
  public final AppCompatTextView tvTotalStopDuration;

  @NonNull
  public final AppCompatTextView tvVehicleStatus;

  /**
   * view7 and view8 are plain View fields named only by their layout IDs; like every other field
   * they are required, so deleting either from the layout makes bind throw.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewBottomDivider2;

  @NonNull
  public final View viewDivider;

  /**
   * Last in lookup order, so when several IDs are missing at once this one is reported only if
   * every other lookup succeeded.
   */
  @NonNull
  public final CardView viewStoppageController;

  private TripPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDownload, @NonNull AppCompatImageButton btnGoogleMapRoute,
      @NonNull AppCompatImageView btnNext, @NonNull ConstraintLayout btnPlay,
      @NonNull AppCompatImageView btnPrevious, @NonNull CardView cardStoppageDetail,
      @NonNull View divider, @NonNull View divider2, @NonNull View dotView, @NonNull View dottedLine,
      @NonNull View dottedLine2, @NonNull View dottedLineDuration,
      @NonNull View dottedLineDuration2, @NonNull Group groupDistance, @NonNull Group groupVideo,
      @NonNull AppCompatImageView ivCollapse, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivDuration, @NonNull AppCompatImageView ivEndTime,
      @NonNull AppCompatImageView ivExpand, @NonNull AppCompatImageView ivLoadEvent,
      @NonNull AppCompatImageView ivLtr, @NonNull AppCompatImageView ivRoute,
      @NonNull AppCompatImageView ivSpeedIcon, @NonNull AppCompatImageView ivStartTime,
      @NonNull AppCompatImageView ivStopRound, @NonNull AppCompatImageView ivStopRound2,
      @NonNull AppCompatImageView ivTotalRound, @NonNull AppCompatImageView ivTotalRoundDuration,
      @NonNull AppCompatImageView ivVehicle, @NonNull ConstraintLayout layDataPointDetail,
      @NonNull LinearLayout layDistance, @NonNull LinearLayout layFuel,
      @NonNull LinearLayout laySpeed, @NonNull ConstraintLayout layStoppageDetail,
      @NonNull ConstraintLayout layTollDetail, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout lyDistanceDetail, @NonNull ConstraintLayout lyDistanceDifference,
      @NonNull ConstraintLayout lyDurationDifference, @NonNull OdometerPanel panelOdometer,
      @NonNull VehicleToolbarBinding panelVehicleToolbar, @NonNull Group parkingGroup,
      @NonNull AppCompatTextView tvAlerts, @NonNull AppCompatTextView tvAlertsLbl,
      @NonNull AppCompatTextView tvAvg, @NonNull AppCompatTextView tvAvgLbl,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvDataDuration,
      @NonNull AppCompatTextView tvDataEndTime, @NonNull AppCompatTextView tvDataLocation,
      @NonNull AppCompatTextView tvDataPointLocation, @NonNull AppCompatTextView tvDataStartTime,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceDifference,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDurationDifference,
      @NonNull AppCompatTextView tvDurationLabel, @NonNull AppCompatTextView tvFromLastStopDistance,
      @NonNull AppCompatTextView tvFuel, @NonNull AppCompatTextView tvLastStop,
      @NonNull AppCompatTextView tvLastStopDuration,
      @NonNull AppCompatTextView tvLastStopDurationLbl, @NonNull AppCompatTextView tvLtr,
      @NonNull AppCompatTextView tvMail, @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvMaxLbl, @NonNull AppCompatTextView tvPlay,
      @NonNull AppCompatTextView tvSpeedUnit, @NonNull AppCompatTextView tvSpeedValue,
      @NonNull AppCompatTextView tvTollAmt, @NonNull AppCompatTextView tvTollCostLabel,
      @NonNull AppCompatTextView tvTollCount, @NonNull AppCompatTextView tvTollLocation,
      @NonNull AppCompatTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalDuration,
      @NonNull AppCompatTextView tvTotalStop, @NonNull AppCompatTextView tvTotalStopDuration,
      @NonNull AppCompatTextView tvVehicleStatus, @NonNull View view7, @NonNull View view8,
      @NonNull View viewBottomDivider, @NonNull View viewBottomDivider2, @NonNull View viewDivider,
      @NonNull CardView viewStoppageController) {
    // Parameters must line up with the argument order bind uses; many share a type, so two
    // same-typed arguments swapped in either place would still compile and bind each field to the
    // other's view.
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGoogleMapRoute = btnGoogleMapRoute;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.cardStoppageDetail = cardStoppageDetail;
    this.divider = divider;
    this.divider2 = divider2;
    this.dotView = dotView;
    this.dottedLine = dottedLine;
    this.dottedLine2 = dottedLine2;
    this.dottedLineDuration = dottedLineDuration;
    this.dottedLineDuration2 = dottedLineDuration2;
    this.groupDistance = groupDistance;
    this.groupVideo = groupVideo;
    this.ivCollapse = ivCollapse;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivEndTime = ivEndTime;
    this.ivExpand = ivExpand;
    this.ivLoadEvent = ivLoadEvent;
    this.ivLtr = ivLtr;
    this.ivRoute = ivRoute;
    this.ivSpeedIcon = ivSpeedIcon;
    this.ivStartTime = ivStartTime;
    this.ivStopRound = ivStopRound;
    this.ivStopRound2 = ivStopRound2;
    this.ivTotalRound = ivTotalRound;
    this.ivTotalRoundDuration = ivTotalRoundDuration;
    this.ivVehicle = ivVehicle;
    this.layDataPointDetail = layDataPointDetail;
    this.layDistance = layDistance;
    this.layFuel = layFuel;
    this.laySpeed = laySpeed;
    this.layStoppageDetail = layStoppageDetail;
    this.layTollDetail = layTollDetail;
    this.linearLayout = linearLayout;
    this.lyDistanceDetail = lyDistanceDetail;
    this.lyDistanceDifference = lyDistanceDifference;
    this.lyDurationDifference = lyDurationDifference;
    this.panelOdometer = panelOdometer;
    this.panelVehicleToolbar = panelVehicleToolbar;
    this.parkingGroup = parkingGroup;
    this.tvAlerts = tvAlerts;
    this.tvAlertsLbl = tvAlertsLbl;
    this.tvAvg = tvAvg;
    this.tvAvgLbl = tvAvgLbl;
    this.tvCount = tvCount;
    this.tvDataDuration = tvDataDuration;
    this.tvDataEndTime = tvDataEndTime;
    this.tvDataLocation = tvDataLocation;
    this.tvDataPointLocation = tvDataPointLocation;
    this.tvDataStartTime = tvDataStartTime;
    this.tvDistance = tvDistance;
    this.tvDistanceDifference = tvDistanceDifference;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDurationDifference = tvDurationDifference;
    this.tvDurationLabel = tvDurationLabel;
    this.tvFromLastStopDistance = tvFromLastStopDistance;
    this.tvFuel = tvFuel;
    this.tvLastStop = tvLastStop;
    this.tvLastStopDuration = tvLastStopDuration;
    this.tvLastStopDurationLbl = tvLastStopDurationLbl;
    this.tvLtr = tvLtr;
    this.tvMail = tvMail;
    this.tvMax = tvMax;
    this.tvMaxLbl = tvMaxLbl;
    this.tvPlay = tvPlay;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTollAmt = tvTollAmt;
    this.tvTollCostLabel = tvTollCostLabel;
    this.tvTollCount = tvTollCount;
    this.tvTollLocation = tvTollLocation;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalStop = tvTotalStop;
    this.tvTotalStopDuration = tvTotalStopDuration;
    this.tvVehicleStatus = tvVehicleStatus;
    this.view7 = view7;
    this.view8 = view8;
    this.viewBottomDivider = viewBottomDivider;
    this.viewBottomDivider2 = viewBottomDivider2;
    this.viewDivider = viewDivider;
    this.viewStoppageController = viewStoppageController;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to ConstraintLayout; the narrower
   * return type lets callers use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root already inflated from the matching layout and whose class is ConstraintLayout;
   * it only reads the tree and changes nothing, so calling it again returns a fresh binding over
   * the same views. It fails in three ways: NullPointerException for an absent ID,
   * ClassCastException for a view or root of the wrong class, and whatever
   * VehicleToolbarBinding.bind throws for the toolbar subtree.
   */
  @NonNull
  public static TripPanelBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the ID
    // whose lookup just failed; the label is only a jump target and is unrelated to the String of
    // the same name declared after the block.
    missingId: {
      // Each step stores the ID first, then searches, then breaks on null, and storing first is
      // what lets the error name the right view. Example: if btnDownload and btnNext are both
      // absent, the first break happens here with id equal to R.id.btnDownload, and btnNext is
      // never searched.
      id = R.id.btnDownload;
      // findChildViewById searches the root's descendants rather than the root itself, so giving
      // the root one of these IDs does not satisfy its lookup; if an ID appears more than once,
      // the first match in child order is the one bound.
      ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnGoogleMapRoute;
      AppCompatImageButton btnGoogleMapRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleMapRoute == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cardStoppageDetail;
      CardView cardStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardStoppageDetail == null) {
        break missingId;
      }

      // Lookups into a plain View local succeed for a widget of any class, so this step checks
      // only that the ID is present.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.dottedLine2;
      View dottedLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine2 == null) {
        break missingId;
      }

      id = R.id.dottedLineDuration;
      View dottedLineDuration = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineDuration == null) {
        break missingId;
      }

      id = R.id.dottedLineDuration2;
      View dottedLineDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineDuration2 == null) {
        break missingId;
      }

      // A Group is itself a child view of the ConstraintLayout, so it is found the same way as
      // drawn views.
      id = R.id.groupDistance;
      Group groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.groupVideo;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      AppCompatImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivDistance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.ivDuration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.ivEndTime;
      AppCompatImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLoadEvent;
      AppCompatImageView ivLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEvent == null) {
        break missingId;
      }

      id = R.id.ivLtr;
      AppCompatImageView ivLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivLtr == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      AppCompatImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.ivSpeedIcon;
      AppCompatImageView ivSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedIcon == null) {
        break missingId;
      }

      id = R.id.ivStartTime;
      AppCompatImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.ivStopRound;
      AppCompatImageView ivStopRound = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRound == null) {
        break missingId;
      }

      id = R.id.ivStopRound2;
      AppCompatImageView ivStopRound2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRound2 == null) {
        break missingId;
      }

      id = R.id.ivTotalRound;
      AppCompatImageView ivTotalRound = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalRound == null) {
        break missingId;
      }

      id = R.id.ivTotalRoundDuration;
      AppCompatImageView ivTotalRoundDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalRoundDuration == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.layDataPointDetail;
      ConstraintLayout layDataPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDataPointDetail == null) {
        break missingId;
      }

      id = R.id.layDistance;
      LinearLayout layDistance = ViewBindings.findChildViewById(rootView, id);
      if (layDistance == null) {
        break missingId;
      }

      id = R.id.layFuel;
      LinearLayout layFuel = ViewBindings.findChildViewById(rootView, id);
      if (layFuel == null) {
        break missingId;
      }

      id = R.id.laySpeed;
      LinearLayout laySpeed = ViewBindings.findChildViewById(rootView, id);
      if (laySpeed == null) {
        break missingId;
      }

      id = R.id.layStoppageDetail;
      ConstraintLayout layStoppageDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStoppageDetail == null) {
        break missingId;
      }

      id = R.id.layTollDetail;
      ConstraintLayout layTollDetail = ViewBindings.findChildViewById(rootView, id);
      if (layTollDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lyDistanceDetail;
      ConstraintLayout lyDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyDistanceDetail == null) {
        break missingId;
      }

      id = R.id.lyDistanceDifference;
      ConstraintLayout lyDistanceDifference = ViewBindings.findChildViewById(rootView, id);
      if (lyDistanceDifference == null) {
        break missingId;
      }

      id = R.id.lyDurationDifference;
      ConstraintLayout lyDurationDifference = ViewBindings.findChildViewById(rootView, id);
      if (lyDurationDifference == null) {
        break missingId;
      }

      // The result is assigned to an OdometerPanel local, so a view of another class under this ID
      // throws ClassCastException here instead of taking the missing-view path; the same holds for
      // every typed lookup, such as the AppCompatTextView ones.
      id = R.id.panelOdometer;
      OdometerPanel panelOdometer = ViewBindings.findChildViewById(rootView, id);
      if (panelOdometer == null) {
        break missingId;
      }

      // Searched as a plain View because this view is the root of the toolbar subtree; only its
      // presence is checked before the nested binding takes over.
      id = R.id.panelVehicleToolbar;
      View panelVehicleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleToolbar == null) {
        break missingId;
      }
      // Runs the toolbar's own lookups before parkingGroup and the text views are checked. Any
      // exception from it passes straight out of bind without going through the missingId path, so
      // a toolbar failure is reported even when later IDs here are also missing.
      VehicleToolbarBinding binding_panelVehicleToolbar = VehicleToolbarBinding.bind(panelVehicleToolbar);

      id = R.id.parkingGroup;
      Group parkingGroup = ViewBindings.findChildViewById(rootView, id);
      if (parkingGroup == null) {
        break missingId;
      }

      // Lookups here and throughout run in order sorted by ID name, so the first missing text view
      // in that order is the one named in the error.
      id = R.id.tvAlerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvAlertsLbl;
      AppCompatTextView tvAlertsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsLbl == null) {
        break missingId;
      }

      id = R.id.tvAvg;
      AppCompatTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvAvgLbl;
      AppCompatTextView tvAvgLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgLbl == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDataDuration;
      AppCompatTextView tvDataDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDuration == null) {
        break missingId;
      }

      id = R.id.tvDataEndTime;
      AppCompatTextView tvDataEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEndTime == null) {
        break missingId;
      }

      id = R.id.tvDataLocation;
      AppCompatTextView tvDataLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLocation == null) {
        break missingId;
      }

      id = R.id.tvDataPointLocation;
      AppCompatTextView tvDataPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointLocation == null) {
        break missingId;
      }

      id = R.id.tvDataStartTime;
      AppCompatTextView tvDataStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStartTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceDifference;
      AppCompatTextView tvDistanceDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDifference == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDurationDifference;
      AppCompatTextView tvDurationDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDifference == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvFromLastStopDistance;
      AppCompatTextView tvFromLastStopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLastStopDistance == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      AppCompatTextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvLastStop;
      AppCompatTextView tvLastStop = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStop == null) {
        break missingId;
      }

      id = R.id.tvLastStopDuration;
      AppCompatTextView tvLastStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStopDuration == null) {
        break missingId;
      }

      id = R.id.tvLastStopDurationLbl;
      AppCompatTextView tvLastStopDurationLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStopDurationLbl == null) {
        break missingId;
      }

      id = R.id.tvLtr;
      AppCompatTextView tvLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvLtr == null) {
        break missingId;
      }

      id = R.id.tvMail;
      AppCompatTextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvMax;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxLbl;
      AppCompatTextView tvMaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLbl == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      AppCompatTextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvTollAmt;
      AppCompatTextView tvTollAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTollAmt == null) {
        break missingId;
      }

      id = R.id.tvTollCostLabel;
      AppCompatTextView tvTollCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCostLabel == null) {
        break missingId;
      }

      id = R.id.tvTollCount;
      AppCompatTextView tvTollCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCount == null) {
        break missingId;
      }

      id = R.id.tvTollLocation;
      AppCompatTextView tvTollLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTollLocation == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalStop;
      AppCompatTextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStop == null) {
        break missingId;
      }

      id = R.id.tvTotalStopDuration;
      AppCompatTextView tvTotalStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStopDuration == null) {
        break missingId;
      }

      id = R.id.tvVehicleStatus;
      AppCompatTextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      // Worked example: if the layout lacks both view7 and view8, every earlier lookup succeeds,
      // the break here leaves id equal to R.id.view7, and the error names view7; view8 is reported
      // only after view7 is restored.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider2;
      View viewBottomDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider2 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStoppageController;
      CardView viewStoppageController = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageController == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast to ConstraintLayout
      // here, after all lookups, so a root of another class that still holds every ID fails with
      // ClassCastException at this point. The constructor receives the nested toolbar binding, not
      // its raw View.
      return new TripPanelBinding((ConstraintLayout) rootView, btnDownload, btnGoogleMapRoute,
          btnNext, btnPlay, btnPrevious, cardStoppageDetail, divider, divider2, dotView,
          dottedLine, dottedLine2, dottedLineDuration, dottedLineDuration2, groupDistance,
          groupVideo, ivCollapse, ivDistance, ivDuration, ivEndTime, ivExpand, ivLoadEvent, ivLtr,
          ivRoute, ivSpeedIcon, ivStartTime, ivStopRound, ivStopRound2, ivTotalRound,
          ivTotalRoundDuration, ivVehicle, layDataPointDetail, layDistance, layFuel, laySpeed,
          layStoppageDetail, layTollDetail, linearLayout, lyDistanceDetail, lyDistanceDifference,
          lyDurationDifference, panelOdometer, binding_panelVehicleToolbar, parkingGroup, tvAlerts,
          tvAlertsLbl, tvAvg, tvAvgLbl, tvCount, tvDataDuration, tvDataEndTime, tvDataLocation,
          tvDataPointLocation, tvDataStartTime, tvDistance, tvDistanceDifference, tvDistanceUnit,
          tvDurationDifference, tvDurationLabel, tvFromLastStopDistance, tvFuel, tvLastStop,
          tvLastStopDuration, tvLastStopDurationLbl, tvLtr, tvMail, tvMax, tvMaxLbl, tvPlay,
          tvSpeedUnit, tvSpeedValue, tvTollAmt, tvTollCostLabel, tvTollCount, tvTollLocation,
          tvTotalDistance, tvTotalDuration, tvTotalStop, tvTotalStopDuration, tvVehicleStatus,
          view7, view8, viewBottomDivider, viewBottomDivider2, viewDivider, viewStoppageController);
    }
    // Reached only through a break, so id holds the constant of the failed lookup; getResourceName
    // turns it into the full resource name, ending in id/ followed by the ID's name, for example
    // id/tvFuel when tvFuel is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause or try block; a layout
    // that does not match these IDs fails at bind time instead of leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
