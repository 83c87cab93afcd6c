/*
 * Gson-readable, Serializable data for the interview home screen. It holds the course prefix, two
 * lists of daily interviews (live and upcoming) and one weekly banner entry, each exposed through
 * a plain getter.
 */
package com.vallenix.android.module.msfd.home;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InterviewInfo extends BaseData implements Serializable {
	/**
	 * Gson fills this from "kePrefix", or from "coursePrefix" when only that key is present.
	 */
	@SerializedName(value = "kePrefix", alternate = "coursePrefix")
	public String keCourse;
	/**
	 * Either list may be null or empty. InterviewLivesFragment checks both before counting or
	 * showing them.
	 */
	public List<UserDailyInterview> liveDailyInterviews;
	public List<UserDailyInterview> upcomingDailyInterviews;
	public WeeklyInterviewEntry weeklyInterviewEntry;

	public String getKeCourse() {
		return keCourse;
	}

	public List<UserDailyInterview> getLiveDailyInterviews() {
		return liveDailyInterviews;
	}

	public List<UserDailyInterview> getUpcomingDailyInterviews() {
		return upcomingDailyInterviews;
	}

	public WeeklyInterviewEntry getWeeklyInterviewEntry() {
		return weeklyInterviewEntry;
	}

	/**
	 * Banner data. MsfdHomeActivity.bindInterviewInfo reads its title, subTitle and jumpPath.
	 */
	public static class WeeklyInterviewEntry extends BaseData implements Serializable {
		public int weeklyInterviewId;
		// 标题
		public String title;
		// 子标题
		public String subTitle;
		public boolean entryOpened;
		// 点击横幅后跳转的地址
		public String jumpPath;
		public int enrolledCount;
		/**
		 * The enrollment time is kept as the raw string from the response, with no parsing here.
		 */
		public String enrollTime;

		public String getEnrollTime() {
			return enrollTime;
		}

		public int getEnrolledCount() {
			return enrolledCount;
		}

		public String getJumpPath() {
			return jumpPath;
		}

		public String getSubTitle() {
			return subTitle;
		}

		public String getTitle() {
			return title;
		}

		public int getWeeklyInterviewId() {
			return weeklyInterviewId;
		}

		public boolean isEntryOpened() {
			return entryOpened;
		}
	}
}
