/*
 * Wraps a layout whose root is itself a ReportDetailRadioButton: bind checks for null, casts the
 * root, and stores that one view as both the root and the radioButton field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class ReportDetailRadioButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private ReportDetailRadioButtonBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailRadioButtonBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

    return new ReportDetailRadioButtonBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
