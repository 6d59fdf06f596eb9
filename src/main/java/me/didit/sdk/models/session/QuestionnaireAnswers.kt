package me.didit.sdk.models.session

import android.net.Uri

/** A phone answer: the country (alpha-2), its calling code and the national number. */
data class PhoneNumberData(
    val countryCode: String,
    val callingCode: String,
    val number: String
)

/** An address answer; [country] is alpha-2. */
data class AddressData(
    val street: String = "",
    val streetExtraInfo: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val country: String = ""
) {
    val isEmpty: Boolean
        get() = listOf(street, streetExtraInfo, city, state, postalCode, country).all { it.isBlank() }

    companion object {
        val EMPTY = AddressData()
    }
}

/** A file answered to an image or file-upload question, with the password of a protected PDF. */
class QuestionnaireFileInfo(
    val id: String,
    val fileUri: Uri,
    val fileName: String,
    val mimeType: String,
    val data: ByteArray,
    val password: String? = null
)

/** An answer to one question. */
sealed class QuestionnaireAnswerValue {
    /** True when the answer counts as not given (for required questions and the is_empty rules). */
    abstract val isEmpty: Boolean

    /** The answer as one string, for comparisons; null where it has none. */
    open val stringValue: String? get() = null

    /** The selected values of a multiple choice; empty for the others. */
    open val arrayValue: List<String> get() = emptyList()

    /** The JSON object the submission sends for this answer, or null to send nothing. */
    open fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?>? =
        if (isEmpty) null else mapOf("value" to stringValue)

    object Empty : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = true
    }

    data class Text(val value: String) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = value.isBlank()
        override val stringValue: String get() = value
        override fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?>? =
            if (isEmpty) null else mapOf("value" to value.trim())
    }

    data class Number(val value: Double) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = false
        override val stringValue: String get() = formatNumber(value)
        override fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?> = mapOf("value" to value)
    }

    data class SingleChoice(val value: String, val extraText: String? = null) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = value.isEmpty()
        override val stringValue: String get() = value
        override fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?>? =
            if (isEmpty) null else mapOf("value" to value, "extra_text" to extraText)
    }

    data class MultipleChoice(val values: List<String>, val extraText: String? = null) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = values.isEmpty()
        override val stringValue: String get() = values.joinToString(",")
        override val arrayValue: List<String> get() = values
        override fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?>? =
            if (isEmpty) null else mapOf("value" to values, "extra_text" to extraText)
    }

    /** A consent: not given until ticked. */
    data class BooleanValue(val value: Boolean) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = !value
        override val stringValue: String get() = value.toString()
        override fun toSubmissionValue(question: QuestionnaireQuestion): Map<String, Any?> = mapOf("value" to value)
    }

    data class Phone(val value: PhoneNumberData) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = value.number.isBlank()
        override val stringValue: String get() = "+${value.callingCode}${value.number}"
    }

    data class Address(val value: AddressData) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = value.isEmpty
    }

    data class Files(val value: List<QuestionnaireFileInfo>) : QuestionnaireAnswerValue() {
        override val isEmpty: Boolean get() = value.isEmpty()
        override val arrayValue: List<String> get() = value.map { it.fileName }
    }
}
