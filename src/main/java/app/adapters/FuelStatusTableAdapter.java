/*
 * Configures a report table of fuel status items by giving the base table adapter two callbacks: a
 * header binder that gives each header text it is called for the theme font colour, and a row
 * binder that fills in each data row. The row binder looks up the item by position, writes the
 * last data time into column 6, and shows a vehicle icon chosen from type and status in column 1,
 * resized to 20 dp. The context, icon helper and preferences are resolved once in the constructor
 * and read by both callbacks through their adapter reference.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.FuelStatusItem;

import java.util.ArrayList;

public final class FuelStatusTableAdapter extends BaseTableAdapter<FuelStatusItem> {
    private final Context context;
    private final ImageHelper settings;
    private final TrackPreferences userSession;

    /**
     * Header callback taking the column index, title text, image and container view, in that
     * order; only the text view is used.
     */
    final class HeaderBinder extends Lambda implements Function4 {
        final FuelStatusTableAdapter adapter;

        HeaderBinder(FuelStatusTableAdapter fuelStatusTableAdapter) {
            super(4);
            this.adapter = fuelStatusTableAdapter;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            // Kotlin function objects must return Unit.INSTANCE in place of void.
            bindHeader(((Number) obj).intValue(), (TextView) obj2, (ImageView) obj3, (View) obj4);
            return Unit.INSTANCE;
        }

        public final void bindHeader(int i, TextView textView, ImageView imageView, View view) {
            textView.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.colorThemeFont));
        }
    }

    /**
     * Row callback taking the row position and the row's text and image views, each list indexed
     * by column.
     */
    final class RowBinder extends Lambda implements Function3 {
        final FuelStatusTableAdapter adapter;

        RowBinder(FuelStatusTableAdapter fuelStatusTableAdapter) {
            super(3);
            this.adapter = fuelStatusTableAdapter;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            bindRow(((Number) obj).intValue(), (ArrayList) obj2, (ArrayList) obj3);
            return Unit.INSTANCE;
        }

        public final void bindRow(int i, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            // The item at position i supplies every value below. For column 6, a last data time of
            // 0 millis falls back to the item's raw last-data-time string; otherwise the pattern
            // is the stored date format, a space, then a time pattern chosen by whether the time
            // format equals "24 hour".
            FuelStatusItem item = this.adapter.getItem(i);
            // Column 1 holds the vehicle icon and the text shown beside it.
            ImageView imageView = imageViews.get(1);
            TextView textView = textViews.get(1);
            // Column 6 shows the last data time, formatted with the user's date and time settings when available
            textViews.get(6).setText(item.getLastDataTimeMilli() != 0 ? DateRangeHelper.INSTANCE.formatMillis(this.adapter.userSession.getDateFormat() + ' ' + ExtraUtils.Companion.getTimePattern(Intrinsics.areEqual(this.adapter.userSession.getTimeFormat(), "24 hour")), Long.valueOf(item.getLastDataTimeMilli())) : item.getLastDataTime());
            FuelStatusTableAdapter fuelStatusTableAdapter = this.adapter;
            fuelStatusTableAdapter.showSortIcon(fuelStatusTableAdapter.settings.getVehicleMapIconResId(item.getVehicleType(), item.getStatus()), imageView, textView);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20 dp becomes pixels for the screen
            // density; at density 2.0 this gives 40 px, and the int cast drops any fraction.
            imageView.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, this.adapter.context.getResources().getDisplayMetrics());
            imageView.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0f, this.adapter.context.getResources().getDisplayMetrics());
            // Editing the LayoutParams fields in place does not trigger a new layout, so one is
            // requested explicitly.
            imageView.requestLayout();
        }
    }

    /**
     * The table layout's context is used for colours, resources and both singletons.
     */
    public FuelStatusTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Context context = fixTableLayout.getContext();
        this.context = context;
        this.settings = ImageHelper.Companion.getInstance(context);
        TrackPreferences.Companion companion = TrackPreferences.Companion;
        this.userSession = companion.getInstance(context);
        // Both binders read context, settings and userSession through the adapter reference when
        // they run.
        setHeaderBinder(new HeaderBinder(this));
        setRowBinder(new RowBinder(this));
    }
}
