/*
 * Draws the document capture guide: a dimmed layer with a rounded cutout sized to the document's
 * aspect ratio, a border tinted by detection state, corner guides, an optional sweeping scan line,
 * and a preview animation placed over the frame. The Canvas computes the frame geometry while
 * drawing and writes it into remembered state, which the preview sizing and the corner
 * LaunchedEffect read afterwards. Corner targets start on the static frame, follow
 * detectedBoundingBox whenever it has positive size, and return to the static frame on NoDocument.
 * Nothing is placed for the preview until the Canvas has drawn once.
 */
package me.didit.sdk.features.document.components

import android.graphics.RectF
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import me.didit.sdk.core.ml.DetectionState
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Document guide overlay with scanning frame, corner guides
 * and a doc-type-specific preview animation.
 */
@Composable
fun DocumentGuideOverlay(
    isPassport: Boolean,
    isBackSide: Boolean = false,
    isCameraReady: Boolean = false,
    detectionState: DetectionState = DetectionState.Ready,
    closenessScore: Float = 0f,
    isScanning: Boolean = false,
    detectedBoundingBox: RectF? = null,
    autoDetectionEnabled: Boolean = true,
    onGuideFrameChange: ((RectF) -> Unit)? = null,
    modifier: Modifier = Modifier,
    frameColor: Color = Color.White
) {
    // Width divided by height. At the 340dp cap, a card frame is about 340 / 1.586 ≈ 214.4dp tall
    // and a passport frame about 340 / 1.42 ≈ 239.4dp.
    val aspectRatio = if (isPassport) 1.42f else 1.586f
    val density = LocalDensity.current
    val cornerLength = with(density) { 35.dp.toPx() }
    val cornerStrokeWidth = with(density) { 5.dp.toPx() }
    val frameCornerRadius = with(density) { 12.dp.toPx() }
    val frameBorderWidth = with(density) { 4.dp.toPx() }
    val cornerInset = with(density) { 4.dp.toPx() }
    val frameSidePadding = with(density) { 24.dp.toPx() }
    val frameMaxWidth = with(density) { 340.dp.toPx() }
    // Written by the Canvas on every draw. They stay zero until the first draw, which keeps the
    // preview hidden until then through the guard below.
    var frameCenterX by remember { mutableFloatStateOf(0f) }
    var frameCenterY by remember { mutableFloatStateOf(0f) }
    var frameWidth by remember { mutableFloatStateOf(0f) }
    var frameHeight by remember { mutableFloatStateOf(0f) }
    // Set only once, inside the first-draw branch, so later canvas size changes do not move the
    // reset position used for NoDocument.
    var staticFrameLeft by remember { mutableFloatStateOf(0f) }
    var staticFrameTop by remember { mutableFloatStateOf(0f) }
    var staticFrameRight by remember { mutableFloatStateOf(0f) }
    var staticFrameBottom by remember { mutableFloatStateOf(0f) }
    // Flips to true once and never back. It switches corner motion from snap to tween and enables
    // the NoDocument reset.
    var frameInitialized by remember { mutableStateOf(false) }
    // Box coordinates are copied here without conversion, so the caller must supply them in this
    // Canvas's pixel space.
    var cornerTargetLeft by remember { mutableFloatStateOf(0f) }
    var cornerTargetTop by remember { mutableFloatStateOf(0f) }
    var cornerTargetRight by remember { mutableFloatStateOf(0f) }
    var cornerTargetBottom by remember { mutableFloatStateOf(0f) }
    // Corners jump into place until the frame is laid out, then animate.
    val cornerAnimSpec: AnimationSpec<Float> = if (frameInitialized) tween(100, easing = FastOutSlowInEasing) else snap()
    // Each edge animates on its own for 100ms, so a new box moves all four corners together rather
    // than jumping.
    val animCornerLeft by animateFloatAsState(cornerTargetLeft, cornerAnimSpec, label = "cornerL")
    val animCornerTop by animateFloatAsState(cornerTargetTop, cornerAnimSpec, label = "cornerT")
    val animCornerRight by animateFloatAsState(cornerTargetRight, cornerAnimSpec, label = "cornerR")
    val animCornerBottom by animateFloatAsState(cornerTargetBottom, cornerAnimSpec, label = "cornerB")
    // Runs again when either key changes. A null or zero-size box in any state other than
    // NoDocument leaves the corners at their last targets. For example, Detected with a null box
    // keeps the previous box.
    LaunchedEffect(detectedBoundingBox, detectionState) {
        if (detectedBoundingBox != null && detectedBoundingBox.width() > 0 && detectedBoundingBox.height() > 0) {
            cornerTargetLeft = detectedBoundingBox.left
            cornerTargetTop = detectedBoundingBox.top
            cornerTargetRight = detectedBoundingBox.right
            cornerTargetBottom = detectedBoundingBox.bottom
        } else if (detectionState is DetectionState.NoDocument && frameInitialized) {
            cornerTargetLeft = staticFrameLeft
            cornerTargetTop = staticFrameTop
            cornerTargetRight = staticFrameRight
            cornerTargetBottom = staticFrameBottom
        }
    }
    // Sweeps 0 to 1 over 1500ms and then reverses, for a 3000ms round trip. The transition runs
    // even when isScanning is false; only the drawing is gated.
    val scanProgress by rememberInfiniteTransition(label = "scanning").animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Reverse),
        label = "scanLine"
    )
    // The preview is 95% of the frame height, and its width comes from the same ratio, e.g. a 340
    // by 214.4 frame gives about 323.0 by 203.7.
    val previewFrameHeight: Float = frameHeight * 0.95f
    val previewFrameWidth: Float = previewFrameHeight * aspectRatio
    // offset takes Dp, so the pixel position centred on the frame is converted back.
    val previewFrameLeft = with(density) { (frameCenterX - previewFrameWidth / 2).toDp() }
    val previewFrameTop = with(density) { (frameCenterY - previewFrameHeight / 2).toDp() }
    // Only Detected, Aligned, Scanning and Captured tint the border. Detected reads the score
    // carried by the state, not the closenessScore parameter, and at 0.6 gives alpha 0.48; below
    // 0.48 the border stays white.
    val borderColor = when (detectionState) {
        is DetectionState.NoDocument -> Color.White
        is DetectionState.Loading -> Color.White
        is DetectionState.Ready -> Color.White
        is DetectionState.Error -> Color.White
        is DetectionState.Detected -> if (detectionState.closenessScore >= 0.48f) ThemeManager.button1.copy(alpha = detectionState.closenessScore * 0.8f) else Color.White
        is DetectionState.Aligned -> ThemeManager.button1.copy(alpha = 0.8f)
        is DetectionState.Scanning -> ThemeManager.button1
        is DetectionState.Captured -> ThemeManager.button1
    }
    // Steps on the closenessScore parameter, e.g. 0.7 gives alpha 0.5 and 0.5 gives 0.25. Scanning
    // and Captured get full colour whatever the score, and below 0.48 the caller's frameColor is
    // used.
    val cornerColor = when {
        closenessScore >= 1f || detectionState is DetectionState.Scanning || detectionState is DetectionState.Captured -> ThemeManager.button1
        closenessScore >= 0.8f -> ThemeManager.button1.copy(alpha = 0.75f)
        closenessScore >= 0.65f -> ThemeManager.button1.copy(alpha = 0.5f)
        closenessScore >= 0.48f -> ThemeManager.button1.copy(alpha = 0.25f)
        else -> frameColor
    }
    Box(modifier = modifier.fillMaxSize()) {
        val strokeWidthPx = frameBorderWidth; val paddingPx = frameSidePadding
        // Offscreen compositing so the cleared cutout only affects this layer.
        Canvas(modifier = Modifier.fillMaxSize().graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }) {
            val canvasWidth = size.width; val canvasHeight = size.height
            val maxWidthPx = frameMaxWidth; val cornerRadiusPx = frameCornerRadius
            // Leaves 24dp on each side up to a 340dp cap. On a 360dp-wide canvas that gives 312dp,
            // with a card height of about 196.7dp, centred on both axes.
            val desiredWidth = minOf(canvasWidth - paddingPx * 2, maxWidthPx)
            val desiredHeight = desiredWidth / aspectRatio
            val left = (canvasWidth - desiredWidth) / 2; val top = (canvasHeight - desiredHeight) / 2
            val rectF = Rect(left, top, left + desiredWidth, top + desiredHeight)
            // Writing state from the draw phase is what gives the composition code above the frame
            // size and centre for the preview.
            frameCenterX = rectF.center.x; frameCenterY = rectF.center.y
            frameWidth = desiredWidth; frameHeight = desiredHeight
            // Seeds the targets as well as the static bounds, so the first snap puts the corners
            // on the frame before any detection arrives.
            if (!frameInitialized) {
                staticFrameLeft = rectF.left; staticFrameTop = rectF.top
                staticFrameRight = rectF.right; staticFrameBottom = rectF.bottom
                cornerTargetLeft = rectF.left; cornerTargetTop = rectF.top
                cornerTargetRight = rectF.right; cornerTargetBottom = rectF.bottom
                frameInitialized = true
            }
            // Called on each draw pass with a new RectF, not only when the frame changes.
            onGuideFrameChange?.invoke(RectF(rectF.left, rectF.top, rectF.right, rectF.bottom))
            // The cutout goes first, so the border, corners and scan line drawn after it are not
            // cleared.
            drawOverlayWithCutout(rect = rectF, cornerRadius = cornerRadiusPx, overlayColor = Color.Black.copy(alpha = 0.5f))
            drawRoundRect(color = borderColor, topLeft = Offset(rectF.left, rectF.top), size = Size(rectF.width, rectF.height), cornerRadius = CornerRadius(cornerRadiusPx), style = Stroke(width = strokeWidthPx))
            // The corners use the animated values rather than the frame, so they can sit on a
            // detected box away from the frame.
            val cl = animCornerLeft; val ct = animCornerTop; val cr = animCornerRight; val cb = animCornerBottom
            val ins = cornerInset
            // Each side is pulled in by 4dp, so the corner strokes sit inside the rectangle they
            // mark.
            val insetRect = Rect(cl + ins, ct + ins, cr - ins, cb - ins)
            // With auto detection off, only the border shows; the corner animations still run.
            if (autoDetectionEnabled) {
                drawCornerGuides(rect = insetRect, cornerLength = cornerLength, cornerStrokeWidth = cornerStrokeWidth, cornerRadius = cornerRadiusPx, color = cornerColor)
            }
            if (isScanning) {
                // The line travels from the frame top until its lower edge meets the bottom.
                val scanLineHeight = 6.dp.toPx(); val scanLineLength = rectF.width
                // For example, with a 196.7dp frame at progress 0.5, the line's top is 95.35dp
                // below the frame top.
                val scanLineY = rectF.top + ((rectF.height - scanLineHeight) * scanProgress)
                // Fades to transparent at both ends across the frame width.
                val scanGradient = Brush.horizontalGradient(colors = listOf(Color.Transparent, ThemeManager.button1.copy(alpha = 0.6f), ThemeManager.button1, ThemeManager.button1.copy(alpha = 0.6f), Color.Transparent), startX = rectF.left, endX = rectF.right)
                drawRect(brush = scanGradient, topLeft = Offset(rectF.left, scanLineY), size = Size(scanLineLength, scanLineHeight))
            }
        }
        // Skips the preview until the Canvas has written a non-zero frame size.
        if (frameWidth > 0 && previewFrameWidth > 0) {
            DocumentPreviewAnimation(
                isPassport, isBackSide, isCameraReady,
                previewFrameWidth, previewFrameHeight,
                Modifier.offset(previewFrameLeft, previewFrameTop)
            )
        }
    }
}
/**
 * Draws two arms per corner, eight in all. Each arm starts cornerRadius from the corner point and
 * ends cornerLength from it, leaving the corner itself open. At 12dp and 35dp, each arm spans
 * 23dp.
 */
