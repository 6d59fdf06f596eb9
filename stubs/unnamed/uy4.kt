// Stand-in for androidx.compose.material3.OutlinedTextFieldKt under its obfuscated name.
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.Unit

object uy4 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
     * placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
     * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
     * interactionSource, shape, colors); the bits of the last mask take the library's defaults. The
     * Java slot lambdas get the composer as a p31.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: ur2<*, *>, modifier: xh4?, enabled: Boolean, readOnly: Boolean, textStyle: mi7?,
        label: is2<*, *, *>?, placeholder: is2<*, *, *>?, leadingIcon: is2<*, *, *>?, trailingIcon: is2<*, *, *>?,
        prefix: is2<*, *, *>?, suffix: is2<*, *, *>?, supportingText: is2<*, *, *>?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: jp6?, colors: je7?, composer: p31, changed: Int, changed1: Int,
        changed2: Int, defaults: Int
    ) = composer.compose {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(bit: Int, content: is2<*, *, *>?): (@Composable () -> Unit)? =
            content?.takeIf { given(bit) }?.let { c -> { JavaContent.invoke(c) } }
        val onChange = onValueChange as ur2<String, Any?>
        val single = given(17) && singleLine
        OutlinedTextField(
            value = value,
            onValueChange = { onChange.invoke(it) },
            modifier = if (given(2) && modifier != null) modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = if (given(5) && textStyle != null) textStyle.style else LocalTextStyle.current,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            prefix = slot(10, prefix),
            suffix = slot(11, suffix),
            supportingText = slot(12, supportingText),
            isError = given(13) && isError,
            visualTransformation = (visualTransformation as? VisualTransformation)?.takeIf { given(14) } ?: VisualTransformation.None,
            keyboardOptions = (keyboardOptions as? to3)?.options ?: (keyboardOptions as? KeyboardOptions) ?: KeyboardOptions.Default,
            keyboardActions = (keyboardActions as? KeyboardActions) ?: KeyboardActions.Default,
            singleLine = single,
            maxLines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            shape = if (given(21) && shape != null) shape.shape else OutlinedTextFieldDefaults.shape,
            colors = if (given(22) && colors != null) colors.colors else OutlinedTextFieldDefaults.colors(),
        )
    }
}
