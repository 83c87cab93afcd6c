/*
 * Handles the reply to the receive-award request started by the fragment's draw button. The
 * superclass ties the observer to the given lifecycle owner, and a successful reply shows a toast
 * and hides that button again.
 */
package com.vallenix.android.module.vip.punchclock.rank;

import android.view.View;

import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ToastUtils;
import androidx.lifecycle.LifecycleOwner;

public class PunchRankFragment$1 extends ApiObserverNew<BaseRsp> {
    public PunchRankFragment$1(PunchRankFragment fragment, LifecycleOwner owner) {
        super(owner);
        this.fragment = fragment;
    }

    public final PunchRankFragment fragment;

    @Override
    public void onData(BaseRsp baseRsp) {
        ToastUtils.show(R.string.punch_draw_success);
        // Hiding the button on success stops a second receive request for the same award record
        // from this screen.
        fragment.drawAward.setVisibility(View.GONE);
    }
}
