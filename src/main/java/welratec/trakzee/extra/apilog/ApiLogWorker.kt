/*
 * Uploads the API log records kept in the local Room database as a WorkManager background job, and
 * removes them locally once the server accepts them. doWork runs syncApiLog, which reads every
 * stored row and turns each into a JSON object in a ParamsBatch. It then posts that batch through
 * a MobileServiceApi built from the saved preferences' base URL, user and project. Any failure,
 * including a response that is not a success, reaches doWork and becomes Result.retry, so the rows
 * stay for the next attempt.
 */
package welratec.trakzee.extra.apilog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiClientProvider
import app.api.MobileServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import welratec.trakzee.extra.apilog.ApiLogEntity
import welratec.trakzee.extra.apilog.ParamsBatch
import com.google.gson.JsonObject
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

class ApiLogWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {


    private fun getDatabase(): AppDatabase =
        AppDatabase.getInstance(VTSApplication.getInstance())

    /**
     * Adds one JsonObject per log, in the order the DAO returned them. An empty list gives an
     * empty batch, and syncApiLog still posts it.
     */
    private fun buildRequestBody(logs: List<ApiLogEntity>): ParamsBatch {
        val batch = ParamsBatch()
        for (log in logs) {
            val params = JsonObject().apply {
                addProperty("user_id", log.userId)
                addProperty("project_id", log.projectId)
                addProperty("method", log.method)
                addProperty("time", log.time)
                addProperty("time_millis", log.timeMillis)
                addProperty("package_name", log.packageName)
                addProperty("app_version", log.appVersion)
                addProperty("manufacturer", log.manufacturer)
                addProperty("model", log.model)
                addProperty("api_level", log.apiLevel)
            }
            batch.add(params)
        }
        return batch
    }

    /**
     * Builds the client again on every call, so it always uses the current base URL, user and
     * selected project from the preferences.
     */
    private fun getService(): MobileServiceApi {
        val settings = getSettings()
        return ApiClientProvider
            .getInstance(settings.baseUrl, settings.userId, settings.selectedProjectId)
            .create(MobileServiceApi::class.java)
    }

    private fun syncApiLog() {
        // The upload blocks the worker thread until it finishes; errors are printed and rethrown
        // so that WorkManager can retry the work.
        runBlocking {
            withContext(Dispatchers.IO) {
                try {
                    // This same list is later passed to deleteLogs, so only rows read here can be
                    // removed. Rows written while the upload runs stay for the next run.
                    val logs = getDatabase().getApiLogDao().getAllLogs()
                    val requestBody = buildRequestBody(logs)
                    // A system property can override the target URL. Without one, the fixed
                    // default shown here is used.
                    val url =
                        System.getProperty("fleet.apilog.url", "http://203.0.113.10:4980/vts/mobileservice?method=insertMobileApiLog")

                    val response = getService().postData(url, requestBody)
                    // Uploaded logs are removed locally only after the server accepted them
                    if (response.isSuccess) {
                        getDatabase().getApiLogDao().deleteLogs(logs)
                    } else {
                        throw IllegalStateException("Api log upload was not accepted")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }
    }

    override fun doWork(): Result {
        return try {
            syncApiLog()
            Result.success()
        } catch (e: Exception) {
            // Any exception from the upload ends here, so the rows stay in the database and
            // WorkManager schedules the work again.
            Result.retry()
        }
    }

    fun getSettings(): TrackPreferences {
        return TrackPreferences.getInstance(context)
    }
}
