/*
 * Runs the data layer's use cases and repositories, as Injection builds them, against the server
 * held in mServer, and checks what reaches the caller. Use cases are driven through
 * TestSupport.run, whose outcome carries either a response or an error. feed() turns that outcome
 * into a list of posts or a thrown exception, so tests can catch the ConflictException that an
 * empty result becomes. Most tests sign in first, because calls made without a stored token fail
 * with UncheckedException. Stopping mServer partway through a test checks the offline paths: the
 * local cache for the feed, and InternetConnectionException where nothing is cached.
 */
package com.oblanor.android;

import android.os.Looper;

import com.oblanor.android.domain.usecase.Dislike;
import com.oblanor.android.domain.usecase.Follow;
import com.oblanor.android.domain.usecase.GetFeed;
import com.oblanor.android.domain.usecase.GetLikedPosts;
import com.oblanor.android.domain.usecase.GetUser;
import com.oblanor.android.domain.usecase.Like;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;
import com.oblanor.android.storage.remote.exceptions.UncheckedException;
import com.oblanor.android.storage.repository.IExploreRepository;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.storage.repository.IUserRepository;
import com.oblanor.android.utils.CustomDataAndSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.oblanor.android.TestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The data layer's rules against the stand-in server, through the use cases, repositories and data
 * sources as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends AppTestCase {




    /**
     * Fetches one feed page: limit is the page size and date, when not null, is the post date to
     * page from (null asks for the newest page). It rethrows the use case's error so callers can
     * catch ConflictException directly, and it unwraps each PostModel's object on the assumption
     * that every feed item is a Post.
     */
    private List<Post> feed(int limit, String date) throws Exception {
        TestSupport.Outcome<GetFeed.ResponseValue> outcome = run(Injection.provideGetFeed(mContext),
                new GetFeed.RequestValues(limit, date, ""));
        if (outcome.error != null) {
            throw (Exception) outcome.error;
        }
        List<Post> posts = new ArrayList<>();
        for (PostModel model : outcome.response.getPosts()) {
            posts.add((Post) model.object);
        }
        return posts;
    }

    /**
     * Follows all the given profile ids in one request and fails the test if the use case reports
     * an error.
     */
    private void follow(String... ids) throws Exception {
        assertNull(run(Injection.provideFollow(mContext), new Follow.RequestValues(Arrays.asList(ids))).error);
    }

    /**
     * Passes the error's text as the assertion message, so a failure shows what was actually
     * thrown (String.valueOf gives "null" when there was no error).
     */
    private static void assertConflict(Throwable error) {
        assertTrue(String.valueOf(error), error instanceof ConflictException);
    }

    @Test
    public void logInStoresTheTokenThatLaterCallsCarry() throws Exception {
        // Before log-in no token is stored, so the server refuses the user call and the use case
        // reports UncheckedException.
        assertTrue(run(Injection.provideGetUser(mContext), new GetUser.RequestValues()).error instanceof UncheckedException);

        TestSupport.logIn(mContext, "Ann Example", "fb-ann");

        TestSupport.Outcome<GetUser.ResponseValue> me = run(Injection.provideGetUser(mContext), new GetUser.RequestValues());
        assertEquals("Ann Example", me.response.getProfileDetails().getProfileName());
    }

    @Test
    public void feedPagesOlderAndNewerAndReadsNoContentAsNothingMore() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("101", "102", "103");

        List<Post> first = feed(10, null);
        assertEquals(10, first.size());
        // The tenth post is the oldest on the first page, and its raw date becomes the cursor for
        // the next page.
        String oldest = first.get(9).getDateRaw();
        List<Post> older = feed(20, oldest);
        // Three followed profiles give 17 posts here: 10 on the first page and the remaining 7 on
        // the next, although 20 were asked for.
        assertEquals(7, older.size());
        for (Post post : older) {
            // Raw date strings are compared as text, which relies on their format sorting in time
            // order.
            assertTrue(post.getDateRaw().compareTo(oldest) < 0);
        }
        try {
            // Paging from the oldest of the 17 posts finds nothing, and the data layer reports
            // that as ConflictException rather than as an empty list.
            feed(20, older.get(6).getDateRaw());
            throw new AssertionError("no older posts expected");
        } catch (ConflictException expected) {
            // 204: nothing older
        }
        try {
            // A limit of zero together with the newest post's date asks for posts newer than that
            // one.
            feed(0, first.get(0).getDateRaw());
            throw new AssertionError("no newer posts expected");
        } catch (ConflictException expected) {
            // 204: up to date
        }
    }

    @Test
    public void aFollowMakesThatProfilesPostsReachTheFeed() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        try {
            feed(10, null);
            throw new AssertionError("a user who follows nobody has no feed");
        } catch (ConflictException expected) {
            // 204
        }

        follow("104");

        List<Post> posts = feed(10, null);
        // Only the one followed profile's posts come back, and the seed gives it five.
        assertEquals(5, posts.size());
        for (Post post : posts) {
            assertEquals("104", post.getProfileId());
        }
    }

    @Test
    public void theFeedFallsBackToTheRoomCacheWhenTheServerCannotBeReached() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        follow("105");
        List<Post> online = feed(10, null);

        mServer.stop();
        // With the server stopped, the second call can only succeed from what the first call
        // stored locally, so the first post's id must match.
        List<Post> offline = feed(10, null);

        assertEquals(online.size(), offline.size());
        assertEquals(online.get(0).getId(), offline.get(0).getId());
    }

    @Test
    public void aLikeShowsInTheLikedListAndADislikeTakesItOut() throws Exception {
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // Liking by post id; afterwards the liked list holds that one post, marked as liked.
        assertNull(run(Injection.provideLike(mContext), new Like.RequestValues("5003")).error);

        List<PostModel> liked = run(Injection.provideGetLikedPosts(mContext), new GetLikedPosts.RequestValues(40, null)).response.getPosts();
        assertEquals(1, liked.size());
        assertEquals("5003", ((Post) liked.get(0).object).getId());
        assertTrue(((Post) liked.get(0).object).isLiked());

        assertNull(run(Injection.provideDislike(mContext), new Dislike.RequestValues("5003")).error);
        // After the dislike, the same query returns an empty list rather than an error.
        assertTrue(run(Injection.provideGetLikedPosts(mContext), new GetLikedPosts.RequestValues(40, null)).response.getPosts().isEmpty());
    }

    @Test
    public void serverErrorsReachTheCallerAsTheMatchingException() throws Exception {
        // signed out: the server refuses a write
        assertTrue(run(Injection.provideLike(mContext), new Like.RequestValues("5003")).error instanceof UncheckedException);
        // no content on the feed
        TestSupport.logIn(mContext, "Ann", "fb-ann");
        // A signed-in user who follows nobody gets no content, and that is reported as
        // ConflictException.
        assertConflict(run(Injection.provideGetFeed(mContext), new GetFeed.RequestValues(10, null, "")).error);
        // unreachable, with nothing cached
        mServer.stop();
        assertTrue(run(Injection.provideGetUser(mContext), new GetUser.RequestValues()).error instanceof InternetConnectionException);
    }

    /**
     * Reports "main" when running on the main looper and the thread's name otherwise, so the
     * assertion shows which thread each callback ran on.
     */
    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName();
    }

    @Test
    public void serverErrorsReachTheRepositoriesCallersOnTheMainThread() throws Exception {
        // Stores a token the server does not accept, so each of the three repository calls below
        // ends in onError.
        new CustomDataAndSessionManager(mContext).saveUserInit("expired-token", "Ann", "image");
        // The callbacks may arrive on other threads, so the list is synchronized.
        List<String> errors = Collections.synchronizedList(new ArrayList<>());
        Injection.provideExploreRepository(mContext).getExplore(10, new IExploreRepository.OnPostCallback() {
            public void onSuccess(List<PostModel> posts) { }
            public void onError(Throwable e) { errors.add("explore " + thread()); }
        });
        Injection.provideFeedRepository(mContext).getProfileFeedPosts("101", 10, new IFeedRepository.OnPostCallback() {
            public void onSuccess(List<PostModel> posts) { }
            public void onError(Throwable e) { errors.add("profile feed " + thread()); }
        });
        Injection.provideUserRepository(mContext).getProfileDetails("101", new IUserRepository.OnProfileDetailsCallback() {
            public void onSuccess(ProfileDetails details) { }
            public void onError(Throwable e) { errors.add("profile " + thread()); }
        });
        TestSupport.await(() -> errors.size() == 3);
        // Sorting removes any dependence on which callback arrived first, and all three entries
        // must read "main".
        Collections.sort(errors);
        assertEquals(Arrays.asList("explore main", "profile feed main", "profile main"), errors);
    }
}
