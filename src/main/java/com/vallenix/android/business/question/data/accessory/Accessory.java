/*
 * Models the accessories attached to a question as JSON objects, each tagged with an integer type
 * code. The nested AccessoryDeserializer is meant to be registered for the abstract Accessory
 * type. It reads the "type" field, then asks the Gson from JsonUtils2 to bind the same JSON to the
 * concrete subclass that matches that code. A code with no branch falls back to
 * UnknownTypeAccessory, so any object that parses still yields an Accessory. Every subclass shares
 * the isMemberControl flag and the type field declared here.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.accessory.cet.ChoiceTranslationAccessory;
import com.vallenix.android.business.question.data.accessory.cet.LrcAccessory;
import com.vallenix.android.business.question.data.accessory.cet.QuestionTypeAccessory;
import com.vallenix.android.business.question.data.accessory.cet.SourceAccessory;
import com.vallenix.android.business.question.data.accessory.cet.TagMetaAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WordAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WordFullAccessory;
import com.vallenix.android.business.question.data.accessory.cet.WritingTemplateAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.KeywordAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.ModuleAccessory;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.JsonUtils2;

public abstract class Accessory extends BaseData {

    /**
     * Raw integer flag read from JSON. A field absent from the JSON stays 0, which
     * isMemberControl() reports as false.
     */
    public int isMemberControl = 0;
    /**
     * The code that AccessoryDeserializer switches on. Subclasses keep it so callers can tell
     * accessory kinds apart after parsing.
     */
    public int type;

    /**
     * Every constant below except UNKNOW_TYPE has its own branch in AccessoryDeserializer. The
     * declaration order does not follow the numbers: 112 and 116 appear before 111.
     */
    public static final int UNKNOW_TYPE = 0;//未知类型，占位
    public static final int OPTION_TYPE = 101;
    public static final int RICH_OPTION_TYPE = 102;
    public static final int OPTION_SUB_TYPE = 103;
    public static final int STEP_CANDIDATE_TYPE = 104;
    public static final int ANN_TYPE = 106;
    public static final int STEP_QUOTE_TYPE = 107;
    public static final int TRANSLATION_REASONING_SVG_TYPE = 108;
    public static final int SINGLE_SVG_TYPE = 109;
    public static final int PICK_ARGUMENT_TYPE = 110;
    public static final int LINK_UP_TYPE = 112;
    /**
     * Shares LinkUpAccessory with LINK_UP_TYPE. The deserializer writes the code it read back into
     * the instance, so a caller can still tell the two apart.
     */
    public static final int UBB_LINK_UP_TYPE = 116;
    public static final int ANALYSIS_ARGUMENT_TYPE = 111;
    public static final int MULTI_STAGE_OPTION_TYPE = 113;
    public static final int MULTI_STEP_NEST_QUESTION = 114;
    public static final int PLUGIN_TYPE = 115;

    public static final int LABELCONTENT_TYPE = 181;
    public static final int WRITING_INFO_TYPE = 182;
    public static final int LAW_TYPE = 183;//法条
    public static final int MEDIA_TYPE = 184;
    public static final int ENGLISH_AUDIO_TYPE = 185;
    public static final int QUESTION_TYPE = 186; //题型分类

    public static final int TRANSLATION_TYPE = 151; //翻译
    public static final int TYPE_MATERIAL = 152;// 材料题

    public static final int TYPE_TAG_META = 601;
    public static final int TYPE_WORD = 602;//单词
    public static final int TYPE_SOURCE = 603;// 解析出处
    public static final int TYPE_WORD_FULL = 1004;// 单词释义
    public static final int TYPE_LRC = 1003;//歌词
    public static final int TYPE_CHOICE_TRANSLATE = 1001;
    public static final int TYPE_WRITING_TEMPLATE = 606;// 材料题 - 写作模板

    public static final int TYPE_KEYWORD = 1005;
    public static final int TYPE_QUESTION_MODULE = 1006;//题目所属模块

    public int getType() {
        return type;
    }

    /**
     * Any nonzero value counts as member-controlled, so 1 and -1 both return true.
     */
    public boolean isMemberControl() {
        return isMemberControl != 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Picks the concrete subclass from the numeric "type" field by testing one equality at a time;
     * the first matching code wins.
     */
    public static class AccessoryDeserializer implements JsonDeserializer<Accessory> {

        @Override
        public Accessory deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // A JSON element that is not an object makes getAsJsonObject throw. The catch
                // below wraps that failure.
                JsonObject jsonObject = json.getAsJsonObject();
                // A missing "type" makes get return null, and getAsInt then throws. A non-numeric
                // value also throws. Both cases end as a JsonParseException, not as
                // UnknownTypeAccessory. For example, {"type":152,"contents":[...]} is read as
                // MaterialAccessory.
                int type = jsonObject.get("type").getAsInt();
                // 按 type 字段选择具体的 Accessory 子类
                if (type == TYPE_WRITING_TEMPLATE) {
                    return JsonUtils2.getGson().fromJson(json, WritingTemplateAccessory.class);
                } else if (type == TRANSLATION_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, TranslationAccessory.class);
                } else if (type == TYPE_MATERIAL) {
                    return JsonUtils2.getGson().fromJson(json, MaterialAccessory.class);
                } else if (type == OPTION_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, OptionAccessory.class);
                } else if (type == RICH_OPTION_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, RichOptionAccessory.class);
                } else if (type == OPTION_SUB_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, OptionSubAccessory.class);
                } else if (type == STEP_CANDIDATE_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, CandidateAccessory.class);
                } else if (type == ANN_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, AnnAccessory.class);
                } else if (type == STEP_QUOTE_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, StepQuoteAccessory.class);
                } else if (type == TRANSLATION_REASONING_SVG_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, TranslationReasoningSVGAccessory.class);
                } else if (type == SINGLE_SVG_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, SingleSVGAccessory.class);
                } else if (type == PICK_ARGUMENT_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, PickArgumentAccessory.class);
                } else if (type == ANALYSIS_ARGUMENT_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, AnalysisArgumentAccessory.class);
                } else if (type == LINK_UP_TYPE || type == UBB_LINK_UP_TYPE) {
                    // One class serves two codes. For example, JSON with type 116 yields a
                    // LinkUpAccessory whose getType() returns 116.
                    LinkUpAccessory accessory = JsonUtils2.getGson().fromJson(json, LinkUpAccessory.class);
                    // Sets the code that was read, whichever of 112 or 116 it was, on the bound
                    // instance before returning it.
                    accessory.setType(type);
                    return accessory;
                } else if (type == MULTI_STAGE_OPTION_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, MultiStageOptionAccessory.class);
                } else if (type == MULTI_STEP_NEST_QUESTION) {
                    return JsonUtils2.getGson().fromJson(json, MultiStepNestQuestionAccessory.class);
                } else if (type == PLUGIN_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, PluginAccessory.class);

                } else if (type == LABELCONTENT_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, LabelContentAccessory.class);
                } else if (type == WRITING_INFO_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, WritingAccessory.class);
                } else if (type == LAW_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, LawAccessory.class);
                } else if (type == MEDIA_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, MediaAccessory.class);
                } else if (type == ENGLISH_AUDIO_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, AudioAccessory.class);
                } else if (type == QUESTION_TYPE) {
                    return JsonUtils2.getGson().fromJson(json, QuestionTypeAccessory.class);
                } else if (type == TYPE_TAG_META) {
                    return JsonUtils2.getGson().fromJson(json, TagMetaAccessory.class);
                } else if (type == TYPE_WORD) {
                    return JsonUtils2.getGson().fromJson(json, WordAccessory.class);
                } else if (type == TYPE_SOURCE) {
                    return JsonUtils2.getGson().fromJson(json, SourceAccessory.class);
                } else if (type == TYPE_CHOICE_TRANSLATE) {
                    return JsonUtils2.getGson().fromJson(json, ChoiceTranslationAccessory.class);
                } else if (type == TYPE_WORD_FULL) {
                    return JsonUtils2.getGson().fromJson(json, WordFullAccessory.class);
                } else if (type == TYPE_LRC) {
                    return JsonUtils2.getGson().fromJson(json, LrcAccessory.class);
                } else if (type == TYPE_QUESTION_MODULE) {
                    return JsonUtils2.getGson().fromJson(json, ModuleAccessory.class);
                } else if (type == TYPE_KEYWORD) {
                    return JsonUtils2.getGson().fromJson(json, KeywordAccessory.class);
                }

                // Reached for any code without a branch, such as 0 or 999. The result is still a
                // usable Accessory, not null.
                return JsonUtils2.getGson().fromJson(json, UnknownTypeAccessory.class);
            } catch (Throwable e) {
                // Catching Throwable means every failure here reaches the caller as a
                // JsonParseException that keeps the original cause, including a failure inside a
                // subclass binding.
                throw new JsonParseException(e);
            }
        }
    }

    /**
     * Placeholder for unrecognised codes. Its constructor sets type 0 before Gson binds the JSON
     * fields.
     */
    public static final class UnknownTypeAccessory extends Accessory {

        public UnknownTypeAccessory() {
            setType(UNKNOW_TYPE);
        }
    }
}
