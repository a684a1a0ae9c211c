/*
 * Binds one large layout to typed fields found below its root: eight LinearLayout containers, 31
 * TextViews, one ImageView and one OdometerPanel. Both inflate overloads create the view tree and
 * defer to bind. bind checks the 41 ids one after another inside a labeled block and, only if
 * every one is present, passes them by position to the private constructor. The first absent id
 * ends the search and is reported by name in a NullPointerException, so a returned binding never
 * holds a null field.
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
import welratec.trakzee.widget.OdometerPanel;

/**
 * Holds the views of lay_playback_stoppage that its callers use; every one of them is required.
 */
public final class PlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layStopDetail;

  @NonNull
  public final LinearLayout layStoppage;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final LinearLayout layDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvLastStopDuration;

  @NonNull
  public final TextView tvDifferenceDuration;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvLastStopDistance;

  @NonNull
  public final TextView tvDifferenceDistance;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final LinearLayout layFuel;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final LinearLayout layLocation;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDataPointLocation;

  @NonNull
  public final LinearLayout layToll;

  @NonNull
  public final TextView tvTollNo;

  @NonNull
  public final TextView tvTollCost;

  @NonNull
  public final TextView tvTollLocation;

  /**
   * The only ImageView among the children; every other field that is not a container is a TextView
   * or the OdometerPanel.
   */
  @NonNull
  public final ImageView ivLoadEvent;

  @NonNull
  public final LinearLayout layMoreInfo;

  /**
   * Declared as the custom OdometerPanel type, so the layout must use that class, or a subclass,
   * at this id for the cast in bind to pass.
   */
  @NonNull
  public final OdometerPanel odometerView;

  @NonNull
  public final LinearLayout layVideo;

  @NonNull
  public final TextView btnVideoPlayer;

  @NonNull
  public final TextView btnAlertVideo;

  /**
   * Typed as TextView despite its prefix, like ivMapView and ivStopNavigation. The layout must
   * declare a TextView or a subclass at this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivListView;

  @NonNull
  public final TextView ivMapView;

  @NonNull
  public final TextView ivStopNavigation;

  /**
   * Every argument is positional and 31 of them are TextViews, so a transposed pair still compiles
   * and binds a field to a neighbour's view. Keep this parameter list and the call in bind in the
   * same order.
   */
  private PlaybackStoppageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layStopDetail, @NonNull LinearLayout layStoppage, @NonNull TextView tvType, @NonNull TextView tvStatus, @NonNull TextView tvCount, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull LinearLayout layDuration, @NonNull TextView tvDuration, @NonNull TextView tvTotalDuration, @NonNull TextView tvLastStopDuration, @NonNull TextView tvDifferenceDuration, @NonNull TextView tvTotalDistance, @NonNull TextView tvLastStopDistance, @NonNull TextView tvDifferenceDistance, @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvAlertCount, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull LinearLayout layFuel, @NonNull TextView tvFuel, @NonNull TextView tvFuelUnit, @NonNull LinearLayout layLocation, @NonNull TextView tvLocation, @NonNull TextView tvDataPointLocation, @NonNull LinearLayout layToll, @NonNull TextView tvTollNo, @NonNull TextView tvTollCost, @NonNull TextView tvTollLocation, @NonNull ImageView ivLoadEvent, @NonNull LinearLayout layMoreInfo, @NonNull OdometerPanel odometerView, @NonNull LinearLayout layVideo, @NonNull TextView btnVideoPlayer, @NonNull TextView btnAlertVideo, @NonNull TextView ivListView, @NonNull TextView ivMapView, @NonNull TextView ivStopNavigation) {
    this.rootView = rootView;
    this.layStopDetail = layStopDetail;
    this.layStoppage = layStoppage;
    this.tvType = tvType;
    this.tvStatus = tvStatus;
    this.tvCount = tvCount;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.layDuration = layDuration;
    this.tvDuration = tvDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.tvLastStopDuration = tvLastStopDuration;
    this.tvDifferenceDuration = tvDifferenceDuration;
    this.tvTotalDistance = tvTotalDistance;
    this.tvLastStopDistance = tvLastStopDistance;
    this.tvDifferenceDistance = tvDifferenceDistance;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlertCount = tvAlertCount;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.layFuel = layFuel;
    this.tvFuel = tvFuel;
    this.tvFuelUnit = tvFuelUnit;
    this.layLocation = layLocation;
    this.tvLocation = tvLocation;
    this.tvDataPointLocation = tvDataPointLocation;
    this.layToll = layToll;
    this.tvTollNo = tvTollNo;
    this.tvTollCost = tvTollCost;
    this.tvTollLocation = tvTollLocation;
    this.ivLoadEvent = ivLoadEvent;
    this.layMoreInfo = layMoreInfo;
    this.odometerView = odometerView;
    this.layVideo = layVideo;
    this.btnVideoPlayer = btnVideoPlayer;
    this.btnAlertVideo = btnAlertVideo;
    this.ivListView = ivListView;
    this.ivMapView = ivMapView;
    this.ivStopNavigation = ivStopNavigation;
  }

  /**
   * Narrower than the View return type declared by ViewBinding, so callers get the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML are not turned into layout
    // params, so the container that later adds the view supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params here. Attaching is done by hand
    // below, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackStoppageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if every earlier one succeeded, and id is overwritten before each one,
    // so on a break it holds exactly the id that came back null.
    missingId: {
      id = R.id.layStopDetail;
      // findChildViewById searches the descendants of the root's children, so a view nested
      // several levels deep is found, while the root itself never matches.
      LinearLayout layStopDetail = ViewBindings.findChildViewById(rootView, id);
      if (layStopDetail == null) {
        break missingId;
      }

      id = R.id.layStoppage;
      LinearLayout layStoppage = ViewBindings.findChildViewById(rootView, id);
      if (layStoppage == null) {
        break missingId;
      }

      // A generic lookup whose target type is the declared variable type. A view of the wrong
      // class at this id throws ClassCastException here, not the missing-view exception.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // The order of these checks decides what is reported when several ids are absent. If
      // layDuration and tvFuel are both missing, only layDuration is named, because it is looked
      // up first.
      id = R.id.layDuration;
      LinearLayout layDuration = ViewBindings.findChildViewById(rootView, id);
      if (layDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvLastStopDuration;
      TextView tvLastStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStopDuration == null) {
        break missingId;
      }

      id = R.id.tvDifferenceDuration;
      TextView tvDifferenceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceDuration == null) {
        break missingId;
      }

      // If an id occurs more than once below the root, the first match in child order is taken, so
      // a duplicated id resolves to the earliest such view.
      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvLastStopDistance;
      TextView tvLastStopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStopDistance == null) {
        break missingId;
      }

      id = R.id.tvDifferenceDistance;
      TextView tvDifferenceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceDistance == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      // None of these views is optional. A layout variant that lacks any one of them cannot be
      // bound with this class and throws at that lookup.
      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.layFuel;
      LinearLayout layFuel = ViewBindings.findChildViewById(rootView, id);
      if (layFuel == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelUnit;
      TextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.layLocation;
      LinearLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDataPointLocation;
      TextView tvDataPointLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPointLocation == null) {
        break missingId;
      }

      // Containers such as layToll are required as well as the TextViews after them. Dropping a
      // wrapper from the layout breaks binding here even if those TextViews remain.
      id = R.id.layToll;
      LinearLayout layToll = ViewBindings.findChildViewById(rootView, id);
      if (layToll == null) {
        break missingId;
      }

      id = R.id.tvTollNo;
      TextView tvTollNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTollNo == null) {
        break missingId;
      }

      id = R.id.tvTollCost;
      TextView tvTollCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTollCost == null) {
        break missingId;
      }

      id = R.id.tvTollLocation;
      TextView tvTollLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTollLocation == null) {
        break missingId;
      }

      id = R.id.ivLoadEvent;
      ImageView ivLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEvent == null) {
        break missingId;
      }

      id = R.id.layMoreInfo;
      LinearLayout layMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMoreInfo == null) {
        break missingId;
      }

      id = R.id.odometerView;
      OdometerPanel odometerView = ViewBindings.findChildViewById(rootView, id);
      if (odometerView == null) {
        break missingId;
      }

      id = R.id.layVideo;
      LinearLayout layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }

      // Found by the same descendant search as every other view, so moving these views into a
      // different container of the layout does not affect binding as long as the ids stay.
      id = R.id.btnVideoPlayer;
      TextView btnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlayer == null) {
        break missingId;
      }

      id = R.id.btnAlertVideo;
      TextView btnAlertVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertVideo == null) {
        break missingId;
      }

      id = R.id.ivListView;
      TextView ivListView = ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.ivMapView;
      TextView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.ivStopNavigation;
      TextView ivStopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivStopNavigation == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast assumes the inflated root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new PlaybackStoppageBinding((LinearLayout) rootView, layStopDetail, layStoppage, tvType, tvStatus, tvCount, tvStartTime, tvEndTime, layDuration, tvDuration, tvTotalDuration, tvLastStopDuration, tvDifferenceDuration, tvTotalDistance, tvLastStopDistance, tvDifferenceDistance, tvAvgSpeed, tvMaxSpeed, tvAlertCount, tvSpeed, tvSpeedUnit, tvDistance, tvDistanceUnit, layFuel, tvFuel, tvFuelUnit, layLocation, tvLocation, tvDataPointLocation, layToll, tvTollNo, tvTollCost, tvTollLocation, ivLoadEvent, layMoreInfo, odometerView, layVideo, btnVideoPlayer, btnAlertVideo, ivListView, ivMapView, ivStopNavigation);
    }
    // Builds the message from the full package:type/entry resource name of the id left by the
    // failed lookup. For example, a missing tvTollCost is reported under its own name, not under
    // layToll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
