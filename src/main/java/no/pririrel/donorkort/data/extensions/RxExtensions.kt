/*
 * Wraps plain lambdas as lazy RxJava sources: nothing runs until subscription, and each
 * subscription runs the lambda again. The top-level forms give Java callers completableOf, maybeOf
 * and singleOf.
 */
package no.pririrel.donorkort.data.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

fun (() -> Any).toCompletable() = Completable.fromCallable(this)

/**
 * A null result completes the Maybe empty instead of emitting.
 */
fun <T> (() -> T?).toMaybe(): Maybe<T> = Maybe.fromCallable(this)

fun <T> (() -> T).toSingle() = Single.fromCallable(this)

@JvmName("completableOf")
fun toCompletable(action: () -> Any) = action.toCompletable()

@JvmName("maybeOf")
fun <T> toMaybe(callable: () -> T?) = callable.toMaybe()

@JvmName("singleOf")
fun <T> toSingle(callable: () -> T) = callable.toSingle()
