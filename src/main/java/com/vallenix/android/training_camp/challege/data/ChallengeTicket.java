/*
 * Gson-mapped lottery ticket the user received, with its id, receive message and receive time.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

public class ChallengeTicket extends BaseData {

    public long id;
    public String receiveMsg;
    public long receiveTime;

}
