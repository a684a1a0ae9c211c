/*
 * Configures a BaseTableAdapter for maintenance detail rows by installing two callbacks after the
 * base constructor has stored the titles, bottom texts and corner text. The header callback
 * colours every header text with the theme font colour. The row callback overwrites the fourth
 * text cell of each row with an in-maintenance or out-of-maintenance label taken from that row's
 * item. Both callbacks use the context taken from the table layout.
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

import welratec.trakzee.models.MaintenanceDetailItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaintenanceTableAdapter extends BaseTableAdapter<MaintenanceDetailItem> {

	private final Context context;

	public MaintenanceTableAdapter(FixTableLayout tableLayout ,
							ArrayList<TitleItem> mTitle,
							ArrayList<TitleItem> alBottomText,
							String cornerText
							) {
		super( tableLayout, mTitle,alBottomText,cornerText);
		Intrinsics.checkNotNullParameter(tableLayout, "tableLayout");
		Intrinsics.checkNotNullParameter(mTitle, "mTitle");
		Intrinsics.checkNotNullParameter(alBottomText, "alBottomText");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");
		Context context = tableLayout.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "tableLayout.context");
		this.context = context;
		// The position, image and extra view are ignored, so every header cell gets the same
		// colour.
		final class HeaderBinder extends Lambda implements Function4 {
			HeaderBinder() {
				super(4);
			}

			public final void bind(int position, TextView textView, ImageView imageView, View view) {
				Intrinsics.checkNotNullParameter(textView, "textView");
				Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
				Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
				textView.setTextColor( ContextCompat.getColor(
						context, R.color.colorThemeFont
				));

            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                bind(((Number) p1).intValue(), (TextView) p2, (ImageView) p3, (View) p4);
                return Unit.INSTANCE;
            }
        }
		setHeaderBinder(new HeaderBinder());

		final class RowBinder extends Lambda implements Function3 {
			RowBinder() {
				super(3);
			}

			public final void bind(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
				Intrinsics.checkNotNullParameter(textViews, "textViews");
				Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");

				// Each row must supply at least four text views, because index 3 is read without a
				// size check.
				MaintenanceDetailItem item = getItem(position);
				TextView maintenanceNameView = textViews.get(3);
				Intrinsics.checkNotNullExpressionValue(maintenanceNameView, "textViews[3]");
				// The label depends on isVehicleInMaintenance alone and replaces any text already
				// in that cell.
				maintenanceNameView.setText(item.isVehicleInMaintenance() ? "Vehicle In Maintenance" : "Vehicle Out of Maintenance");
			}

			@Override
			public Object invoke(Object p1, Object p2, Object p3) {
				bind(((Number) p1).intValue(), (ArrayList) p2, (ArrayList) p3);
				return Unit.INSTANCE;
			}
		}
		setRowBinder(new RowBinder());
	}
}
