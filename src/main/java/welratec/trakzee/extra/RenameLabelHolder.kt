package welratec.trakzee.extra

import java.util.Hashtable

/**
 * The labels the user renamed (label name to the user's text), replaced as a whole each time the
 * server sends them (VTSApplication.updateRenameLabels). ExtraUtils.translateLabel reads them.
 */
object RenameLabelHolder {

    @JvmStatic
    var labels: Hashtable<String, String> = Hashtable()
}
