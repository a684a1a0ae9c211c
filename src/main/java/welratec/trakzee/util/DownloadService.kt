/*
 * Downloads one file through the system DownloadManager and broadcasts whether it finished.
 * onHandleIntent reads the source and destination paths from the intent extras and hands them to
 * downloadData. That method enqueues the request, then repeatedly queries it on the service's
 * worker thread until the download succeeds, fails or disappears. sendDownloadStatus reports each
 * outcome under a fixed action name.
 */
package welratec.trakzee.util

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gentrax.gentrax.R

class DownloadService :
    IntentService("DownloadService") {

    /**
     * Broadcasts the result under a fixed action, with a boolean "downloadStatus" extra: true only
     * for a successful download, false for a failed or vanished one.
     */
    private fun sendDownloadStatus(downloadStatus: Boolean) {
        val resultIntent = Intent("com.gentrax.gentrax.downloadAttachments")
        resultIntent.putExtra("downloadStatus", downloadStatus)
        sendBroadcast(Intent(resultIntent))
    }

    @SuppressLint("Range")
    private fun downloadData(downloadPath: String, destinationPath: String) {
        val downloadUri = Uri.parse(downloadPath)
        val request = DownloadManager.Request(downloadUri)

        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or
                    DownloadManager.Request.NETWORK_MOBILE
        ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(applicationContext.getString(R.string.downloading_notification_title))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalPublicDir(destinationPath, downloadUri.lastPathSegment)

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is the only handle on this download; every query below filters by it.
        val downloadId = downloadManager.enqueue(request)
        // Poll the download status until it either succeeds or fails
        var queryFileStatus = true
        // Each pass opens a fresh query. A pending or running status matches neither check below,
        // so the loop simply queries again.
        while (queryFileStatus) {
            val q = DownloadManager.Query()
            q.setFilterById(downloadId)
            val cursor = downloadManager.query(q)
            try {
                // No row for the id means the download is gone, such as when it was removed. This
                // is reported as a failure and ends the loop.
                if (!cursor.moveToFirst()) {
                    sendDownloadStatus(false)
                    queryFileStatus = false
                    continue
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    sendDownloadStatus(true)
                    // serviceIntent is never assigned here, so this call is skipped.
                    serviceIntent?.let { stopService(it) }
                    queryFileStatus = false
                }
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                    sendDownloadStatus(false)
                    serviceIntent?.let { stopService(it) }
                    queryFileStatus = false
                }
            } finally {
                // Runs on every pass, including the continue path, so no cursor is left open.
                cursor.close()
            }
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // Missing extras become empty strings rather than null, so downloadData always receives
        // two non-null paths.
        val downloadPath = intent?.getStringExtra("downloadPath") ?: ""
        val destinationPath = intent?.getStringExtra("destinationPath") ?: ""
        downloadData(downloadPath, destinationPath)
    }

    companion object {
        private var serviceIntent: Intent? = null
    }

}
