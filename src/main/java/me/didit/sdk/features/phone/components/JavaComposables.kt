// Kotlin entry points to the Java composables of me.didit.sdk.features.phone.components, under the
// names, parameters and defaults that the Kotlin callers use; each calls the Java function with the
// current composer.
@file:JvmName("JavaComposables")

package me.didit.sdk.features.phone.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.session.PhoneChannel
import unnamed.dt7
import unnamed.p31
import unnamed.sr2
import unnamed.ur2

@Composable
fun PhoneCountryPicker(allowedCountryCodes: List<String>, selectedAlpha2: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) =
    PhoneCountryPickerKt.PhoneCountryPicker(
        allowedCountryCodes, selectedAlpha2, ur2<String, dt7> { onSelect(it); dt7.a }, sr2<dt7> { onDismiss(); dt7.a },
        p31.of(currentComposer), 0
    )

@Composable
fun ChannelSelector(channels: List<PhoneChannel>, selectedChannel: PhoneChannel, onSelect: (PhoneChannel) -> Unit, onDismiss: () -> Unit) =
    ChannelSelectorKt.ChannelSelector(
        channels, selectedChannel, ur2<PhoneChannel, dt7> { onSelect(it); dt7.a }, sr2<dt7> { onDismiss(); dt7.a },
        p31.of(currentComposer), 0
    )

/** The channel's icon, as Kotlin calls the Java function: on the channel. */
fun PhoneChannel.channelIconRes(): Int = ChannelSelectorKt.channelIconRes(this)
