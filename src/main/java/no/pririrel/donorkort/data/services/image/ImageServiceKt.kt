package no.pririrel.donorkort.data.services.image

/**
 * Subfolder of Pictures used by both save paths.
 */
internal const val CARD_DIR_NAME = "Donorkort"
