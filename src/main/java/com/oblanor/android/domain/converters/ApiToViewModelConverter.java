/*
 * Turns API response objects for profiles, posts, comments and users into presentation models.
 * Each model is filled through setters, counts are formatted with NumberFormat, and dates are
 * rendered with PrettyTime relative to the current time. Single-item methods do the field mapping.
 * List methods loop over their input, call those methods, and wrap the results in ProfileModel or
 * PostModel together with a view-type tag. All methods are static and share no state, and the
 * private constructor throws, so the class is never instantiated.
 */
package com.oblanor.android.domain.converters;

import android.util.Log;

import com.oblanor.android.api.model.Media;
import com.oblanor.android.api.model.Networks;
import com.oblanor.android.api.model.Post;
import com.oblanor.android.api.model.SocialAccount;
import com.oblanor.android.api.model.explore.ImportProfileResponse;
import com.oblanor.android.api.model.explore.SearchProfile;
import com.oblanor.android.api.model.explore.SuggestedProfile;
import com.oblanor.android.api.model.feed.Comment;
import com.oblanor.android.api.model.user.FollowingProfile;
import com.oblanor.android.api.model.user.Link;
import com.oblanor.android.api.model.user.User;
import com.oblanor.android.presentation.ui.models.PostComment;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.utils.NumberFormat;
import com.oblanor.android.utils.TwitterStringUrlRemover;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

public class ApiToViewModelConverter {
    // This is a purely static class, so it's default constructor is private.
    private ApiToViewModelConverter() {
        throw new AssertionError("Instantiating utility class.");
    }

    /**
     * Takes the image of the first social account whose image is non-empty and stops looking; if
     * there is no such account, the image is left unset.
     */
    public static ProfileDisplay suggestedProfileToView(SuggestedProfile suggestedProfile) {
        ProfileDisplay profileModel = new ProfileDisplay();
        profileModel.setProfileName(suggestedProfile.getFullName());
        profileModel.setId(suggestedProfile.getId());
        for (SocialAccount account :
                suggestedProfile.getSocialAccounts()) {
            if (!account.getProfileImage().isEmpty()) {
                profileModel.setProfileImage(account.getProfileImage());
                break;
            }

        }
        return profileModel;
    }

    public static ProfileDisplay importProfileToView(ImportProfileResponse importProfileResponse, String platform) {
        ProfileDisplay profileModel = new ProfileDisplay();
        // TWITTER and YOUTUBE use the name alone. Any other platform appends the surname after a
        // space, so name "A" with surname "B" gives "A B", a null name with surname "B" gives "
        // B", and both null give "".
        if ("TWITTER".equals(platform) || "YOUTUBE".equals(platform)){
            String name = importProfileResponse.getName() != null ? importProfileResponse.getName() : "";
            profileModel.setProfileName(name);
        }else {
            String fullName = importProfileResponse.getName() != null ? importProfileResponse.getName() : "";
            fullName += importProfileResponse.getSurname() != null ? " " + importProfileResponse.getSurname() : "";
            profileModel.setProfileName(fullName);
        }

        profileModel.setId(importProfileResponse.getId());
        profileModel.setProfileImage(importProfileResponse.getImage());



        return profileModel;
    }

    /**
     * Uses the same first-non-empty-image rule as suggestedProfileToView.
     */
    public static ProfileDisplay followingProfileToView(FollowingProfile followingProfile) {
        ProfileDisplay profileModel = new ProfileDisplay();
        profileModel.setProfileName(followingProfile.getFullName());
        profileModel.setId(followingProfile.getId());
        Log.e("PR", String.valueOf(profileModel.getId()));
        for (SocialAccount account :
                followingProfile.getSocialAccounts()) {
            if (!account.getProfileImage().isEmpty()) {
                profileModel.setProfileImage(account.getProfileImage());
                break;
            }
        }
        // Set to true for every input, whatever the following profile holds.
        profileModel.setIsFollowing(true);
        return profileModel;
    }

