/*
 * Opens app screens the way the app does and waits for asynchronous results. A launch is captured
 * as the next started intent and then built as a real activity. The main looper is idled in a
 * polling loop until a condition holds.
 */
package com.quanetia.rebate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.config2.Destination
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens a destination as the app does: launch() from an activity starts RouterActivity, built here. */
fun route(destination: Destination, vararg args: Pair<String, String>): ActivityController<RouterActivity> {
    val from = Robolectric.buildActivity(Activity::class.java).create().get()
    // No arguments gives a null bundle rather than an empty one.
    RouterActivity.launch(from, destination, if (args.isEmpty()) null else bundleOf(*args))
    return Robolectric.buildActivity(RouterActivity::class.java, nextStarted()).setup()
}

fun RouterActivity.page(): Fragment = supportFragmentManager.findFragmentById(android.R.id.content)!!

/**
 * Takes the intent off Robolectric's queue, so each started activity is returned once; null when
 * none is waiting.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Requests run on OkHttp's threads and land on the main looper: idle it until [done] (5 s at most). */
fun awaitMain(done: () -> Boolean): Boolean {
    // 100 rounds of idling and sleeping 50 ms, about 5 s; returns false if done never held.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}
