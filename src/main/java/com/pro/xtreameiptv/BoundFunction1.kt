/*
 * Runs one of three bound actions, chosen by kind, on the single argument it receives: kind 0 logs
 * in with an account, kind 1 builds a URL for a watch-history item, and any other kind sets up a
 * lifecycle start/stop effect. The three constructor values are cast to whatever types the chosen
 * branch needs, so a mismatch throws ClassCastException only when invoke is called. In the
 * lifecycle branch, an observer on the owner's lifecycle calls the callback on start and runs its
 * stop result on stop. Disposing the returned result removes that observer and runs any stored
 * stop result.
 */
package com.pro.xtreameiptv

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.pro.xtreameiptv.model.WatchHistoryItem
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.historyItemUrl
import com.pro.xtreameiptv.ui.loginWithAccount
import com.pro.xtreameiptv.viewmodel.LoginViewModel

// One-argument function that forwards to one of several bound calls chosen by kind.
class BoundFunction1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The value returned is whatever the chosen branch yields: the result of the call for
        // kinds 0 and 1, or a DisposableEffectResult for the lifecycle branch.
        return when (kind) {
            0 -> {
                loginWithAccount(
                    context = first as Context,
                    viewModel = second as LoginViewModel,
                    loadingAccount = third as MutableState<Any?>,
                    account = arg as XtreamAccount,
                )
            }
            1 -> {
                historyItemUrl(
                    first as String,
                    second as String,
                    third as String,
                    arg as WatchHistoryItem,
                )
            }
            else -> {
                val lifecycleOwner = first as LifecycleOwner
                val self = second as LifecycleStartStopEffectScope
                val callback = third as (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult
                val scope = arg as DisposableEffectScope
                // This stays null until the first ON_START, so an ON_STOP or a dispose that comes
                // before any start has nothing to run.
                var stopResult: LifecycleStopOrDisposeEffectResult? = null
                // The same variable is shared by the observer and the returned value.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) stopResult = callback(self)
                    // Only the most recent callback result is kept, because each ON_START
                    // overwrites stopResult.
                    if (event == Lifecycle.Event.ON_STOP) stopResult?.runStopOrDisposeEffect()
                }

                // The observer is added on every call, before the result is built; the result
                // keeps the owner, observer and stopResult.
                lifecycleOwner.lifecycle.addObserver(observer)

                object : DisposableEffectResult {
                    override fun dispose() {
                        // The observer is removed before the stop effect runs, so no later
                        // lifecycle event can call the callback once disposal has begun.
                        lifecycleOwner.lifecycle.removeObserver(observer)
                        stopResult?.runStopOrDisposeEffect()
                    }
                }
            }
        }
    }
}
