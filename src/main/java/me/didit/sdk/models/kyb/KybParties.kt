package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A key person or company of the business (director, UBO, shareholder, representative …) as the
 * user confirms it. [localId] tells entries apart on screen and is not sent.
 */
data class KybKeyPersonInput(
    @SerializedName("entity_type") val entityType: String = "person",
    @SerializedName("role") val role: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    /** A person's names as a registry gives them apart, where there is no full name. */
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("ownership_percent") val ownershipPercent: Double? = null,
    @SerializedName("registration_number") val registrationNumber: String? = null,
    @SerializedName("skip_verification") val skipVerification: Boolean? = null,
    @Transient val localId: String = UUID.randomUUID().toString(),
)

/** Submits the confirmed key people, with the language the SDK shows. */
data class KybKeyPeopleSubmitPayload(
    @SerializedName("key_people") val keyPeople: List<KybKeyPersonInput>,
    @SerializedName("language_code") val languageCode: String? = null,
)

/** Asks the backend to email a party its verification link. */
data class KybSendPartyEmailPayload(
    @SerializedName("party_id") val partyId: String,
    @SerializedName("email") val email: String,
    @SerializedName("locale") val locale: String? = null,
)

/** Whether the email went out. */
data class KybSendPartyEmailResponse(
    @SerializedName("sent") val sent: Boolean = false,
    @SerializedName("email") val email: String? = null,
)

/** A party the session waits on: its own verification, its status and its link. */
data class KeyPeoplePending(
    @SerializedName("id") val id: String? = null,
    @SerializedName("entity_type") val entityType: String = "person",
    @SerializedName("name") val name: String = "",
    @SerializedName("position") val position: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("ownership_percent") val ownershipPercent: Double? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sub_flow") val subFlow: String? = null,
    @SerializedName("verification_link") val verificationLink: String? = null,
)

/** The result of an uploaded batch of company documents: the next step and each group's count. */
data class KybDocumentUploadResponse(
    @SerializedName("next_step") val nextStep: String? = null,
    @SerializedName("document_groups") val documentGroups: Map<String, KybDocumentGroupStatus>? = null,
)

/** How many documents of a group were approved and rejected. */
data class KybDocumentGroupStatus(
    @SerializedName("approved") val approved: Int = 0,
    @SerializedName("rejected") val rejected: Int = 0,
)
