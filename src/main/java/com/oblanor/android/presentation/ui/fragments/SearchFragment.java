/*
 * Runs profile search. The host activity supplies the current query through Callback, and search
 * is the entry point for new text. SearchPresenter delivers results and errors tagged with the
 * query they were for, and any tagged with an older query are dropped, so only the latest search
 * fills the list. Each result list ends with a NOT_FOUND row; tapping it starts a deeper search
 * (isNew true) with a waiting message. One message area (image, title, description, Lottie
 * animation, import button) is put into a different state by showLoading, hideLoading,
 * showResponseError and search.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingActivity;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.presenters.SearchContract;
import com.oblanor.android.presentation.presenters.impl.SearchPresenter;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.activities.SearchActivity;
import com.oblanor.android.presentation.ui.adapters.SearchAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.SearchRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;
import com.oblanor.android.tutorial.TutorialManager;
import com.oblanor.android.utils.AnalyticsUtil;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchContract.View, SearchRecyclerListener {


    @BindView(R.id.rv_list)
    PlaceHolderRecyclerView mRecyclerView;

    protected LinearLayoutManager mLayoutManager;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.animation_view)
    LottieAnimationView mLoMessage;
    @BindView(R.id.iv_image)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvMessageTitle;
    @BindView(R.id.tv_des)
    TextView mTvMessageDes;
    @BindView(R.id.bt_import)
    MaterialButton mBtImport;
    /**
     * Rows are ProfileModel items: ProfileDisplay results, plus one NOT_FOUND row appended by
     * showProfiles.
     */
    private SearchAdapter mAdapter;
    /**
     * Set through setPresenter; setupPresenter only constructs the SearchPresenter.
     */
    private SearchContract.Presenter mPresenter;
    private Callback mCallback;
    @BindView(R.id.iv_import)
    ImageView mIvImport;


    public static SearchFragment getInstance() {
        return new SearchFragment();
    }


    @Override
    protected void setup() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound for quick reuse while scrolling.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mAdapter = new SearchAdapter(getContext());
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The tutorial target and the error page's import button both trigger this listener
        // through callOnClick, so all three paths share the same login check.
        mIvImport.setOnClickListener(view ->
        {
            if (((BaseActivity)getActivity()).mSessionManager.isUserLoggedIn()) {

                ImportingActivity.startActivity(getActivity());
            } else {
                Intent intent = new Intent(getActivity(), OnboardingActivity.class);
                intent.putExtra("anonymous", true);
                startActivity(intent);
            }
        });

        // Show the import tutorial only once
        SharedPreferences preferences=getActivity().getSharedPreferences("tut",Context.MODE_PRIVATE);
        // The key "import" in the "tut" preferences defaults to true, so the tutorial shows on the
        // first setup only. The flag is written false as soon as the tutorial is shown, not when
        // it is dismissed, so an interrupted tutorial does not return. commit writes before setup
        // returns.
        if(preferences.getBoolean("import",true)) {
            TapTargetView.showFor(getActivity(),
                    TapTarget.forView(mIvImport, "Import Following", "Import followers you already follow on your scoial account ")
                            .outerCircleColor(R.color.colorAccent)      // Specify a color for the outer circle
                            .outerCircleAlpha(0.8f)            // Specify the alpha amount for the outer circle
                            .targetCircleColor(R.color.white)   // Specify a color for the target circle
                            .titleTextSize(20)                  // Specify the size (in sp) of the title text
                            .titleTextColor(R.color.textLightPrimary)      // Specify the color of the title text
                            .descriptionTextSize(16)            // Specify the size (in sp) of the description text
                            .descriptionTextColor(R.color.textLightSecondary)  // Specify the color of the description text
                            .dimColor(R.color.black)            // Dim behind the view with the given color
                            .drawShadow(true)                   // Whether to draw a drop shadow or not
                            .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                            .tintTarget(false)                   // Whether to tint the target view's color
                            .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                            .targetRadius(60),                  // Specify the target radius (in dp)
                    new TapTargetView.Listener() {

                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            // Tapping the highlighted target acts like tapping the import icon
                            // itself.
                            mIvImport.callOnClick();
                        }
                    });
            SharedPreferences.Editor editor=preferences.edit();
            editor.putBoolean("import",false);
            editor.commit();
        }
    }
    @Override
    protected void getBundleData() {

    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected void setupPresenter() {
        new SearchPresenter(this,
                Injection.provideUseCaseHandler(),
                Injection.provideSearchProfiles(getActivity().getApplicationContext()),
                Injection.provideFollow(getActivity().getApplicationContext())
        );
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mCallback = (Callback) (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProfiles(String name, List<ProfileModel<ProfileDisplay>> profileDisplays) {
        // Results for a query the user has since changed are ignored. For example, if results for
        // "ab" arrive after the host's name has become "abc", nothing changes.
        if (name.equals(mCallback.getSearchName())) {
            hideLoading();
            AnalyticsUtil.INSTANCE.search(requireContext());
            // The list is rebuilt in place: the results, then a NOT_FOUND row always appended
            // last, even when there are no results.
            mAdapter.getItems().clear();
            mAdapter.getItems().addAll(profileDisplays);
            mAdapter.getItems().add(new ProfileModel(new Object(), ProfileModel.NOT_FOUND));
            mAdapter.notifyDataSetChanged();
            // Fewer than three results (0, 1 or 2) also asks TutorialManager to show the search
            // tutorial.
            if(profileDisplays.size()<3)
            {
                TutorialManager.Companion.getInstance().showSearch(getActivity());
            }
        }
    }

    @Override
    public void showResponseError(String name, Throwable e) {
        // Uses the same stale-query filter as showProfiles. The error state reuses the message
        // area, and its button acts like the import icon.
        if (name.equals(mCallback.getSearchName())) {
            Log.e("Supata","rupa");
            mProgressBar.setVisibility(View.GONE);
            mLoMessage.setVisibility(View.GONE);
            mIvMessage.setVisibility(View.VISIBLE);
            mTvMessageTitle.setVisibility(View.VISIBLE);
            mTvMessageDes.setVisibility(View.VISIBLE);
            mBtImport.setVisibility(View.VISIBLE);
            mBtImport.setOnClickListener(view -> {
                mIvImport.callOnClick();
            });
            mIvMessage.setImageResource(R.drawable.error_go_explore);
            mTvMessageTitle.setText("No results");
            mTvMessageDes.setText("We could't find your search");
        }
    }

    @Override
    public void showLoading(boolean isNew) {
        // Old rows are cleared first so stale results don't show under the loading state.
        if (mAdapter.getItems().size() > 0) {
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
        }
        // isNew true is the deeper search from the NOT_FOUND row, shown with the animation and
        // wait text. false is a plain query, shown with only the progress bar.
        if (isNew) {
            mProgressBar.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the image's space in the layout.
            mIvMessage.setVisibility(View.INVISIBLE);
            mTvMessageTitle.setVisibility(View.VISIBLE);
            mTvMessageDes.setVisibility(View.VISIBLE);
            mLoMessage.setVisibility(View.VISIBLE);
            mIvImport.setVisibility(View.GONE);
            mBtImport.setVisibility(View.GONE);
            mTvMessageTitle.setText("Please wait while Oblanor searches for a new user");
            mTvMessageDes.setText("This can take a few moments");
            mLoMessage.playAnimation();
        } else {
            mIvMessage.setVisibility(View.GONE);
            mTvMessageTitle.setVisibility(View.GONE);
            mTvMessageDes.setVisibility(View.GONE);
            mBtImport.setVisibility(View.GONE);
            mLoMessage.setVisibility(View.GONE);
            mIvImport.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Hides the whole message area and stops the animation, but leaves the import icon and the
        // list untouched; callers show what they need afterwards.
        mIvMessage.setVisibility(View.GONE);
        mTvMessageTitle.setVisibility(View.GONE);
        mTvMessageDes.setVisibility(View.GONE);
        mBtImport.setVisibility(View.GONE);
        mLoMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mLoMessage.cancelAnimation();
    }

    @Override
    public void onItemClick(ProfileModel profileModel, View view) {
        // A profile row opens that profile. In the lists built here, the only other row is
        // NOT_FOUND, which starts the deeper search for the host's current query.
        if (profileModel.object instanceof ProfileDisplay) {
            ProfileDisplay profileDisplay = (ProfileDisplay) profileModel.object;
            ProfileActivity.startActivity(getActivity(), profileDisplay.getId(), profileDisplay.getProfileName());
        } else
        {

            // The keyboard is hidden, using the clicked row's window token, only when some view
            // has focus.
            if (getActivity().getCurrentFocus() != null) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            showLoading(true);

            // true marks the deeper search. Its results come back through showProfiles and pass
            // the name filter only if the query hasn't changed.
            mPresenter.getProfiles(mCallback.getSearchName(), true);

            AnalyticsUtil.INSTANCE.takeADeeperLook(requireContext());

        }
    }


    @Override
    public void onFollowClick(ProfileModel<ProfileDisplay> profile, View view) {
        if (((BaseActivity)getActivity()).mSessionManager.isUserLoggedIn()) {
            // This only follows; a row that is already followed ignores the tap. The flag, the
            // icon and the host are updated before the request returns, and the cast requires the
            // host to be a SearchActivity.
            if (!profile.object.isFollowing()) {
                profile.object.setIsFollowing(true);
                mPresenter.follow(profile.object.getId());
                ((ImageView) view).setImageResource(R.drawable.ic_done);
                ((SearchActivity) getActivity()).updateProfileFollowState(profile.object);
            }
        } else {
            Intent intent = new Intent(getActivity(), OnboardingActivity.class);
            intent.putExtra("anonymous", true);
            startActivity(intent);
        }

    }


    /**
     * Copies follow flags from profiles changed elsewhere onto rows that match by
     * ProfileDisplay.equals, redrawing each matched row. It runs rows × profiles comparisons; for
     * example, 10 rows and 3 profiles make 30 comparisons.
     */
    public void updateProfiles(List<ProfileDisplay> profiles) {
        for (ProfileModel profile : mAdapter.getItems()) {
            for (ProfileDisplay model : profiles) {
                if (profile.object instanceof ProfileDisplay && ((ProfileDisplay) profile.object).equals(model)) {
                    ((ProfileDisplay) profile.object).setIsFollowing(model.isFollowing());
                    mAdapter.notifyItemChanged(mAdapter.getItems().indexOf(profile));
                }
            }
        }
    }


    public void search(String newText) {
        // Non-empty text starts a plain search behind the progress bar. Empty text resets to the
        // start page with the import icon, hides the list and clears its rows.
        if (newText.length() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            showLoading(false);
            mPresenter.getProfiles(newText, false);
        } else {
            hideLoading();
            mIvMessage.setVisibility(View.VISIBLE);
            mTvMessageTitle.setVisibility(View.VISIBLE);
            mTvMessageDes.setVisibility(View.VISIBLE);
            mBtImport.setVisibility(View.GONE);
            mTvMessageTitle.setText("Search Oblanor");
            mIvMessage.setImageResource(R.drawable.search);
            mTvMessageDes.setText(R.string.search_description);
            mIvImport.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mAdapter.getItems().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getSearchName returns the host's current query. showProfiles and showResponseError ignore
     * results for any other name, and the deeper search reuses it.
     */
    public interface Callback {
        String getSearchName();
    }

}
