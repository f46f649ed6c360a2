/*
 * Robolectric tests of RepeatLayoutManager's endless, wrapping scroll, run once for each
 * orientation on a plain Activity. Each step scrolls by 50 px and checks that the child count
 * stays at five or fewer, so views scrolled out of sight are recycled rather than piling up.
 */
package com.quanetia.rebate.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepeatLayoutManagerTest {
    /** Five 100 px items in a 250 px list: (position@offset) of the children after each scroll. */
    private fun scrollThrough(orientation: Int) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lm = RepeatLayoutManager(activity).apply { this.orientation = orientation }
        val rv = RecyclerView(activity)
        rv.layoutManager = lm
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
        }
        activity.setContentView(rv, ViewGroup.LayoutParams(250, 250))
        // Lets the queued layout run, so the first children exist before the first check.
        shadowOf(Looper.getMainLooper()).idle()
        val vertical = orientation == RecyclerView.VERTICAL
        // The adapter position and leading edge (top or left) of the first n children, in layout
        // order.
        fun state(n: Int) = (0 until n).map { lm.getChildAt(it)!! }.map { "${lm.getPosition(it)}@${if (vertical) it.top else it.left}" }
        fun scroll(steps: Int, by: Int) = repeat(steps) {
            if (vertical) rv.scrollBy(0, by) else rv.scrollBy(by, 0)
            assertTrue("children ${lm.childCount}", lm.childCount <= 5)
        }
        assertEquals(listOf("0@0", "1@100", "2@200"), state(3))
        // 9 x 50 = 450 px into a 500 px loop: item 4 spans 400 to 500, so its edge is at -50 and
        // item 0 follows at 50.
        scroll(9, 50) // past the last item comes the first
        assertEquals(listOf("4@-50", "0@50"), state(2))
        // 1000 px more is exactly two loops, which leaves the same state.
        scroll(20, 50) // twice round
        assertEquals(listOf("4@-50", "0@50"), state(2))
        // Going 1600 px back from 1450 reaches -150, which is 350 in the loop: item 3 starts at
        // -50, item 4 at 50 and item 0 at 150.
        scroll(32, -50) // back before the first item comes the last
        assertEquals(listOf("3@-50", "4@50", "0@150"), state(3))
    }

    @Test
    fun verticalScrollWrapsBothWaysAndRecycles() = scrollThrough(RecyclerView.VERTICAL)

    @Test
    fun horizontalScrollWrapsBothWaysAndRecycles() = scrollThrough(RecyclerView.HORIZONTAL)
}
