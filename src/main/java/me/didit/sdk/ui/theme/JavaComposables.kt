// Kotlin entry point to the Java DiditTheme, calling it with the current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.ui.components.content
import unnamed.p31

@Composable
fun DiditTheme(content: @Composable () -> Unit) = DiditThemeKt.DiditTheme(content(content), p31.of(currentComposer), 0)
