/*
 * Fills each card of a tyre-pressure list with one wheel's readings and colours it by alert state.
 * bindItem writes the position name and the pressure, temperature, distance and battery values
 * with their units. It then chooses alert or normal styling three times: for the pressure cell
 * from the high or low pressure flags, for the temperature cell from the high temperature flag,
 * and for the wheel name and tyre icon from any of the three flags. Each branch sets every view
 * property the other branch sets, so a reused card does not carry over styling from the wheel
 * bound before.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import app.binding.LayTpmsBsCardItemChildBinding;
import welratec.trakzee.models.TPMSItem;

class TpmsWheelCardAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<TPMSItem.Wheels, LayTpmsBsCardItemChildBinding>(LayTpmsBsCardItemChildBinding::inflate) {
    override fun bindItem(binding: LayTpmsBsCardItemChildBinding, item: TPMSItem.Wheels, position: Int) {
        Log.e("TAG", "populateItem: " + item.getWheelPositionName())
        binding.tvValue.setText(item.getWheelPositionName())
        // Each value is joined to its unit by one space, e.g. a pressure of 32 with unit psi shows
        // as "32 psi".
        binding.tvValuePsi.setText(item.getPressure() + " " + item.getPressureUnit())
        binding.tvValueTemp.setText(item.getTemperature() + " " + item.getTemperatureUnit())
        binding.tvValueDistance.setText(item.getDistance() + " " + item.getDistanceUnit())
        binding.tvValueBattery.setText(item.getBattery() + " " + item.getBatteryUnit())
        // The label string is followed directly by the time with no separator added here, so any
        // spacing must come from the string resource.
        binding.tvLastUpdate.setText(mContext.getString(R.string.last_update_time) + item.getDataUpdatedTime())
        // A delayed update turns the timestamp text to the report_stoppage_count colour; otherwise
        // it gets colorTooltipSubText.
        if (item.isDataUpdateDelay()) binding.tvLastUpdate.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.report_stoppage_count
            )
        )
        else binding.tvLastUpdate.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorTooltipSubText
            )
        )
        // Only the last card hides its bottom view, e.g. with 4 wheels only position 3 does; items
        // is the list held by BaseRecyclerAdapter.
        if (position == items.size - 1) {
            binding.vBottom.visibility = View.GONE
        } else {
            binding.vBottom.visibility = View.VISIBLE
        }
        // Pressure is in alert when either the high or the low flag is set, and both cases share
        // the same tint, text colour and ic_tpms_psi icon.
        if (item.isHighPressure || item.isLowPressure) {
            binding.tvValuePsi.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.colorObjectStatusStopBackground)
            )
            binding.tvValuePsi.setTextColor(ContextCompat.getColor(mContext, R.color.report_stoppage_count))
            binding.tvValuePsi.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_tpms_psi
                ), null, null, null
            )
        } else {
            binding.tvValuePsi.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.color_fill_barChart_bg)
            )
            binding.tvValuePsi.setTextColor(ContextCompat.getColor(mContext, R.color.colorDashboardRunning))
            binding.tvValuePsi.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_tpms_psi_normal
                ), null, null, null
            )
        }
        // Only the high flag counts for temperature; there is no low-temperature case.
        if (item.isHighTemperature) {
            binding.tvValueTemp.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.colorObjectStatusStopBackground)
            )
            binding.tvValueTemp.setTextColor(ContextCompat.getColor(mContext, R.color.report_stoppage_count))
            binding.tvValueTemp.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_tpms_temperature_high
                ), null, null, null
            )
        } else {
            binding.tvValueTemp.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.color_fill_barChart_bg)
            )
            binding.tvValueTemp.setTextColor(ContextCompat.getColor(mContext, R.color.colorDashboardRunning))
            binding.tvValueTemp.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_tpms_temperature_normal
                ), null, null, null
            )
        }
        // The wheel name and tyre icon take alert styling when any one of the three flags is set,
        // so a wheel with only high temperature still gets the colorTpmsHalfWheelRed tint.
        if (item.isHighPressure || item.isLowPressure || item.isHighTemperature) {
            binding.tvValue.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.colorObjectStatusStopBackground)
            )
            binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.report_stoppage_count))
            binding.ivTyre.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorTpmsHalfWheelRed
                    )
                )
            )
        } else {
            binding.tvValue.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(mContext, R.color.color_fill_barChart_bg)
            )
            binding.tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.colorDashboardRunning))
            binding.ivTyre.setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorTpmsHalfWheelGreen
                    )
                )
            )
        }
    }
}
