package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import me.didit.sdk.R
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Typed numeric input rendered as a compact pill.
 *
 * Displays the current answer without a trailing ".0" for whole numbers.
 * Parsing accepts both `,` and `.` as decimal separators.
 *
 * @param question The current question — used to surface a placeholder.
 * @param value The current value for this question, or `null` when unanswered.
 * @param onValueChange Invoked with the parsed [Double] (or `null` when the
 *   input becomes empty / unparsable).
 * @param isError `true` while the form's error state is active.
 */
@Composable
fun QuestionnaireNumberInput(
    question: QuestionnaireQuestion,
    value: Double?,
    onValueChange: (Double?) -> Any?,
    isError: Boolean = false
) {
    // Raw text is kept apart from the parsed value so that input which does not parse yet, such as
    // "-", still shows while typing.
    var stringValue by remember { mutableStateOf(value?.formatNumber() ?: "") }

    // When the value changes, the text is set to the formatted value; the text is replaced only
    // when the number it parses to differs from the value.
    LaunchedEffect(value) {
        val expected = value?.formatNumber() ?: ""
        if (stringValue.replace(",", ".").toDoubleOrNull() != value) stringValue = expected
    }

    val pillShape = RoundedCornerShape(ThemeManager.radiusButton)
    val borderColor: Color = when {
        // The normal border uses the fill colour, so the 2dp border is always drawn and the pill
        // keeps its size when the error state toggles.
        isError -> Color(0xFFEF4444)
        else -> ThemeManager.surface2
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ThemeManager.surface2, shape = pillShape)
            .border(width = 2.dp, color = borderColor, shape = pillShape)
            .padding(
                horizontal = DiditDimensions.spacingMD,
                vertical = DiditDimensions.spacingLG
            )
    ) {
        // A comma becomes a dot in the stored text too, so "3,5" shows as "3.5" and reports 3.5;
        // empty or non-numeric text reports null.
        BasicTextField(
            value = stringValue,
            onValueChange = { newValue: String ->
                val normalized = newValue.replace(",", ".")
                stringValue = normalized
                onValueChange(normalized.toDoubleOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = DiditTypography.body.copy(
                color = ThemeManager.pillText
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            ),
            singleLine = true,
            cursorBrush = SolidColor(ThemeManager.pillText),
            decorationBox = { innerTextField ->
                if (stringValue.isEmpty()) {
                    // An empty placeholder falls back to the default string.
                    Text(
                        text = question.placeholder?.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.questionnaire_placeholder_number),
                        style = DiditTypography.body,
                        color = ThemeManager.placeholder
                    )
                }
                innerTextField()
            }
        )
    }
}

private fun Double.formatNumber(): String {
    // Strip unnecessary decimal places so "5.0" renders as "5".
    val asLong: Long = this.toLong()
    // Whole values print without a fraction, so 5.0 gives "5" and 2.5 gives "2.5". Values beyond
    // the Long range clamp in toLong, fail this check, and print as Double text, such as "1.0E20".
    return if (this == asLong.toDouble()) asLong.toString() else this.toString()
}
