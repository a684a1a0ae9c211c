package welratec.trakzee.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started after an object is saved to upload the documents that AddObjectDocumentsCoroutine keeps in
 * attachment_detail. The first commit holds no upload call for them, so it ends at once; the
 * documents stay stored until an upload is written.
 */
class ObjectDocumentSyncService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
