// Stand-in for androidx.compose.foundation.text.BasicTextFieldKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.Unit
import kotlin.jvm.functions.Function2

object f30 {
    /**
     * BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * interactionSource, cursorBrush, decorationBox); bits of the third mask word take the library's
     * defaults. The Java decoration box gets the inner text field as an is2 that it calls with a p31.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: ur2<*, *>, modifier: xh4?, enabled: Boolean, readOnly: Boolean, textStyle: mi7?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: nx6?,
        decorationBox: ks2<*, *, *, *>?, composer: p31, changed: Int, changed1: Int, defaults: Int
    ) {
        val onChange = onValueChange as ur2<String, Any?>
        val body: @Composable () -> Unit = {
            BasicTextField(
                value = value,
                onValueChange = { onChange.invoke(it) },
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 8 != 0) true else enabled,
                readOnly = if (defaults and 16 != 0) false else readOnly,
                textStyle = if (defaults and 32 != 0 || textStyle == null) TextStyle.Default else textStyle.style,
                keyboardOptions = ((keyboardOptions as? to3)?.options ?: keyboardOptions as? KeyboardOptions)?.takeIf { defaults and 64 == 0 } ?: KeyboardOptions.Default,
                keyboardActions = (keyboardActions as? KeyboardActions)?.takeIf { defaults and 128 == 0 } ?: KeyboardActions.Default,
                singleLine = if (defaults and 256 != 0) false else singleLine,
                maxLines = when {
                    defaults and 512 == 0 -> maxLines
                    singleLine && defaults and 256 == 0 -> 1
                    else -> Int.MAX_VALUE
                },
                minLines = if (defaults and 1024 != 0) 1 else minLines,
                visualTransformation = (visualTransformation as? VisualTransformation)?.takeIf { defaults and 2048 == 0 }
                    ?: VisualTransformation.None,
                cursorBrush = if (defaults and 16384 != 0 || cursorBrush == null) SolidColor(Color.Black) else cursorBrush.brush,
                decorationBox = { innerTextField ->
                    if (decorationBox == null || defaults and 32768 != 0) {
                        innerTextField()
                    } else {
                        val inner = is2<p31, Int, dt7> { composer, changed ->
                            (innerTextField as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), changed)
                            dt7.a
                        }
                        JavaContent.invoke(decorationBox, inner)
                    }
                },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer.unwrap(), 0)
    }
}
