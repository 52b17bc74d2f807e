/*
 * Represents a metadata entry with an id, start time and end time, read from and written to JSON,
 * with copy helpers that give callers independent instances.
 */
package com.longtailvideo.jwplayer.config;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadata implements JsonSerializable {
    private double endTime;
    private int id;
    private double startTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static ExternalMetadata fromJson(JSONObject json) throws JSONException {
        int id = json.getInt("id");
        double startTime = json.getDouble("startTime");
        // getInt and getDouble throw JSONException when id or startTime is missing; optDouble
        // makes a missing endTime NaN.
        double endTime = json.optDouble("endTime");
        return new ExternalMetadata(id, startTime, endTime);
    }

    public ExternalMetadata(ExternalMetadata other) {
        this.id = other.id;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
    }

    /**
     * Null in gives null out; otherwise a new list of new copies, so an empty list yields a new
     * empty list and edits to either list don't affect the other.
     */
    public static List<ExternalMetadata> copyList(List<ExternalMetadata> other) {
        if (other == null) {
            return null;
        } else {
            List<ExternalMetadata> newList = new ArrayList<ExternalMetadata>();
            for (ExternalMetadata metadata : other) {
                newList.add(new ExternalMetadata(metadata));
            }
            return newList;
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Keys go in this order and JSONObject rejects NaN, so an entry parsed without endTime
            // prints the exception and keeps only startTime and id.
            json.putOpt("startTime", this.startTime);
            json.putOpt("id", this.id);
            json.putOpt("endTime", this.endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public double getEndTime() {
        return this.endTime;
    }

    public int getId() {
        return this.id;
    }

    public double getStartTime() {
        return this.startTime;
    }
}
