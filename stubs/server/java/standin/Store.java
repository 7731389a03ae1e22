/*
 * Stand-in for the app's backend (and for the parts of the YouTube Data API / Google OAuth and the
 * Twitter REST API that the app calls): the in-memory state, loaded from standin-seed.json, and
 * the JSON shapes built from it.
 */
package standin;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * All server state. Callers hold the lock of this object while they read or change it.
 */
class Store {

    /**
     * Maps an m-prefixed field to its snake-case JSON key: mSocialAccountId -> social_account_id.
     */
    private static final FieldNamingStrategy NAMING = f -> {
        StringBuilder sb = new StringBuilder();
        for (char c : f.getName().substring(1).toCharArray()) {
            if (Character.isUpperCase(c) && sb.length() > 0) sb.append('_');
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    };
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(NAMING).create();

    /** The notification and import network names, and the social-account codes they stand for. */
    static final List<String> NETWORKS = Arrays.asList("FACEBOOK", "INSTAGRAM", "YOUTUBE", "TWITTER");
    static final List<String> CODES = Arrays.asList("FB", "INSTA", "YOUT", "TWIT");

    static class Account {
        String mSocialAccountId, mType, mFullName, mNickName, mVerified, mProfileImage;
        Long mFollowers;
    }

    static class Link {
        String mType, mLink, mColor;
    }

    static class Media {
        String mImage, mVideo;
        Integer mWidth, mHeight;
    }

    static class User {
        String mUserId, mFullName, mNickName, mProfileImage, mBio, mDateCreated, mProfileType;
        String mNotifications = "ON";
        List<Link> mLinks = new ArrayList<>();
        List<Account> mSocialAccounts = new ArrayList<>();
        /** The global notification networks (FACEBOOK, ...). */
        transient List<String> mNetworks = new ArrayList<>(NETWORKS);
        transient String mFcm;

        Account account(String code) {
            for (Account a : mSocialAccounts) if (code.equals(a.mType)) return a;
            return null;
        }
    }

    static class Post {
        String mId, mUserId, mDate, mPostId, mType, mText, mTitle;
        Long mViews, mLikes = 0L, mComments = 0L, mShares = 0L;
        List<Media> mMedia = new ArrayList<>();
        transient long mTime;
        transient Set<String> mLikers = new HashSet<>();
    }

    static class Comment {
        String mId, mPostId, mParentId, mName, mImage, mComment, mPublished;
        Long mLikes;
    }

    static class TwitterUser {
        String mId, mScreenName, mName, mImage;
        List<String> mFriends = new ArrayList<>();
    }

    static class YoutubeChannel {
        String mChannelId, mTitle, mThumbnail;
        List<String> mSubscriptions = new ArrayList<>();
    }

    static class FacebookUser {
        String mId, mName;
        List<String> mLikes = new ArrayList<>();
    }

    static class DeviceUser {
        TwitterUser mTwitter;
        YoutubeChannel mYoutube;
        FacebookUser mFacebook;
    }

    static class Seed {
        List<User> mUsers = new ArrayList<>();
        List<Post> mPosts = new ArrayList<>();
        List<Comment> mComments = new ArrayList<>();
        DeviceUser mDeviceUser;
    }

    final Map<String, User> mUsers = new LinkedHashMap<>();
    /** Posts, newest first. */
    final List<Post> mPosts = new ArrayList<>();
    final List<Comment> mComments;
    final DeviceUser mDevice;
    /** Backend bearer token -> user id. */
    final Map<String, String> mTokens = new HashMap<>();
    /** User id -> ids of the profiles it follows. */
    final Map<String, Set<String>> mFollows = new HashMap<>();
    /** "userId/influencerId" -> the networks the user gets notified about for that influencer. */
    final Map<String, List<String>> mNotify = new HashMap<>();
    final List<String[]> mReports = new ArrayList<>();
    private int mNextUserId = 1001;

    // YouTube: access token -> refresh token it came from; refresh tokens; subscription id -> channel id.
    final Map<String, String> mYtAccess = new HashMap<>();
    final Set<String> mYtRefresh = new HashSet<>();
    final Map<String, String> mYtSubscriptions = new LinkedHashMap<>();
    final Map<String, String> mYtRatings = new HashMap<>();
    int mNextSubscription = 1;

    // Twitter: OAuth tokens; the device user's friends, favorites and retweets.
    final Set<String> mTwTokens = new HashSet<>();
    final Set<String> mTwFriends;
    final Set<String> mTwFavorites = new HashSet<>();
    final Set<String> mTwRetweets = new HashSet<>();

    Store(String seedPath) throws Exception {
        Seed seed;
        try (Reader in = reader(seedPath)) {
            seed = GSON.fromJson(in, Seed.class);
        }
        for (User u : seed.mUsers) {
            mUsers.put(u.mUserId, u);
            mNextUserId = Math.max(mNextUserId, Integer.parseInt(u.mUserId) + 1);
        }
        for (Post p : seed.mPosts) {
            p.mTime = parseDate(p.mDate);
            mPosts.add(p);
        }
        mPosts.sort((a, b) -> Long.compare(b.mTime, a.mTime));
        mComments = seed.mComments;
        mDevice = seed.mDeviceUser;
        for (String channel : mDevice.mYoutube.mSubscriptions) {
            // Subscription ids here are "sub" followed by a counter that starts at 1 (sub1, sub2,
            // ...), given in the order of the seed's channel list. The YouTube Data API instead
            // issues its own opaque subscription ids, so code should not depend on this numbering.
            mYtSubscriptions.put("sub" + mNextSubscription++, channel);
        }
        mTwFriends = new LinkedHashSet<>(mDevice.mTwitter.mFriends);
    }

    private static Reader reader(String seedPath) throws Exception {
        if (seedPath != null) return Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        InputStream in = Store.class.getResourceAsStream("/standin-seed.json");
        if (in == null) throw new IllegalStateException("standin-seed.json is not on the class path");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /**
     * Parses a post date, yyyy-MM-dd'T'HH:mm:ssZ. A '+' that a query decoder turned into a space
     * is put back.
     */
    static long parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(date.replace(' ', '+')).getTime();
    }

    static String formatDate(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static String code(String network) {
        int i = NETWORKS.indexOf(network);
        return i < 0 ? null : CODES.get(i);
    }

    // ---- users and follows ----

    User findByAccount(String code, String socialId) {
        for (User u : mUsers.values()) {
            Account a = u.account(code);
            if (a != null && socialId.equals(a.mSocialAccountId)) return u;
        }
        return null;
    }

    User createUser(String code, String socialId, String fullName, String nickName, String image) {
        User u = new User();
        u.mUserId = String.valueOf(mNextUserId++);
        u.mFullName = fullName;
        u.mNickName = nickName;
        u.mProfileImage = image;
        u.mProfileType = "USER";
        u.mDateCreated = formatDate(System.currentTimeMillis());
        mUsers.put(u.mUserId, u);
        addAccount(u, code, socialId, fullName, nickName, image);
        return u;
    }

    void addAccount(User u, String code, String socialId, String fullName, String nickName, String image) {
        Account a = new Account();
        a.mSocialAccountId = socialId;
        a.mType = code;
        a.mFullName = fullName;
        a.mNickName = nickName;
        a.mProfileImage = image == null ? "" : image;
        a.mFollowers = 0L;
        a.mVerified = "0";
        u.mSocialAccounts.add(a);
    }

    Set<String> following(User u) {
        if (u == null) return Collections.emptySet();
        return mFollows.computeIfAbsent(u.mUserId, k -> new LinkedHashSet<>());
    }

    boolean follows(User u, String id) {
        return u != null && following(u).contains(id);
    }

    long followers(String id) {
        long n = 0;
        for (Set<String> s : mFollows.values()) if (s.contains(id)) n++;
        return n;
    }

    List<User> influencers() {
        List<User> list = new ArrayList<>();
        for (User u : mUsers.values()) if ("INFLUENCER".equals(u.mProfileType)) list.add(u);
        return list;
    }

    /** Influencers with the most followers over all their networks first. */
    List<User> topInfluencers() {
        List<User> list = influencers();
        list.sort((a, b) -> Long.compare(reach(b), reach(a)));
        return list;
    }

    private static long reach(User u) {
        long n = 0;
        for (Account a : u.mSocialAccounts) n += a.mFollowers == null ? 0 : a.mFollowers;
        return n;
    }

    Post post(String id) {
        for (Post p : mPosts) if (p.mId.equals(id)) return p;
        return null;
    }

    Post postByNativeId(String type, String nativeId) {
        for (Post p : mPosts) if (type.equals(p.mType) && nativeId.equals(p.mPostId)) return p;
        return null;
    }

    // ---- JSON shapes ----

    JsonObject postJson(Post p, User viewer) {
        User owner = mUsers.get(p.mUserId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.mId);
        o.addProperty("date", formatDate(p.mTime));
        o.addProperty("post_id", p.mPostId);
        o.addProperty("type", p.mType);
        o.addProperty("is_liked", viewer != null && p.mLikers.contains(viewer.mUserId) ? 1 : 0);
        o.addProperty("text", p.mText);
        o.addProperty("title", p.mTitle);
        o.addProperty("views", p.mViews);
        o.addProperty("likes", p.mLikes + p.mLikers.size());
        o.addProperty("comments", p.mComments);
        o.addProperty("shares", p.mShares);
        o.add("media", GSON.toJsonTree(p.mMedia));
        JsonObject profile = new JsonObject();
        profile.addProperty("id", owner.mUserId);
        profile.addProperty("name", owner.mFullName);
        profile.addProperty("image", owner.mProfileImage);
        o.add("profile", profile);
        return o;
    }

    JsonObject postsJson(List<Post> posts, User viewer) {
        JsonArray a = new JsonArray();
        for (Post p : posts) a.add(postJson(p, viewer));
        JsonObject o = new JsonObject();
        o.add("posts", a);
        return o;
    }

    JsonObject commentJson(Comment c) {
        long replies = 0;
        for (Comment r : mComments) if (c.mId.equals(r.mParentId)) replies++;
        JsonObject o = new JsonObject();
        o.addProperty("id", c.mId);
        o.addProperty("name", c.mName);
        o.addProperty("image", c.mImage);
        o.addProperty("comment", c.mComment);
        o.addProperty("likes", c.mLikes == null ? 0L : c.mLikes);
        o.addProperty("published", c.mPublished);
        o.addProperty("replies_count", replies);
        return o;
    }

    /**
     * The User shape. is_following is relative to the viewer; for the viewer's own profile it
     * says whether the user follows anyone (onboarding reads it that way).
     */
    JsonObject userJson(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.mUserId);
        o.addProperty("full_name", u.mFullName);
        o.addProperty("nick_name", u.mNickName);
        o.addProperty("profile_image", u.mProfileImage);
        o.addProperty("bio", u.mBio);
        o.addProperty("date_created", u.mDateCreated);
        o.addProperty("followers", followers(u.mUserId));
        o.addProperty("following", (long) following(u).size());
        o.addProperty("profile_type", u.mProfileType);
        o.add("links", GSON.toJsonTree(u.mLinks));
        o.add("social_accounts", GSON.toJsonTree(u.mSocialAccounts));
        boolean isFollowing = u == viewer ? !following(u).isEmpty() : follows(viewer, u.mUserId);
        o.addProperty("is_following", isFollowing ? 1 : 0);
        o.addProperty("notifications", u.mNotifications);
        return o;
    }

    /** The Networks shape: "Y" for each network in the list, else "N". */
    static JsonObject networksJson(List<String> networks) {
        JsonObject o = new JsonObject();
        for (String n : NETWORKS) o.addProperty(n.toLowerCase(), networks.contains(n) ? "Y" : "N");
        return o;
    }

    /** SuggestedProfile / FollowingProfile shape. */
    JsonObject shortProfileJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.mUserId);
        o.addProperty("full_name", u.mFullName);
        o.add("social_accounts", GSON.toJsonTree(u.mSocialAccounts));
        return o;
    }

    JsonObject searchProfileJson(User u, User viewer) {
        JsonObject o = shortProfileJson(u);
        o.addProperty("profile_image", u.mProfileImage);
        o.addProperty("is_following", follows(viewer, u.mUserId) ? 1 : 0);
        o.addProperty("total_followers", followers(u.mUserId));
        return o;
    }

    /** ImportProfileResponse shape; the image is that of the given network's account when it has one. */
    static JsonObject importProfileJson(User u, String code) {
        Account a = code == null ? null : u.account(code);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.mUserId);
        o.addProperty("name", u.mFullName);
        o.addProperty("image", a != null ? a.mProfileImage : u.mProfileImage);
        return o;
    }
}
