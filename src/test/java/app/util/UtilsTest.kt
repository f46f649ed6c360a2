/*
 * Exercises the app's utility helpers under Robolectric: debounced clicks, a coroutine countdown,
 * dates, zipping, assets, shared preferences and system queries. Each test drives real Android
 * objects that Robolectric builds. It advances the main looper by hand, since posted and delayed
 * work runs only when the shadow looper is idled. Shared state such as the preferences singleton
 * is restored inside the test that changes it.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import com.quanetia.rebate.R
import kotlinx.coroutines.DelicateCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Sends a down and then an up at the same point and time, which the view takes as a click,
     * then idles the looper so posted work runs before the next assertion.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        looper.idle()
    }

    @Test
    fun debouncedClickRunsOnceUntilTheDelayPasses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity).also { activity.setContentView(it) }
        var clicks = 0
        // With the default delay, the first tap runs the action and makes the button unclickable,
        // so the second tap is ignored. It is clickable again only after 1000 ms in all, as the
        // idles of 900 ms and then 100 ms show.
        ViewClickKt.`setOnDebouncedClick$default`(button, 0, { clicks++ }, 1, null)
        tap(button)
        tap(button)
        assertEquals(1, clicks)
        assertFalse(button.isClickable)
        looper.idleFor(Duration.ofMillis(900))
        assertFalse(button.isClickable)
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(button.isClickable)
        tap(button)
        assertEquals(2, clicks)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun countDownTicksFromTotalToZeroThenFinishes() {
        val events = mutableListOf<String>()
        // Counting down from 2 gives 2, 1 and 0 and then finish. The ticks land on the main looper
        // only when it is idled, so the loop sleeps and idles up to 100 times (about 5 s) and
        // stops once finish has arrived.
        countDownCoroutines(2, { events += "$it" }, { events += "finish" })
        repeat(100) { if (events.lastOrNull() != "finish") { Thread.sleep(50); looper.idle() } }
        assertEquals(listOf("2", "1", "0", "finish"), events)
    }

    @Test
    fun datesFormatParseAndConvert() {
        val millis = DateUtils.parseTimeMillis("2024-03-05 14:07:09", "yyyy-MM-dd HH:mm:ss")
        // With no pattern, formatDateTime must give back the parsed text, so its default layout is
        // yyyy-MM-dd HH:mm:ss.
        assertEquals("2024-03-05 14:07:09", DateUtils.formatDateTime(millis))
        assertEquals("05/03/2024", DateUtils.convertDateFormat("2024-03-05", "dd/MM/yyyy"))
        // Text that doesn't fit the pattern gives 0 rather than an exception.
        assertEquals(0L, DateUtils.parseTimeMillis("not a date", "yyyy-MM-dd"))
        // getMonth counts from 0, hence the +1. The unpadded M, d and H match plain integer text,
        // so single-digit values have no leading zero on either side.
        assertEquals("${DateUtils.getYear()}-${DateUtils.getMonth() + 1}-${DateUtils.getDayOfMonth()} ${DateUtils.getHourOfDay()}",
            DateUtils.formatCurrentTime("yyyy-M-d H"))
    }

    @Test
    fun zipRoundTripAndEntriesOutsideTheTargetAreRefused() {
        val src = tmp.newFolder("src")
        File(src, "a.txt").writeText("alpha")
        File(src, "sub").mkdir()
        File(src, "sub/b.txt").writeText("beta")
        val out = tmp.newFolder("out")
        // zip writes the folder into the named archive and returns that file. unzip takes paths,
        // with the target ending in a slash, and entries keep the folder's own name, hence
        // out/src/a.txt.
        ZipUtils.unzip(ZipUtils.zip(src, File(tmp.root, "src.zip").path).path, out.path + "/")
        assertEquals("alpha", File(out, "src/a.txt").readText())
        assertEquals("beta", File(out, "src/sub/b.txt").readText())

        // A hand-built archive holding ok.txt and an entry whose name climbs one level; resolved
        // against out, that entry would be tmp.root/evil.txt.
        val evil = File(tmp.root, "evil.zip")
        ZipOutputStream(evil.outputStream()).use { zip ->
            for (name in listOf("ok.txt", "../evil.txt")) {
                zip.putNextEntry(ZipEntry(name)); zip.write(1); zip.closeEntry()
            }
        }
        // unzip must write ok.txt and still leave nothing above out.
        ZipUtils.unzip(evil.path, out.path + "/")
        assertTrue(File(out, "ok.txt").exists())
        assertFalse(File(tmp.root, "evil.txt").exists())
    }

    @Test
    fun assetsAreReadAsJoinedLinesOrEmptyWhenMissing() {
        val script = AssetUtils.readAssetLines(app, "js/vconsole.min.js")
        // Lines are joined with no separator, so the minified script comes back long, containing
        // its VConsole name and no newline.
        assertTrue(script.length > 1000 && script.contains("VConsole") && !script.contains('\n'))
        // A missing asset gives an empty string from both readers instead of an exception.
        assertEquals("", AssetUtils.readAssetLines(app, "missing.js"))
        assertEquals("", AssetUtils.readAssetText(app, "missing"))
    }

    @Test
    fun preferencesStoreReadClearAndSwitchFile() {
        // One shared instance whose file name is global state; puts go to the rebate file, as the
        // direct read below confirms.
        val prefs = SharedPreferencesHelper.INSTANCE
        prefs.putBoolean(app, "b", true)
        prefs.putInt(app, "i", 7)
        prefs.putString(app, "s", "v")
        assertTrue(prefs.getBoolean(app, "b"))
        assertEquals(7, prefs.getInt(app, "i", 0))
        assertEquals("v", prefs.getString(app, "s"))
        assertEquals("", prefs.getString(app, "none"))
        assertEquals(3, prefs.getInt(app, "none", 3))
        assertTrue(app.getSharedPreferences("rebate", Context.MODE_PRIVATE).getBoolean("b", false))
        // Every later call uses the other file until the name is set back. The finally restores
        // rebate even when an assertion fails, so other tests keep reading the right file.
        prefs.setPrefName("other")
        try {
            assertFalse(prefs.getBoolean(app, "b"))
            prefs.putBoolean(app, "b", true)
        } finally {
            prefs.setPrefName("rebate")
        }
        // clearAll empties only the current file, rebate, so b is still true in other.
        prefs.clearAll(app)
        assertFalse(prefs.getBoolean(app, "b"))
        assertTrue(app.getSharedPreferences("other", Context.MODE_PRIVATE).getBoolean("b", false))
    }

    @Test
    fun systemUtilsReadTheAppAndTheSystem() {
        // These values are the ones this build of the app declares.
        assertEquals("yyb", SystemUtils.getChannel())
        assertEquals("1.5.0", SystemUtils.getVersionName())
        assertEquals("6", SystemUtils.getVersionCode())
        assertEquals(app.getString(R.string.app_name), SystemUtils.getAppName())
        assertEquals("com.quanetia.rebate", SystemUtils.getPackageName())

        assertTrue(SystemUtils.isPackageInstalled(app, "com.quanetia.rebate"))
        // Neither an absent package nor an empty name counts as installed until the package
        // manager shadow is told of the package.
        assertFalse(SystemUtils.isPackageInstalled(app, "com.tencent.mm") || SystemUtils.isPackageInstalled(app, ""))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(SystemUtils.isPackageInstalled(app, "com.tencent.mm"))

        // Opens the app's details screen. Because it starts from the application context, the
        // intent needs FLAG_ACTIVITY_NEW_TASK.
        SystemUtils.openAppSettings(app)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals(Uri.parse("package:com.quanetia.rebate"), settings.data)
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        app.applicationInfo.processName = app.packageName // as Android sets it; Robolectric leaves it null
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Running-process entries named after the app's own process that differ only in
        // importance: background gives false and foreground gives true.
        fun process(importance: Int) = RunningAppProcessInfo(app.applicationInfo.processName, 1, null).also { it.importance = importance }
        am.setProcesses(listOf(process(RunningAppProcessInfo.IMPORTANCE_BACKGROUND)))
        assertFalse(SystemUtils.isAppInForeground())
        am.setProcesses(listOf(process(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)))
        assertTrue(SystemUtils.isAppInForeground())
        // A service counts as running when its class name matches an entry in the shadow's list.
        am.setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, "app.Sync") }))
        assertTrue(SystemUtils.isServiceRunning("app.Sync"))
        assertFalse(SystemUtils.isServiceRunning("app.Other"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = EditText(activity).also { activity.setContentView(it) }
        val imm = activity.getSystemService(InputMethodManager::class.java)!!
        // Shows the keyboard first, so hideKeyboard has something to hide.
        imm.showSoftInput(input, 0)
        SystemUtils.hideKeyboard(activity, input)
        assertFalse(shadowOf(imm).isSoftInputVisible)

        // With the last argument false, the colour is set and the light flag asks for dark
        // status-bar icons; with true, the flag is cleared.
        SystemUtils.setStatusBarColor(activity, R.color.app_core, false)
        assertEquals(Color.parseColor("#FFE5412D"), activity.window.statusBarColor)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        SystemUtils.setStatusBarColor(activity, R.color.black, true)
        assertEquals(Color.BLACK, activity.window.statusBarColor)
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
