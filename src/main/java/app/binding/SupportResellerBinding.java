/*
 * Keeps typed references to the views of the lay_support_reseller_and_below layout, whose root is
 * a NestedScrollView, so screen code can fill in support contact details and set listeners without
 * repeated lookups. The single inflate overload builds the tree, attaches it by hand when asked,
 * and always finishes in bind. bind resolves each child by resource id in a fixed order and leaves
 * a labeled block at the first null, throwing a NullPointerException that names that id. Otherwise
 * it passes all the views to the private constructor. The root is held twice, as the private
 * rootView and as the public rootView2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

public final class SupportResellerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout root, exposed only through getRoot; bind casts the incoming view to
     * NestedScrollView, so any other root class fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Group: it draws nothing itself and applies visibility changes to the
     * views it references, as groupMobile and groupWhatsApp do for theirs.
     */
    @NonNull
    public final Group groupMail;

    @NonNull
    public final Group groupMobile;

    @NonNull
    public final Group groupWhatsApp;

    @NonNull
    public final ProgressBar imageProgress;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivFullScreen;

    @NonNull
    public final AppCompatImageView ivSupportPersonProfile;

    @NonNull
    public final LinearLayout layCallMail;

    /**
     * The same object as rootView. bind fills it by casting the root, not through an id lookup, so
     * rootView2 and getRoot() always return one view.
     */
    @NonNull
    public final NestedScrollView rootView2;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line4;

    @NonNull
    public final FrameLayout panelImageFullScreen;

    @NonNull
    public final CustomSwitchCompat switchShowSupport;

    @NonNull
    public final CustomTextView tvSupportEmail;

    @NonNull
    public final CustomTextView tvSupportMailLabel;

    @NonNull
    public final AppCompatTextView tvSupportMailValue;

    @NonNull
    public final CustomTextView tvSupportMobile;

    @NonNull
    public final CustomTextView tvSupportMobileLabel;

    @NonNull
    public final AppCompatTextView tvSupportMobileValue;

    @NonNull
    public final AppCompatTextView tvSupportPersonName;

    @NonNull
    public final CustomTextView tvSupportWhatsApp;

    @NonNull
    public final CustomTextView tvSupportWhatsAppLabel;

    @NonNull
    public final AppCompatTextView tvSupportWhatsAppValue;

    /**
     * Typed as plain View, so only View methods such as setOnClickListener are available without a
     * cast; viewMobileClick and viewWhatsAppClick are the same.
     */
    @NonNull
    public final View viewMailClick;

    @NonNull
    public final View viewMobileClick;

    @NonNull
    public final View viewUpperBackground;

    @NonNull
    public final View viewWhatsAppClick;

    /**
     * Private, so only bind can create an instance, and only after every lookup succeeded; each
     * argument is stored unchanged, which keeps every public field non-null.
     */
    private SupportResellerBinding(
        @NonNull NestedScrollView rootView,
        @NonNull Group groupMail,
        @NonNull Group groupMobile,
        @NonNull Group groupWhatsApp,
        @NonNull ProgressBar imageProgress,
        @NonNull AppCompatImageView ivClose,
        @NonNull AppCompatImageView ivFullScreen,
        @NonNull AppCompatImageView ivSupportPersonProfile,
        @NonNull LinearLayout layCallMail,
        @NonNull NestedScrollView rootView2,
        @NonNull View line,
        @NonNull View line1,
        @NonNull View line2,
        @NonNull View line4,
        @NonNull FrameLayout panelImageFullScreen,
        @NonNull CustomSwitchCompat switchShowSupport,
        @NonNull CustomTextView tvSupportEmail,
        @NonNull CustomTextView tvSupportMailLabel,
        @NonNull AppCompatTextView tvSupportMailValue,
        @NonNull CustomTextView tvSupportMobile,
        @NonNull CustomTextView tvSupportMobileLabel,
        @NonNull AppCompatTextView tvSupportMobileValue,
        @NonNull AppCompatTextView tvSupportPersonName,
        @NonNull CustomTextView tvSupportWhatsApp,
        @NonNull CustomTextView tvSupportWhatsAppLabel,
        @NonNull AppCompatTextView tvSupportWhatsAppValue,
        @NonNull View viewMailClick,
        @NonNull View viewMobileClick,
        @NonNull View viewUpperBackground,
        @NonNull View viewWhatsAppClick
    ) {
        this.rootView = rootView;
        this.groupMail = groupMail;
        this.groupMobile = groupMobile;
        this.groupWhatsApp = groupWhatsApp;
        this.imageProgress = imageProgress;
        this.ivClose = ivClose;
        this.ivFullScreen = ivFullScreen;
        this.ivSupportPersonProfile = ivSupportPersonProfile;
        this.layCallMail = layCallMail;
        this.rootView2 = rootView2;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line4 = line4;
        this.panelImageFullScreen = panelImageFullScreen;
        this.switchShowSupport = switchShowSupport;
        this.tvSupportEmail = tvSupportEmail;
        this.tvSupportMailLabel = tvSupportMailLabel;
        this.tvSupportMailValue = tvSupportMailValue;
        this.tvSupportMobile = tvSupportMobile;
        this.tvSupportMobileLabel = tvSupportMobileLabel;
        this.tvSupportMobileValue = tvSupportMobileValue;
        this.tvSupportPersonName = tvSupportPersonName;
        this.tvSupportWhatsApp = tvSupportWhatsApp;
        this.tvSupportWhatsAppLabel = tvSupportWhatsAppLabel;
        this.tvSupportWhatsAppValue = tvSupportWhatsAppValue;
        this.viewMailClick = viewMailClick;
        this.viewMobileClick = viewMobileClick;
        this.viewUpperBackground = viewUpperBackground;
        this.viewWhatsAppClick = viewWhatsAppClick;
    }

    /**
     * Returns the NestedScrollView root, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form is present here, so a caller without a parent passes null and
     * false. The root's layout_ attributes then get no parent LayoutParams.
     */
    @NonNull
    public static SupportResellerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the layout root itself, which bind
        // needs; a non-null parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.lay_support_reseller_and_below, parent, false);
        // Attaching happens here instead of in inflate. With attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached.
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout; rootView must be a NestedScrollView
     * containing a view for every id checked below.
     */
    @NonNull
    public static SupportResellerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Every failed check breaks out of this block to the throw after it. If groupMail and
        // groupMobile are present but groupWhatsApp is absent, id holds R.id.groupWhatsApp when
        // the break runs, so the message names it and no further lookup happens.
        missingId: {
            // id is set before each lookup so that, at any break, it holds the id that was not
            // found; keep each assignment paired with its lookup.
            id = R.id.groupMail;
            // findChildViewById returns null when no descendant carries this id. Its result is
            // cast unchecked to the declared type, so a view of another class with this id throws
            // ClassCastException instead of reaching the missing-view message.
            Group groupMail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupMail == null) {
                break missingId;
            }

            id = R.id.groupMobile;
            Group groupMobile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupMobile == null) {
                break missingId;
            }

            id = R.id.groupWhatsApp;
            Group groupWhatsApp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (groupWhatsApp == null) {
                break missingId;
            }

            id = R.id.imageProgress;
            ProgressBar imageProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivFullScreen;
            AppCompatImageView ivFullScreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivFullScreen == null) {
                break missingId;
            }

            id = R.id.ivSupportPersonProfile;
            AppCompatImageView ivSupportPersonProfile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSupportPersonProfile == null) {
                break missingId;
            }

            id = R.id.layCallMail;
            LinearLayout layCallMail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layCallMail == null) {
                break missingId;
            }

            // The root cast sits partway through the lookups. If the root is, say, a LinearLayout
            // and the first eight views exist, bind fails here with ClassCastException; a missing
            // view among those eight is reported first.
            NestedScrollView rootView2 = (NestedScrollView) rootView;

            id = R.id.line;
            View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.panelImageFullScreen;
            FrameLayout panelImageFullScreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (panelImageFullScreen == null) {
                break missingId;
            }

            id = R.id.switchShowSupport;
            CustomSwitchCompat switchShowSupport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchShowSupport == null) {
                break missingId;
            }

            id = R.id.tvSupportEmail;
            CustomTextView tvSupportEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportEmail == null) {
                break missingId;
            }

            id = R.id.tvSupportMailLabel;
            CustomTextView tvSupportMailLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportMailLabel == null) {
                break missingId;
            }

            id = R.id.tvSupportMailValue;
            AppCompatTextView tvSupportMailValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportMailValue == null) {
                break missingId;
            }

            id = R.id.tvSupportMobile;
            CustomTextView tvSupportMobile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportMobile == null) {
                break missingId;
            }

            id = R.id.tvSupportMobileLabel;
            CustomTextView tvSupportMobileLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportMobileLabel == null) {
                break missingId;
            }

            id = R.id.tvSupportMobileValue;
            AppCompatTextView tvSupportMobileValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportMobileValue == null) {
                break missingId;
            }

            id = R.id.tvSupportPersonName;
            AppCompatTextView tvSupportPersonName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportPersonName == null) {
                break missingId;
            }

            id = R.id.tvSupportWhatsApp;
            CustomTextView tvSupportWhatsApp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportWhatsApp == null) {
                break missingId;
            }

            id = R.id.tvSupportWhatsAppLabel;
            CustomTextView tvSupportWhatsAppLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportWhatsAppLabel == null) {
                break missingId;
            }

            id = R.id.tvSupportWhatsAppValue;
            AppCompatTextView tvSupportWhatsAppValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupportWhatsAppValue == null) {
                break missingId;
            }

            id = R.id.viewMailClick;
            // The target type is plain View, so any view class with this id passes; only a missing
            // id can fail here.
            View viewMailClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewMailClick == null) {
                break missingId;
            }

            id = R.id.viewMobileClick;
            View viewMobileClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewMobileClick == null) {
                break missingId;
            }

            id = R.id.viewUpperBackground;
            View viewUpperBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewUpperBackground == null) {
                break missingId;
            }

            id = R.id.viewWhatsAppClick;
            View viewWhatsAppClick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewWhatsAppClick == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null; rootView is cast again for the
            // private root, and rootView2 carries the earlier cast of the same object.
            return new SupportResellerBinding((NestedScrollView) rootView, groupMail, groupMobile,
                    groupWhatsApp, imageProgress, ivClose, ivFullScreen, ivSupportPersonProfile,
                    layCallMail, rootView2, line, line1, line2, line4, panelImageFullScreen,
                    switchShowSupport, tvSupportEmail, tvSupportMailLabel, tvSupportMailValue,
                    tvSupportMobile, tvSupportMobileLabel, tvSupportMobileValue, tvSupportPersonName,
                    tvSupportWhatsApp, tvSupportWhatsAppLabel, tvSupportWhatsAppValue, viewMailClick,
                    viewMobileClick, viewUpperBackground, viewWhatsAppClick);
        }
        // Reached only through a break. getResourceName converts the numeric id into its
        // package:type/entry name, so the message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null or a partial binding; a missing view always ends in this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
