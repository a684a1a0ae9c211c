/*
 * Room access for screen labels, which either replaces the whole table or reads one screen's
 * labels.
 */
package screenlabel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ScreenLabelDao {

    /**
     * Delete and insert run as one transaction, so a failed insert rolls the delete back.
     */
    @Transaction
    suspend fun deleteInsertTransaction(list: ArrayList<ScreenLabel>) {
        deleteAll()
        insertAll(list)
    }

    @Query("DELETE FROM ${ScreenLabelContract.TABLE_NAME}")
    suspend fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(users: ArrayList<ScreenLabel>)

    @Query("SELECT * FROM ${ScreenLabelContract.TABLE_NAME} WHERE ${ScreenLabelContract.COLUMN_ScreenId}= :screenId")
    suspend fun loadLabels(screenId : Int) : List<ScreenLabel>
}
