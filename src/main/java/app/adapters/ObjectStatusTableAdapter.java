/*
 * Binds rows of an object status report table, where each field's column is located by matching
 * title keys rather than by fixed positions. For each row the binder scans the titles to find the
 * ignition, power, AC, GPS, status, battery, speed, duration and location columns, then fills
 * icons and text for the item at that position. Expired, suspended and private-mode items are left
 * unfilled. A known location is coloured as a link that opens a map screen with the item. The icon
 * helper, preferences and context are created in the constructor and read by the row binder when
 * it runs.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;
import app.ui.helpers.StringUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.ObjectStatusItem;
import welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ObjectStatusTableAdapter extends BaseTableAdapter<ObjectStatusItem> {
    private final Context context;
    private final ImageHelper settings;
    private final TrackPreferences userSession;

    /**
     * mTitle is captured by the row binder and scanned again on every row bind, so later changes
     * to that list change the column mapping.
     */
    public ObjectStatusTableAdapter(FixTableLayout tableLayout, ArrayList<TitleItem> mTitle, ArrayList<TitleItem> alBottomText, String cornerText) {
        super(tableLayout, mTitle, alBottomText, cornerText);
        this.settings = new ImageHelper(tableLayout.getContext());
        this.context = tableLayout.getContext();
        this.userSession = new TrackPreferences(tableLayout.getContext());
        // If creating or registering the binder throws, the exception is only printed and the
        // adapter is left without this row binder.
        try {
            // Local class so it can read mTitle and the outer adapter's fields directly.
            final class RowBinder extends Lambda implements Function3 {
                RowBinder() {
                    super(3);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    // The second and third arguments are the row's text and image views, each list
                    // indexed by column.
                    bindRow(((Number) obj).intValue(), (ArrayList<TextView>) obj2, (ArrayList<ImageView>) obj3);
                    return Unit.INSTANCE;
                }

                public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                    // The AC status is not shown for project 48
                    boolean hideACColumn = ObjectStatusTableAdapter.this.userSession.getSelectedProjectId() == 48;
                    // Each index stays 0 when no title carries its key, so a missing field reads
                    // and writes column 0; for example, with no "gps_status" title the GPS icon
                    // goes into the first column.
                    int indexIGN = 0;
                    int indexPower = 0;
                    int indexAC = 0;
                    int indexGPS = 0;
                    int indexStatus = 0;
                    int indexBattery = 0;
                    int indexSpeed = 0;
                    int indexDuration = 0;
                    int indexLocation = 0;
                    // Find the column index of each field by its title id
                    Iterator<TitleItem> it = mTitle.iterator();
                    // i is the current title position and i2 the next, following Kotlin's indexed
                    // iteration.
                    int i = 0;
                    while (it.hasNext()) {
                        Object obj = it.next();
                        int i2 = i + 1;
                        // Kotlin's index overflow guard: throws if the counter has wrapped past
                        // Integer.MAX_VALUE to a negative value.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // A null key would make the string switch throw NullPointerException; if a
                        // key appears twice, the later column wins.
                        String id = ((TitleItem) obj).getKey();
                        switch (id) {
                            case "duration":
                                indexDuration = i;
                                break;
                            case "power_status":
                                indexPower = i;
                                break;
                            case "battery_percentage":
                                indexBattery = i;
                                break;
                            case "status":
                                indexStatus = i;
                                break;
                            case "ac":
                                indexAC = i;
                                break;
                            case "speed":
                                indexSpeed = i;
                                break;
                            case "gps_status":
                                indexGPS = i;
                                break;
                            case "ignition_status":
                                indexIGN = i;
                                break;
                            case "location":
                                indexLocation = i;
                                break;
                            default:
                                break;
                        }
                        i = i2;
                    }
                    // These three states return before any view is touched, so no icons, battery,
                    // speed, duration, location colour or click listener are set for such rows.
                    final ObjectStatusItem item = ObjectStatusTableAdapter.this.getItem(position);
                    if (item.isExpire() || item.isVehicleSuspend() || item.isPrivateMode()) {
                        return;
                    }
                    final ObjectStatusTableAdapter objectStatusTableAdapter = ObjectStatusTableAdapter.this;
                    // Text and image views are fetched for each column, so every index must be
                    // valid for both lists or get throws IndexOutOfBoundsException.
                    TextView textView = textViews.get(indexIGN);
                    TextView ignView = textView;
                    TextView textView2 = textViews.get(indexPower);
                    TextView powerView = textView2;
                    TextView textView3 = textViews.get(indexAC);
                    TextView acView = textView3;
                    TextView textView4 = textViews.get(indexGPS);
                    TextView gpsView = textView4;
                    TextView textView5 = textViews.get(indexStatus);
                    TextView statusView = textView5;
                    TextView textView6 = textViews.get(indexBattery);
                    TextView batteryView = textView6;
                    ImageView imageView = imageViews.get(indexIGN);
                    ImageView ignImageView = imageView;
                    ImageView imageView2 = imageViews.get(indexPower);
                    ImageView powerImageView = imageView2;
                    ImageView imageView3 = imageViews.get(indexAC);
                    ImageView acImageView = imageView3;
                    ImageView imageView4 = imageViews.get(indexGPS);
                    ImageView gpsImageView = imageView4;
                    ImageView imageView5 = imageViews.get(indexStatus);
                    ImageView statusImageView = imageView5;
                    TextView textView7 = textViews.get(indexSpeed);
                    TextView speedView = textView7;
                    TextView textView8 = textViews.get(indexDuration);
                    TextView durationView = textView8;
                    // Port icons are chosen by port name and the item's value for that port.
                    objectStatusTableAdapter.showSortIcon(objectStatusTableAdapter.settings.getPortIconResId("ignition", item.getIgnition()), ignImageView, ignView);
                    objectStatusTableAdapter.showSortIcon(objectStatusTableAdapter.settings.getPortIconResId("power", item.getPower()), powerImageView, powerView);
                    // With hideACColumn set, the AC cell gets no icon from this binder.
                    if (!hideACColumn) {
                        objectStatusTableAdapter.showSortIcon(objectStatusTableAdapter.settings.getPortIconResId("ac", item.getAc()), acImageView, acView);
                    }
                    objectStatusTableAdapter.showSortIcon(objectStatusTableAdapter.settings.getPortIconResId("gps", item.getGps()), gpsImageView, gpsView);
                    // The status column uses the vehicle map icon for type and status instead of a
                    // port icon.
                    objectStatusTableAdapter.showSortIcon(objectStatusTableAdapter.settings.getVehicleMapIconResId(item.getVehicleType(), item.getVehicleStatus()), statusImageView, statusView);
                    // Unit 1 is COMPLEX_UNIT_DIP, so the icon is resized to 20 dp in pixels for
                    // the screen density.
                    statusImageView.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, objectStatusTableAdapter.context.getResources().getDisplayMetrics());
                    statusImageView.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0f, objectStatusTableAdapter.context.getResources().getDisplayMetrics());
                    // Changing LayoutParams fields in place needs an explicit layout request to
                    // take effect.
                    statusImageView.requestLayout();
                    // "--" (exact) and "na" (any case) are shown as they are; any other value gets
                    // a percent suffix, so "85" becomes "85 %".
                    batteryView.setText((Intrinsics.areEqual(item.getBattery(), "--") || StringsKt.equals(item.getBattery(), "na", true)) ? item.getBattery() : item.getBattery() + " %");
                    TextView textView9 = textViews.get(indexLocation);
                    // A known location is highlighted and opens the map on click
                    textView9.setTextColor(ContextCompat.getColor(objectStatusTableAdapter.context, StringsKt.equals(item.getLocation(), "--", true) ? R.color.colorThemeFont : R.color.color_highlight));
                    // The check is repeated at click time, so a location of "--" in any case opens
                    // nothing.
                    textView9.setOnClickListener((v)->{
                        if (!StringsKt.equals(item.getLocation(), "--", true)) {
                            // The whole item is passed to the map screen as the "dataItem" extra.
                            objectStatusTableAdapter.context.startActivity(new Intent(objectStatusTableAdapter.context, ObjectStatusMapActivity.class).putExtra("dataItem", item));
                            objectStatusTableAdapter.userSession.setSubAction("");
                        }
                    });
                    // Speed is followed by a space and the short unit that matches the item's
                    // output scaling.
                    speedView.setText(item.getSpeed() + " " + StringUtilsKt.getSpeedUnitShort(item.getOutputScaling()));
                    // The duration is shown as given, without a unit suffix.
                    durationView.setText(String.valueOf(item.getDuration()));
                }
            }
            // The binder instance is registered with the base adapter, which calls it for each
            // row.
            setRowBinder(new RowBinder());
        } catch (Exception e) {
            // Errors are printed to standard error only and not rethrown.
            e.printStackTrace();
        }
    }
}
