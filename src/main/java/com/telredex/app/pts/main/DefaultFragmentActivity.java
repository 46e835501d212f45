/*
 * Keeps a stack of fragment tags beside the FragmentManager's back stack, so the activity always
 * knows which fragment is current. changeFragment hides the current fragment, adds a new one under
 * a unique tag and pushes that tag. onBackPressed pops the tag, removes that fragment and shows
 * the one below, passing the popped fragment's request code and bundle if the one below asked for
 * a result. The tag stack and the counter are saved in onSaveInstanceState and read back in
 * onCreate, so the same fragments are found again after the activity is recreated.
 */
package com.telredex.app.pts.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Hosts any BaseFragment: the class named by the extra "clsName" starts it with the extra
 * "bundle" as its arguments; fragments it starts stack on top, and Back pops them, finishing the
 * screen with the last one.
 */
public class DefaultFragmentActivity extends BaseActivity {

    private Stack<String> mFragTagStack = new Stack<String>();
    private BaseFragment mCurrentFragment;
    /**
     * Static, so it is shared by every instance of this activity. A tag is the class name followed
     * by this counter, so a counter of 3 ends the tag in 3 and moves the counter to 4.
     */
    private static int numberForUniqueTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        if (savedInstanceState != null) {
            ArrayList<String> tags = savedInstanceState.getStringArrayList("fragTagStack");
            if (tags != null && !tags.isEmpty()) {
                // max keeps the counter from moving back, so a new tag never repeats a restored
                // one.
                numberForUniqueTag = Math.max(numberForUniqueTag,
                        savedInstanceState.getInt("fragTagNumber", 0));
                mFragTagStack.addAll(tags);
                mCurrentFragment = (BaseFragment) getSupportFragmentManager()
                        .findFragmentByTag(mFragTagStack.peek());
                // The FragmentManager restores the fragments themselves, so no new fragment is
                // created here.
                return;
            }
        }

        Intent intent = getIntent();
        try {
            // A missing or unknown clsName makes Class.forName throw, which ends the screen.
            changeFragment(Class.forName(intent.getStringExtra("clsName")),
                    intent.getBundleExtra("bundle"), false);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("fragTagStack", new ArrayList<String>(mFragTagStack));
        outState.putInt("fragTagNumber", numberForUniqueTag);
    }

    public void startFragment(Class<?> fragmentClass, Bundle args) {
        if (mCurrentFragment != null) {
            // Once a fragment is showing, starting another is handed to that fragment's
            // startFragment.
            mCurrentFragment.startFragment(fragmentClass, args);
        } else {
            changeFragment(fragmentClass, args, false);
        }
    }

    /**
     * Shows fragmentClass on top of the current fragment, which is kept hidden for Back.
     * animate slides the new one in (moves and additions); started fragments appear at once.
     */
    public void changeFragment(Class<?> fragmentClass, Bundle args, boolean animate) {
        try {
            // The counter advances even if a later step throws, so tags never repeat.
            String tag = fragmentClass.getName() + numberForUniqueTag++;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (animate) {
                ft.setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out);
            }
            if (mCurrentFragment != null) {
                ft.hide(mCurrentFragment);
            }
            mCurrentFragment = (BaseFragment) fragmentClass.newInstance();
            mCurrentFragment.setArguments(args);
            ft.add(R.id.main_fragment, mCurrentFragment, tag);
            ft.addToBackStack(null);
            ft.commit();
            // Pushed only after commit has been called, so an exception above leaves the tag stack
            // unchanged.
            mFragTagStack.push(tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Throws when nothing has focus; the empty catch lets the Back handling go on.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        // A fragment that handles Back itself stops the pop.
        if (mCurrentFragment != null && mCurrentFragment.handleOnBackPressed()) {
            return;
        }

        try {
            FragmentManager fm = getSupportFragmentManager();
            BaseFragment removeFragment = (BaseFragment) fm.findFragmentByTag(mFragTagStack.pop());
            // Popping the last tag finishes the activity instead of leaving an empty container.
            if (mFragTagStack.isEmpty()) {
                finish();
                return;
            }
            mCurrentFragment = (BaseFragment) fm.findFragmentByTag(mFragTagStack.peek());
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(removeFragment);
            // The flag is cleared before onFragmentResult, so the result is delivered only once
            // and a later Back does not repeat it.
            if (mCurrentFragment.mIsStartFragmentForResult) {
                mCurrentFragment.mIsStartFragmentForResult = false;
                mCurrentFragment.onFragmentResult(mCurrentFragment.mRequestCode,
                        removeFragment.mRequestCode, removeFragment.mSavedBundle);
            }
            ft.show(mCurrentFragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment that is current now.
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
