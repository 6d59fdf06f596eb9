/*
 * Maps a DocumentAiField to its name, returned as a CharSequence.
 */
package me.didit.sdk.features.documentai.ui

import me.didit.sdk.models.session.DocumentAiField

internal object DocumentAiFieldNameSelector : (DocumentAiField) -> CharSequence {
    override fun invoke(field: DocumentAiField): CharSequence = field.name
}
