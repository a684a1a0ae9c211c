package app.base

import io.reactivex.rxjava3.disposables.Disposable

/**
 * What a screen offers to the requests it starts: ApiCallback stops the screen's loading state,
 * hands it the subscription so it is disposed with the screen, and reports errors through it.
 * BaseActivity and BaseBindingFragment implement it.
 */
interface ApiView {
    fun hideLoading()

    fun addDisposable(d: Disposable)

    fun showError(message: String?)

    fun showNullResponse()
}
