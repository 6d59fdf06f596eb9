/*
 * Renders a phone-number question as a country-code trigger beside a number field, with a
 * searchable country list in a popup. QuestionnairePhoneInput holds the open flag and the measured
 * row size. The trigger toggles that flag, and the popup, placed using the measured size, hosts
 * PhoneCountryDropdown. Every edit goes out through onPhoneChange as a copy of the incoming
 * PhoneNumberData with either the number or the country and calling code replaced, so the caller
 * must pass the new value back in before anything on screen changes. The shared shape and text
 * styles at the top keep the trigger, field and list looking the same.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import me.didit.sdk.R
import me.didit.sdk.core.utils.CountryUtils
import me.didit.sdk.models.session.PhoneNumberData
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.theme.ThemeManager
import java.util.Locale

/**
 * Read through a composable getter, so the corner radius follows the current ThemeManager value at
 * each use instead of being captured once.
 */
private val FieldButtonRadius: RoundedCornerShape
    @Composable get() = RoundedCornerShape(ThemeManager.radiusButton)

/**
 * Also a composable getter, so the label colour tracks the current ThemeManager pill text colour.
 */
private val TriggerLabelStyle: TextStyle
    @Composable get() = TextStyle(
        color = ThemeManager.pillText,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
    )

/**
 * Carries no colour; each caller copies it with the pill text or placeholder colour it needs.
 */
private val FieldTextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 20.sp,
)

/**
 * A compact phone-number picker: flag + calling-code dropdown trigger (chevron rotates on open)
 * sitting beside a number input. A question without a placeholder falls back to the
 * `phone_placeholder` string resource.
 */
@Composable
fun QuestionnairePhoneInput(
    question: QuestionnaireQuestion,
    phone: PhoneNumberData,
    onPhoneChange: (PhoneNumberData) -> Any?,
) {
    // Owned here rather than by the trigger, because both the trigger's chevron and the popup
    // depend on it.
    var showDropdown by remember { mutableStateOf(false) }
    // Stays zero until the row's first layout pass; the popup is held back until then, since its
    // width and offset come from this size.
    var rowSize by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current

    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { rowSize = it.size },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PhoneCountryTrigger(
                phone = phone,
                isOpen = showDropdown,
                onClick = { showDropdown = !showDropdown },
            )
            // Only the number is replaced; the country and calling code pass through unchanged
            // from the current phone value. A placeholder set on the question wins over the string
            // resource.
            PhoneNumberField(
                value = phone.number,
                onValueChange = { onPhoneChange(phone.copy(number = it)) },
                placeholder = question.placeholder ?: stringResource(R.string.phone_placeholder),
                modifier = Modifier.weight(1f),
            )
        }

        // Country picker popup — anchored below the whole row (8 dp below, full row width).
        if (showDropdown && rowSize.width > 0) {
            // Offset in pixels is the row height plus 8 dp rounded to pixels. For example, a 48 dp
            // row at density 2 gives 96 + 16 = 112 px, so the popup starts just under the row.
            val yOffset = rowSize.height + with(density) { 8.dp.roundToPx() }
            // Focusable, so a back press or a tap outside reaches onDismissRequest, which only
            // clears the flag; the phone value is left as it was on dismiss.
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0, yOffset),
                onDismissRequest = { showDropdown = false },
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                ),
            ) {
                // Width is the measured row width converted back to dp, so the list spans both the
                // trigger and the field. If no calling code is found for the chosen code, "1" is
                // stored. The popup closes after the change is reported.
                PhoneCountryDropdown(
                    width = with(density) { rowSize.width.toDp() },
                    selectedAlpha2 = phone.countryCode,
                    onSelect = { alpha2 ->
                        val code = CountryUtils.alpha2ToCallingCode(alpha2) ?: "1"
                        onPhoneChange(phone.copy(countryCode = alpha2, callingCode = code))
                        showDropdown = false
                    },
                )
            }
        }
    }
}

/**
 * Themed single-line number box; the text lives with the caller, and this field only forwards each
 * edit.
 */
@Composable
private fun PhoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    val fieldButtonShape = FieldButtonRadius
    val textStyle = FieldTextStyle.copy(color = ThemeManager.pillText)
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(fieldButtonShape)
            .background(ThemeManager.surface2)
            .border(2.dp, ThemeManager.surface2, fieldButtonShape)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // KeyboardType.Phone only asks the keyboard for a phone keypad; characters are not
        // filtered here, so whatever onValueChange receives is passed on as it is.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            cursorBrush = SolidColor(ThemeManager.pillText),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn beneath the inner text field only while the value
                    // is empty, and it disappears with the first character.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            style = textStyle.copy(color = ThemeManager.placeholder),
                        )
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Clickable flag and +code label with a chevron; it reads the phone value but never changes it,
 * only reporting taps through onClick.
 */
