package com.oblanor.android.api.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblanor.android.api.model.SocialAccount;

import java.io.Serializable;
import java.util.List;

/**
 * Profile as returned by the API. Every field is exposed and keyed by the snake_case name in its
 * annotation.
 */
public class User implements Serializable {

	/**
	 * Boxed Long, so followers stays null when the key is absent instead of defaulting to zero.
	 * Unboxing it to a long then throws. The same holds for following.
	 */
	@Expose
	@SerializedName("followers")
	private Long mFollowers;

	/**
	 * Kept as the raw string from the response. Nothing here parses it.
	 */
	@Expose
	@SerializedName("date_created")
	private String mDateCreated;

	@Expose
	@SerializedName("full_name")
	private String mFullName;

	@Expose
	@SerializedName("following")
	private Long mFollowing;

	@Expose
	@SerializedName("profile_image")
	private String mProfileImage;

	@Expose
	@SerializedName("user_id")
	private String mUserId;

	@Expose
	@SerializedName("bio")
	private String mBio;

	@Expose
	@SerializedName("profile_type")
	private String mProfileType;

	/**
	 * Null, not empty, when "links" is absent.
	 */
	@Expose
	@SerializedName("links")
	private List<Link> mLinks;

	/**
	 * As a non-transient field of a Serializable class, the token is written out whenever a User
	 * is Java-serialized.
	 */
	@Expose
	@SerializedName("token")
	private String mToken;

	@Expose
	@SerializedName("nick_name")
	private String mNickName;

	@Expose
	@SerializedName("social_accounts")
	private List<SocialAccount> mSocialAccounts;

	/**
	 * The initializer runs through the implicit no-argument constructor, so an absent
	 * "is_following" reads as 0. An explicit JSON null or setIsFollowing(null) still makes it
	 * null.
	 */
	@Expose
	@SerializedName("is_following")
	private Integer mIsFollowing = 0;

	/**
	 * A string rather than a flag. Its possible values are not fixed in this class.
	 */
	@Expose
	@SerializedName("notifications")
	private String mNotifications;

	/**
	 * 
	 * @return The userId
	 */
	public String getUserId() {
		return mUserId;
	}

	/**
	 * 
	 * @param userId
	 *            The user_id
	 */
	public void setUserId(String userId) {
		this.mUserId = userId;
	}

	/**
	 * 
	 * @return The fullName
	 */
	public String getFullName() {
		return mFullName;
	}

	/**
	 * 
	 * @param fullName
	 *            The full_name
	 */
	public void setFullName(String fullName) {
		this.mFullName = fullName;
	}

	/**
	 * 
	 * @return The nickName
	 */
	public String getNickName() {
		return mNickName;
	}

	/**
	 * 
	 * @param nickName
	 *            The nick_name
	 */
	public void setNickName(String nickName) {
		this.mNickName = nickName;
	}

	/**
	 * 
	 * @return The profileImage
	 */
	public String getProfileImage() {
		return mProfileImage;
	}

	/**
	 * 
	 * @param profileImage
	 *            The profile_image
	 */
	public void setProfileImage(String profileImage) {
		this.mProfileImage = profileImage;
	}

	/**
	 * 
	 * @return The dateCreated
	 */
	public String getDateCreated() {
		return mDateCreated;
	}

	/**
	 * 
	 * @param dateCreated
	 *            The date_created
	 */
	public void setDateCreated(String dateCreated) {
		this.mDateCreated = dateCreated;
	}

	/**
	 * 
	 * @return The followers
	 */
	public Long getFollowers() {
		return mFollowers;
	}

	/**
	 * 
	 * @param followers
	 *            The followers
	 */
	public void setFollowers(Long followers) {
		this.mFollowers = followers;
	}

	/**
	 * 
	 * @return The following
	 */
	public Long getFollowing() {
		return mFollowing;
	}

	/**
	 * 
	 * @param following
	 *            The following
	 */
	public void setFollowing(Long following) {
		this.mFollowing = following;
	}

	/**
	 * 
	 * @return The bio
	 */
	public String getBio() {
		return mBio;
	}

	/**
	 * 
	 * @param bio
	 *            The bio
	 */
	public void setBio(String bio) {
		this.mBio = bio;
	}

	/**
	 * 
	 * @return The profileType
	 */
	public String getProfileType() {
		return mProfileType;
	}

	/**
	 * 
	 * @param profileType
	 *            The profile_type
	 */
	public void setProfileType(String profileType) {
		this.mProfileType = profileType;
	}

	/**
	 * 
	 * @return The links
	 */
	public List<Link> getLinks() {
		return mLinks;
	}

	/**
	 * 
	 * @param links
	 *            The links
	 */
	public void setLinks(List<Link> links) {
		this.mLinks = links;
	}

	/**
	 * 
	 * @return The token
	 */
	public String getToken() {
		return mToken;
	}

	/**
	 * 
	 * @param token
	 *            The token
	 */
	public void setToken(String token) {
		this.mToken = token;
	}

	/**
	 * 
	 * @return The socialAccounts
	 */
	public List<SocialAccount> getSocialAccounts() {
		return mSocialAccounts;
	}

	/**
	 * 
	 * @param socialAccounts
	 *            The social_accounts
	 */
	public void setSocialAccounts(List<SocialAccount> socialAccounts) {
		this.mSocialAccounts = socialAccounts;
	}

	/**
	 * 
	 * @return The isFollowing
	 */
	public Integer getIsFollowing() {
		return mIsFollowing;
	}

	/**
	 * 
	 * @param isFollowing
	 *            The is_following
	 */
	public void setIsFollowing(Integer isFollowing) {
		this.mIsFollowing = isFollowing;
	}

	/**
	 * 
	 * @return The notifications
	 */
	public String getNotifications() {
		return mNotifications;
	}

	/**
	 * 
	 * @param notifications
	 *            The notifications
	 */
	public void setNotifications(String notifications) {
		this.mNotifications = notifications;
	}
}
