/*
 * Content-type function by index that always returns null, though an out-of-range index still
 * throws.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

class IndexedNullContentTypeLambda(
    private val items: List<com.pro.xtreameiptv.model.SeriesStream>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
