/*
 * Read-only episode report. Nothing here fills remark from args, so a reader must combine them,
 * and `getArgs` returns the stored array itself.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's class report for one episode: whether it exists, its remark (with placeholders filled
 * from args) and where a tap on it leads.
 */
public class UserEpisodeReport extends BaseData {
    public boolean hasReport;
    public String remark;
    public String[] args;
    public String jumpPath;

    public boolean isHasReport() {
        return hasReport;
    }

    public String getRemark() {
        return remark;
    }

    public String[] getArgs() {
        return args;
    }

    public String getJumpPath() {
        return jumpPath;
    }
}
