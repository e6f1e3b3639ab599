/*
 * Maps an index to contentType(items[index]), turning a per-item function into the index-based
 * form lazy grid callbacks take.
 */
package com.pro.xtreameiptv.ui

private class HomeScreenGridContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}
