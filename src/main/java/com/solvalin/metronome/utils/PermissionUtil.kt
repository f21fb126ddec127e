/*
 * Checks and requests a group of Android permissions for a FragmentActivity and reports one yes or
 * no through PermissionCallback. Runtime permissions go through a result launcher registered on
 * the spot. MANAGE_EXTERNAL_STORAGE, which no permission dialog can grant, is judged afterwards by
 * checkStorageManager. The callback runs at once when nothing needs asking; otherwise it runs when
 * the system dialog returns.
 */
package com.solvalin.metronome.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtil {

    interface PermissionCallback {
        fun callback(isOpen: Boolean)
    }

    /**
     * This is appended to the registry key, so each request gets its own key.
     */
    private var requestCount = 0

    /**
     * Answers true when every permission is held. Missing runtime permissions are requested first.
     * MANAGE_EXTERNAL_STORAGE counts as held below Android 11 or when the app is the external storage
     * manager; otherwise its settings screen opens and the answer is false (the user grants it there
     * and tries again).
     */
    fun permissionApplyTip(activity: FragmentActivity, permissions: List<String>, callback: PermissionCallback) {
        val missing = permissions.filter {
            it != Manifest.permission.MANAGE_EXTERNAL_STORAGE &&
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.callback(checkStorageManager(activity, permissions))
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // A registration made without a lifecycle owner is allowed at any time and stays until
        // unregistered, which is why the callback unregisters first. lateinit lets that callback
        // refer to launcher.
        launcher = activity.activityResultRegistry.register(
            "permissionApplyTip" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // && short-circuits, so the settings screen opens only after every runtime permission
            // was granted.
            callback.callback(missing.all { result[it] == true } && checkStorageManager(activity, permissions))
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun checkStorageManager(activity: FragmentActivity, permissions: List<String>): Boolean {
        if (!permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        ) {
            return true
        }
        activity.startActivity(
            Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
        )
        return false
    }
}
