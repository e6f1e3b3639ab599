package com.pro.xtreameiptv.ui

// Default selector for the program list: no value for any item.
object ProgramListDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Returning null supplies no key for any item.
        return null
    }
}
