/*
 * Source of log-store details, fetched at setup and on each refresh.
 */
package com.vallenix.android.log.aliyun;

import io.reactivex.Observable;

public interface ILogStore {

    Observable<AliLogClient.LogStoreInfo> getLogStore();
}
