/*
 * Gives each screen activity a stream of lifecycle events and an instance id that survives
 * recreation. It also passes its contexts through Injector.lokaliseServices. An observer
 * registered at construction pushes start and stop events into a BehaviorSubject, which replays
 * the latest event to anyone who subscribes late. The id is created in onCreate, saved in
 * onSaveInstanceState and read back when the activity is recreated, so it stays the same across
 * configuration changes.
 */
package no.pririrel.donorkort.app.ui.screens

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

private const val STATE_INSTANCE_ID = "state_instance_id"

abstract class BaseActivity(@LayoutRes private val layoutResId: Int? = null) : AppCompatActivity(), PresenterOwner {

  override val lifecycleObservable = BehaviorSubject.create<Lifecycle.Event>()
  /**
   * This is a lateinit that is set only in onCreate, so reading it before super.onCreate returns
   * throws.
   */
  final override lateinit var instanceId: String
    private set

  init {
    lifecycle.addObserver(object : LifecycleObserver {

      @OnLifecycleEvent(ON_START)
      fun onStart() {
        lifecycleObservable.onNext(ON_START)
      }

      @OnLifecycleEvent(ON_STOP)
      fun onStop() {
        lifecycleObservable.onNext(ON_STOP)
      }

      @OnLifecycleEvent(ON_DESTROY)
      fun onDestroy() {
        // ON_DESTROY is emitted only when the activity is finishing, so a destroy for recreation
        // completes the stream without that event. No events follow in either case.
        if (isFinishing) lifecycleObservable.onNext(ON_DESTROY)
        lifecycleObservable.onComplete()
      }
    })
    lifecycleObservable.distinctUntilChanged()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(Injector.lokaliseServices.wrap(newBase))
  }

  @Suppress("DEPRECATION")
  override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
    var context: Context = super.createConfigurationContext(overrideConfiguration)

    // Only wrap with lokalise on API 25 and lower
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
      context = Injector.lokaliseServices.wrap(context)
    }

    return context
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On first launch there is no bundle, so a new UUID is made. After a rotation, the saved
    // string is reused instead.
    instanceId = savedInstanceState?.getString(STATE_INSTANCE_ID) ?: UUID.randomUUID().toString()

    layoutResId?.let { setContentView(it) }

    InsetsHelper.setWindowInsetsFlags(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(STATE_INSTANCE_ID, instanceId)
  }
}
