package com.pro.xtreameiptv.ui

// Maps a list index to the content type of the item at that index.
class ProgramListContentTypeIndex(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<*>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // The index must be within items, or the list lookup throws.
        return contentType(items[i])
    }
}
