/*
 * Turns a span function over categories into one over indices, passing the grid scope through
 * unchanged with the category at items[index]; an out-of-range index throws.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.pro.xtreameiptv.model.Category

internal class CategoryGridSpan(
    private val span: Function2<LazyGridItemSpanScope, Category, GridItemSpan>,
    private val items: List<Category>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
