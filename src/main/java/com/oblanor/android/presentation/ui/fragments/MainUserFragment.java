/*
 * Shows the signed-in user's profile: name and photo, four social-account switches, influencer
 * extras (bio, Patreon and shop buttons, follower count) and a four-column grid of followed
 * profiles. setupPresenter builds MainUserPresenter, and setup wires listeners and calls start on
 * the presenter received through setPresenter, so that must arrive first. The presenter answers
 * through showLoading, showUser (for the profile and for the followed list) and hideLoading. Bio
 * and link edits go from ChangeTextDialog to setEditedText and on to the presenter. The host
 * activity must implement Callback, and a long press enters bulk-unfollow mode, which onPause
 * ends.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.importing.ImportingActivity;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.presenters.UserContract;
import com.oblanor.android.presentation.presenters.impl.MainUserPresenter;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.adapters.ProfileAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.ProfileFollowingListener;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.dialogs.ChangeProfileImageDialog;
import com.oblanor.android.presentation.ui.dialogs.ChangeTextDialog;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.dialogs.LogOutDialog;
import com.oblanor.android.presentation.ui.dialogs.RateUsDialog;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.storage.local.UserLocalDataSource;
import com.oblanor.android.tutorial.TutorialManager;
import com.oblanor.android.utils.CustomDataAndSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainUserFragment extends BaseFragment implements UserContract.View, ProfileFollowingListener, View.OnClickListener, LogOutDialog.Callback, ChangeProfileImageDialog.Callback, ChangeTextDialog.Callback {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.cv_profileImage)
    CircleImageView mCivUserImage;
    @BindView(R.id.tv_followers)
    TextView mTvFollowers;
    @BindView(R.id.sw_fb)
    SwitchCompat mSwFb;
    @BindView(R.id.sw_ig)
    SwitchCompat mSwIg;
    @BindView(R.id.sw_yt)
    SwitchCompat mSwYt;
    @BindView(R.id.sw_tw)
    SwitchCompat mSwTw;
    @BindView(R.id.tv_following)
    TextView mTvFollowing;
    @BindView(R.id.et_bio)
    EditText mEtBio;
    @BindView(R.id.bt_patreon)
    Button mBtPatreon;
    @BindView(R.id.bt_shop)
    Button mBtShop;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.constraintLayout)
    ConstraintLayout mClRoot;
    @BindView(R.id.ll_import)
    LinearLayout mLlImport;
    @BindView(R.id.nestedScroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.fragment_container)
    FrameLayout mFlContainer;
    /**
     * Null until the first showUser. showLoading uses it to decide whether to hide the content,
     * and setEditedText, the notification and influencer updates, and the bio, Patreon and shop
     * clicks dereference it.
     */
    private ProfileDetails mProfileDetails;

    private ProfileAdapter mAdapter;
    private Callback mCallback;
    /**
     * Received via setPresenter. setup calls start on it, so it must be set before setup runs.
     */
    private UserContract.Presenter mPresenter;
    /**
     * Recreated in each showUser with the current details, so the profile-image click only works
     * after a profile has been shown.
     */
    private ChangeProfileImageDialog mChangeProfileImageDialog;
    private RateUsDialog mRateUsDialog;

    public static MainUserFragment getInstance() {
        return new MainUserFragment();
    }

    @Override
    protected void setup() {

        GridLayoutManager manager = new GridLayoutManager(getActivity().getApplicationContext(), 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Turned off so the grid scrolls together with the enclosing NestedScrollView instead of
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ProfileAdapter(getContext());
        mAdapter.setHasStableIds(true);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSwFb.setOnClickListener(this);
        mSwIg.setOnClickListener(this);
        mSwYt.setOnClickListener(this);
        mSwTw.setOnClickListener(this);
        mEtBio.setOnClickListener(this);
        mBtPatreon.setOnClickListener(this);
        mBtShop.setOnClickListener(this);
        mCivUserImage.setOnClickListener(this);
        mRateUsDialog = new RateUsDialog();
        // Started only after the adapter and listeners exist, because the presenter's answers fill
        // the adapter and the views.
        mPresenter.start();
        mLlImport.setOnClickListener(view -> {
            ImportingActivity.startActivity(getActivity());
        });
    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_user;
    }

    @Override
    protected void setupPresenter() {
        new MainUserPresenter(this, Injection.provideUseCaseHandler(),
                Injection.provideGetUser(getActivity().getApplicationContext()),
                Injection.provideGetFollowing(getActivity().getApplicationContext()),
                Injection.provideLogOut(getActivity().getApplicationContext()),
                Injection.provideUpdateBio(getActivity().getApplicationContext()),
                Injection.provideUpdateLink(getActivity().getApplicationContext()),
                Injection.provideUnfollow(getActivity().getApplicationContext()));
    }

    @Override
    protected void setAttributeValues() {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails with ClassCastException when the context is not a BaseActivity that implements
            // Callback.
            mCallback = (Callback) (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends bulk-unfollow mode so the grid comes back in its normal state.
        stopBulkUnfollow();
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Only the first load hides the content behind the spinner; later reloads keep the shown
        // profile visible.
        if (mProfileDetails == null) {
            mClRoot.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        mClRoot.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showUser(ProfileDetails profileDetails) {

        mProfileDetails = profileDetails;
        ((MainActivity) getActivity()).setUserPhoto();
        // Logged-in users get their photo from the session manager. Anonymous users get the
        // profile's image, which is also pushed to the activity.
        if (((BaseActivity) getActivity()).mSessionManager.isUserLoggedIn()) {
            CustomDataAndSessionManager customSessionManager = new CustomDataAndSessionManager(getContext());
            GlideInit.loadGlide(mCivUserImage, customSessionManager.getUserPhoto(), getContext());
        } else {
            GlideInit.loadGlide(mCivUserImage, profileDetails.getProfileImage(), getContext());
            ((MainActivity) getActivity()).setUserPhoto(profileDetails.getProfileImage());
        }
        mTvName.setText(mProfileDetails.getProfileName());
        setLoggIns();
        // For influencers, logged-in users see the bio, buttons and follower count, and anonymous
        // users have them hidden. The text and button alpha are set either way: alpha 1 when a
        // link is non-empty, 0.38 when it is null or empty.
        if (mProfileDetails.getIsInfluencer()) {
            if (((BaseActivity) getActivity()).mSessionManager.isUserLoggedIn()) {

                mEtBio.setVisibility(View.VISIBLE);
                mBtPatreon.setVisibility(View.VISIBLE);
                mBtShop.setVisibility(View.VISIBLE);
                mTvFollowers.setVisibility(View.VISIBLE);
            } else {

                mEtBio.setVisibility(View.GONE);
                mBtPatreon.setVisibility(View.GONE);
                mBtShop.setVisibility(View.GONE);
                mTvFollowers.setVisibility(View.GONE);
            }
            mTvFollowers.setText("Followers: " + mProfileDetails.getFollowers());
            mEtBio.setText(mProfileDetails.getBio());
            if(mProfileDetails.getLinkPatreon()!=null && mProfileDetails.getLinkPatreon().length()>0){
                mBtPatreon.setAlpha(1f);
            }
            else{
                mBtPatreon.setAlpha(0.38f);
            }
            if(mProfileDetails.getLinkStore()!=null && mProfileDetails.getLinkStore().length()>0){
                mBtShop.setAlpha(1f);
            }
            else{
                mBtShop.setAlpha(0.38f);
            }
        } else {
            mTvFollowers.setVisibility(View.GONE);
            mEtBio.setVisibility(View.GONE);
            mBtPatreon.setVisibility(View.GONE);
            mBtShop.setVisibility(View.GONE);
        }
        mChangeProfileImageDialog = new ChangeProfileImageDialog(getActivity(), this, mProfileDetails);
        // The following label is hidden while the grid is empty; the list overload of showUser
        // shows it again.
        if (mAdapter.getItems().size() == 0) {
            mTvFollowing.setVisibility(View.GONE);
        }

    }

    @Override
    public void showUser(List<ProfileModel> profileDetails) {
        // Sets the count label, replaces the grid contents and passes the count to the rate-us
        // dialog along with whether the user is anonymous.
        mTvFollowing.setText(String.format(getString(R.string.user_following), profileDetails.size()+""));
        mTvFollowing.setVisibility(View.VISIBLE);
        mAdapter.clear();
        mAdapter.addAll(profileDetails);
        mRateUsDialog.setupDialog(getActivity(), profileDetails.size(), !((BaseActivity) getActivity()).mSessionManager.isUserLoggedIn());

    }

    public void updateFollowers(List<ProfileDisplay> data){
        // Each entry that matches a grid item and is no longer followed removes that item.
        // Otherwise, a still-followed entry is added as a FOLLOWING model. A match only counts
        // when the entry is unfollowed, so a followed entry is added whether or not it is already
        // listed. Example: A unfollowed and listed is removed; B followed is appended.
        for(ProfileDisplay displayFollowing:data){
            ProfileModel remove = null;
            for(ProfileModel profileModel:mAdapter.getItems()){
                if(displayFollowing.equals(profileModel.object) && !displayFollowing.isFollowing())
                    remove=profileModel;
            }
            if(remove!=null)
                mAdapter.remove(remove);
            else if(displayFollowing.isFollowing())
                mAdapter.add(new ProfileModel(displayFollowing, ProfileModel.FOLLOWING));
        }
        // The count is re-read from the adapter after all removals and additions.
        mTvFollowing.setText(String.format(getString(R.string.user_following), mAdapter.getItemCount()+""));
    }
    @Override
    public void showRespondsError(Throwable throwable) {

    }

    @Override
    public void logOutUser() {
        // Clears the local user store, signs out of Facebook, YouTube and Twitter, and finally
        // logs out the app session.
        UserLocalDataSource.getInstance(getContext()).clear();
        FacebookHelper.logOut();
        YoutubeHelper.logOut(getActivity());
        TwitterHelper.logOut();
        ((BaseActivity) getActivity()).mSessionManager.logoutUser();
    }

    @Override
    public void onLongPress(ProfileModel<ProfileDisplay> item, View v) {
        // Turns on bulk-unfollow mode and swaps the activity's more icon for the unfollow "done"
        // label.
        mAdapter.setBulkUnfollow(true);
        ((MainActivity) getActivity()).mIvMore.setVisibility(View.GONE);
        ((MainActivity) getActivity()).mTvUnfollowDone.setVisibility(View.VISIBLE);



    }

    @Override
    public void onUnfollowClick(ProfileModel<ProfileDisplay> item, View v) {
        // Logged in: tells the presenter, removes the item at once and refreshes the count.
        // Anonymous: opens onboarding with the "anonymous" extra instead.
        if (((BaseActivity) getActivity()).mSessionManager.isUserLoggedIn()) {
            mPresenter.unfollow(item.object.getId());
            mAdapter.remove(item);
            mTvFollowing.setText(String.format(getString(R.string.user_following), mAdapter.getItemCount()+""));
        } else {
            Intent intent = new Intent(getContext(), OnboardingActivity.class);
            intent.putExtra("anonymous", true);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemClick(ProfileModel<ProfileDisplay> item, View v) {

        ProfileActivity.startActivity(getActivity(), item.object.getId(), item.object.getProfileName());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mSwFb.getId()) {
            // Each switch click immediately reverts the toggle the click just made. Its real state
            // comes later from checkState or setLoggIns. Codes 1, 3 and 4 here match checkState
            // (Facebook, YouTube, Twitter). Instagram only reverts and opens no dialog.
            mSwFb.setChecked(!mSwFb.isChecked());
            if (FacebookHelper.isLoggedIn()) {
                LogOutDialog.show(getActivity(), 1, this);
            } else {
                showLogInDialog(1);
            }

        } else if (v.getId() == mSwIg.getId()) {

            mSwIg.setChecked(!mSwIg.isChecked());
        } else if (v.getId() == mSwYt.getId()) {

            mSwYt.setChecked(!mSwYt.isChecked());
            if (YoutubeHelper.isLoggedIn(getActivity())) {
                LogOutDialog.show(getActivity(), 3, this);
            } else {
                showLogInDialog(3);
            }
        } else if (v.getId() == mSwTw.getId()) {

            mSwTw.setChecked(!mSwTw.isChecked());
            if (TwitterHelper.isLoggedIn()) {
                LogOutDialog.show(getActivity(), 4, this);
            } else {
                showLogInDialog(4);
            }
        } else if (v.getId() == mCivUserImage.getId()) {
            mChangeProfileImageDialog.show();
        } else if (v.getId() == mEtBio.getId()) {
            // The bio, Patreon and shop clicks open ChangeTextDialog with the field type and
            // current value; the result returns through setEditedText.
            new ChangeTextDialog(getContext(), ChangeTextDialog.BIO, mProfileDetails.getBio(), this).show();
        } else if (v.getId() == mBtPatreon.getId()) {
            new ChangeTextDialog(getContext(), ChangeTextDialog.PATREON, mProfileDetails.getLinkPatreon(), this).show();
        } else if (v.getId() == mBtShop.getId()) {
            new ChangeTextDialog(getContext(), ChangeTextDialog.SHOP, mProfileDetails.getLinkStore(), this).show();
        }
    }

    private void showLogInDialog(int socialType) {
        // Anonymous users are sent to onboarding rather than to the login dialog.
        if (!((BaseActivity) getActivity()).mSessionManager.isUserLoggedIn()) {
            Intent intent = new Intent(getContext(), OnboardingActivity.class);
            intent.putExtra("anonymous", true);
            getActivity().startActivity(intent);
        } else
            LogInDialog.newInstance(socialType).show(getFragmentManager(), "logInDialog");
    }

    @Override
    public void onLogOut(int socialType) {
        checkState(socialType);
    }

    @Override
    public void onChangeProfileImage() {
        // Reloads the photo from the session, notifies the host and closes the dialog.
        GlideInit.loadGlide(mCivUserImage, ((BaseActivity) getContext()).mSessionManager.getUserPhoto(), getContext());
        mCallback.onChangeProfileImage();
        mChangeProfileImageDialog.dismiss();
    }

    @Override
    public void setEditedText(String text, int type) {
        // Each branch updates the model and the view first, then sends the change to the
        // presenter. For Patreon and shop, an empty or null text dims the button to 0.38.
        if (type == ChangeTextDialog.BIO) {
            mProfileDetails.setBio(text);
            mEtBio.setText(text);
            mPresenter.updateBio(text);
        } else if (type == ChangeTextDialog.PATREON) {
            mProfileDetails.setLinkPatreon(text);
            if(text!=null && text.length()>0){
                mBtPatreon.setAlpha(1f);
            }
            else{
                mBtPatreon.setAlpha(0.38f);
            }
            mPresenter.updatePatreon(text);
        } else if (type == ChangeTextDialog.SHOP) {
            mProfileDetails.setLinkStore(text);
            if(text!=null && text.length()>0){
                mBtShop.setAlpha(1f);
            }
            else{
                mBtShop.setAlpha(0.38f);
            }
            mPresenter.updateShop(text);
        }

    }

    public void checkState(int socialType) {
        // Maps codes to switches: 1 Facebook, 2 Instagram (always unchecked), 3 YouTube, 4
        // Twitter. Any other code changes nothing.
        if (socialType == 1)
            mSwFb.setChecked(FacebookHelper.isLoggedIn());
        else if (socialType == 2)
            mSwIg.setChecked(false);
        else if (socialType == 3) {
            mSwYt.setChecked(YoutubeHelper.isLoggedIn(getActivity()));
        } else if (socialType == 4) {
            mSwTw.setChecked(TwitterHelper.isLoggedIn());
        }
    }

    public ProfileDetails getProfileDetails() {
        return mProfileDetails;
    }

    public void networkErrorTryAgain(){
        // Hides the error container and reruns setup, which rebuilds the adapter and restarts the
        // presenter. The spinner only shows if no profile has been loaded yet.
        mNestedScrollView.setVisibility(View.VISIBLE);
        mFlContainer.setVisibility(View.GONE);
        showLoading();
        setup();
    }

    public void updateUser() {

        setLoggIns();
        mPresenter.refreshUserData();

    }

    //region Change Notification
    public void updateUserNotifications(boolean notifyFb, boolean notifyIg, boolean notifyYt, boolean notifyTw) {
        // Only the local model changes; nothing is sent to the presenter.
        mProfileDetails.setNotifyFb(notifyFb);
        mProfileDetails.setNotifyIg(notifyIg);
        mProfileDetails.setNotifyYt(notifyYt);
        mProfileDetails.setNotifyTw(notifyTw);
    }


    //endregion

    public void updateInfluencerState(boolean active) {
        mProfileDetails.setIsInfluencer(active);
        // Re-runs showUser so the influencer views are shown or hidden to match.
        showUser(mProfileDetails);
    }

    public interface Callback {
        void onChangeProfileImage();
    }

    public void logOut() {
        // Passes the current Firebase instance token, which may be null, to the presenter's
        // logout.
        mPresenter.logOut(FirebaseInstanceId.getInstance().getToken());
    }


    public void setLoggIns() {

        mSwFb.setChecked(FacebookHelper.isLoggedIn());
        // Instagram is reset to unchecked on every call.
        mSwIg.setChecked(false);
        mSwYt.setChecked(YoutubeHelper.isLoggedIn(getActivity()));
        mSwTw.setChecked(TwitterHelper.isLoggedIn());

    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);
        if(menuVisibility){
            // Anchors the tutorial on the first unchecked switch among Facebook and YouTube,
            // falling back to Twitter. Example: Facebook checked and YouTube unchecked gives
            // YouTube. This runs each time the page becomes visible, after which the pager is
            // unlocked.
            SwitchCompat item = !mSwFb.isChecked() ? mSwFb : (!mSwYt.isChecked() ? mSwYt : mSwTw);

            TutorialManager tutorialManager = new TutorialManager();
            tutorialManager.showUserProfile(getActivity(), item);
            ((MainActivity)getActivity()).unlockViewPager();
        }

    }

    public void stopBulkUnfollow() {
        // The adapter exists only after setup, so pausing earlier must skip it.
        if(mAdapter!=null)
            mAdapter.setBulkUnfollow(false);
    }
}
