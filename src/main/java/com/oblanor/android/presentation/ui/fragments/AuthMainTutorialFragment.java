/*
 * Runs an onboarding tour of eleven entries held in tutorialModels and shows one page at a time in
 * a child container, moved with Next and Back buttons. TutorialModel entries show an
 * AuthTutorialFragment. The single plain Object entry shows an AuthSuggestionFragment instead and
 * hides both buttons until that fragment's callback moves on. counter is the shared index: the
 * buttons change it, setTutFragment swaps the page, and enableDisable then sets the buttons' state
 * and labels. Pressing Next on the last page calls the host's onTutorialSuccess.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.activities.AuthActivity;
import com.oblanor.android.presentation.ui.adapters.TutorialAdapter;
import com.oblanor.android.presentation.ui.models.TutorialModel;

import java.util.ArrayList;
import java.util.List;

public class AuthMainTutorialFragment extends Fragment implements ErrorFragment.Callback,
        AuthSuggestionFragment.Callback {

    private FrameLayout mContainer;
    private Button mBtNext;
    private Button mBtBack;
    private Callback mCallback;

    /**
     * Index of the current page in tutorialModels: 0 is the first page and size()-1, which is 10,
     * the last.
     */
    private int counter = 0;
    private TutorialAdapter mAdapter;

    /**
     * A raw list mixing TutorialModel pages with one plain Object that marks the suggestion step;
     * setTutFragment and enableDisable tell them apart with instanceof.
     */
    List tutorialModels = new ArrayList();

    public interface Callback {
        void onTutorialSuccess();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_main_frag, container, false);
        mContainer = view.findViewById(R.id.container);
        mBtNext = view.findViewById(R.id.bt_next);
        mBtBack = view.findViewById(R.id.bt_back);

        // Image pages pass a path starting with //android_asset/ and video pages a bare asset
        // path; the last argument is true only for the video pages.
        tutorialModels.add(new TutorialModel("Hi! Welcome to Oblanor!","Let me give you a quick tour before you get started.","//android_asset/tutorial/image_1.png",false));
        tutorialModels.add(new TutorialModel("A Blank Canvas","<b>Follow</b> only what matters <b>most</b>. Take back <b>control</b> and <b>declutter</b> your social feeds.","tutorial/video_1.mp4",true));
        tutorialModels.add(new TutorialModel("Take A Deeper Look","<b>Search</b> for <b>any</b> influencer, if you <b>can't find</b> the profile you're looking for, tap <b>Take A Deeper Look</b> to send Oblanor to search the internet.","tutorial/video_2.mp4",true));
        tutorialModels.add(new TutorialModel("Oblanor Follow","<b>Keep</b> your followings <b>to yourself</b> with a Oblanor Follow. Get <b>content</b> from <b>all</b> the social medias <b>without</b> the <b>hassle</b>.","tutorial/video_3.mp4",true));
        tutorialModels.add(new TutorialModel("Subscribe, Support, Follow","<b>Follow</b> influencers with your connected <b>social medias</b> by <b>tapping</b> the <b>social buttons</b> to show your support.","tutorial/video_4.mp4",true));
        tutorialModels.add(new TutorialModel("Tailored Notifications","<b>Highlight</b> which <b>platform</b> you'd like to be <b>notified</b> about, or <b>manage</b> all notifications from your <b>profile</b>.","tutorial/video_5.mp4",true));
        // Placeholder at index 6, for which setTutFragment shows the suggestion screen.
        tutorialModels.add(new Object());
        tutorialModels.add(new TutorialModel("Your Social Feed","<b>View</b> and <b>Interact</b> with posts from YouTube, Twitter, Instagram and Facebook on your <b>Home Feed</b>.","tutorial/video_6.mp4",true));
        tutorialModels.add(new TutorialModel("Choose What You See","<b>Tap</b> to <b>hide</b> posts from a certain social media, or <b>hold</b> to see <b>only</b> those posts.","tutorial/video_7.mp4",true));
        tutorialModels.add(new TutorialModel("Explore Oblanor","Find something <b>new</b> through the selection of <b>random</b> content Oblanor has collected from all over the internet.","tutorial/video_8.mp4",true));
        tutorialModels.add(new TutorialModel("We're all done!","Browse your feed, search, follow and enjoy Oblanor!","//android_asset/tutorial/image_2.png",false));

        setTutFragment();

        mBtNext.setOnClickListener(v -> {
            // Next advances only while a later page exists; on the last page, counter 10, it
            // finishes the tour.
            if(counter < tutorialModels.size()-1){
                counter++;
                setTutFragment();
            } else {
                done();
            }
        });

        mBtBack.setOnClickListener(v -> {
            // enableDisable turns Back off on page 0, so a tap there cannot take counter below 0.
            counter--;
            setTutFragment();
        });

        enableDisable();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement Callback; otherwise attaching fails at once.
            mCallback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    private void enableDisable(){
        Runnable enableDisable = () -> {
            if(counter == 0){
                mBtBack.setEnabled(false);
                mBtNext.setEnabled(true);
                mBtNext.setText("Next");
            } else if(counter == tutorialModels.size()-1){
                mBtBack.setEnabled(true);
                mBtNext.setEnabled(true);
                mBtNext.setText("Done");
            } else {
                mBtNext.setText("Next");
                mBtBack.setEnabled(true);
                mBtNext.setEnabled(true);
            }
        };

        // When the next entry is the suggestion step, for example at counter 5 because index 6
        // holds the plain Object, Next is disabled and the states are applied after 3000 ms.
        // Otherwise they are applied at once. The size check keeps get in range on the last page.
        // The delayed Runnable reads counter when it runs, not when it is posted.
        if(counter + 1 != tutorialModels.size() && !(tutorialModels.get(counter + 1) instanceof TutorialModel)){
            mBtNext.setEnabled(false);
            new Handler().postDelayed(enableDisable, 3000);
        } else {
            enableDisable.run();
        }
    }

    private void done(){
        mCallback.onTutorialSuccess();
    }

    private void setTutFragment(){
        Fragment newFrag;
        if (tutorialModels.get(counter) instanceof TutorialModel) {
            // If the activity reports an empty following list, each TutorialModel page is skipped
            // by simulating a Next tap. That tap advances counter and calls back into this method,
            // or ends the tour on the last page.
            if(((AuthActivity) getActivity()).isFollowingEmpty()){
                mBtNext.callOnClick();
                return;
            }
            newFrag = AuthTutorialFragment.newInstance((TutorialModel) tutorialModels.get(counter));
            mBtNext.setVisibility(View.VISIBLE);
            mBtBack.setVisibility(View.VISIBLE);
        } else {
            newFrag = new AuthSuggestionFragment();
            ((AuthSuggestionFragment) newFrag).setCallback(this);
            mBtNext.setVisibility(View.GONE);
            mBtBack.setVisibility(View.GONE);
        }
        // The new page replaces whatever is in the container with a fade, including an error page.
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        fm.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fm.replace(mContainer.getId(), newFrag);
        fm.commit();
        enableDisable();
    }

    @Override
    public void onSuggestionSuccess() {
        // Finishing the suggestion step acts like a Next tap and moves from index 6 to page 7.
        mBtNext.callOnClick();
    }

    @Override
    public void onSuggestionInternetError(Throwable e) {
        // The error page replaces the suggestion screen without changing counter, so onErrorButton
        // can rebuild the same step.
        ErrorFragment errorFragment = ErrorFragment.getInstance(e);
        errorFragment.setCallback(this);
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        fm.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fm.replace(mContainer.getId(), errorFragment);
        fm.commit();
    }

    @Override
    public void onErrorButton() {
        // Rebuilds the page at the same counter, a fresh AuthSuggestionFragment when the error
        // came from that step.
        setTutFragment();
    }
}
