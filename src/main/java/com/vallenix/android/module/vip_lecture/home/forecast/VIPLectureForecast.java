/*
 * Holds a lecture's weekly forecast list as parsed from the server, plus a local selection flag
 * per week for the chart.
 */
package com.vallenix.android.module.vip_lecture.home.forecast;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Score forecast of a VIP lecture, one entry per week.
 */
public class VIPLectureForecast extends BaseData implements Serializable {

    public List<WeeklyForecast> weeklyForecasts;

    public List<WeeklyForecast> getWeeklyForecasts() {
        return weeklyForecasts;
    }

    public static class WeeklyForecast extends BaseData implements Serializable {
        /** Time of the forecast, in milliseconds. */
        public long currentTime;
        public double forecastScore;
        /** Chosen in the chart; not sent by the server. */
        public transient boolean selected;

        public long getCurrentTime() {
            return currentTime;
        }

        public double getForecastScore() {
            return forecastScore;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
