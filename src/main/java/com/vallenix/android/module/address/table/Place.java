/*
 * Maps one table row holding an id, a name and a type to an object. The no-argument constructor
 * lets the ORM build objects when it reads rows.
 */
package com.vallenix.android.module.address.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row of the district table: a province (type 1), city (2) or area (3).
 */
@DatabaseTable(tableName = "place")
public class Place {
    /**
     * The id is the primary key and is not generated, so every row must get its own id from the
     * caller.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int type;

    public Place() {
    }

    /**
     * Creates a row to store; type follows the numbering given in the class comment.
     */
    public Place(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
