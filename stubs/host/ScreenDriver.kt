// The screen driver of the Compose host stand-in: it reads and works the ImageComposeScene that
// setContent {} makes, as a user would the phone screen (read texts, tap, type, go back, screenshot).
// The starts and the tests both use it.
package host

import androidx.activity.ComponentActivity
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat

class ScreenDriver(val scene: ImageComposeScene, private val activity: ComponentActivity? = null) {
    private var nanos = 0L

    constructor(activity: ComponentActivity) : this(
        activity.composeHost as? ImageComposeScene ?: error("setContent {} was not called"), activity
    )

    /** Draws the next frames, [millis] of screen time, so effects and animations move on. */
    fun frames(millis: Long = 16) {
        val end = nanos + millis * 1_000_000
        do {
            nanos += 16_000_000
            scene.render(nanos).close()
        } while (nanos < end)
    }

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        scene.semanticsOwners.forEach { walk(it.rootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description on screen, top to bottom. */
    fun texts(): List<String> {
        frames()
        return nodes().flatMap { it.texts() }
    }

    private fun find(label: String): SemanticsNode {
        frames()
        return nodes().lastOrNull { node -> node.texts().any { it == label } }
            ?: nodes().lastOrNull { node -> node.texts().any { it.contains(label) } }
            ?: throw AssertionError("\"$label\" is not on screen: ${texts()}")
    }

    /** Taps [label]: the centre of its node, or of its words where they are part of a longer text. */
    fun tap(label: String) {
        val node = find(label)
        val text = node.texts().firstOrNull { it.contains(label) && it != label }
        val layout = text?.let {
            val results = ArrayList<TextLayoutResult>()
            node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(results)
            results.firstOrNull()
        }
        val point = if (layout != null) {
            val start = text.indexOf(label)
            val first = layout.getBoundingBox(start)
            val last = layout.getBoundingBox(start + label.length - 1)
            node.boundsInRoot.topLeft + Offset((first.left + last.right) / 2, first.center.y)
        } else {
            node.boundsInRoot.center
        }
        scene.sendPointerEvent(PointerEventType.Press, point)
        scene.sendPointerEvent(PointerEventType.Release, point)
        frames()
    }

    /** The bounds of the clickable nodes that show no text (icon buttons and the like), top to bottom. */
    fun unlabelledButtons(): List<androidx.compose.ui.geometry.Rect> {
        frames()
        return nodes().filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && it.children.all { c -> c.texts().isEmpty() } }
            .map { it.boundsInRoot }.sortedWith(compareBy({ it.top }, { it.left }))
    }

    /** Taps the screen at [point] (pixels). */
    fun tapAt(point: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, point)
        scene.sendPointerEvent(PointerEventType.Release, point)
        frames()
    }

    /** The colour drawn just inside the left edge of the node that shows [label], as ARGB. */
    fun colourAt(label: String): Int {
        val bounds = find(label).boundsInRoot
        val bitmap = Bitmap.makeFromImage(scene.render(nanos))
        return bitmap.getColor((bounds.left + 4).toInt(), bounds.center.y.toInt())
    }

    /** Types [text] into the focused text field, or the first one when none has focus. */
    fun type(text: String) {
        frames()
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.firstOrNull() ?: throw AssertionError("no text field on screen: ${texts()}")
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text ?: ""
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text))
        frames()
    }

    /** Presses the system back button. */
    @Suppress("DEPRECATION")
    fun back() {
        (activity ?: error("no activity hosts this screen")).onBackPressed()
        frames()
    }

    /** Writes the screen as a PNG file. */
    fun shot(file: File): File {
        val image = scene.render(nanos)
        val data = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
        file.absoluteFile.parentFile?.mkdirs()
        file.writeBytes(data.bytes)
        return file
    }
}
