/*
 * Ties one image-request delegate to a View and follows the view's window attachment. Attaching
 * restarts the stored delegate, and detaching disposes it while keeping the reference for a later
 * restart. replaceDelegate disposes the previous delegate before storing the new one, and dispose
 * clears it on the main thread.
 */
package app.viewrequest

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewTargetRequestManager(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var requestDelegate: ViewTargetRequestDelegate? = null
    private var pendingJob: Job? = null
    private var isAttached = false

    /** Cancels the previous pending job and clears the current delegate on the main thread. */
    @Synchronized
    fun dispose() {
        pendingJob?.cancel()
        // Main.immediate runs the block at once when called on the main thread and posts it
        // otherwise. The earlier job is cancelled first so that only the latest clear is pending.
        pendingJob = GlobalScope.launch(Dispatchers.Main.immediate) {
            replaceDelegate(null)
        }
    }

    fun replaceDelegate(requestDelegate: ViewTargetRequestDelegate?) {
        this.requestDelegate?.dispose()
        this.requestDelegate = requestDelegate
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestDelegate = requestDelegate ?: return
        this.isAttached = true
        requestDelegate.restart()
    }

    override fun onViewDetachedFromWindow(v: View) {
        val requestDelegate = requestDelegate
        if (requestDelegate != null) {
            requestDelegate.dispose()
        }
    }
}
