/*
 * Shows SpinnerItem rows as a single-choice list, with an optional play/pause control on each row.
 * The selection is kept as the id string selectedId and compared ignoring case at bind time. The
 * matching row is checked, and its text is copied into selectedText. Row taps, selectItem and
 * updateItems all change selectedId and redraw. A second id, playingId, marks the row that shows
 * the pause icon; the play/pause handler toggles it and reports the new state to the registered
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.SpinnerItem;

import app.binding.ItemSingleSelectionDialogBinding;
import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

public final class SingleSelectionAdapter extends BaseRecyclerAdapter<SpinnerItem, ItemSingleSelectionDialogBinding> {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private OnPlayPauseClickListener onPlayPauseListener;
    /**
     * An empty playingId means no row is playing, and the handler reports isPlaying false.
     */
    private String playingId = "";
    /**
     * selectedId starts at "0" until updateItems, selectItem or a row tap replaces it.
     */
    private String selectedId = "0";
    private String selectedText = "";
    private boolean showPlayPause;

    public interface OnItemClickListener {
        void onItemClick(String id);
    }

    public interface OnPlayPauseClickListener {
        void onPlayPause(String id, String text, boolean isPlaying);
    }

    public SingleSelectionAdapter(Context mContext) {
        super(Inflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Replaces the rows and the selection. If selectedId is empty and the list is not, the first
     * item's id is used. Example: ids "5" and "7" with selectedId "" give "5"; with an empty list,
     * selectedId stays "".
     */
    public final void updateItems(ArrayList<SpinnerItem> alBranch, String selectedId) {
        Intrinsics.checkNotNullParameter(alBranch, "alBranch");
        Intrinsics.checkNotNullParameter(selectedId, "selectedId");
        replaceItems(alBranch);
        this.selectedId = selectedId;
        if (alBranch.size() > 0 && StringsKt.equals(this.selectedId, "", true)) {
            this.selectedId = alBranch.get(0).getSpinnerId();
        }
        notifyDataSetChanged();
    }

    public final String getSelectedId() {
        return this.selectedId;
    }

    public final String getSelectedText() {
        return this.selectedText;
    }

    public final void setShowPlayPause(boolean showPlayPause) {
        this.showPlayPause = showPlayPause;
    }

    /**
     * Acts only when a play/pause listener is set. Tapping the playing row clears playingId;
     * tapping any other row makes that row the playing one, so at most one row shows pause.
     * Example: with playingId "4", tapping row "4" gives "" and isPlaying false, and tapping row
     * "9" gives "9" and true.
     */
    private static final void handlePlayPauseClick(SingleSelectionAdapter adapter, SpinnerItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.onPlayPauseListener != null) {
            if (StringsKt.equals(adapter.playingId, item.getSpinnerId(), true)) {
                adapter.playingId = "";
            } else {
                adapter.playingId = item.getSpinnerId();
            }
            OnPlayPauseClickListener onPlayPauseClickListener = adapter.onPlayPauseListener;
            if (onPlayPauseClickListener != null) {
                onPlayPauseClickListener.onPlayPause(item.getSpinnerId(), item.getSpinnerText(), !StringsKt.equals(adapter.playingId, "", true));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindItem(ItemSingleSelectionDialogBinding binding, final SpinnerItem item, int pos) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(item.getSpinnerText());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. New params are made on every bind, so the
        // margin is set anew for each row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        int margin = (int) this.context.getResources().getDimension(R.dimen.object_type_start_margin);
        int imageId = item.getImageId();
        int playPauseVisibility = 0;
        // An imageId of 0 means no image: the text starts flush, and the image is GONE with its
        // background cleared. Otherwise the text is indented by the dimension margin and Glide
        // loads getImageUrl.
        if (imageId == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
            binding.tvName.setLayoutParams(layoutParams);
            binding.ivImage.setVisibility(8);
            binding.ivImage.setBackgroundDrawable(null);
        } else {
            layoutParams.setMargins(margin, 0, 0, 0);
            binding.tvName.setLayoutParams(layoutParams);
            binding.ivImage.setVisibility(0);
            Glide.with(this.context).load(item.getImageUrl()).into(binding.ivImage);
        }
        // Besides setting the radio, this writes the checked flag into the item itself and, for
        // the matching row, records its text as selectedText.
        if (StringsKt.equals(this.selectedId, item.getSpinnerId(), true)) {
            binding.rbSelect.setChecked(true);
            item.setChecked(true);
            this.selectedText = item.getSpinnerText();
        } else {
            binding.rbSelect.setChecked(false);
            item.setChecked(false);
        }
        if (this.showPlayPause) {
            // Items "0" and "13" have no play/pause button
            if (StringsKt.equals(item.getSpinnerId(), "0", true) || StringsKt.equals(item.getSpinnerId(), "13", true)) {
                // 4 is INVISIBLE, so the hidden button keeps its layout space, unlike GONE.
                playPauseVisibility = 4;
            }
            binding.ivPlayPause.setVisibility(playPauseVisibility);
            // The playing row shows the pause icon and every other row shows play.
            binding.ivPlayPause.setImageResource(StringsKt.equals(this.playingId, item.getSpinnerId(), true) ? R.drawable.ic_playback_detail_pause : R.drawable.ic_playback_detail_play);
            binding.ivPlayPause.setOnClickListener(view -> handlePlayPauseClick(this, item, view));
        } else {
            // With play/pause turned off, the button is INVISIBLE on every row.
            binding.ivPlayPause.setVisibility(4);
        }
        // The button's word shows and hides with it.
        binding.ivPlayPauseLabel.setVisibility(binding.ivPlayPause.getVisibility());
        RelativeLayout relativeLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        // A row tap selects the row, stores its text, redraws, and then reports the new id if an
        // item listener is set.
        ViewClickHelper.setOnClick(relativeLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                OnItemClickListener onItemClickListener2;
                Intrinsics.checkNotNullParameter(it, "it");
                SingleSelectionAdapter.this.selectedId = item.getSpinnerId();
                SingleSelectionAdapter.this.selectedText = item.getSpinnerText();
                SingleSelectionAdapter.this.notifyDataSetChanged();
                if (SingleSelectionAdapter.this.onItemClickListener != null && (onItemClickListener2 = SingleSelectionAdapter.this.onItemClickListener) != null) {
                    onItemClickListener2.onItemClick(SingleSelectionAdapter.this.getSelectedId());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Clears the pause icon on every row and redraws, without calling the play/pause listener.
     */
    public final void clearPlayingId() {
        this.playingId = "";
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    public final void setOnPlayPauseClickListener(OnPlayPauseClickListener onPlayPauseClickListener) {
        Intrinsics.checkNotNullParameter(onPlayPauseClickListener, "onPlayPauseClickListener");
        this.onPlayPauseListener = onPlayPauseClickListener;
    }

    /**
     * Unlike clearPlayingId, this does not redraw, so the icons change on the next bind.
     */
    public final void setPlayingId(String playingId) {
        Intrinsics.checkNotNullParameter(playingId, "<set-?>");
        this.playingId = playingId;
    }

    /**
     * Changes the selection without calling the item listener; selectedText updates when the
     * matching row binds again.
     */
    public final void selectItem(String selectedId) {
        Intrinsics.checkNotNullParameter(selectedId, "selectedId");
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Function reference to the selection row binding's static inflate, passed to the base adapter
     * to create row views.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            super(3, ItemSingleSelectionDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemSingleSelectionDialogBinding;", 0);
        }

        @Override
        public Object invoke(Object p0, Object p1, Object p2) {
            return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
        }

        public final ItemSingleSelectionDialogBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return ItemSingleSelectionDialogBinding.inflate(p0, p1, p2);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
