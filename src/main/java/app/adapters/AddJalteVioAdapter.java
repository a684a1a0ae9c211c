/*
 * Renders the alert-channel columns of a fixed table, showing a checked or unchecked icon in the
 * sms, emailid and notification columns of each row. The constructor takes the host layout's
 * context and installs a row binder. The base table calls that binder with a row position and the
 * row's text and image views. For each of the three column keys, the binder looks up the column
 * index, fixes the icon width at 14dp, and passes the chosen drawable to showSortIcon with the
 * matching text view.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.models.AddJalteVioItem;

public final class AddJalteVioAdapter extends BaseTableAdapter<AddJalteVioItem> {
    /**
     * Used only to reach display metrics when converting the 14dp icon width to pixels.
     */
    private final Context context;

    public AddJalteVioAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;
        // Registers the binder that fills the alert columns for each row position.
        setRowBinder(new AlertTableRenderer());
    }

    /**
     * Maps a stored flag string to an icon: "true" in any letter case, for example "TRUE", gives
     * the check drawable; anything else, including null or "yes", gives the uncheck drawable.
     */
    private int resolveIcon(String key) {
        return StringsKt.equals(key, "true", true) ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck;
    }

    /**
     * Three-argument function object (position, text views, image views) that the base table calls
     * to bind one row; invoke unboxes the position and forwards to renderRow.
     */
    private final class AlertTableRenderer extends Lambda implements Function3 {
        AlertTableRenderer() {
            super(3);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            renderRow(((Number) p1).intValue(), (ArrayList) p2, (ArrayList) p3);
            return Unit.INSTANCE;
        }

        /**
         * Each alert column is handled on its own, so a table without one of the keys still gets
         * the other icons. The flags come from the item at this position and go through
         * resolveIcon.
         */
        public final void renderRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");
            AddJalteVioItem item = AddJalteVioAdapter.this.getItem(position);

            // getOrNull returns null for an index outside the image list, whether negative or too
            // large, so a missing sms column is skipped instead of throwing.
            ImageView imageView = (ImageView) CollectionsKt.getOrNull(imageViews, AddJalteVioAdapter.this.indexOfTitle("sms"));
            if (imageView != null) {
                AddJalteVioAdapter addJalteVioAdapter = AddJalteVioAdapter.this;
                TextView smsTextView = textViews.get(addJalteVioAdapter.indexOfTitle("sms"));
                Intrinsics.checkNotNullExpressionValue(smsTextView, "textViews[getKeyItemInde\u2026ddJalteVioItem.SMS)]");
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Converts 14dp to pixels using the screen density: at density 2.0 this is 28 px,
                // at 3.0 it is 42 px; the int cast drops any fraction.
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, AddJalteVioAdapter.this.context.getResources().getDisplayMetrics());
                imageView.setLayoutParams(layoutParams);
                // showSortIcon gets the drawable together with the icon and text view of the same
                // column.
                addJalteVioAdapter.showSortIcon(addJalteVioAdapter.resolveIcon(item.getSms()), imageView, smsTextView);
            }
            // Email column: the same steps as sms, keyed by "emailid" and using the item's email
            // flag.
            ImageView emailImage = (ImageView) CollectionsKt.getOrNull(imageViews, AddJalteVioAdapter.this.indexOfTitle("emailid"));
            if (emailImage != null) {
                ViewGroup.LayoutParams emailLayoutParams = emailImage.getLayoutParams();
                emailLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, AddJalteVioAdapter.this.context.getResources().getDisplayMetrics());
                emailImage.setLayoutParams(emailLayoutParams);
                TextView emailTextView = textViews.get(AddJalteVioAdapter.this.indexOfTitle("emailid"));
                Intrinsics.checkNotNullExpressionValue(emailTextView, "textViews[getKeyItemInde\u2026JalteVioItem.EMAIL)]");
                AddJalteVioAdapter.this.showSortIcon(AddJalteVioAdapter.this.resolveIcon(item.getEmail()), emailImage, emailTextView);
            }
            // Notification column: the same steps, using the item's notification flag.
            ImageView notificationImage = (ImageView) CollectionsKt.getOrNull(imageViews, AddJalteVioAdapter.this.indexOfTitle("notification"));
            if (notificationImage != null) {
                ViewGroup.LayoutParams notificationLayoutParams = notificationImage.getLayoutParams();
                notificationLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, AddJalteVioAdapter.this.context.getResources().getDisplayMetrics());
                notificationImage.setLayoutParams(notificationLayoutParams);
                TextView notificationTextView = textViews.get(AddJalteVioAdapter.this.indexOfTitle("notification"));
                Intrinsics.checkNotNullExpressionValue(notificationTextView, "textViews[getKeyItemInde\u2026erViewItem.NOTIFICATION)]");
                AddJalteVioAdapter.this.showSortIcon(AddJalteVioAdapter.this.resolveIcon(item.getNotification()), notificationImage, notificationTextView);
            }
        }
    }
}
