/*
 * Adapts a span function taking scope, index and SeriesStream into the two-argument form a lazy
 * grid span callback takes, fetching the item by its index.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

class IndexedSpanLambda(
    private val span: (LazyGridItemSpanScope, Int, com.pro.xtreameiptv.model.SeriesStream) -> GridItemSpan,
    private val items: List<com.pro.xtreameiptv.model.SeriesStream>,
) : Lambda<GridItemSpan>(2), (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span.invoke(scope, index, items[index])
}
