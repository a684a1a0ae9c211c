/*
 * Gives callers typed access to the four TextViews of one inflated layout, so they do not repeat
 * id lookups. Both inflate overloads create the view tree and pass its root to bind. bind is also
 * the entry point for a view inflated elsewhere. It either returns a fully populated instance or
 * throws, so no field of a returned binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_playback_date_selection that its callers use; every one of them is required.
 */
public final class PlaybackDateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToTime;

  /**
   * Only bind calls this. All four views arrive as TextView, so swapping two arguments still
   * compiles but wires a field to the wrong view.
   */
  private PlaybackDateSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFromDate, @NonNull TextView tvFromTime, @NonNull TextView tvToDate, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.tvFromDate = tvFromDate;
    this.tvFromTime = tvFromTime;
    this.tvToDate = tvToDate;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // in the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_playback_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a null lookup that breaks out of this block leaves the
    // missing view's id for the message below. If tvFromDate is found but tvFromTime is not, the
    // exception names tvFromTime.
    missingId: {
      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      return new PlaybackDateSelectionBinding((LinearLayout) rootView, tvFromDate, tvFromTime, tvToDate, tvToTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
