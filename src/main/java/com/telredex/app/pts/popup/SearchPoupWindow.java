/*
 * Builds a full-screen keyword-search popup with a staged opening animation and a list of recent
 * keywords stored through SearchDB. showPopup loads the stored keywords into searchList, wires the
 * delete buttons and shows the PopupWindow. After layout, a delayed message starts the edit-box
 * animation, whose end starts the keyword-list animation; that stage first sets up the EditText
 * and the list, and its own end focuses the field and raises the keyboard. A typed or tapped
 * keyword goes to OnSearchItemListener before the popup closes, and a typed keyword is also
 * written back to the database.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.db.SearchDB;
import com.telredex.app.pts.db.SearchData;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.adapter.SearchAdapter;
import com.telredex.app.pts.main.scrollview.ScrollUtils;
import com.telredex.app.pts.util.DisplayHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds one PopupWindow per showPopup call, while mMainView is inflated once in the constructor
 * and reused for every showing.
 */
public class SearchPoupWindow {

    /**
     * 주제검색 내 아이템 클릭 인터페이스
     */
    public interface OnSearchItemListener {
        public void onSearchItem(String keyword);
    }

    /**
     * Receives the keyword from both the typed-search path and the recent-list tap; when it is
     * null the popup only closes.
     */
    public OnSearchItemListener listener;
    /**
     * Cleared and refilled by initSearchDataFromDB, sorted in place by addRecentSearchData and
     * passed to SearchAdapter as is, so the list's size also decides whether the keyword area is
     * shown after the first animation.
     */
    ArrayList<SearchData> searchList = new ArrayList<SearchData>();

    public void setOnSearchItemListener(OnSearchItemListener listener) {
        this.listener = listener;
    }

