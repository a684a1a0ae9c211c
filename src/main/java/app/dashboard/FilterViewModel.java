package app.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the filter dialogs of one activity: when a dialog is closed without applying, it
 * posts whether the screen should load its data again with the filter it had.
 */
public final class FilterViewModel extends ViewModel {
    private final MutableLiveData<Boolean> autoLoad = new MutableLiveData<>();

    public final LiveData<Boolean> getAutoLoad() {
        return autoLoad;
    }

    public final void setValue(boolean value) {
        autoLoad.setValue(value);
    }

    // The filter dialogs post the value under these names as well.

    public final void setAutoLoad(boolean value) { setValue(value); }
    public final void setAutoRefresh(boolean value) { setValue(value); }
    public final void updateAutoLoad(boolean value) { setValue(value); }
    public final void update(boolean value) { setValue(value); }
    public final void setAutoLoadEnabled(boolean value) { setValue(value); }
    public final void setApplied(boolean value) { setValue(value); }
    public final void setEnabled(boolean value) { setValue(value); }
    public final void setActive(boolean value) { setValue(value); }
    public final void onFilterClosed(boolean value) { setValue(value); }
    public final void onDialogClosed(boolean value) { setValue(value); }
    public final void setUnfiltered(boolean value) { setValue(value); }
    public final void setChecked(boolean value) { setValue(value); }
    public final void set(boolean value) { setValue(value); }
}
