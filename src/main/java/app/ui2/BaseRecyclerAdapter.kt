/*
 * Generic RecyclerView adapter that inflates each row through a ViewBinding factory and hands item
 * binding to subclasses through bindItem. It keeps two lists: filteredItems holds every item and
 * is what the filter searches, while items holds what is shown, counted and clicked. getFilter
 * matches a query against text pulled from each item by the registered TextExtractors, then
 * publishes the matches into items. After each bind, the query's words are shown bold red in
 * whatever text views the subclass returns from getTextViews.
 */
package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import app.ui.helpers.setOnViewClickListener
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BaseRecyclerAdapter.BindingViewHolder<VB>>(),
    Filterable {

    /**
     * Captured in onCreateViewHolder, so getContext21 and getContext throw a NullPointerException
     * until the first view holder has been created.
     */
    private var context: Context? = null

    // Public items
    var items = ArrayList<T>()
        private set

    var filteredItems = ArrayList<T>()
        private set

    // Filter extractors
    private val textExtractors = ArrayList<TextExtractor<T>>()
    /**
     * Last query passed to the filter. It stays set after publishing, so every later bind keeps
     * highlighting it until a new query replaces it.
     */
    private var filterText: String = ""

    // Item click listener
    var itemClickListener: ((Int, T) -> Unit)? = null

    /**
     * Counts the displayed list, so a filter that matches nothing shows an empty list.
     */
    override fun getItemCount(): Int = items.size

    fun addItem(item: T) {
        items.add(item)
        filteredItems.add(item)
        notifyDataSetChanged()
    }

    /**
     * The position must be valid for both lists, or add throws IndexOutOfBoundsException.
     */
    fun insertItem(position: Int, item: T) {
        items.add(position, item)
        filteredItems.add(position, item)
        notifyDataSetChanged()
    }

    fun replaceItems(newItems: ArrayList<T>) {
        // items takes the caller's list object itself, while filteredItems gets its own copy, so a
        // later filter never changes the full list.
        items = newItems
        filteredItems = ArrayList(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        filteredItems.clear()
        notifyDataSetChanged()
    }

    fun getContext21(): Context {
        return context!!
    }

    /** Same as [getContext21]; open so a subclass may supply its own context. */
    open fun getContext(): Context {
        return context!!
    }

    /** The full list, before any text filter: [filteredItems]. */
    fun getCopyAll(): ArrayList<T> = filteredItems

    fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * The default returns an empty list, so no text is highlighted unless a subclass overrides
     * this.
     */
    open fun getTextViews(itemView: VB): ArrayList<TextView> = arrayListOf()

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {

        setOnViewClickListener(holder.binding.root) {
            // The position is read again at click time, so it reflects moves since binding.
            // NO_POSITION means the holder is being removed, and the click is then dropped.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(
                    holder.bindingAdapterPosition,
                    getItem(holder.bindingAdapterPosition)
                )
            }
        }

        bindItem(
            holder.binding,
            getItem(holder.bindingAdapterPosition),
            holder.bindingAdapterPosition
        )

        // Runs after bindItem so it wraps the text bindItem has just set.
        highlightTextViews(holder.binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        context = parent.context
        val binding = inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    private fun highlightTextViews(binding: VB) {
        getTextViews(binding).forEach { textView ->
            textView.text = buildHighlightedText(textView.text.toString())
        }
    }

    private fun buildHighlightedText(text: String): SpannableString {
        val spannable = SpannableString(text)

        if (filterText.isNotEmpty()) {
            // The query is split on single spaces and each word is styled at its first
            // case-insensitive match only. Example: a query of "fuel tank" on "Tank Fuel Level"
            // bolds 0..4 and 5..9.
            filterText.split(" ").forEach { word ->
                val startIndex = text.lowercase(Locale.getDefault())
                    .indexOf(word.lowercase(Locale.getDefault()))
                val endIndex = startIndex + word.length

                if (startIndex != -1) {
                    // A single empty state set matches every view state, so the red applies
                    // whether the view is pressed, selected or idle.
                    val colorStateList = ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(Color.RED)
                    )
                    spannable.setSpan(
                        TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannable
    }

    fun addFilters(vararg filterConsumer: TextExtractor<T>) {
        // Extractors only accumulate, so calling this twice adds to the earlier set rather than
        // replacing it.
        textExtractors.addAll(filterConsumer)
    }

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(query: CharSequence): FilterResults {
                filterText = query.toString()
                val filtered = ArrayList<T>()

                val results = FilterResults()
                // A blank or whitespace-only query restores the whole list.
                if (query.toString().trim().isEmpty()) {
                    filtered.addAll(filteredItems)
                } else {
                    for (item in filteredItems) {
                        // An item matches if any extractor's text contains the whole query,
                        // ignoring case. The break keeps an item from being added once per
                        // matching extractor. With no extractors, a non-blank query matches
                        // nothing.
                        for (extractor in textExtractors) {
                            val label = extractor.apply(item)
                            if (label.contains(query.toString(), ignoreCase = true)) {
                                filtered.add(item)
                                break
                            }
                        }
                    }
                }

                results.count = filtered.size
                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Replaces only the displayed list; filteredItems keeps the full set for the next
                // query.
                items = results?.values as ArrayList<T>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A fun interface, so callers may pass a lambda that returns the text to search for an item.
     */
    fun interface TextExtractor<T> {
        fun apply(t: T): String
    }
}
