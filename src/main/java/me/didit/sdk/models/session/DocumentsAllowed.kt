package me.didit.sdk.models.session

import me.didit.sdk.models.DocumentType
import java.util.Locale

/**
 * The session's document rules: for each allowed country (alpha-3 code), which document kinds
 * (by API name) are enabled.
 */
class DocumentsAllowed(countries: Map<String, Map<String, Boolean>?>) {
    private val countries: Map<String, Map<String, Boolean>?> = countries.mapKeys { it.key.uppercase(Locale.ROOT) }

    /** The allowed countries' codes, in the rules' order. */
    fun allowedCountryCodes(): List<String> = countries.keys.toList()

    /** The document kinds enabled for [country], in the rules' order; unknown kinds are left out. */
    fun enabledDocuments(country: String): List<DocumentType> =
        countries[country.uppercase(Locale.ROOT)].orEmpty().filterValues { it }.keys.mapNotNull { DocumentType.from(it) }.distinct()
}
