/*
 * A list row for one word category: a vertical label for the category type and one inflated row
 * per word, showing its name and an explanation set through UbbView.setUbb.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

public class WordCategoryViewHolder extends RecyclerView.ViewHolder {

    public WordCategoryViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_word_category_item, parent, false));
    }

    public void bindWords(int type, List<WordBook.Word> words) {
        // Type 1 shows the commendatory label and type 3 the derogatory one; every other value
        // shows the neutral label, written one character per line.
        new ViewHelper2(itemView)
                .setText(R.id.category,
                        type == 1 ? "褒\n义\n词" : (type == 3 ? "贬\n义\n词" : "中\n性\n词")
                );
        ViewGroup wordsContainer = itemView.findViewById(R.id.words);
        // Clearing first stops a rebound holder from appending to the previous words, and an empty
        // list leaves the container empty.
        wordsContainer.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.jpb_word_category_word_item, wordsContainer, false);
            // Each word after the first gets a 12 dp top margin, while the first sits flush with
            // the top.
            if (i != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dpToPx(12.0f);
            }
            ViewHelper2 viewHelper = new ViewHelper2(view);
            viewHelper.setText(R.id.word, words.get(i).getName());
            ((UbbView) viewHelper.getView(R.id.word_desc)).setUbb(words.get(i).getExplain());
            wordsContainer.addView(view);
        }
    }
}