    /**
     * Only inflates the layout and prepares listeners and padding; nothing is shown until
     * showPopup runs.
     */
    public SearchPoupWindow(BaseActivity activity, View target) {
        mActivity = activity;
        mTargetView = target;
        mMainView = LayoutInflater.from(mActivity).inflate(R.layout.popup_search_theme,null);
        //팝업 애니메이션
        mAnimEditBoxListener = new Animation.AnimationListener() {

            // Shows the keyword area only when at least one keyword was loaded, and picks the next
            // animation's length: 300 ms with keywords, 100 ms with none.
            public void onAnimationEnd(Animation animation) {
                int duration = 100;

                if (searchList.size() > 0) {
                    duration = 300;
                    mMainView.findViewById(R.id.layout_keyword).setVisibility(View.VISIBLE);
                } else {
                    mMainView.findViewById(R.id.layout_keyword).setVisibility(View.INVISIBLE);
                }
                startKeyWordLayoutAnimation(duration);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        mAnimKeyWordListener = new Animation.AnimationListener() {

            // Last stage of the opening sequence; any exception from focusing or from the input
            // method is swallowed, so the popup stays open without a keyboard.
            public void onAnimationEnd(Animation animation) {
                try {
                    mEdtText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEdtText, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                }

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        mListView = (ListView) mMainView.findViewById(R.id.search_listview);
        // Top padding is 10 dp on API 22 and later and 30 dp before that; the right padding is 10
        // dp in both cases, converted to pixels for this device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            mMainView.findViewById(R.id.layout_root).setPadding(0, DisplayHelper.PxFromDp(mActivity, 10), DisplayHelper.PxFromDp(mActivity, 10), 0);
        else
            mMainView.findViewById(R.id.layout_root).setPadding(0, DisplayHelper.PxFromDp(mActivity, 30), DisplayHelper.PxFromDp(mActivity, 10), 0);
    }

    private Handler mAnimationHandler = new Handler(new Handler.Callback() {

        // Handles the delayed message sent from the layout callback in onSearchTheme; the
        // message's content is ignored. It reveals the edit box that onSearchTheme hid and starts
        // the first animation.
        public boolean handleMessage(Message msg) {

            /**
             * 시작 애니메이션
             */
            mMainView.findViewById(R.id.layout_edittext).setVisibility(View.VISIBLE);
            startEditTextAnimation();
            return false;
        }
    });

    private Animation.AnimationListener mAnimEditBoxListener;
    private Animation.AnimationListener mAnimKeyWordListener;

    private BaseActivity mActivity;
    private PopupWindow mPopupWindow;
    private View mTargetView;
    private View mMainView;
    private ListView mListView;
    private EditText mEdtText;
    private LinearLayout mLayoutDeleteAll;
    private ImageView searchDelete;

    private void startEditTextAnimation() {
        RelativeLayout editLayout = (RelativeLayout) mMainView.findViewById(R.id.layout_edittext);
        // Grows the edit box horizontally from 10% to full width, pivoting on its own right-bottom
        // corner (1.0 of its size on both axes), over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(0.1f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF,
                1.f);

        // With fill-after off, the box returns to its laid-out state when the animation ends, and
        // the listener then moves on to the keyword stage.
        animation.setFillAfter(false);
        animation.setDuration(300);
        animation.setAnimationListener(mAnimEditBoxListener);

        editLayout.startAnimation(animation);
    }

    /**
     * 에딧 텍스트 설정
     */
    private void initEditText() {
        // Toggles the clear button: it becomes visible for any non-empty text, such as one
        // character, and hidden again once the text is emptied.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    searchDelete.setVisibility(View.VISIBLE);
                } else {
                    searchDelete.setVisibility(View.INVISIBLE);
                }
            }
        };

        // Runs from startKeyWordLayoutAnimation on every opening, so the field is reset to empty
        // each time the popup appears.
        mEdtText = (EditText) mMainView.findViewById(R.id.title_search_edit);
        mEdtText.setText("");
        mEdtText.setSelectAllOnFocus(true);
        // searchDelete must already have been looked up in onSearchTheme; it starts hidden because
        // the text was just cleared.
        searchDelete.setVisibility(View.INVISIBLE);
        mEdtText.addTextChangedListener(watcher);
        mEdtText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // On focus, the keyboard is both toggled with SHOW_FORCED and requested for
                    // this view.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }

            }
        });
        mEdtText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and the up event of the back key arrive here, but the isShowing
                // check lets only the first one dismiss the popup.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        mEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String keyWord = v.getText().toString();
                // Only the keyboard's search action triggers a search; blank or whitespace-only
                // text shows a toast and keeps the popup open, and any other text is saved and
                // searched through recentSearchNotInput.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyWord == null || keyWord.trim().equals("")) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.input_keyword), Toast.LENGTH_SHORT)
                                .show();
                        return false;
                    }
                    recentSearchNotInput(keyWord);
                }
                // Every path returns false, so the editor action is never marked as consumed.
                return false;
            }
        });
        //최근 검색어의 리스트 내 아이템 설정
        addRecentSearchData(mListView);
    }

    /**
     * 최근 검색어 레이아웃 애니메이션 시작
     */
    private void startKeyWordLayoutAnimation(int duration) {
        initEditText();

        RelativeLayout keyWordLayout = (RelativeLayout) mMainView.findViewById(R.id.search_recent_layout);
        // Scales the keyword area vertically from 10% to full height, pivoting on its top edge,
        // and keeps the final frame because fill-after is on.
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        animation.setAnimationListener(mAnimKeyWordListener);

        keyWordLayout.startAnimation(animation);
    }

    /**
     * 주제검색 팝업 노출
     */
    public void showPopup() {
        onSearchTheme();
    }

    /**
     * 주제검색 팝업 노출 여부
     */
    public boolean isOpened() {
        // Dismisses the popup if it is showing, drops the reference and returns true; returns
        // false when nothing was showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            return true;
        } else return false;
    }

    /**
     * 주제 검색
     */
    private void onSearchTheme() {
        //DB 관련
        initSearchDataFromDB();
        //검색 관련 삭제 버튼
        searchDelete = (ImageView) mMainView.findViewById(R.id.btn_delete);
        // Only empties the field; the text watcher then hides this button again.
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtText.setText("");
            }
        });
        //최근 검색어 설정
        mLayoutDeleteAll = (LinearLayout) mMainView.findViewById(R.id.search_all_delete);
        // Deletes every stored keyword, reloads the now empty list and rebuilds the adapter, which
        // in turn hides this button and the keyword area.
        mLayoutDeleteAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SearchDB searchDB = new SearchDB(mActivity);
                searchDB.open();
                searchDB.deleteAllDB();
                searchDB.closeDB();
                initSearchDataFromDB();
                addRecentSearchData(mListView);
            }
        });
        //레이아웃리스너
        ScrollUtils.addOnGlobalLayoutListener(mMainView, new Runnable() {

            @Override
            public void run() {
                // Starts the opening animations 200 ms after the layout callback fires.
                mAnimationHandler.sendEmptyMessageDelayed(0, 200);
            }
        });
        //팝업창 설정
        mMainView.findViewById(R.id.layout_edittext).setVisibility(View.INVISIBLE);
        // The edit box was hidden just above, so it appears only when the handler starts its
        // animation. The window fills the screen and is focusable so the EditText can take input.
        mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(mMainView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.showAtLocation(mTargetView, Gravity.TOP, 0, 0);
        // A click handled by the root view closes the popup and hides the keyboard.
        mMainView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    /**
     * 최근 검색어에 주제어 등록하지 않고 검색할 경우 이벤트
     */
    public void recentSearchNotInput(String keyWord) {
        // Scans every stored row and deletes each one whose name equals keyWord exactly, then
        // inserts keyWord once. For example, rows "a" and "b" with keyWord "a" lose only the "a"
        // row before "a" is inserted again.
        SearchDB searchDB = new SearchDB(mActivity);
        searchDB.open();
        Cursor cursor = searchDB.getAllColumns();
        while (cursor.moveToNext()) {
            SearchData data = new SearchData();
            data.setIndex(cursor.getInt(0));
            data.setName(cursor.getString(1));
            if (data.getName().equals(keyWord)) {
                searchDB.deleteDB(data.getIndex());
            }
        }
        searchDB.insertDB(keyWord);
        searchDB.closeDB();
        // The listener is called only after the database has been closed.
        searchThemeItem(keyWord);
    }

    /**
     * DB에서 검색어 데이터 읽어오기
     */
    private void initSearchDataFromDB() {
        SearchDB searchDB = new SearchDB(mActivity);
        searchDB.open();
        // Column 0 is read as the row index and column 1 as the keyword text; the list is cleared
        // only after the query returns, then refilled in cursor order.
        Cursor cursor = searchDB.getAllColumns();
        searchList.clear();
        while (cursor.moveToNext()) {
            SearchData data = new SearchData();
            data.setIndex(cursor.getInt(0));
            data.setName(cursor.getString(1));
            searchList.add(data);
        }
        searchDB.closeDB();
    }

    /**
     * 최근 검색어 설정
     */
    private void addRecentSearchData(ListView lstRecent) {
        // With no keywords, both the delete-all button and the keyword area are hidden; with any
        // keywords, only the delete-all button is made visible here.
        if (searchList.size() > 0) {
            mLayoutDeleteAll.setVisibility(View.VISIBLE);
        } else {
            mLayoutDeleteAll.setVisibility(View.INVISIBLE);
            mMainView.findViewById(R.id.layout_keyword).setVisibility(View.INVISIBLE);
        }

        // Sorts by index in descending order, so indices 3, 7 and 5 are listed as 7, 5, 3;
        // comparing instead of subtracting avoids int overflow.
        Collections.sort(searchList,new Comparator<SearchData>() {
            public int compare(SearchData arg0, SearchData arg1) {
                if( arg0.getIndex() > arg1.getIndex()){
                    return -1;
                }else if(arg0.getIndex() < arg1.getIndex()){
                    return 1;
                }else{
                    return 0;
                }
            }
        });
        SearchAdapter adapter = new SearchAdapter(mActivity, searchList);
        lstRecent.setAdapter(adapter);
        adapter.setSearchListener(new SearchAdapter.ISearchListener() {
            public void OnSearchItemClick(final String string) {

                // The listener call and the close are posted to the current thread's looper
                // instead of running inside the adapter's click callback.
                new Handler().post( new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onSearchItem(string);
                        }
                        closePopupWindow();

                    }
                });
            }
        });
    }

    /**
     * 검색어 팝업 종료
     */
    private void closePopupWindow() {
        // Hides the keyboard before dismissing; mPopupWindow keeps its reference, so a later
        // isOpened sees a popup that is no longer showing and returns false.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            View contentView = mPopupWindow.getContentView();
            if (contentView != null) {
                EditText editText = (EditText) contentView.findViewById(R.id.title_search_edit);
                try {
                    InputMethodManager imm = (InputMethodManager) mActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
            mPopupWindow.dismiss();
        }
    }

    /**
     * 주제어 검색 시작
     */
    private void searchThemeItem(String keyword) {
        if (listener != null) {
            listener.onSearchItem(keyword);
        }
        closePopupWindow();
    }
}
