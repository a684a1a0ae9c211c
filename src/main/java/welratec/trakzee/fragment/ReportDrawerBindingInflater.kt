/*
 * Wraps FragmentReportDrawerBinding.inflate as a three-argument function (inflater, optional
 * parent, attach flag), so it can be passed to BaseBindingFragment as its binding factory.
 */
package welratec.trakzee.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentReportDrawerBinding

internal object ReportDrawerBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentReportDrawerBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentReportDrawerBinding = FragmentReportDrawerBinding.inflate(p1, p2, p3)

}
