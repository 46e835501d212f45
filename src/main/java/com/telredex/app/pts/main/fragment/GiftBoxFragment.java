/*
 * Shows the gift log list in a ListView under a custom title bar. onCreateView adds the title bar
 * and starts an EventBoxLoader with the REQ_GIFT_LOG_LIST id. onCreateLoader shows a progress
 * dialog, and onLoadFinished destroys the loader, hides the dialog, and either fills the list or
 * reports a network problem. onFragmentResult repeats the request when the login check passes.
 */
package com.telredex.app.pts.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.eventbox.EventBoxLoader;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.adapter.GiftBoxListAdpater;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.AttendEventResponse;

public class GiftBoxFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Object>{

    public static final int REQUEST_GIFTBOX_LIST = 2002;

    private View mThisView;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mThisView = inflater.inflate(R.layout.fragment_gift_box_layout, container, false);

        setActionBarTitle();

        actionLoginState();

        return mThisView;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Reloads only when AccountManager.checkLogin returns non-null; otherwise the screen keeps
        // its current list.
        if (checkInLogin()) {
            actionLoginState();
        }
    }

    private void actionLoginState() {
        requestGiftList();
    }

    private void requestGiftList() {
        // initLoader reuses a live loader with the same id instead of starting a new load, which
        // is why onLoadFinished destroys each finished loader.
        getLoaderManager().initLoader(EventBoxLoader.REQ_GIFT_LOG_LIST, null, this);
    }

    private boolean checkInLogin() {
        if (AccountManager.checkLogin(getActivity()) == null)
            return false;

        return  true;
    }

    private void setGiftListUI(AttendEventResponse.ResponseGiftLogList result) {

        ListView listView = (ListView) mThisView.findViewById(R.id.listview_gift_box);

        // A missing result or an empty gitem array shows the empty-state text in place of the
        // list.
        if (result == null || result.gitem.length == 0) {
            listView.setVisibility(View.GONE);
            mThisView.findViewById(R.id.text_not_list_title).setVisibility(View.VISIBLE);
            return;
        } else {
            listView.setVisibility(View.VISIBLE);
            mThisView.findViewById(R.id.text_not_list_title).setVisibility(View.GONE);
        }

        View understanding = getActivity().getLayoutInflater().inflate(R.layout.header_gift_box_layout, null, false);

        View footerView = getActivity().getLayoutInflater().inflate(R.layout.footer_gift_box_layout, null, false);

        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(understanding);
        listView.addFooterView(footerView);

        GiftBoxListAdpater adapter = new GiftBoxListAdpater(getActivity(), result);

        listView.setAdapter(adapter);
    }

    private void setActionBarTitle() {
        TitleBar titleBar = new TitleBar(getActivity());
        titleBar.setTitleName(getString(R.string.fragment_gift_box_action_title));
        titleBar.showLine();
        titleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
            @Override
            public void onLeftAction() {
                // The left title-bar button acts like the system back button.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightAction() {
            }
        });
        FrameLayout actionLayout = (FrameLayout) mThisView.findViewById(R.id.title_layout);
        actionLayout.addView(titleBar);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle bundle) {
        // The dialog opened here is closed on both paths through onLoadFinished.
        showProgressDialog();
        return new EventBoxLoader(getActivity(), id, bundle);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {

        try {
            // Destroying the finished loader lets the next requestGiftList create a fresh one and
            // load again; a failure here is ignored.
            getLoaderManager().destroyLoader(loader.getId());
        } catch (Exception e) {

        }

        // A null result is treated as a network failure.
        if (data == null) {
            hideProgressDialog();
            Toast.makeText(getActivity(), R.string.network_unstable, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the gift log id fills the list; any other id just closes the dialog.
        if (loader.getId() == EventBoxLoader.REQ_GIFT_LOG_LIST) {
            setGiftListUI((AttendEventResponse.ResponseGiftLogList) data);
        }

        hideProgressDialog();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

}
