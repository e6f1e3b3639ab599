/*
 * Turns a content-type function over categories into one over indices via items[index]; the result
 * may be null.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category

internal class CategoryListContentType(
    private val contentType: Function1<Category, Any?>,
    private val items: List<Category>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
