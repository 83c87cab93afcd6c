/*
 * One row of up to five question results, which PartItemVH shows as buttons. buildItems never
 * makes an empty row.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.item;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;

import java.util.List;

public class PartItem extends BaseData {

    public List<AnswerCard.QuestionResultInfo> questionResult;
}
