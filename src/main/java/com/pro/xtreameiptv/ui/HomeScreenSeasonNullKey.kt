package com.pro.xtreameiptv.ui

// Gives no value for any season entry
private object HomeScreenSeasonNullKey : (Any?) -> Any? {
    /**
     * Returns null whatever the season entry holds.
     */
    override fun invoke(seasonKey: Any?): Void? = null
}
