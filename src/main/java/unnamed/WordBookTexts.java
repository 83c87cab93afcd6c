/*
 * Builds the detail sections for a word pair as an ordered list of (title, UBB-style markup)
 * pairs. Each section joins one text per word from a getter or formatter, and a section is added
 * only when addIfNotEmpty accepts its joined text. The pair's type chooses the extra sections and
 * where they go. Type 2 adds a weight comparison right after the basic meaning, and type 1 adds
 * emotion there. Types 3 to 5 add the weight description and emotion after semantic emphasis. Any
 * other type gets neither.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.ColorUtils;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.word.WordBook;

import java.util.LinkedList;
import java.util.List;

public class WordBookTexts {

    public static List<Pair<String, String>> buildWordDetails(WordBook.WordPair wordPair) {
        List<WordBook.Word> words = wordPair.getWords();
        List<Pair<String, String>> result = new LinkedList<>();
        // The basic meaning section always comes first, with each word's explanation labelled by
        // its bold name.
        addIfNotEmpty(result, new Pair<>("基本释义", joinTexts(words, w -> basicMeaningText(w))));
        final int type = wordPair.getType();
        switch (type) {
            case 2:
                addIfNotEmpty(result, new Pair<>("程度轻重", joinTexts(words, w -> weightText(w, wordPair))));
                break;
            case 1:
                addIfNotEmpty(result, new Pair<>("感情色彩", joinTexts(words, w -> emotionText(w))));
                break;
        }
        addIfNotEmpty(result, new Pair<>("搭配对象", joinTexts(words, labeledGetter(WordBook.Word::getMatch))));
        addIfNotEmpty(result, new Pair<>("语义侧重", joinTexts(words, labeledGetter(WordBook.Word::getSemanticsWeight))));
        // The second switch places the weight and emotion sections later in the order for types 3
        // to 5.
        switch (type) {
            case 3:
            case 4:
            case 5: {
                addIfNotEmpty(result, new Pair<>("程度轻重", joinTexts(words, labeledGetter(WordBook.Word::getWeightDesc))));
                addIfNotEmpty(result, new Pair<>("感情色彩", joinTexts(words, w -> emotionText(w))));
                break;
            }
        }
        addIfNotEmpty(result, new Pair<>("语义丰富度", joinTexts(words, labeledGetter(WordBook.Word::getSemanticsRichness))));
        addIfNotEmpty(result, new Pair<>("词性", joinTexts(words, labeledGetter(WordBook.Word::getWordProperty))));
        addIfNotEmpty(result, new Pair<>("使用场景", joinTexts(words, labeledGetter(WordBook.Word::getWordContext))));
        addIfNotEmpty(result, new Pair<>("例句", joinTexts(words, labeledGetter(WordBook.Word::getExample))));
        return result;
    }

    public static void addIfNotEmpty(List<Pair<String, String>> container, Pair<String, String> item) {
        if (CollectionUtils2.isNotEmpty(item.second)) {
            container.add(item);
        }
    }

    public static String basicMeaningText(WordBook.Word word) {
        return UbbTexts.withLabel(word.getExplain(), UbbTexts.colored(String.format("[b]%s：[/b]", word.getName()), ColorUtils.getColor(R.color.fb_black)));
    }

    public static String emotionText(WordBook.Word word) {
        // Only expression values 1 to 3 produce text: 1 is commendatory, 3 is derogatory and 2 is
        // neutral. Any other value returns null, so joinTexts skips that word.
        if (!(word.getExpression() > 0 && word.getExpression() <= 3)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[p]");
        sb.append("[b=color:#1B2126]").append(word.getName()).append("[/b]");
        sb.append("是");
        sb.append(word.getExpression() == 1 ? "褒义词" : (word.getExpression() == 3 ? "贬义词" : "中性词"));
        if (!TextUtils.isEmpty(word.getExpressionDesc())) {
            // Prevents a doubled comma: a description that already starts with an ASCII or
            // full-width comma is appended as is. Otherwise a full-width comma is inserted first.
            if (!word.getExpressionDesc().startsWith(",") && !word.getExpressionDesc().startsWith("，")) {
                sb.append("，");
            }
            sb.append(word.getExpressionDesc());
        }
        sb.append("[/p]");
        return sb.toString();
    }

    public static String weightText(WordBook.Word word, WordBook.WordPair wordPair) {
        StringBuilder sb = new StringBuilder();
        sb.append("[p]");
        sb.append("[b=color:#1B2126]").append(word.getName()).append("[/b]")
                .append(word.getId() == wordPair.getHeavierWordId() ? "语义程度较重" : "语义程度较轻");
        sb.append("[/p]");
        return sb.toString();
    }

    /**
     * Wraps a plain getter so that each word's value is prefixed with a bold, black "name：" label
     * through UbbTexts.withLabel.
     */
    public static ClickLogFunction<WordBook.Word, String> labeledGetter(ClickLogFunction<WordBook.Word, String> getter) {
        return word -> {
            return UbbTexts.withLabel(getter.apply(word), UbbTexts.colored(String.format("[b]%s：[/b]", word.getName()), ColorUtils.getColor(R.color.fb_black)));
        };
    }

    /**
     * Concatenates the texts with no separator, skipping words whose text is null or empty. An
     * empty word list, or one where no word yields text, returns "".
     */
    public static String joinTexts(List<WordBook.Word> words, ClickLogFunction<WordBook.Word, String> textFunc) {
        StringBuilder sb = new StringBuilder();
        for (WordBook.Word word : words) {
            String text = textFunc.apply(word);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            sb.append(text);
        }
        return sb.toString();
    }

}
