/*
 * Stand-in for the app's backend: every endpoint of FeedApi, ExploreApi, InfluencerApi and
 * UserApi, working on the in-memory Store.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import standin.StandInServer.HttpError;
import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.Account;
import standin.Store.Comment;
import standin.Store.Link;
import standin.Store.Post;
import standin.Store.User;

/**
 * Success is always exactly 200 with a JSON body; the Void endpoints answer {}. Guests (the guest
 * token or no Authorization header) may read; their writes and own-profile reads answer 401.
 */
class BackendApi {

    static final String GUEST_TOKEN = "1c61b99ef24ade472361542b";

    private final Store mStore;

    BackendApi(Store store) {
        mStore = store;
    }

    Res handle(Req r, String path) {
        String route = r.mMethod + " " + path;
        if (route.equals("POST user/logIn")) return logIn(r);
        User me = caller(r);
        switch (route) {
            case "GET feed": return feed(r, me);
            case "POST feed/like": return like(r, need(me), true);
            case "POST feed/dislike": return like(r, need(me), false);
            case "GET feed/comments": return comments(r);
            case "GET explore": return explore(r, me);
            case "GET explore/suggested": return suggested(r, me);
            case "POST explore/suggested": return importProfiles(r, me, true);
            case "GET explore/search": return search(r, me, false);
            case "POST explore/search": return search(r, me, true);
            case "GET explore/CashedUsers": return cachedUsers(r);
            case "POST explore/import": return importProfiles(r, me, false);
            case "POST influencer/follow": return follow(ids(r.json().get("id")), need(me), true);
            case "POST influencer/unfollow": return follow(ids(r.json().get("id")), need(me), false);
            case "POST influencer/followbasic": return follow(ids(r.json().get("id")), need(me), true);
            case "PUT influencer/notifications": return influencerNotifications(r, need(me));
            case "PUT user/type": return userType(r, need(me));
            case "POST user/logout": return logOut(r, need(me));
            case "GET user/info": return info(r, me);
            case "GET user/liked": return liked(r, need(me));
            case "GET user/followers": return followed(need(me));
            case "PUT user/notifications": return userNotifications(r, need(me));
            case "PUT user/bio": return bio(r, need(me));
            case "POST user/link": return link(r, need(me));
            case "POST report": return report(r, need(me));
            default: throw HttpError.of(404, "no such endpoint: " + route);
        }
    }

    /** The user of the bearer token; null for a guest. An unknown token is refused. */
    private User caller(Req r) {
        String token = bearer(r);
        if (token == null || token.equals(GUEST_TOKEN)) return null;
        String id = mStore.mTokens.get(token);
        if (id == null) throw HttpError.of(401, "unknown token");
        return mStore.mUsers.get(id);
    }

    private static String bearer(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return auth.substring("Bearer ".length()).trim();
    }

