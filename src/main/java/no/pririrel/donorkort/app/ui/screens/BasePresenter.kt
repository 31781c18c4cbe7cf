/*
 * Holds a view that can be attached and detached while the presenter lives on, plus two groups of
 * subscriptions. Those registered for detach are cleared in detachView, and those registered for
 * destroy are cleared in destroy. Subclasses react through the three open hooks.
 */
package no.pririrel.donorkort.app.ui.screens

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V> {

  protected var view: V? = null
    private set

  private val destroyDisposable = CompositeDisposable()
  private val detachDisposable = CompositeDisposable()

  protected open fun onAttachView(view: V) {}
  protected open fun onDetachView() {}
  protected open fun onDestroy() {}

  fun attachView(view: V) {
    this.view = view
    onAttachView(view)
  }

  fun detachView() {
    // The hook runs before view is nulled, so subclasses can still reach the view here.
    onDetachView()
    detachDisposable.clear()
    this.view = null
  }

  fun destroy() {
    destroyDisposable.clear()
    onDestroy()
  }

  fun isAttached() = this.view != null

  protected fun Disposable.unsubscribeOnDestroy() = destroyDisposable.add(this)
  protected fun Disposable.unsubscribeOnDetach() = detachDisposable.add(this)
  @JvmName("unsubscribeDisposableOnDetach")
  protected fun unsubscribeOnDetach(disposable: Disposable) = detachDisposable.add(disposable)
}
