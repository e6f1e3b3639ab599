/*
 * Turns a per-item span function into the (scope, index) form: the item at items[index] is passed
 * to span together with the same LazyGridItemSpanScope receiver.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class HomeScreenGridSpan(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return span.invoke(scope, item)
    }
}
