package app.base

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The observer screens pass to their Rx requests. The subscription is handed to [view] so it is
 * disposed with the screen; each response goes to [onResponse], which stops the screen's loading
 * state and passes it on to [onSuccess]; a failure is reported through [ApiView.showError].
 * Override [onSuccess] for the response, or [onResponse] to handle it before the loading state is
 * cleared.
 */
abstract class ApiCallback<T : Any>(private val view: ApiView) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        view.addDisposable(d)
        onStart()
    }

    /** Called when the request is subscribed, before any response. */
    open fun onStart() {}

    override fun onNext(t: T) {
        onResponse(t)
    }

    /** Every response, successful or not by the server's account. */
    open fun onResponse(response: T) {
        view.hideLoading()
        onSuccess(response)
    }

    /** The response, after the loading state has been cleared. */
    open fun onSuccess(response: T) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        view.showError(e.message)
    }

    override fun onComplete() {
        view.hideLoading()
        onCompleted()
    }

    /** Called once the request has finished. */
    open fun onCompleted() {}
}
