/*
 * Binds a pair of words side by side, each with its name and its explanation rendered as UBB text.
 * The heavier word, whose id equals the pair's heavier id, goes on the left and another word goes
 * on the right.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.ubb.UbbView;
import io.reactivex.Observable;

public class WordWeightViewHolder extends RecyclerView.ViewHolder {
    public WordWeightViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_word_weight_item, parent, false));
    }

    public void bind(WordBook.WordPair wordPair) {
        ViewHelper2 helper = new ViewHelper2(this.itemView);
        // Takes the first word matching the heavier id; if none matches, an empty new Word is used
        // instead of an error.
        WordBook.Word heavy = Observable.fromIterable(wordPair.getWords())
                .filter(word -> word.getId() == wordPair.getHeavierWordId())
                .blockingFirst(new WordBook.Word());
        // The first word with any other id goes on the right, so a pair with more than two words
        // shows only the first such one.
        WordBook.Word light = Observable.fromIterable(wordPair.getWords())
                .filter(word -> word.getId() != wordPair.getHeavierWordId())
                .blockingFirst(new WordBook.Word());

        helper.setText(R.id.left, heavy.getName());
        helper.setText(R.id.right, light.getName());

        UbbView leftDesc = (UbbView) helper.getView(R.id.left_desc);
        leftDesc.setUbb(heavy.getExplain());
        UbbView rightDesc = (UbbView) helper.getView(R.id.right_desc);
        rightDesc.setUbb(light.getExplain());
    }
}
