/*
 * Registration screen that collects object and account details and submits them with the
 * SignUpItem passed in the launching Intent. onCreate reads that item, builds the project radio
 * list and wires the register button. onClick validates the fields and calls doSignUp only when
 * location is enabled. doSignUp stores the chosen project id, resets the API client, sends the
 * request on the IO dispatcher and handles the reply on the main thread. Both the response path
 * and the exception path end by setting the stored project id back to 37 and resetting the client
 * again.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiClientProvider
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.ActivityRegistrationBinding
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SignUpItem

class RegistrationActivity :
    BaseActivity<ActivityRegistrationBinding>(RegistrationBindingInflaterFunction), View.OnClickListener {

    /**
     * doSignUp treats the checked radio button's tag as an index into this list. onCreate replaces
     * it with the SignUpItem's projects, or adds a single entry with id 37.
     */
    private var projects = arrayListOf<ProjectsItem>()
    /**
     * Set in onCreate from the "signUpData" extra. Its ids, location fields and SIM and model
     * values go into the request, and isKycEnable picks the screen shown after success.
     */
    lateinit var item: SignUpItem
    private fun doSignUp() {
        showLoading()
        // Any exception while reading the tag or indexing the list falls back to project 37, so
        // signing up still goes ahead.
        try {
            getPreferences().setSelectedProjectId(projects[binding.rdRbProjects.checkedRadioButton.tag as Int].projectId)
        } catch (e: Exception) {
            e.printStackTrace()
            getPreferences().setSelectedProjectId(37)// default project item
        }

        // The client is reset after the new project id is stored, and it is reset again once the
        // id goes back to 37.
        ApiClientProvider.reset()

        // A missing imeiNo extra gives 0, and that value is sent as it is.
        val imeiNo = intent.getLongExtra("imeiNo", 0)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The field values are read with !! here, off the main thread. onClick has already
                // checked them.
                val response = vtsService.addInventoryCompanyObject(
                    item.userId,
                    imeiNo,
                    item.adminEntityId,
                    item.resellerEntityId,
                    binding.objectName.getValueText()!!,
                    binding.name.getValueText()!!,
                    binding.userName.getValueText()!!,
                    binding.password.getValueText()!!,
                    binding.mobileNumber.getValueText()!!,
                    item.country,
                    item.state,
                    item.zoneName,
                    item.simCard,
                    item.gpsDeviceModelId
                )

                withContext(Dispatchers.Main) {
                    hideLoading()
                    if (response.isSuccess) {
                        showToast(getString(R.string.registration_success))
                        // finish() only marks the activity to close, so the code below still
                        // starts the next screen.
                        finish()
                        if (item.isKycEnable) {
                            val intent = Intent(this@RegistrationActivity, KYCVerificationActivity::class.java)
                            // If data or a key is missing, the extra carries null instead of an
                            // id.
                            intent.putExtra("vehicle_id", response.data?.get("vehicle_id")?.asInt)
                            intent.putExtra("userId", response.data?.get("user_id")?.asInt)
                            intent.putExtra("kycSkip", true)
                            // CLEAR_TASK together with NEW_TASK clears the existing back stack, so
                            // the KYC screen starts a fresh task.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } else {
                            openNewActivity(LoginActivity::class.java, true)
                        }
                    } else {
                        try {
                            // The message is read as a code. For example, "3" shows the
                            // duplicate-SIM toast and "4" also closes the screen. Any code that is
                            // not listed is shown as the text itself.
                            when(response.message) {
                                "1" -> {
                                    showServerError()
                                }
                                "2" -> {
                                    showToast(getString(R.string.add_object_duplicate_imei))
                                }
                                "3" -> {
                                    showToast(getString(R.string.add_object_duplicate_sim))
                                }
                                "4" -> {
                                    showToast(getString(R.string.object_not_found_in_stystem))
                                    finish()
                                }
                                "6" -> {
                                    showToast(getString(R.string.duplicate_name))
                                }
                                "7" -> {
                                    showToast(getString(R.string.duplicate_plat_number))
                                }
                                else -> {
                                    showToast(response.message)
                                }
                            }
                        } catch (e: Exception) {
                            showServerError()
                        }
                    }
                    // This runs after both success and failure responses, including after
                    // finish().
                    getPreferences().setSelectedProjectId(37)// default project item
                    ApiClientProvider.reset()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Handle any exceptions that occur during the API call
                withContext(Dispatchers.Main) {
                    // Network or parsing failures never reach the reset above, so the selected
                    // project is put back to 37 here as well.
                    showServerError()
                    getPreferences().setSelectedProjectId(37)// default project item
                    ApiClientProvider.reset()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        this.setTitleText(getString(R.string.registration))
        // The cast throws if the "signUpData" extra is missing or holds another type.
        item = intent.getSerializableExtra("signUpData") as SignUpItem
        val itemProjects = item.projects
        if (itemProjects != null) {
            projects = itemProjects
        } else {
            // A single fallback entry keeps the radio list non-empty, so index 0 exists.
            projects.add(ProjectsItem(projectId = 37, name = "Default Project"))
        }
        populateProjectList()
        binding.btnRegisterUser.setOnClickListener(this)
    }

    private fun populateProjectList() {
        binding.rdRbProjects.setValueRadioButtons(ArrayList(projects.map { it.name }))
        // Index 0 is checked, so a project is selected even if the user never touches the list.
        binding.rdRbProjects.setButtonChecked(0, true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRegisterUser -> {
                // The checks run in order and only the first failing message is shown. For
                // example, with an object name filled in and the name empty, only the name message
                // appears.
                val errorMessage = when {
                    binding.objectName.getValueText()!!.isEmpty() -> getString(R.string.object_name_validation_message)
                    binding.name.getValueText()!!.isEmpty() -> getString(R.string.name_validation_message)
                    binding.userName.getValueText()!!.isEmpty() -> getString(R.string.user_name_email_validation_message)
                    // The user name must be a valid email. This is checked only after it is known
                    // to be non-empty.
                    !ExtraUtils.isValidEmail(binding.userName.getValueText()!!) -> getString(R.string.please_enter_valid_user_name_email_validation_message)
                    !ExtraUtils.isValidPhoneNumber(binding.mobileNumber.getValueText()!!) -> getString(R.string.mobile_number_must_be_between_10_to_15)
                    binding.password.getValueText()!!.isEmpty() -> getString(R.string.password_validation_message)
                    binding.password.getValueText()!!.isEmpty() -> getString(R.string.password_validation_message)
                    binding.retypePassword.getValueText()!!.isEmpty() -> getString(R.string.retype_password_validation_message)
                    // The two raw values are compared exactly, so any difference, including letter
                    // case, fails.
                    binding.password.getValueText() != binding.retypePassword.getValueText() -> getString(R.string.password_retype_password_validation_message)
                    else -> {
                        // The early return skips the toast below. When location is off,
                        // enableLocation runs and doSignUp is not called.
                        if (isLocationEnabled()) {
                            doSignUp()
                        } else {
                            enableLocation()
                        }
                        return
                    }
                }
                showToast(errorMessage)
            }
        }
    }
}
