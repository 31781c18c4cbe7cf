/*
 * The user's name and relatives, as drawn on the lock-screen card.
 */
package no.pririrel.donorkort.data.domain.user

data class Profile(
    val name: String,
    val relatives: List<Relative>
)
