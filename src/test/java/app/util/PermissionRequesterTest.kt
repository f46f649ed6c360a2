/*
 * Drives PermissionRequester's extension functions on an activity and answers each permission
 * request through the activity's result path. It checks which permissions each group asks for and
 * how grants and denials reach PermissionCallback. It also checks that one headless
 * PermissionFragment does all the asking and that launchIntentForResult hands its result back.
 * Each test builds its own activity and events list.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.util.PermissionRequester.launchIntentForResult
import app.util.PermissionRequester.requestCalendar
import app.util.PermissionRequester.requestCamera
import app.util.PermissionRequester.requestContacts
import app.util.PermissionRequester.requestLocation
import app.util.PermissionRequester.requestMicrophone
import app.util.PermissionRequester.requestPermissions
import app.util.PermissionRequester.requestPhone
import app.util.PermissionRequester.requestSms
import app.util.PermissionRequester.requestBodySensors
import app.util.PermissionRequester.requestStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val callback = object : PermissionCallback {
        override fun onGranted() { events += "granted" }
        override fun deny() { events += "deny" }
    }

    /** The system's answer to the last request, delivered the way the system delivers it. */
    private fun answer(vararg results: Int): String {
        // The shadow records the last permission request, with its request code and the permission
        // names asked for.
        val request = shadowOf(activity).lastRequestedPermission
        // Activity routes a permission answer by this who prefix and reads the names and results
        // from these two extras, so the request code must match the one the request used.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        // Idling the main looper runs any work the answer queued before events is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives the short names, for example CAMERA for android.permission.CAMERA, joined by
        // spaces in the order they were asked.
        return request.requestedPermissions.joinToString(" ") { it.substringAfterLast('.') }
    }

    @Test
    fun everyGroupAsksThroughOneHeadlessFragment() {
        val groups = listOf<Pair<() -> Unit, String>>(
            { activity.requestCalendar(callback) } to "READ_CALENDAR WRITE_CALENDAR",
            { activity.requestCamera(callback) } to "CAMERA",
            { activity.requestContacts(callback) } to "GET_ACCOUNTS READ_CONTACTS WRITE_CONTACTS",
            { activity.requestLocation(callback) } to "ACCESS_COARSE_LOCATION ACCESS_FINE_LOCATION",
            { activity.requestPhone(callback) } to "CALL_PHONE READ_PHONE_STATE READ_CALL_LOG",
            { activity.requestMicrophone(callback) } to "RECORD_AUDIO",
            { activity.requestSms(callback) } to "READ_SMS RECEIVE_MMS RECEIVE_SMS SEND_SMS",
            { activity.requestBodySensors(callback) } to "BODY_SENSORS",
            { activity.requestStorage(callback) } to "READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE",
        )
        for ((request, permissions) in groups) {
            events.clear()
            request()
            // Each group is answered with one PERMISSION_GRANTED per permission it asked for, so
            // CAMERA gets one result and SMS gets four.
            assertEquals(permissions, answer(*IntArray(permissions.split(" ").size) { PERMISSION_GRANTED }))
            assertEquals(listOf("granted"), events)
        }
        // Nine requests leave a single fragment, tagged with its class name and without a view, so
        // one fragment serves every request.
        val fragments = activity.supportFragmentManager.fragments
        assertEquals(1, fragments.size)
        assertEquals(PermissionFragment::class.java.simpleName, (fragments[0] as PermissionFragment).tag)
        assertNull(fragments[0].view)
    }

    @Test
    fun anyDenialCallsDenyAndHeldPermissionsSkipThePrompt() {
        activity.requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO), callback)
        // One denial among the results is enough to call deny, and granted is never called.
        answer(PERMISSION_GRANTED, PERMISSION_DENIED)
        assertEquals(listOf("deny"), events)

        val fresh = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With CAMERA granted to the app up front, requestCamera finds it already held and calls
        // onGranted without asking, so lastRequestedPermission stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        fresh.requestCamera(callback)
        assertNull(shadowOf(fresh).lastRequestedPermission)
        // events still holds the deny from the first request, so the list shows both outcomes in
        // order.
        assertEquals(listOf("deny", "granted"), events)
    }

    @Test
    fun launchIntentForResultHandsTheResultBack() {
        var result: Pair<Int, Intent?>? = null
        activity.launchIntentForResult(Intent("app.PICK")) { code, data -> result = code to data }
        // The launch is a start-for-result, and its intent is used below to send the result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("app.PICK", started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        // Idling the main looper lets any queued delivery run before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, result!!.first)
        assertEquals("v", result!!.second!!.getStringExtra("k"))
    }
}
