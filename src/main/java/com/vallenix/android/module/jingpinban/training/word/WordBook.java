/*
 * Describes a word book as public fields with getters: book-level texts, a share id, a word count
 * and a list of word groups. Each group has a type code and its words. The words come either from
 * the list read under the JSON key wordList or, when that list is empty, from the two single words
 * word1 and word2, which travel with a heavierWordId.
 */
package com.vallenix.android.module.jingpinban.training.word;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import unnamed.CollectionUtils2;

public class WordBook extends BaseData {

    public String title;
    public String subTitle;
    public String hint;
    public String shareId;
    public int wordCount;
    public List<WordPair> wordGroups;

    public String getHint() {
        return hint;
    }

    public String getShareId() {
        return shareId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getWordCount() {
        return wordCount;
    }

    public List<WordPair> getWordGroups() {
        return wordGroups;
    }

    public static class WordPair extends BaseData {

        /**
         * Type codes compared against WordPair.type; TYPE_WEIGHT and WEIGHT_TYPE share the value
         * 2, so either constant matches a group of that type.
         */
        public static final int EXPRESSION_TYPE = 1;
        @Deprecated
        public static final int TYPE_WEIGHT = 2;
        public static final int WEIGHT_TYPE = 2;
        public static final int MATCH_TYPE = 3;
        public static final int NOTIONAL_TYPE = 4;
        public static final int IDIOM_TYPE = 5;

        public long id;

        public int type;

        /**
         * Gson fills this field from the JSON key wordList, not from a key named words.
         */
        @SerializedName("wordList")
        public List<Word> words;

        // weight
        public Word word1;
        public Word word2;
        public long heavierWordId;

        public long getHeavierWordId() {
            return heavierWordId;
        }

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public List<Word> getWords() {
            // Falls back to the two single words when no word list is given
            if (CollectionUtils2.isEmpty(words)) {
                // Arrays.asList gives a fixed-size list of exactly two entries, so callers cannot
                // add or remove words. Either entry is null if that single word was absent from
                // the data.
                return Arrays.asList(word1, word2);
            }
            return words;
        }

    }

    public static class Word extends BaseData {

        /**
         * Int codes 1, 2 and 3 kept next to the int expression field; this class itself never
         * reads them.
         */
        public static final int POSITIVE = 1;
        public static final int NOP = 2;
        public static final int NEGATIVE = 3;

        public long id;
        public String name;
        public String wordProperty;

        public String example;
        public String explain;

        /**
         * expression is an int code and expressionDesc is its text; the match, semantics, weight
         * and context fields below are plain strings that are passed through unchanged.
         */
        public int expression;
        public String expressionDesc;

        public String match;

        public String semanticsRichness;
        public String semanticsWeight;
        public String weightDesc;
        public String wordContext;

        public String getExample() {
            return example;
        }

        public String getExplain() {
            return explain;
        }

        public int getExpression() {
            return expression;
        }

        public String getExpressionDesc() {
            return expressionDesc;
        }

        public long getId() {
            return id;
        }

        public String getMatch() {
            return match;
        }

        public String getName() {
            return name;
        }

        public String getSemanticsRichness() {
            return semanticsRichness;
        }

        public String getSemanticsWeight() {
            return semanticsWeight;
        }

        public String getWeightDesc() {
            return weightDesc;
        }

        public String getWordContext() {
            return wordContext;
        }

        public String getWordProperty() {
            return wordProperty;
        }
    }
}
