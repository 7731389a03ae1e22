/*
 * Extends ProfileDisplay with per-source profile data mapped to Room column names: counts, ids,
 * photos, following and notification flags, a bio and two link fields. The class has no @Entity
 * annotation of its own. Room reads these @ColumnInfo names when it maps the class to or from
 * rows, alongside the fields inherited from ProfileDisplay. Every member here is a field with a
 * plain getter and setter, and no method derives one value from another.
 */
package com.oblanor.android.presentation.ui.models;

import android.arch.persistence.room.ColumnInfo;

public class ProfileDetails extends ProfileDisplay {

    /**
     * Column names, not field names, bind stored data, so a field can be renamed while its
     * ColumnInfo name stays the same. This total is a long, while the per-source counts below are
     * strings, and nothing here computes one from the others.
     */
    @ColumnInfo(name = "followers")
    protected long mFollowers;

    @ColumnInfo(name = "fb_likes")
    protected String mFbLikes;

    @ColumnInfo(name = "ig_followers")
    protected String mIgFollowrs;

    @ColumnInfo(name = "yt_subscribers")
    protected String mYTSubscribers;

    @ColumnInfo(name = "tw_followers")
    protected String mTwFollowers;

    @ColumnInfo(name = "bio")
    protected String mBio;

    /**
     * Both link columns are plain strings, and nothing here checks their format.
     */
    @ColumnInfo(name = "link_patreon")
    protected String mLinkPatreon;

    @ColumnInfo(name = "link_store")
    protected String mLinkStore;

    /**
     * Room stores each boolean column here as an integer.
     */
    @ColumnInfo(name = "is_influencer")
    protected boolean mIsInfluencer;

    /**
     * The four per-source ids stay null until set. The getters return them unchanged, so callers
     * must handle null for any source a profile lacks.
     */
    @ColumnInfo(name = "id_fb")
    protected String mIdFb;

    @ColumnInfo(name = "id_ig")
    protected String mIdIg;

    @ColumnInfo(name = "id_yt")
    protected String mIdYT;

    @ColumnInfo(name = "id_tw")
    protected String mIdTw;

    /**
     * Set separately from the four notify_* flags below. Nothing here derives it from them or
     * clears them when it is false.
     */
    @ColumnInfo(name = "is_notification")
    protected boolean mIsNotification;

    @ColumnInfo(name = "fb_photo")
    protected String mFbProfilePhoto;

    @ColumnInfo(name = "ig_photo")
    protected String mIgProfilePhoto;

    @ColumnInfo(name = "yt_photo")
    protected String mYtProfilePhoto;

    @ColumnInfo(name = "tw_photo")
    protected String mTwProfilePhoto;

    /**
     * Following flags exist for only two of the four sources.
     */
    @ColumnInfo(name = "yt_is_following")
    protected boolean mYtIsFollowing;

    @ColumnInfo(name = "tw_is_following")
    protected boolean mTwIsFollowing;

    /**
     * Per-source notification switches for the same four sources that NotificationProfile holds.
     * Copying values between the two classes is left to the caller.
     */
    @ColumnInfo(name = "notify_fb")
    protected boolean mNotifyFb;

    @ColumnInfo(name = "notify_ig")
    protected boolean mNotifyIg;

    @ColumnInfo(name = "notify_yt")
    protected boolean mNotifyYt;

    @ColumnInfo(name = "notify_tw")
    protected boolean mNotifyTw;

    /**
     * Leaves every field at its Java default: strings null, the follower count 0 and every flag
     * false until a setter runs.
     */
    public ProfileDetails() {

    }

    public long getFollowers() {
        return mFollowers;
    }

    public void setFollowers(long Followers) {
        this.mFollowers = Followers;
    }

    public String getFbLikes() {
        return mFbLikes;
    }

    public void setFbLikes(String FbLikes) {
        this.mFbLikes = FbLikes;
    }

    public String getIgFollowrs() {
        return mIgFollowrs;
    }

