/*
 * Handles the member name fetched when a trial button is clicked. If a trial can be claimed, it
 * claims it. Once the claim succeeds and its dialog is dismissed, it marks the user as a past
 * member, clears the claimable flag and rebinds the button. Otherwise it opens the pay page and
 * passes the name to the pay callback.
 */
package com.vallenix.android.module.vip;

import android.widget.TextView;

import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.rights.adapter.RightsUtils;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ClickLogFunction;
import androidx.lifecycle.LifecycleOwner;

public class PayHelper$1 extends ApiObserverNew<String> {

    public final PayHelper helper;

    public final boolean available;

    public final TrailMember member;

    public final UserMemberState memberState;

    public final TextView button;

    public final String source;

    public final ClickLogFunction successCallback;

    public final ClickLogFunction payCallback;

    /**
     * Captures everything the click handler had, so onData acts on that snapshot rather than on
     * later state.
     */
    public PayHelper$1(PayHelper payHelper, LifecycleOwner lifecycleowner, boolean flag, TrailMember trailmember, UserMemberState usermemberstate, TextView textview, String s, ClickLogFunction clicklogfunction, ClickLogFunction clicklogfunction1) {
        super(lifecycleowner);
        helper = payHelper;
        available = flag;
        member = trailmember;
        memberState = usermemberstate;
        button = textview;
        source = s;
        successCallback = clicklogfunction;
        payCallback = clicklogfunction1;
    }

    @Override
    public void onData(String memberName) {
        if (available) {
            TrailMember trailmember = member;
            UserMemberState usermemberstate = memberState;
            TextView textview = button;
            String s = source;
            ClickLogFunction clicklogfunction = successCallback;
            ClickLogFunction clicklogfunction1 = payCallback;
            // This lambda runs only after a successful claim and the dismissal of its dialog, so
            // the button text changes then rather than on click.
            helper.claimFreeMember(trailmember, memberName, () -> {
                usermemberstate.setHasBeenMember(true);
                trailmember.setCanDraw(false);
                helper.bindTrialButton(textview, usermemberstate, trailmember, s, clicklogfunction, clicklogfunction1);
                if (clicklogfunction != null)
                    clicklogfunction.apply(null);
            });
        } else {
            // The pay page opens before payCallback runs; a null payCallback is skipped.
            RightsUtils.openMemberPay(PayHelper.getActivity(helper), memberState.getMemberType(), source);
            if (payCallback != null)
                payCallback.apply(memberName);
        }
    }
}
