/*
 * BaseRsp with one extra flag. The no-argument constructor leaves hide false, while the boolean
 * constructor lets code build a response locally to mark that the list should stay hidden.
 */
package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * Response of the default follow list shown when the user follows no one yet. hide marks a
 * result that must not replace the feed (the feed itself had content).
 */
public class DefaultFollowResp<T> extends BaseRsp<T> {

    public boolean hide;

    public DefaultFollowResp() {
    }

    public DefaultFollowResp(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
