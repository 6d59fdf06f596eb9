package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.c21
import unnamed.dt7
import unnamed.fx0
import unnamed.iz0
import unnamed.ks2
import unnamed.p31
import unnamed.sr2
import unnamed.xh4

/** The share of the screen's height that a sheet's content may take when the caller gives none. */
private const val DEFAULT_MAX_HEIGHT_RATIO = 0.9f

/**
 * The SDK's bottom sheet: a layer over the screen whose dimmed part dismisses it, with the content in
 * a panel at the bottom, rounded at the top, at most [contentMaxHeightRatio] of the screen high (a
 * ratio of 0 or less takes the default). Back dismisses it too.
 */
@Composable
fun SdkBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeManager.background,
    containerColor: Color? = null,
    contentMaxHeightRatio: Float = DEFAULT_MAX_HEIGHT_RATIO,
    content: @Composable ColumnScope.() -> Unit
) {
    val ratio = if (contentMaxHeightRatio > 0f) contentMaxHeightRatio.coerceAtMost(1f) else DEFAULT_MAX_HEIGHT_RATIO
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            val maxSheetHeight = maxHeight * ratio
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss)
            )
            Column(
                modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .heightIn(max = maxSheetHeight)
                    .clip(RoundedCornerShape(topStart = ThemeManager.radiusPanel, topEnd = ThemeManager.radiusPanel))
                    .background(containerColor ?: backgroundColor)
                    // Taps inside the panel stay there instead of reaching the dimmed layer.
                    .clickable(remember { MutableInteractionSource() }, indication = null) {},
                content = content
            )
        }
    }
}

/**
 * The Java callers' entry: the same sheet with the modifier, colours and content as the Java side
 * carries them; mask bits 1, 3 and 4 leave the modifier, the container colour and the ratio at their
 * defaults.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SdkBottomSheet_FU0evQE(
    onDismiss: sr2<dt7>, modifier: xh4?, backgroundColor: Long, containerColor: fx0?, contentMaxHeightRatio: Float,
    content: ks2<*, *, *, *>, composer: p31, changed: Int, defaults: Int
) {
    val body: @Composable () -> Unit = {
        SdkBottomSheet(
            onDismiss = { onDismiss.invoke() },
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            backgroundColor = Color(backgroundColor.toULong()),
            containerColor = if (defaults and 8 != 0) null else containerColor?.color,
            contentMaxHeightRatio = if (defaults and 16 != 0) DEFAULT_MAX_HEIGHT_RATIO else contentMaxHeightRatio,
        ) {
            val javaContent = content as ks2<Any?, Any?, Any?, Any?>
            javaContent.invoke(iz0.of(this), if (content is c21) androidx.compose.runtime.currentComposer else p31.of(androidx.compose.runtime.currentComposer), 0)
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), changed and 0)
}
