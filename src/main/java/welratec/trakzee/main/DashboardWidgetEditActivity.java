/*
 * Hosts the dashboard widget edit fragment and guards leaving while edits are pending. onCreate
 * loads the saved arrangement JSON from preferences into the shared view model and then adds the
 * fragment. The view model's edit-mode value is copied into hasChanges, which onBackPressed and
 * the toolbar Up button use to decide between closing and asking to discard.
 */
package welratec.trakzee.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import app.binding.ActivityDashboardWidgetEditBinding;
import app.dashboard.DashboardWidgetEditViewModel;

import com.gentrax.gentrax.R;

import dashboard.DashboardWidgetEditFragment;

import com.google.gson.Gson;

import welratec.trakzee.models.WidgetArrangementItem;

public final class DashboardWidgetEditActivity extends BaseActivity<ActivityDashboardWidgetEditBinding> {

    private DashboardWidgetEditViewModel viewModel;
    private boolean hasChanges;

    public DashboardWidgetEditActivity() {
        super(DashboardWidgetEditBindingInflater.INSTANCE);
    }

    private final void showDiscardChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.add_object_discard_changes_label);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            // Confirming reports RESULT_OK with isReloadWidget set to false.
            setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("isReloadWidget", false));
            // super.onBackPressed skips this class's override, so the discard check does not run
            // again.
            super.onBackPressed();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Fragment back-stack entries are popped first. With none, the activity closes directly
        // unless edits are pending, in which case the user is asked.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || !hasChanges) {
            super.onBackPressed();
        } else {
            showDiscardChangesDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        viewModel = new ViewModelProvider(this).get(DashboardWidgetEditViewModel.class);

        // An empty saved string skips parsing and leaves the view model's arrangement as it is.
        // Otherwise the JSON is parsed with ArrangementTypeToken's list type before the fragment
        // is added.
        if (getPreferences().getDashboardArrangement().length() > 0) {
            Gson gson = new Gson();
            java.util.ArrayList<WidgetArrangementItem> list = gson.fromJson(getPreferences().getDashboardArrangement(), new ArrangementTypeToken().getType());
            viewModel.setWidgetArrangement(list);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new DashboardWidgetEditFragment()).commit();

        viewModel.getSaveEnabled().observe(this, it -> {
            // A true save-enabled value opens the same discard dialog.
            if (it) {
                showDiscardChangesDialog();
            }
        });

        viewModel.getEditMode().observe(this, it -> {
            hasChanges = it;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed so it gets the same unsaved-changes check.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
