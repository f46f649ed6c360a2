package app.util

import android.content.Context

/**
 * The vConsole script (assets/js/vconsole.min.js, copied from the npm package vconsole by the
 * build), followed by the call that shows its panel.
 */
object VConsoleLoader {
    private var script: String? = null

    fun readVConsoleScript(context: Context): String {
        return script ?: (context.assets.open("js/vconsole.min.js").bufferedReader().use { it.readText() } +
                "\nnew VConsole();").also { script = it }
    }
}
