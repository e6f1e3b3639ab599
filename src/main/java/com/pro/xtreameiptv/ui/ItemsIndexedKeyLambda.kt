/*
 * Computes an item key by passing an index and the item at that index to key.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

class ItemsIndexedKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
