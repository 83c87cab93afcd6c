/*
 * Base for outgoing PK request messages; each subclass returns its own numeric message type, such
 * as 201 or 202.
 */
package com.vallenix.android.module.pk.data;

import com.vallenix.android.common.data.BaseData;

public abstract class PkReqMessage extends BaseData {
    public abstract int getMessageType();
}
