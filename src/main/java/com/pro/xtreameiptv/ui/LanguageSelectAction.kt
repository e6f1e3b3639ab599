/*
 * A callback that applies the chosen language by its code and confirms it with a short toast
 * showing both its display and native names. It then closes whatever dialog is open by clearing
 * activeDialog.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.pro.xtreameiptv.util.AppLanguageManager

class LanguageSelectAction(
    private val context: Context,
    private val lang: AppLanguageManager.SupportedLanguage,
    private val activeDialog: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        AppLanguageManager.setLanguage(context, lang.code)
        Toast.makeText(context, "Language set to ${lang.displayName} (${lang.nativeName})", Toast.LENGTH_SHORT).show()
        activeDialog.value = null
    }
}
