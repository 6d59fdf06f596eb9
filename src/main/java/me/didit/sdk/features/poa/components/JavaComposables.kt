// Kotlin entry points to the Java composables of me.didit.sdk.features.poa.components, under the
// names, parameters and defaults of the Java functions; each calls the Java function with the current
// composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.poa.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import me.didit.sdk.models.session.POADocumentType
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.xh4

@Composable
fun PoaDocumentCard(documentType: POADocumentType, isSelected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    PoaDocumentCardKt.PoaDocumentCard(documentType, isSelected, xh4.of(modifier), sr2<dt7> { onClick(); dt7.a }, p31.of(currentComposer), 0, 0)
