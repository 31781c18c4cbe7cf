/*
 * Shows the donor card and routes its actions. The info icon, the keyguard and widget menu items,
 * the edit button and the inform-relatives button each start another screen or intent. Sharing
 * goes through the presenter, which calls back shareCard with a file. The presenter comes from
 * managePresenter and supplies the profile through showProfile, and that profile also provides the
 * relatives' phone numbers for the SMS. Window insets become padding and margin so the content
 * clears the system bars.
 */
package no.pririrel.donorkort.app.ui.screens.card.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import java.io.File
import kotlin.LazyThreadSafetyMode
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.CardDetailsActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.extensions.share
import no.pririrel.donorkort.app.extensions.sms
import no.pririrel.donorkort.app.extensions.string
import no.pririrel.donorkort.app.extensions.updateMargin
import no.pririrel.donorkort.app.services.FileProvider
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.card.edit.newCardEditIntent
import no.pririrel.donorkort.app.ui.screens.info.newInfoIntent
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.screens.tutorial.appwidget.newTutorialAppWidgetIntent
import no.pririrel.donorkort.app.ui.screens.tutorial.keyguard.newTutorialKeyguardIntent
import no.pririrel.donorkort.app.ui.utils.InsetsHelper
import no.pririrel.donorkort.data.domain.user.Profile

class CardDetailsActivity : BaseActivity(R.layout.card_details_activity), CardDetailsPresenter.View {

  private val binding by lazy(LazyThreadSafetyMode.NONE) { CardDetailsActivityBinding.inflate(layoutInflater) }
  private lateinit var presenter: CardDetailsPresenter

  /**
   * This is registered as a field because launchers must be registered before the activity starts.
   * The result callback is empty, so a denial changes nothing on this screen.
   */
  private val pushNotificationPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    presenter = managePresenter(this, Injector.presenters::cardDetails)

    // The permission is requested on every creation of this screen while it is still denied.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
      pushNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Left and right insets pad the root, the top inset pads the toolbar, and the bottom inset
    // becomes the scroll view's margin. The other existing padding values are kept.
    InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
      val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

      root.setPadding(systemInsets.left, root.paddingTop, systemInsets.right, root.paddingBottom)

      binding.cardDetailsToolbar.setPadding(
        binding.cardDetailsToolbar.paddingLeft,
        systemInsets.top,
        binding.cardDetailsToolbar.paddingRight,
        binding.cardDetailsToolbar.paddingBottom
      )

      binding.cardDetailsScroll.updateMargin(bottom = systemInsets.bottom)

    }

    binding.cardDetailsToolbar.apply {
      setNavigationIcon(R.drawable.ic_outlined_info_24px)
      setNavigationOnClickListener {
        startActivity(newInfoIntent(this@CardDetailsActivity))
      }
      inflateMenu(R.menu.card_details_menu)
      setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.card_details_menu_keyguard -> startActivity(newTutorialKeyguardIntent(this@CardDetailsActivity))
          R.id.card_details_menu_widget -> startActivity(newTutorialAppWidgetIntent(this@CardDetailsActivity))
          R.id.card_details_menu_share -> presenter.onShareCardClicked()
        }
        // Returning true marks every menu click as handled, including item ids not matched above.
        true
      }
      // These titles are set in code and replace whatever titles the menu resource defines.
      menu.apply {
        findItem(R.id.card_details_menu_keyguard).setTitle(R.string.donor_card_menu_locked_screen)
        findItem(R.id.card_details_menu_widget).setTitle(R.string.donor_card_menu_widget)
        findItem(R.id.card_details_menu_share).setTitle(R.string.donor_card_menu_share_card)
      }
    }
    binding.cardDetailsScroll.dispatchLiftOnScroll(binding.cardDetailsToolbar)

    binding.cardDetailsDonorCard.setOnEditClickListener {
      startActivity(newCardEditIntent(this))
    }

    binding.cardDetailsInformRelatives.setOnClickListener {
      presenter.onInformRelativesClicked()
      // The phone numbers come from the profile last set by showProfile. Before any profile
      // arrives, the list passed on is null.
      startActivity(
        Intent().sms(
          binding.cardDetailsDonorCard.profile?.relatives?.map { relative -> relative.phone },
          string(R.string.donor_card_inform_relative_sms)
        )
      )
    }
  }

  override fun showProfile(profile: Profile) {
    binding.cardDetailsDonorCard.profile = profile
  }

  /**
   * The file reaches the share intent as a URI from FileProvider.getUriForFile, with a subject
   * string taken from resources.
   */
  override fun shareCard(file: File) {
    startActivity(
      Intent().share(
        string(R.string.donor_card_inform_relative_mail_subject),
        FileProvider.getUriForFile(this, file)
      )
    )
  }
}

/**
 * Explicit intent for opening this screen. It carries no extras.
 */
fun newCardDetailsIntent(context: Context): Intent = Intent(context, CardDetailsActivity::class.java)
