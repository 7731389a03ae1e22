/*
 * Builds the app's use cases by hand, each wired to the repository it needs. Every provideX call
 * constructs a new use case object, while repositories and their data sources come from their
 * getInstance methods, so callers only need a Context. Use cases that act on follows or likes also
 * receive the Context itself, and LogIn receives the application context. The use-case handler
 * comes from UseCaseHandler.getInstance.
 */
package com.oblanor.android;

import android.content.Context;
import android.support.annotation.NonNull;

import com.oblanor.android.domain.usecase.BecomeInfluencer;
import com.oblanor.android.domain.usecase.Dislike;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetComments;
import com.oblanor.android.domain.usecase.GetExplore;
import com.oblanor.android.domain.usecase.GetExploreSuggestion;
import com.oblanor.android.domain.usecase.GetFeed;
import com.oblanor.android.domain.usecase.GetFollowing;
import com.oblanor.android.domain.usecase.GetLikedPosts;
import com.oblanor.android.domain.usecase.GetProfileDetails;
import com.oblanor.android.domain.usecase.GetProfileFeed;
import com.oblanor.android.domain.usecase.GetReplies;
import com.oblanor.android.domain.usecase.GetSuggested;
import com.oblanor.android.domain.usecase.GetUser;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.domain.usecase.LogIn;
import com.oblanor.android.domain.usecase.LogOut;
import com.oblanor.android.domain.usecase.ReportProfile;
import com.oblanor.android.domain.usecase.SaveProfileNotifications;
import com.oblanor.android.domain.usecase.SearchProfiles;
import com.oblanor.android.domain.usecase.Unfollow;
import com.oblanor.android.domain.usecase.UpdateBio;
import com.oblanor.android.domain.usecase.UpdateLink;
import com.oblanor.android.domain.usecase.UpdateNotifications;
import com.oblanor.android.storage.local.FeedLocalDataSource;
import com.oblanor.android.storage.local.InfluencerLocalDataSource;
import com.oblanor.android.storage.local.UserLocalDataSource;
import com.oblanor.android.storage.remote.ExploreRemoteDataSource;
import com.oblanor.android.storage.remote.FeedRemoteDataSource;
import com.oblanor.android.storage.remote.InfluencerRemoteDataSource;
import com.oblanor.android.storage.remote.UserRemoteDataSource;
import com.oblanor.android.storage.repository.impl.ExploreRepository;
import com.oblanor.android.storage.repository.impl.FeedRepository;
import com.oblanor.android.storage.repository.impl.InfluencerRepository;
import com.oblanor.android.storage.repository.impl.UserRepository;

import static com.google.common.base.Preconditions.checkNotNull;

public class Injection {

    /**
     * Throwing here blocks instances even when the private constructor is reached through
     * reflection; every member is static.
     */
    private Injection() {
        throw new AssertionError("Instantiating utility class.");
    }

    /**
     * Returns the handler from getInstance rather than building one, unlike the use-case
     * providers.
     */
    public static UseCaseHandler provideUseCaseHandler() {
        return UseCaseHandler.getInstance();
    }

    /**
     * getApplicationContext is called before provideUserRepository, so a null context fails with
     * NullPointerException here rather than in checkNotNull.
     */
    public static LogIn provideLogIn(@NonNull Context context) {
        return new LogIn(context.getApplicationContext(), provideUserRepository(context));
    }

    /**
     * LogOut, like the other user-profile use cases below, takes only the user repository.
     */
    public static LogOut provideLogOut(@NonNull Context context) {
        return new LogOut(provideUserRepository(context));
    }

    public static GetSuggested provideGetSuggested(@NonNull Context context) {
        return new GetSuggested(provideExploreRepository(context));
    }

    public static GetProfileDetails provideGetProfileDetails(@NonNull Context context) {
        return new GetProfileDetails(provideUserRepository(context));
    }

    /**
     * Unlike in LogIn, the context is passed unchanged, so whatever Context the caller holds
     * reaches Follow as is.
     */
    public static Follow provideFollow(@NonNull Context context) {
        return new Follow(context, provideInfluencerRepository(context));
    }

    public static Unfollow provideUnfollow(@NonNull Context context) {
        return new Unfollow(context, provideInfluencerRepository(context));
    }

    public static Like provideLike(@NonNull Context context) {
        return new Like(context, provideFeedRepository(context));
    }

