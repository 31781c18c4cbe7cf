/*
 * One relative's name and phone number, shown as one card row.
 */
package no.pririrel.donorkort.data.domain.user

data class Relative(
    val name: String,
    val phone: String
)
