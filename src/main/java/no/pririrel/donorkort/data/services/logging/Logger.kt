/*
 * Declares a single contract for reporting a caught throwable.
 */
package no.pririrel.donorkort.data.services.logging

interface Logger {

    fun logException(throwable: Throwable)
}
