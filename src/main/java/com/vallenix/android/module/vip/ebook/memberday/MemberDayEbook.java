/*
 * Response body for one member-day module: descriptive fields plus a payload whose ebooks the list
 * activity shows. Payload and ebooks can be absent, and the caller null-checks them.
 */
package com.vallenix.android.module.vip.ebook.memberday;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;

import java.util.List;

public class MemberDayEbook extends BaseData {
    public String brief;
    public int moduleId;
    public int moduleType;
    public PayloadBean payload;
    public String subTitle;
    public boolean supportReservation;
    public String title;
    public int userId;

    public static class PayloadBean extends BaseData {

        public List<EBookItemBean> ebooks;

    }
}
