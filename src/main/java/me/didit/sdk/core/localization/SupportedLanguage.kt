package me.didit.sdk.core.localization

import java.util.Locale

/** The languages the verification UI and API speak, by language tag. */
enum class SupportedLanguage(val code: String) {
    ARABIC("ar"), BULGARIAN("bg"), BENGALI("bn"), CATALAN("ca"), CZECH("cs"), DANISH("da"),
    GERMAN("de"), GREEK("el"), ENGLISH("en"), SPANISH("es"), ESTONIAN("et"), PERSIAN("fa"),
    FINNISH("fi"), FRENCH("fr"), HEBREW("he"), HINDI("hi"), CROATIAN("hr"), HUNGARIAN("hu"),
    ARMENIAN("hy"), INDONESIAN("id"), ITALIAN("it"), JAPANESE("ja"), GEORGIAN("ka"), KOREAN("ko"),
    LITHUANIAN("lt"), LATVIAN("lv"), MACEDONIAN("mk"), MALAY("ms"), DUTCH("nl"), NORWEGIAN("no"),
    POLISH("pl"), PORTUGUESE("pt"), PORTUGUESE_BRAZIL("pt-BR"), ROMANIAN("ro"), RUSSIAN("ru"),
    SLOVAK("sk"), SLOVENIAN("sl"), SOMALI("so"), SERBIAN("sr"), MONTENEGRIN("sr-ME"), SWEDISH("sv"),
    THAI("th"), TURKISH("tr"), UKRAINIAN("uk"), UZBEK("uz"), VIETNAMESE("vi"), CHINESE("zh"),
    CHINESE_SIMPLIFIED("zh-CN"), CHINESE_TRADITIONAL("zh-TW");

    companion object {
        /** The device's language with its region when that is supported, else without it, else English. */
        fun fromDeviceLocale(): SupportedLanguage {
            val locale = Locale.getDefault()
            val language = when (locale.language) { "iw" -> "he"; "in" -> "id"; else -> locale.language }
            val withRegion = "$language-${locale.country}"
            return entries.firstOrNull { it.code.equals(withRegion, ignoreCase = true) }
                ?: entries.firstOrNull { it.code.equals(language, ignoreCase = true) }
                ?: ENGLISH
        }
    }
}
