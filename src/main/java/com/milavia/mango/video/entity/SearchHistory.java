/*
 * Room entity for one saved search keyword. Because autoGenerate is set, Room assigns localId on
 * insert, and a value of 0 before insert counts as unset.
 */
package com.milavia.mango.video.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SearchHistory {

    @PrimaryKey(autoGenerate = true)
    public long localId;

    @ColumnInfo(name = "keyWord")
    public String keyWord;

}
