/*
 * Creates the donor card and renders it into image files, running blocking work on the injected io
 * scheduler. Creating or migrating the card logs an analytics event, marks the card as created in
 * CardPreferences and schedules a notification for seven days later. The keyguard image takes the
 * first profile from UserRepository, fills the card layout with it, sizes it to the screen in
 * portrait and passes the bitmap to ImageService. The share image is a bundled drawable, cached
 * under a fixed file name.
 */
package no.pririrel.donorkort.data.services.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.getSystemService
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File

import kotlin.math.max
import kotlin.math.min

import no.pririrel.donorkort.data.R
import no.pririrel.donorkort.data.domain.analytics.Event
import no.pririrel.donorkort.data.domain.user.Profile
import no.pririrel.donorkort.data.extensions.toCompletable
import no.pririrel.donorkort.data.extensions.toSingle
import no.pririrel.donorkort.data.services.analytics.AnalyticsService
import no.pririrel.donorkort.data.services.card.prefs.CardPreferences
import no.pririrel.donorkort.data.services.image.ImageService
import no.pririrel.donorkort.data.services.logging.Logger
import no.pririrel.donorkort.data.services.user.UserRepository
import no.pririrel.donorkort.push.domain.Notification
import no.pririrel.donorkort.push.domain.NotificationChannels
import no.pririrel.donorkort.push.services.notification.NotificationManager

/**
 * File name handed to imageService.saveImage for the lock-screen image.
 */
private const val CARD_WALLPAPER_FILE_NAME = "DonorCardWallpaper_v2.jpg"

private const val CARD_SHARE_FILE_NAME = "DonorCard.jpg"

class CardRepository(
    private val context: Context,
    private val prefs: CardPreferences,
    private val userRepository: UserRepository,
    private val imageService: ImageService,
    private val notificationManager: NotificationManager,
    private val analyticsService: AnalyticsService,
    private val logger: Logger,
    private val ioScheduler: Scheduler
) {

    /**
     * Same work as createCard, but logged as an upgrade instead of a creation.
     */
    internal fun migrateCard(): Completable {
        return {
            // The event is logged before the card work runs, so it is recorded even if that work
            // then fails.
            analyticsService.logEvent(Event.UPGRADED_DONORCARD)
            blockingCreateCard()
        }.toCompletable()
            .subscribeOn(ioScheduler)
    }

    fun createCard(): Completable {
        return {
            analyticsService.logEvent(Event.CREATED_DONORCARD)
            blockingCreateCard()
        }.toCompletable()
            .subscribeOn(ioScheduler)
    }

    fun isCardCreated(): Single<Boolean> {
        // A flag that was never stored counts as not created.
        return { prefs.isCardCreated ?: false }
            .toSingle()
            .subscribeOn(ioScheduler)
    }

    @Suppress("DEPRECATION")
    fun drawShareImage(): Single<File> {
        return {
            // The file name never changes, so each call caches under the same name.
            BitmapFactory.decodeResource(context.resources, R.drawable.data_card_share)
        }.toSingle()
            .flatMap { imageService.cacheImage(it, CARD_SHARE_FILE_NAME) }
            .subscribeOn(ioScheduler)
    }

    fun saveKeyguardImage(): Completable {
        return userRepository
            .getProfile()
            .firstOrError()
            .subscribeOn(ioScheduler)
            .map(::drawKeyguardImage)
            .flatMapCompletable { imageService.saveImage(it, CARD_WALLPAPER_FILE_NAME) }
            .doOnError(logger::logException)
    }

    private fun blockingCreateCard() {
        // The flag is set before scheduling, so a failure while scheduling still leaves the card
        // marked as created.
        prefs.isCardCreated = true

        // The delay works out to 604,800,000 ms.
        notificationManager.scheduleNotification(
            channel = NotificationChannels.getOtherChannel(context),
            notification = Notification(
                message = context.getString(R.string.local_notification_description)
            ),
            // 7 days
            delayMs = 7L * 24 * 60 * 60 * 1000
        )
    }

    private fun drawKeyguardImage(profile: Profile): Bitmap {
        // Inflated with no parent, so it has to be given layout params, measured and laid out by
        // hand below.
        val layout: View = inflate(context, R.layout.data_card_keyguard)

        layout.findViewById<TextView>(R.id.data_card_keyguard_title).text =
            context.getString(R.string.share_card_title)

        layout.findViewById<TextView>(R.id.data_card_keyguard_relatives_label).text =
            context.getString(R.string.donor_card_relatives)

        layout.findViewById<TextView>(R.id.data_card_keyguard_name).text = profile.name

        val relativesLayout =
            layout.findViewById<LinearLayout>(R.id.data_card_keyguard_relatives_layout)

        // Each relative gets its own row, and an empty list leaves the container empty.
        profile.relatives.forEach { relative ->
            val relativeLayout: View =
                inflate(relativesLayout, R.layout.data_card_keyguard_item_relative)

            relativeLayout
                .findViewById<TextView>(R.id.data_card_keyguard_item_relative_name).text =
                relative.name

            relativeLayout
                .findViewById<TextView>(R.id.data_card_keyguard_item_relative_phone).text =
                relative.phone

            relativesLayout.addView(relativeLayout)
        }

        // Fonts are applied before measuring so that text sizes are final.
        layout.applyFontFromTagRecursively()

        val windowManager = context.getSystemService<WindowManager>()!!
        val display = windowManager.defaultDisplay

        val size = Point()
        // getSize returns the screen size in the current rotation.
        display.getSize(size)

        // Taking the shorter side as the width forces portrait: a 2400×1080 landscape screen gives
        // width 1080 and height 2400.
        val width = min(size.x, size.y)
        val height = max(size.x, size.y)

        layout.layoutParams = ViewGroup.LayoutParams(width, height)

        // EXACTLY specs make the view fill that size whatever its XML asks for.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )

        // drawToBitmap needs a view that has been laid out, and this gives the view its final
        // bounds.
        layout.layout(0, 0, width, height)

        return layout.drawToBitmap()
    }

    /**
     * Casts the inflated root to the expected type, and a mismatch throws ClassCastException.
     */
    private inline fun <reified T : View> inflate(context: Context, @LayoutRes layoutRes: Int): T =
        LayoutInflater.from(context).inflate(layoutRes, null) as T

    private inline fun <reified T : View> inflate(
        viewGroup: ViewGroup,
        @LayoutRes layoutRes: Int
    ): T =
        LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false) as T

    private fun View.applyFontFromTagRecursively() {
        // Skipped in layout previews.
        if (isInEditMode) return

        when (this) {
            is TextView -> {
                // The tag names a font resource, and a tag that is not a String becomes null.
                val tag = tag as? String
                // getIdentifier returns 0 for an unknown name, so getFont throws and the open_sans
                // fallback is used.
                val font = try {
                    ResourcesCompat.getFont(
                        context,
                        context.resources.getIdentifier(tag, "font", context.packageName)
                    )
                } catch (e: Exception) {
                    ResourcesCompat.getFont(
                        context,
                        context.resources.getIdentifier("open_sans", "font", context.packageName)
                    )
                }

                // Keeps the current style so that bold or italic text stays that way.
                setTypeface(font, typeface.style)
            }
            is ViewGroup -> {
                // Views that are neither TextView nor ViewGroup are left unchanged.
                repeat(childCount) {
                    getChildAt(it).applyFontFromTagRecursively()
                }
            }
        }
    }
}
