/*
 * Row view for one past PK. The constructor inflates the row layout into this view and keeps its
 * four children, and bind fills them from a PKHistoryInfo. The icon comes from PKResultActivity's
 * status map, and the label names the PK kind, adding the position for position PKs. The time and
 * both scores are formatted with the default locale.
 */
package com.vallenix.android.module.pk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.activity.result.PKResultActivity;
import com.vallenix.android.module.pk.data.PKHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.JamPositionHelper;

/** One row of the PK history: result icon, kind of PK, time and both scores. */
public class PKHistoryItemView extends LinearLayout {
    public final ImageView resultView;
    public final TextView typeView;
    public final TextView timeView;
    public final TextView scoreView;

    public PKHistoryItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pk_item_history, this);
        resultView = findViewById(R.id.pk_history_result);
        typeView = findViewById(R.id.pk_history_type);
        timeView = findViewById(R.id.pk_history_time);
        scoreView = findViewById(R.id.pk_history_score);
    }

    public void bind(PKHistoryInfo info) {
        // A result that has no entry in the map falls back to the waiting icon, so an unknown
        // status still shows an image.
        Integer icon = PKResultActivity.statusIcons.get(info.getResult());
        resultView.setImageResource(icon == null ? R.drawable.pk_result_icon_wait : icon);
        String type = info.getPkType() == 2 ? "职位PK" : "随机PK";
        if (info.getPkType() == 2 && info.getPkPosition() != null && info.getPkPosition().getMetas() != null) {
            String position = JamPositionHelper.formatPositionInfo(info.getPkPosition().getMetas());
            // An empty formatted position leaves only the kind, so the label never ends in a bare
            // separator.
            if (!position.isEmpty()) {
                type = type + " · " + position;
            }
        }
        typeView.setText(type);
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getPkTime())));
        scoreView.setText(String.format(Locale.getDefault(), "%d : %d", info.getMyScore(), info.getRivalScore()));
    }
}
