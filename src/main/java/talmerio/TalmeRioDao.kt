package talmerio

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * Room access for the object_expiry table (objects whose subscription expires, TalmeRioItem).
 */
@Dao
interface TalmeRioDao {

    /** Replaces the whole table with [list] in one transaction. */
    @Transaction
    suspend fun insertAll(list: ArrayList<TalmeRioItem>) {
        deleteAll()
        replaceAll(list)
    }

    @Query("SELECT * FROM object_expiry WHERE id=:id")
    fun getById(id: Int): LiveData<TalmeRioItem>

    @Query("DELETE FROM object_expiry")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM object_expiry")
    fun getAll(): LiveData<List<TalmeRioItem>>

    @Insert
    suspend fun replaceAll(list: ArrayList<TalmeRioItem>)
}
