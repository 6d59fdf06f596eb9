package me.didit.sdk.core.utils

/** One IP-geolocation service: where to ask, and how to read a country code from its answer. */
internal data class GeoAPIConfig(
    val url: String,
    val extractCountry: (String) -> String?
)
