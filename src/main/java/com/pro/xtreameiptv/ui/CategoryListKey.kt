package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category

/**
 * Adapts a per-category key function to the index-based form by looking the item up in the
 * captured list.
 */
internal class CategoryListKey(
    private val key: Function1<Category, Any>,
    private val items: List<Category>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
