// Stand-in for the system pickers (the photo picker, the documents UI, the camera app): a launch
// waits here as the open picker; the user names a file, and the picker answers the activity result
// with a content uri that a documents provider of this stand-in serves (name, size, type, bytes).
// Cancelling answers RESULT_CANCELED. The camera app writes the named file into the uri it was
// given. Only the types the request offers can be chosen.
package host

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object SystemPickers {
    /** The authority of the picked files' content uris. */
    const val AUTHORITY = "pickers.standin.documents"

    /** An open picker: the intent it was started with and where its answer goes. */
    class Request internal constructor(
        val context: Context,
        val intent: Intent,
        internal val owner: Any,
        internal val deliver: (Int, Intent?) -> Unit,
    ) {
        /** The MIME types the picker offers (the intent's type, or its EXTRA_MIME_TYPES). */
        val mimeTypes: List<String>
            get() = intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList()
                ?: listOfNotNull(intent.type ?: "image/*".takeIf { intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
    }

    private val files = mutableListOf<File>()

    /** The open picker, or null. */
    @Volatile
    var pending: Request? = null
        private set

    /** Opens the picker for [intent] (a launcher's launch); a later launch replaces it. */
    fun open(context: Context, intent: Intent, owner: Any, deliver: (Int, Intent?) -> Unit) {
        pending = Request(context, intent, owner, deliver)
    }

    /** The launcher [owner] is gone: its open picker closes unanswered. */
    fun forget(owner: Any) {
        if (pending?.owner === owner) pending = null
    }

    /** The user chooses [file] in the open picker (or takes it as the camera's picture). */
    fun choose(file: File) {
        val request = pending ?: error("no picker is open")
        require(file.isFile) { "no such file: $file" }
        val type = mimeTypeOf(file)
        require(request.mimeTypes.any { matches(it, type) }) {
            "the picker offers ${request.mimeTypes}, not ${file.name} ($type)"
        }
        pending = null
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        if (output != null) {
            request.context.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            request.deliver(Activity.RESULT_OK, null)
            return
        }
        val uri = synchronized(files) {
            files += file.absoluteFile
            Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("document").appendPath("${files.size - 1}").build()
        }
        registerProvider(request.context)
        request.deliver(Activity.RESULT_OK, Intent().setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    /** The user leaves the open picker without choosing. */
    fun cancel() {
        val request = pending ?: error("no picker is open")
        pending = null
        request.deliver(Activity.RESULT_CANCELED, null)
    }

    internal fun fileOf(uri: Uri): File? = synchronized(files) {
        uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it) }
    }

    /** The type the documents provider reports, read from the file's extension. */
    fun mimeTypeOf(file: File): String = when (file.extension.lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        "tif", "tiff" -> "image/tiff"
        "heic" -> "image/heic"
        "pdf" -> "application/pdf"
        "txt" -> "text/plain"
        "csv" -> "text/csv"
        "doc" -> "application/msword"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "xls" -> "application/vnd.ms-excel"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "ppt" -> "application/vnd.ms-powerpoint"
        "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        else -> "application/octet-stream"
    }

    private fun matches(filter: String, type: String): Boolean =
        filter == "*/*" || filter == type || (filter.endsWith("/*") && type.startsWith(filter.removeSuffix("*")))

    /**
     * The Android host (Robolectric) finds a content provider by authority only once it is
     * registered with its content resolver, and forgets it between tests: register it on each pick.
     */
    private fun registerProvider(context: Context) {
        val provider = PickedFilesProvider()
        provider.attachInfo(context, ProviderInfo().apply { authority = AUTHORITY; exported = true; grantUriPermissions = true })
        Class.forName("org.robolectric.shadows.ShadowContentResolver")
            .getMethod("registerProviderInternal", String::class.java, ContentProvider::class.java)
            .invoke(null, AUTHORITY, provider)
    }
}

/** The documents provider behind the picked files' uris: read-only, name and size for OpenableColumns. */
class PickedFilesProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = SystemPickers.fileOf(uri)?.let(SystemPickers::mimeTypeOf)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val file = SystemPickers.fileOf(uri) ?: return null
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else if (it == OpenableColumns.DISPLAY_NAME) file.name else null })
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = SystemPickers.fileOf(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        require(mode == "r") { "picked files are read-only" }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
