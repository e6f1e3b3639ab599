package com.pro.xtreameiptv

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.util.HistoryManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel
import effects.ComposeLambdaProvider
import effects.LambdaDispatcherThree
import effects.LiveTvContentLambda
import functions.SimpleCallback
import kotlin.jvm.internal.f0

// One-argument function that forwards to one of several bound calls chosen by kind.
class BoundFunction1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : SimpleCallback {
    /**
     * The field types depend on kind, and each cast throws ClassCastException on a mismatch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, arg is the chosen account and third holds the loading state.
                loginWithAccount(
                    context = first as Context,
                    viewModel = second as LoginViewModel,
                    loadingAccount = third as MutableState<Any?>,
                    account = arg as XtreamAccount,
                )
            }
            1 -> {
                // For kind 1, the three strings are passed in field order, followed by the history
                // item.
                HistoryManager.onHistoryItem(
                    first as String,
                    second as String,
                    third as String,
                    arg as WatchHistoryItem,
                )
            }
            else -> {
                // Any kind other than 0 or 1 expects a DisposableEffectScope as arg.
                val lifecycleOwner = first as LifecycleOwner
                val self = second as LambdaDispatcherThree
                val callback = third as SimpleCallback
                val scope = arg as DisposableEffectScope
                val ref = f0()
                // The same ref instance is shared by the observer and the returned value.
                val observer = ComposeLambdaProvider(self, ref, callback)

                // The observer is added on every call, before the result is built; the result
                // keeps the owner, observer and ref.
                lifecycleOwner.lifecycle.addObserver(observer)

                LiveTvContentLambda(lifecycleOwner, observer, ref)
            }
        }
    }
}
