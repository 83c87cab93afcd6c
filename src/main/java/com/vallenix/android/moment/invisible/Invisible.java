/*
 * Plain data holder that identifies an item by its type and id, plus the score the item held in a
 * list.
 */
package com.vallenix.android.moment.invisible;

import com.vallenix.android.common.data.BaseData;

/**
 * An item that can no longer be shown (deleted by its author): its type (1 article, 3 post, other
 * content), id and list score.
 */
public class Invisible extends BaseData {
    public int type;
    public long id;
    public long score;
}
