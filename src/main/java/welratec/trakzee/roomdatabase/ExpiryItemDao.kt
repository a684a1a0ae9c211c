package welratec.trakzee.roomdatabase

import androidx.room.Dao
import androidx.room.Query

/**
 * Room access for the attachment_detail table (documents of an object with their expiry dates,
 * kept until they are uploaded); cleared with the user's data.
 */
@Dao
interface ExpiryItemDao {

    @Query("DELETE FROM attachment_detail")
    suspend fun deleteAll(): Int
}
