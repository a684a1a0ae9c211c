/*
 * Binds the server-connection screen: two auto-complete inputs, their text-input wrappers, a tab
 * strip, a logo, a label and a connect button. inflate builds the tree from
 * R.layout.activity_server_connect and passes it to bind. bind looks up all eight children in
 * declaration order, throws on the first absent id, and otherwise returns an immutable holder.
 * getRoot gives back the ConstraintLayout at the top of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ServerConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView atRegion;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final MaterialAutoCompleteTextView edServerConnect;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as TabLayout both here and in the lookup in bind, so callers use the tab API on it.
   */
  @NonNull
  public final TabLayout rgActivationKey;

  /**
   * A TextInputLayout wrapper; the text itself is edited through the MaterialAutoCompleteTextView
   * fields.
   */
  @NonNull
  public final TextInputLayout spRegion;

  @NonNull
  public final TextInputLayout tilActivation;

  @NonNull
  public final AppCompatTextView tvConnectLabel;

  private ServerConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView atRegion, @NonNull Button btnConnect,
      @NonNull MaterialAutoCompleteTextView edServerConnect, @NonNull AppCompatImageView ivLogo,
      @NonNull TabLayout rgActivationKey, @NonNull TextInputLayout spRegion,
      @NonNull TextInputLayout tilActivation, @NonNull AppCompatTextView tvConnectLabel) {
    this.rootView = rootView;
    this.atRegion = atRegion;
    this.btnConnect = btnConnect;
    this.edServerConnect = edServerConnect;
    this.ivLogo = ivLogo;
    this.rgActivationKey = rgActivationKey;
    this.spRegion = spRegion;
    this.tilActivation = tilActivation;
    this.tvConnectLabel = tvConnectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and no attachment; the caller places getRoot in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerConnectBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the id just tried; for example, a
    // missing btnConnect leaves id at R.id.btnConnect, and the six later views go unchecked.
    missingId: {
      id = R.id.atRegion;
      MaterialAutoCompleteTextView atRegion = ViewBindings.findChildViewById(rootView, id);
      if (atRegion == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.edServerConnect;
      MaterialAutoCompleteTextView edServerConnect = ViewBindings.findChildViewById(rootView, id);
      if (edServerConnect == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rgActivationKey;
      TabLayout rgActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (rgActivationKey == null) {
        break missingId;
      }

      id = R.id.spRegion;
      TextInputLayout spRegion = ViewBindings.findChildViewById(rootView, id);
      if (spRegion == null) {
        break missingId;
      }

      id = R.id.tilActivation;
      TextInputLayout tilActivation = ViewBindings.findChildViewById(rootView, id);
      if (tilActivation == null) {
        break missingId;
      }

      id = R.id.tvConnectLabel;
      AppCompatTextView tvConnectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectLabel == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws ClassCastException
      // after all eight lookups pass.
      return new ServerConnectBinding((ConstraintLayout) rootView, atRegion, btnConnect,
          edServerConnect, ivLogo, rgActivationKey, spRegion, tilActivation, tvConnectLabel);
    }
    // The numeric id is turned back into its package:type/name form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
