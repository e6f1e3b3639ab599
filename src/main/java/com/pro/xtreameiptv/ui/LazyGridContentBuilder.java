package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import com.pro.xtreameiptv.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Builds the login grid content, holding all screen state so the lambda can run later inside a
 * LazyGridScope.
 */
public final class LazyGridContentBuilder implements Function1 {

    public final MutableState selectedState;
    public final long backgroundColor;
    public final LoginViewModel viewModel;
    public final Context context;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState favoriteState;
    public final long borderColor;
    public final long textColor;

    /**
     * The long values are colours in Compose's packed form; the constructor order (background,
     * border, text) differs from the field order.
     */
    public LazyGridContentBuilder(long paramLong1, long paramLong2, long paramLong3, Context paramContext, MutableState paramMutableState1, MutableState paramMutableState2, MutableState paramMutableState3, MutableState paramMutableState4, LoginViewModel paramLoginViewModel) {
        this.selectedState = paramMutableState1;
        this.backgroundColor = paramLong1;
        this.viewModel = paramLoginViewModel;
        this.context = paramContext;
        this.loadingState = paramMutableState2;
        this.errorState = paramMutableState3;
        this.favoriteState = paramMutableState4;
        this.borderColor = paramLong2;
        this.textColor = paramLong3;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyGridScope lazyGridScope = (LazyGridScope) arg;

        // Arguments follow field order, not constructor order; keep both in step with
        // loginGridContent.
        LoginScreenKt.loginGridContent(this.selectedState, this.backgroundColor, this.viewModel, this.context, this.loadingState, this.errorState, this.favoriteState, this.borderColor, this.textColor, lazyGridScope);
        return Unit.INSTANCE;
    }
}
