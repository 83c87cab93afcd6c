/*
 * Shows one word pair's preview as a vertical list: a bold summary header at position 0 names the
 * pair's words, then one row follows for each (title, content) section that WordBookTexts builds
 * from the pair. Every position after 0 maps to a section shifted by one, and getItemCount,
 * getItemViewType and onBindViewHolder all keep that offset. setupRecyclerView installs the
 * adapter. Its decoration lets the first card overlap the header and paints gray dividers with
 * rounded corners between the cards.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.WordBookTexts;

public class WordPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor and never rebuilt, so a changed word pair needs a new adapter.
     */
    public final List<Pair<String, String>> sections;
    public final WordBook.WordPair wordPair;

    public WordPreviewAdapter(WordBook.WordPair wordPair) {
        this.wordPair = wordPair;
        sections = WordBookTexts.buildWordDetails(wordPair);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty section list still shows the header alone.
        return sections.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header; every other position keeps the base type, which
        // onCreateViewHolder turns into a section row.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        // Only the decoration at index 0 is removed, so a repeat call on a list that holds just
        // this decoration replaces it instead of stacking a second one.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // A 40dp bottom padding with clipToPadding off lets the last card scroll up above the
        // bottom edge while rows still draw into the padding.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), DimenUtils.dpToPx(40));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Reused on every draw pass, so onDrawOver creates no new objects per frame.
            public final Rect bounds = new Rect();
            public final Path path = new Path();
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The header gets a -12dp bottom offset, so the first card slides 12dp up over the
                // header's bottom padding. Each other row is followed by a 10dp gap that
                // onDrawOver fills.
                if (getItemViewType(parent.getChildAdapterPosition(view)) == 1) {
                    outRect.bottom = DimenUtils.dpToPx(-12);
                } else {
                    outRect.bottom = DimenUtils.dpToPx(10);
                }
            }


            @Override
            public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(canvas, parent, state);
                int radius = DimenUtils.dpToPx(16);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    // Children without an adapter position (-1, for example while being removed)
                    // are skipped.
                    if (position >= 0) {
                        // Only the gaps below section cards are painted, and not the gap below the
                        // last card, since no card follows it.
                        if (getItemViewType(position) != 1 && position < (getItemCount() - 1)) {
                            // The band spans the 10dp gap plus one radius into the card above and
                            // the card below. With a 16dp radius the bounds are 42dp tall, and the
                            // middle 10dp is the gap itself.
                            bounds.set(child.getLeft(), child.getBottom() - radius, child.getRight(), child.getBottom() + DimenUtils.dpToPx(10) + radius);

                            // The path fills the gap strip plus four concave corner wedges. From
                            // the top-left it curves in to one radius down and across, runs to the
                            // right, curves back up to the top-right, drops to the bottom-right,
                            // then mirrors the same curves along the bottom.
                            path.reset();
                            path.moveTo(bounds.left, bounds.top);
                            path.quadTo(bounds.left, bounds.top + radius, bounds.left + radius, bounds.top + radius);
                            path.lineTo(bounds.right - radius, bounds.top + radius);
                            path.quadTo(bounds.right, bounds.top + radius, bounds.right, bounds.top);
                            path.lineTo(bounds.right, bounds.bottom);
                            path.quadTo(bounds.right, bounds.bottom - radius, bounds.right - radius, bounds.bottom - radius);
                            path.lineTo(bounds.left + radius, bounds.bottom - radius);
                            path.quadTo(bounds.left, bounds.bottom - radius, bounds.left, bounds.bottom);
                            path.close();

                            // The path is drawn over the children, so the corner wedges cover the
                            // cards' square corners in the divider color and the cards look
                            // rounded.
                            paint.setColor(parent.getResources().getColor(R.color.fb_divider_gray));
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawPath(path, paint);
                        }
                    }
                }
            }
        });


        recyclerView.setAdapter(this);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is recognized by its class. Section rows read sections at position -
        // 1, so position 1 binds sections[0].
        if (holder instanceof WordSummaryViewHolder) {
            ((WordSummaryViewHolder) holder).bind(wordPair);
            return;
        }

        VH vh = (VH) holder;
        Pair<String, String> body = sections.get(position - 1);
        vh.bind(body.first, body.second);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 creates the header; any other type falls through to a section row.
        switch (viewType) {
            case 1:
                return new WordSummaryViewHolder(parent);
        }
        return new VH(parent);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.section_head_title)
        public TextView sectionTitle;
        @BindView(R.id.section_content)
        public UbbView sectionContent;

        public VH(@NonNull ViewGroup parent) {
            // The row is inflated without being attached, then ButterKnife fills sectionTitle and
            // sectionContent, which bind relies on.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_word_content_item, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(String title, String content) {
            sectionTitle.setText(title);
            sectionContent.setUbb(content);
        }
    }


    /**
     * The header is a plain TextView created in code rather than inflated.
     */
    public static class WordSummaryViewHolder extends RecyclerView.ViewHolder {

        public WordSummaryViewHolder(@NonNull ViewGroup parent) {

            super(new TextView(parent.getContext()));

            TextView titleView = (TextView) itemView;

            // 20sp bold text over a two-color gradient running bottom to top. The 38dp bottom
            // padding leaves room for the first card's 12dp overlap.
            titleView.setTextSize(20);
            titleView.setTextColor(itemView.getResources().getColor(R.color.fb_black));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColors(new int[]{0xfff0f3f7, 0xffffffff});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

            titleView.setBackground(gradientDrawable);
            titleView.setPadding(DimenUtils.dpToPx(20), DimenUtils.dpToPx(20), DimenUtils.dpToPx(20), DimenUtils.dpToPx(38));

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full list width, and a height fitted to
            // the text.
            titleView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }

        public void bind(WordBook.WordPair wordPair) {
            TextView titleView = (TextView) itemView;

            // thin vertical separator drawn between the words
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xffcbd1dc);
            gradientDrawable.setSize(DimenUtils.dpToPx(1), DimenUtils.dpToPx(20));

            SpanUtils spanUtils = new SpanUtils();
            // Joins the word names with a 16dp space, the separator and another 16dp space between
            // neighbours, and adds none after the last name. Words A and B become A | B, and a
            // single word gets no separator. The same drawable instance serves every separator.
            for (int i = 0; i < wordPair.getWords().size(); i++) {
                spanUtils.append(wordPair.getWords().get(i).getName());
                if (i < wordPair.getWords().size() - 1) {
                    spanUtils.appendSpace(DimenUtils.dpToPx(16));
                    spanUtils.appendImage(gradientDrawable, 2);
                    spanUtils.appendSpace(DimenUtils.dpToPx(16));
                }
            }
            titleView.setText(spanUtils.create());
        }
    }
}
