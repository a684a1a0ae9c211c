package welratec.trakzee.roomdatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dashboard.LanguageItem

/**
 * Room access for the user_language table: the languages offered to the user, cached from the
 * server.
 */
@Dao
interface UserLanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguageItem>)

    @Query("SELECT * FROM user_language")
    fun getAll(): LiveData<List<LanguageItem>>
}
