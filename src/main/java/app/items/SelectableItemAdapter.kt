/*
 * Shows a single-choice list of DefaultItem rows in a RecyclerView, grouped by typeId, with a
 * case-insensitive filter on item names. setItemsWithSelection loads the rows and keeps a copy in
 * allItems, which the filter always searches; publishResults then swaps the displayed list for the
 * matches. The chosen id lives in selectedId: binding a row with that id checks its radio button
 * and records its name, and a tap updates both, redraws every row and passes the id to the
 * listener. A row is drawn with the layout that also shows the type name when its typeId differs
 * from the row above it.
 */
package app.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.binding.CheckRowBinding
import welratec.trakzee.models.DefaultItem
import java.util.Locale

class SelectableItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        private const val ITEM_VIEW = 0
        private const val ITEM_VIEW2 = 1
    }

    private var itemClickListener: OnItemClickListener? = null
    /**
     * Rows currently displayed; setItemsWithSelection keeps the caller's list itself, and
     * filtering replaces it with a new list rather than editing it.
     */
    private var items = ArrayList<DefaultItem>()
    /**
     * Unfiltered snapshot copied on each load; filtering reads it but never changes it.
     */
    private var allItems = ArrayList<DefaultItem>()
    private var selectedId = 0
    /**
     * Stays empty until a row whose id equals selectedId is bound or clicked, or setSelectedName
     * is called.
     */
    private var selectedName = ""

    fun setItemsWithSelection(alData: ArrayList<DefaultItem>, id: Int) {
        this.items = alData
        allItems = ArrayList(alData)
        selectedId = id
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getFilter(): Filter {
        return ItemNameFilter()
    }

    // The first row of each type group also shows the type name
    override fun getItemViewType(position: Int): Int {
        // Example: typeIds [3, 3, 5] give ITEM_VIEW, ITEM_VIEW2, ITEM_VIEW; the position check
        // keeps index -1 from being read. Because it compares the displayed list, after filtering
        // a group's type name moves to its first remaining match.
        return if (position != 0 && items[position].typeId == items[position - 1].typeId)
            ITEM_VIEW2
        else
            ITEM_VIEW
    }

    fun getSelectedId(): Int {
        return selectedId
    }

    fun getSelectedName(): String {
        return selectedName
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    fun updateSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Unlike updateSelectedId this does not redraw, so checked radio buttons stay as they are
     * until the next refresh.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun setSelectedName(name: String) {
        selectedName = name
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches because onCreateViewHolder builds a HeaderViewHolder for ITEM_VIEW and
        // an ItemViewHolder otherwise.
        if (holder.itemViewType == ITEM_VIEW) (holder as HeaderViewHolder).bind()
        else (holder as ItemViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW) {
            val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = CheckRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(private val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The row is looked up by adapterPosition at bind time, so it always reflects the
            // current items list.
            val item = items[adapterPosition]
            binding.tvTypeName.text = item.typeName // type
            binding.tvName.text = item.name // item
            if (selectedId == item.id) {
                binding.rbSelected.isChecked = true
                // Binding has a side effect: drawing the checked row refreshes selectedName from
                // the list.
                setSelectedName(item.name)
            } else binding.rbSelected.isChecked = false
            binding.root.setOnClickListener { onRowClicked(item, it) }
        }

        private fun onRowClicked(item: DefaultItem, view: View) {
            setSelectedId(item.id)
            setSelectedName(item.name)
            // A full refresh is needed so the previously checked row is rebound and unchecked.
            notifyDataSetChanged()
            // The listener receives the selected item id, not the row position.
            itemClickListener?.onItemClick(selectedId)
        }
    }

    inner class ItemViewHolder(private val binding: CheckRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = items[adapterPosition]
            binding.tvName.text = item.name // item
            if (selectedId == item.id) {
                binding.rbSelected.isChecked = true
                setSelectedName(item.name)
            } else binding.rbSelected.isChecked = false
            binding.root.setOnClickListener { onRowClicked(item, it) }
        }

        private fun onRowClicked(item: DefaultItem, view: View) {
            setSelectedId(item.id)
            setSelectedName(item.name)
            notifyDataSetChanged()
            itemClickListener?.onItemClick(selectedId)
        }
    }

    inner class ItemNameFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty constraint falls through with this full copy, restoring every row.
            var tempList = ArrayList(allItems)
            if (constraint?.isNotEmpty() == true) {
                tempList.clear()
                // Both sides are lowercased with Locale.ENGLISH, giving a case-insensitive
                // substring match: "ab" matches "Cabin".
                val filterPattern = constraint.toString().lowercase(Locale.ENGLISH)

                for (item in allItems) {
                    if (item.name.lowercase(Locale.ENGLISH).contains(filterPattern)) {
                        tempList.add(item)
                    }
                }
            }
            filterResults.count = tempList.size
            filterResults.values = tempList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The displayed list becomes the filtered list; allItems keeps the full set for later
            // searches.
            items = results?.values as ArrayList<DefaultItem>
            notifyDataSetChanged()
        }
    }
}
