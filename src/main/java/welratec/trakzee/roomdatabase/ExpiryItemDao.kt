package welratec.trakzee.roomdatabase

import androidx.room.Dao
import androidx.room.Query
import welratec.trakzee.models.AttachmentItem

/**
 * Room access for the attachment_detail table (documents of an object with their expiry dates,
 * kept until they are uploaded); cleared with the user's data.
 */
@Dao
interface ExpiryItemDao {

    @Query("DELETE FROM attachment_detail")
    suspend fun deleteAll(): Int

    /** Stores the documents still to be uploaded (is_sync 0) in attachment_detail. */
    suspend fun update(documents: List<AttachmentItem>)
}
