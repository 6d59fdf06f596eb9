package me.didit.sdk.features.questionnaire.components.inputs

/** A country in the phone question's picker: alpha-2 code, calling code and "Name (+code)". */
internal data class PhoneCountryOption(
    val code: String,
    val callingCode: String,
    val dropdownLabel: String
)
