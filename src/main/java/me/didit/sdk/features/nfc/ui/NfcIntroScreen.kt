/*
 * Renders the intro step that comes before an NFC chip scan. It collects the coordinator's error,
 * upload, skip and status flows and the manager's reading flow, then shows a title, a muted
 * looping video, three tips, an optional error or upload banner, and a bottom button area. A local
 * isStarting flag covers the gap between the tap and the manager reporting a read, and two effects
 * clear it. The bottom area shows either Enable NFC, which opens system settings and then calls
 * retryScanning, or Start/Try Again, which can call retryScanning before onStartScanning. A skip
 * button appears only when the coordinator allows skipping.
 */
package me.didit.sdk.features.nfc.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import me.didit.sdk.R
import me.didit.sdk.features.nfc.NfcCoordinator
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.ui.components.ButtonSeparator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Intro screen for NFC chip scanning.
 * Displays a localized intro screen with an animated video preview and recommendation icons.
 * Shows a Start Scanning button or Enable NFC button based on coordinator state.
 */
@Composable
internal fun NfcIntroScreen(
    coordinator: NfcCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Unit)? = null,
    onStartScanning: () -> Unit
) {
    // Each collectAsState subscribes to a coordinator flow, so every emission recomposes the
    // screen with the new value.
    val currentError by coordinator.currentError.collectAsState()
    val isUploading by coordinator.isUploading.collectAsState()
    val isSkipping by coordinator.isSkipping.collectAsState()
    val uploadStatus by coordinator.uploadStatus.collectAsState()
    // Reading state comes straight from nfcManager rather than the coordinator, and only this
    // value drives the first reset effect below.
    val isCurrentlyReading by coordinator.nfcManager.isReading.collectAsState()

    // True from the button tap until reading stops or an error appears
    var isStarting by remember { mutableStateOf(false) }

    // Reset local "isStarting" when manager is not reading or error appears
    LaunchedEffect(isCurrentlyReading) { 
        // The effect re-runs only when isCurrentlyReading changes. On first composition isStarting
        // is false, so nothing happens. After a tap, a true-to-false transition of reading clears
        // the spinner.
        if (!isCurrentlyReading && isStarting) isStarting = false 
    }
    LaunchedEffect(currentError) {
        // Keyed on the error value, so a change from null to an error during a start clears
        // isStarting and re-enables the primary button.
        if (currentError != null && isStarting) isStarting = false
    }

    // Header, scrollable content and bottom section are stacked in this order; the content Column
    // takes weight 1f so the buttons stay pinned below it.
    ScreenContainer {
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onClose = onClose
        )

        // Scrollable content container that fills all available space above the bottom section
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(DiditDimensions.spacingLG),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL)
        ) {
            // Title, video and tips always render; the error and upload banners are appended only
            // while their state applies.
            TitleSection()
            NfcPreviewSection()
            RecommendationsSection()

            // Error display
            currentError?.let { error ->
                ErrorSection(error = error)
            }

            // Upload status (only when uploading)
            if (isUploading) {
                // The raw status key is passed through and mapped to text by resolveUploadStatus,
                // the same mapping the primary button label uses.
                UploadStatusSection(uploadStatus = uploadStatus)
            }
        }

        // The context is read here in composable scope because the click lambdas below are not
        // composable and cannot read LocalContext themselves.
        val context = LocalContext.current
        // The same guard is checked inside onButtonTap and in the button's enabled flag, so a tap
        // during starting, uploading or skipping does nothing. Enable NFC always ends with
        // coordinator.retryScanning(), even when both settings launches throw.
        BottomSection(
            isStarting = isStarting,
            isUploading = isUploading,
            isSkipping = isSkipping,
            uploadStatus = uploadStatus,
            currentError = currentError,
            allowSkip = coordinator.allowSkip,
            onButtonTap = {
                if (!isStarting && !isUploading && !isSkipping) {
                    // After a failed attempt the coordinator is asked to retry first; then the
                    // local flag is set and the caller's callback runs.
                    if (currentError != null) {
                        coordinator.retryScanning()
                    }
                    // Setting the flag before onStartScanning disables the button and shows its
                    // spinner immediately, so a quick second tap is ignored by the guard.
                    isStarting = true
                    onStartScanning()
                }
            },
            onSkip = {
                coordinator.skipNfc()
            },
            onEnableNfc = {
                // Open NFC settings
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity.
                    val intent = Intent(Settings.ACTION_NFC_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Fallback to general wireless settings
                    try {
                        // Reached when starting the NFC settings screen throws, for example when
                        // no activity handles that action; wireless settings is tried instead.
                        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } catch (e2: Exception) {
                        // Nothing we can do, but at least retry state
                    }
                }
                coordinator.retryScanning()
            }
        )
    }
}

