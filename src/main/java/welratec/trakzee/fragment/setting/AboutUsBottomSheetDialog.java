/*
 * Shows an about-us bottom sheet by inflating its binding, filling a version label and observing
 * the about-us LiveData of MainViewModel for as long as the view lives. Each emitted Resource goes
 * through a local callback, then the static handleAboutUsUpdate, into renderAboutUsState. That
 * method either fills the contact texts or hides icons and dividers, and on error it shows a
 * toast. The view model comes from the hosting activity's store through the three AboutUs provider
 * classes, so the sheet shares it with the activity instead of owning it.
 */
package welratec.trakzee.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.base.Resource;
import app.binding.LayAboutUsBinding;
import app.dashboard.MainViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import welratec.trakzee.models.AboutUsItem;

/**
 * Operations : observe about us data and show it
 */
public final class AboutUsBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and read by renderAboutUsState, so observed updates must arrive
     * only after inflation has stored it.
     */
    private LayAboutUsBinding binding;

    /**
     * Nothing is created until getValue is first called. The activity's store, extras and factory
     * are used, so every caller in the same activity that asks this way gets the same
     * MainViewModel.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new AboutUsViewModelStoreProvider(this),
            new AboutUsCreationExtrasProvider(null, this), new AboutUsFactoryProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayAboutUsBinding inflated = LayAboutUsBinding.inflate(inflater);
        this.binding = inflated;
        // Throws NullPointerException if inflation left the field null, instead of failing later
        // on a field access.
        Intrinsics.checkNotNull(inflated);
        // The shown version is the localized prefix string plus a suffix fixed in code, not a
        // value read at runtime.
        inflated.tvVersion.setText(getString(com.gentrax.gentrax.R.string.version) + " 2.25.0");
        // First use of getViewModel here creates the lazy view model if nothing has created it
        // yet.
        LiveData data = getViewModel().getAboutUs();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Adapts a Kotlin one-argument function: invoke casts the raw value to Resource, forwards
        // it, and returns Unit as Function1 requires.
        final class AboutUsCallback extends Lambda implements Function1 {
            AboutUsCallback() {
                super(1);
            }

            public final void onResult(Resource<AboutUsItem> resource) {
                AboutUsBottomSheetDialog.handleAboutUsUpdate(AboutUsBottomSheetDialog.this, resource);
            }

            @Override
            public Object invoke(Object o) {
                onResult((Resource) o);
                return Unit.INSTANCE;
            }
        }
        AboutUsCallback callback = new AboutUsCallback();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // renderAboutUsState never touches the binding of a dead view.
        data.observe(viewLifecycleOwner, new AboutUsResultObserver(callback));
        LayAboutUsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    public static final void handleAboutUsUpdate(AboutUsBottomSheetDialog dialog, Resource resource) {
        dialog.renderAboutUsState(resource);
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * hide emailId, mobile no. and website dependent on show value
     */
    private final void renderAboutUsState(Resource<AboutUsItem> listState) {
        // A null value is ignored, and so is any Resource that is neither Success nor Error.
        if (listState != null) {
            if (listState instanceof Resource.Success) {
                LayAboutUsBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                Resource.Success<AboutUsItem> success = (Resource.Success) listState;
                // When the flag is false, the texts are not set and the top divider, icons and
                // dividers become INVISIBLE, so they still keep their space in the layout.
                if (success.getData().getShowAboutUs()) {
                    binding.tvEmail.setText(success.getData().getEmail());
                    binding.tvMobile.setText(success.getData().getMobileNo());
                    binding.tvWebsite.setText(success.getData().getWebsite());
                    binding.dividerEmail.setVisibility(View.VISIBLE);
                    binding.dividerTop.setVisibility(View.VISIBLE);
                    binding.dividerMobile.setVisibility(View.VISIBLE);
                    binding.dividerWebsite.setVisibility(View.VISIBLE);
                } else {
                    binding.dividerTop.setVisibility(View.INVISIBLE);
                    binding.ivEmail.setVisibility(View.INVISIBLE);
                    binding.ivWebsite.setVisibility(View.INVISIBLE);
                    binding.ivMobile.setVisibility(View.INVISIBLE);
                    binding.dividerMobile.setVisibility(View.INVISIBLE);
                    binding.dividerWebsite.setVisibility(View.INVISIBLE);
                    binding.dividerEmail.setVisibility(View.INVISIBLE);
                }
            } else if (listState instanceof Resource.Error) {
                // A fixed localized message is shown here, not any message carried by the Error.
                Toast.makeText(requireContext(), getString(com.gentrax.gentrax.R.string.oops_something_wrong_server),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
