/*
 * Turns the fragment_notification_setting layout into an object holding its LinearLayout root and
 * three switches for notifications, sound and vibration. The only inflate overload takes a parent
 * and an attach flag and ends in bind. bind finds the switches by ID and throws a
 * NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final SwitchCompat swVibrate;

  private FragmentNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swNotification, @NonNull SwitchCompat swSound,
      @NonNull SwitchCompat swVibrate) {
    this.rootView = rootView;
    this.swNotification = swNotification;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; callers without a parent pass null and false.
   */
  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; attaching is done below, and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Order is swNotification, swSound, swVibrate, so a root with none of them reports
    // swNotification.
    missingId: {
      id = R.id.swNotification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.swSound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new FragmentNotificationSettingBinding((LinearLayout) rootView, swNotification,
          swSound, swVibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
