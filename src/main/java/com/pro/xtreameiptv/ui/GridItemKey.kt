/*
 * Turns a per-item key lambda into one looked up by index.
 */
package com.pro.xtreameiptv.ui

private class GridItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
