/*
 * Key function that returns null for every item, giving no key.
 */
package com.pro.xtreameiptv.ui

private object GridItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
