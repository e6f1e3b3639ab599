/*
 * The content block for the login screen's lazy grid. Compose calls it with a LazyGridScope, and
 * it forwards that scope, three color values, a Context, a LoginViewModel and four MutableStates
 * to the login grid builder. Every capture is final, so different colors or state holders need a
 * new instance.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function1;

public final class LazyGridContentBuilder implements Function1 {

    public final MutableState accountList;
    /**
     * Colors are carried as Compose's packed long Color values and passed through unchanged.
     */
    public final long cardColor;
    public final LoginViewModel viewModel;
    public final Context context;
    public final MutableState loadingAccount;
    public final MutableState selectedAccount;
    public final MutableState showAccountDialog;
    public final long borderColor;
    public final long textColor;

    /**
     * Parameter order here differs from the forwarding order in invoke. The three colors come
     * first here, but the grid builder receives accountList, cardColor, viewModel, context, the
     * three states, borderColor, textColor, then the scope. Swapping two color longs compiles
     * without error.
     */
    public LazyGridContentBuilder(long cardColor, long borderColor, long textColor, Context context, MutableState accountList, MutableState loadingAccount, MutableState selectedAccount, MutableState showAccountDialog, LoginViewModel viewModel) {
        this.accountList = accountList;
        this.cardColor = cardColor;
        this.viewModel = viewModel;
        this.context = context;
        this.loadingAccount = loadingAccount;
        this.selectedAccount = selectedAccount;
        this.showAccountDialog = showAccountDialog;
        this.borderColor = borderColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyGridScope lazyGridScope = (LazyGridScope) arg;

        LoginScreenKt.loginGridContent(this.accountList, this.cardColor, this.viewModel, this.context, this.loadingAccount, this.selectedAccount, this.showAccountDialog, this.borderColor, this.textColor, lazyGridScope);
        return Unit.INSTANCE;
    }
}
