package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * A consent question: a box to tick beside the question's title (with " *" when required) and its
 * description below. Tapping the row or the box toggles it.
 */
@Composable
fun QuestionnaireConsent(
    question: QuestionnaireQuestion,
    checked: Boolean,
    isRequired: Boolean,
    onCheckedChange: (Boolean) -> Any?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.Top,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            colors = CheckboxDefaults.colors(
                checkedColor = ThemeManager.button1,
                checkmarkColor = ThemeManager.buttonText1,
                uncheckedColor = ThemeManager.secondary,
            ),
        )
        Spacer(modifier = Modifier.width(DiditDimensions.spacingSM))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = buildAnnotatedString {
                    append(question.title)
                    if (isRequired) withStyle(SpanStyle(color = Color(0xFFEF4444))) { append(" *") }
                },
                style = DiditTypography.body,
                color = ThemeManager.primary,
            )
            val description = question.description
            if (!description.isNullOrEmpty()) {
                Text(text = description, style = DiditTypography.caption, color = ThemeManager.secondary)
            }
        }
    }
}
