/*
 * A no-argument callback that flips one category's parental lock, starting from the lock state it
 * was given when it was built.
 */
package com.pro.xtreameiptv.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.pro.xtreameiptv.util.ParentalControlManager

class CategoryLockAction(
    private val isLocked: Boolean,
    private val context: Context,
    private val catId: String,
    private val lockedCategoryIds: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        val newState = !isLocked
        ParentalControlManager.setCategoryLocked(context, catId, newState)
        // Reloads the saved set instead of editing it in place, so the shared state matches what
        // was stored.
        lockedCategoryIds.value = ParentalControlManager.getLockedCategories(context)
    }
}
