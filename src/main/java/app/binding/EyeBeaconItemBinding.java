/*
 * Gives typed access to the five text views of the eye_beacon_item layout. inflate creates the
 * tree and passes it to bind, which finds each view below the root in field order. bind builds the
 * holder only when all five are present; otherwise it throws a NullPointerException whose message
 * holds the missing view's resource name. The root is kept private and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class EyeBeaconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBeaconName;

  @NonNull
  public final AppCompatTextView tvSignalRange;

  @NonNull
  public final AppCompatTextView tvUuid;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final AppCompatTextView tvMinor;

  private EyeBeaconItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvBeaconName, @NonNull AppCompatTextView tvSignalRange, @NonNull AppCompatTextView tvUuid, @NonNull AppCompatTextView tvMajor, @NonNull AppCompatTextView tvMinor) {
    this.rootView = rootView;
    this.tvBeaconName = tvBeaconName;
    this.tvSignalRange = tvSignalRange;
    this.tvUuid = tvUuid;
    this.tvMajor = tvMajor;
    this.tvMinor = tvMinor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EyeBeaconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when attachToParent is true, so a null
   * parent is only valid with false.
   */
  @NonNull
  public static EyeBeaconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eye_beacon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyeBeaconItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id names the missing view. Once
    // one lookup fails, the later views are not searched.
    missingId: {
      id = R.id.tvBeaconName;
      AppCompatTextView tvBeaconName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconName == null) {
        break missingId;
      }

      id = R.id.tvSignalRange;
      AppCompatTextView tvSignalRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalRange == null) {
        break missingId;
      }

      id = R.id.tvUuid;
      AppCompatTextView tvUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvUuid == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      AppCompatTextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvMinor;
      AppCompatTextView tvMinor = ViewBindings.findChildViewById(rootView, id);
      if (tvMinor == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new EyeBeaconItemBinding((ConstraintLayout) rootView, tvBeaconName, tvSignalRange, tvUuid, tvMajor, tvMinor);
    }
    // getResourceName expands the failing id into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
