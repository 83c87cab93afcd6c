/*
 * Shows weekly forecasts as a row of bars, each with an MM/dd date, a bar whose height scales with
 * the forecast score, and a score label. A tap marks only that item as selected in the shared list
 * and rebinds every row. The selected bar then takes the gradient background and is the only one
 * showing its score.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.home.forecast.VIPLectureForecast;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VIPLectureForecast.WeeklyForecast> forecasts;

    public ForecastAdapter(List<VIPLectureForecast.WeeklyForecast> forecasts) {
        this.forecasts = forecasts;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        return CollectionUtils.isEmpty(forecasts) ? 0 : forecasts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VIPLectureForecast.WeeklyForecast forecast = forecasts.get(position);

        // bind date
        TextView date = holder.itemView.findViewById(R.id.date);
        // A new formatter is built on each bind, using the default locale.
        SimpleDateFormat dataFormat = new SimpleDateFormat("MM/dd");
        date.setText(String.format(dataFormat.format(forecast.getCurrentTime())));

        // bind bar
        View bg = holder.itemView.findViewById(R.id.forecast_bar_bg);
        View scoreBar = holder.itemView.findViewById(R.id.forecast_score_bar);
        int bgHighestHeight = DensityUtils.dpToPx(254);
        int bgLowestHeight = DensityUtils.dpToPx(26.5f);
        int minHeight = DensityUtils.dpToPx(53);
        // Maps score 0..100 linearly onto 26.5dp..254dp, then clamps to at least 53dp and at most
        // 254dp, all in pixels after conversion. Score 10 gives 0.1 × 227.5 + 26.5 ≈ 49dp, raised
        // to 53dp; score 60 gives about 163dp; score 100 or above ends at 254dp.
        int height = (int) (forecast.getForecastScore() / 100.0 * (bgHighestHeight - bgLowestHeight)) + bgLowestHeight;
        height = height >= minHeight ? height : minHeight;
        height = height > DensityUtils.dpToPx(254) ? DensityUtils.dpToPx(254) : height;

        int scoreBarGradientResId = R.drawable.vip_lecture_forecast_bar_score_gradient_bg;
        int scoreBarResId = R.drawable.vip_lecture_forecast_bar_score_bg;
        scoreBar.setBackgroundResource(forecast.isSelected() ? scoreBarGradientResId : scoreBarResId);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Pins the bar's bottom to the background's bottom so a taller bar grows upward.
        params.bottomToBottom = bg.getId();
        scoreBar.setLayoutParams(params);

        // bind score
        TextView score = holder.itemView.findViewById(R.id.forecast_score);
        score.setText(ExerciseInfoFormatter.formatScore(forecast.getForecastScore()));
        // Only the selected item shows its score text.
        score.setVisibility(forecast.isSelected() ? View.VISIBLE : View.GONE);

        // bind onclick
        holder.itemView.setOnClickListener(v -> {
            // Clears every other item's flag so at most one stays selected; notifyDataSetChanged
            // then rebinds all rows to show it.
            for (int i = 0; i < forecasts.size(); i++) {
                forecasts.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_lecture_forecast_item_view, parent, false);
        // An anonymous subclass is used since RecyclerView.ViewHolder is abstract; views are
        // looked up by id on each bind instead of being held here.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
