package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName
import java.util.Locale

/** One proof-of-address document kind's rule in one country: whether it is accepted, and how old it may be. */
data class PoaDocumentRule(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("age_months") val ageMonths: Int? = null
)

/**
 * The session's proof-of-address rules: for each allowed country (alpha-3 code), the document kinds
 * (by wire key) with their rules.
 */
class PoaDocumentsAllowed(countries: Map<String, Map<String, PoaDocumentRule?>?>) {
    // The Java enum keeps its factory on a static Companion field, read where its type is expected
    private val types: POADocumentType.Companion = POADocumentType.Companion
    private val countries: Map<String, Map<String, PoaDocumentRule?>?> = countries.mapKeys { it.key.uppercase(Locale.ROOT) }

    /** The allowed countries' codes, in the rules' order. */
    fun allowedCountryCodes(): List<String> = countries.keys.toList()

    /** The document kinds accepted in [country], in the rules' order; unknown kinds are left out. */
    fun enabledDocuments(country: String): List<POADocumentType> =
        countries[country.uppercase(Locale.ROOT)].orEmpty().filterValues { it?.enabled == true }.keys
            .mapNotNull { types.from(it) }.distinct()

    /** How many months old [type] may be in [country]; null when the rules set no age. */
    fun ageMonths(type: POADocumentType, country: String): Int? =
        countries[country.uppercase(Locale.ROOT)]?.entries?.firstOrNull { types.from(it.key) == type }?.value?.ageMonths

    /** The one country and the one document accepted there, when that is all there is to choose. */
    fun getSingleOptionData(): Pair<String, POADocumentType>? {
        val country = countries.keys.singleOrNull() ?: return null
        return enabledDocuments(country).singleOrNull()?.let { country to it }
    }

    /** One country with one document: nothing to choose. */
    val isSingleOption: Boolean get() = getSingleOptionData() != null
}