@Composable
private fun PhoneCountryTrigger(
    phone: PhoneNumberData,
    isOpen: Boolean,
    onClick: () -> Unit,
) {
    val triggerShape = FieldButtonRadius
    val borderColor = if (isOpen) ThemeManager.surface2 else Color.Transparent
    // Eases the chevron between 0 and -180 degrees whenever isOpen flips, so it points up while
    // the list is shown.
    val chevronRotation by animateFloatAsState(
        targetValue = if (isOpen) -180f else 0f,
        label = "phone_chevron_rotate",
    )
    Row(
        modifier = Modifier
            .height(48.dp)
            .clip(triggerShape)
            .background(ThemeManager.surface2)
            .border(1.dp, borderColor, triggerShape)
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty country or calling code is only displayed as US and +1; the phone value itself
        // stays empty until a country is picked from the list.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteFlagView(
                countryCode = phone.countryCode.ifEmpty { "US" },
                size = 20.dp,
            )
            Text(
                text = "+" + phone.callingCode.ifEmpty { "1" },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TriggerLabelStyle,
            )
        }
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .rotate(chevronRotation),
            tint = ThemeManager.pillText,
        )
    }
}

/**
 * Searchable country list. Its search text is remembered inside the popup content, so it is
 * dropped and starts empty each time the popup closes and reopens.
 */
@Composable
private fun PhoneCountryDropdown(
    width: Dp,
    selectedAlpha2: String,
    onSelect: (String) -> Unit,
) {
    var searchText by remember { mutableStateOf("") }
    val dropdownShape = FieldButtonRadius
    // Built once while the popup stays open. It takes every alpha-2 code from
    // Locale.getISOCountries, drops any code without a calling code, labels each as name plus
    // calling code, and sorts by that label.
    val countries = remember {
        Locale.getISOCountries()
            .mapNotNull { code ->
                val callingCode = CountryUtils.alpha2ToCallingCode(code) ?: return@mapNotNull null
                val label = CountryUtils.getCountryName(code)
                PhoneCountryOption(code, callingCode, "$label (+$callingCode)")
            }
            .sortedBy { it.dropdownLabel }
    }
    // Case-insensitive substring match on the whole label, so both names and codes match. With
    // English names, "ger" keeps Algeria, Germany, Niger and Nigeria, and "+44" keeps labels
    // containing "(+44)". An empty search returns the full list itself.
    val filtered = remember(searchText, countries) {
        if (searchText.isEmpty()) countries
        else countries.filter { it.dropdownLabel.contains(searchText, ignoreCase = true) }
    }

    // Height is capped at 250 dp; the list below takes whatever space the search row leaves.
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(max = 250.dp)
            .shadow(6.dp, dropdownShape)
            .clip(dropdownShape)
            .background(ThemeManager.surface2)
            .border(1.dp, ThemeManager.surface2, dropdownShape)
            .padding(8.dp),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .padding(start = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeManager.surface1,
                    )
                }
                BasicTextField(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    textStyle = FieldTextStyle.copy(color = ThemeManager.pillText),
                    singleLine = true,
                    cursorBrush = SolidColor(ThemeManager.button1),
                    decorationBox = { innerTextField ->
                        Box {
                            // Same placeholder pattern as the number field: the search hint shows
                            // only while nothing is typed.
                            if (searchText.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.common_search),
                                    style = FieldTextStyle.copy(color = ThemeManager.placeholder),
                                )
                            }
                            innerTextField()
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // weight(1f) inside the height-capped column lets the list scroll within the remaining
            // space instead of making the popup taller.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Keys join the alpha-2 and calling codes, for example "DE" + "49" = "DE49".
                // Alpha-2 codes from Locale are distinct, so the keys stay unique while the filter
                // changes.
                items(
                    items = filtered,
                    key = { it.code + it.callingCode },
                ) { option ->
                    val isSelected = option.code == selectedAlpha2
                    PhoneCountryListItem(
                        option = option,
                        isSelected = isSelected,
                        onClick = { onSelect(option.code) },
                    )
                }
            }
        }
    }
}

/**
 * One tappable row. The selected row gets a 6%-alpha tint of the pill text colour, and the other
 * rows stay transparent.
 */
@Composable
private fun PhoneCountryListItem(
    option: PhoneCountryOption,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) ThemeManager.pillText.copy(alpha = 0.06f) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag is fetched by the row's own alpha-2 code, with no fallback, because every
        // listed option came from Locale.getISOCountries.
        RemoteFlagView(countryCode = option.code, size = 20.dp)
        Text(
            text = option.dropdownLabel,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FieldTextStyle.copy(color = ThemeManager.pillText),
        )
    }
}
