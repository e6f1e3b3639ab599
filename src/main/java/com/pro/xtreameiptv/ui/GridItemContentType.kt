/*
 * Adapts a per-item content type lambda to the grid's index-based form.
 */
package com.pro.xtreameiptv.ui

private class GridItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