    public void setIgFollowrs(String IgFollowrs) {
        this.mIgFollowrs = IgFollowrs;
    }

    public String getYTSubscribers() {
        return mYTSubscribers;
    }

    public void setYTSubscribers(String YTSubscribers) {
        this.mYTSubscribers = YTSubscribers;
    }

    public String getTwFollowers() {
        return mTwFollowers;
    }

    public void setTwFollowers(String TwFollowers) {
        this.mTwFollowers = TwFollowers;
    }

    public String getBio() {
        return mBio;
    }

    public void setBio(String Bio) {
        this.mBio = Bio;
    }

    public String getLinkPatreon() {
        return mLinkPatreon;
    }

    public void setLinkPatreon(String LinkPatreon) {
        this.mLinkPatreon = LinkPatreon;
    }

    public String getLinkStore() {
        return mLinkStore;
    }

    public void setLinkStore(String LinkStore) {
        this.mLinkStore = LinkStore;
    }

    public boolean getIsInfluencer() {
        return mIsInfluencer;
    }

    public void setIsInfluencer(boolean IsInfluencer) {
        this.mIsInfluencer = IsInfluencer;
    }

    public String getIdFb() {
        return mIdFb;
    }

    public void setIdFb(String IdFb) {
        this.mIdFb = IdFb;
    }

    public String getIdIg() {
        return mIdIg;
    }

    public void setIdIg(String IdIg) {
        this.mIdIg = IdIg;
    }

    public String getIdYT() {
        return mIdYT;
    }

    public void setIdYT(String IdYT) {
        this.mIdYT = IdYT;
    }

    public String getIdTw() {
        return mIdTw;
    }

    public void setIdTw(String IdTw) {
        this.mIdTw = IdTw;
    }

    public boolean getIsNotification() {
        return mIsNotification;
    }

    public void setIsNotification(boolean IsNotification) {
        this.mIsNotification = IsNotification;
    }

    public String getFbProfilePhoto() {
        return mFbProfilePhoto;
    }

    public void setFbProfilePhoto(String FbProfilePhoto) {
        this.mFbProfilePhoto = FbProfilePhoto;
    }

    public String getIgProfilePhoto() {
        return mIgProfilePhoto;
    }

    public void setIgProfilePhoto(String igProfilePhoto) {
        this.mIgProfilePhoto = igProfilePhoto;
    }

    public String getYtProfilePhoto() {
        return mYtProfilePhoto;
    }

    public void setYtProfilePhoto(String YtProfilePhoto) {
        this.mYtProfilePhoto = YtProfilePhoto;
    }

    public String getTwProfilePhoto() {
        return mTwProfilePhoto;
    }

    public void setTwProfilePhoto(String TwProfilePhoto) {
        this.mTwProfilePhoto = TwProfilePhoto;
    }

    public boolean getYtIsFollowing() {
        return mYtIsFollowing;
    }

    public void setYtIsFollowing(boolean YtIsFollowing) {
        this.mYtIsFollowing = YtIsFollowing;
    }

    public boolean getTwIsFollowing() {
        return mTwIsFollowing;
    }

    public void setTwIsFollowing(boolean TwIsFollowing) {
        this.mTwIsFollowing = TwIsFollowing;
    }

    public boolean getNotifyFb() {
        return mNotifyFb;
    }

    public void setNotifyFb(boolean NotifyFb) {
        this.mNotifyFb = NotifyFb;
    }

    public boolean getNotifyIg() {
        return mNotifyIg;
    }

    public void setNotifyIg(boolean NotifyIg) {
        this.mNotifyIg = NotifyIg;
    }

    public boolean getNotifyYt() {
        return mNotifyYt;
    }

    public void setNotifyYt(boolean NotifyYt) {
        this.mNotifyYt = NotifyYt;
    }

    public boolean getNotifyTw() {
        return mNotifyTw;
    }

    public void setNotifyTw(boolean NotifyTw) {
        this.mNotifyTw = NotifyTw;
    }

}
