/*
 * Exposes app files to other apps as content URIs, using the application ID as the authority,
 * which must match the provider's declared authority.
 */
package no.pririrel.donorkort.app.services

import android.content.Context
import android.net.Uri

import java.io.File

import no.pririrel.donorkort.app.BuildConfig

class FileProvider : androidx.core.content.FileProvider() {

    companion object {
        fun getUriForFile(context: Context, file: File): Uri =
                androidx.core.content.FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID, file)
    }


}
