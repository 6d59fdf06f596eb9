/*
 * Renders an address answer for a questionnaire question as four single-line text fields and a
 * country picker. Street and extra street info take full-width rows, followed by two rows split
 * into equal halves. The composable holds no state of its own: every field shows the matching
 * property of data, and each edit calls onAddressChange with a copy of data in which only that
 * property is replaced. The caller must store the new AddressData and pass it back as data on the
 * next composition, otherwise the typed text is not shown. AddressField gives the text fields one
 * shared look taken from ThemeManager and DiditTypography.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import me.didit.sdk.R
import me.didit.sdk.models.session.AddressData
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Each callback copies the data captured in the current composition, so an edit to street keeps
 * the city, state, postal code and country that were shown when it was typed.
 */
@Composable
fun QuestionnaireAddressInput(
    question: QuestionnaireQuestion,
    data: AddressData,
    onAddressChange: (AddressData) -> Any?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        AddressField(
            value = data.street,
            onValueChange = { onAddressChange(data.copy(street = it)) },
            placeholder = stringResource(R.string.questionnaire_address_street),
        )
        // Spacers use the same spacingMD step vertically between rows and horizontally inside the
        // split rows, keeping the gaps in the grid even.
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        AddressField(
            value = data.streetExtraInfo,
            onValueChange = { onAddressChange(data.copy(streetExtraInfo = it)) },
            placeholder = stringResource(R.string.questionnaire_address_street_extra),
        )
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Weight 1f on both columns gives city and state equal shares of the width left after
            // the spacer between them.
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.city,
                    onValueChange = { onAddressChange(data.copy(city = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_city),
                )
            }
            Spacer(Modifier.width(DiditDimensions.spacingMD))
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.state,
                    onValueChange = { onAddressChange(data.copy(state = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_state),
                )
            }
        }
        Spacer(Modifier.height(DiditDimensions.spacingMD))
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(Modifier.weight(1f)) {
                AddressField(
                    value = data.postalCode,
                    onValueChange = { onAddressChange(data.copy(postalCode = it)) },
                    placeholder = stringResource(R.string.questionnaire_address_postal_code),
                    keyboardType = KeyboardType.Text,
                )
            }
            Spacer(Modifier.width(DiditDimensions.spacingMD))
            Column(Modifier.weight(1f)) {
                // The country comes from QuestionnaireCountrySelect rather than a text field, and
                // the value it reports through onCountryChange is stored in the country property.
                QuestionnaireCountrySelect(
                    question = question,
                    selectedCountryCode = data.country,
                    onCountryChange = { onAddressChange(data.copy(country = it)) },
                )
            }
        }
    }
}

/**
 * Shared text field for the address parts; the given modifier is extended with fillMaxWidth so
 * each field fills its column or row.
 */
@Composable
private fun AddressField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        textStyle = DiditTypography.body.copy(color = ThemeManager.pillText),
        placeholder = {
            Text(placeholder, style = DiditTypography.body, color = ThemeManager.placeholder)
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        shape = RoundedCornerShape(ThemeManager.radiusButton),
        // Indicator lines share the container colour so they stay hidden
        colors = TextFieldDefaults.colors(
            focusedContainerColor = ThemeManager.surface2,
            unfocusedContainerColor = ThemeManager.surface2,
            cursorColor = ThemeManager.pillText,
            focusedIndicatorColor = ThemeManager.surface2,
            unfocusedIndicatorColor = ThemeManager.surface2,
        ),
    )
}
