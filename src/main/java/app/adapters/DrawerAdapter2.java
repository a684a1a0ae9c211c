/*
 * Builds the navigation drawer list from DrawerItem entries, grouped by screen id. setItems
 * assigns each item a group with classifyScreen, sorts the list by group through
 * GroupIdComparator, and keeps it as drawerData, which every other method reads. getItemViewType
 * marks the row that ends a group as type 1, bound by SectionViewHolder with a divider layout, and
 * other rows as type 0, bound by ItemViewHolder. Both holders set a title from a string resource
 * and an icon from ImageHelper, and forward taps with the item and its position to
 * OnDrawerItemClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DrawerDividerBinding;
import app.binding.DrawerItemBinding;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.DrawerItem;

public final class DrawerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private final Context context;
    private final ImageHelper iconProvider;
    private final OnDrawerItemClickListener onItemClickListener;
    /**
     * Unset until setItems is called, so setItems must run before the list is laid out; it holds
     * the caller's list itself, sorted in place.
     */
    private ArrayList<DrawerItem> drawerData;

    public DrawerAdapter2(final Context mContext, final OnDrawerItemClickListener onItemClickListener) {
        super();
        this.context = mContext;
        this.onItemClickListener = onItemClickListener;
        this.iconProvider = new ImageHelper(mContext);
    }

    /**
     * Adapts the Kotlin Function2 comparator to the Comparator that sortWith takes by unboxing its
     * Integer result.
     */
    private static final int compareByGroupId(final Function2 function2, final Object o, final Object o2) {
        return ((Number) function2.invoke(o, o2)).intValue();
    }

    // Group of a drawer screen: 0 for most screens, 1 and 2 for the listed screen ids
    private final int classifyScreen(final DrawerItem drawerItem) {
        final String screenId = drawerItem.getScreenId();
        // A null screen id falls into group 0, just like any id not listed below.
        if (screenId != null) {
            // Matching is on the exact string, so leading zeros count: the six-digit ids must keep
            // them to match.
            switch (screenId) {
                case "2253":
                case "2258":
                case "2436":
                case "2745":
                case "2910":
                case "3021":
                case "3023":
                case "3193":
                case "3194":
                case "001110":
                    return 1;
                case "008800":
                    return 2;
                default:
                    return 0;
            }
        }
        return 0;
    }

    // Looks up the string resource "drawer_<screenId>", falling back to the screen id itself
    private final String getDrawerTitle(final String screenId) {
        // A null screen id fails here with an exception rather than producing a title.
        Intrinsics.checkNotNull(screenId);
        final String key = "drawer_" + screenId;
        // getIdentifier returns 0 when no such resource exists in the fixed package, which is the
        // case that falls back to the raw id; for example, screen id 2253 looks up drawer_2253.
        final int identifier = this.context.getResources().getIdentifier(key, "string", "com.gentrax.gentrax");
        if (identifier != 0) {
            final String title = this.context.getString(identifier);
            return title;
        }
        return screenId;
    }

    @Override
    public int getItemCount() {
        return this.drawerData.size();
    }

    // Type 1 uses the layout with a divider, type 0 the plain one
    @Override
    public int getItemViewType(final int position) {
        // A single row is always plain; returning early also avoids reading a neighbour that does
        // not exist.
        if (this.drawerData.size() == 1) {
            return 0;
        }
        int viewType = 1;
        // The last row has no next row, so it compares with the previous one: it becomes a section
        // row only when it is alone in its group.
        if (position == this.drawerData.size() - 1) {
            if (this.drawerData.get(position).getGroupId() == this.drawerData.get(position - 1).getGroupId()) {
                viewType = 0;
            }
            return viewType;
        }
        // Any other row is a section row when the next row belongs to a different group, that is,
        // when it ends its group. For groups 0, 0, 1, 2 the types are 0, 1, 1, 1.
        if (this.drawerData.get(position).getGroupId() == this.drawerData.get(position + 1).getGroupId()) {
            viewType = 0;
        }
        return viewType;
    }

    public final void setItems(final ArrayList<DrawerItem> alDrawerData) {
        // Every item's group is set before sorting because the comparator reads only getGroupId;
        // the list passed in is modified and sorted in place.
        for (int i = -1 + alDrawerData.size(); i >= 0; --i) {
            final DrawerItem drawerItem = (DrawerItem)alDrawerData.get(i);
            final DrawerItem item = drawerItem;
            item.setGroupId(this.classifyScreen(item));
            alDrawerData.set(i, item);
        }
        final Function2 function2 = GroupIdComparator.INSTANCE;
        // Ascending group order puts group 0 first, then groups 1 and 2.
        CollectionsKt.sortWith(alDrawerData, (o, o2) -> compareByGroupId(function2, o, o2));
        this.drawerData = alDrawerData;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The view type chosen by getItemViewType decides which holder class was created, so the
        // cast matches the holder.
        if (holder.getItemViewType() == 0) {
            ((ItemViewHolder)holder).bind(position);
            return;
        }
        ((SectionViewHolder)holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 0) {
            final DrawerItemBinding binding = DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }
        final DrawerDividerBinding dividerBinding = DrawerDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionViewHolder(dividerBinding);
    }

    public interface OnDrawerItemClickListener
    {
        void onItemClick(final DrawerItem item, final int position);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final DrawerItemBinding binding;

        public ItemViewHolder(final DrawerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final int position) {
            final DrawerItem drawerItem = (DrawerItem)drawerData.get(position);
            final DrawerItem item = drawerItem;
            this.binding.tvTitle.setText((CharSequence)getDrawerTitle(item.getScreenId()));
            this.binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconProvider.getDrawerIconResId(item.getScreenId())));
            this.binding.itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            OnDrawerItemClickListener onItemClickListener = DrawerAdapter2.this.onItemClickListener;
            // Uses the current adapter position, which can be NO_POSITION (-1) while the list is
            // changing; the tap is then ignored.
            final int position = this.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final DrawerItem drawerItem = (DrawerItem)drawerData.get(position);
            onItemClickListener.onItemClick(drawerItem, position);
        }
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final DrawerDividerBinding binding;

        public SectionViewHolder(final DrawerDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final int position) {
            final DrawerItem drawerItem = (DrawerItem)drawerData.get(position);
            final DrawerItem item = drawerItem;
            this.binding.tvTitle.setText((CharSequence)getDrawerTitle(item.getScreenId()));
            this.binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconProvider.getDrawerIconResId(item.getScreenId())));
            View view;
            int visibility;
            // The divider is hidden (GONE) on the final row and shown (VISIBLE) on other section
            // rows, resetting reused holders either way.
            if (position == drawerData.size() - 1) {
                view = this.binding.divider;
                visibility = 8;
            }
            else {
                view = this.binding.divider;
                visibility = 0;
            }
            view.setVisibility(visibility);
            this.binding.itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            OnDrawerItemClickListener onItemClickListener = DrawerAdapter2.this.onItemClickListener;
            // Passes the item and position read at tap time, not the position given to bind.
            final DrawerItem drawerItem = (DrawerItem)drawerData.get(this.getBindingAdapterPosition());
            onItemClickListener.onItemClick(drawerItem, this.getBindingAdapterPosition());
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
