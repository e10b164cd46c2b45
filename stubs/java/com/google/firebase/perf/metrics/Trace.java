// Stand-in for firebase-perf's com.google.firebase.perf.metrics.Trace (the SDK is not available): a
// named timing with its attributes and counters, which travels in a Parcel. Nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace implements Parcelable {

    public static final Parcelable.Creator<Trace> CREATOR = new Parcelable.Creator<Trace>() {
        @Override
        public Trace createFromParcel(Parcel in) {
            return new Trace(in);
        }

        @Override
        public Trace[] newArray(int size) {
            return new Trace[size];
        }
    };

    private final String name;
    /**
     * Only a parcel fills these. The SDK's Trace sets them through putAttribute and
     * incrementMetric, which this stub lacks.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private long startTime = -1L;
    private long endTime = -1L;

    private Trace(Parcel in) {
        name = in.readString();
        int attributeCount = in.readInt();
        for (int i = 0; i < attributeCount; i++) {
            attributes.put(in.readString(), in.readString());
        }
        int counterCount = in.readInt();
        for (int i = 0; i < counterCount; i++) {
            counters.put(in.readString(), in.readLong());
        }
        startTime = in.readLong();
        endTime = in.readLong();
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startTime >= 0 && endTime < 0) {
            endTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        out.writeInt(counters.size());
        for (Map.Entry<String, Long> entry : counters.entrySet()) {
            out.writeString(entry.getKey());
            out.writeLong(entry.getValue());
        }
        out.writeLong(startTime);
        out.writeLong(endTime);
    }
}