// ─────────────────────────────────────────────────────────────
// Title Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun TitleSection() {
    Column(
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
    ) {
        Text(
            text = stringResource(R.string.nfc_intro_title),
            style = DiditTypography.title,
            color = ThemeManager.primary,
            modifier = Modifier.fillMaxWidth()
        )
        
        Text(
            text = stringResource(R.string.nfc_intro_description),
            style = DiditTypography.body,
            color = ThemeManager.secondary,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

// ─────────────────────────────────────────────────────────────
// NFC Preview Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun NfcPreviewSection() {
    // Context supplies the package name for the raw-resource video URI built below.
    val context = LocalContext.current

    // remember without keys picks the video once per entry into composition, so later changes to
    // session data do not swap it.
    val rawResId = remember {
        val data = me.didit.sdk.DiditSdk.sessionStepData

        // The country is taken from session data first, then the globally selected document
        // country, then the expected country. For example, a null session country and a selected
        // country of "dza" upper-case to "DZA" and select the Algeria variant.
        val countryCode = data?.country ?: me.didit.sdk.DiditSdk.selectedDocumentCountry ?: data?.countryExpected
        val isAlgeria = countryCode?.uppercase() == "DZA"
        val docType = data?.documentType

        // Only PASSPORT picks a passport video; every other document type, including a null one,
        // falls to the ID video.
        if (docType == me.didit.sdk.models.DocumentType.PASSPORT) {
            if (isAlgeria) me.didit.sdk.R.raw.nfc_passport_algeria else me.didit.sdk.R.raw.nfc_passport
        } else {
            if (isAlgeria) me.didit.sdk.R.raw.nfc_id_algeria else me.didit.sdk.R.raw.nfc_id
        }
    }

    val videoUri = remember { Uri.parse("android.resource://${context.packageName}/$rawResId") }

    // Muted, looping video preview using Android VideoView
    androidx.compose.ui.viewinterop.AndroidView(
        factory = { ctx ->
            android.widget.VideoView(ctx).apply {
                // The factory runs once per view and there is no update block, so the URI is set
                // only at creation.
                setVideoURI(videoUri)
                // Playback starts only once the media player is prepared: both channels are set to
                // zero volume, looping is enabled, then start is called.
                setOnPreparedListener { mediaPlayer ->
                    // Completely mute audio
                    mediaPlayer.setVolume(0f, 0f)
                    // Enable seamless loop
                    mediaPlayer.isLooping = true
                    // Start playing immediately
                    mediaPlayer.start()
                }
                // Block touch interactions
                setOnTouchListener { _, _ -> true }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.4229249f)
            .clip(RoundedCornerShape(DiditDimensions.radiusMedium))
    )

    // Nothing to release when leaving the composition
    androidx.compose.runtime.DisposableEffect(Unit) {
        onDispose { }
    }
}

// ─────────────────────────────────────────────────────────────
// Recommendations Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun RecommendationsSection() {
    Column(
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
    ) {
        // Three fixed tips, each an icon resource paired with a localized string.
        RecommendationRow(
            iconResId = R.drawable.ic_nfc_phone_case,
            text = stringResource(R.string.nfc_intro_recommendation1)
        )
        
        RecommendationRow(
            iconResId = R.drawable.ic_nfc_hand_still,
            text = stringResource(R.string.nfc_intro_recommendation2)
        )
        
        RecommendationRow(
            iconResId = R.drawable.ic_nfc_position_top,
            text = stringResource(R.string.nfc_intro_recommendation3)
        )
    }
}

/**
 * Draws one tip as a 24dp icon and a caption, both tinted surface1. The icon's null
 * contentDescription leaves the text as the only accessible label.
 */
@Composable
private fun RecommendationRow(
    iconResId: Int,
    text: String
) {
    // Vertical centering lines up the single-line icon with text that may wrap to several lines.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXS)
    ) {
        // Icon
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(24.dp)
        ) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ThemeManager.surface1
            )
        }

        // Text
        Text(
            text = text,
            style = DiditTypography.smallCaption.copy(
                letterSpacing = (-0.48).sp,
                lineHeight = 19.5.sp
            ),
            color = ThemeManager.surface1
        )
    }
}

