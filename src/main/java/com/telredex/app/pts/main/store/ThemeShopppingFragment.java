/*
 * Sets up a two-column grid whose first cell spans the full row, and shows or hides the host
 * activity's bottom menu as the user scrolls. Scroll distance is summed in mPageMovedSum and
 * compared with mScrollGab. Each time the sum passes the threshold in either direction, the menu
 * state is set and the sum restarts from zero. A progress dialog is shown when the view is
 * created.
 */
package com.telredex.app.pts.main.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.view.TitleWithBannerView;

public class ThemeShopppingFragment extends BaseFragment
{
    private View mThisView;
    private ObsRecyclerView mRecylerView;
    private TitleWithBannerView mTitleWithBannerView;
    private View mBottomMenuContainer;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        mThisView = inflater.inflate( R.layout.fragment_theme_shopping, container, false );

        mRecylerView = ( ObsRecyclerView ) mThisView.findViewById( R.id.scroll );

        // Two spans per row. Position 0 takes both spans, so positions 1 and 2 share the second
        // row, positions 3 and 4 the third, and so on.
        GridLayoutManager mgr = new GridLayoutManager( getActivity(), 2 );
        mRecylerView.setLayoutManager( mgr );
        mgr.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize( int position )
            {
                // the first item spans the full width
                if( position == 0 )
                {
                    return 2;
                }
                else
                {
                    return 1;
                }
            }
        } );

        // Requires the host to be a BaseActivity; any other activity fails this cast with
        // ClassCastException.
        mBottomMenuContainer = ( ( BaseActivity ) getActivity() ).getBottomMenuLayout();
        resetBottomMenu( mBottomMenuContainer );

        mRecylerView.setOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState )
            {
                super.onScrollStateChanged( recyclerView, newState );
            }

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy )
            {
                super.onScrolled( recyclerView, dx, dy );

                // dy is positive while moving toward later items and negative while moving back,
                // so opposite movements cancel in the sum. For example, if mScrollGab is 50, dy
                // values of 30 then 25 reach 55 and call setBottomMenu(true, ...), while 30 then
                // -20 leave 10 and change nothing.
                mPageMovedSum += dy;

                if( mPageMovedSum > mScrollGab )
                {
                    setBottomMenu( true, mBottomMenuContainer );

                    // Reset so the next toggle needs another full threshold of movement in one
                    // direction.
                    mPageMovedSum = 0;
                }
                else if( mPageMovedSum < -mScrollGab )
                {
                    setBottomMenu( false, mBottomMenuContainer );
                    mPageMovedSum = 0;
                }
            }
        } );

        showProgressDialog();
        return mThisView;
    }

    /**
     * These lifecycle overrides only forward to the base class.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
