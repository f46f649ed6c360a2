/*
 * Robolectric tests of BaseBindingAdapter, run through HomeProductAdapter in a RecyclerView
 * attached to a live activity. An observer logs every change notification. expect() runs one
 * change, checks the resulting item ids and returns what was logged, which ties each data method
 * to the exact notification it sends. The second test drives item, child and selection callbacks
 * through bound view holders, including after positions shift.
 */
package ui.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.ui.adapter.HomeProductAdapter
import com.quanetia.rebate.R
import com.quanetia.rebate.bean.CategoryProductListDetailBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseBindingAdapterTest {
    private val adapter = HomeProductAdapter()
    private val calls = mutableListOf<String>()
    /**
     * Set as the activity's content so the list really lays out and binds holders.
     */
    private val rv = RecyclerView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()).also {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = adapter
        (it.context as AppCompatActivity).setContentView(it)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { calls += "changed" }
            override fun onItemRangeInserted(start: Int, count: Int) { calls += "inserted $start $count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { calls += "removed $start $count" }
            override fun onItemRangeChanged(start: Int, count: Int) { calls += "changed $start $count" }
        })
    }

    private fun item(n: Int) = CategoryProductListDetailBean(id = "$n", title = "p$n")

    private fun expect(vararg ids: Int, call: () -> Unit): List<String> {
        // Clearing first means the returned list holds only the notifications of this change.
        calls.clear()
        call()
        assertEquals(ids.map { "$it" }, adapter.data.map { it.id })
        return calls.toList()
    }

    private fun holder(position: Int): BaseBindingAdapter.BindingViewHolder {
        // Runs the pending layout first, so holders for the latest data are bound before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return rv.findViewHolderForAdapterPosition(position) as BaseBindingAdapter.BindingViewHolder
    }

    @Test
    fun eachChangeGivesItsNotification() {
        assertEquals(listOf("changed"), expect(1, 2) { adapter.setData(listOf(item(1), item(2))) })
        assertEquals(listOf("inserted 2 2"), expect(1, 2, 3, 4) { adapter.addData(listOf(item(3), item(4))) })
        // Null lists and null items are ignored and send no notification.
        assertEquals(listOf<String>(), expect(1, 2, 3, 4) { adapter.addData(null); adapter.addItem(null) })
        assertEquals(listOf("inserted 4 1"), expect(1, 2, 3, 4, 5) { adapter.addItem(item(5)) })
        assertEquals(listOf("inserted 1 2"), expect(1, 6, 7, 2, 3, 4, 5) { adapter.insertData(1, listOf(item(6), item(7))) })
        // Removing item 6 at index 1 leaves six items. The removal is followed by a range change
        // from 1 over the five items behind it, so their holders rebind with new positions.
        assertEquals(listOf("removed 1 1", "changed 1 5"), expect(1, 7, 2, 3, 4, 5) { adapter.removeItem(1) })
        // On six items, index 6 equals the size and -1 is negative; both are out of range and
        // ignored without a notification.
        assertEquals(listOf<String>(), expect(1, 7, 2, 3, 4, 5) { adapter.removeItem(6); adapter.removeItem(-1) })
        // With no ids, expect() asserts that the list is empty.
        assertEquals(listOf("changed"), expect() { adapter.clearData() })
    }

    @Test
    fun clicksReportTheirPositionAndMoveTheSelection() {
        val events = mutableListOf<String>()
        adapter.setOnItemClickListener { _, p -> events += "click $p" }
        adapter.addChildViewId(R.id.tv_product_title)
        adapter.setOnItemChildClickListener { v, _, p -> events += "child ${v.id == R.id.tv_product_title} $p" }
        adapter.setOnItemSelectedListener(object : BaseBindingAdapter.OnItemSelectedListener {
            override fun onItemSelected(holder: BaseBindingAdapter.BindingViewHolder, position: Int) { events += "selected $position" }
            override fun onItemUnselected(holder: BaseBindingAdapter.BindingViewHolder, position: Int) { events += "unselected $position" }
        })
        adapter.setData(listOf(item(1), item(2), item(3)))
        // item(2) sits at position 1, and its title p2 was bound into the row.
        assertEquals("p2", holder(1).itemView.requireViewById<TextView>(R.id.tv_product_title).text)
        holder(0).itemView.performClick()
        holder(2).itemView.performClick()
        holder(2).itemView.requireViewById<View>(R.id.tv_product_title).performClick()
        // Clicking 2 reports the new selection before unselecting 0. The click on the registered
        // title view reports a matching id and the row position.
        assertEquals(listOf("click 0", "selected 0", "click 2", "selected 2", "unselected 0", "child true 2"), events)
        // After a removal the items behind it report their new positions.
        events.clear()
        adapter.removeItem(0)
        holder(1).itemView.performClick()
        holder(1).itemView.requireViewById<View>(R.id.tv_product_title).performClick()
        // Selection events are filtered out, so only the shifted click positions are checked.
        assertEquals(listOf("click 1", "child true 1"), events.filter { !it.contains("selected") })
        // So do the items behind an insertion, which are not bound again.
        events.clear()
        // Only an insertion is notified, so the positions checked below can be right only if they
        // are looked up at click time rather than captured at bind.
        adapter.insertData(0, listOf(item(4)))
        holder(2).itemView.performClick()
        holder(2).itemView.requireViewById<View>(R.id.tv_product_title).performClick()
        assertEquals(listOf("click 2", "child true 2"), events.filter { !it.contains("selected") })
    }
}