    public static List<ProfileDisplay> suggestedProfileListToView(List<SuggestedProfile> suggestedProfiles) {
        List<ProfileDisplay> profiles = new ArrayList<>();
        // A null or empty input yields an empty list. Duplicates are dropped through
        // List.contains, which uses ProfileDisplay.equals, so the first of several equal entries
        // is the one kept.
        if (suggestedProfiles != null && suggestedProfiles.size() > 0) {
            for (SuggestedProfile profile :
                    suggestedProfiles) {
                ProfileDisplay profileToAdd = suggestedProfileToView(profile);
                if (!profiles.contains(profileToAdd)) {
                    profiles.add(profileToAdd);
                }
            }
        }
        return profiles;
    }

    public static List<ProfileDisplay> importProfileListToView(List<ImportProfileResponse> importProfileResponses, String platform) {
        List<ProfileDisplay> profileDisplayList = new ArrayList<>();
        // Unlike the suggested-profile list, entries here are not de-duplicated; a null or empty
        // input still yields an empty list.
        if (importProfileResponses != null && importProfileResponses.size() > 0) {
            for (ImportProfileResponse importProfileResponse :
                    importProfileResponses) {
                profileDisplayList.add(importProfileToView(importProfileResponse,platform));

            }
        }
        return profileDisplayList;
    }


    public static List<ProfileModel> followingListToView(List<FollowingProfile> profiles) {
        List<ProfileModel> models = new ArrayList<>();
        // The input is iterated without a null check, so callers must pass a list. Each element is
        // tagged FOLLOWING.
        for (FollowingProfile profile :
                profiles) {
            models.add(new ProfileModel<ProfileDisplay>(followingProfileToView(profile), ProfileModel.FOLLOWING));
        }
        return models;
    }

    public static ProfileModel<ProfileDisplay> searchProfileToView(SearchProfile searchProfile) {
        ProfileDisplay profileModel = new ProfileDisplay();
        profileModel.setProfileName(searchProfile.getFullName());
        profileModel.setId(searchProfile.getId());
        Log.e("IMAGE","SSS");
        // The image comes only from the first social account, so that list needs at least one
        // entry. isFollowing becomes true only when the API value is exactly 1.
        profileModel.setProfileImage(searchProfile.getSocialAccounts().get(0).getProfileImage());
            profileModel.setFollowersSearch(NumberFormat.format(searchProfile.getTotalFollower()));
        profileModel.setIsFollowing(searchProfile.getIsFollowing() == 1);
        return new ProfileModel<ProfileDisplay>(profileModel, ProfileModel.PROFILE);
    }

    public static List<ProfileModel<ProfileDisplay>> searchProfileListToView(List<SearchProfile> searchProfiles) {
        List<ProfileModel<ProfileDisplay>> profiles = new ArrayList<>();
        // A null input yields an empty list; searchProfileToView tags each element PROFILE.
        if (searchProfiles != null) {
            for (SearchProfile profile :
                    searchProfiles) {
                profiles.add(searchProfileToView(profile));
            }
        }
        return profiles;
    }

