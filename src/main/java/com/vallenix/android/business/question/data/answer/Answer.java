/*
 * Abstract base for a user's or a reference answer, tagged with an integer type code.
 * AnswerDeserializer reads "type" and binds the JSON to a concrete subclass using the Gson from
 * GsonProvider; a code with no branch becomes UnknownTypeAnswer. Subclasses must define isDone,
 * and isAnswered defaults to it. isCorrect and isWrong both rest on equals, so a subclass that
 * overrides equals changes both at once. clone uses Object.clone, so the copy is shallow.
 */
package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.GsonProvider;

public abstract class Answer extends BaseData implements Cloneable {

    /**
     * Grading statuses. STATUS_NO_STANDARD_ANSWER and STATUS_ANSWERABLE_SUBJECT are both 5, so
     * that value cannot tell them apart.
     */
    public static final int STATUS_CORRECT = 1;
    public static final int STATUS_PARTIAL = 0;
    public static final int STATUS_WRONG = -1;
    /**
     * Same value as ANSWER_SET_TYPE. The deserializer therefore reads 217 as ArgumentAnswer.
     */
    public static final int ANALYSIS_ARGUMENT_TYPE = 217;

    public static final int STATUS_NO_STANDARD_ANSWER = 5;//没有标准答案

    public static final int STATUS_CORRECT_SUBJECT = 9;
    public static final int STATUS_PARTIAL_SUBJECT = 8;
    public static final int STATUS_WRONG_SUBJECT = 7;
    public static final int STATUS_ANSWERABLE_SUBJECT = 5;
    public static final int STATUS_NO_ANSWER_SUBJECT = 6;
    public static final int STATUS_NO_ANSWER = 10;
    public static final int STATUS_CANNOT_ANSWER = 11;

    public static final int UNKNOWN_TYPE = 0;
    public static final int CHOICE_TYPE = 201;
    public static final int KEY_WORD_INDEX_GROUP_TYPE = 221;
    public static final int BLANK_FILLING_TYPE = 202;
    /**
     * Shares 210 with WORDS_TYPE. In the same way, SORT_CHOICE_TYPE and SYMMETRY_LINE_CORRECT_TYPE
     * below share 211, so a 211 answer is always read as SymmetryLineAnswer.
     */
    public static final int BLANK_FILLING_TYPE_SHENLUN = 210;
    public static final int WORDS_TYPE = 210;
    public static final int SORT_CHOICE_TYPE = 211;
    public static final int SYMMETRY_LINE_CORRECT_TYPE = 211;
    public static final int SYMMETRY_LINE_TYPE = 212;
    public static final int ENUM_TYPE = 213;
    public static final int FILLING_COMMUTATIVE_TYPE = 214;
    public static final int PICK_ARGUMENT_TYPE = 216;
    public static final int ANSWER_SET_TYPE = 217;
    public static final int FILLING_COMMUTATIVE_BACKEND_TYPE = 215;
    public static final int RICH_TEXT_TYPE = 203;
    public static final int WRITING_TYPE = 204;
    public static final int MULTI_STAGE_OPTION_TYPE = 219; // 多步选项

    public int type;

    public int getType() {
        return type;
    }

    /**
     * Subclasses that nest answers, such as AnswerSet, override this method instead of relying on
     * isDone.
     */
    public boolean isAnswered() {
        return isDone();
    }

    public abstract boolean isDone();

    /**
     * The receiver is compared to the argument with equals, so the result depends on the
     * receiver's equals override. isWrong is its exact negation.
     */
    public boolean isCorrect(Answer answer) {
        return this.equals(answer);
    }

    public boolean isWrong(Answer answer) {
        return !this.equals(answer);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Answer clone() throws CloneNotSupportedException {
        return (Answer) super.clone();
    }

    public static class AnswerDeserializer implements JsonDeserializer<Answer> {

        @Override
        public Answer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonObject jsonObject = json.getAsJsonObject();
                // As in the accessory deserializer, a missing or non-numeric "type" throws here,
                // and the catch below wraps it, so it never falls through to UnknownTypeAnswer.
                int type = jsonObject.get("type").getAsInt();
                Gson gson = GsonProvider.getGson();
                // Example: {"type":201,...} becomes ChoiceAnswer. Type 217 becomes ArgumentAnswer,
                // not a plain AnswerSet.
                if (type == MULTI_STAGE_OPTION_TYPE) {
                    return gson.fromJson(json, StageAnswer.class);
                } else if (type == CHOICE_TYPE) {
                    return gson.fromJson(json, ChoiceAnswer.class);
                } else if (type == BLANK_FILLING_TYPE) {
                    return gson.fromJson(json, BlankFillingAnswer.class);
                } else if (type == RICH_TEXT_TYPE) {
                    return gson.fromJson(json, RichTextAnswer.class);
                } else if (type == WRITING_TYPE) {
                    return gson.fromJson(json, WritingAnswer.class);
                } else if (type == WORDS_TYPE) {
                    return gson.fromJson(json, BlankFillingShenlunAnswer.class);
                } else if (type == BLANK_FILLING_TYPE_SHENLUN) {
                    return gson.fromJson(json, BlankFillingShenlunAnswer.class);
                } else if (type == SYMMETRY_LINE_CORRECT_TYPE) {
                    return gson.fromJson(json, SymmetryLineAnswer.class);
                } else if (type == SYMMETRY_LINE_TYPE) {
                    return gson.fromJson(json, SymmetryLineAnswer.class);
                } else if (type == ENUM_TYPE) {
                    return gson.fromJson(json, EnumAnswer.class);
                } else if (type == FILLING_COMMUTATIVE_TYPE) {
                    return gson.fromJson(json, FillingCommutativeAnswer.class);
                } else if (type == FILLING_COMMUTATIVE_BACKEND_TYPE) {
                    return gson.fromJson(json, FillingCommutativeAnswer.class);
                } else if (type == PICK_ARGUMENT_TYPE) {
                    return gson.fromJson(json, ArgumentAnswer.class);
                } else if (type == ANSWER_SET_TYPE) {
                    return gson.fromJson(json, ArgumentAnswer.class);
                } else if (type == KEY_WORD_INDEX_GROUP_TYPE) {
                    return gson.fromJson(json, GroupAnswer.class);
                }
                // Any unlisted code, such as 0 or 220, gives an answer that is never done.
                return gson.fromJson(json, UnknownTypeAnswer.class);
            } catch (Throwable e) {
                // Every failure, including one inside a subclass binding, reaches the caller as a
                // JsonParseException with its cause kept.
                throw new JsonParseException(e);
            }
        }
    }

    public static final class UnknownTypeAnswer extends Answer {
        public UnknownTypeAnswer() {
            type = UNKNOWN_TYPE;
        }

        @Override
        public boolean isDone() {
            return false;
        }
    }
}
