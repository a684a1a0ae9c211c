/*
 * Configures a BaseTableAdapter for reminder status rows with a row callback and a header
 * callback. For each row, the callback hides the third text cell and shows and sizes the third
 * image cell as a colour swatch chosen from the item's status name. It also fills the fifth text
 * cell with the last maintenance date. The context, colour helper and preferences instance are set
 * up before the callbacks are built, because both use them at bind time.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.ReminderStatusItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReminderStatusTableAdapter extends BaseTableAdapter<ReminderStatusItem> {

	private final Context context;
	private final ImageHelper colorHelper;
	private final TrackPreferences dateHelper;

	public ReminderStatusTableAdapter( FixTableLayout fixTableLayout,
								ArrayList<TitleItem> titles,
								ArrayList<TitleItem> bottomText,
								String cornerText) {
		super(fixTableLayout, titles, bottomText, cornerText);
		Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
		Intrinsics.checkNotNullParameter(titles, "titles");
		Intrinsics.checkNotNullParameter(bottomText, "bottomText");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");

		Context context = fixTableLayout.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
		this.context = context;
		// colorHelper maps a status name to a colour resource, and dateHelper supplies the user's
		// date format for the date cell.
		colorHelper = new ImageHelper(this.context);
		dateHelper = TrackPreferences.Companion.getInstance(this.context);

		final class RowBinder extends Lambda implements Function3 {
			RowBinder() {
				super(3);
			}

			public final void bind(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
				Intrinsics.checkNotNullParameter(textViews, "textViews");
				Intrinsics.checkNotNullParameter(imageViews, "imageViews");

				ReminderStatusItem item = getItem(position);
				// Each row must have at least five text views and three image views, because
				// indexes 4 and 2 are read without size checks.
				TextView maintenanceColorOldView = textViews.get(2);
				Intrinsics.checkNotNullExpressionValue(maintenanceColorOldView, "textViews[2]");
				TextView maintenanceDateView = textViews.get(4);
				Intrinsics.checkNotNullExpressionValue(maintenanceDateView, "textViews[4]");
				ImageView maintenanceImageView = imageViews.get(2);
				Intrinsics.checkNotNullExpressionValue(maintenanceImageView, "imageViews[2]");

				maintenanceColorOldView.setVisibility(View.GONE);
				maintenanceImageView.setVisibility(View.VISIBLE);
				// The layout params are changed in place, so requestLayout is called afterwards
				// for the new size to take effect.
				maintenanceImageView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.cell_height);
				maintenanceImageView.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.cell_width);
				maintenanceImageView.requestLayout();
				// getStatusColor yields a resource id, which ContextCompat.getColor resolves to
				// the colour drawn behind the image.
				maintenanceImageView.setBackgroundColor((ContextCompat.getColor(
						context,
						colorHelper.getStatusColor(item.getStatusName())
				)));

				// A non-zero millisecond value is formatted with the user's date format; 0 falls
				// back to the item's preformatted date string.
				maintenanceDateView.setText(
						item.getLastMaintenanceDateMilli() != 0 ? DateRangeHelper.INSTANCE.formatMillis(dateHelper.getUserDateFormat(), item.getLastMaintenanceDateMilli()) : item.getLastMaintenanceDate()
				);
			}

			@Override
			public Object invoke(Object p1, Object p2, Object p3) {
				bind(((Number) p1).intValue(), (ArrayList) p2, (ArrayList) p3);
				return Unit.INSTANCE;
			}
		}
		setRowBinder(new RowBinder());


		final class HeaderBinder extends Lambda implements Function4 {
			HeaderBinder() {
				super(4);
			}

			public final void bind(int position, TextView textView, ImageView imageView, View view) {
				Intrinsics.checkNotNullParameter(textView, "textView");
				Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
				Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");

				// Every header cell gets the theme font colour; the position, image and extra view
				// are unused.
				textView.setTextColor(ContextCompat.getColor(
						context,
						R.color.colorThemeFont
				));
			}

			@Override
			public Object invoke(Object p1, Object p2, Object p3, Object p4) {
				bind(((Number) p1).intValue(), (TextView) p2, (ImageView) p3, (View) p4);
				return Unit.INSTANCE;
			}
		}
		setHeaderBinder(new HeaderBinder());
	}
}
