/*
 * Adapts a table for the object overview report and fills in its KYC column. Preferences and the
 * context come from the table layout at construction, and then a row binder is registered. For
 * each row, if KYC is enabled and a column titled "kyc" exists, the binder writes the item's KYC
 * status text and highlights non-verified states. It also sets a click handler on the cell that
 * passes the item to the listener; verified rows get no handler. The static getters give the
 * nested binder access to the private fields.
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
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.AddObjectOverview;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectOverviewTable extends BaseTableAdapter<AddObjectOverview> {
    /**
     * May be null; onKycClick checks it at click time before calling.
     */
    private final OnOverviewItemClickListener itemClickListener;
    private final TrackPreferences settings;
    private final Context context;

    
    public ObjectOverviewTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, OnOverviewItemClickListener itemClickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.itemClickListener = itemClickListener;
        // Preferences are fetched once here, but the KYC flag is read again on every row bind.
        this.settings = TrackPreferences.Companion.getInstance(fixTableLayout.getContext());
        this.context = fixTableLayout.getContext();
        setRowBinder(new Function3() {
            private static final void onKycClick(ObjectOverviewTable table, AddObjectOverview item, View view) {
                OnOverviewItemClickListener onOverviewItemClickListener = table.itemClickListener;
                if (onOverviewItemClickListener != null) {
                    onOverviewItemClickListener.onItemClick(item);
                }
            }

            
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke(((Number)obj).intValue(), (ArrayList<TextView>)obj2, (ArrayList<ImageView>)obj3);
                return Unit.INSTANCE;
            }

            
            public final void invoke(int pos, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");
                // With KYC disabled the binder changes nothing, so the cell keeps whatever the
                // base adapter put there.
                if (ObjectOverviewTable.this.getSettings(ObjectOverviewTable.this).isKycEnable()) {
                    int indexOfKyc = ObjectOverviewTable.this.indexOfTitle("kyc");
                    // A result of -1 skips the row entirely.
                    if (indexOfKyc != -1) {
                        AddObjectOverview item = ObjectOverviewTable.this.getItem(pos);
                        TextView tvKyc = textViews.get(indexOfKyc);
                        Intrinsics.checkNotNullExpressionValue(tvKyc, "textViews[indexKYC]");
                        TextView kycView = tvKyc;
                        // Starts true, so every status except 2 gets a click handler. Example:
                        // status 5 matches no case, so the text is left unchanged but the cell is
                        // still clickable.
                        boolean clickable = true;
                        switch (item.getKycStatus()) {
                            case 0:
                                kycView.setText(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this).getString(R.string.pending));
                                kycView.setTextColor(ContextCompat.getColor(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this), R.color.color_highlight));
                                break;
                            case 1:
                                kycView.setText(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this).getString(R.string.inprocess));
                                kycView.setTextColor(ContextCompat.getColor(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this), R.color.color_highlight));
                                break;
                            case 2:
                                // Verified sets no text color, so the cell keeps whatever color it
                                // already has.
                                kycView.setText(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this).getString(R.string.verified));
                                clickable = false;
                                break;
                            case 3:
                                kycView.setText(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this).getString(R.string.rejected));
                                kycView.setTextColor(ContextCompat.getColor(ObjectOverviewTable.this.getContext(ObjectOverviewTable.this), R.color.color_highlight));

                        }
                        // Each bind either sets or clears the handler, so a handler set on this
                        // view by an earlier bind does not carry over.
                        if (clickable) {
                            kycView.setOnClickListener((View.OnClickListener)(v) -> onKycClick(ObjectOverviewTable.this,item,v));
                        } else {
                            kycView.setOnClickListener(null);
                        }
                    }
                }

            }
        });
    }

    public static final TrackPreferences getSettings(ObjectOverviewTable table) {
        return table.settings;
    }

    public static final OnOverviewItemClickListener getItemClickListener(ObjectOverviewTable table) {
        return table.itemClickListener;
    }

    public static final Context getContext(ObjectOverviewTable table) {
        return table.context;
    }

    public interface OnOverviewItemClickListener {
        void onItemClick(AddObjectOverview item);
    }
}
