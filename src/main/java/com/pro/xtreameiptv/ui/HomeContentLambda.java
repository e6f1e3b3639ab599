package com.pro.xtreameiptv.ui;

import androidx.compose.runtime.Composer;

import com.pro.xtreameiptv.model.UserInfoResponse;
import com.pro.xtreameiptv.model.XtreamAccount;

/**
 * Two variants that forward the identical argument list and differ only in the target, body or
 * content.
 */
public final class HomeContentLambda implements p3.e_2 {
    public final int variant;
    public final UserInfoResponse userInfo;
    public final XtreamAccount account;
    public final p3.a_2 firstAction;
    public final p3.a_2 secondAction;
    public final p3.a_2 thirdAction;
    public final p3.a_2 fourthAction;
    public final p3.a_2 fifthAction;
    public final p3.a_2 sixthAction;
    public final p3.c_2 firstCallback;
    public final p3.a_2 seventhAction;
    public final p3.a_2 eighthAction;
    public final p3.a_2 ninthAction;
    public final p3.c_2 secondCallback;
    public final p3.c_2 thirdCallback;
    public final p3.c_2 fourthCallback;
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;

    /**
     * ints and callbacks are interleaved here, for example firstInt after ninthAction and
     * secondCallback between firstInt and secondInt. invoke passes them in this same order. Runs
     * of the same type, such as the nine p3.a_2 actions or the six ints, can be swapped without
     * any compiler error, so a new parameter has to be matched by position in both places.
     */
    public HomeContentLambda(UserInfoResponse userInfo, XtreamAccount account, p3.a_2 firstAction, p3.a_2 secondAction, p3.a_2 thirdAction, p3.a_2 fourthAction, p3.a_2 fifthAction, p3.a_2 sixthAction, p3.c_2 firstCallback, p3.a_2 seventhAction, p3.a_2 eighthAction, p3.a_2 ninthAction, int firstInt, p3.c_2 secondCallback, int secondInt, int thirdInt, p3.c_2 thirdCallback, p3.c_2 fourthCallback, int fourthInt, int fifthInt, int sixthInt, int variant) {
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
    public final Object invoke(Object obj, Object obj2) {
        // Cast once before the switch because both targets take the Composer and int last. A null
        // obj2 throws NullPointerException here, before any target runs.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return HomeScreenKt.homeScreenBody(this.userInfo, this.account, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstCallback, this.seventhAction, this.eighthAction, this.ninthAction, this.firstInt, this.secondCallback, this.secondInt, this.thirdInt, this.thirdCallback, this.fourthCallback, this.fourthInt, this.fifthInt, this.sixthInt, composer, intValue);
            default:
                return HomeScreenKt.homeScreenContent(this.userInfo, this.account, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstCallback, this.seventhAction, this.eighthAction, this.ninthAction, this.firstInt, this.secondCallback, this.secondInt, this.thirdInt, this.thirdCallback, this.fourthCallback, this.fourthInt, this.fifthInt, this.sixthInt, composer, intValue);
        }
    }
}
