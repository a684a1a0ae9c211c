/*
 * Renders a checkbox list of SpinnerItem rows in one of two modes. In single-select mode the
 * choice is the selectedId field, and each box is derived from it at bind time. In multi-select
 * mode each item's checked flag holds the state, and the row with id 0 is a select-all entry kept
 * in step by updateChecked. Box taps run onItemCheckChanged, while row taps either set selectedId
 * directly or flip the box, and both paths redraw the list. getSelectedIdsString and
 * getSelectedCount report the result, and ids are parsed with Integer.parseInt throughout, so
 * every spinner id must be an int string.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerAdapter extends BaseRecyclerAdapter<SpinnerItem, FilterItemBinding> {

   private final Context context;
   /**
    * setSingleSelect does not redraw, so a mode change shows only on the next bind.
    */
   private boolean singleSelect;
   /**
    * Read only in single-select mode; it holds the chosen spinner id as an int.
    */
   private int selectedId;
   /**
    * Null until set; onItemCheckChanged skips a null listener, but the single-select row tap
    * requires one.
    */
   private OnChildCheckChangeListener childCheckListener;


   public interface OnChildCheckChangeListener {
      void onChildCheckChanged();
   }

   public SpinnerAdapter(Context mContext) {
      super(SpinnerBindingInflater.INSTANCE);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
       context = mContext;
   }

   @Override
   public void bindItem(@NonNull FilterItemBinding binding, SpinnerItem item, int position) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");

      // Drops a recycled view's old listener so the setChecked below does not fire
      // onItemCheckChanged for another item or for this bind.
      binding.cbFilter.setOnCheckedChangeListener(null);
      binding.tvFilterName.setText(item.getSpinnerText());

      if (singleSelect) {
         // The box mirrors selectedId, not item.isChecked(); e.g. with selectedId 4, only the row
         // whose id parses to 4 is checked.
         binding.cbFilter.setChecked(Integer.parseInt(item.getSpinnerId()) == selectedId);
      } else {
         binding.cbFilter.setChecked(item.isChecked());
      }

      binding.cbFilter.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckChanged(SpinnerAdapter.this, item, buttonView, isChecked));
      RelativeLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      ViewClickHelper.setOnClick(root, (View it) -> {
         Intrinsics.checkNotNullParameter(it, "it");
         // Single-select sets the choice and redraws directly; multi-select flips the box, which
         // runs the listener set above and so reaches onItemCheckChanged.
         if (SpinnerAdapter.isSingleSelect(SpinnerAdapter.this)) {
            SpinnerAdapter.updateSelectedId(SpinnerAdapter.this, Integer.parseInt(item.getSpinnerId()));
            SpinnerAdapter.this.notifyDataSetChanged();
            OnChildCheckChangeListener onChildCheckChangeListener = getChildCheckListener(SpinnerAdapter.this);

               // Throws when no child-check listener has been set.
               Intrinsics.checkNotNull(onChildCheckChangeListener);
               onChildCheckChangeListener.onChildCheckChanged();
            } else {
               binding.cbFilter.setChecked(!item.isChecked());
            }
         return Unit.INSTANCE;
      } );




   }

   /**
    * In single-select mode isChecked is ignored and the tapped item always becomes the choice. In
    * multi-select mode the item's flag is set, select-all state is synced in the full list, the
    * list is redrawn, and then the filtered list is synced too.
    */
   private static final void onItemCheckChanged(SpinnerAdapter adapter, SpinnerItem item, CompoundButton buttonView, boolean isChecked) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");

      if (adapter.singleSelect) {
         adapter.selectedId = Integer.parseInt(item.getSpinnerId());
         adapter.notifyDataSetChanged();
      } else {
         item.setChecked(isChecked);
         adapter.updateChecked(isChecked, item, adapter.getItems());
         adapter.notifyDataSetChanged();
         adapter.updateChecked(isChecked, item, adapter.getFilteredItems());
      }
      OnChildCheckChangeListener listener = adapter.childCheckListener;
      if (listener != null) {
         listener.onChildCheckChanged();
      }
   }

   // Item with id 0 is the "select all" entry: checking it checks every item,
   // checking any other item updates it to reflect whether all are selected.
   private final void updateChecked(boolean isChecked, SpinnerItem item, ArrayList<SpinnerItem> list) {
      // For a normal item, all-selected means getSelectedCount equals the number of non-zero
      // filtered items; e.g. filtered ids 0, 1, 2 with 1 and 2 checked give 2 == 2, so the id-0
      // entry is checked. Only the first id-0 item in list is set, and nothing changes if list has
      // none.
      if (Integer.parseInt(item.getSpinnerId()) != 0) {
         int normalCount = 0;
         for (SpinnerItem fItem : this.getFilteredItems()) {
            if (Integer.parseInt(fItem.getSpinnerId()) != 0) {
               normalCount++;
            }
         }
         boolean allSelected = this.getSelectedCount() == normalCount;
         Intrinsics.checkNotNull(list);
         Iterator<SpinnerItem> iterator = list.iterator();

         SpinnerItem selectItem;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            selectItem = iterator.next();
         } while(Integer.parseInt(selectItem.getSpinnerId()) != 0);

         selectItem.setChecked(allSelected);
      } else {
         Intrinsics.checkNotNull(list);


         // Every item in list takes the new state, the id-0 entry included.
         for (SpinnerItem fItem : list) {
            fItem.setChecked(isChecked);
         }
      }
   }

   /**
    * Static accessors used by the row-tap lambda in bindItem.
    */
   public static final OnChildCheckChangeListener getChildCheckListener(SpinnerAdapter adapter) {
      return adapter.childCheckListener;
   }

   public static final boolean isSingleSelect(SpinnerAdapter adapter) {
      return adapter.singleSelect;
   }

   public static final void updateSelectedId(SpinnerAdapter adapter, int selectedId) {
      adapter.selectedId = selectedId;
   }

   public final void setData(@NonNull ArrayList<SpinnerItem> alData) {
      Intrinsics.checkNotNullParameter(alData, "alData");
      this.replaceItems(alData);
      this.notifyDataSetChanged();
   }

   // Comma-separated ids of the checked items, or the selected id in single-select mode.
   @NonNull
   public final String getSelectedIdsString() {
      StringBuilder savedItems = new StringBuilder();
      String result;
      if (singleSelect) {
         result = String.valueOf(selectedId);
         return result;
      } else {
         // Walks the filtered items and skips id 0; e.g. ids 0, 3, 5, 7 with 0, 3 and 7 checked
         // give "3,7", and none checked gives an empty string. parseInt also turns "07" into "7".
         Iterator iterator = getFilteredItems().iterator();

         while (true) {
            while (true) {
               while (true) {
                  SpinnerItem item;
                  do {
                     if (!iterator.hasNext()) {
                        result = savedItems.toString();
                        Intrinsics.checkNotNullExpressionValue(result, "savedItems.toString()");
                        return result;
                     }

                     item = (SpinnerItem) iterator.next();
                  } while(Integer.parseInt(item.getSpinnerId()) == 0);

                  if (item.isChecked()) {
                     boolean notEmpty = savedItems.length() > 0;
                     if (notEmpty) {
                        savedItems.append("," + Integer.parseInt(item.getSpinnerId()));
                     } else {
                        savedItems.append(Integer.parseInt(item.getSpinnerId()));
                     }
                  }
               }
            }
         }
      }
   }

   // Number of ids in getSelectedIdsString(), ignoring trailing empty parts.
   public final int getSelectedCount() {
      // For example, "3,7" splits into two parts and gives 2, while "" gives 0 through the
      // empty-string check. In single-select mode the string is one number, so the count is always
      // 1.
      String selectedIds = getSelectedIdsString();
      Regex separator = new Regex(",");
      int limit = 0;
      List<String> parts = separator.split(selectedIds, limit);
      List<String> trimmedParts;
      if (!parts.isEmpty()) {
         ListIterator<String> iterator = parts.listIterator(parts.size());

         while(iterator.hasPrevious()) {
            if (!(iterator.previous().length() == 0)) {
               trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
               String[] ids = trimmedParts.toArray(new String[0]);
               return !(StringsKt.equals(getSelectedIdsString(), "", true) ) ? ids.length : 0;
            }
         }
      }
         trimmedParts = CollectionsKt.emptyList();
         String[] ids = trimmedParts.toArray(new String[0]);
         return !(StringsKt.equals(getSelectedIdsString(), "", true) ) ? ids.length : 0;

   }

   /**
    * Returns the index in the filtered list of the first checked item other than id 0. It returns
    * 0 both when none is checked and when row 0 is that item.
    */
   public final int getFirstCheckedIndex() {
      int size = this.getFilteredItems().size();

      for(int i = 0; i < size; ++i) {
         if (Integer.parseInt(((SpinnerItem)this.getFilteredItems().get(i)).getSpinnerId()) != 0 && ((SpinnerItem)this.getFilteredItems().get(i)).isChecked()) {
            return i;
         }
      }

      return 0;
   }

   public final void resetFilter() {
      this.getFilter().filter((CharSequence)"");
   }

   public final void setOnChildCheckChangeListener( OnChildCheckChangeListener onChildCheckChange) {
      Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
      this.childCheckListener = onChildCheckChange;
   }

   /**
    * Sets the choice and redraws; the child-check listener is not called.
    */
   public final void setSelectedId(int selectedId) {
      this.selectedId = selectedId;
      this.notifyDataSetChanged();
   }

   public final void setSingleSelect(boolean singleSelect) {
      this.singleSelect = singleSelect;
   }
}
