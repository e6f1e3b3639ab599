/*
 * Maps an index to key applied to the season label at items[index]; an out-of-range index throws.
 */
package com.pro.xtreameiptv.ui

private class HomeScreenSeasonKey(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val seasonKey = items[index]
        return key.invoke(seasonKey)
    }
}
