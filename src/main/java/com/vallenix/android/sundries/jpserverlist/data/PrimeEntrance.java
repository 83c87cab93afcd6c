/*
 * Holds the entrance payload that PrimeEntranceFragment renders: the lecture entrances, the sale
 * entrances, the user's in-progress services and a list of history entrances. The getters return
 * the public fields as stored, so any of them may be null, and callers such as showEntrance check
 * for that.
 */
package com.vallenix.android.sundries.jpserverlist.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PrimeEntrance extends BaseData {
    public PrimeLectureEntrance primeLectureEntrance;
    public List<PrimeHistoryEntrance> primeServiceHistoryEntrance;
    public PrimeServiceSaleEntrance primeServiceSaleEntrance;
    public UserProceedPrimeService userProceedPrimeService;

    public PrimeLectureEntrance getPrimeLectureEntrance() {
        return primeLectureEntrance;
    }

    public List<PrimeHistoryEntrance> getPrimeServiceHistoryEntrance() {
        return primeServiceHistoryEntrance;
    }

    public PrimeServiceSaleEntrance getPrimeServiceSaleEntrance() {
        return primeServiceSaleEntrance;
    }

    public UserProceedPrimeService getUserProceedPrimeService() {
        return userProceedPrimeService;
    }
}
