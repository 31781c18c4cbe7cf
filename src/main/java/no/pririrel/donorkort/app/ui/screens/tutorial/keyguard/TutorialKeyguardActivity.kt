/*
 * Tutorial screen whose button saves a lock-screen image of the card. A tap goes to trySaveImage,
 * which asks for storage permission only below Android Q. If it has to ask,
 * onRequestPermissionsResult picks the save back up once the permission is granted. The save
 * itself is handed to the presenter, and the presenter reports the outcome through showMessage as
 * a snackbar. The presenter is assigned in onCreate, before the button listener exists, so a click
 * always finds it set.
 */
package no.pririrel.donorkort.app.ui.screens.tutorial.keyguard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import no.pririrel.donorkort.app.R
import no.pririrel.donorkort.app.databinding.TutorialKeyguardActivityBinding
import no.pririrel.donorkort.app.extensions.dispatchLiftOnScroll
import no.pririrel.donorkort.app.services.Injector
import no.pririrel.donorkort.app.ui.screens.BaseActivity
import no.pririrel.donorkort.app.ui.screens.managePresenter
import no.pririrel.donorkort.app.ui.utils.InsetsHelper

/**
 * Lets onRequestPermissionsResult tell this screen's permission request apart from any other
 * request code.
 */
private const val REQUEST_PERMISSION = 100

class TutorialKeyguardActivity : BaseActivity(R.layout.tutorial_keyguard_activity),
    TutorialKeyguardPresenter.View {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TutorialKeyguardActivityBinding.inflate(layoutInflater)
    }

    private lateinit var presenter: TutorialKeyguardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        presenter = managePresenter(this, Injector.presenters::tutorialKeyguard)

        // Read once, before any insets arrive, so each dispatch adds the inset to the layout's own
        // padding rather than to a value that already holds an earlier inset.
        val bottomPadding = binding.tutorialKeyguardBottomBar.paddingBottom

        InsetsHelper.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                insets.left,
                view.paddingTop,
                insets.right,
                view.paddingBottom
            )

            binding.tutorialKeyguardToolbar.setPadding(
                binding.tutorialKeyguardToolbar.paddingLeft,
                insets.top,
                binding.tutorialKeyguardToolbar.paddingRight,
                binding.tutorialKeyguardToolbar.paddingBottom
            )

            // For example, 16px of layout padding plus a 48px navigation bar gives 64px. A later
            // dispatch with the same 48px gives 64px again, not 112px.
            binding.tutorialKeyguardBottomBar.setPadding(
                binding.tutorialKeyguardBottomBar.paddingLeft,
                binding.tutorialKeyguardBottomBar.paddingTop,
                binding.tutorialKeyguardBottomBar.paddingRight,
                bottomPadding + insets.bottom
            )
        }

        binding.tutorialKeyguardToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        binding.tutorialKeyguardToolbar.setNavigationOnClickListener { onBackPressed() }
        // Both bars are passed so the scroll position is linked to the top and bottom chrome
        // together.
        binding.tutorialKeyguardScroll.dispatchLiftOnScroll(
            binding.tutorialKeyguardToolbar,
            binding.tutorialKeyguardBottomBar
        )

        binding.tutorialKeyguardButton.setOnClickListener { trySaveImage() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_PERMISSION -> {
                // Reads the current permission state instead of grantResults. On denial nothing is
                // saved and no message appears.
                if (this.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveImage()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun trySaveImage() {
        // From API 29 the save runs straight away with no storage permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage()
        } else if (this.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage()
        } else {
            // Asynchronous. The outcome comes back through onRequestPermissionsResult under
            // REQUEST_PERMISSION.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION
            )
        }
    }

    private fun saveImage() {
        presenter.onSaveImageClicked()
    }

    override fun showMessage(@StringRes messageId: Int) {
        // Indefinite, so the message stays on screen until OK dismisses it. Up to three lines of
        // text are shown.
        Snackbar.make(binding.root, messageId, Snackbar.LENGTH_INDEFINITE).apply {
            setTextColor(Color.WHITE)
            setActionTextColor(Color.WHITE)
            setTextMaxLines(3)
            setBackgroundTint(ContextCompat.getColor(context, R.color.accent))
            setAction(android.R.string.ok) { dismiss() }
        }.show()
    }

    /**
     * True only when the permission is currently granted to this activity.
     */
    private fun Activity.checkPermission(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Explicit intent for the keyguard tutorial, to be started by the caller.
 */
fun newTutorialKeyguardIntent(context: Context) = Intent(context, TutorialKeyguardActivity::class.java)
