package me.didit.sdk.models

import me.didit.sdk.core.utils.CountryUtils
import java.util.Locale

/** A country by its ISO alpha-3 [code], with its alpha-2 code, English name and flag emoji. */
data class Country(
    val code: String,
    val alpha2Code: String,
    val name: String,
    val flagEmoji: String,
) {
    companion object {
        /** The country of an alpha-3 code, or null when the code names none. */
        fun from(code: String): Country? {
            val alpha3 = code.uppercase(Locale.ROOT)
            val alpha2 = CountryUtils.alpha3ToAlpha2(alpha3) ?: return null
            return Country(alpha3, alpha2, CountryUtils.getCountryName(alpha2), flagOf(alpha2))
        }

        /** The country of an alpha-2 code, or null. */
        fun fromAlpha2(alpha2: String): Country? = CountryUtils.alpha2ToAlpha3(alpha2)?.let(::from)

        /** The country of an alpha-2 or alpha-3 code, or null. */
        fun fromAny(code: String): Country? = if (code.length == 2) fromAlpha2(code) else from(code)

        /** The countries of the allowed codes (alpha-2 or alpha-3), in their order; unknown codes are left out. */
        fun fromAllowedCodes(codes: List<String>): List<Country> = codes.mapNotNull(::fromAny).distinctBy { it.code }

        /** The countries whose name or either code contains [query], ignoring case; all for a blank query. */
        fun search(query: String, countries: List<Country>): List<Country> {
            val q = query.trim()
            if (q.isEmpty()) return countries
            return countries.filter {
                it.name.contains(q, ignoreCase = true) || it.code.equals(q, ignoreCase = true) ||
                    it.alpha2Code.equals(q, ignoreCase = true)
            }
        }

        private fun flagOf(alpha2: String): String =
            alpha2.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
