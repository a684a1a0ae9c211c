package welratec.trakzee.findnearby

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gentrax.gentrax.R
import welratec.trakzee.models.TooltipBean

/**
 * Content of FindNearByActivity for the vehicle whose tooltip opened it ("toolTipModel"). The
 * first commit holds nothing of what this screen finds near the vehicle (no request, layout or
 * model), so it shows that no record was found.
 */
class FindNearByFragment : Fragment() {

    /** Tooltip of the vehicle the screen was opened for; null when none was passed. */
    var tooltipBean: TooltipBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tooltipBean = arguments?.getSerializable("toolTipModel") as? TooltipBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.no_record_found)
        }
    }
}
