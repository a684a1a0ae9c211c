/*
 * Runs each settings action as a coroutine in viewModelScope and reports the outcome through that
 * action's own MutableLiveData, as Resource.Success or Resource.Error. The actions are a password
 * change, a screen and project switch, account deletion, loading the language list, choosing a
 * language and choosing a map type. Each method builds request parameters with createParams, calls
 * api(), and treats isSuccess as success. A false isSuccess or a thrown Exception becomes an
 * error. Loading the language list and choosing a language clear their LiveData to null right
 * after posting, so observers of those two must ignore null.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import app.dashboard.LanguageItem
import app.api.ApiResponse
import app.base.RequestParams

class SettingViewModel : BaseViewModel() {

    val screenChangeResult = MutableLiveData<Resource<Boolean>>()
    /**
     * The type is nullable because getLanguageList writes null after every outcome.
     * setLanguageResult is nullable for the same reason.
     */
    val languageListResult = MutableLiveData<Resource<ArrayList<LanguageItem>>?>()
    val setLanguageResult = MutableLiveData<Resource<ApiResponse<RequestParams>?>?>()
    val saveMapResult = MutableLiveData<Resource<String>>()
    val changePasswordResult = MutableLiveData<Resource<String>>()
    val deleteAccountResult = MutableLiveData<Resource<String>>()

    /**
     * Driver id, driver name and user id come from userPrefs, not from the caller. Only the two
     * passwords are passed in.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            try {
                // The parameters between the new password and the user id keep their defaults
                val response = api().changePassword(
                    userPrefs().getDriverId(),
                    userPrefs().getDriverName(),
                    oldPassword,
                    newPassword,
                    userId = userPrefs().getUserId()
                )

                when {
                    response.isSuccess -> {
                        changePasswordResult.value = Resource.Success("Success")
                    }

                    else -> {
                        // If the server gives no message, the error falls back to a fixed text so
                        // observers never see a null message here.
                        changePasswordResult.value =
                            Resource.Error(Exception(response.message ?: "Error in Change Password"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions from the api call or from userPrefs reach observers the same way as a
                // failed response.
                changePasswordResult.value = Resource.Error(e)
            }
        }
    }

    fun changeScreenProject(screenId: Int, projectId: Int) {
        viewModelScope.launch {
            try {
                val requestParams = createParams(
                    Pair("project_id", projectId),
                    Pair("screen_id", screenId)
                )

                // A failed response becomes IllegalStateException with response.message, which may
                // be null.
                val response = api().updateScreenProject(requestParams)
                when {
                    response.isSuccess -> screenChangeResult.value = Resource.Success(true)
                    else -> screenChangeResult.value =
                        Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                screenChangeResult.value = Resource.Error(e)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            try {
                // Only the base parameters from createParams are sent. No pairs are added.
                val response = api().deleteUserData(createParams())

                when {
                    // Success carries the server message, or an empty string if it is null.
                    response.isSuccess -> deleteAccountResult.value =
                        Resource.Success(response.message ?: "")

                    else -> deleteAccountResult.value =
                        Resource.Error(Exception(response.message ?: "Error in Delete Account"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deleteAccountResult.value = Resource.Error(e)
            }
        }
    }

    fun getLanguageList() {
        viewModelScope.launch {

            try {

                val response = api().getUserLanguage(createParams())

                when {
                    response.isSuccess -> {
                        val data = response.data
                        // A successful response without data is still reported as an error.
                        if (data != null) {
                            // The list is stored through userLanguageDao before it is published,
                            // so the database is written before observers are told.
                            db().userLanguageDao.insertAll(data)
                            languageListResult.value = Resource.Success(data)
                        } else {
                            languageListResult.value =
                                Resource.Error(IllegalStateException(response.message))
                        }
                    }

                    else -> languageListResult.value =
                        Resource.Error(IllegalStateException(response.message))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                languageListResult.value = Resource.Error(e)
            }

            // Runs after both the success and the error branch. Observers get the result and then
            // null, and anyone who observes later receives null instead of the old result.
            languageListResult.value = null
        }
    }

    fun saveMap(mapType: Int) {
        viewModelScope.launch {
            try {
                val requestParams = createParams(
                    Pair("map_id", mapType)
                )
                val response = api().setUserMapType(requestParams)
                when {
                    // The empty string carries nothing; observers only need the success state.
                    response.isSuccess -> saveMapResult.value = Resource.Success("")
                    else -> saveMapResult.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveMapResult.value = Resource.Error(e)
            }
        }
    }

    fun setLanguage(id: Int, code: String) {
        viewModelScope.launch {
            try {
                val requestParams = createParams(
                    Pair("id", id),
                    Pair("code", code)
                )
                val response = api().setUserLanguages(requestParams)
                when {
                    response.isSuccess -> {
                        // The whole ApiResponse is wrapped, so observers can read its message and
                        // data.
                        setLanguageResult.value = Resource.Success(response)
                    }
                    else -> setLanguageResult.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setLanguageResult.value = Resource.Error(e)
            }
            // Cleared after every outcome, as in getLanguageList, so a later observer does not see
            // the old language change.
            setLanguageResult.value = null
        }
    }

}
