/*
 * An answer made of keyed details, each wrapping its own inner Answer. The set counts as done or
 * answered as soon as any one detail does. Two sets are equal when their details match position by
 * position, where a match means the same key and an inner answer whose isCorrect holds.
 * buildAnswer turns links between options and blanks into such a set of EnumAnswer details.
 */
package com.vallenix.android.business.question.data.answer;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils2;
import java.util.function.BiFunction;

public class AnswerSet extends Answer {

    /**
     * The JSON field keyAnswerDetailList fills this list.
     */
    @SerializedName("keyAnswerDetailList")
    public List<AnswerDetail> answerDetails;

    /**
     * Sets 217. The deserializer, however, reads 217 as the ArgumentAnswer subclass.
     */
    public AnswerSet() {
        type = ANSWER_SET_TYPE;
    }

    public List<AnswerDetail> getAnswerDetails() {
        return answerDetails;
    }

    public void setAnswerDetails(List<AnswerDetail> answerDetails) {
        this.answerDetails = answerDetails;
    }

    /**
     * One filled detail is enough. For example, three details with only the second done gives
     * true. A null or empty list gives false.
     */
    @Override
    public boolean isDone() {
        if (CollectionUtils2.isEmpty(answerDetails)) {
            return false;
        }

        for (AnswerDetail detail : answerDetails) {
            if (detail.getAnswer() != null
                    && detail.getAnswer().isDone()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAnswered() {
        // Same scan as isDone, but it asks each inner answer isAnswered.
        if (CollectionUtils2.isEmpty(answerDetails)) {
            return false;
        }

        for (AnswerDetail detail : answerDetails) {
            if (detail.getAnswer() != null
                    && detail.getAnswer().isAnswered()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Also rejects null. An ArgumentAnswer passes this check because it extends AnswerSet.
        if (!(obj instanceof AnswerSet)) {
            return false;
        }

        AnswerSet answerSet = (AnswerSet) obj;
        if (this == answerSet) {
            return true;
        }

        // An empty argument equals only a set that is empty too.
        List<AnswerDetail> details = answerSet.getAnswerDetails();
        if (CollectionUtils2.isEmpty(details)) {
            return CollectionUtils2.isEmpty(answerDetails);
        }
        // Once the argument is non-empty, this side must be non-empty and the same length.
        if (CollectionUtils2.isEmpty(answerDetails) || answerDetails.size() != details.size()) {
            return false;
        }
        // List.equals calls AnswerDetail.equals pair by pair in order, so the same details in a
        // different order are unequal.
        return answerDetails.equals(details);
    }

    /**
     * Links index one combined range: 0 to n-1 are options and n upward are blanks, where n is
     * optionList.size(). Example with n = 3 and links (0,4), (5,0), (2,3): option 0 gets blanks
     * "1" and "2", option 1 gets none, and option 2 gets "0". An empty optionList or links returns
     * a set whose answerDetails is null.
     */
    public static <T> AnswerSet buildAnswer(List<Pair<Integer, Integer>> links,
                                            List<T> optionList,
                                            BiFunction<List<T>, Integer, String> convert) {
        AnswerSet answerSet = new AnswerSet();
        if (CollectionUtils2.isEmpty(optionList) || CollectionUtils2.isEmpty(links)) {
            return answerSet;
        }

        // 以较小的下标为选项，较大的下标减去选项数后作为空位
        Map<Integer, List<Integer>> linkMap = new HashMap<>();
        for (int i = 0; i < links.size(); i++) {
            Pair<Integer, Integer> link = links.get(i);
            // Pairs can list either end first. The smaller index is taken as the option.
            int unaryIdx = Math.min(link.first, link.second);
            List<Integer> binaryIdx = linkMap.get(unaryIdx);
            if (binaryIdx == null) {
                binaryIdx = new LinkedList<>();
                linkMap.put(unaryIdx, binaryIdx);
            }
            // Subtracting n maps the larger index to a blank number. A pair joining two options,
            // such as (0,1) with n = 3, yields -2. Repeated pairs add repeated blanks.
            binaryIdx.add(Math.max(link.first, link.second) - optionList.size());
        }

        List<AnswerDetail> answerDetails = new LinkedList<>();
        // One detail is created per option, even when the option has no link, so the details line
        // up with optionList by index. convert supplies each key.
        for (int i = 0; i < optionList.size(); i++) {
            AnswerDetail answerDetail = new AnswerDetail();
            EnumAnswer answer = new EnumAnswer();
            answerDetail.setAnswer(answer);
            answerDetail.setKey(convert.apply(optionList, i));
            answerDetails.add(answerDetail);

            List<Integer> indexes = linkMap.get(i);
            // An option with no link keeps an EnumAnswer whose blanks were never set.
            if (CollectionUtils2.isEmpty(indexes)) {
                continue;
            }

            String[] blanks = new String[indexes.size()];
            for (int j = 0; j < indexes.size(); j++) {
                String blank = String.valueOf(indexes.get(j));
                blanks[j] = blank;
            }
            answer.setBlanks(blanks);
        }
        answerSet.setAnswerDetails(answerDetails);

        return answerSet;
    }

    /**
     * The key names what the inner answer belongs to. status is read from JSON and plays no part
     * in equality.
     */
    public static class AnswerDetail extends BaseData {
        public String key;
        public Answer answer;
        public int status;

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof AnswerDetail)) {
                return false;
            }

            return isCorrect((AnswerDetail) obj);
        }

        /**
         * Keys are compared with TextUtils.equals, so two null keys match. If both answers are the
         * same reference, including both null, the result is true. If only this answer is null,
         * the result is false. Otherwise the inner answer's isCorrect decides, which for the base
         * class means equals.
         */
        public boolean isCorrect(AnswerDetail o) {
            if (!TextUtils.equals(key, o.key)) {
                return false;
            }
            if (answer == o.answer) {
                return true;
            }
            if (answer == null) {
                return false;
            }
            return answer.isCorrect(o.getAnswer());
        }

        public Answer getAnswer() {
            return answer;
        }

        public String getKey() {
            return key;
        }

        public int getStatus() {
            return status;
        }
    }
}
