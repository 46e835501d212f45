/*
 * Base fragment that the app's screens share. Its navigation helpers compare the host activity's
 * class name with four known hosts and hand the fragment class and bundle to that host's
 * changeFragment. Its setup helpers fill theme, category and tag RecyclerViews, forward item
 * events to the caller's listener, and size grid cells so headers and native ads can span columns.
 * It runs one background packet request at a time behind a progress dialog and posts the result to
 * a Handler. It also keeps a process-wide map of handlers keyed by method name, and checks the
 * block list over REST before opening a user's theme page.
 */
package com.telredex.app.pts.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.interwork.InterWorkActivity;
import com.telredex.app.pts.interwork.KTMActivity;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.main.adapter.ThemeCategoryAdapter;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter;
import com.telredex.app.pts.main.adapter.ThemeRecyclerAdapter_new;
import com.telredex.app.pts.main.adapter.ThemeTagRecyclerAdapter;
import com.telredex.app.pts.main.interfaces.ICategoryClickListener;
import com.telredex.app.pts.main.interfaces.ISendBannerListener;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.packet.pts.BlockUserInfo;
import com.telredex.packet.pts.CategoryItem;
import com.telredex.packet.pts.CollectionBannerItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.ThemeItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Raw and unchecked warnings are suppressed for the whole class. The three loader callbacks below
 * have empty bodies, and onCreateLoader returns null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseFragment extends Fragment implements LoaderManager.LoaderCallbacks<Object> {
    // These four names are compared for exact equality with getActivity().getClass().getName(). A
    // subclass of one of these hosts matches none of them, so the navigation helpers do nothing
    // inside it.
    private final String PTS_MAIN_NEW = "com.telredex.app.pts.main.PhoneThemeShopMainActivity_new";
    private final String INTERWORK_MAIN = "com.telredex.app.pts.interwork.InterWorkActivity";
    private final String KTM_MAIN = "com.telredex.app.pts.interwork.KTMActivity";
    private final String PTS_DEFAULT_ACTIVITY = "com.telredex.app.pts.main.DefaultFragmentActivity";

    private SendThemeItem sendThemeItem;
    // This map is static, so every instance of every subclass shares it for the life of the
    // process. A handler is the key and its method name is the value, so one name can map to
    // several handlers.
    protected static HashMap<Handler, String> saveHandler = new HashMap<>();

    // Stays -1 until startFragmentForResult or one of the setResult variants assigns it.
    public int mRequestCode = -1;
    // Weak references let registered views be garbage collected before recycle() runs. An entry
    // may then hold null.
    private List<WeakReference<View>> mRecycleList = new ArrayList<>();
    // Records the last requested bottom-menu state, so setBottomMenu only animates when that state
    // changes.
    private boolean mbHideBottomMenu = false;
    public boolean mIsStartFragmentForResult = false;

    public Bundle mSavedBundle;
    public ThemeRecyclerAdapter_new adapter;

    private ISendThemeListener mlistener;
    private ICategoryClickListener mCategoryListener;
    private AsyncTask<?, ?, ?> mCurrentSentTask;

    // resetBottomMenu returns mLastPagePosition to -1 and both move counters to 0. onCreate sets
    // mScrollGab.
    protected int mScrollGab;
    protected int mLastPagePosition = -1;
    protected int mLastPageMovePosition = 0;
    protected int mPageMovedSum = 0;
    public Retrofit mRetrofit;
    public Gson mGson;
    // Each RecyclerView adapter setup that stores into the shared adapter field resets this to 4.
    int index = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every fragment instance builds its own Retrofit client with a Gson converter. It and
        // mGson are public so subclasses can make their own calls.
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:201")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mGson = new Gson();

        // Holds 6 dp converted to pixels by DisplayHelper for the current context.
        mScrollGab = DisplayHelper.PxFromDp(getContext(), 6);
    }

    // Casts the host to BaseActivity. Any other host throws ClassCastException.
    public int getAdHeight() {
        return ((BaseActivity) getActivity()).getAdHeight();
    }

    // Clears the page-tracking counters and snaps the view back to translation 0. The hidden flag
    // keeps its value.
    public void resetBottomMenu(View recyclerView) {
        mPageMovedSum = 0;
        mLastPageMovePosition = 0;
        mLastPagePosition = -1;

        if (recyclerView != null) {
            // The duration is set to zero before translating so the view jumps at once instead of
            // animating.
            recyclerView.animate().setDuration(0);
            recyclerView.animate().translationY(0).start();
        }
    }

    // To hide, the view slides down by its own height over 300 ms. To show, it slides back to 0. A
    // repeat call in the same direction, such as hide then hide, animates only the first time.
    public void setBottomMenu(boolean hide, View recyclerView) {
        if (recyclerView != null) {
            if (hide) {
                if (!mbHideBottomMenu) {
                    recyclerView.animate().setDuration(300);
                    recyclerView.animate().translationY(recyclerView.getHeight()).start();
                }
                mbHideBottomMenu = true;

            } else {
                if (mbHideBottomMenu) {
                    recyclerView.animate().setDuration(300);
                    recyclerView.animate().translationY(0).start();
                }
                mbHideBottomMenu = false;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The dialog is dismissed and registered views are recycled first, then the fragment's own
        // view tree, and super runs last. Failures during recycling are swallowed.
        hideProgressDialog();
        recycle();

        try {
            RecycleUtils.recursiveRecycle(getView());
            System.gc();

        } catch (Exception e) {
        }

        super.onDestroyView();
    }

    // Walks the registered views and recycles each one, including entries whose referent has
    // already been collected. An exception stops the walk and leaves the list uncleared.
    public void recycle() {
        try {
            Iterator<WeakReference<View>> iterator = mRecycleList.iterator();
            while (iterator.hasNext()) {
                RecycleUtils.recursiveRecycle(iterator.next().get());
            }
            mRecycleList.clear();

        } catch (Exception e) {
        }
    }

    // Registers a view for recycle(). Only a weak reference is kept.
    public void addRecycleView(View view) {
        try {
            mRecycleList.add(new WeakReference<>(view));

        } catch (Exception e) {
        }
    }


    // Every menu item, not just home, triggers the host's back handling before the default
    // processing.
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Activity a = getActivity();
        a.onBackPressed();
        return super.onOptionsItemSelected(menuItem);
    }


    // On InterWork and KTM hosts the back stack is cleared first, so the new fragment replaces the
    // whole history. The default activity gets true. An unmatched host is ignored, and a detached
    // fragment throws NullPointerException.
    public void moveFragment(Class<?> fragmentClass, Bundle bundle) {
        if (getActivity().getClass().getName().equals(INTERWORK_MAIN)) {
            InterWorkActivity activity = (InterWorkActivity) getActivity();
            activity.removeAllStack();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(KTM_MAIN)) {
            KTMActivity activity = (KTMActivity) getActivity();
            activity.removeAllStack();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(PTS_DEFAULT_ACTIVITY)) {
            DefaultFragmentActivity activity = (DefaultFragmentActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle, true);
        } else if (getActivity().getClass().getName().equals(PTS_MAIN_NEW)) {
            PhoneThemeShopMainActivity_new activity = (PhoneThemeShopMainActivity_new) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        }
    }

    // Same routing as moveFragment but the existing back stack is kept. It still passes true to
    // the default activity.
    public void addFragment(Class<?> fragmentClass, Bundle bundle) {
        if (getActivity().getClass().getName().equals(INTERWORK_MAIN)) {
            InterWorkActivity activity = (InterWorkActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(KTM_MAIN)) {
            KTMActivity activity = (KTMActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(PTS_DEFAULT_ACTIVITY)) {
            DefaultFragmentActivity activity = (DefaultFragmentActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle, true);
        } else if (getActivity().getClass().getName().equals(PTS_MAIN_NEW)) {
            PhoneThemeShopMainActivity_new activity = (PhoneThemeShopMainActivity_new) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        }
    }

    // Returns false, so by default the fragment does not handle the back press.
    public Boolean handleOnBackPressed() {
        return false;
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    private void setonSendThemeItem(SendThemeItem sendThemeItem) {
        this.sendThemeItem = sendThemeItem;
    }

    public ThemeItem getThemeItem(ThemeItem themeItem) {
        return themeItem;
    }

    // Callback that hands over a single ThemeItem.
    public interface SendThemeItem {
        void onSendThemeItem(ThemeItem themeItem);
    }

    // Delegates to BaseActivity's static list.
    public static ArrayList<String> getDummyData() {
        return BaseActivity.getDummyData();
    }


    AnimationDrawable frameAnimation;


    protected int getActionBarSize() {
        Activity activity = getActivity();

        if (null == activity) {
            return 0;
        }

        TypedValue typedValue = new TypedValue();

        int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
        TypedArray a = activity.obtainStyledAttributes(typedValue.data, textSizeAttr);
        int actionBarSize = a.getDimensionPixelSize(0, -1);
        a.recycle();
        return 0;
    }

    private void setOnCategoryListener(ICategoryClickListener mListener) {
        mCategoryListener = mListener;
    }

    // The caller's listener is captured by the wrapper, so each category click reaches it.
    // checkTag and headerView go straight to the adapter.
    protected void setCategoryAdapter(RecyclerView commonCategoryRecyclerView, CategoryItem[] categoryItems, String checkTag, View headerView, ICategoryClickListener mListener) {
        ThemeCategoryAdapter themeCategoryAdapter = new ThemeCategoryAdapter(getActivity(), categoryItems, checkTag, headerView);
        themeCategoryAdapter.setOnCategoryListener(new ICategoryClickListener() {
            @Override
            public void onCategoryClicked(CategoryItem categoryItem) {
                mListener.onCategoryClicked(categoryItem);
            }
        });
        commonCategoryRecyclerView.setAdapter(themeCategoryAdapter);
    }

    public void setOnISendThemeListener(ISendThemeListener mlistener) {
        this.mlistener = mlistener;
    }

    // currentPos is passed to the adapter. Tag clicks forward the full array, the clicked item and
    // its position to mCallBack.
    protected void setCommonTagAdapter(RecyclerView commonTagRecyclerView, CollectionBannerItem[] collectionBannerItems, int currentPos, ISendBannerListener mCallBack) {
        ThemeTagRecyclerAdapter themeTagRecyclerAdapter = new ThemeTagRecyclerAdapter(getActivity(), collectionBannerItems, currentPos);
        themeTagRecyclerAdapter.setISendBannerListener(new ISendBannerListener() {
            @Override
            public void onSendTheme(CollectionBannerItem[] collectionBannerItems, CollectionBannerItem collectionItem, int pos) {
                mCallBack.onSendTheme(collectionBannerItems, collectionItem, pos);
            }
        });
        commonTagRecyclerView.setAdapter(themeTagRecyclerAdapter);
    }

    // Copies the themes into an Object list that backs both the adapter and the span lookup. The
    // adapter is kept in the public adapter field.
    protected void setCommonAdapter_new(RecyclerView commonRecyclerView, final ThemeItem[] themeItems, final View headerView,
                                        int text_topMargin, final int numColumns, String mCategoryCode, ISendThemeListener mCallBack) {
        final List<Object> mRecyclerViewItems = new ArrayList<>();
        final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

        for (ThemeItem themeItem : themeItems) {
            mRecyclerViewItems.add(themeItem);
        }

        // The host is cast to PhoneThemeShopMainActivity_new, so any other host throws
        // ClassCastException.
        adapter = new ThemeRecyclerAdapter_new(((PhoneThemeShopMainActivity_new) getActivity()),
                themeItems, mRecyclerViewItems, headerView, text_topMargin);
        adapter.setISendThemeListener(new ISendThemeListener() {
            @Override
            public void onSendTheme(ThemeItem[] themeItem, ThemeItem mSendItem, int pos) {
                mCallBack.onSendTheme(themeItem, mSendItem, pos);
            }

            @Override
            public void onLikeTheme(ThemeItem mSendItem) {
                mCallBack.onLikeTheme(mSendItem);
            }
        });
        commonRecyclerView.setAdapter(adapter);
        index = 4;


        // Set the LayoutManager on the RecyclerView.
        // Notice that we use GridLayoutManager this time, to get the desired grid layout.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numColumns);
        commonRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    // Position 0 is the header view so it takes all columns.
                    return numColumns;
                }
                // Native ads take two columns, theme items one.
                if (headerView != null) {
                    // With a header, adapter position p maps to list index p-1. For example, with
                    // numColumns 3 and a header, position 1 becomes index 0, a theme item, and
                    // takes one column.
                    position--;
                }

                // Ads span 2 whatever numColumns is.
                if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
                    return 2;
                }
                return 1;
            }
        });
    }

    // Returns without doing anything when the fragment is detached. It always uses a 2-column grid
    // and passes -1 as the text top margin.
    protected void setCommonAdapter(RecyclerView commonRecyclerView, ThemeItem[] themeItems, View headerView, ISendThemeListener mCallBack) {
        if(getActivity() == null){
            return;
        }
        final List<Object> mRecyclerViewItems = new ArrayList<>();
        final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

        for (ThemeItem themeItem : themeItems) {
            mRecyclerViewItems.add(themeItem);
        }

        if (getActivity() instanceof PhoneThemeShopMainActivity_new) {
            PhoneThemeShopMainActivity_new mainActivity = (PhoneThemeShopMainActivity_new) getActivity();
        }

        adapter = new ThemeRecyclerAdapter_new(getActivity(), themeItems, mRecyclerViewItems, headerView, -1);
        adapter.setISendThemeListener(new ISendThemeListener() {
            @Override
            public void onSendTheme(ThemeItem[] themeItem, ThemeItem mSendItem, int pos) {
                mCallBack.onSendTheme(themeItem, mSendItem, pos);
            }

            @Override
            public void onLikeTheme(ThemeItem mSendItem) {
                mCallBack.onLikeTheme(mSendItem);
            }
        });
        commonRecyclerView.setAdapter(adapter);
        index = 4;


        // Set the LayoutManager on the RecyclerView.
        // Notice that we use GridLayoutManager this time, to get the desired grid layout.
        final int numColumns = 2;

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numColumns);
        commonRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header view and native ads take all columns, theme items one.
                if (headerView != null) {
                    // The header shift happens before the header test. With a header, position 0
                    // becomes -1 and spans both columns, and position 3 reads list index 2.
                    // Without a header, position 0 reads index 0.
                    position--;
                }
                if (position == -1) {
                    // header view
                    return numColumns;
                }

                // Here 2 equals numColumns, so an ad fills the row.
                if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
                    return 2;
                }
                return 1;
            }
        });
    }


    // Uses the older ThemeRecyclerAdapter with a different argument order. It does not store into
    // the adapter field.
    protected void setCommonAdapter(RecyclerView commonRecyclerView, final ThemeItem[] themeItems,
                                    final View headerView, int text_topMargin, final int numColumns, String
                                            mCategoryCode, ISendThemeListener mCallBack) {
        final List<Object> mRecyclerViewItems = new ArrayList<>();
        final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

        for (ThemeItem themeItem : themeItems) {
            mRecyclerViewItems.add(themeItem);
        }

        ThemeRecyclerAdapter themeRecyclerAdapter = new ThemeRecyclerAdapter(getActivity(), headerView, text_topMargin, mRecyclerViewItems, themeItems);

        themeRecyclerAdapter.setISendThemeListener(new ISendThemeListener() {
            @Override
            public void onSendTheme(ThemeItem[] themeItem, ThemeItem mSendItem, int pos) {
                mCallBack.onSendTheme(themeItem, mSendItem, pos);
            }

            @Override
            public void onLikeTheme(ThemeItem mSendItem) {
                mCallBack.onLikeTheme(mSendItem);
            }
        });
        commonRecyclerView.setAdapter(themeRecyclerAdapter);

        // Set the LayoutManager on the RecyclerView.
        // Notice that we use GridLayoutManager this time, to get the desired grid layout.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numColumns);
        commonRecyclerView.setLayoutManager(gridLayoutManager);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    // Position 0 is the header view so it takes all columns.
                    return numColumns;
                }

                // Native ads take all columns, theme items one.
                if (headerView != null) {
                    position--;
                }

                if (mRecyclerViewItems.get(position) instanceof UnifiedNativeAd) {
                    // Unlike the overloads above, ads here span numColumns, so they always fill a
                    // full row.
                    return numColumns;
                }
                return 1;
            }
        });
    }

    // Sets no layout manager, so the RecyclerView must already have one. isOwnTheme is forwarded
    // to the adapter.
    protected void setCommonAdapter(RecyclerView commonRecyclerView, ThemeItem[] themeItems, View headerView, boolean isOwnTheme, ISendThemeListener mlistener) {
        final List<Object> mRecyclerViewItems = new ArrayList<>();
        final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
        for (ThemeItem themeItem : themeItems) {
            mRecyclerViewItems.add(themeItem);
        }
        ThemeRecyclerAdapter themeRecyclerAdapter = new ThemeRecyclerAdapter(getActivity(), themeItems, mRecyclerViewItems, headerView, -1, isOwnTheme);
        themeRecyclerAdapter.setISendThemeListener(new ISendThemeListener() {
            @Override
            public void onSendTheme(ThemeItem[] themeItem, ThemeItem mSendItem, int pos) {
                mlistener.onSendTheme(themeItem, mSendItem, pos);
            }

            @Override
            public void onLikeTheme(ThemeItem mSendItem) {
                mlistener.onLikeTheme(mSendItem);
            }
        });
        commonRecyclerView.setAdapter(themeRecyclerAdapter);
    }


    // Works only when the host is a BaseActivity. A detached fragment or another host type fails
    // silently.
    public void showProgressDialog() {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.showProgressDialog();

        } catch (Exception e) {
        }

    }

    // Same silent failure as showProgressDialog. onDestroyView and sendRequest rely on this.
    public void hideProgressDialog() {
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.hideProgressDialog();

        } catch (Exception e) {
        }

    }

    // Only the wallpaper-maker login request code is handled, by calling AccountManager.getUserId
    // with the host. Every other code is ignored.
    public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
        if (AccountManager.REQUEST_LOGIN_FROM_WALLPAPER_MAKER == requestCode) {
            AccountManager.getUserId(getActivity());
        }
    }



    // Copies args into the host's own intent and uses requestCode as the activity result code. The
    // host finishes only when isFinish is true. Nothing here is wrapped in a try, so a detached
    // fragment throws.
    public void setResult(int requestCode, Bundle args, boolean isFinish) {
        mRequestCode = requestCode;
        mSavedBundle = args;

        Intent intent = getActivity().getIntent();
        intent.putExtras(mSavedBundle);

        getActivity().setResult(mRequestCode, intent);
        if (isFinish) {
            getActivity().finish();
        }
    }


    // The result is set only when both the intent and args exist, but the host's back handling
    // always runs. Every exception is swallowed.
    public void setResult(int requestCode, Bundle args) {
        try {
            mRequestCode = requestCode;
            mSavedBundle = args;

            Intent intent = getActivity().getIntent();
            if (intent != null && mSavedBundle != null) {
                intent.putExtras(mSavedBundle);
                getActivity().setResult(mRequestCode, intent);
            }
            getActivity().onBackPressed();

        } catch (Exception e) {
        }
    }


    // Same as the two-argument setResult but stays on the current screen.
    public void fragmentSetResult(int requestCode, Bundle args) {
        mRequestCode = requestCode;
        mSavedBundle = args;

        Intent intent = getActivity().getIntent();
        if (intent != null && mSavedBundle != null) {
            intent.putExtras(mSavedBundle);
            getActivity().setResult(mRequestCode, intent);
        }
    }

    // Casts the host to BaseActivity, so any other host throws ClassCastException.
    public void setBottomAD(boolean visible) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setBottomAd(visible);
    }


    // Unlike moveFragment and addFragment, it passes false to the default activity and returns
    // quietly when detached.
    public void startFragment(Class<?> fragmentClass, Bundle bundle) {

        if (getActivity() == null) return;

        if (getActivity().getClass().getName().equals(INTERWORK_MAIN)) {
            InterWorkActivity activity = (InterWorkActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(KTM_MAIN)) {
            KTMActivity activity = (KTMActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        } else if (getActivity().getClass().getName().equals(PTS_DEFAULT_ACTIVITY)) {
            DefaultFragmentActivity activity = (DefaultFragmentActivity) getActivity();
            activity.changeFragment(fragmentClass, bundle, false);
        } else if (getActivity().getClass().getName().equals(PTS_MAIN_NEW)) {
            PhoneThemeShopMainActivity_new activity = (PhoneThemeShopMainActivity_new) getActivity();
            activity.changeFragment(fragmentClass, bundle);
        }
    }

    // The flag and request code are set before navigating. Nothing in this class resets the flag.
    public void startFragmentForResult(Class<?> fragmentClass, Bundle bundle, int requestCode) {
        mIsStartFragmentForResult = true;
        mRequestCode = requestCode;
        startFragment(fragmentClass, bundle);
    }

    // Cancels with interruption allowed. A task that has already finished is unaffected.
    public void cancelSentRequest() {
        if (mCurrentSentTask != null) {
            mCurrentSentTask.cancel(true);
        }
    }

    // Shows the dialog, then cancels any earlier task. A superseded task's onPostExecute returns
    // early, so only the latest request reaches its handler.
    public synchronized void sendRequest(final String serverUrl, final Object req, final Handler resultHandler) {

        showProgressDialog();
        cancelSentRequest();
        mCurrentSentTask = new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            @Override
            protected Object doInBackground(Void... voids) {
                // Any exception, such as a failed send, leaves the response null, and null is
                // still delivered to the handler.
                Object objectResponse = null;

                try {
                    Packet request = new Packet(req);
                    Packet p = PTSSession.sendPacket(serverUrl, request);
                    objectResponse = p.getData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return objectResponse;
            }

            @Override
            protected void onPostExecute(Object response) {
                // Skips both the handler message and the delayed hide when this task was
                // cancelled.
                if (isCancelled()) {
                    return;
                }

                // onPostExecute runs on the main thread, so this Handler binds to the main looper.
                // The dialog is hidden 100 ms after the result is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                }, 100);
                // A null resultHandler means the response is dropped. Otherwise it travels as
                // Message.obj.
                if (resultHandler != null) {
                    Message message = resultHandler.obtainMessage();
                    message.obj = response;
                    resultHandler.sendMessage(message);
                }
            }
        }.execute((Void) null);
    }

    // Putting the same handler again replaces its method name.
    protected void putSaveHandler(Handler mSaveHandler, String method) {
        saveHandler.put(mSaveHandler, method);
    }

    // Removes only the first entry whose value equals the name, case-sensitively. getSaveHandler,
    // by contrast, matches without regard to case.
    protected void removeSaveHandler(String method) {
        // Handlers are the keys; the method name is the stored value.
        saveHandler.values().remove(method);
    }

    // Because the map is static, this clears entries registered by every fragment.
    protected void clearSaveHandler() {
        saveHandler.clear();
    }

    // Linear scan in HashMap order, matching without regard to case. If several handlers share a
    // name, which one is returned is unspecified. Returns null when none matches, and throws if a
    // stored name is null.
    protected Handler getSaveHandler(String method) {
        Handler mHandler = null;
        for (Handler key : saveHandler.keySet()) {
            if (saveHandler.get(key).equalsIgnoreCase(method)) {
                mHandler = key;
                break;
            }
        }
        return mHandler;
    }

    // With no account signed in it returns at once. Otherwise it fetches this account's block list
    // asynchronously and either shows a toast or opens MyThemeActivity for the given user.
    public void BlockUserCheckMove(final Activity context, final int userId, final String userName, final String userThemeType, final String userType) {
        String myUserId = AccountManager.getAccount(context);
        if (myUserId == null){
            return;
        }
        Gson gson = new Gson();

        // A separate Retrofit client is built on each call, pointed at the block-list service.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://block-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build(); // Retrofit 빌드

        UserBlockApi userBlockApi = retrofit.create(UserBlockApi.class); // 인터페이스 객체 생성

        // Passes the current account id and 0 as the request arguments. enqueue keeps the
        // fragment's thread free.
        Call<JsonObject> call = userBlockApi.getBlockUserList(AccountManager.getAccount(context), 0);  // 요청

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();

                Log.e("URL : ", response.toString());
                // A missing body or key ends the check without navigating.
                JsonArray arrayArticle = BaseActivity.searchUserBlockList(result);
                if (arrayArticle == null) {
                    return;
                }

                // Linear scan of the block list. For example, with entries 12 and 40 and userId
                // 40, the toast shows and nothing opens.
                if (arrayArticle.size() > 0) {
                    for (int i = 0; i < arrayArticle.size(); i++) {
                        JsonElement article = arrayArticle.get(i);
                        BlockUserInfo info = gson.fromJson(article, BlockUserInfo.class);

                        // 이미 차단된 유저인지 확인
                        if (info.blockUserIdx == userId){
                            Toast.makeText(context, "내가 차단한 사용자 입니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                Intent intent = new Intent(context, MyThemeActivity.class);
                // The id is sent as a String extra, so 40 arrives as "40".
                intent.putExtra("userId", "" + userId);
                intent.putExtra("userName", userName);
                intent.putExtra("userThemeType", userThemeType);
                intent.putExtra("userType", userType);

                context.startActivity(intent);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged. No toast is shown and nothing opens.
                Log.d("error", String.valueOf(t.getMessage()));
            }
        });
    }


}