private fun DrawScope.drawCornerGuides(rect: Rect, cornerLength: Float, cornerStrokeWidth: Float, cornerRadius: Float, color: Color) {
    drawLine(color, Offset(rect.left + cornerRadius, rect.top), Offset(rect.left + cornerLength, rect.top), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.left, rect.top + cornerRadius), Offset(rect.left, rect.top + cornerLength), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.right - cornerRadius, rect.top), Offset(rect.right - cornerLength, rect.top), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.right, rect.top + cornerRadius), Offset(rect.right, rect.top + cornerLength), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.left + cornerRadius, rect.bottom), Offset(rect.left + cornerLength, rect.bottom), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.left, rect.bottom - cornerRadius), Offset(rect.left, rect.bottom - cornerLength), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.right - cornerRadius, rect.bottom), Offset(rect.right - cornerLength, rect.bottom), cornerStrokeWidth, StrokeCap.Round)
    drawLine(color, Offset(rect.right, rect.bottom - cornerRadius), Offset(rect.right, rect.bottom - cornerLength), cornerStrokeWidth, StrokeCap.Round)
}
/**
 * Dims the whole canvas with overlayColor, then clears the rounded frame area.
 */
private fun DrawScope.drawOverlayWithCutout(rect: Rect, cornerRadius: Float, overlayColor: Color) {
    val overlayPath = Path().apply {
        addRect(Rect(0f, 0f, size.width, size.height))
        addRoundRect(RoundRect(rect = rect, cornerRadius = CornerRadius(cornerRadius)))
    }
    drawPath(path = overlayPath, color = overlayColor, blendMode = BlendMode.SrcOver)
    // Clear the frame area so the camera preview shows through.
    drawRoundRect(color = Color.Transparent, topLeft = Offset(rect.left, rect.top), size = Size(rect.width, rect.height), cornerRadius = CornerRadius(cornerRadius), blendMode = BlendMode.Clear)
}
