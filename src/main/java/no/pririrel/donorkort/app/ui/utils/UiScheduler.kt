/*
 * Provides an RxJava scheduler for the main thread that runs zero-delay work inline when the
 * caller is already on the main thread, instead of posting it to the next message loop turn. Any
 * other work goes to a main-looper scheduler. Direct scheduling and workers both follow this rule.
 */
package no.pririrel.donorkort.app.ui.utils

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

/**
 * Rewire RxJava scheduling such that immediate scheduling on the UI thread gets executed immediately.
 */
class UiScheduler : Scheduler() {
    /**
     * The second argument makes AndroidSchedulers mark posted messages as asynchronous.
     */
    private val main = AndroidSchedulers.from(Looper.getMainLooper(), true)

    private val isOnMainThread: Boolean get() = (Looper.getMainLooper() == Looper.myLooper())

    override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
        if (delay <= 0 && isOnMainThread) {
            run.run()
            // The task has already finished, so the returned handle reports as disposed and
            // cancelling it does nothing.
            Disposables.disposed()
        } else {
            main.scheduleDirect(run, delay, unit)
        }

    override fun createWorker(): Worker =
        main.createWorker()
            .let { mainWorker ->
                object : Worker() {
                    // Same rule as scheduleDirect. Inline runs bypass mainWorker, so disposing
                    // this worker cannot stop a task that already ran.
                    override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                        if (delay <= 0 && isOnMainThread) {
                            run.run()
                            Disposables.disposed()
                        } else {
                            mainWorker.schedule(run, delay, unit)
                        }

                    override fun dispose() {
                        mainWorker.dispose()
                    }

                    override fun isDisposed() = mainWorker.isDisposed
                }
            }
}
