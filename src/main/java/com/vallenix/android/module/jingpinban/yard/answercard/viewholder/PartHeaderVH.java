/*
 * Holds one part title row. The constructor inflates the part header layout without attaching it
 * and binds titleView, and setTitle, which AnswerCardAdapter calls for view type 3, writes the
 * part's name into it.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.jingpinban.R;

public class PartHeaderVH extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView titleView;

    public PartHeaderVH(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jpb_yard_part_header_view, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

}
