package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the caller's content type for that item; the index must be within items.
 */
class IndexedContentType2(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
