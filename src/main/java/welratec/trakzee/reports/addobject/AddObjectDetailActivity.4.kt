package welratec.trakzee.reports.addobject

import android.text.TextUtils
import android.view.View
import app.ui2.BaseActivity
import app.base.ItemSelector
import app.binding.ActivityAddObjectDetailBinding
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.models.AddEditObjectItem

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(), View.OnClickListener,
    ItemSelector.OnItemSelectedListener {

    /**
     * Builds the request body as a single JSON string from the item and view model state; keys are
     * written in a fixed order and every field of the item is included, null or not, except
     * sub_user.
     */
    private fun buildObjectJson(addEditObjectItem: AddEditObjectItem): String {
        val jsonObject = JSONObject()

        // vehicle_id carries selectedIndex from the view model, not a field of the item, so the
        // same index also decides whether sub_user is added.
        jsonObject.put("vehicle_id", addObjectViewModel.selectedIndex)
        jsonObject.put("admin_id", addEditObjectItem.adminId)
        jsonObject.put("admin_name", addEditObjectItem.adminName)
        jsonObject.put("reseller_id", addEditObjectItem.resellerId)
        jsonObject.put("reseller_name", addEditObjectItem.resellerName)
        jsonObject.put("company_id", addEditObjectItem.companyId)
        jsonObject.put("company_name", addEditObjectItem.companyName)
        jsonObject.put("branch_id", addEditObjectItem.branchId)
        jsonObject.put("branch_name", addEditObjectItem.branchName)
        jsonObject.put("name", addEditObjectItem.name)
        jsonObject.put("device_model_id", addEditObjectItem.deviceModelId)
        jsonObject.put("device_model", addEditObjectItem.deviceModel)

        jsonObject.put("imei_no", addEditObjectItem.imeiNumber)
        jsonObject.put("sim_number", addEditObjectItem.simNumber)
        jsonObject.put("secondary_sim_number", addEditObjectItem.secondarySimNumber)
        jsonObject.put("device_sim_card_id", addEditObjectItem.deviceSimCardId)
        jsonObject.put(
            "device_secondary_sim_card_id", addEditObjectItem.deviceSecondarySimCardId
        )

        jsonObject.put("timezone_name", addEditObjectItem.timezoneName)
        jsonObject.put("timezone_value", addEditObjectItem.timezoneValue)
        jsonObject.put("distance_counter_name", addEditObjectItem.distanceCounterName)
        jsonObject.put(
            "distance_counter_value", addEditObjectItem.distanceCounterValue
        )
        jsonObject.put(
            "unit_of_distance_name", addEditObjectItem.unitOfDistanceName
        )
        jsonObject.put(
            "unit_of_distance_value", addEditObjectItem.unitOfDistanceValue
        )
        jsonObject.put("speed_detection_name", addEditObjectItem.speedDetectionName)
        jsonObject.put("speed_detection_value", addEditObjectItem.speedDetectionValue)

        jsonObject.put("gps_odometer", addEditObjectItem.gpsOdometer)
        jsonObject.put("relative_odometer", addEditObjectItem.relativeOdometer)
        jsonObject.put("lbs_detection_radius", addEditObjectItem.lbsDetectionRadius)

        jsonObject.put("plate_number", addEditObjectItem.plateNumber)
        jsonObject.put("vehicle_model_id", addEditObjectItem.vehicleModelId)

        jsonObject.put("object_type", addEditObjectItem.objectType)
        jsonObject.put("image_url", addEditObjectItem.imageUrl)

        jsonObject.put("manufacture_date", addEditObjectItem.manufactureDate)
        jsonObject.put("purchase_date", addEditObjectItem.purchaseDate)
        jsonObject.put("installation_date", addEditObjectItem.installationDate)
        jsonObject.put(
            "mileage_based_on_distance", addEditObjectItem.mileageBasedOnDistance
        )
        jsonObject.put(
            "mileage_based_on_duration", addEditObjectItem.mileageBasedOnDuration
        )

        jsonObject.put("registration_number", addEditObjectItem.registrationNumber)
        jsonObject.put("vin_no", addEditObjectItem.vinNo)
        jsonObject.put("engine_no", addEditObjectItem.engineNo)

        jsonObject.put("weight_sensor", addEditObjectItem.weightSensor)
        jsonObject.put("vehicle_empty_weight", addEditObjectItem.vehicleEmptyWeight)
        jsonObject.put("vehicle_full_weight", addEditObjectItem.vehicleFullWeight)
        jsonObject.put("load_capacity", addEditObjectItem.loadCapacity)
        jsonObject.put(
            "underweight_tolerance", addEditObjectItem.underWeightTolerance
        )
        jsonObject.put(
            "overweight_tolerance", addEditObjectItem.overWeightTolerance
        )
        jsonObject.put(
            "loading_unloading_tolerance", addEditObjectItem.loadingUnloadingTolerance
        )
        jsonObject.put("device_id", addEditObjectItem.deviceId)

        jsonObject.put("is_gsensor_consider", addEditObjectItem.gSensor)
        jsonObject.put("axis_x_value", addEditObjectItem.axisX)
        jsonObject.put("axis_y_value", addEditObjectItem.axisY)
        jsonObject.put("axis_z_value", addEditObjectItem.axisZ)

        // sub_user is sent only when selectedIndex is 0; for any other index the key is left out
        // of the payload entirely rather than sent as null.
        if (addObjectViewModel.selectedIndex == 0) {
            jsonObject.put("sub_user", addEditObjectItem.subAccountId)
        }

        // Ids of saved documents that were marked for deletion
        jsonObject.put(
            "deleted_document_ids",
            TextUtils.join(",", addEditObjectItem.documents.filter { it.isDeleted && it.isSaved }
                .map { it.id })
        )
        jsonObject.put(
            "update_document_date", JSONArray().apply {
                // Only documents already saved and then edited go here; unsaved documents and
                // untouched saved ones are skipped, so an empty list yields an empty array, not a
                // missing key.
                addEditObjectItem.documents.filter { it.isSaved && it.isUpdated }
                    .map {
                        JSONObject().apply {
                            put("id", it.id)
                            put(
                                "issue_date",
                                if (it.issueDate == "") "--" else it.issueDate
                            )
                            put("expiry_date", it.expiryDate)
                            put("document_name", it.documentName)
                        }
                    }
                    .forEach { put(it) }
            })

        // Each port specification becomes one JSON object, in list order, and the whole list is
        // stored under port_specification even when it is empty.
        addEditObjectItem.alPortSpecification.map {
            JSONObject().apply {
                put("device_port_specification_id", it.devicePortSpecificationId)
                put("property_name", it.propertyName)
                put("property_category", it.propertyCategory)
                put("model_port_specification_id", it.modelPortSpecificationId)
                put("port_allocation_id", it.portAllocationId)
                put("port_name", it.portName)
                put("is_checked", it.isChecked)
                // Calibration data for each port is built separately and nested inside that port's
                // object.
                put("analog_calibration_data", buildPortCalibrationJson(it))
            }
        }.also { array ->
            jsonObject.put("port_specification", JSONArray(array))
        }
        // Device model ids are matched against spinner ids as strings, so deviceModelId is
        // converted with toString() before comparing.
        val isDeviceTypeCamera =
            addObjectViewModel.deviceTypeSpinnerItems.find { it.spinnerId == addEditObjectItem.deviceModelId.toString() }
                ?.isDeviceTypeCamera ?: false
        jsonObject.put("is_device_type_camera", isDeviceTypeCamera)
        jsonObject.put("no_of_channel", addEditObjectItem.noOfChannels)
        jsonObject.put("adas_value", addEditObjectItem.adas)
        jsonObject.put("dms_value", addEditObjectItem.dms)
        // JSONObject.toString() gives compact JSON with no extra whitespace.
        return jsonObject.toString()
    }

}
