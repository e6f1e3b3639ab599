package com.pro.xtreameiptv

import androidx.compose.runtime.Composer
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.settingsAccountRow
import functions.BinaryFunction
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.f0
import kotlinx.coroutines.CoroutineContextKt

// Two-argument function that forwards to one of several bound calls chosen by kind.
class BoundFunction2(
    val kind: Int,
    val first: Any?,
    val second: Boolean,
) : BinaryFunction {
    /**
     * This constructor fixes kind to 2, which selects the else branch.
     */
    constructor(first: f0, second: Boolean) : this(2, first, second)

    /**
     * What first, second, arg1 and arg2 hold depends on kind; a type mismatch throws
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, first is the label and second is the focus flag.
                CountBadgeText(
                    label = first as String,
                    focused = second,
                    composer = arg1 as Composer,
                    changed = arg2 as Int,
                )
            }
            1 -> {
                // For kind 1, first is the account and second is the selection flag.
                settingsAccountRow(
                    isSelected = second,
                    account = first as XtreamAccount,
                    composer = arg1 as Composer,
                    changed = arg2 as Int,
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                CoroutineContextKt.a(
                    first as f0,
                    second,
                    arg1 as CoroutineContext,
                    arg2 as CoroutineContext.Element,
                )
            }
        }
    }
}
