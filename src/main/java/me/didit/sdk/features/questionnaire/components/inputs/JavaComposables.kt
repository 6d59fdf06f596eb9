// Kotlin entry points to the Java composables of
// me.didit.sdk.features.questionnaire.components.inputs, under the names, parameters and defaults
// that the Kotlin callers use; each calls the Java function with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.session.QuestionnaireQuestion
import unnamed.dt7
import unnamed.p31
import unnamed.ur2

@Composable
fun QuestionnaireCountrySelect(question: QuestionnaireQuestion, selectedCountryCode: String, onCountryChange: (String) -> Unit) =
    QuestionnaireCountrySelectKt.QuestionnaireCountrySelect(
        question, selectedCountryCode, ur2<String, dt7> { onCountryChange(it); dt7.a }, p31.of(currentComposer), 0
    )
