package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/** The workflow's branding: colours as hex strings, radii in dp, texts, logo and font. */
data class WhiteLabelConfig(
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("color_background") val colorBackground: String? = null,
    @SerializedName("color_on_background") val colorOnBackground: String? = null,
    @SerializedName("color_primary") val colorPrimary: String? = null,
    @SerializedName("color_secondary") val colorSecondary: String? = null,
    @SerializedName("color_button_1") val colorButton1: String? = null,
    @SerializedName("color_button_2") val colorButton2: String? = null,
    @SerializedName("color_button_text_1") val colorButtonText1: String? = null,
    @SerializedName("color_button_text_2") val colorButtonText2: String? = null,
    @SerializedName("color_panel") val colorPanel: String? = null,
    @SerializedName("color_panel_10") val colorPanel10: String? = null,
    @SerializedName("color_on_panel_1") val colorOnPanel1: String? = null,
    @SerializedName("color_on_panel_2") val colorOnPanel2: String? = null,
    @SerializedName("color_pill_text") val colorPillText: String? = null,
    @SerializedName("border_radius_buttons") val borderRadiusButtons: Float = 0f,
    @SerializedName("border_radius_panel") val borderRadiusPanel: Float = 0f,
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("privacy_policy_url") val privacyPolicyUrl: String? = null,
    @SerializedName("skip_welcome_screen") val skipWelcomeScreen: Boolean = false,
    @SerializedName("hide_progress_bar") val hideProgressBar: Boolean = false,
    @SerializedName("font_family") val fontFamily: String? = null
)
