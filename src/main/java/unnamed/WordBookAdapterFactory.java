/*
 * Builds a RecyclerView adapter for a word book, with the first word group's type deciding the
 * layout. Type 2 gets a fixed instruction header followed by one weight-comparison row per group.
 * Any other type merges every group's words and sorts them into three categories by expression
 * value, removing duplicate names within each category. It then shows one row per non-empty
 * category.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.module.jingpinban.training.word.WordBook.Word;

import java.util.LinkedList;
import java.util.List;

public class WordBookAdapterFactory {

    public static RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(
            WordBook wordBook) {
        // getGroupType reads index 0, so a word book with no groups throws
        // IndexOutOfBoundsException here.
        if (getGroupType(wordBook) == 2) {
            return createPairAdapter(wordBook);
        } else {
            return createGroupedAdapter(wordBook);
        }
    }

    public static RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createPairAdapter(
            WordBook wordBook) {
        List<WordBook.WordPair> wordGroups = wordBook.getWordGroups();
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                // The extra item is the header at position 0. For example, 4 groups give 5 items,
                // and positions 1 to 4 map to groups 0 to 3 in onBindViewHolder.
                return wordGroups.size() + 1;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof WordWeightViewHolder) {
                    WordWeightViewHolder wordWeightViewHolder = (WordWeightViewHolder) holder;
                    wordWeightViewHolder.bind(wordGroups.get(position - 1));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Type 0 is the header and type 2 is a pair row. onCreateViewHolder builds a
                // header for any type other than 2.
                return position == 0 ? 0 : 2;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType != 2) {
                    TextView textView = new TextView(parent.getContext());
                    textView.setText("两两比较，左侧词语语义程度大于右侧词语");
                    // Padding values are converted from dp. The layout params below are -1
                    // (MATCH_PARENT) for width and -2 (WRAP_CONTENT) for height, and setTextSize
                    // takes sp.
                    textView.setPadding(0, DensityUtils.dp(25), 0, DensityUtils.dp(33));
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    textView.setTextColor(0xFFAEB6C2);
                    textView.setTextSize(13);
                    return new RecyclerView.ViewHolder(textView) {
                    };
                } else {
                    return new WordWeightViewHolder(parent);
                }
            }
        };
    }

    public static int getGroupType(WordBook wordBook) {
        return wordBook.getWordGroups().get(0).getType();
    }

    public static RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createGroupedAdapter(
            WordBook wordBook) {
        final List<WordBook.WordPair> wordPairs = wordBook.getWordGroups();
        List<Word> mergedWordList = new LinkedList<>();
        for (WordBook.WordPair wordPair : wordPairs) {
            List<Word> words = wordPair.getWords();
            mergedWordList.addAll(words);
        }
        List<Word> defaultWordList = new LinkedList<>();
        List<Word> beisongWordList = new LinkedList<>();
        List<Word> testWordList = new LinkedList<>();

        // Expression 1 goes to defaultWordList, 3 goes to testWordList, and every other value, 2
        // included, goes to beisongWordList.
        for (Word word : mergedWordList) {
            switch (word.getExpression()) {
                case 1:
                    addIfAbsent(defaultWordList, word);
                    break;
                case 3:
                    addIfAbsent(testWordList, word);
                    break;
                default:
                    addIfAbsent(beisongWordList, word);
                    break;
            }
        }
        // Only non-empty categories become rows, in the fixed order 1, 2, 3, whatever order the
        // words came in. For example, words with expressions 1 and 3 only give two rows, tagged 1
        // and 3.
        final List<Pair<Integer, List<Word>>> typeWordsList = new LinkedList<>();
        if (CollectionUtils2.isNotEmpty(defaultWordList)) {
            typeWordsList.add(new Pair<>(1, defaultWordList));
        }
        if (CollectionUtils2.isNotEmpty(beisongWordList)) {
            typeWordsList.add(new Pair<>(2, beisongWordList));
        }
        if (CollectionUtils2.isNotEmpty(testWordList)) {
            typeWordsList.add(new Pair<>(3, testWordList));
        }

        return new RecyclerView.Adapter<WordCategoryViewHolder>() {

            @Override
            public int getItemCount() {
                return typeWordsList.size();
            }

            @Override
            public void onBindViewHolder(@NonNull WordCategoryViewHolder holder, int position) {
                Pair<Integer, List<Word>> typeInfo = typeWordsList.get(position);
                holder.bindWords(typeInfo.first, typeInfo.second);
            }

            @NonNull
            @Override
            public WordCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                    int viewType) {
                return new WordCategoryViewHolder(parent);
            }
        };
    }

    /**
     * Compares by name only, keeps the first occurrence, and checks only one list, so the same
     * name can still appear in two categories. The scan is linear, so filling a list costs time
     * quadratic in its size.
     */
    public static void addIfAbsent(List<Word> words, Word o) {
        boolean contains = false;
        for (Word word : words) {
            if (TextUtils.equals(word.getName(), o.getName())) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            words.add(o);
        }
    }
}
