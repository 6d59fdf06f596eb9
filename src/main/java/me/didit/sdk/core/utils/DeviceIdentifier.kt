package me.didit.sdk.core.utils

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.UUID

/** The device's identity as the backend sees it. */
object DeviceIdentifier {
    private const val PREFS_NAME = "didit_device"
    private const val KEY_DEVICE_ID = "device_id"

    /** A fingerprint made once per installation and kept from then on. */
    @Synchronized
    fun getDeviceId(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    /** What the session records of the device. */
    fun makePayload(context: Context): Map<String, Any?> = mapOf(
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE,
        "sdk_int" to Build.VERSION.SDK_INT,
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "app_package" to context.packageName,
        "locale" to Locale.getDefault().toLanguageTag()
    )
}
