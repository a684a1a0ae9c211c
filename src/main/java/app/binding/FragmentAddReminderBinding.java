/*
 * Turns the fragment_add_reminder layout into typed final fields under a ScrollView root: three
 * ReportDetailTextView fields, five AppCompatEditText inputs, three CheckBox toggles and a Button.
 * inflate builds the view tree and calls bind, which looks up each view by id in field order. bind
 * calls the private constructor only when every view was found; missing any id makes it throw,
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Holds the views of fragment_add_reminder.
 */
public final class FragmentAddReminderBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind, not a child found by id; getRoot hands back this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReportDetailTextView tvReminderType;

  @NonNull
  public final ReportDetailTextView tvAdmin;

  @NonNull
  public final AppCompatEditText etRepeatDistance;

  @NonNull
  public final AppCompatEditText etRepeatHour;

  @NonNull
  public final AppCompatEditText etRepeatMonth;

  /**
   * The email, SMS and push check boxes are plain views here; bind only requires that each exists
   * and reads no checked state.
   */
  @NonNull
  public final CheckBox chkEmailNotification;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final CheckBox chkSmsNotification;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final CheckBox chkPushNotification;

  @NonNull
  public final ReportDetailTextView tvVehicles;

  @NonNull
  public final Button btnSave;

  /**
   * Private so only bind, after every lookup, can create an instance. Five parameters are
   * AppCompatEditText, so the order must match bind's final call; a swap would still compile.
   */
  private FragmentAddReminderBinding(@NonNull ScrollView rootView, @NonNull ReportDetailTextView tvReminderType, @NonNull ReportDetailTextView tvAdmin, @NonNull AppCompatEditText etRepeatDistance, @NonNull AppCompatEditText etRepeatHour, @NonNull AppCompatEditText etRepeatMonth, @NonNull CheckBox chkEmailNotification, @NonNull AppCompatEditText etEmail, @NonNull CheckBox chkSmsNotification, @NonNull AppCompatEditText etMobile, @NonNull CheckBox chkPushNotification, @NonNull ReportDetailTextView tvVehicles, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.tvReminderType = tvReminderType;
    this.tvAdmin = tvAdmin;
    this.etRepeatDistance = etRepeatDistance;
    this.etRepeatHour = etRepeatHour;
    this.etRepeatMonth = etRepeatMonth;
    this.chkEmailNotification = chkEmailNotification;
    this.etEmail = etEmail;
    this.chkSmsNotification = chkSmsNotification;
    this.etMobile = etMobile;
    this.chkPushNotification = chkPushNotification;
    this.tvVehicles = tvVehicles;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the ScrollView itself for bind. The attach
    // happens by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    int id;
    // A null result leaves this block with id still holding the failed lookup. For example, a
    // layout without etMobile reaches the throw with id equal to R.id.etMobile, and
    // chkPushNotification, tvVehicles and btnSave are never searched.
    missingId: {
      id = R.id.tvReminderType;
      ReportDetailTextView tvReminderType = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderType == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      ReportDetailTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.etRepeatDistance;
      // findChildViewById looks below rootView only. The assignment casts its generic result, so a
      // view with this id but a different class throws ClassCastException rather than breaking
      // out.
      AppCompatEditText etRepeatDistance = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatDistance == null) {
        break missingId;
      }

      id = R.id.etRepeatHour;
      AppCompatEditText etRepeatHour = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatHour == null) {
        break missingId;
      }

      id = R.id.etRepeatMonth;
      AppCompatEditText etRepeatMonth = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatMonth == null) {
        break missingId;
      }

      id = R.id.chkEmailNotification;
      CheckBox chkEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkEmailNotification == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.chkSmsNotification;
      CheckBox chkSmsNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkSmsNotification == null) {
        break missingId;
      }

      id = R.id.etMobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.chkPushNotification;
      CheckBox chkPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkPushNotification == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      ReportDetailTextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException when the layout's top element is
      // another type, even after all twelve children were found.
      return new FragmentAddReminderBinding((ScrollView) rootView, tvReminderType, tvAdmin, etRepeatDistance, etRepeatHour, etRepeatMonth, chkEmailNotification, etEmail, chkSmsNotification, etMobile, chkPushNotification, tvVehicles, btnSave);
    }
    // getResourceName converts the id into a readable resource name; bind reports the missing view
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
