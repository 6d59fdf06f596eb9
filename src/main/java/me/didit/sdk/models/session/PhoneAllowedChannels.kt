package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** One country's entry in the session's phone configuration: the channels it may use and the one offered first. */
data class PhoneCountryChannels(
    @SerializedName("channels") val channels: List<PhoneChannel?>? = null,
    @SerializedName("default_channel") val defaultChannel: PhoneChannel? = null
)

/**
 * The session's phone configuration, by alpha-2 country code. When it names countries, only those may
 * be used; a country with no channel list may use WhatsApp and SMS.
 */
class PhoneAllowedChannels(countries: Map<String, PhoneCountryChannels?>) {
    private val countries: Map<String, PhoneCountryChannels?> = countries.mapKeys { it.key.uppercase(Locale.ROOT) }

    val countryCount: Int get() = countries.size

    val hasCountryRestrictions: Boolean get() = countries.isNotEmpty()

    /** The allowed alpha-2 codes, in the configuration's order. */
    fun allowedCountryCodes(): List<String> = countries.keys.toList()

    fun isCountryAllowed(alpha2: String): Boolean = !hasCountryRestrictions || alpha2.uppercase(Locale.ROOT) in countries

    /** The country's channels; WhatsApp and SMS when the configuration lists none for it. */
    fun channels(alpha2: String): List<PhoneChannel> =
        countries[alpha2.uppercase(Locale.ROOT)]?.channels?.filterNotNull()?.distinct()?.takeIf { it.isNotEmpty() }
            ?: listOf(PhoneChannel.WHATSAPP, PhoneChannel.SMS)

    /** The country's default channel when it is one of its channels, else its first channel. */
    fun defaultChannel(alpha2: String): PhoneChannel {
        val channels = channels(alpha2)
        return countries[alpha2.uppercase(Locale.ROOT)]?.defaultChannel?.takeIf { it in channels } ?: channels.first()
    }
}
