package me.didit.sdk.core.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import java.util.MissingResourceException

/**
 * Country codes and names: ISO alpha-2 and alpha-3 codes and names from [Locale], calling codes from
 * libphonenumber's metadata.
 */
object CountryUtils {
    /** Where the flags are served: one PNG per lower-case alpha-2 code. */
    private const val FLAG_BASE_URL = "https://flags.sdk.example/"

    private val phoneNumbers: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    private val alpha3ToAlpha2Codes: Map<String, String> by lazy {
        Locale.getISOCountries().mapNotNull { alpha2 -> alpha2ToAlpha3(alpha2)?.let { it to alpha2 } }.toMap()
    }

    /** "ES" → "ESP"; null for a code that is not an ISO country. */
    fun alpha2ToAlpha3(alpha2: String): String? {
        val code = alpha2.uppercase(Locale.ROOT)
        if (code.length != 2) return null
        return try {
            Locale("", code).isO3Country.takeIf { it.isNotEmpty() }
        } catch (_: MissingResourceException) {
            null
        }
    }

    /** "ESP" → "ES"; null for a code that is not an ISO country. */
    fun alpha3ToAlpha2(alpha3: String): String? = alpha3ToAlpha2Codes[alpha3.uppercase(Locale.ROOT)]

    /** "ES" → "34", without "+"; null for a region that has no calling code. */
    fun alpha2ToCallingCode(alpha2: String): String? =
        phoneNumbers.getCountryCodeForRegion(alpha2.uppercase(Locale.ROOT)).takeIf { it > 0 }?.toString()

    /** "34" → "ES"; a code that several regions share gives its main region ("1" → "US"); null when none. */
    fun callingCodeToAlpha2(callingCode: String): String? {
        val code = callingCode.removePrefix("+").toIntOrNull() ?: return null
        return phoneNumbers.getRegionCodeForCountryCode(code).takeIf { it != PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY && it != "ZZ" }
    }

    /** The country's name in the device's language, from an alpha-2 (or alpha-3) code; the code itself when unknown. */
    fun getCountryName(code: String): String {
        val upper = code.uppercase(Locale.ROOT)
        val alpha2 = if (upper.length == 3) alpha3ToAlpha2(upper) ?: return code else upper
        val name = Locale("", alpha2).getDisplayCountry(Locale.getDefault())
        return if (name.isEmpty() || name == alpha2) code else name
    }

    /** The URL of the country's flag image. */
    fun getFlagUrl(code: String): String = FLAG_BASE_URL + code.lowercase(Locale.ROOT) + ".png"

    /** Every ISO country that has a calling code, as (alpha-2, calling code), in ISO code order. */
    val allCountriesWithCallingCodes: List<Pair<String, String>> by lazy {
        Locale.getISOCountries().mapNotNull { alpha2 -> alpha2ToCallingCode(alpha2)?.let { alpha2 to it } }
    }
}
