/*
 * Turns a per-item content-type function into one taking a position, reading the SeriesStream at
 * that index first.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

class ItemContentTypeLambda(
    private val contentType: (com.pro.xtreameiptv.model.SeriesStream) -> Any?,
    private val items: List<com.pro.xtreameiptv.model.SeriesStream>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
