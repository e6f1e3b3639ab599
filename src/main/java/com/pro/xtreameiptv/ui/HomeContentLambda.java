package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.UserInfoResponse;
import com.pro.xtreameiptv.model.XtreamAccount;

/**
 * Two variants that forward the identical argument list and differ only in the target, body or
 * content.
 */
public final class HomeContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final UserInfoResponse userInfo;
    public final XtreamAccount account;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final kotlin.jvm.functions.Function0 fifthAction;
    public final kotlin.jvm.functions.Function0 sixthAction;
    public final kotlin.jvm.functions.Function1 firstCallback;
    public final kotlin.jvm.functions.Function0 seventhAction;
    public final kotlin.jvm.functions.Function0 eighthAction;
    public final kotlin.jvm.functions.Function0 ninthAction;
    public final kotlin.jvm.functions.Function1 secondCallback;
    public final kotlin.jvm.functions.Function1 thirdCallback;
    public final kotlin.jvm.functions.Function1 fourthCallback;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;

    /**
     * ints and callbacks are interleaved here, for example firstInt after ninthAction and
     * secondCallback between firstInt and secondInt. invoke passes them in this same order. Runs
     * of the same type, such as the nine kotlin.jvm.functions.Function0 actions or the six ints, can be swapped without
     * any compiler error, so a new parameter has to be matched by position in both places.
     */
    public HomeContentLambda(UserInfoResponse userInfo, XtreamAccount account, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 fifthAction, kotlin.jvm.functions.Function0 sixthAction, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function0 seventhAction, kotlin.jvm.functions.Function0 eighthAction, kotlin.jvm.functions.Function0 ninthAction, int firstInt, kotlin.jvm.functions.Function1 secondCallback, int secondInt, int thirdInt, kotlin.jvm.functions.Function1 thirdCallback, kotlin.jvm.functions.Function1 fourthCallback, int fourthInt, int fifthInt, int sixthInt, int variant) {
        this.variant = variant;
        this.userInfo = userInfo;
        this.account = account;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstCallback = firstCallback;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.firstInt = firstInt;
        this.secondCallback = secondCallback;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.sixthInt = sixthInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cast once before the switch because both targets take the Composer and int last. A null
        // changedArg throws NullPointerException here, before any target runs.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                HomeScreenKt.homeScreenBody(this.userInfo, this.account, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstCallback, this.seventhAction, this.eighthAction, this.ninthAction, this.firstInt, this.secondCallback, this.secondInt, this.thirdInt, this.thirdCallback, this.fourthCallback, composer, this.fourthInt, this.fifthInt, this.sixthInt);
                return Unit.INSTANCE;
            default:
                HomeScreenKt.homeScreenContent(this.userInfo, this.account, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstCallback, this.seventhAction, this.eighthAction, this.ninthAction, this.firstInt, this.secondCallback, this.secondInt, this.thirdInt, this.thirdCallback, this.fourthCallback, composer, this.fourthInt, this.fifthInt, this.sixthInt);
                return Unit.INSTANCE;
        }
    }
}
