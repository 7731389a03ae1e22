/*
 * Stand-in for the parts of the YouTube Data API v3 / Google OAuth token endpoint and of the
 * Twitter REST API (OAuth access token and /1.1/...) that the app calls, for the seed's device
 * user, working on the in-memory Store.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer.HttpError;
import standin.StandInServer.Req;
import standin.StandInServer.Res;
import standin.Store.Account;
import standin.Store.Post;
import standin.Store.TwitterUser;
import standin.Store.User;
import standin.Store.YoutubeChannel;

class SocialApi {

    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    private final Store mStore;

    SocialApi(Store store) {
        mStore = store;
    }

    // ---- YouTube ----

    Res youtube(Req r, String path) {
        String route = r.mMethod + " " + path;
        if (route.equals("POST token")) return token(r);
        // Only the access_token query parameter is checked here; the YouTube Data API also accepts
        // the token in an "Authorization: Bearer" header, which this stub answers with 401.
        if (!mStore.mYtAccess.containsKey(String.valueOf(r.param("access_token")))) {
            throw googleError(401, "Invalid Credentials");
        }
        switch (route) {
            case "GET channels": return channels(r);
            case "GET subscriptions": return subscriptions(r);
            case "POST subscriptions": return subscribe(r);
            case "DELETE subscriptions": return unsubscribe(r);
            case "POST videos/rate": return rate(r);
            default: throw googleError(404, "Not Found");
        }
    }

    private static HttpError googleError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return new HttpError(Res.json(code, o));
    }

    /**
     * OAuth token endpoint. authorization_code (any code) signs the device user's channel in;
     * refresh_token issues a new access token and revokes the ones issued before from it.
     */
    private Res token(Req r) {
        String grant = String.valueOf(r.param("grant_type"));
        JsonObject o = new JsonObject();
        String refresh;
        // client_id and redirect_uri are never read here, though Google's token endpoint requires
        // them for this grant.
        if (grant.equals("authorization_code")) {
            refresh = "rt-" + Store.newToken();
            mStore.mYtRefresh.add(refresh);
            o.addProperty("refresh_token", refresh);
        } else if (grant.equals("refresh_token") && mStore.mYtRefresh.contains(r.param("refresh_token"))) {
            refresh = r.param("refresh_token");
            mStore.mYtAccess.values().removeIf(refresh::equals);
        } else {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            throw new HttpError(Res.json(400, e));
        }
        String access = "at-" + Store.newToken();
        mStore.mYtAccess.put(access, refresh);
        o.addProperty("access_token", access);
        o.addProperty("expires_in", 3600);
        o.addProperty("token_type", "Bearer");
        return Res.ok(o);
    }

    private static JsonObject thumbnails(String url) {
        JsonObject o = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", url);
            o.add(size, t);
        }
        return o;
    }

    private static JsonObject list(String kind, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.add("items", items);
        return o;
    }

    private Res channels(Req r) {
        YoutubeChannel channel = mStore.mDevice.mYoutube;
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", channel.mTitle);
        snippet.add("thumbnails", thumbnails(channel.mThumbnail));
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#channel");
        item.addProperty("id", channel.mChannelId);
        item.add("snippet", snippet);
        JsonArray items = new JsonArray();
        // Only mine=true yields the channel; the real channels.list also serves id and forUsername
        // filters, which this stub ignores, giving an empty list.
        if ("true".equals(r.param("mine"))) items.add(item);
        return Res.ok(list("youtube#channelListResponse", items));
    }

    private JsonObject subscriptionJson(String id, String channelId) {
        User owner = null;
        for (User u : mStore.mUsers.values()) {
            Account a = u.account("YOUT");
            if (a != null && channelId.equals(a.mSocialAccountId)) owner = u;
        }
        JsonObject resource = new JsonObject();
        resource.addProperty("kind", "youtube#channel");
        resource.addProperty("channelId", channelId);
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", owner != null ? owner.account("YOUT").mFullName : channelId);
        snippet.addProperty("channelId", mStore.mDevice.mYoutube.mChannelId);
        snippet.add("resourceId", resource);
        snippet.add("thumbnails", thumbnails(owner != null ? owner.account("YOUT").mProfileImage : ""));
        JsonObject o = new JsonObject();
        o.addProperty("kind", "youtube#subscription");
        o.addProperty("id", id);
        o.add("snippet", snippet);
        return o;
    }

    /** The device user's subscriptions, optionally only those to the channels in forChannelId. */
    private Res subscriptions(Req r) {
        String only = r.param("forChannelId");
        // The API rejects maxResults outside 0 to 50; here any value is taken.
        int max = r.intParam("maxResults", 5);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, String> s : mStore.mYtSubscriptions.entrySet()) {
            if (items.size() >= max) break;
            if (only == null || ("," + only + ",").contains("," + s.getValue() + ",")) {
                items.add(subscriptionJson(s.getKey(), s.getValue()));
            }
        }
        return Res.ok(list("youtube#subscriptionListResponse", items));
    }

    private Res subscribe(Req r) {
        String channelId;
        try {
            channelId = r.json().getAsJsonObject("snippet").getAsJsonObject("resourceId").get("channelId").getAsString();
        } catch (RuntimeException e) {
            throw googleError(400, "snippet.resourceId.channelId is required");
        }
        if (mStore.mYtSubscriptions.containsValue(channelId)) throw googleError(400, "subscriptionDuplicate");
        String id = "sub" + mStore.mNextSubscription++;
        mStore.mYtSubscriptions.put(id, channelId);
        return Res.ok(subscriptionJson(id, channelId));
    }

    private Res unsubscribe(Req r) {
        if (mStore.mYtSubscriptions.remove(String.valueOf(r.param("id"))) == null) {
            throw googleError(404, "subscriptionNotFound");
        }
        return Res.noContent();
    }

    /** Stores the rating of one of the seed's YouTube videos; "none" clears it. */
    private Res rate(Req r) {
        String rating = String.valueOf(r.param("rating")), id = String.valueOf(r.param("id"));
        if (!rating.equals("like") && !rating.equals("dislike") && !rating.equals("none")) {
            throw googleError(400, "invalid rating");
        }
        if (mStore.postByNativeId("YOUTUBE", id) == null) throw googleError(404, "videoNotFound");
        if (rating.equals("none")) mStore.mYtRatings.remove(id); else mStore.mYtRatings.put(id, rating);
        return Res.noContent();
    }

    // ---- Twitter ----

    Res twitter(Req r, String path) {
        TwitterUser me = mStore.mDevice.mTwitter;
        String route = r.mMethod + " " + path;
        // Twitter checks the request token, verifier and signature before issuing an access token;
        // this stub issues one for any request.
        if (route.equals("POST oauth/access_token")) {
            String token = Store.newToken();
            mStore.mTwTokens.add(token);
            return Res.form("oauth_token=" + token + "&oauth_token_secret=" + Store.newToken()
                    + "&user_id=" + me.mId + "&screen_name=" + me.mScreenName);
        }
        // Only the oauth_token value is matched; the OAuth 1.0a signature, nonce and timestamp are
        // never verified, unlike Twitter.
        Matcher m = OAUTH_TOKEN.matcher(String.valueOf(r.header("Authorization")));
        if (!m.find() || !mStore.mTwTokens.contains(m.group(1))) {
            throw twitterError(401, 89, "Invalid or expired token.");
        }
        if (route.startsWith("POST 1.1/statuses/retweet/") && route.endsWith(".json")) {
            String id = path.substring("1.1/statuses/retweet/".length(), path.length() - ".json".length());
            tweet(id);
            // Twitter answers error 327 for a repeated retweet and returns the new retweet status;
            // here a repeat succeeds and the original tweet comes back.
            mStore.mTwRetweets.add(id);
            return Res.ok(tweet(id));
        }
        switch (route) {
            case "GET 1.1/account/verify_credentials.json":
                return Res.ok(twitterUser(me.mId, me.mName, me.mScreenName, me.mImage));
            case "GET 1.1/friends/ids.json": {
                JsonArray ids = new JsonArray();
                for (String id : mStore.mTwFriends) ids.add(Long.parseLong(id));
                JsonObject o = new JsonObject();
                o.add("ids", ids);
                o.addProperty("next_cursor", 0);
                o.addProperty("previous_cursor", 0);
                return Res.ok(o);
            }
            case "GET 1.1/friendships/lookup.json": {
                JsonArray a = new JsonArray();
                for (String id : String.valueOf(r.param("user_id")).split(",")) {
                    Account acc = twitterAccount(id);
                    if (acc == null) continue;
                    // Twitter's friendships/lookup returns only name, screen_name, id, id_str and
                    // connections; this stub adds image URLs and followers_count, and never
                    // reports followed_by.
                    JsonObject o = twitterUser(acc);
                    JsonArray connections = new JsonArray();
                    connections.add(mStore.mTwFriends.contains(id) ? "following" : "none");
                    o.add("connections", connections);
                    a.add(o);
                }
                return Res.ok(a);
            }
            case "POST 1.1/friendships/create.json":
            case "POST 1.1/friendships/destroy.json": {
                // Only user_id is read; Twitter also accepts screen_name, which here gives 404.
                String id = String.valueOf(r.param("user_id"));
                Account acc = twitterAccount(id);
                if (acc == null) throw twitterError(404, 50, "User not found.");
                if (path.endsWith("create.json")) mStore.mTwFriends.add(id); else mStore.mTwFriends.remove(id);
                return Res.ok(twitterUser(acc));
            }
            case "POST 1.1/favorites/create.json":
            case "POST 1.1/favorites/destroy.json": {
                String id = String.valueOf(r.param("id"));
                tweet(id);
                // Twitter answers error 139 when the tweet is already favorited; here a repeat
                // succeeds.
                if (path.endsWith("create.json")) mStore.mTwFavorites.add(id); else mStore.mTwFavorites.remove(id);
                return Res.ok(tweet(id));
            }
            default:
                throw twitterError(404, 34, "Sorry, that page does not exist.");
        }
    }

    private static HttpError twitterError(int status, int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return new HttpError(Res.json(status, o));
    }

    /** The TWIT account with that id, among the profiles. */
    private Account twitterAccount(String id) {
        for (User u : mStore.mUsers.values()) {
            Account a = u.account("TWIT");
            if (a != null && a.mSocialAccountId.equals(id)) return a;
        }
        return null;
    }

    private static JsonObject twitterUser(Account a) {
        JsonObject o = twitterUser(a.mSocialAccountId, a.mFullName, a.mNickName, a.mProfileImage);
        o.addProperty("followers_count", a.mFollowers);
        return o;
    }

    private static JsonObject twitterUser(String id, String name, String screenName, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(id));
        o.addProperty("id_str", id);
        o.addProperty("name", name);
        o.addProperty("screen_name", screenName);
        o.addProperty("profile_image_url", image);
        o.addProperty("profile_image_url_https", image);
        return o;
    }

    /** A seed TWITTER post as a tweet, with the device user's favorite and retweet. */
    private JsonObject tweet(String id) {
        Post p = mStore.postByNativeId("TWITTER", id);
        if (p == null) throw twitterError(404, 144, "No status found with that ID.");
        boolean favorited = mStore.mTwFavorites.contains(id), retweeted = mStore.mTwRetweets.contains(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(id));
        o.addProperty("id_str", id);
        o.addProperty("text", p.mText);
        o.addProperty("favorited", favorited);
        o.addProperty("favorite_count", p.mLikes + (favorited ? 1 : 0));
        o.addProperty("retweeted", retweeted);
        o.addProperty("retweet_count", p.mShares + (retweeted ? 1 : 0));
        return o;
    }
}
