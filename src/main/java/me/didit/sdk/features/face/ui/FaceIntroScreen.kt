package me.didit.sdk.features.face.ui

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.core.content.ContextCompat
import me.didit.sdk.R
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The face step's first page: what the selfie is for and how to take it. Start goes on to the
 * passive capture ([onContinue]) or, for active liveness, opens the liveness web view once the camera
 * may be used (asking for the permission first; a refusal shows as a toast). A message the
 * coordinator reports (a failed or cancelled liveness check, a refused camera) shows as a toast.
 * Java callers pass their own function types, hence `() -> Any?`.
 */
@Composable
fun FaceIntroScreen(
    coordinator: FaceCoordinator,
    currentFeatureIndex: Int,
    totalFeatures: Int,
    onClose: (() -> Any?)? = null,
    onContinue: () -> Any?,
) {
    val context = LocalContext.current
    val toast by coordinator.errorToastMessage.collectAsState()
    val webViewOpen by coordinator.isActiveLivenessInProgress.collectAsState()

    LaunchedEffect(toast) {
        val message = toast ?: return@LaunchedEffect
        // The coordinator names some messages by their string resource
        val resource = context.resources.getIdentifier(message, "string", context.packageName)
        Toast.makeText(context, if (resource != 0) context.getString(resource) else message, Toast.LENGTH_LONG).show()
        coordinator.clearErrorToast()
    }

    val cameraPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) coordinator.startActiveLiveness()
        else coordinator.setPermissionDeniedError(context.getString(R.string.face_camera_permission_denied))
    }
    val start = {
        when {
            !coordinator.isActiveLiveness -> onContinue()
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->
                coordinator.startActiveLiveness()
            else -> cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    ScreenContainer {
        FeatureStepsHeader(
            currentStep = currentFeatureIndex + 1,
            totalSteps = totalFeatures,
            onClose = onClose?.let { close -> { close() } },
        )
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD, Alignment.CenterVertically),
        ) {
            Image(painterResource(R.drawable.ic_feature_liveness), contentDescription = null, modifier = Modifier.size(96.dp))
            Text(
                stringResource(R.string.face_intro_title), style = DiditTypography.title,
                color = ThemeManager.onBackground, textAlign = TextAlign.Center,
            )
            Text(
                stringResource(R.string.face_intro_description), style = DiditTypography.body,
                color = ThemeManager.onBackground, textAlign = TextAlign.Center,
            )
            Spacer(Modifier.size(DiditDimensions.spacingSM))
            for (tip in listOf(R.string.face_intro_tip_light, R.string.face_intro_tip_accessories, R.string.face_intro_tip_frame)) {
                Text("•  " + stringResource(tip), style = DiditTypography.body, color = ThemeManager.onBackground)
            }
        }
        PrimaryButton(
            text = stringResource(R.string.face_intro_continue),
            onClick = { start() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = DiditDimensions.spacingLG),
            enabled = !webViewOpen,
        )
        PoweredByView(Modifier.fillMaxWidth().padding(DiditDimensions.spacingMD))
    }
}
