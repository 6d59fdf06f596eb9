// Stand-in for the system's runtime-permission dialog: a RequestPermission launch waits as the open
// request of host.SystemPickers; the user allows it (the permission is then granted to the app, as
// Robolectric's ShadowApplication holds grants) or denies it.
package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts

object PermissionDialog {
    /** The permissions the open dialog asks for, or null when none is open. */
    val asking: List<String>?
        get() = SystemPickers.pending?.intent
            ?.takeIf { it.action == ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS }
            ?.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS)?.toList()

    /** The user allows: the app holds the permissions from now on. */
    fun allow() = answer(true)

    /** The user denies. */
    fun deny() = answer(false)

    private fun answer(granted: Boolean) {
        val request = SystemPickers.pending ?: error("no permission dialog is open")
        val permissions = asking ?: error("the open request is not a permission dialog")
        if (granted) {
            val application = request.context.applicationContext as Application
            val shadow = Class.forName("org.robolectric.Shadows").getMethod("shadowOf", Application::class.java).invoke(null, application)
            shadow.javaClass.getMethod("grantPermissions", Array<String>::class.java).invoke(shadow, permissions.toTypedArray())
        }
        SystemPickers.forget(request.owner)
        val results = IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        request.deliver(Activity.RESULT_OK, Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, results))
    }
}