    /**
     * The nested profile must be non-null, because its id, image and name are read directly before
     * the date, text, media and counts are derived.
     */
    public static PostModel<com.oblanor.android.presentation.ui.models.Post> postToViewModel(Post postApiModel) {
        com.oblanor.android.presentation.ui.models.Post oPost = new com.oblanor.android.presentation.ui.models.Post();
        oPost.setId(postApiModel.getId());
        oPost.setPostType(postApiModel.getType());
        oPost.setPostId(postApiModel.getPostId());
        oPost.setProfileId(postApiModel.getProfile().getId());
        oPost.setProfileImage(postApiModel.getProfile().getImage());
        oPost.setProfileName(postApiModel.getProfile().getName());

        // The pattern expects a numeric zone offset such as +0000 after the seconds. The parsed
        // instant is rendered relative to now, so a post from one hour earlier shows as something
        // like "1 hour ago". On a ParseException the formatted date stays unset, but the raw
        // string is still stored below.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            Date date = df.parse(postApiModel.getDate());
            PrettyTime pt = new PrettyTime(new Date());
            oPost.setDate(pt.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        oPost.setDateRaw(postApiModel.getDate());



        oPost.setPostYTTitle(postApiModel.getTitle());
        // Views are formatted only when present; otherwise the views field stays unset.
        if (postApiModel.getViews() != null) {
            oPost.setPostYTViews(NumberFormat.format(postApiModel.getViews()));
        }

        // Only the type TWITTER passes the text through TwitterStringUrlRemover. The type must be
        // non-null because equals is called on it.
        if (postApiModel.getType().equals("TWITTER")) {
            oPost.setPostText(TwitterStringUrlRemover.cleanUp(postApiModel.getText()));
        }
        else {
            oPost.setPostText(postApiModel.getText());
        }
        // Scans media in order. The first entry with a non-empty image sets image, video and size,
        // then ends the loop. A video-only entry sets both image and video to the video URL but
        // lets the loop continue, so a later entry with an image replaces it, and a video-only
        // result gets no size.
        for (Media media : postApiModel.getMedia()) {
            if (media.getImage() != null && !media.getImage().isEmpty()) {
                oPost.setPostImage(media.getImage());
                //if exits video set it to display
                oPost.setPostVideo(media.getVideo());
                // A missing or zero dimension on either axis falls back to 100 by 100; for
                // example, height 480 with width 0 gives 100x100.
                if (media.getHeight() == null || media.getHeight() == 0 ||
                        media.getWidth() == null || media.getWidth() == 0) {
                    oPost.setPostImageHeight(100);
                    oPost.setPostImageWidth(100);
                } else {
                    oPost.setPostImageHeight(media.getHeight());
                    oPost.setPostImageWidth(media.getWidth());
                }
                break;
            }
            else if (media.getVideo() != null && !media.getVideo().isEmpty()) {
                oPost.setPostVideo(media.getVideo());
                oPost.setPostImage(media.getVideo());
            }
        }
        // Likes and comments keep both a formatted and a raw count, while shares keep only the
        // formatted one.
        oPost.setPostLikes(NumberFormat.format(postApiModel.getLikes()));
        oPost.setPostLikesRaw(postApiModel.getLikes());
        oPost.setPostShares(NumberFormat.format(postApiModel.getShares()));
        oPost.setPostComments(NumberFormat.format(postApiModel.getComments()));
        oPost.setPostCommentsRaw(postApiModel.getComments());

        // Any value other than 1 counts as not liked.
        oPost.setIsLiked(postApiModel.getIsLiked() == 1);
        // The API type string also serves as the PostModel view type.
        return new PostModel<>(oPost,postApiModel.getType());
    }

    public static List<PostModel> postListToViewModelList(List<Post> postApiModelList) {
        List<PostModel> posts = new ArrayList<>();
        // Iterates the list directly, so a null input is not accepted here, unlike
        // explorePostListToViewModelList.
        for (Post postApiModel : postApiModelList) {
            posts.add(postToViewModel(postApiModel));
        }
        return posts;
    }

    public static ProfileDetails userToProfileDetails(User user, Networks networks) {
        ProfileDetails profileDetails = new ProfileDetails();
        profileDetails.setId(user.getUserId());
        profileDetails.setProfileName(user.getFullName());
        profileDetails.setFollowers(user.getFollowers());
        profileDetails.setProfileImage(user.getProfileImage());

        // Notifications are on only for the exact string "ON"; null, an empty string or any other
        // value turns them off.
        if (user.getNotifications() != null && user.getNotifications().length() > 0){
            if(user.getNotifications().equals("ON")){
                profileDetails.setIsNotification(true);
            }else {
                profileDetails.setIsNotification(false);
            }
        }else {
            profileDetails.setIsNotification(false);
        }



        // Each known type code fills its own group of fields. Unknown codes are ignored, and a
        // later account of the same type overwrites an earlier one.
        for (SocialAccount accounts : user.getSocialAccounts()) {
            if (accounts.getType().equals("FB")) {
                profileDetails.setFbLikes(NumberFormat.format(accounts.getFollowers()));
                profileDetails.setFbProfilePhoto(accounts.getProfileImage());
                profileDetails.setIdFb(accounts.getSocialAccountId());
            }
            else if (accounts.getType().equals("INSTA")) {
                profileDetails.setIgFollowrs(NumberFormat.format(accounts.getFollowers()));
                profileDetails.setIgProfilePhoto(accounts.getProfileImage());
                profileDetails.setIdIg(accounts.getSocialAccountId());
            }
            else if (accounts.getType().equals("YOUT")) {
                profileDetails.setYTSubscribers(NumberFormat.format(accounts.getFollowers()));
                profileDetails.setYtProfilePhoto(accounts.getProfileImage());
                profileDetails.setIdYT(accounts.getSocialAccountId());
            }
            else if (accounts.getType().equals("TWIT")) {
                profileDetails.setTwFollowers(NumberFormat.format(accounts.getFollowers()));
                profileDetails.setTwProfilePhoto(accounts.getProfileImage());
                profileDetails.setIdTw(accounts.getSocialAccountId());
                
            }
        }
        profileDetails.setBio(user.getBio());
        for (Link userLink :
                user.getLinks()) {
            // Only PATREON and STORE links are kept, and the last link of each type wins.
            if (userLink.getType().equals("PATREON")) {
                profileDetails.setLinkPatreon(userLink.getLink());
            }
            else if (userLink.getType().equals("STORE")) {
                profileDetails.setLinkStore(userLink.getLink());
            }
        }

        profileDetails.setIsFollowing(user.getIsFollowing() == 1);
        // profileType must be non-null, and only "INFLUENCER" sets the flag.
        profileDetails.setIsInfluencer(user.getProfileType().equals("INFLUENCER"));

        // Each notify flag is on only when the value is "Y". When networks is null, the flags are
        // left unset and only a log line is written.
        if(networks!= null){
            profileDetails.setNotifyFb(networks.getFacebook().equals("Y"));
            profileDetails.setNotifyIg(networks.getInstagram().equals("Y"));
            profileDetails.setNotifyYt(networks.getYoutube().equals("Y"));
            profileDetails.setNotifyTw(networks.getTwitter().equals("Y"));
        }else{
            Log.e("Some","Error");
        }


        return profileDetails;
    }

    public static PostModel<PostComment> commentToPostComment(Comment comment, boolean reply) {
        PostComment postComment = new PostComment();
        postComment.setId(comment.getId());
        postComment.setName(comment.getName());
        postComment.setProfileImage(comment.getImage());
        postComment.setComment(comment.getComment());
        // A null like count is shown as "0" and skips NumberFormat.
        if (comment.getLikes() != null) {
            postComment.setLikes(NumberFormat.format(comment.getLikes()));
        } else {
            postComment.setLikes("0");
        }

        // Unlike the post date pattern, this one has no zone field, so the string is read in the
        // device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date date = df.parse(comment.getPublished());
            long time = date.getTime();
            // Moves the parsed time forward by 43,200,000 ms, or 12 hours, before PrettyTime
            // formats it against now; a comment stamped 10:00 is rendered as if posted at 22:00
            // the same day.
            time += 43200000;

            PrettyTime pt = new PrettyTime(new Date());
            date.setTime(time);
            postComment.setDate(pt.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The reply count keeps both its formatted text and its raw number.
        postComment.setReplyCount(NumberFormat.format(comment.getRepliesCount()));
        postComment.setReplyCountRaw(comment.getRepliesCount());

        postComment.setReply(reply);

        // Always tagged PostModel.COMMENT; the reply argument only sets a flag on the model.
        return new PostModel<>(postComment,PostModel.COMMENT);
    }

    public static List<PostModel> commentListToPostCommentList(List<com.oblanor.android.api.model.feed.Comment> comments, boolean reply) {
        List<PostModel> posts = new ArrayList<>();
        // Every comment receives the same reply flag, and the list is iterated without a null
        // check.
        for (com.oblanor.android.api.model.feed.Comment comment : comments) {
            posts.add(commentToPostComment(comment, reply));
        }
        return posts;
    }



    public static List<PostModel> explorePostListToViewModelList(List<com.oblanor.android.api.model.Post> postApiModelList) {
        List<PostModel> postModelList = new ArrayList<>();
        // Same mapping as postListToViewModelList, except that a null input yields an empty list.
        if(postApiModelList!=null){
            for (Post postApiModel :
                    postApiModelList) {
                postModelList.add(postToViewModel(postApiModel));
            }
        }
        return postModelList;
    }
}
