/*
 * Supplies the rows of the card widget's relatives list. The service wraps its base context
 * through the localization services, so the header string that the factory reads is localized. On
 * each data change the factory flattens a header label and the profile's relatives into one list.
 * getViewAt then picks a layout by item type, which gives the two view types declared.
 */
package no.pririrel.donorkort.app.ui.appwidgets.card

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.extensions.string
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.data.domain.user.Relative

class CardWidgetRemoteViewsService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetRemoteViewsFactory(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(Injector.lokaliseServices.wrap(base))
    }

    private class WidgetRemoteViewsFactory(private val context: Context) : RemoteViewsFactory {
        /**
         * The profile is read from this presenter each time the data set changes, not when the
         * factory is created.
         */
        private val presenter = Injector.presenters.cardWidget()
        private var items: List<Any> = listOf()

        override fun onCreate() {
            // no-op
        }

        override fun onDataSetChanged() {
            // With two relatives this gives three items: index 0 is the header string and indexes
            // 1 and 2 are relatives. A null profile leaves only the header, so the count is 1.
            items = listOf<Any>(context.string(R.string.donor_card_relatives)).plus(presenter.profile?.relatives.orEmpty())
        }

        override fun getViewAt(index: Int): RemoteViews? {
            // An out-of-range index gives null here, which falls to the else branch and returns no
            // view.
            val item = items.getOrNull(index)
            return when (item) {
                is String -> {
                    val layout = RemoteViews(context.packageName, R.layout.card_appwidget_header_relative)
                    layout.setTextViewText(R.id.card_appwidget_relatives_label, item)
                    layout
                }
                is Relative -> {
                    val layout = RemoteViews(context.packageName, R.layout.card_appwidget_item_relative)
                    layout.setTextViewText(R.id.card_appwidget_relative_item_name, item.name)
                    layout.setTextViewText(R.id.card_appwidget_relative_item_phone, item.phone)
                    layout
                }
                else -> null
            }
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Ids are only list positions, and a changed relative list shifts them, so they are not
         * stable.
         */
        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getLoadingView(): RemoteViews? {
            // Null lets the host use its default loading view.
            return null
        }

        override fun getItemId(index: Int): Long {
            return index.toLong()
        }

        override fun onDestroy() {
            // no-op
        }

        override fun getViewTypeCount(): Int {
            // One layout is for the header and one for the relative item, matching the two
            // branches of getViewAt.
            return 2
        }
    }
}

/**
 * The provider passes this intent as the remote adapter of the relatives list.
 */
fun Context.newCardWidgetRemoteViewsIntent() = Intent(this, CardWidgetRemoteViewsService::class.java)
