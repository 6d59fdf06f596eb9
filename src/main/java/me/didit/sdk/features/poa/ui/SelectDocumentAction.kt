/*
 * Binds one POADocumentType at construction, and each invocation writes that fixed value into the
 * shared selection, replacing the previous one.
 */
package me.didit.sdk.features.poa.ui

import me.didit.sdk.models.session.POADocumentType

private class SelectDocumentAction(
    private val docType: POADocumentType,
    private val selectedDocument: androidx.compose.runtime.MutableState<POADocumentType>
) : () -> Unit {
    override fun invoke() {
        selectedDocument.value = docType
    }
}
