/*
 * Lists a fixed set of server type keys as rows in a ListView under a title bar with a home
 * button. Each row's label comes from ServerTypeNameMatcher. A tap sends an analytics event named
 * for the key, then opens CommonThemeMainFragment with that key as SERVER_TYPE, hiding the bottom
 * layout and showing the search button. initUI sizes an image to half the screen width, but only
 * for the battery key.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.iconpack.EmoticonStorage;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.util.Analytics_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.ServerTypeNameMatcher;

public class ETCFragment extends BaseFragment {
    private View view;
    private ObsRecyclerView obsListView;
    private ListView mListView;
    private float mWidth, mHeight;
    private TitleBar mTitleBar;
    private FrameLayout mTitleBarLayout;
    private DisplayMetrics mDisplayMetrics;

    /**
     * The array order is the row order. Each key supplies the row label, the analytics branch in
     * getView and the SERVER_TYPE argument; all 19 keys have an analytics branch.
     */
    private String mEtcThemeList[] = {"golauncher", "telegram", "golocker", "ptsdday", "ptsflash", "som_note", "alsong", "wizmemo", "ptsdirectcontact",
            "ptsmirror", "ubar", "widget", "dodol_calendar", "musicflip", "vcontol", "gosms", "gocontact", "ptsbattery", "hola_launcher"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for initUI, which sizes images from the screen width.
        mDisplayMetrics = getActivity().getResources().getDisplayMetrics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_title_with_listview, container, false);
        mListView = (ListView) view.findViewById(R.id.listview);
        mListView.setDivider(null);
        mListView.setAdapter(new EtcThemeAdapter());
        // Must run after inflation, because setTitleBar finds title_layout inside view.
        setTitleBar();
        return view;
    }

    public void setTitleBar() {
        mTitleBar = new TitleBar(getActivity());
        mTitleBar.setTitleName(getString(R.string.etc));
        mTitleBar.showLine(); // 하단 라인
        mTitleBar.setLeftBtnImage(R.drawable.btn_home_b);
        mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // Leaving through the activity's back handling also runs any back override in the
                // fragment stack.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        mTitleBarLayout = (FrameLayout) view.findViewById(R.id.title_layout);
        mTitleBarLayout.addView(mTitleBar);
    }

    public class EtcThemeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Rows are built straight from the array by position, which is why getItem returns
            // null and getItemId returns 0.
            return mEtcThemeList.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // The holder caches the title TextView, so recycled rows skip findViewById. The row is
            // inflated with no parent, so the ListView applies its own layout params.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.view_etc_theme_item, null);

                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(com.mobon.sdk.R.id.title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The old-version suffix is added when a key's display name equals the display name of
            // "dodol". The row then reads that name, a space, and the old_version string.
            if (ServerTypeNameMatcher.getThemeName(getActivity(), mEtcThemeList[position]).equals
                    (ServerTypeNameMatcher.getThemeName(getActivity(), "dodol"))) {
                holder.title.setText(ServerTypeNameMatcher.getThemeName(getActivity(), mEtcThemeList[position]) + " " + getString(R.string.old_version));
            } else {
                holder.title.setText(ServerTypeNameMatcher.getThemeName(getActivity(), mEtcThemeList[position]));
            }

            // The listener is replaced on every bind, so a recycled row opens the key for its
            // current position, which the final parameter captures.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every event uses category "기타" with a label fixed per key; a key not in this
                    // chain sends no event.
                    if (mEtcThemeList[position].equals("golauncher")) {
                        Analytics_new.send(getContext(), "기타", "고런처", null);
                    } else if (mEtcThemeList[position].equals("telegram")) {
                        Analytics_new.send(getContext(), "기타", "텔레그램", null);
                    } else if (mEtcThemeList[position].equals("golocker")) {
                        Analytics_new.send(getContext(), "기타", "고락커", null);
                    } else if (mEtcThemeList[position].equals("ptsdday")) {
                        Analytics_new.send(getContext(), "기타", "디데이", null);
                    } else if (mEtcThemeList[position].equals("ptsflash")) {
                        Analytics_new.send(getContext(), "기타", "플래시", null);
                    } else if (mEtcThemeList[position].equals("som_note")) {
                        Analytics_new.send(getContext(), "기타", "솜노트", null);
                    } else if (mEtcThemeList[position].equals("alsong")) {
                        Analytics_new.send(getContext(), "기타", "알송", null);
                    } else if (mEtcThemeList[position].equals("wizmemo")) {
                        Analytics_new.send(getContext(), "기타", "위자드 메모", null);
                    } else if (mEtcThemeList[position].equals("ptsdirectcontact")) {
                        Analytics_new.send(getContext(), "기타", "단축번호", null);
                    } else if (mEtcThemeList[position].equals("ptsmirror")) {
                        Analytics_new.send(getContext(), "기타", "거울", null);
                    } else if (mEtcThemeList[position].equals("ubar")) {
                        Analytics_new.send(getContext(), "기타", "상단바꾸미기", null);
                    } else if (mEtcThemeList[position].equals("widget")) {
                        Analytics_new.send(getContext(), "기타", "위젯", null);
                    } else if (mEtcThemeList[position].equals("dodol_calendar")) {
                        Analytics_new.send(getContext(), "기타", "도돌캘린더", null);
                    } else if (mEtcThemeList[position].equals("musicflip")) {
                        Analytics_new.send(getContext(), "기타", "음악플립", null);
                    } else if (mEtcThemeList[position].equals("vcontol")) {
                        Analytics_new.send(getContext(), "기타", "볼륨컨트롤", null);
                    } else if (mEtcThemeList[position].equals("gosms")) {
                        Analytics_new.send(getContext(), "기타", "SMS", null);
                    } else if (mEtcThemeList[position].equals("gocontact")) {
                        Analytics_new.send(getContext(), "기타", "연락처", null);
                    } else if (mEtcThemeList[position].equals("ptsbattery")) {
                        Analytics_new.send(getContext(), "기타", "배터리", null);
                    } else if (mEtcThemeList[position].equals("hola_launcher")) {
                        Analytics_new.send(getContext(), "기타", "올라런처", null);
                    }

                    // The key "stamp_storage" opens EmoticonStorage with no arguments; every other
                    // key opens the theme list for that server type.
                    if ("stamp_storage".equals(mEtcThemeList[position])) {
                        startFragment(EmoticonStorage.class, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SERVER_TYPE", mEtcThemeList[position]);
                        bundle.putBoolean("HIDE_BOTTOM_LAYOUT", true);
                        // The title passed on is the same display name shown in the row, without
                        // the old-version suffix.
                        bundle.putString("TITLE", ServerTypeNameMatcher.getThemeName(getActivity(), mEtcThemeList[position]));
                        bundle.putBoolean("SHOW_SEARCH_BTN", true);
                        startFragment(CommonThemeMainFragment.class, bundle);
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            TextView title;
        }
    }

    /**
     * Only the "ptsbattery" key changes the image size; other keys leave its layout params
     * untouched. The width is half the screen (integer division), and the height is five thirds of
     * that width less 2dp. For example, 1080 px at density 3 gives 540 wide and (540 - 6) / 3 * 5
     * = 890 high.
     */
    public void initUI(final int position, final ImageView imageView) {
        if (mEtcThemeList[position].equals("ptsbattery")) {
            mWidth = mDisplayMetrics.widthPixels / 2;
            mHeight = (mWidth - DisplayHelper.PxFromDp(getContext(), 2.0F)) / 3 * 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mWidth, (int) mHeight);
            params.setMargins(0, 0, 0, 0);
            imageView.setLayoutParams(params);
        }
    }
}
