/*
 * Finds the video column by its key once in the constructor, then installs two binders on the base
 * adapter. The header binder sets every header text to the theme font colour. The row binder puts
 * a play icon in the video column of each row whose item has a non-empty video URL, and a tap on
 * it goes to the listener.
 */
package report.tables;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.AdasDmsObjectDetailItem;

/**
 * ADAS/DMS event table: the "video" column of a row with a video shows a play icon that hands the
 * row to onVideoAction with the type "play".
 */
public final class AdasDmsObjectTable extends BaseTableAdapter<AdasDmsObjectDetailItem> {

    private final AdasDmsObjectListener listener;

    public AdasDmsObjectTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles,
                              ArrayList<TitleItem> bottomText, String cornerText, AdasDmsObjectListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // Stays -1 when no title has the video key, and the row binder then does nothing; with
        // duplicate keys the last match wins.
        int indexVideo = -1;
        for (int i = 0; i < titles.size(); i++) {
            if (Intrinsics.areEqual(titles.get(i).getKey(), AdasDmsObjectDetailItem.VIDEO)) {
                indexVideo = i;
            }
        }
        Context context = fixTableLayout.getContext();
        // The binders are Kotlin function types, so each lambda must return Unit.INSTANCE.
        setHeaderBinder((colPosition, textView, imageView, root) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });
        // Copied into a final local because the lambda below can only capture effectively final
        // variables.
        int finalIndexVideo = indexVideo;
        setRowBinder((rowPosition, textViews, imageViews) -> {
            // Also covers a row with fewer image views than the column index.
            if (finalIndexVideo < 0 || finalIndexVideo >= imageViews.size()) {
                return Unit.INSTANCE;
            }
            AdasDmsObjectDetailItem item = getItem(rowPosition);
            if (item.getVideoUrl() == null || item.getVideoUrl().isEmpty()) {
                return Unit.INSTANCE;
            }
            ImageView imageView = imageViews.get(finalIndexVideo);
            TextView textView = textViews.get(finalIndexVideo);
            showSortIcon(R.drawable.ic_adas_video_play_blue, imageView, textView);
            // The click captures the item bound at this position, so the listener gets that row's
            // model.
            imageView.setOnClickListener(v -> listener.onVideoAction(item, "play"));
            return Unit.INSTANCE;
        });
    }

    public interface AdasDmsObjectListener {
        void onVideoAction(AdasDmsObjectDetailItem item, String type);
    }
}
