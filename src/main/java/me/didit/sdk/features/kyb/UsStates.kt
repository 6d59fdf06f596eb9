package me.didit.sdk.features.kyb

/** The US states, the District of Columbia and the territories whose registries a KYB search covers, by name. */
val US_STATES: List<UsState> = listOf(
    UsState("AL", "Alabama"), UsState("AK", "Alaska"), UsState("AS", "American Samoa"), UsState("AZ", "Arizona"),
    UsState("AR", "Arkansas"), UsState("CA", "California"), UsState("CO", "Colorado"), UsState("CT", "Connecticut"),
    UsState("DE", "Delaware"), UsState("DC", "District of Columbia"), UsState("FL", "Florida"), UsState("GA", "Georgia"),
    UsState("GU", "Guam"), UsState("HI", "Hawaii"), UsState("ID", "Idaho"), UsState("IL", "Illinois"),
    UsState("IN", "Indiana"), UsState("IA", "Iowa"), UsState("KS", "Kansas"), UsState("KY", "Kentucky"),
    UsState("LA", "Louisiana"), UsState("ME", "Maine"), UsState("MD", "Maryland"), UsState("MA", "Massachusetts"),
    UsState("MI", "Michigan"), UsState("MN", "Minnesota"), UsState("MS", "Mississippi"), UsState("MO", "Missouri"),
    UsState("MT", "Montana"), UsState("NE", "Nebraska"), UsState("NV", "Nevada"), UsState("NH", "New Hampshire"),
    UsState("NJ", "New Jersey"), UsState("NM", "New Mexico"), UsState("NY", "New York"), UsState("NC", "North Carolina"),
    UsState("ND", "North Dakota"), UsState("MP", "Northern Mariana Islands"), UsState("OH", "Ohio"), UsState("OK", "Oklahoma"),
    UsState("OR", "Oregon"), UsState("PA", "Pennsylvania"), UsState("PR", "Puerto Rico"), UsState("RI", "Rhode Island"),
    UsState("SC", "South Carolina"), UsState("SD", "South Dakota"), UsState("TN", "Tennessee"), UsState("TX", "Texas"),
    UsState("UT", "Utah"), UsState("VT", "Vermont"), UsState("VI", "U.S. Virgin Islands"), UsState("VA", "Virginia"),
    UsState("WA", "Washington"), UsState("WV", "West Virginia"), UsState("WI", "Wisconsin"), UsState("WY", "Wyoming"),
)

/** The states whose name or code contains the query (ignoring case and surrounding spaces); all for a blank query. */
fun searchUsStates(query: String): List<UsState> {
    val q = query.trim()
    if (q.isEmpty()) return US_STATES
    return US_STATES.filter { it.name.contains(q, ignoreCase = true) || it.code.equals(q, ignoreCase = true) }
}

/** The name of the state with this code (any case), or null for an unknown code. */
fun usStateName(code: String): String? = US_STATES.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) }?.name

/** Whether a country code (alpha-2 or alpha-3, any case) is the United States. */
fun isUSCountry(code: String?): Boolean =
    code != null && (code.trim().equals("US", ignoreCase = true) || code.trim().equals("USA", ignoreCase = true))

/**
 * The country a registry search names: the alpha-2 code, upper-cased; for the US with a state, the
 * state's ISO 3166-2 subdivision ("US-CA"), as US registries are kept per state.
 */
fun buildSearchCountryCode(alpha2: String, usState: String?): String {
    val country = alpha2.trim().uppercase()
    val state = usState?.trim()?.uppercase().orEmpty()
    return if (isUSCountry(country) && state.isNotEmpty()) "$country-$state" else country
}
