/*
 * Binds a recite key point to an inflated list item: a loading view when the point is absent,
 * otherwise its title, a status badge and its ubb content. parseWithBlanks turns the content into
 * a document whose type-42 nodes are blank inputs, and createBlankClickListener renders those
 * nodes as blank blocks. bind uses both, seeds the first input element with the formatted answers,
 * and then hands the document and the listener to the UbbView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.recite.exercise.R;
import com.vallenix.android.module.recite.exercise.keypoints.data.ReciteKeyPoint;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

public class PageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflates the key point item layout without attaching it, leaving attachment to the
     * RecyclerView.
     */
    public PageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recite_key_point_item, parent, false    ));
    }

    /**
     * Status 2 or 3 gets the orange label and 1 gets the blue label; the button is made visible
     * first, so a button hidden for an earlier item shows again when reused.
     */
    public static void applyReciteStatus(RoundCornerButton reciteButton, int status) {
        reciteButton.setVisibility(View.VISIBLE);
        switch (status) {
            case 2:
            case 3:
                reciteButton.setTextColor(0xfffe5500);
                reciteButton.withBackgroundColor(0xfffef4ef);
                reciteButton.setText("未掌握");
                break;
            case 1:
                reciteButton.setTextColor(ResourceUtils.getColor(R.color.fb_blue));
                reciteButton.withBackgroundColor(0xffe6eeff);
                reciteButton.setText("复习");
                break;
            // Any other status, for example 0, hides the button so it takes no space.
            default:
                reciteButton.setVisibility(View.GONE);
        }
    }

    public void bind(ReciteKeyPoint reciteKeyPoint) {
        // A new helper wraps itemView on each bind, and all lookups below go through it.
        ViewHelper2 vh = new ViewHelper2(itemView);
        // A null key point stands for a page not yet loaded; only the loading view changes, and
        // title, status and content keep whatever they showed before.
        if (reciteKeyPoint == null) {
            vh.setVisible(R.id.loading, true);
        } else {
            vh.setVisible(R.id.loading, false);
            vh.setText(R.id.title, reciteKeyPoint.getTitle());
            applyReciteStatus(vh.getView(R.id.status), reciteKeyPoint.getReciteStatus());

            UbbView ubbView = vh.getView(R.id.ubb);
            // The content is parsed with blanks as input nodes, and the click listener built next
            // draws those nodes as blank blocks, so the two must be used together.
            Document2 document2 = parseWithBlanks(reciteKeyPoint.getContent());
            final UbbClickListener config = createBlankClickListener(ubbView);

            // Only the first input element of the document receives the formatted answers, and
            // this happens before the document is handed to the view.
            GuideTargetHelper.setValue(document2.getFirstElement("input"), new AnswerFormatter(reciteKeyPoint.getAnswers()).format());
            ubbView.setUbb(document2, config);
        }
    }

    /**
     * A key point's ubb with its blanks (type 42) as blank input nodes.
     */
    public static Document2 parseWithBlanks(String ubb) {
        UbbParser parser = new UbbParser();
        // Only styled node creation is special-cased; the key and plain node creation delegate to
        // the default factories.
        UbbDocumentBuilder builder2 = new UbbDocumentBuilder(new ElementFactory() {
            @Override
            public ElementUtils.Key getKey() {
                return ElementFactories.getKey(this);
            }

            @Override
            public UbbNode createNodeWithStyle(int type, String content, StyleState styleState) {
                // Type 42 becomes a BlankInputNode so the render factory below can turn it into a
                // BlankBlock; every other type keeps the default node.
                if (type == 42) {
                    UbbNode node = new BlankInputNode();
                    node.setContent(content);
                    return node;
                } else {
                    return ElementFactories.createNodeWithStyle(this, type, content, styleState);
                }
            }

            @Override
            public UbbNode createNode(int type, String content) {
                return ElementFactories.createNode(this, type, content);
            }
        });
        // Returns the document built by parsing the ubb string with this builder.
        return parser.parse(ubb, builder2);
    }

    /**
     * Click handling of a key point's ubb, drawing the blank input nodes as blank blocks.
     */
    public static UbbClickListener createBlankClickListener(UbbView ubbView) {
        UbbInputRenderFactory inputRenderFactory = new UbbInputRenderFactory() {
            @Override
            public SelectableBlock createBlock(UbbView ubbView, UbbNode node) {
                // Only BlankInputNode gets the blank block; the rest falls back to the default
                // element views.
                if (node instanceof BlankInputNode) {
                    return new BlankBlock(ubbView, (BlankInputNode) node);
                } else {
                    return UbbElementFactory.createElementView(this, ubbView, node);
                }
            }
        };
        // The listener ties the view to the input render factory above.
        return new UbbClickListener(ubbView, inputRenderFactory);
    }
}
