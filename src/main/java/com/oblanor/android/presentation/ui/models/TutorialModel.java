/*
 * Holds one tutorial step: title, description, a media string and whether that media is a video.
 * It can be written to and restored from a Parcel. The Parcel constructor and writeToParcel must
 * keep the same field order. Setters let the fields change after construction.
 */
package com.oblanor.android.presentation.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TutorialModel implements Parcelable {

    private String mTitle;
    private String mDescription;
    private String mMedia;
    private boolean mIsVideo;

    public TutorialModel(String title, String description, String media, boolean isVideo) {
        mTitle = title;
        mDescription = description;
        mMedia = media;
        mIsVideo = isVideo;
    }

    /**
     * Order must match writeToParcel: title, description, media, then the video flag byte, where
     * nonzero means true.
     */
    protected TutorialModel(Parcel in) {
        mTitle = in.readString();
        mDescription = in.readString();
        mMedia = in.readString();
        mIsVideo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeString(mMedia);
        // The boolean is written as byte 1 or 0 because only the byte form is read back.
        dest.writeByte((byte) (mIsVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static factory Parcelable needs to rebuild TutorialModel objects and arrays.
     */
    public static final Creator<TutorialModel> CREATOR = new Creator<TutorialModel>() {
        @Override
        public TutorialModel createFromParcel(Parcel in) {
            return new TutorialModel(in);
        }

        @Override
        public TutorialModel[] newArray(int size) {
            return new TutorialModel[size];
        }
    };

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getMedia() {
        return mMedia;
    }

    public void setMedia(String media) {
        mMedia = media;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public void setVideo(boolean video) {
        mIsVideo = video;
    }
}
