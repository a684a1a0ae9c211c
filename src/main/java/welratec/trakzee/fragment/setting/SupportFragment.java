/*
 * Shows the support contact's photo, name, email, mobile and WhatsApp number from the app
 * preferences, and lets the user open a mail app, the dialer or WhatsApp for that contact.
 * setupViews first hides every contact row, then shows only the rows whose preference value is
 * long enough, and routes both the label and the click-area view of each row to onClick. onClick
 * picks the launch by view id and then records a feature flag naming the channel used. A switch
 * persists the show-support preference and pushes its value into the loading LiveData of the
 * activity-scoped MainViewModel.
 */
package welratec.trakzee.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import com.gentrax.gentrax.R;

import app.binding.LaySupportResellerAndBelowBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.ImageHelper;

import app.dashboard.MainViewModel;

public final class SupportFragment extends BaseBindingFragment<LaySupportResellerAndBelowBinding> implements View.OnClickListener {

    /**
     * Holder created once as a static field; it has no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set in setupViews; the switch listener reads it, and that listener is installed later in the
     * same method, so it is never null when the listener runs.
     */
    private MainViewModel mMainViewModel;

    public SupportFragment() {
        // Passes the shared inflate function reference to the base class for this screen's
        // binding.
        super(SupportFragmentInflater.INSTANCE);
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this instance is shared with the activity and any other
        // fragment that asks for MainViewModel there.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        ImageHelper.Companion.loadImageById(
                requireContext(),
                getBinding().ivSupportPersonProfile,
                getAppPrefs().getDefaultProfileImageId()
        );
        // All six views start hidden, so a row only appears when its check below passes.
        getBinding().groupMobile.setVisibility(View.GONE);
        getBinding().groupMail.setVisibility(View.GONE);
        getBinding().groupWhatsApp.setVisibility(View.GONE);
        getBinding().tvSupportEmail.setVisibility(View.GONE);
        getBinding().tvSupportMobile.setVisibility(View.GONE);
        getBinding().tvSupportWhatsApp.setVisibility(View.GONE);

        // The check is length() > 1, so an empty or one-character value stays hidden: "" and "5"
        // hide the row, "55" shows it.
        if (getAppPrefs().getMobile().length() > 1) {
            getBinding().groupMobile.setVisibility(View.VISIBLE);
            getBinding().tvSupportMobile.setVisibility(View.VISIBLE);
        }
        if (getAppPrefs().getEmail().length() > 1) {
            getBinding().groupMail.setVisibility(View.VISIBLE);
            getBinding().tvSupportEmail.setVisibility(View.VISIBLE);
        }
        if (getAppPrefs().getWhatsApp().length() > 1) {
            getBinding().groupWhatsApp.setVisibility(View.VISIBLE);
            getBinding().tvSupportWhatsApp.setVisibility(View.VISIBLE);
        }

        // Text is set even for hidden rows, so values of length zero or one are still written into
        // their views.
        getBinding().tvSupportPersonName.setText(getAppPrefs().getName());
        getBinding().tvSupportMailValue.setText(getAppPrefs().getEmail());
        getBinding().tvSupportMobileValue.setText(getAppPrefs().getMobile());
        getBinding().tvSupportWhatsAppValue.setText(getAppPrefs().getWhatsApp());

        // Each channel has two click targets, the label and a separate click-area view, and
        // onClick accepts either id.
        getBinding().tvSupportMobile.setOnClickListener(this);
        getBinding().tvSupportEmail.setOnClickListener(this);
        getBinding().tvSupportWhatsApp.setOnClickListener(this);

        getBinding().viewMobileClick.setOnClickListener(this);
        getBinding().viewMailClick.setOnClickListener(this);
        getBinding().viewWhatsAppClick.setOnClickListener(this);

        // Set initial switch state
        getBinding().switchShowSupport.setChecked(getAppPrefs().getShowSupport());
        // Add switch change listener
        getBinding().switchShowSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The LiveData is updated before the preference is saved, and both receive the same
            // isChecked value.
            mMainViewModel.getLoading().setValue(isChecked);
            getAppPrefs().setShowSupport(isChecked);
        });
    }

    @Override
    protected String getScreenName() {
        return LaySupportResellerAndBelowBinding.class.getName();
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // The empty start value is never logged, because the else branch returns before
            // saveFeatureFlag.
            String featureName = "";
            int id = view.getId();
            if (id == R.id.tvSupportEmail || id == R.id.viewMailClick) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL takes a String array, so the single support address is wrapped in a
                // one-element array.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getAppPrefs().getEmail()});
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The mail and dial launches are caught and their message shown; the WhatsApp
                // launch below has no such guard.
                try {
                    // The chooser lets the user pick which mail app handles the send intent.
                    startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."));
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
                featureName = "settings_support_mail";
            } else if (id == R.id.tvSupportMobile || id == R.id.viewMobileClick) {
                // For a mobile value of "12345" this builds the URI "tel:12345".
                Uri call = Uri.parse("tel:" + getAppPrefs().getMobile());
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, call));
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
                featureName = "settings_support_mobile";
            } else if (id == R.id.tvSupportWhatsApp || id == R.id.viewWhatsAppClick) {
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                // The WhatsApp value is appended unchanged as the phone query parameter of the
                // send link.
                String url = "https://api.whatsapp.com/send?phone=" + getAppPrefs().getWhatsApp();
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
                featureName = "settings_support_whatsapp";
            } else {
                return;
            }
            // Logged after the launch call returns, so a throw from the WhatsApp launch skips the
            // flag; the mail and dial branches still record it because their failures are caught.
            saveFeatureFlag("settings_support", featureName);
        }
    }

    /**
     * Its public constructor only delegates to the private one; the marker argument is unused.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
