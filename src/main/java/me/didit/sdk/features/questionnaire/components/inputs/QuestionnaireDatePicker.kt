package me.didit.sdk.features.questionnaire.components.inputs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeParseException
import me.didit.sdk.R
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * A date question, drawn as the time question is: a field showing the chosen date ("yyyy-MM-dd") or the placeholder; tapping it
 * opens the system date picker at that date (today when there is none) in the SDK's colours.
 */
@Composable
fun QuestionnaireDatePicker(
    question: QuestionnaireQuestion,
    value: String?,
    onDateChange: (String) -> Any?,
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(DiditDimensions.radiusButton)
    val placeholder = question.placeholder?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.questionnaire_placeholder_date)
    val bg = ThemeManager.background.toArgb()
    val primary = ThemeManager.primary.toArgb()
    val secondary = ThemeManager.secondary.toArgb()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeManager.surface2, shape)
            .border(2.dp, ThemeManager.surface2, shape)
            .clickable {
                val initial = try {
                    value?.takeIf { it.isNotEmpty() }?.let(LocalDate::parse)
                } catch (e: DateTimeParseException) {
                    null
                } ?: LocalDate.now()
                // DatePickerDialog counts months from 0.
                val dialog = DatePickerDialog(context, { _, year, month, day ->
                    onDateChange(LocalDate.of(year, month + 1, day).toString())
                }, initial.year, initial.monthValue - 1, initial.dayOfMonth)
                applySdkThemeToDialog(dialog, bg, primary, secondary)
                dialog.show()
            }
            .padding(horizontal = DiditDimensions.spacingLG, vertical = DiditDimensions.spacingMD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = value?.takeIf { it.isNotEmpty() } ?: placeholder,
            style = DiditTypography.body,
            color = if (value.isNullOrEmpty()) ThemeManager.placeholder else ThemeManager.pillText,
            modifier = Modifier.weight(1f),
        )
        Icon(
            imageVector = Icons.Default.DateRange,
            contentDescription = null,
            tint = ThemeManager.pillText,
            modifier = Modifier.size(20.dp),
        )
    }
}

/**
 * Gives a system picker dialog the SDK's colours: its window the background colour, its confirm
 * button the primary colour and its cancel button the secondary colour (ARGB ints).
 */
fun applySdkThemeToDialog(dialog: Dialog, bgColor: Int, primaryColor: Int, secondaryColor: Int) {
    dialog.window?.setBackgroundDrawable(ColorDrawable(bgColor))
    dialog.setOnShowListener {
        (dialog as? AlertDialog)?.let { alert ->
            alert.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(primaryColor)
            alert.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(secondaryColor)
        }
    }
}
