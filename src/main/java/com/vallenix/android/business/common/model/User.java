/*
 * Serializable account data, so an instance can be written with Java serialization together with
 * its nested Quiz, which must stay Serializable for that to work. Only nickname and quiz have
 * setters, which lets the client change them locally.
 */
package com.vallenix.android.business.common.model;

import java.io.Serializable;

/**
 * The signed-in account as the users API returns it; status 1 marks a newly registered user.
 */
public class User implements Serializable {
    public int id;
    public String phone;
    public String email;
    public String nickname;
    public int status;
    public Quiz quiz;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
