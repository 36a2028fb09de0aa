/*
 * Holds two long values and lets them travel through an Android Parcel. writeToParcel writes
 * first, then second, and the Parcel constructor reads them back in that same order, so both must
 * change together. The fragment uses second as its scene id.
 */
package com.milavia.app.common.ks;

import android.os.Parcel;
import android.os.Parcelable;

public class LongPair implements Parcelable {

    public long first;
    public long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    protected LongPair(Parcel in) {
        first = in.readLong();
        second = in.readLong();
    }

    public static final Creator<LongPair> CREATOR = new Creator<LongPair>() {
        @Override
        public LongPair createFromParcel(Parcel in) {
            return new LongPair(in);
        }

        @Override
        public LongPair[] newArray(int size) {
            return new LongPair[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(first);
        dest.writeLong(second);
    }
}
