/*
 * Plays a short intro animation over the camera preview once the camera is ready, then removes
 * itself. A LaunchedEffect keyed on camera readiness drives several Animatable values in a timed
 * sequence. Each recomposition reads their current values and hands them to one of three
 * renderers: a passport whose cover swings open over its content, an ID card that flips to its
 * back, or a still card front. When the final fade ends, a remembered flag stops all drawing while
 * the composable stays in composition.
 */
package me.didit.sdk.features.document.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.R

@Composable
fun DocumentPreviewAnimation(
    isPassport: Boolean,
    isBackSide: Boolean,
    isCameraReady: Boolean,
    previewWidthPx: Float,
    previewHeightPx: Float,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val previewWidthDp = with(density) { previewWidthPx.toDp() }
    val previewHeightDp = with(density) { previewHeightPx.toDp() }

    // Kept in remember so that, once cleared, the guard in the effect stops the sequence from
    // replaying if isCameraReady toggles again.
    var showPreview by remember { mutableStateOf(true) }
    val rotationY = remember { Animatable(0f) }
    val coverAngle = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(0f) }
    val overallAlpha = remember { Animatable(1f) }
    // Scaled by screen density so the 3D perspective of the rotations looks alike across screens;
    // at density 2.0 this gives 24.
    val cameraDistance = 12f * density.density

    // A change to isCameraReady cancels any running sequence and restarts the effect. If it turns
    // false partway, the animations stay at the values they had reached.
    LaunchedEffect(isCameraReady) {
        if (!isCameraReady || !showPreview) return@LaunchedEffect

        // The two delays add up to a 1100 ms pause before any motion starts.
        delay(100)
        delay(1000)

        if (isPassport) {
            // The cover swing runs in a child coroutine so the content fade can start 400 ms into
            // its 800 ms run. Both end at 800 ms, then there is a 1000 ms hold and a 600 ms fade,
            // finishing 2400 ms after the pause.
            launch { coverAngle.animateTo(180f, tween(800, easing = FastOutSlowInEasing)) }
            delay(400)
            contentAlpha.animateTo(1f, tween(400, easing = FastOutSlowInEasing))
            delay(1000)
            overallAlpha.animateTo(0f, tween(600, easing = FastOutSlowInEasing))
            showPreview = false
        } else {
            // A front-side card skips the flip and fades out right after the pause.
            if (isBackSide) {
                rotationY.animateTo(180f, tween(800, easing = FastOutSlowInEasing))
                delay(500)
            }
            overallAlpha.animateTo(0f, tween(600, easing = FastOutSlowInEasing))
            showPreview = false
        }
    }

    // After the fade, nothing is laid out or drawn.
    if (!showPreview) return

    // The overall alpha is set on the shared container, so the fade-out covers whichever variant
    // is showing.
    Box(
        modifier = modifier
            .size(previewWidthDp, previewHeightDp)
            .alpha(overallAlpha.value),
        contentAlignment = Alignment.Center,
    ) {
        if (isPassport) {
            PassportPreview(
                coverAngle = coverAngle.value,
                contentAlpha = contentAlpha.value,
                width = previewWidthDp,
                height = previewHeightDp,
                cameraDistance = cameraDistance,
            )
        } else if (isBackSide) {
            IdCardFlipPreview(
                rotationY = rotationY.value,
                width = previewWidthDp,
                height = previewHeightDp,
                cameraDistance = cameraDistance,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_id_card_front),
                contentDescription = null,
                modifier = Modifier.size(previewWidthDp, previewHeightDp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun IdCardFlipPreview(
    rotationY: Float,
    width: androidx.compose.ui.unit.Dp,
    height: androidx.compose.ui.unit.Dp,
    cameraDistance: Float,
) {
    Box(
        modifier = Modifier.size(width, height),
        contentAlignment = Alignment.Center,
    ) {
        // The front face is shown until the card turns edge-on, then the back face takes over.
        if (rotationY < 90f) {
            Image(
                painter = painterResource(R.drawable.ic_id_card_front),
                contentDescription = null,
                modifier = Modifier
                    .size(width, height)
                    .graphicsLayer {
                        this.rotationY = rotationY
                        this.cameraDistance = cameraDistance
                    },
                contentScale = ContentScale.Fit,
            )
        }
        if (rotationY >= 90f) {
            Image(
                painter = painterResource(R.drawable.ic_id_card_back),
                contentDescription = null,
                modifier = Modifier
                    .size(width, height)
                    .graphicsLayer {
                        // The extra 180 degrees turn the back image to face the viewer instead of
                        // showing it mirrored. At 90 it gets 270, which is also edge-on, so the
                        // swap is seamless. At 180 it gets 360 and sits flat.
                        this.rotationY = rotationY + 180f
                        this.cameraDistance = cameraDistance
                    },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun PassportPreview(
    coverAngle: Float,
    contentAlpha: Float,
    width: androidx.compose.ui.unit.Dp,
    height: androidx.compose.ui.unit.Dp,
    cameraDistance: Float,
) {
    Box(
        modifier = Modifier.size(width, height),
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first so it lies under the cover. Its alpha starts at 0, so at first only the
        // cover is seen.
        Image(
            painter = painterResource(R.drawable.ic_passport_content),
            contentDescription = null,
            modifier = Modifier
                .size(width, height)
                .alpha(contentAlpha),
            contentScale = ContentScale.Fit,
        )
        // The cover swings open around its top edge and is hidden once it passes edge-on.
        if (coverAngle < 90f) {
            // The cover rotates about a horizontal axis through the top-centre origin set below.
            // It is dropped at 90 degrees, well before the animation reaches 180.
            Image(
                painter = painterResource(R.drawable.ic_passport_cover),
                contentDescription = null,
                modifier = Modifier
                    .size(width, height)
                    .graphicsLayer {
                        this.rotationX = coverAngle
                        transformOrigin = TransformOrigin(0.5f, 0f)
                        this.cameraDistance = cameraDistance
                    },
                contentScale = ContentScale.Fit,
            )
        }
    }
}
