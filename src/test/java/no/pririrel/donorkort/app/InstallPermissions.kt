package no.pririrel.donorkort.app

import android.Manifest
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Test helper: grants the manifest's normal permissions from the start, as a phone does at
 * install (Robolectric grants none unless told, and analytics stays off without them).
 */
@Implements(className = "android.app.ContextImpl")
class InstallPermissions : ShadowContextImpl() {

    @Implementation
    override fun checkPermission(permission: String, pid: Int, uid: Int): Int = when (permission) {
        Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK ->
            PackageManager.PERMISSION_GRANTED
        else -> super.checkPermission(permission, pid, uid)
    }
}
