package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public class IdName extends BaseData {

    public int id;
    public String name;

    public IdName() {
    }

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
