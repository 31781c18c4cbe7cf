package no.pririrel.donorkort.app.ui.screens

import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP

/**
 * Takes the presenter stored for the owner's instance id, so it outlives recreation. The view is
 * attached while the owner is started, and the presenter is destroyed and dropped from the store
 * once the owner finishes.
 */
fun <V, P : BasePresenter<in V>> managePresenter(owner: PresenterOwner, view: V, create: () -> P): P {
  val presenter = PresenterStore.findOrCreate(owner.instanceId, create)
  owner.lifecycleObservable.subscribe { event ->
    when (event) {
      ON_START -> presenter.attachView(view)
      ON_STOP -> presenter.detachView()
      ON_DESTROY -> {
        presenter.destroy()
        PresenterStore.remove(owner.instanceId)
      }
      else -> Unit
    }
  }
  return presenter
}

/**
 * For an owner that is also the presenter's view.
 */
fun <V : PresenterOwner, P : BasePresenter<in V>> managePresenter(view: V, create: () -> P): P =
  managePresenter(view, view, create)
