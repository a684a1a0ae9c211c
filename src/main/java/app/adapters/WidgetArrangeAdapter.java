/*
 * Lists widget categories so the user can reorder them by dragging. A long press on a row asks
 * DragStartListener to start dragging that holder. Each onItemMove swaps the two rows in the list,
 * swaps their index fields, and marks the tooltip view model initialized. The holder changes its
 * background color when it is selected and when the selection is cleared.
 */
package app.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WidgetArrangeItemBinding;

import com.gentrax.gentrax.R;

import app.adapters.DragStartListener;
import app.adapters.ItemTouchAdapter;
import app.adapters.RowSelectionListener;

import java.util.ArrayList;
import java.util.Collections;

import singlevehicle.TooltipViewModel;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TooltipWidgetRightsItem;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class WidgetArrangeAdapter extends RecyclerView.Adapter<WidgetArrangeAdapter.ArrangeViewHolder> implements ItemTouchAdapter {

    private final Context context;
    private final DragStartListener mDragStartListener;
    private final TooltipViewModel mTooltipViewModel;
    /**
     * Holds the caller's list itself, so moves reorder it and rewrite its index fields in place.
     */
    private ArrayList<TooltipWidgetRightsItem> items;

    public WidgetArrangeAdapter(Context context, DragStartListener mDragStartListener, TooltipViewModel mTooltipViewModel) {
        this.context = context;
        this.mDragStartListener = mDragStartListener;
        this.mTooltipViewModel = mTooltipViewModel;
        this.items = new ArrayList<>();
    }

    public final Context getContext() {
        return context;
    }

    public final void setItems(ArrayList<TooltipWidgetRightsItem> alWidgetArrangementItem) {
        this.items = alWidgetArrangementItem;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ArrangeViewHolder holder, int position) {
        TooltipWidgetRightsItem item = items.get(position);
        holder.getTitleView().setText(ExtraUtils.Companion.translateLabel("2032", item.getCategoryName()));
        // A new detector is built on every bind. onDown returns true so the detector keeps getting
        // the gesture and can report the long press.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mDragStartListener.onStartDrag(holder);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        // The touch listener returns the detector's result, so touches the detector handles are
        // consumed here.
        holder.getBinding().getRoot().setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        mTooltipViewModel.setInitialized(true);
        // swap the two indexes without a temporary
        items.get(fromPosition).setIndex(items.get(fromPosition).getIndex() + items.get(toPosition).getIndex());
        items.get(toPosition).setIndex(items.get(fromPosition).getIndex() - items.get(toPosition).getIndex());
        items.get(fromPosition).setIndex(items.get(fromPosition).getIndex() - items.get(toPosition).getIndex());

        // The items are swapped as well, so each row keeps its exchanged index at its new
        // position.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onDragFinished(int fromPosition, int toPosition) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ArrangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WidgetArrangeItemBinding widgetBinding = WidgetArrangeItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ArrangeViewHolder(widgetBinding);
    }

    public final class ArrangeViewHolder extends RecyclerView.ViewHolder implements RowSelectionListener {

        private final WidgetArrangeItemBinding binding;
        private DashboardLabelTextView titleView;

        public ArrangeViewHolder(WidgetArrangeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.titleView = binding.tvWidgetName;
        }

        @Override
        public void onItemSelected() {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTheme));
        }

        @Override
        public void onItemCleared() {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorDashboardNoData));
        }

        public final WidgetArrangeItemBinding getBinding() {
            return binding;
        }

        public final DashboardLabelTextView getTitleView() {
            return titleView;
        }
    }
}
