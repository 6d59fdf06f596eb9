/*
 * Sets the picker dialog flag to false, then passes the wildcard image type to
 * photoPickerLauncher.
 */
package me.didit.sdk.features.documentai.ui

import android.net.Uri

import unnamed.q34
import unnamed.wm4

internal class OpenImagePickerAction(
    private val photoPickerLauncher: q34<String, Uri?>,
    private val showPickerDialogDelegate: wm4<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowPickerDialog(showPickerDialogDelegate, false)
        photoPickerLauncher.a("image/*")
    }
}
