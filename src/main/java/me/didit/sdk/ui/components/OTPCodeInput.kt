/*
 * Renders a one-time code entry as a row of digit boxes laid over a nearly invisible text field,
 * which is what actually receives keyboard input. OTPCodeInput is controlled: the caller owns code
 * and receives each filtered edit through onCodeChange, and the boxes are redrawn from that value.
 * Effects keyed on autoFocus and on code request focus and the numeric keyboard, fire
 * onCodeComplete at full length, and remember the previous length so that a cleared full code can
 * regain focus. DigitBox draws one position from its character and from whether it is the next one
 * to fill.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager

/**
 * OTP code input with separate boxes for each digit
 * Handles pasted input, refocuses after the code is cleared, and reports completion
 */
@Composable
fun OTPCodeInput(
    code: String,
    onCodeChange: (String) -> Unit,
    codeLength: Int = 6,
    onCodeComplete: ((String) -> Unit)? = null,
    autoFocus: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The single requester is shared by the hidden field, both effects and the row's click
    // handler, so every focus request lands on the hidden field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Previous code length, used to detect that a full code was cleared
    var previousCodeLength by remember { mutableIntStateOf(code.length) }

    // Auto-focus on load after a short delay
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            // The request waits 300 ms; any exception from requesting focus or showing the
            // keyboard is swallowed, leaving the field unfocused instead of failing.
            delay(300)
            try {
                focusRequester.requestFocus()
                keyboardController?.show()
            } catch (_: Exception) {}
        }
    }

    // Refocus after clearing the code
    LaunchedEffect(code) {
        // A full code was cleared - refocus after a small delay
        if (code.isEmpty() && previousCodeLength == codeLength) {
            // With codeLength 6, going from 6 digits to "" triggers this refocus, but going from 3
            // digits to "" does not, because previousCodeLength is 3.
            delay(100)
            try {
                focusRequester.requestFocus()
                keyboardController?.show()
            } catch (_: Exception) {}
        }

        // Code is complete - trigger callback
        if (code.length == codeLength) {
            // The effect restarts on every new code value, so this fires once for each distinct
            // full-length code the caller sets.
            onCodeComplete?.invoke(code)
        }

        // This is updated last, so the clear check above compares against the length from before
        // this change.
        previousCodeLength = code.length
    }

    // The Box stacks the 1 dp hidden field under the row, keeping focus and the IME on the field
    // while the row shows the digits.
    Box(modifier = modifier) {
        // Hidden input field
        BasicTextField(
            value = code,
            onValueChange = { newValue ->
                val filtered = newValue
                    .filter { it.isDigit() }
                    .take(codeLength)
                if (filtered != code) {
                    // Pasting "12-34 5678" with codeLength 6 filters down to "123456". A typed
                    // letter filters back to the current code, so no callback fires.
                    onCodeChange(filtered)
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .size(1.dp)
                .alpha(0.01f),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true
        )

        // Visual boxes
        Row(
            modifier = Modifier
                .clickable {
                    // Re-focus and show keyboard when tapped (recover from auto-clear)
                    try {
                        // Tapping anywhere on the row sends focus back to the hidden field, since
                        // the boxes themselves take no input.
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    } catch (_: Exception) {}
                },
            horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
        ) {
            // For code "12", boxes 0 and 1 show digits, box 2 is active with a cursor, and boxes 3
            // to 5 stay empty. With a full code no index equals the length, so no box is active.
            // Because isFocused is passed as true, the highlight depends only on the active state.
            repeat(codeLength) { index ->
                DigitBox(
                    digit = code.getOrNull(index),
                    isActive = code.length == index,
                    isFocused = true
                )
            }
        }
    }
}

/**
 * Single digit box; the active box gets a thicker accent border and a cursor
 */
@Composable
private fun DigitBox(
    digit: Char?,
    isActive: Boolean,
    isFocused: Boolean
) {
    val theme = ThemeManager

    val isActiveAndFocused = isActive && isFocused

    // Inactive boxes get a surface2 border on a surface2 background, so only the active box shows
    // a visible, thicker button1 outline.
    val borderColor = if (isActiveAndFocused) theme.button1 else theme.surface2
    val borderWidth = if (isActiveAndFocused) 2.dp else 1.dp

    val shape = RoundedCornerShape(theme.radiusButton)

    Box(
        modifier = Modifier
            .size(width = 44.dp, height = 52.dp)
            .background(theme.surface2, shape)
            .border(borderWidth, borderColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // A digit takes precedence over the cursor, so the cursor appears only in an empty active
        // box.
        if (digit != null) {
            Text(
                text = digit.toString(),
                color = theme.pillText,
                style = TextStyle(
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace
                )
            )
        } else if (isActiveAndFocused) {
            // Cursor indicator
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(24.dp)
                    .background(theme.button1)
            )
        }
    }
}
