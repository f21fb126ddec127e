/*
 * Describes one sound or recording entry as a bag of settings (file path, name, tones, bpm, type
 * flags, volume, beat pattern) that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because
 * Parcel data carries no field names. CREATOR is the hook the framework uses to rebuild instances
 * from that data. An instance made with the no-arg constructor gets the current time in
 * milliseconds as its id.
 */
package com.solvalin.metronome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SoundAudioInfo implements Parcelable {

    /**
     * Boxed so that a null id can round-trip: writeToParcel puts a presence byte in front of it.
     */
    private Long id;
    private String filePath;

    private String audioName;
    private int childTone;
    private int maxTone;
    private int bpm;
    private int type;
    private int vip;
    /**
     * These defaults of false and 0 apply only to the no-arg constructor; the Parcel constructor
     * overwrites every field.
     */
    private boolean playing = false;
    private int recordTime = 0;//录音时长
    private int saveType = 0;
    private int soundType = 0;
    private float volume1;
    /**
     * May be null; writeIntArray and createIntArray carry a null array through as null.
     */
    private int[] beatItems;

    public SoundAudioInfo() {
        // Ids come from the clock, e.g. instances built 1 ms apart get ids that differ by 1, and
        // two built within the same millisecond share an id.
        id = System.currentTimeMillis();
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A marker byte, 0 for a null id and 1 otherwise, goes first so the reader knows whether a
        // long follows.
        if (id == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(filePath);
        dest.writeString(audioName);
        dest.writeInt(childTone);
        dest.writeInt(maxTone);
        dest.writeInt(bpm);
        dest.writeInt(type);
        dest.writeInt(vip);
        // playing is stored as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeInt(recordTime);
        dest.writeInt(saveType);
        dest.writeInt(soundType);
        dest.writeFloat(volume1);
        dest.writeIntArray(beatItems);
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the written fields are file descriptors.
        return 0;
    }

    public static final Creator<SoundAudioInfo> CREATOR = new Creator<SoundAudioInfo>() {
        @Override
        public SoundAudioInfo createFromParcel(Parcel source) {
            return new SoundAudioInfo(source);
        }

        @Override
        public SoundAudioInfo[] newArray(int size) {
            return new SoundAudioInfo[size];
        }
    };

    public SoundAudioInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes; adding or moving a field on one side
        // only shifts every later read onto the wrong data.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        filePath = in.readString();
        audioName = in.readString();
        childTone = in.readInt();
        maxTone = in.readInt();
        bpm = in.readInt();
        type = in.readInt();
        vip = in.readInt();
        playing = in.readByte() != 0;
        recordTime = in.readInt();
        saveType = in.readInt();
        soundType = in.readInt();
        volume1 = in.readFloat();
        beatItems = in.createIntArray();
    }

    public String getAudioName() {
        return audioName;
    }

    public int[] getBeatItems() {
        return beatItems;
    }

    public int getBpm() {
        return bpm;
    }

    public int getChildTone() {
        return childTone;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getId() {
        return id;
    }

    public int getMaxTone() {
        return maxTone;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public int getSaveType() {
        return saveType;
    }

    public int getSoundType() {
        return soundType;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public float getVolume1() {
        return volume1;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setBeatItems(int[] beatItems) {
        this.beatItems = beatItems;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setChildTone(int childTone) {
        this.childTone = childTone;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxTone(int maxTone) {
        this.maxTone = maxTone;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }
}
