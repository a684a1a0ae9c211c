/*
 * Gives Gson the runtime list type ArrayList<TooltipWidgetArrangementItem> for parsing JSON.
 */
package app.ui2

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.TooltipWidgetArrangementItem

class TooltipArrangementListToken : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()
