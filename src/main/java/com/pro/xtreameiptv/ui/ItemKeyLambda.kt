/*
 * Turns a per-item key function into an index-based one by looking up the SeriesStream first.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    private val key: (com.pro.xtreameiptv.model.SeriesStream) -> Any?,
    private val items: List<com.pro.xtreameiptv.model.SeriesStream>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
