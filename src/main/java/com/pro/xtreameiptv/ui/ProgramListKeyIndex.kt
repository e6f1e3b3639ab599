package com.pro.xtreameiptv.ui

// Maps a list index to the key of the item at that index.
class ProgramListKeyIndex(
    internal val key: (Any?) -> Any?,
    internal val items: List<*>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // The index must be within items, or the list lookup throws.
        return key(items[i])
    }
}
