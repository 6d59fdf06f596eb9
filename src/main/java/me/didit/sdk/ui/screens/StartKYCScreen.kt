/*
 * Renders the opening screen of the verification flow: a title block, a checklist of the given
 * features, and a bottom block with the continue button and legal consent text, plus an optional
 * close icon laid over the top-right corner. StartKYCScreen arranges the private sections. The
 * title and subtitle strings depend on whether any feature is KYB-related and whether ThemeManager
 * supplies an app name. Tapping continue logs a button event through EventService and then calls
 * the caller's onContinue. In the consent text the two link spans carry "url" annotations, and a
 * tap opens the annotation under the tapped character with an ACTION_VIEW intent.
 */
package me.didit.sdk.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource

import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.ui.components.AppLogo
import me.didit.sdk.ui.components.FeatureStepsList
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Start KYC screen with the title, the features checklist and the continue button.
 *
 * @param onClose X close button callback shown in the top-right corner. Null hides the X.
 */
@Composable
fun StartKYCScreen(
    features: List<FeatureType>,
    currentFeatureIndex: Int,
    onContinue: () -> Unit,
    onClose: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    ScreenContainer(
        modifier = modifier,
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The Column fills the Box, and the close icon is declared after it in the same
                // Box, so the icon is drawn on top of the content rather than taking layout space.
                Column(modifier = Modifier.fillMaxSize()) {
                    // ── Title ──
                    TitleSection(isKybSession = features.any { it.isKybRelated })

                    // ── Features (vertically centered in remaining space) ──
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The weighted Box above takes whatever height the title and bottom
                        // sections leave and centers the list in it. Scrolling here lets a long
                        // feature list scroll inside that space without pushing the continue
                        // button off screen.
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState()),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Paired with the spacer after the list, this keeps spacingMD of space
                            // at both ends of the scrollable area.
                            Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

                            FeatureStepsList(
                                steps = features,
                                currentIndex = currentFeatureIndex,
                                isBig = false
                            )

                            Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))
                        }
                    }

                    // ── Bottom buttons ──
                    BottomSection(onContinue = onContinue)
                }

                // A null onClose hides the icon entirely, so no tap target exists.
                if (onClose != null) {
                    val primary = ThemeManager.primary
                    val closeDescription = stringResource(R.string.common_close)
                    // Modifier order matters here. Padding first positions the icon, and size
                    // makes a 32dp box. Clickable then covers that whole box, and the inner 6dp
                    // padding shrinks the drawn glyph to 20dp while keeping the 32dp touch area.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = closeDescription,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = DiditDimensions.spacingLG, end = DiditDimensions.spacingLG)
                            .size(32.dp)
                            .clickable { onClose() }
                            .padding(6.dp),
                        tint = primary
                    )
                }
            }
        }
    )
}

@Composable
private fun TitleSection(isKybSession: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DiditDimensions.spacingLG)
            .padding(top = DiditDimensions.spacingMD),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logo (white-label or default)
        AppLogo(height = DiditDimensions.logoHeightLarge)

        Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        // A white-label app name wins over the KYB check. With appName set, the title is the
        // white-label format filled with that name, even for a KYB session. With no name, a KYB
        // session gets start_title_kyb and any other session gets start_title.
        val title = ThemeManager.appName?.let {
            stringResource(R.string.start_title_whitelabel, it)
        } ?: stringResource(
            if (isKybSession) R.string.start_title_kyb else R.string.start_title
        )
        Text(
            text = title,
            style = DiditTypography.title,
            color = ThemeManager.primary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))

        // The subtitle ignores appName and switches only on isKybSession.
        Text(
            text = stringResource(
                if (isKybSession) R.string.start_subtitle_kyb else R.string.start_subtitle
            ),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BottomSection(onContinue: () -> Unit) {
    // spacedBy puts spacingMD between the button, the consent text and the powered-by view.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DiditDimensions.spacingLG)
            .padding(bottom = DiditDimensions.spacingLG),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
    ) {
        // The click event is sent before onContinue runs, tagged with the start step and the
        // literal label "Continue".
        PrimaryButton(
            text = stringResource(R.string.start_continue),
            onClick = {
                EventService.buttonClicked(SessionEventComponent.PRIMARY_BUTTON, SessionEventStep.START_KYC, "Continue")
                onContinue()
            }
        )

        // Legal consent text with clickable links
        StartLegalConsentText()

        PoweredByView()
    }
}

@Composable
private fun StartLegalConsentText() {
    val context = LocalContext.current
    val textColor = ThemeManager.surface1
    // When the theme supplies no privacy URL, a fixed vendor notice is used. The terms link below
    // never comes from the theme.
    val privacyUrl = ThemeManager.privacyPolicyUrl
        ?: "https://sdk-vendor.example/terms/verification-privacy-notice"

    // The text reads: prefix, terms link, middle text with the app name, privacy link, suffix. The
    // explicit spaces keep the link words from running into the plain text.
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = textColor)) {
            append(stringResource(R.string.start_legal_prefix))
            append(" ")
        }
        // Each pushed annotation stays open until the matching pop(), so its range covers only the
        // link text appended in between.
        pushStringAnnotation(tag = "url", annotation = "https://sdk-vendor.example/terms/identity-verification")
        withStyle(SpanStyle(color = ThemeManager.button1)) {
            append(stringResource(R.string.start_legal_terms_link))
        }
        pop()
        withStyle(SpanStyle(color = textColor)) {
            // The middle text is formatted with the theme's app name, or with a fixed default name
            // when none is set.
            append(stringResource(R.string.start_legal_middle, ThemeManager.appName ?: "ExampleVerify"))
            append(" ")
        }
        pushStringAnnotation(tag = "url", annotation = privacyUrl)
        withStyle(SpanStyle(color = ThemeManager.button1)) {
            append(stringResource(R.string.start_legal_privacy_link))
        }
        pop()
        withStyle(SpanStyle(color = textColor)) {
            append(" ")
            append(stringResource(R.string.start_legal_suffix))
        }
    }

    // On a tap, looking up annotations with start and end both at the tapped offset returns only
    // the "url" annotation whose range contains that character. Taps on plain text find none, and
    // the let block is skipped, so nothing happens.
    ClickableText(
        text = annotatedText,
        style = DiditTypography.smallCaption.copy(
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "url", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                    // The context comes from LocalContext, captured at composition time, and is
                    // used to launch whichever app handles the link.
                    context.startActivity(intent)
                }
        }
    )
}
