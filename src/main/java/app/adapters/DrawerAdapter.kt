/*
 * Feeds a RecyclerView of drawer entries, sorting them into titled groups and letting them be
 * searched by name. submitItems gives each entry a group number and section title through
 * assignGroup, sorts by that number, and keeps the result as both the full set and the shown set.
 * The Filter narrows the shown set from the full set. getItemViewType compares each row's group
 * with the row above to decide whether it gets a section header. Both holders read visibleItems by
 * position to bind title, icon and divider lines, and pass clicks on to the listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DrawerItemBinding
import app.binding.SectionItemBinding
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.DrawerItem
import java.util.ArrayList
import java.util.Locale

/**
 * The context is used for string lookups, drawable loading and the icon mapper; the listener is
 * the only callback out of the adapter.
 */
class DrawerAdapter(
    private val mContext: Context,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The list on screen. Binding, view-type and click code all index into it, and submitItems and
     * publishResults reassign it before calling notifyDataSetChanged.
     */
    private var visibleItems: ArrayList<DrawerItem> = ArrayList()
    private val iconMapper: ImageHelper = ImageHelper(mContext)
    /**
     * The full sorted set that filtering searches. submitItems clears and refills it in place
     * rather than reassigning it.
     */
    private var allItems: ArrayList<DrawerItem> = ArrayList()

    companion object {
        // A sectioned row draws a header with the section title above the entry; a plain row draws
        // only the entry.
        private const val VIEW_TYPE_PLAIN = 0
        private const val VIEW_TYPE_SECTIONED = 1

        // lookupTitle reuses this screen id's title resource for the ids listed there.
        private const val TYPE_SPARE = "1258"
    }

    // Sets the section title for the item's screen and returns the group used for ordering.
    private fun assignGroup(drawerItem: DrawerItem): Int {
        // Each branch returns a different number, and the numbers are sort keys, not the order of
        // the branches. A fuel id returns 8, so it sorts after an expense id returning 7. Any id
        // not listed returns 0, keeps its existing sectionTitle and sorts before every listed
        // group.
        return when (drawerItem.screenId) {
            "1217",
            "1228",
            "1246",
            "1259",
            "1328",
            "1374",
            "1936",
            "2205",
            "2347",
            "2655",
            "2737",
            "2738",
            "2741",
            "2883",
            "2891",
            "3150",
            "3453" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_activity)
                1
            }

            "1244",
            "2326",
            "2329",
            "2670" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_alert)
                2
            }

            "1611",
            "1613",
            "3291" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_temperature)
                3
            }

            "1443",
            "1447",
            "1970",
            "2576",
            "2903",
            "3036",
            "3287",
            "3412",
            "3455",
            "3459",
            "3471" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_fuel)
                8
            }

            "1864",
            "1865" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.rpm)
                9
            }

            "1760",
            "2671",
            "2927",
            "2998",
            "3096" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_tire)
                11
            }

            "1285",
            "1361",
            "1397",
            "1427",
            "1429",
            "1785",
            "2394" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_sensor)
                4
            }

            "1230",
            "1432",
            "2316",
            "2317",
            "2686",
            "2689",
            "2749",
            "2983",
            "3009" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_geofence_poi)
                5
            }

            "3025",
            "3026" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_reminder)
                6
            }

            "2940",
            "3030",
            "3031",
            "3213" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.expense)
                7
            }

            "0000",
            "2450",
            "2459",
            "2818" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_billing)
                10
            }

            "2811",
            "2831",
            "3363",
            "3366" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_driver_behavior)
                12
            }

            "2678",
            "2680" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.obd)
                13
            }

            "1288",
            "3544" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_logs)
                14
            }

            "3229",
            "3230",
            "3232" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.drawer_elock)
                15
            }

            "3465" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.toll_information)
                16
            }

            "3463",
            "3506",
            "3508",
            "3512",
            "3514",
            "3516" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.battery)
                17
            }

            "3513" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.tire)
                19
            }

            "3539",
            "3547" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.load_label)
                20
            }

            "2958",
            "2966",
            "2969",
            "2971",
            "3236",
            "3240",
            "3263",
            "3307",
            "3699" -> {
                drawerItem.sectionTitle = mContext.getString(R.string.job)
                18
            }
            else -> 0
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Returns the matches inside FilterResults.values; publishResults reads them back from
             * there.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val result: ArrayList<DrawerItem>
                // An empty query hands back allItems itself, not a copy, so visibleItems then
                // refers to the full list.
                if (charSequence.toString().isEmpty()) {
                    result = allItems
                } else {
                    result = ArrayList()
                    for (item in allItems) {
                        // The name and the query are both lowercased with Locale.ROOT, so this is
                        // a case-insensitive substring test that does not depend on the device
                        // locale. For example, "fu" matches "Fuel Report". Matches keep allItems'
                        // group order because allItems is walked in order.
                        if (item.name.lowercase(Locale.ROOT)
                                .contains(charSequence.toString().lowercase(Locale.ROOT))
                        )
                            result.add(item)
                    }
                }
                return FilterResults().apply { values = result }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // View types are worked out again after notifyDataSetChanged. So if a filter
                // removes a group's first entry, the header moves to the next remaining entry of
                // that group.
                visibleItems = filterResults?.values as ArrayList<DrawerItem>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Row for an entry in the same group as the row above it, so it has no header.
     */
    inner class PlainViewHolder(drawerBinding: DrawerItemBinding) :
        RecyclerView.ViewHolder(drawerBinding.root), View.OnClickListener {
        private val titleView: TextView = drawerBinding.tvTitle
        private val iconView: ImageView = drawerBinding.ivDrawerImg
        private val rootView: View = drawerBinding.rootView
        private val dividerView: View = drawerBinding.dividerLine

        init {
            rootView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            val drawerItem = visibleItems[position]
            // The screen id must be non-null; `!!` throws if it is null.
            titleView.text = lookupTitle(drawerItem.screenId!!)
            iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    iconMapper.getDrawerIconResId(drawerItem.screenId)
                )
            )

            // The divider under this row shows only when the next row is in the same group. The
            // last row skips this check because it has no next row.
            if (position + 1 != visibleItems.size) {
                dividerView.visibility =
                    if (drawerItem.groupId != visibleItems[position + 1].groupId) View.INVISIBLE else View.VISIBLE
            }
        }

        /**
         * bindingAdapterPosition is read at click time, so the listener gets the entry now in that
         * slot, even after a filter has changed the list.
         */
        override fun onClick(v: View) {
            onItemClickListener.onItemClick(
                visibleItems[bindingAdapterPosition],
                bindingAdapterPosition
            )
        }
    }

    /**
     * Builds a string resource name from the screen id and looks it up by name at runtime. For
     * example, id "1244" looks up drawer_1244. If the resource does not exist, getIdentifier
     * returns 0 and the raw id is shown as the title.
     */
    private fun lookupTitle(screenId: String): String {
        var normalizedScreenId = screenId
        // These screens share the title of the spare screen id
        when (normalizedScreenId) {
            "1694",
            "1697",
            "1749" -> normalizedScreenId = TYPE_SPARE
        }

        val resourceName = "drawer_$normalizedScreenId"
        val resId =
            mContext.resources.getIdentifier(resourceName, "string", "com.gentrax.gentrax")

        return if (resId == 0) normalizedScreenId else mContext.getString(resId)
    }

    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * A row is sectioned when it is first or its group differs from the row before. For example,
     * groups [0, 1, 1, 5] give types [1, 1, 0, 1].
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return VIEW_TYPE_SECTIONED
        val drawerItem = visibleItems[position]
        return if (drawerItem.groupId != visibleItems[position - 1].groupId) VIEW_TYPE_SECTIONED else VIEW_TYPE_PLAIN
    }

    fun submitItems(alDrawerData: ArrayList<DrawerItem>) {
        // Sets groupId and sectionTitle on the caller's own DrawerItem objects; the write-back
        // puts the same object back in its slot.
        for (position in alDrawerData.size - 1 downTo 0) {
            val item = alDrawerData[position]
            val group = assignGroup(item)
            item.groupId = group
            alDrawerData[position] = item
        }

        // The sort is stable, so entries within a group keep the order the caller gave them.
        alDrawerData.sortWith(compareBy<DrawerItem> { it.groupId })
        // visibleItems holds the caller's list object, while allItems holds its own copy of the
        // same references.
        visibleItems = alDrawerData

        allItems.clear()
        allItems.addAll(alDrawerData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the holder built in onCreateViewHolder for the type getItemViewType
        // gave this position.
        if (holder.itemViewType == VIEW_TYPE_PLAIN) (holder as PlainViewHolder).bind(position)
        else (holder as SectionViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        // Any view type other than plain gets a sectioned holder.
        if (viewType == VIEW_TYPE_PLAIN) {
            holder = PlainViewHolder(
                DrawerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        } else {
            holder = SectionViewHolder(
                SectionItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return holder
    }

    /**
     * Row for the first entry of a group. It carries the section header and its own top and bottom
     * lines.
     */
    inner class SectionViewHolder(drawerBinding: SectionItemBinding) :
        RecyclerView.ViewHolder(drawerBinding.root), View.OnClickListener {
        private val titleView: TextView = drawerBinding.tvTitle
        private val iconView: ImageView = drawerBinding.ivDrawerImg
        private val rootView: View = drawerBinding.rootView
        private val dividerView: View = drawerBinding.dividerLine
        private val sectionView: AppCompatTextView = drawerBinding.tvSection
        private val topLine: View = drawerBinding.line1
        private val bottomLine: View = drawerBinding.line3

        init {
            rootView.setOnClickListener(this)
        }

        fun bind(position: Int) {
            val drawerItem: DrawerItem = visibleItems[position]
            titleView.text = lookupTitle(drawerItem.screenId!!)
            iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    iconMapper.getDrawerIconResId(drawerItem.screenId)
                )
            )

            // The line above the header is hidden only on the very first row.
            topLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            // The text is the title assignGroup set. An entry in group 0 shows whatever
            // sectionTitle it already had.
            sectionView.text = drawerItem.sectionTitle

            // The same rule as the plain row's divider: visible only when the next row is in the
            // same group.
            if (position != visibleItems.size - 1)
                dividerView.visibility =
                    if (drawerItem.groupId == visibleItems[position + 1].groupId) View.VISIBLE
                    else View.INVISIBLE

            // GONE rather than INVISIBLE, so the bottom line takes no space except on the last
            // row. It only appears when that last row is a sectioned one.
            bottomLine.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
        }

        override fun onClick(v: View) {
            onItemClickListener.onItemClick(
                visibleItems[bindingAdapterPosition],
                bindingAdapterPosition
            )
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: DrawerItem, position: Int)
    }
}
