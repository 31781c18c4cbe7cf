package no.pririrel.donorkort.data.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The lambda runs on each subscription; a thrown exception becomes onError.
 */
fun (() -> Any).toCompletable() = Completable.fromCallable(this)

fun <T> (() -> T?).toMaybe() = Maybe.fromCallable(this)

fun <T> (() -> T).toSingle() = Single.fromCallable(this)
