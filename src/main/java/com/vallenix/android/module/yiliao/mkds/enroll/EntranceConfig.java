package com.vallenix.android.module.yiliao.mkds.enroll;

import com.vallenix.android.common.data.BaseData;

/**
 * Entrance configuration the server returns when the enroll-code entrance is validated.
 */
public class EntranceConfig extends BaseData {
}
