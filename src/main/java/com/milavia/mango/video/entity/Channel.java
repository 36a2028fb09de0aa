/*
 * Room entity and Gson model of a content channel keyed by channelId, with an order value and a
 * flag that starts true.
 */
package com.milavia.mango.video.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Channel {
    /**
     * The alternate key lets a payload fill this field from either "channelId" or "id". As the
     * primary key, it must not be null.
     */
    @SerializedName(value = "channelId", alternate = "id")
    @PrimaryKey
    @NonNull
    public String channelId;

    @SerializedName(value = "channelName", alternate = "name")
    public String channelName;

    /**
     * sort and add have no serialized name, so Gson matches them by their field names.
     */
    public int sort;

    /**
     * The class has a no-argument constructor, so Gson keeps this true when the JSON omits add.
     */
    public boolean add = true;

    @Override
    public String toString() {
        return "Channel{" +
                "id='" + channelId + '\'' +
                ", name='" + channelName + '\'' +
                ", sort=" + sort +
                ", add=" + add +
                '}';
    }
}
