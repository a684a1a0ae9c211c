/*
 * Binds a table with two optional action cells per row: a playback icon in the "preview" column
 * and a close-job link in the "job_close_status" column. For each row the binder looks up both
 * columns by title, fills them from the item, and wires taps to the listener's onPlayback or
 * onCloseJob. Each cell is handled only when its column index falls inside the row's view list.
 */
package report.tables;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.RaldeViaSummaryItem;

public final class RaldeViaSummaryRow extends BaseTableAdapter<RaldeViaSummaryItem> {

    private final RaldeViaListener listener;
    private final TrackPreferences helper;
    private final Context context;

    public RaldeViaSummaryRow(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, RaldeViaListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        TrackPreferences.Companion companion = TrackPreferences.Companion;
        helper = companion.getInstance(fixTableLayout.getContext());

        this.context = fixTableLayout.getContext();

        setRowBinder((Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>) (index, txtList, imgList) -> {
            RaldeViaSummaryItem item = getItem(index);
            // getOrNull gives null for any index outside the image list, so rows of a table
            // without a usable preview column skip this whole block.
            ImageView imgPlayback = CollectionsKt.getOrNull(imgList, indexOfTitle("preview"));
            if (imgPlayback != null) {
                TextView txtPlayback = txtList.get(indexOfTitle("preview"));
                // Only items with a positive alert count get the play icon. Zero or a negative
                // count shows "--" in the text view, with the image hidden.
                if (item.getAlert() > 0) {
                    showSortIcon(R.drawable.ic_playback_video_play, imgPlayback, txtPlayback);
                    imgPlayback.setVisibility(View.VISIBLE);
                } else {
                    imgPlayback.setVisibility(View.GONE);
                    txtPlayback.setVisibility(View.VISIBLE);
                    txtPlayback.setText("--");
                }

                // Sizing and the click handler are set in both branches. The icon is made 20 dp
                // square, for example 40 px at a density of 2.0.
                ViewGroup.LayoutParams imgParams = imgPlayback.getLayoutParams();
                imgParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imgParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imgPlayback.requestLayout();
                imgPlayback.setOnClickListener((v) -> {
                    onPlaybackClicked(this, item, v);
                });
            }

            TextView txtCloseJob = CollectionsKt.getOrNull(txtList, indexOfTitle("job_close_status"));
            if (txtCloseJob != null) {
                // The first "~~~"-separated part of the status tells whether the job can be closed
                if (Intrinsics.areEqual(CollectionsKt.first(StringsKt.split(item.getJobCloseStatus(), new String[]{"~~~"}, false, 0)), "yes")) {
                    txtCloseJob.setText(context.getString(R.string.close_job));
                    txtCloseJob.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                    txtCloseJob.setOnClickListener((v) -> {
                        onCloseJobClicked(this, item, v);
                    });
                } else {
                    // A job that cannot be closed just shows "--", and no new click handler is set
                    // here.
                    txtCloseJob.setText("--");
                }
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Both click helpers read the listener at tap time and skip the call when it is null.
     */
    private static void onCloseJobClicked(RaldeViaSummaryRow row, RaldeViaSummaryItem item, View v) {
        RaldeViaListener rowListener = row.listener;
        if (rowListener != null) {
            rowListener.onCloseJob(item);
        }
    }

    private static void onPlaybackClicked(RaldeViaSummaryRow row, RaldeViaSummaryItem item, View v) {
        RaldeViaListener rowListener = row.listener;
        if (rowListener != null) {
            rowListener.onPlayback(item);
        }
    }

    public interface RaldeViaListener {
        void onPlayback(RaldeViaSummaryItem it);

        void onCloseJob(RaldeViaSummaryItem it);
    }
}
