/*
 * Turns a key function taking an index and a SeriesStream into one taking only the index.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

class IndexedKeyLambda(
    private val key: (Int, com.pro.xtreameiptv.model.SeriesStream) -> Any?,
    private val items: List<com.pro.xtreameiptv.model.SeriesStream>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index])
}
