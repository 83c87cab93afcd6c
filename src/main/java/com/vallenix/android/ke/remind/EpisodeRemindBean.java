/*
 * Holds server data for episode reminders. Three nested beans carry the parts of a reminder
 * response: a prompt with a flag for episodes today, a prompt with the list of live episodes, and
 * the details of each live episode. The outer bean collects live episodes from one or more sources
 * into a single list and keeps one today-reminder, both starting non-null and empty. Callers fill
 * it through the add and set methods and read it back through the getters.
 */
package com.vallenix.android.ke.remind;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;

public class EpisodeRemindBean extends BaseData {

    /**
     * Pairs a prompt text with a flag saying whether any episodes fall on today.
     */
    public static class TodayEpisodeReminder extends BaseData {

        public String prompt;
        public boolean hasEpisodesToday;

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public boolean isHasEpisodesToday() {
            return hasEpisodesToday;
        }

        public void setHasEpisodesToday(boolean hasEpisodesToday) {
            this.hasEpisodesToday = hasEpisodesToday;
        }
    }

    /**
     * Pairs a prompt with a flag for live episodes and the list of those episodes. The list is
     * whatever was set and may be null.
     */
    public static class LiveEpisodeReminder extends BaseData {

        public String prompt;
        public boolean hasEpisodesLive;
        public List<LiveEpisodeBean> liveEpisodes;

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public boolean isHasEpisodesLive() {
            return hasEpisodesLive;
        }

        public void setHasEpisodesLive(boolean hasEpisodesLive) {
            this.hasEpisodesLive = hasEpisodesLive;
        }

        public List<LiveEpisodeBean> getLiveEpisodes() {
            return liveEpisodes;
        }

        public void setLiveEpisodes(List<LiveEpisodeBean> liveEpisodes) {
            this.liveEpisodes = liveEpisodes;
        }
    }

    /**
     * Describes one live item: its business id and type, the content it points to, its course, the
     * episode itself and its kePrefix.
     */
    public static class LiveEpisodeBean extends BaseData {
        public long bizId;
        public int bizType;
        public long contentId;
        public String contentTitle;
        public String contentType;
        public long courseId;
        public Episode episode;
        public String kePrefix;

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public long getContentId() {
            return contentId;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public Episode getEpisode() {
            return episode;
        }

        public void setEpisode(Episode episode) {
            this.episode = episode;
        }

        public String getKePrefix() {
            return kePrefix;
        }

        public void setKePrefix(String kePrefix) {
            this.kePrefix = kePrefix;
        }

    }

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing
     * EpisodeRemindBean and can only be created through one. The reminderType string sits
     * alongside both reminders.
     */
    public class RemindInstantResp extends BaseData {

        public TodayEpisodeReminder todayEpisodeReminder;
        public LiveEpisodeReminder liveEpisodeReminder;
        public String reminderType;

        public LiveEpisodeReminder getLiveEpisodeReminder() {
            return liveEpisodeReminder;
        }

        public String getReminderType() {
            return reminderType;
        }

        public TodayEpisodeReminder getTodayEpisodeReminder() {
            return todayEpisodeReminder;
        }

        public void setLiveEpisodeReminder(LiveEpisodeReminder liveEpisodeReminder) {
            this.liveEpisodeReminder = liveEpisodeReminder;
        }

        public void setReminderType(String reminderType) {
            this.reminderType = reminderType;
        }

        public void setTodayEpisodeReminder(TodayEpisodeReminder todayEpisodeReminder) {
            this.todayEpisodeReminder = todayEpisodeReminder;
        }
    }

    /**
     * Starts as an empty string, and the list and today-reminder start as empty objects, so
     * readers of a fresh bean get no nulls from these getters.
     */
    public String livePrompt = "";
    public List<LiveEpisodeBean> liveEpisodeList = new ArrayList<>();
    public TodayEpisodeReminder todayEpisodeReminder = new TodayEpisodeReminder();

    /**
     * Appends without any check, so a null element is stored as-is.
     */
    public void addLiveEpisodeBean(LiveEpisodeBean liveEpisodeBean) {
        liveEpisodeList.add(liveEpisodeBean);
    }
    
    public List<LiveEpisodeBean> getLiveEpisodeList() {
        return liveEpisodeList;
    }

    public String getLivePrompt() {
        return livePrompt;
    }

    public TodayEpisodeReminder getTodayEpisodeReminder() {
        return todayEpisodeReminder;
    }

    public void setLivePrompt(String livePrompt) {
        this.livePrompt = livePrompt;
    }

    /**
     * Ignores null, so once set through here the today-reminder is never replaced by null.
     */
    public void setTodayEpisodeReminder(TodayEpisodeReminder todayEpisodeReminder) {
        if (todayEpisodeReminder == null) {
            return;
        }
        this.todayEpisodeReminder = todayEpisodeReminder;
    }

    /**
     * Skips the call when CollectionUtils2.isEmpty reports the list empty. Otherwise it appends
     * every element after those already collected, so repeated calls accumulate rather than
     * replace.
     */
    public void addLiveEpisodeBean(List<LiveEpisodeBean> liveEpisodeBeanList) {
        if (CollectionUtils2.isEmpty(liveEpisodeBeanList)) {
            return;
        }
        liveEpisodeList.addAll(liveEpisodeBeanList);
    }


}
