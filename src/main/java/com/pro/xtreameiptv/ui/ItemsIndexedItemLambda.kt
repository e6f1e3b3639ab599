package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

/**
 * Content type lookup per index; always returns null, though an out-of-range index still throws.
 */
class ItemsIndexedItemLambda(private val items: List<Any?>) : Lambda<Any?>(1), (Int) -> Any? {
    @Suppress("UNUSED_VARIABLE")
    override fun invoke(index: Int): Any? {
        // The item is still read; every item gets a null content type.
        items[index]
        return null
    }
}
