/*
 * Item content for a lazy grid on the login screen. The grid calls it with its item scope and the
 * item index. It forwards both, along with the Composer, the change flags and nine captured values
 * (three colours, a context, four mutable states and a view model), to playlistGridItemContent.
 * Unlike most callbacks here, it has no classId and runs one body.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.LoginViewModel;

public final class LoginGridItemContent implements kotlin.jvm.functions.Function4 {
    public final long cardColor;
    public final Context context;
    public final MutableState showAccountDialog;
    public final long borderColor;
    public final MutableState accountList;
    public final MutableState loadingAccount;
    public final long textColor;
    public final LoginViewModel viewModel;
    public final MutableState selectedAccount;

    /**
     * The parameter order differs from the field order. Callers pass textColor, cardColor and
     * borderColor first, then context, the four states and the view model last.
     */
    public LoginGridItemContent(long textColor, long cardColor, long borderColor, Context context, MutableState accountList, MutableState loadingAccount, MutableState selectedAccount, MutableState showAccountDialog, LoginViewModel viewModel) {
        this.textColor = textColor;
        this.viewModel = viewModel;
        this.context = context;
        this.accountList = accountList;
        this.loadingAccount = loadingAccount;
        this.selectedAccount = selectedAccount;
        this.showAccountDialog = showAccountDialog;
        this.cardColor = cardColor;
        this.borderColor = borderColor;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
        // The index arrives boxed and is unboxed to int, so a null index throws
        // NullPointerException before the item renders.
        int index = ((Integer) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Arguments follow the constructor's assignment order, which matches neither the field
        // declarations nor the parameter list, and end with a constant 0 after the change flags.
        LoginScreenKt.playlistGridItemContent(this.textColor, this.viewModel, this.context, this.accountList, this.loadingAccount, this.selectedAccount, this.showAccountDialog, this.cardColor, this.borderColor, scope, index, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
