/*
 * Holds an id, type code, extra string and a nested user with id and name.
 */
package com.vallenix.android.module.video.data;

/**
 * 查询抽奖结果
 */
public class LotteryBrief {
    public long id;
    public int type;
    public String extra;
    public User user;

    public static class User {
        public long id;
        public String name;
    }
}
