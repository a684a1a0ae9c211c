package welratec.trakzee.extra

import welratec.trakzee.models.AttachmentItem
import talmerio.TalmeRioItem

/**
 * Values shared between screens. The lists are the ones AreaMeasurementCache holds, so both names
 * reach the same data. Java reaches it as Constants.INSTANCE.
 */
object Constants {

    /** Rows a paged request asks for. */
    private const val PAGE_SIZE = 50

    /** Expired or suspended objects by vehicle id. */
    @JvmStatic
    val objectExpiredHashMap: HashMap<Int, TalmeRioItem>
        get() = AreaMeasurementCache.cache

    /** The documents of the object being added or edited. */
    @JvmStatic
    val attachmentItems: ArrayList<AttachmentItem>
        get() = AreaMeasurementCache.getDocuments()

    @JvmStatic
    fun getPageSize(): Int = PAGE_SIZE
}
