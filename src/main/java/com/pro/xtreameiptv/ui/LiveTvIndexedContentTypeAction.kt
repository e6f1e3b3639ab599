package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.LiveStream

private class LiveTvIndexedContentTypeAction(
    private val items: List<LiveStream>
) : kotlin.jvm.functions.Function1<Int, Any?> {
    // No content type is used; the item is still read at the index
    override fun invoke(index: Int): Any? {
        // The read keeps the same out-of-range failure as the key lookup.
        items[index]
        return null
    }
}
