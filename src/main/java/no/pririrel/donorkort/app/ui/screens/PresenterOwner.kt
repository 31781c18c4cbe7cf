/*
 * Exposes the id and lifecycle event stream that an owner offers its presenter.
 */
package no.pririrel.donorkort.app.ui.screens

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

interface PresenterOwner {

  val instanceId: String

  val lifecycleObservable: Observable<Lifecycle.Event>
}
