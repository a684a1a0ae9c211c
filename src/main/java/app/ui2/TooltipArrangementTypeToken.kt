/*
 * Holds the same Gson list type as TooltipArrangementListToken:
 * ArrayList<TooltipWidgetArrangementItem>.
 */
package app.ui2

import com.google.gson.reflect.TypeToken
import welratec.trakzee.models.TooltipWidgetArrangementItem

class TooltipArrangementTypeToken : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()
