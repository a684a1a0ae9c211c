package app.parking

import androidx.room.Dao
import androidx.room.Query

/**
 * Room access for the payment_detail table (payment requests kept on the device until they are
 * sent); cleared when the user's data is cleared.
 */
@Dao
interface ParkingDao {

    @Query("DELETE FROM payment_detail")
    suspend fun deleteAll(): Int
}
