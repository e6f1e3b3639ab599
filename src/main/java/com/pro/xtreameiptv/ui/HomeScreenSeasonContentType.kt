/*
 * Maps an index to contentType applied to the season label at items[index], for index-based lazy
 * list callbacks.
 */
package com.pro.xtreameiptv.ui

private class HomeScreenSeasonContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val seasonKey = items[index]
        return contentType.invoke(seasonKey)
    }
}
