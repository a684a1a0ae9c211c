/*
 * Gson TypeToken that captures List<ExpenseDetail> for generic deserialization.
 */
package app.reports

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.ExpenseDetail

class ExpenseDetailListToken internal constructor() : TypeToken<List<ExpenseDetail>>()
