package com.vallenix.android.log.aliyun;

import unnamed.Observable2;

public interface ILogStore {

    /**
     * Supplies endpoint and credentials; used both for the first load and for each token refresh.
     */
    Observable2<AliLogClient.LogStoreInfo> getLogStore();
}
