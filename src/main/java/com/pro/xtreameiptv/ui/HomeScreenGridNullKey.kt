package com.pro.xtreameiptv.ui

// Gives no value for any grid entry
private object HomeScreenGridNullKey : (Any?) -> Any? {
    /**
     * Returns null whatever the grid entry holds.
     */
    override fun invoke(it: Any?): Void? = null
}