    public static Dislike provideDislike(@NonNull Context context) {
        return new Dislike(context, provideFeedRepository(context));
    }

    public static GetFeed provideGetFeed(@NonNull Context context) {
        return new GetFeed(provideFeedRepository(context));
    }

    public static GetExplore provideGetExplore(@NonNull Context context) {
        return new GetExplore((provideExploreRepository(context)));
    }

    public static GetExploreSuggestion provideGetExploreSuggestion(@NonNull Context context) {
        return new GetExploreSuggestion((provideExploreRepository(context)));
    }

    /**
     * The profile feed, comments and replies share the feed repository with GetFeed.
     */
    public static GetProfileFeed provideGetProfileFeed(@NonNull Context context) {
        return new GetProfileFeed(provideFeedRepository(context));
    }

    public static GetComments provideGetComments(@NonNull Context context) {
        return new GetComments(provideFeedRepository(context));
    }

    public static GetReplies provideGetReplies(@NonNull Context context) {
        return new GetReplies(provideFeedRepository(context));
    }

    public static SearchProfiles provideSearchProfiles(@NonNull Context context) {
        return new SearchProfiles(provideExploreRepository(context));
    }

    /**
     * GetUser, GetFollowing, UpdateBio, UpdateLink, ReportProfile, GetLikedPosts and
     * UpdateNotifications all take the user repository, so a change to its getInstance arguments
     * affects each of them.
     */
    public static GetUser provideGetUser(@NonNull Context context) {
        return new GetUser(provideUserRepository(context));
    }

    public static GetFollowing provideGetFollowing(@NonNull Context context) {
        return new GetFollowing(provideUserRepository(context));
    }

    public static UpdateBio provideUpdateBio(@NonNull Context context) {
        return new UpdateBio(provideUserRepository(context));
    }

    public static UpdateLink provideUpdateLink(@NonNull Context context) {
        return new UpdateLink(provideUserRepository(context));
    }

    public static ReportProfile provideReportProfile(@NonNull Context context) {
        return new ReportProfile(provideUserRepository(context));
    }

    public static GetLikedPosts provideGetLikedPosts(@NonNull Context context) {
        return new GetLikedPosts(provideUserRepository(context));
    }

    /**
     * Notification settings for a profile go to the influencer repository, while
     * UpdateNotifications below uses the user repository.
     */
    public static SaveProfileNotifications provideSaveProfileNotifications(@NonNull Context context) {
        return new SaveProfileNotifications(provideInfluencerRepository(context));
    }

    public static UpdateNotifications provideUpdateNotifications(@NonNull Context context) {
        return new UpdateNotifications(provideUserRepository(context));
    }

    public static BecomeInfluencer provideBecomeInfluencer(@NonNull Context context) {
        return new BecomeInfluencer(provideInfluencerRepository(context));
    }

    /**
     * checkNotNull throws NullPointerException on a null context before any data source is
     * created. The user repository is the only one that also takes the context directly, alongside
     * its remote and local sources.
     */
    public static UserRepository provideUserRepository(@NonNull Context context) {
        checkNotNull(context);
        return UserRepository.getInstance(context,
                UserRemoteDataSource.getInstance(context), UserLocalDataSource.getInstance(context));
    }

    /**
     * The feed repository combines a remote and a local data source. Every feed use case, such as
     * Like or GetComments, gets its repository through this one method.
     */
    public static FeedRepository provideFeedRepository(@NonNull Context context) {
        checkNotNull(context);
        return FeedRepository.getInstance(FeedRemoteDataSource.getInstance(context),
                FeedLocalDataSource.getInstance(context));
    }

    /**
     * The explore repository is built from a remote data source alone. GetSuggested, GetExplore,
     * GetExploreSuggestion and SearchProfiles all use it.
     */
    public static ExploreRepository provideExploreRepository(@NonNull Context context) {
        checkNotNull(context);
        return ExploreRepository.getInstance(ExploreRemoteDataSource.getInstance(context));
    }

    /**
     * Backs Follow, Unfollow, SaveProfileNotifications and BecomeInfluencer, combining remote and
     * local sources.
     */
    public static InfluencerRepository provideInfluencerRepository(@NonNull Context context) {
        checkNotNull(context);
        return InfluencerRepository.getInstance(InfluencerRemoteDataSource.getInstance(context),
                InfluencerLocalDataSource.getInstance(context));
    }
}
