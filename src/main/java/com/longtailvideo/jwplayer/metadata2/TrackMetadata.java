/*
 * Immutable snapshot of video and audio track properties plus ID3 frames, created only through
 * Builder and converted to and from JSON with "video", "audio" and "id3" sections. fromJson fills
 * a Builder from those sections and maps each id3 entry's "type" tag to the matching ExoPlayer
 * frame class. toJson reverses this with instanceof checks and base64 for binary payloads. Unknown
 * numbers are -1 and unknown strings are "", both in Builder defaults and in fromJson fallbacks.
 * Builder(TrackMetadata) starts from an existing snapshot, so a few values can be changed and a
 * new snapshot built.
 */
package com.longtailvideo.jwplayer.metadata2;

import android.util.Base64;
import android.util.Log;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackMetadata implements JsonSerializable {
    /**
     * -1 marks an unknown value for this and the other int fields.
     */
    private final int videoBitrate;
    private final String videoMimeType;
    private final float frameRate;
    private final int height;
    private final int width;
    private final String videoId;
    private int droppedFrames;
    private final int audioChannels;
    private final int audioSamplingRate;
    private final int audioBitrate;
    private final String audioMimeType;
    private final String audioId;
    private final String audioLanguage;
    /**
     * Holds the list reference passed to the builder, not a copy.
     */
    private final List<Id3Frame> id3Frames;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private TrackMetadata(Builder builder) {
        this.videoBitrate = builder.videoBitrate;
        this.frameRate = builder.frameRate;
        this.height = builder.height;
        this.width = builder.width;
        this.videoId = builder.videoId;
        this.videoMimeType = builder.videoMimeType;
        this.droppedFrames = builder.droppedFrames;
        this.audioChannels = builder.audioChannels;
        this.audioSamplingRate = builder.audioSamplingRate;
        this.audioBitrate = builder.audioBitrate;
        this.audioId = builder.audioId;
        this.audioLanguage = builder.audioLanguage;
        this.audioMimeType = builder.audioMimeType;
        this.id3Frames = builder.id3Frames;
    }

    /**
     * The "video", "audio" and "id3" sections are all required. If one is missing, or a frame
     * lacks a field it needs, a JSONException occurs and the whole result is null. Scalar fields
     * inside the sections are optional and fall back to -1 or "". Frames of an unknown type are
     * logged and skipped.
     */
    public static TrackMetadata fromJson(JSONObject jsonObject) {
        TrackMetadata.Builder metadataBuilder = new TrackMetadata.Builder();
        try {
            JSONObject jsonVideo = jsonObject.getJSONObject("video");
            // optString with no default returns "" for a missing key, which matches the Builder's
            // empty-string defaults.
            metadataBuilder
                    .setVideoBitrate(jsonVideo.optInt("bitrate", -1))
                    .setVideoMimeType(jsonVideo.optString("mimeType"))
                    .setFrameRate(Double.isNaN(jsonVideo.optDouble("frameRate")) ? -1F : (float) jsonVideo.optDouble("frameRate"))
                    .setDroppedFrames(jsonVideo.optInt("droppedFrames", -1))
                    .setVideoId(jsonVideo.optString("id"))
                    .setWidth(jsonVideo.optInt("width", -1))
                    .setHeight(jsonVideo.optInt("height", -1));

            JSONObject jsonAudio = jsonObject.getJSONObject("audio");
            metadataBuilder
                    .setAudioChannels(jsonAudio.optInt("channels", -1))
                    .setAudioBitrate(jsonAudio.optInt("bitrate", -1))
                    .setAudioSamplingRate(jsonAudio.optInt("samplingRate", -1))
                    .setAudioMimeType(jsonAudio.optString("mimeType"))
                    .setAudioId(jsonAudio.optString("id"))
                    .setAudioLanguage(jsonAudio.optString("language"));

            List<Id3Frame> id3Frames = new ArrayList<>();

            JSONArray jsonId3 = jsonObject.getJSONArray("id3");
            for (int i = 0; i < jsonId3.length(); i++) {
                JSONObject jsonFrame = jsonId3.getJSONObject(i);
                // These type tags must match the strings toJson writes, or a round-tripped frame
                // would land in the default branch.
                String type = jsonFrame.getString("type");
                String owner;
                byte[] privateData;
                String mimeType;
                String filename;
                String description;
                byte[] data;
                switch(type) {
                    case "TIF": {
                        description = jsonFrame.getString("description");
                        String value = jsonFrame.getString("value");
                        String id = jsonFrame.getString("id");
                        id3Frames.add(new TextInformationFrame(id, description, value));
                        break;
                    }
                    case "PRIV": {
                        owner = jsonFrame.getString("owner");
                        // Decoded with the same Base64.DEFAULT flag that toJson encodes with, so
                        // binary payloads round-trip.
                        privateData = Base64.decode(jsonFrame.getString("privateData"), Base64.DEFAULT);
                        id3Frames.add(new PrivFrame(owner, privateData));
                        break;
                    }
                    case "GEOB": {
                        mimeType = jsonFrame.getString("mimeType");
                        filename = jsonFrame.getString("filename");
                        description = jsonFrame.getString("description");
                        data = Base64.decode(jsonFrame.getString("data"), Base64.DEFAULT);
                        id3Frames.add(new GeobFrame(mimeType, filename, description, data));
                        break;
                    }
                    case "BYTE_ARRAY": {
                        String id = jsonFrame.getString("id");
                        data = Base64.decode(jsonFrame.getString("data"), Base64.DEFAULT);
                        id3Frames.add(new BinaryFrame(id, data));
                        break;
                    }
                    // The frame is left out, so the list can hold fewer frames than the JSON
                    // array.
                    default:
                        Log.e("Metadata", "Unsupported metadata type: " + type);
                }

            }

            metadataBuilder.setId3Frames(id3Frames);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // Returns null instead of a partly filled snapshot.
            return null;
        }

        return metadataBuilder.build();
    }

    // Getters
    public final int getVideoBitrate() {
        return this.videoBitrate;
    }

    public final String getVideoMimeType() {
        return this.videoMimeType;
    }

    public final float getFrameRate() {
        return this.frameRate;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final int getDroppedFrames() {
        return this.droppedFrames;
    }

    public final int getAudioChannels() {
        return this.audioChannels;
    }

    public final int getAudioSamplingRate() {
        return this.audioSamplingRate;
    }

    public final int getAudioBitrate() {
        return this.audioBitrate;
    }

    public final String getAudioMimeType() {
        return this.audioMimeType;
    }

    public final String getAudioId() {
        return this.audioId;
    }

    public final String getAudioLanguage() {
        return this.audioLanguage;
    }

    public final List<Id3Frame> getId3Frames() {
        return this.id3Frames;
    }

    /**
     * Every field is written. JSONObject.put with a null value removes the key, so a string set to
     * null through the Builder is absent from the output.
     */
    @Override
    public final JSONObject toJson() {
        JSONObject jsonMetadata = new JSONObject();
        try {
            JSONObject jsonVideo = new JSONObject();
            jsonVideo.put("bitrate", this.videoBitrate);
            jsonVideo.put("mimeType", this.videoMimeType);
            // The float widens to double, so 29.97f is written as about 29.969999313354492. A NaN
            // frame rate set through the Builder makes put throw, and the partial object built so
            // far is returned.
            jsonVideo.put("frameRate", this.frameRate);
            jsonVideo.put("id", this.videoId);
            jsonVideo.put("droppedFrames", this.droppedFrames);
            jsonVideo.put("width", this.width);
            jsonVideo.put("height", this.height);
            jsonMetadata.put("video", jsonVideo);

            JSONObject jsonAudio = new JSONObject();
            jsonAudio.put("channels", this.audioChannels);
            jsonAudio.put("samplingRate", this.audioSamplingRate);
            jsonAudio.put("bitrate", this.audioBitrate);
            jsonAudio.put("mimeType", this.audioMimeType);
            jsonAudio.put("id", this.audioId);
            jsonAudio.put("language", this.audioLanguage);
            jsonMetadata.put("audio", jsonAudio);

            JSONArray jsonId3 = new JSONArray();

            // Frames of any class other than the four handled are logged and omitted, so "id3" can
            // be shorter than the list.
            for (Id3Frame frame : this.id3Frames) {
                JSONObject jsonFrame = null;
                if (frame instanceof TextInformationFrame) {
                    jsonFrame = new JSONObject();
                    TextInformationFrame textFrame = (TextInformationFrame) frame;
                    jsonFrame.put("type", "TIF");
                    jsonFrame.put("id", textFrame.id);
                    jsonFrame.put("description", textFrame.description);
                    jsonFrame.put("value", textFrame.value);
                } else if (frame instanceof PrivFrame) {
                    jsonFrame = new JSONObject();
                    PrivFrame privFrame = (PrivFrame) frame;
                    jsonFrame.put("type", "PRIV");
                    jsonFrame.put("owner", privFrame.owner);
                    jsonFrame.put("privateData", Base64.encodeToString(privFrame.privateData, Base64.DEFAULT));
                } else if (frame instanceof GeobFrame) {
                    jsonFrame = new JSONObject();
                    GeobFrame geobFrame = (GeobFrame) frame;
                    jsonFrame.put("type", "GEOB");
                    jsonFrame.put("mimeType", geobFrame.mimeType);
                    jsonFrame.put("filename", geobFrame.filename);
                    jsonFrame.put("description", geobFrame.description);
                    jsonFrame.put("data", Base64.encodeToString(geobFrame.data, Base64.DEFAULT));
                } else if (frame instanceof BinaryFrame) {
                    jsonFrame = new JSONObject();
                    BinaryFrame byteFrame = (BinaryFrame) frame;
                    jsonFrame.put("type", "BYTE_ARRAY");
                    jsonFrame.put("id", byteFrame.id);
                    jsonFrame.put("data", Base64.encodeToString(byteFrame.data, Base64.DEFAULT));
                } else {
                    Log.e("Metadata", "Unsupported metadata type: " + frame.getClass());
                }

                if (jsonFrame != null) {
                    jsonId3.put(jsonFrame);
                }
            }

            jsonMetadata.put("id3", jsonId3);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return jsonMetadata;
    }

    @Override
    public final String toString() {
        // Log and debug output therefore shows the same form toJson produces.
        return toJson().toString();
    }

    /**
     * Collects values for a TrackMetadata. Every setter returns the builder, so calls can be
     * chained before build.
     */
    public static class Builder {
        private int videoBitrate;
        private String videoMimeType;
        private float frameRate;
        private int height;
        private int width;
        private String videoId;
        private int droppedFrames;
        private int audioChannels;
        private String audioMimeType;
        private int audioSamplingRate;
        private int audioBitrate;
        private String audioId;
        private String audioLanguage;
        private List<Id3Frame> id3Frames;

        public Builder() {
            this.videoBitrate = -1;
            this.frameRate = -1F;
            this.height = -1;
            this.width = -1;
            // Empty strings instead of null keep these keys present in toJson output, because put
            // with null would remove them.
            this.videoId = "";
            this.videoMimeType = "";
            this.droppedFrames = -1;
            this.audioChannels = -1;
            this.audioSamplingRate = -1;
            this.audioBitrate = -1;
            this.audioId = "";
            this.audioLanguage = "";
            this.audioMimeType = "";
            // A fresh list per builder, so separate builders never share frames unless
            // setId3Frames or the copying constructor passes one in.
            this.id3Frames = new ArrayList<>();
        }

        /**
         * The id3Frames list is shared with the source metadata, so changing the list through either
         * of them affects both.
         */
        public Builder(TrackMetadata metadata) {
            this.videoBitrate = metadata.getVideoBitrate();
            this.frameRate = metadata.getFrameRate();
            this.height = metadata.getHeight();
            this.width = metadata.getWidth();
            this.videoId = metadata.getVideoId();
            this.videoMimeType = metadata.getVideoMimeType();
            this.droppedFrames = metadata.getDroppedFrames();
            this.audioChannels = metadata.getAudioChannels();
            this.audioSamplingRate = metadata.getAudioSamplingRate();
            this.audioId = metadata.getAudioId();
            this.audioBitrate = metadata.getAudioBitrate();
            this.audioLanguage = metadata.getAudioLanguage();
            this.audioMimeType = metadata.getAudioMimeType();
            this.id3Frames = metadata.getId3Frames();
        }

        public Builder setVideoBitrate(int value) {
            this.videoBitrate = value;
            return this;
        }

        public Builder setVideoMimeType(String value) {
            this.videoMimeType = value;
            return this;
        }

        public Builder setFrameRate(float value) {
            this.frameRate = value;
            return this;
        }

        public Builder setHeight(int value) {
            this.height = value;
            return this;
        }

        public Builder setWidth(int value) {
            this.width = value;
            return this;
        }

        public Builder setVideoId(String value) {
            this.videoId = value;
            return this;
        }

        public Builder setDroppedFrames(int value) {
            this.droppedFrames = value;
            return this;
        }

        public Builder setAudioChannels(int value) {
            this.audioChannels = value;
            return this;
        }

        public Builder setAudioMimeType(String value) {
            this.audioMimeType = value;
            return this;
        }

        public Builder setAudioSamplingRate(int value) {
            this.audioSamplingRate = value;
            return this;
        }

        public Builder setAudioBitrate(int value) {
            this.audioBitrate = value;
            return this;
        }

        public Builder setAudioId(String value) {
            this.audioId = value;
            return this;
        }

        public Builder setAudioLanguage(String value) {
            this.audioLanguage = value;
            return this;
        }

        /**
         * The list is stored as given, and every metadata built from this builder holds that same
         * list.
         */
        public Builder setId3Frames(List<Id3Frame> value) {
            this.id3Frames = value;
            return this;
        }

        /**
         * Each call creates a new metadata from the current values, so the builder can be reused.
         */
        public TrackMetadata build() {
            return new TrackMetadata(this);
        }
    }

}