// ─────────────────────────────────────────────────────────────
// Error Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun ErrorSection(
    error: NfcError
) {
    // A full-width banner with a red tint at 10% alpha behind a red warning icon and red message.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.Red.copy(alpha = 0.1f),
                shape = RoundedCornerShape(DiditDimensions.radiusMedium)
            )
            .padding(DiditDimensions.spacingMD),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            tint = Color.Red
        )
        
        // The message text comes from the error itself through getDisplayMessage, resolved against
        // the current context.
        Text(
            text = error.getDisplayMessage(LocalContext.current),
            style = DiditTypography.body,
            color = Color.Red
        )
    }
}

// ─────────────────────────────────────────────────────────────
// Upload Status Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun UploadStatusSection(uploadStatus: String?) {
    // A banner with a small spinner and the resolved status text, shown only while the coordinator
    // reports an upload.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ThemeManager.onBackground.copy(alpha = 0.05f),
                shape = RoundedCornerShape(DiditDimensions.radiusMedium)
            )
            .padding(DiditDimensions.spacingMD),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = ThemeManager.button1,
            strokeWidth = 2.dp
        )
        
        Text(
            text = resolveUploadStatus(uploadStatus),
            style = DiditTypography.body,
            color = ThemeManager.onBackground.copy(alpha = 0.6f)
        )
    }
}

/**
 * Resolves NFC upload status keys to localized strings.
 */
@Composable
private fun resolveUploadStatus(uploadStatus: String?): String {
    // Keys match exactly and are case-sensitive. Null or any unlisted key falls back to the
    // generic upload_processing text, so a null status still shows that text.
    return when (uploadStatus) {
        "upload_processing" -> stringResource(R.string.upload_processing)
        "nfc_upload_uploading" -> stringResource(R.string.nfc_upload_uploading)
        "nfc_upload_processing" -> stringResource(R.string.nfc_upload_processing)
        "nfc_upload_success" -> stringResource(R.string.nfc_upload_success)
        else -> stringResource(R.string.upload_processing)
    }
}

// ─────────────────────────────────────────────────────────────
// Bottom Section
// ─────────────────────────────────────────────────────────────

@Composable
private fun BottomSection(
    isStarting: Boolean,
    isUploading: Boolean,
    isSkipping: Boolean,
    uploadStatus: String?,
    currentError: NfcError?,
    allowSkip: Boolean,
    onButtonTap: () -> Unit,
    onSkip: () -> Unit,
    onEnableNfc: () -> Unit
) {
    // This section is laid out outside the scrolling Column, so it stays visible whatever the
    // content height.
    Column(
        modifier = Modifier
            .padding(DiditDimensions.spacingLG),
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD)
    ) {
        // The separator and the powered-by footer frame both button layouts.
        ButtonSeparator()
        
        // Show Enable NFC button if NFC is disabled
        if (currentError is NfcError.NfcDisabled) {
            // When NFC is off, Enable NFC replaces the start button entirely and is not gated by
            // starting, uploading or skipping.
            PrimaryButton(
                text = stringResource(R.string.nfc_enable_nfc),
                onClick = onEnableNfc
            )
            
            // In the NFC-off branch, skip depends only on allowSkip; it is disabled and shows
            // loading while a skip is in progress.
            if (allowSkip) {
                SecondaryButton(
                    text = stringResource(R.string.nfc_skip),
                    onClick = onSkip,
                    enabled = !isSkipping,
                    loading = isSkipping
                )
            }
        } else {
            // Show Start/Retry button
            PrimaryButton(
                text = if (isUploading) {
                    // The label is chosen in priority order: upload status while uploading, then
                    // Try Again after an error, otherwise Start Scanning. Its loading state covers
                    // starting and uploading, while skipping only disables it.
                    resolveUploadStatus(uploadStatus)
                } else if (currentError != null) {
                    stringResource(R.string.nfc_try_again)
                } else {
                    stringResource(R.string.nfc_start_scanning)
                },
                onClick = onButtonTap,
                enabled = !isStarting && !isUploading && !isSkipping,
                isLoading = isStarting || isUploading
            )
            
            // Outside the NFC-off branch, skip is offered only after an error, so a first attempt
            // always shows the scan button alone.
            if (allowSkip && currentError != null) {
                SecondaryButton(
                    text = stringResource(R.string.nfc_skip),
                    onClick = onSkip,
                    enabled = !isSkipping,
                    loading = isSkipping
                )
            }
        }
        
        // The powered-by footer is drawn after the buttons in both branches.
        PoweredByView()
    }
}
