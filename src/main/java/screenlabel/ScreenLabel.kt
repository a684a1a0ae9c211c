package screenlabel

/**
 * A row of the screen_label table: ScreenLabelItem is the entity the DAO reads and writes.
 */
typealias ScreenLabel = ScreenLabelItem

/** Table and column names of the screen_label table, for the DAO's queries. */
object ScreenLabelContract {
    const val TABLE_NAME = "screen_label"
    const val COLUMN_ScreenId = "screen_id"
}