    private static User need(User me) {
        if (me == null) throw HttpError.of(401, "log in first");
        return me;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON string or array of strings as a list. */
    private static List<String> ids(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e == null || e.isJsonNull()) return list;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) list.add(x.getAsString());
        } else {
            list.add(e.getAsString());
        }
        return list;
    }

    private static long date(Req r, String key) {
        try {
            return Store.parseDate(r.param(key));
        } catch (ParseException e) {
            throw HttpError.of(400, "bad " + key);
        }
    }

    private User user(String id) {
        User u = id == null ? null : mStore.mUsers.get(id);
        if (u == null) throw HttpError.of(404, "no such user: " + id);
        return u;
    }

    // ---- feed ----

    /**
     * The followed profiles' posts (or one profile's with "user"), newest first; "dateAfter" keeps
     * strictly older posts, "dateBefore" strictly newer ones. 204 when nothing is left.
     */
    private Res feed(Req r, User me) {
        String user = r.param("user");
        Set<String> from = user != null ? Collections.singleton(user) : mStore.following(me);
        String type = r.param("type");
        boolean older = r.param("dateAfter") != null, newer = r.param("dateBefore") != null;
        long after = older ? date(r, "dateAfter") : 0, before = newer ? date(r, "dateBefore") : 0;
        int limit = r.intParam("limit", Integer.MAX_VALUE);
        List<Post> list = new ArrayList<>();
        for (Post p : mStore.mPosts) {
            if (list.size() >= limit) break;
            if (!from.contains(p.mUserId)) continue;
            if (type != null && !type.isEmpty() && !type.equals(p.mType)) continue;
            if (older && p.mTime >= after) continue;
            if (newer && p.mTime <= before) continue;
            list.add(p);
        }
        return list.isEmpty() ? Res.noContent() : Res.ok(mStore.postsJson(list, me));
    }

    private Res like(Req r, User me, boolean like) {
        Post p = mStore.post(str(r.json(), "id"));
        if (p == null) throw HttpError.of(404, "no such post");
        if (like) p.mLikers.add(me.mUserId); else p.mLikers.remove(me.mUserId);
        return Res.okEmpty();
    }

    /** A post's comments, or, when the id is a comment's, that comment's replies. */
    private Res comments(Req r) {
        String id = r.param("id");
        boolean replies = false;
        for (Comment c : mStore.mComments) replies |= c.mId.equals(id);
        JsonArray a = new JsonArray();
        for (Comment c : mStore.mComments) {
            boolean match = replies ? id.equals(c.mParentId) : c.mParentId == null && c.mPostId.equals(id);
            if (match) a.add(mStore.commentJson(c));
        }
        JsonObject o = new JsonObject();
        o.add("comments", a);
        return Res.ok(o);
    }

    // ---- explore ----

    private Res explore(Req r, User me) {
        int limit = r.intParam("limit", Integer.MAX_VALUE);
        List<Post> list = mStore.mPosts.subList(0, Math.min(limit, mStore.mPosts.size()));
        return Res.ok(mStore.postsJson(list, me));
    }

    private Res suggested(Req r, User me) {
        int limit = r.intParam("limit", Integer.MAX_VALUE);
        JsonArray a = new JsonArray();
        for (User u : mStore.topInfluencers()) {
            if (a.size() >= limit) break;
            if (u != me && !mStore.follows(me, u.mUserId)) a.add(mStore.shortProfileJson(u));
        }
        return profiles(a);
    }

    /**
     * Influencers whose name contains the text, case-insensitively; the deeper look also matches
     * nick names, the profile's and its social accounts'.
     */
    private Res search(Req r, User me, boolean deeper) {
        String name = r.param("name") == null ? "" : r.param("name").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (User u : mStore.influencers()) {
            boolean match = contains(u.mFullName, name);
            if (deeper) {
                match |= contains(u.mNickName, name);
                for (Account acc : u.mSocialAccounts) match |= contains(acc.mNickName, name);
            }
            if (match) a.add(mStore.searchProfileJson(u, me));
        }
        return profiles(a);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part);
    }

    private static Res profiles(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("profiles", a);
        return Res.ok(o);
    }

    /** Influencers with an account on the network whose name matches. */
    private Res cachedUsers(Req r) {
        String code = Store.code(r.param("type"));
        String name = r.param("name") == null ? "" : r.param("name").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (User u : mStore.influencers()) {
            Account acc = code == null ? null : u.account(code);
            if (acc != null && (contains(u.mFullName, name) || contains(acc.mNickName, name))) {
                a.add(Store.importProfileJson(u, code));
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", a);
        return Res.ok(o);
    }

    /**
     * The influencers holding an account of the network whose id is among the friends; the top
     * influencers when none matches or no network is given. The POST explore/suggested variant
     * answers the same in the SuggestedProfile shape, leaving out followed profiles.
     */
    private Res importProfiles(Req r, User me, boolean suggestedShape) {
        JsonObject body = r.json();
        String code = Store.code(str(body, "type"));
        List<String> friends = ids(body.get("friends"));
        List<User> found = new ArrayList<>();
        for (User u : mStore.topInfluencers()) {
            Account acc = code == null ? null : u.account(code);
            if (acc != null && friends.contains(acc.mSocialAccountId)) found.add(u);
        }
        if (found.isEmpty()) found = mStore.topInfluencers();
        JsonArray a = new JsonArray();
        int limit = r.intParam("limit", Integer.MAX_VALUE);
        for (User u : found) {
            if (a.size() >= limit) break;
            if (!suggestedShape) {
                a.add(Store.importProfileJson(u, code));
            } else if (u != me && !mStore.follows(me, u.mUserId)) {
                a.add(mStore.shortProfileJson(u));
            }
        }
        if (suggestedShape) return profiles(a);
        JsonObject o = new JsonObject();
        o.add("data", a);
        return Res.ok(o);
    }

    // ---- influencer ----

    /** Adds or removes follow edges; a new edge notifies about every network. */
    private Res follow(List<String> ids, User me, boolean follow) {
        for (String id : ids) user(id);
        for (String id : ids) {
            if (id.equals(me.mUserId)) continue;
            if (follow && mStore.following(me).add(id)) {
                mStore.mNotify.put(me.mUserId + "/" + id, new ArrayList<>(Store.NETWORKS));
            } else if (!follow) {
                mStore.following(me).remove(id);
            }
        }
        return Res.okEmpty();
    }

    private Res influencerNotifications(Req r, User me) {
        String id = user(r.param("id")).mUserId;
        mStore.mNotify.put(me.mUserId + "/" + id, ids(r.json().get("social_networks")));
        return Res.okEmpty();
    }

    private Res userType(Req r, User me) {
        me.mProfileType = "ON".equals(str(r.json(), "type")) ? "INFLUENCER" : "USER";
        return Res.okEmpty();
    }

    // ---- user ----

    /** Finds or creates the user of (type, social_id), and issues a new token. */
    private Res logIn(Req r) {
        JsonObject b = r.json();
        String type = str(b, "type"), socialId = str(b, "social_id");
        if (type == null || socialId == null) throw HttpError.of(400, "type and social_id are needed");
        User u = mStore.findByAccount(type, socialId);
        // A signed-in user who connects another network gets its account added to their own.
        User me = mStore.mUsers.get(mStore.mTokens.get(String.valueOf(bearer(r))));
        if (u == null && me != null) {
            mStore.addAccount(me, type, socialId, str(b, "full_name"), str(b, "nick_name"), str(b, "image"));
            u = me;
        } else if (u == null) {
            u = mStore.createUser(type, socialId, str(b, "full_name"), str(b, "nick_name"), str(b, "image"));
        }
        u.mFcm = str(b, "fcm");
        String token = Store.newToken();
        mStore.mTokens.put(token, u.mUserId);
        JsonObject user = mStore.userJson(u, u);
        user.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.add("user", user);
        return Res.ok(o);
    }

    private Res logOut(Req r, User me) {
        mStore.mTokens.remove(bearer(r));
        me.mFcm = null;
        return Res.okEmpty();
    }

    /**
     * Without id: the caller and its global notification networks. With id: that profile, seen
     * by the caller, and the caller's networks for it.
     */
    private Res info(Req r, User me) {
        String id = r.param("id");
        JsonObject o = new JsonObject();
        if (id == null) {
            need(me);
            o.add("user", mStore.userJson(me, me));
            o.add("network", Store.networksJson(me.mNetworks));
        } else {
            User u = user(id);
            List<String> networks = me == null ? null : mStore.mNotify.get(me.mUserId + "/" + id);
            o.add("user", mStore.userJson(u, me));
            o.add("network", Store.networksJson(networks == null ? Collections.emptyList() : networks));
        }
        return Res.ok(o);
    }

    /** The liked posts, newest first; "date" keeps strictly older ones. Always 200. */
    private Res liked(Req r, User me) {
        boolean older = r.param("date") != null;
        long before = older ? date(r, "date") : 0;
        int limit = r.intParam("limit", Integer.MAX_VALUE);
        List<Post> list = new ArrayList<>();
        for (Post p : mStore.mPosts) {
            if (list.size() >= limit) break;
            if (p.mLikers.contains(me.mUserId) && (!older || p.mTime < before)) list.add(p);
        }
        return Res.ok(mStore.postsJson(list, me));
    }

    /** The profiles the caller follows (the path says followers); 204 when none. */
    private Res followed(User me) {
        JsonArray a = new JsonArray();
        for (String id : mStore.following(me)) a.add(mStore.shortProfileJson(mStore.mUsers.get(id)));
        return a.size() == 0 ? Res.noContent() : profiles(a);
    }

    private Res userNotifications(Req r, User me) {
        JsonObject b = r.json();
        me.mNotifications = str(b, "state");
        me.mNetworks = ids(b.get("network"));
        return Res.okEmpty();
    }

    private Res bio(Req r, User me) {
        me.mBio = str(r.json(), "bio");
        return Res.okEmpty();
    }

    /** Replaces the caller's link of the same type, or adds it. */
    private Res link(Req r, User me) {
        Link link = Store.GSON.fromJson(r.json(), Link.class);
        me.mLinks.removeIf(l -> l.mType.equals(link.mType));
        me.mLinks.add(link);
        return Res.okEmpty();
    }

    private Res report(Req r, User me) {
        JsonObject b = r.json();
        String id = user(str(b, "user_id")).mUserId;
        mStore.mReports.add(new String[]{me.mUserId, id, str(b, "message")});
        return Res.okEmpty();
    }
}
