/*
 * Runs the Paging2 list against the server's friends endpoint as a screen would. Each response is
 * folded into a ListState, and the captured data source is invalidated so the PagedList re-reads
 * it. Reading at the end asks for the next page until the last cell is the no-more row.
 */
package com.rendalia.tianmi.basic.adapters

import androidx.paging.PagedList
import com.google.gson.JsonObject
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.mapToCell
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.reduceOnNext
import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.toLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Paging2 over XPageKeyedDataSource: pages load while the list ends in the loading row, and stop at the no-more row. */
class Paging2Test : AppTest() {

    @Test fun loadsPagesUntilTheEnd() {
        loginAs()
        // 25 more girls, so with any seeded ones the list spans more than one page.
        repeat(25) { i ->
            server.world.add("users", JsonObject().apply { addProperty("id", 30000 + i); addProperty("nickName", "用户$i"); addProperty("gender", 2) })
        }
        // Counted from the server's rows, so the checks hold whatever the seed contains.
        val total = server.world.rows("users").count { it["gender"]?.asInt == 2 }
        var state = ListState<HomeFriendsBean>()
        var source: XPageKeyedDataSource? = null
        // The first load asks for PAGE_INITIAL and each later one for the page after the last one
        // folded in, 20 rows per request.
        fun load(initial: Boolean) = api2.homeFriendsList(0, if (initial) Paging2.PAGE_INITIAL else state.page + 1, 20, "",
            object : ApiRespListener<List<HomeFriendsBean>>() {
                override fun onSuccess(t: List<HomeFriendsBean>) {
                    state = state.reduceOnNext(initial, t) { it.memberId.toString() }
                    // The PagedList rebuilds from the new state only after this invalidation.
                    source?.invalidate()
                }
            })
        var paged: PagedList<Cell>? = null
        Paging2.providePagedListDataSourceFactory({ state.list.size }, { s, c -> state.list.mapToCell(s, c) { Cell(1, it) } }, { source = it })
            .toLiveData({ it.id }) { load(false) }
            .observeForever { paged = it }
        load(true)
        // the user scrolls to the last row each time a list comes
        val ended = waitUntil(10000) {
            // Reading the last cell is what asks for the next page.
            paged?.let { if (it.size > 0) it.loadAround(it.size - 1) }
            paged?.lastOrNull()?.id == Paging2.ID_NO_MORE
        }
        assertTrue(ended)
        settle()
        // Every girl arrived exactly once. For the call count, 27 girls give 27 / 20 + 1 = 2
        // calls, and 40 give 3 with the last one empty.
        assertEquals(total, state.data.size)
        // full pages of 20, then the short (or empty) last one; none after it
        assertEquals(total / 20 + 1, server.calls.count { it.path == "square/api/page" })
    }
}
