package me.didit.sdk.core.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * A national number typed beside a calling code: whether it is a valid number there, and its E.164
 * and display forms (libphonenumber).
 */
object PhoneValidator {
    private val phoneNumbers: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    private fun digits(value: String) = value.filter { it.isDigit() }

    private fun parse(number: String, callingCode: String): Phonenumber.PhoneNumber? {
        val national = digits(number)
        val code = digits(callingCode)
        if (national.isEmpty() || code.isEmpty()) return null
        // Read as a national number of the code's main region, so a trunk prefix ("0…") is dropped.
        val region = code.toIntOrNull()?.let { phoneNumbers.getRegionCodeForCountryCode(it) } ?: return null
        return try {
            if (region == "ZZ") phoneNumbers.parse("+$code$national", null) else phoneNumbers.parse(national, region)
        } catch (_: NumberParseException) {
            null
        }
    }

    /** True when the number is a valid phone number of a region with this calling code. */
    fun validate(number: String, callingCode: String): Boolean =
        parse(number, callingCode)?.let { phoneNumbers.isValidNumber(it) } ?: false

    /** The E.164 form ("+34612345678"); a number that does not parse is sent as "+" and its digits. */
    fun formatForAPI(number: String, callingCode: String): String =
        parse(number, callingCode)?.let { phoneNumbers.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
            ?: "+${digits(callingCode)}${digits(number)}"

    /** The international form ("+34 612 34 56 78"); a number that does not parse shows as "+code number". */
    fun formatForDisplay(number: String, callingCode: String): String =
        parse(number, callingCode)?.let { phoneNumbers.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
            ?: "+${digits(callingCode)} $number"
}
