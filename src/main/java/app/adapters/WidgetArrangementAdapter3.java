/*
 * Shows a flat list of widget checkboxes grouped by category, drawing the first item of each run
 * of equal category ids as a header row that also carries that item's checkbox. getItemViewType
 * compares each item with the one before it, onCreateViewHolder inflates the matching layout, and
 * each holder's bind reads its item from the shared items list by adapter position. When the item
 * has rights, both holders show the translated widget name and checked state. Both hide the
 * divider where a category ends and forward every checkbox change to the OnWidgetClickListener
 * given at construction. Items of one category must be adjacent, since grouping only compares
 * neighbours.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryItemBinding;
import app.binding.TooltipItemBinding;

import welratec.trakzee.widget.CustomCheckBox;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetArrangementAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public interface OnWidgetClickListener {
      /**
       * Gets the item, the checkbox that changed and its new state; the adapter itself changes no
       * item state on a check.
       */
      void onWidgetChecked(@NonNull WidgetArrangementItem widgetItem, @NonNull CustomCheckBox checkBox, boolean isChecked);
   }

   public static final Companion Companion = new Companion(null);

   private final Context context;
   /**
    * Starts empty, so the list shows nothing until setItems; setItems keeps a reference to the
    * caller's list rather than a copy.
    */
   private ArrayList<WidgetArrangementItem> items;
   /**
    * Set once, in the constructor after a non-null check, so the check handlers call it without a
    * null test.
    */
   private OnWidgetClickListener clickListener;

   public static final class Companion {
      private Companion() { }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public WidgetArrangementAdapter3(Context context, OnWidgetClickListener recyclerViewItemClickListener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(recyclerViewItemClickListener, "recyclerViewItemClickListener");
      this.context = context;
      this.items = new ArrayList();
      this.clickListener = recyclerViewItemClickListener;
   }

   public final void setItems(ArrayList<WidgetArrangementItem> alWidgetArrangementItem) {
      Intrinsics.checkNotNullParameter(alWidgetArrangementItem, "alWidgetArrangementItem");
      items = alWidgetArrangementItem;
      // A full redraw, since view types and dividers depend on neighbouring items.
      notifyDataSetChanged();
   }

   public int getItemCount() {
      return items.size();
   }

   // 1 starts a new category (header row), 0 continues the previous one.
   public int getItemViewType(int position) {
      // Position 0 always starts a category; e.g. category ids 5, 5, 8 give types 1, 0, 1.
      if (position != 0) {
         if (items.get(position).getCategoryId() == items.get(position - 1).getCategoryId()) {
            return 0;
         }
         return 1;
      }
      return 1;
   }

   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateViewHolder builds a WidgetViewHolder for type 0 and a
      // CategoryViewHolder for any other type.
      if (holder.getItemViewType() == 0) {
         ((WidgetViewHolder) holder).bind();
      } else {
         ((CategoryViewHolder) holder).bind();
      }
   }

   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      if (viewType == 0) {
         TooltipItemBinding itemBinding = TooltipItemBinding.inflate(LayoutInflater.from(context), parent, false);
         Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f…(context), parent, false)");
         viewHolder = new WidgetViewHolder(itemBinding);
      } else {
         CategoryItemBinding categoryBinding = CategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
         Intrinsics.checkNotNullExpressionValue(categoryBinding, "inflate(LayoutInflater.f…(context), parent, false)");
         viewHolder = new CategoryViewHolder(categoryBinding);
      }
      return viewHolder;
   }

   /**
    * Row for an item in the same category as the item above it.
    */
   public final class WidgetViewHolder extends RecyclerView.ViewHolder {
      private final TooltipItemBinding binding;

      public WidgetViewHolder(@NonNull TooltipItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind() {
         // Looks the item up by the holder's current adapter position.
         WidgetArrangementItem widgetArrangementItem = items.get(getBindingAdapterPosition());
         Intrinsics.checkNotNullExpressionValue(widgetArrangementItem, "alWidgetArrangementItem[bindingAdapterPosition]");
         WidgetArrangementItem widgetItem = widgetArrangementItem;
         // Label, listener clearing and checked state are applied only when isRights() is true.
         if (widgetItem.isRights()) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            // The widget name is passed with a fixed key through translateLabel before display.
            binding.cbWidget.setText(helpers.translateLabel("3015", widgetItem.getWidgetName()));
            binding.cbWidget.setOnCheckedChangeListener(null);
            binding.cbWidget.setChecked(widgetItem.isCheck());
         }
         // The divider is hidden when the next item belongs to another category.
         if (getBindingAdapterPosition() + 1 != items.size()) {
            // For example, with category ids 5, 5, 8, position 0 shows its divider, position 1
            // hides it, and the last position always hides it.
            binding.viewDivider.setVisibility(widgetItem.getCategoryId() == items.get(getBindingAdapterPosition() + 1).getCategoryId() ? View.VISIBLE : View.GONE);
         } else {
            binding.viewDivider.setVisibility(View.GONE);
         }
         // The listener is set after setChecked, so setting the bound state does not fire it for
         // this item; a recycled view's old listener is cleared before that setChecked.
         binding.cbWidget.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(WidgetArrangementAdapter3.this, widgetItem, this, buttonView, isChecked));
      }

      /**
       * Passes the item and this holder's checkbox, rather than buttonView, to the adapter's
       * listener.
       */
      private static final void onCheckChanged(WidgetArrangementAdapter3 adapter, WidgetArrangementItem widgetArrangementItem, WidgetViewHolder holder, CompoundButton buttonView, boolean isChecked) {
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(widgetArrangementItem, "$widgetArrangementItem");
         Intrinsics.checkNotNullParameter(holder, "this$1");
         WidgetArrangementAdapter3.getClickListener(adapter).onWidgetChecked(widgetArrangementItem, holder.binding.cbWidget, isChecked);
      }
   }

   /**
    * Accessor the check handlers use to reach the listener.
    */
   public static final OnWidgetClickListener getClickListener(WidgetArrangementAdapter3 adapter) {
      return adapter.clickListener;
   }

   /**
    * Returns the adapter's live list, not a copy.
    */
   public static final ArrayList<WidgetArrangementItem> getItems(WidgetArrangementAdapter3 adapter) {
      return adapter.items;
   }

   /**
    * Header row for the first item of a category: the category name sits above that item's own
    * checkbox, which is bound like a WidgetViewHolder row.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      private final CategoryItemBinding binding;

      public CategoryViewHolder(@NonNull CategoryItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final void bind() {
         WidgetArrangementItem widgetArrangementItem = items.get(getBindingAdapterPosition());
         Intrinsics.checkNotNullExpressionValue(widgetArrangementItem, "alWidgetArrangementItem[bindingAdapterPosition]");
         WidgetArrangementItem widgetItem = widgetArrangementItem;
         TextView textView = binding.tvCategoryName;
         ExtraUtils.Helpers helpers = ExtraUtils.Companion;
         // The category name goes through translateLabel with the same key as widget names.
         textView.setText(helpers.translateLabel("3015", widgetItem.getCategoryName()));
         if (widgetItem.isRights()) {
            binding.cbWidget.setText(helpers.translateLabel("3015", widgetItem.getWidgetName()));
            binding.cbWidget.setOnCheckedChangeListener(null);
            binding.cbWidget.setChecked(widgetItem.isCheck());
         }
         // The divider is hidden when the next item belongs to another category.
         if (getBindingAdapterPosition() + 1 != items.size()) {
            binding.viewDivider.setVisibility(widgetItem.getCategoryId() == items.get(getBindingAdapterPosition() + 1).getCategoryId() ? View.VISIBLE : View.GONE);
         } else {
            binding.viewDivider.setVisibility(View.GONE);
         }
         // Set after setChecked, as in WidgetViewHolder, so binding does not report a change to
         // the listener.
         binding.cbWidget.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(WidgetArrangementAdapter3.this, widgetItem, this, buttonView, isChecked));
      }

      /**
       * Same forwarding as in WidgetViewHolder, with the header row's checkbox.
       */
      private static final void onCheckChanged(WidgetArrangementAdapter3 adapter, WidgetArrangementItem widgetArrangementItem, CategoryViewHolder holder, CompoundButton buttonView, boolean isChecked) {
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(widgetArrangementItem, "$widgetArrangementItem");
         Intrinsics.checkNotNullParameter(holder, "this$1");
         WidgetArrangementAdapter3.getClickListener(adapter).onWidgetChecked(widgetArrangementItem, holder.binding.cbWidget, isChecked);
      }
   }
}
