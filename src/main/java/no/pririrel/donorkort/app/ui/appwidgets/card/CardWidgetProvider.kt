/*
 * Draws every placed card widget from the profile cached by the widget presenter. onUpdate builds
 * one RemoteViews per widget id, with a localized label, a tap target that opens splash, the
 * donor's name and a list adapter backed by CardWidgetRemoteViewsService. It then flags the list
 * data as changed so the list's factory reloads its relatives. updateWidgets starts this path by
 * broadcasting the standard update action for all ids of this provider.
 */
package no.pririrel.donorkort.app.ui.appwidgets.card

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.extensions.string
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.splash.newSplashIntent
import java.util.Random

class CardWidgetProvider : AppWidgetProvider() {
    /**
     * The profile here is null before the first emission, which leaves the name text empty. Taken
     * on first use, since a host may build manifest receivers before Application.onCreate.
     */
    private val presenter by lazy { Injector.presenters.cardWidget() }

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // Strings and intents are resolved through the context wrapped by the localization
        // services.
        val wrappedContext = Injector.lokaliseServices.wrap(context)
        val profile = presenter.profile

        appWidgetIds.forEach {
            val layout = RemoteViews(wrappedContext.packageName, R.layout.card_appwidget)
            layout.setTextViewText(R.id.card_appwidget_name_label, wrappedContext.string(R.string.donor_card_donor))
            // A random request code together with FLAG_CANCEL_CURRENT gives each update its own
            // PendingIntent for the splash screen.
            layout.setOnClickPendingIntent(R.id.card_appwidget_content, PendingIntent.getActivity(wrappedContext, Random().nextInt(), wrappedContext.newSplashIntent(), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // A null profile sets null text here.
            layout.setTextViewText(R.id.card_appwidget_name, profile?.name)
            layout.setRemoteAdapter(R.id.card_appwidget_relatives_list, wrappedContext.newCardWidgetRemoteViewsIntent())

            manager.updateAppWidget(it, layout)
            // This makes the list's factory run onDataSetChanged again, so it picks up changed
            // relatives.
            manager.notifyAppWidgetViewDataChanged(it, R.id.card_appwidget_relatives_list)
        }
    }

    companion object {
        fun updateWidgets(context: Context) {
            val intent = Intent(context, CardWidgetProvider::class.java)
                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(context))
            context.sendBroadcast(intent)
        }

        private fun getWidgetIds(context: Context): IntArray {
            return AppWidgetManager.getInstance(context).getAppWidgetIds(
                    ComponentName(context, CardWidgetProvider::class.java))
        }
    }
}
