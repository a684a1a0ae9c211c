package app.filter;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.FilterDialog;

/**
 * The ADAS event summary's filter: the report filter of companies, branches and objects.
 */
public final class AdasEventFilterDialog extends FilterDialog {
    public AdasEventFilterDialog(FragmentActivity context) {
        super(context);
    }
}
