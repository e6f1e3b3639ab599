/*
 * Builds a lazy-list key from each index and the LiveStream at that position.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.LiveStream

private class LiveTvIndexedKeyAction(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<LiveStream>
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
