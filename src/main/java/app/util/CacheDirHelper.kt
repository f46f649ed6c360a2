package app.util

import android.content.Context
import java.io.File

object CacheDirHelper {
    /**
     * The folder [name] under the external cache dir, or the internal one when there is none;
     * created when missing.
     */
    fun getDiskCacheDir(context: Context, name: String): String {
        val dir = File(context.externalCacheDir ?: context.cacheDir, name)
        dir.mkdirs()
        return dir.path
    }
}
