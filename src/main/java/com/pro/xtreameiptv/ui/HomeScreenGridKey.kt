/*
 * Maps an index to key(items[index]); the index must lie within items or the lookup throws.
 */
package com.pro.xtreameiptv.ui

private class HomeScreenGridKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key.invoke(item)
    }
}
