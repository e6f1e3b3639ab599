package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the caller's key for that item; the index must be within items.
 */
class IndexedItemKey2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
