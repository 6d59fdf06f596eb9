// Stand-in for androidx.core.content.FileProvider: content uris for the app's own cache and files
// directories, served (to read and to write, as the camera app does) by a provider that registers
// itself with the host's content resolver for the authority it is asked for.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

open class FileProvider : ContentProvider() {
    private val roots = mutableMapOf<String, File>()

    override fun onCreate(): Boolean = true

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        roots["cache"] = context.cacheDir
        roots["files"] = context.filesDir
    }

    private fun fileOf(uri: Uri): File {
        val segments = uri.pathSegments
        val root = roots[segments.firstOrNull()] ?: throw IllegalArgumentException("Failed to find configured root for $uri")
        return File(root, segments.drop(1).joinToString("/"))
    }

    override fun getType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileOf(uri).extension.lowercase()) ?: "application/octet-stream"

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val file = fileOf(uri)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri)
        if ('w' in mode) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = if (fileOf(uri).delete()) 1 else 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        /** getUriForFile(context, authority, file): content://authority/cache|files/path; a file elsewhere is refused. */
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val (root, dir) = listOf("cache" to context.cacheDir, "files" to context.filesDir)
                .firstOrNull { path.startsWith(it.second.canonicalPath + File.separator) }
                ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            register(context, authority)
            return Uri.Builder().scheme("content").authority(authority).appendPath(root)
                .appendEncodedPath(Uri.encode(path.removePrefix(dir.canonicalPath + File.separator), "/")).build()
        }

        /** Robolectric forgets registered providers between tests, so each call registers one. */
        private fun register(context: Context, authority: String) {
            val provider = FileProvider()
            provider.attachInfo(context, ProviderInfo().apply { this.authority = authority; grantUriPermissions = true })
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                .getMethod("registerProviderInternal", String::class.java, ContentProvider::class.java)
                .invoke(null, authority, provider)
        }
    }
}
