/*
 * Gson-mapped winning ticket: its id, the prize name and a haveAddress flag.
 */
package com.vallenix.android.training_camp.challege.data;

import com.vallenix.android.common.data.BaseData;

public class LuckyTicket extends BaseData  {

    public long ticketId;
    public String prizeName;
    public boolean haveAddress;

}
