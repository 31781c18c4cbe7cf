package no.pririrel.donorkort.data.services.card

/**
 * A name ending in .jpg makes ImageService encode JPEG at quality 80.
 */
private const val CARD_WALLPAPER_FILE_NAME = "DonorCardWallpaper_v2.jpg"

private const val CARD_SHARE_FILE_NAME = "DonorCard.jpg"
