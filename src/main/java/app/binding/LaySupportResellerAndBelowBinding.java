/*
 * Binds the fifteen child views of lay_support_reseller_and_below, under a ConstraintLayout root,
 * to typed fields. inflate() creates the hierarchy and bind() resolves the views one ID at a time
 * in field order, throwing on the first ID that cannot be found, so a returned binding always has
 * every field set. Three ConstraintLayout Group helpers and three plain View fields sit alongside
 * the image, switch and seven text views, and callers reach all of them through these fields and
 * getRoot() instead of searching the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_support_reseller_and_below that its callers use; every one of them is required.
 */
public final class LaySupportResellerAndBelowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind() requires the inflated root to be one; getRoot() returns
   * it without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so hiding it
   * hides them without touching each view; the other two Group fields work the same way.
   */
  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupMobile;

  @NonNull
  public final Group groupWhatsApp;

  @NonNull
  public final ImageView ivSupportPersonProfile;

  /**
   * Bound as SwitchCompat; a view of another type under this ID fails the assignment in bind()
   * with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchShowSupport;

  @NonNull
  public final TextView tvSupportEmail;

  @NonNull
  public final TextView tvSupportMailValue;

  @NonNull
  public final TextView tvSupportMobile;

  @NonNull
  public final TextView tvSupportMobileValue;

  @NonNull
  public final TextView tvSupportPersonName;

  @NonNull
  public final TextView tvSupportWhatsApp;

  @NonNull
  public final TextView tvSupportWhatsAppValue;

  /**
   * Declared as View, so any widget type under this ID is accepted and only View methods such as
   * setOnClickListener are available through the field.
   */
  @NonNull
  public final View viewMailClick;

  @NonNull
  public final View viewMobileClick;

  @NonNull
  public final View viewWhatsAppClick;

  private LaySupportResellerAndBelowBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMail, @NonNull Group groupMobile, @NonNull Group groupWhatsApp, @NonNull ImageView ivSupportPersonProfile, @NonNull SwitchCompat switchShowSupport, @NonNull TextView tvSupportEmail, @NonNull TextView tvSupportMailValue, @NonNull TextView tvSupportMobile, @NonNull TextView tvSupportMobileValue, @NonNull TextView tvSupportPersonName, @NonNull TextView tvSupportWhatsApp, @NonNull TextView tvSupportWhatsAppValue, @NonNull View viewMailClick, @NonNull View viewMobileClick, @NonNull View viewWhatsAppClick) {
    this.rootView = rootView;
    this.groupMail = groupMail;
    this.groupMobile = groupMobile;
    this.groupWhatsApp = groupWhatsApp;
    this.ivSupportPersonProfile = ivSupportPersonProfile;
    this.switchShowSupport = switchShowSupport;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMailValue = tvSupportMailValue;
    this.tvSupportMobile = tvSupportMobile;
    this.tvSupportMobileValue = tvSupportMobileValue;
    this.tvSupportPersonName = tvSupportPersonName;
    this.tvSupportWhatsApp = tvSupportWhatsApp;
    this.tvSupportWhatsAppValue = tvSupportWhatsAppValue;
    this.viewMailClick = viewMailClick;
    this.viewMobileClick = viewMobileClick;
    this.viewWhatsAppClick = viewWhatsAppClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySupportResellerAndBelowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is detached and its root gets
    // no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySupportResellerAndBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; attaching happens below through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lay_support_reseller_and_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySupportResellerAndBelowBinding bind(@NonNull View rootView) {
    // No initial value is needed because each break in the labeled block follows an assignment to
    // id.
    int id;
    missingId: {
      // The fifteen lookups run in field order; when an ID is missing, every earlier one has
      // succeeded and every later one is skipped.
      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }

      id = R.id.groupMobile;
      Group groupMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupMobile == null) {
        break missingId;
      }

      id = R.id.groupWhatsApp;
      Group groupWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (groupWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivSupportPersonProfile;
      ImageView ivSupportPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPersonProfile == null) {
        break missingId;
      }

      id = R.id.switchShowSupport;
      SwitchCompat switchShowSupport = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSupport == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportMailValue;
      TextView tvSupportMailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailValue == null) {
        break missingId;
      }

      id = R.id.tvSupportMobile;
      TextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileValue;
      TextView tvSupportMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileValue == null) {
        break missingId;
      }

      id = R.id.tvSupportPersonName;
      TextView tvSupportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPersonName == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsApp;
      TextView tvSupportWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppValue;
      TextView tvSupportWhatsAppValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppValue == null) {
        break missingId;
      }

      // Like the two click fields after it, this lookup accepts any View subclass, so it fails
      // only when the ID is absent beneath rootView.
      id = R.id.viewMailClick;
      View viewMailClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMailClick == null) {
        break missingId;
      }

      id = R.id.viewMobileClick;
      View viewMobileClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileClick == null) {
        break missingId;
      }

      id = R.id.viewWhatsAppClick;
      View viewWhatsAppClick = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatsAppClick == null) {
        break missingId;
      }

      // Sixteen arguments in constructor order; seven of them share the TextView type, so a
      // swapped pair would compile and bind the wrong views.
      return new LaySupportResellerAndBelowBinding((ConstraintLayout) rootView, groupMail, groupMobile, groupWhatsApp, ivSupportPersonProfile, switchShowSupport, tvSupportEmail, tvSupportMailValue, tvSupportMobile, tvSupportMobileValue, tvSupportPersonName, tvSupportWhatsApp, tvSupportWhatsAppValue, viewMailClick, viewMobileClick, viewWhatsAppClick);
    }
    // For example, if the layout lacks tvSupportMobileValue, the first eight lookups succeed and
    // this line resolves that ID's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
