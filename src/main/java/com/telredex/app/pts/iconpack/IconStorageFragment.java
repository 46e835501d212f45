/*
 * Lists the icon themes stored on external storage, with a preview for each row. A bottom menu
 * shows and hides with vertical drags, and the title bar switches a delete mode on and off.
 * loadThemeIconStore reads the packet list into mItems, and then an AsyncTask reads it again into
 * mThemeList and posts to mRequestIconHandler, which builds a fresh IconThemeAdapter and attaches
 * it. The adapter draws rows from mItems and writes each drawn packet back into mThemeList, so the
 * selection flags toggled on rows are the ones isExistItemSelect and deleteAllSelectedItem later
 * read. Deletion runs on a worker thread, and the list is then reloaded on the UI thread.
 */
package com.telredex.app.pts.iconpack;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.LruCache;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.fragment.CollectionsFragment;
import com.telredex.app.pts.main.fragment.CommonThemeMainFragment;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.FileCoder;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.app.pts.viewhelper.FadeImageView;

import java.io.File;
import java.util.Vector;

public class IconStorageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed with startFragmentForResult when a row is opened outside edit mode.
     */
    public static int RESULT_ICON_BACK = 100;

    private final int resource = R.layout.view_icon_storage_layout;
    private View view;
    private ListView storageListView;
    private IconThemeManager mThemeManager;
    private IconThemeAdapter mAdapter;
    /**
     * True while rows show check marks and a click toggles selection instead of opening the theme;
     * only the title bar's right action flips it.
     */
    private boolean mEditMode = false;
    /**
     * Copy of the last ACTION_MOVE event, used as the reference point for the next move's vertical
     * delta.
     */
    private MotionEvent mPrevMoveEvent;
    private LinearLayout mBottomMenuLayout;
    private View mBottomMenuContainer;
    private TitleBar mTitleBar;
    /**
     * Packet list filled by the background task; getView overwrites each drawn position with the
     * packet from mItems, and both deletion and the selection check read this list.
     */
    private Vector<IconThemeManager.IconPacket> mThemeList;
    private AsyncTask<?, ?, ?> mCurrentSendTask;
    /**
     * Height of the first list row and of the list, captured once on the first scroll where a
     * child exists; both stay 0 until then.
     */
    public int mViewCellHeight = 0;
    public int mListViewHeight = 0;

    /**
     * Runs when the background load posts its message and ignores msg.obj. A new adapter replaces
     * the old one each time, so the per-adapter preview cache starts empty after every reload.
     */
    private Handler mRequestIconHandler = new Handler( new Handler.Callback() {

        @Override
        public boolean handleMessage( Message msg ) {
            // The fragment may be detached by the time the load finishes, and without an activity
            // no adapter can be built.
            if ( getActivity() == null ) {
                return false;
            }
            mAdapter = new IconThemeAdapter( getActivity() );
            mAdapter.setOnNotifyChangeListener( new OnNotifyChangeListener() {
                @Override
                public void onNotify() {
                    storageListView.invalidate();
                    mAdapter.notifyDataSetChanged();
                    // The listener reloads the whole list rather than only redrawing, so changes
                    // on disk are picked up.
                    loadThemeIconStore();
                }
            });
            storageListView.setAdapter( mAdapter );
            return false;
        }
    });

    public IconStorageFragment() {
        super();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Only the icon folder is listed here; the kind argument selects the folder under the
        // storage root.
        mThemeManager = new IconThemeManager( IconThemeManager.ICON_PATH, getActivity() );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        view = inflater.inflate( R.layout.view_icon_storage_layout, container, false );
        mBottomMenuContainer = view.findViewById( R.id.layout_bottom_menu_container );
        // The bottom bar is weighted to fill the container's width and is centred.
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT );
        lllp.weight = 1.0F;
        lllp.gravity = Gravity.CENTER;

        View bottomView = inflater.inflate( R.layout.bottom_main_icon_layout, null );
        mBottomMenuLayout = (LinearLayout)view.findViewById( R.id.common_main_bottom_layout );
        mBottomMenuLayout.addView( bottomView, lllp );

        // Each menu entry opens a theme screen with a SERVER_TYPE value that selects which
        // catalogue it shows; the collection entry opens CollectionsFragment instead.
        mBottomMenuLayout.findViewById( R.id.bottom_icon_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle data = new Bundle();
                data.putString( "SERVER_TYPE", "pts_iconstyle" );
                moveFragment( CommonThemeMainFragment.class, data );
            }
        });
        mBottomMenuLayout.findViewById( R.id.bottom_dodol_launcher_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle data = new Bundle();
                data.putString( "SERVER_TYPE", "dodol_launcher" );
                moveFragment( CommonThemeMainFragment.class, data );
            }
        });
        mBottomMenuLayout.findViewById( R.id.bottom_buzz_launcher_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle data = new Bundle();
                data.putString( "SERVER_TYPE", "buzz_launcher" );
                moveFragment( CommonThemeMainFragment.class, data );
            }
        });
        mBottomMenuLayout.findViewById( R.id.bottom_hola_launcher_layout ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle data = new Bundle();
                data.putString( "SERVER_TYPE", "hola_launcher" );
                moveFragment( CommonThemeMainFragment.class, data );
            }
        });
        mBottomMenuLayout.findViewById( R.id.bottom_launcher_collection ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Bundle data = new Bundle();
                data.putString( "SERVER_TYPE", "dodol_launcher" );
                moveFragment( CollectionsFragment.class, data );
            }
        });

        // Marks this screen's own entry as the current one in the bottom bar.
        mBottomMenuLayout.findViewById( R.id.bottom_icon_storage_layout ).setSelected( true );

        mTitleBar = new TitleBar( getActivity() );
        mTitleBar.setTitleName( getString( R.string.iconstorage ) );
        FrameLayout fl = ( FrameLayout ) view.findViewById( R.id.title_layout );
        fl.addView( mTitleBar );
        // Must run after mTitleBar is created, because it installs the listener and the initial
        // button image on it.
        initTitle();

        storageListView = ( ListView ) view.findViewById( R.id.icon_storage_list );
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
            }
        };

        storageListView.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch( View v, MotionEvent event ) {
                if ( event.getActionMasked() == MotionEvent.ACTION_MOVE ) {
                    // The first move has no reference, so the event itself is used and the delta
                    // is 0.
                    if ( mPrevMoveEvent == null ) {
                        mPrevMoveEvent = event;
                    }
                    // Positive values mean the finger moved down.
                    float move = event.getY() - mPrevMoveEvent.getY();
                    mPageMovedSum += move;
                    // Stores a copy, because the framework may reuse the event object after the
                    // callback returns.
                    mPrevMoveEvent = MotionEvent.obtainNoHistory( event );
                    // Once the summed drag passes mScrollGab in either direction, the bar is shown
                    // (downward) or hidden (upward) and the sum restarts; with a gap of 30, moves
                    // of +12, +12 and +12 show the bar on the third move.
                    if ( mPageMovedSum > mScrollGab ) {
                        setBottomMenu( true, mBottomMenuContainer );
                        mPageMovedSum = 0;
                    } else if ( mPageMovedSum < -mScrollGab ) {
                        setBottomMenu( false, mBottomMenuContainer );
                        mPageMovedSum = 0;
                    }
                }
                // Returning false leaves the event to the ListView, so scrolling still works.
                return false;
            }
        });

        storageListView.setOnScrollListener( new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( AbsListView view, int scrollState ) {
            }

            @Override
            public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
                try {
                    // With no rows getChildAt(0) returns null; the exception is swallowed and the
                    // measurement is retried on a later scroll.
                    if ( mViewCellHeight == 0 ) {
                        mViewCellHeight = view.getChildAt( 0 ).getHeight();
                        mListViewHeight = view.getHeight();
                    }
                } catch ( Exception e ) {
                }
            }
        });

        // Starts the first load; the adapter appears only once the background task's message
        // arrives.
        loadThemeIconStore();
        return view;
    }

    public void initTitle() {
        mTitleBar.setTitleBarListener( new TitleBar.ITitleBarListener() {

            @Override
            public void onRightAction() {
                // Three cases: outside edit mode it enters edit mode with a delete label; in edit
                // mode with something selected it deletes; in edit mode with nothing selected it
                // leaves edit mode and restores the wastebasket image.
                if ( mEditMode ) {
                    if ( isExistItemSelect() ) {
                        // Deleting folders runs off the UI thread, and the reload and button
                        // update are posted back because they touch views.
                        new Thread( new Runnable() {
                            @Override
                            public void run() {
                                deleteAllSelectedItem();
                                getActivity().runOnUiThread( new Runnable() {
                                    @Override
                                    public void run() {
                                        loadThemeIconStore();
                                        // Edit mode stays on after deleting, and the label shows
                                        // cancel until a new selection is made.
                                        setEditBtn( false );
                                    }
                                });
                            }
                        }).start();
                    } else {
                        mEditMode = false;
                        mTitleBar.setRightBtnImage( R.drawable.btn_wastebasket );
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mEditMode = true;
                    mTitleBar.setRightBtnText( getString( R.string.delete ) );
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLeftAction() {
                getActivity().onBackPressed();
            }
        });
        mTitleBar.setRightBtnImage( R.drawable.btn_wastebasket );
    }

    /**
     * Deletes the folder of each packet flagged in mThemeList through the recursive deleteTheme; a
     * null list means there is nothing to delete.
     */
    private void deleteAllSelectedItem() {
        if ( mThemeList == null ) {
            return;
        }
        IconThemeManager.IconPacket packet;
        for ( int i = 0; i < mThemeList.size(); i++ ) {
            packet = mThemeList.get( i );
            if ( packet.isSeleted ) {
                mThemeManager.deleteTheme( packet.path );
            }
        }
    }

    /**
     * True as soon as one packet in mThemeList is selected; false for a null or empty list.
     */
    private boolean isExistItemSelect() {
        if ( mThemeList == null ) {
            return false;
        }
        for ( int i = 0; i < mThemeList.size(); i++ ) {
            IconThemeManager.IconPacket packet = mThemeList.get( i );
            if ( packet.isSeleted ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the right button label: delete while there is a selection, cancel otherwise.
     */
    private void setEditBtn( boolean on ) {
        if ( on ) {
            mTitleBar.setRightBtnText( getString( R.string.delete ) );
        } else {
            mTitleBar.setRightBtnText( getString( R.string.cancel ) );
        }
    }

    /**
     * Loads the list on a background thread, then sends one message, whose obj is null, to handler
     * from onPostExecute.
     */
    public synchronized void getIconListFromHandler( final Handler handler ) {
        mCurrentSendTask = new AsyncTask<Void, Void, Object>() {

            @Override
            protected Object doInBackground( Void... voids ) {
                try {
                    // An exception leaves mThemeList holding the previous list.
                    mThemeList = mThemeManager.getSomethingList();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute( Object result ) {
                // A cancelled task sends nothing, so no adapter is built from it.
                if ( isCancelled() ) {
                    return;
                }
                if ( null != handler ) {
                    Message msg = handler.obtainMessage();
                    msg.obj = result;
                    handler.sendMessage( msg );
                }
            }
        }
        .execute( (Void) null );
    }

    /**
     * mItems is filled on the calling thread before the background reload starts, so getCount and
     * getItem have a list as soon as any adapter is attached.
     */
    public void loadThemeIconStore() {
        mItems = mThemeManager.getSomethingList();
        getIconListFromHandler( mRequestIconHandler );
    }

    private Vector<IconThemeManager.IconPacket> mItems;

    public static interface OnNotifyChangeListener {
        public void onNotify();
    }

    public class IconThemeAdapter extends BaseAdapter {
        public OnNotifyChangeListener onNotifyChangeListener;
        private final int resource = R.layout.adapter_icon_storage_layout;
        private Context mContext;
        private LayoutInflater mInflater;
        private View itemView;
        private LruCache<String, Bitmap> mImageCache;
        private int mWidth;
        private int mHeight;

        public IconThemeAdapter( Context context ) {
            this.mContext = context;
            ActivityManager am = (ActivityManager)context.getSystemService( Context.ACTIVITY_SERVICE );
            final int memClass = am.getMemoryClass();
            // Capacity scales with the device's memory class: a class of 64 gives 1024*1024*64/8 =
            // 8,388,608.
            final int cacheSize = 1024 * 1024 * memClass / 8;
            mImageCache = new LruCache<String, Bitmap>( cacheSize );
            mInflater = ( LayoutInflater ) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

            // Preview width is the screen width minus a fixed dp margin, and the height keeps a
            // 695:262 ratio; a width of 1000 px gives 1000*262/695 = 376 px after integer
            // division.
            mWidth = mContext.getResources().getDisplayMetrics().widthPixels - DisplayHelper.PxFromDp( mContext, 24.66f );
            mHeight = mWidth * 262 / 695;
        }

        public void setOnNotifyChangeListener( OnNotifyChangeListener listener ) {
            this.onNotifyChangeListener = listener;
        }

        @Override
        public int getCount() {
            // Equivalent to mItems.size(); mItems is always assigned before an adapter exists,
            // since loadThemeIconStore sets it before starting the task.
            if ( mItems.size() <= 0 ) {
                return 0;
            } else {
                return mItems.size();
            }
        }

        @Override
        public IconThemeManager.IconPacket getItem( int position ) {
            return mItems.get( position );
        }

        @Override
        public long getItemId( int position ) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Holds a row's child views in the view tag, so recycled rows skip findViewById.
         */
        public class IconViewHoler {
            private LinearLayout iconLayout;
            private FadeImageView iconImage;
            private TextView iconName;
            private ImageView checkImage;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            IconViewHoler vh;
            if ( convertView == null ) {
                itemView = mInflater.inflate( resource, null );
                vh = new IconViewHoler();
                vh.iconLayout = ( LinearLayout ) itemView.findViewById( R.id.icon_layout );
                vh.iconImage = ( FadeImageView ) itemView.findViewById( R.id.icon_thumb );
                vh.iconName = ( TextView ) itemView.findViewById( R.id.icon_title );
                vh.checkImage = ( ImageView ) itemView.findViewById( R.id.img_checked );

                // New rows fix the preview to the computed size, and recycled rows keep it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( mWidth, mHeight );
                vh.iconImage.setLayoutParams( params );
                itemView.setTag( vh );
            } else {
                itemView = convertView;
                vh = ( IconViewHoler ) convertView.getTag();
                try {
                    // Releases the recycled row's old image before reuse; any failure is ignored.
                    RecycleUtils.recursiveRecycle( vh.iconImage );
                } catch ( Exception e ) {
                }
            }

            final IconThemeManager.IconPacket packet = getItem( position );
            if ( packet != null ) {
                // Puts the drawn packet into mThemeList at the same index, so the packet whose
                // flag a click toggles is the one that deletion later checks.
                mThemeList.remove( position );
                mThemeList.add( position, packet );
                // Check mark visibility follows edit mode, and its selected state mirrors the
                // packet flag.
                if ( mEditMode ) {
                    vh.checkImage.setVisibility( View.VISIBLE );
                    if ( packet.isSeleted ) {
                        vh.checkImage.setSelected( true );
                    } else {
                        vh.checkImage.setSelected( false );
                    }
                } else {
                    vh.checkImage.setVisibility( View.GONE );
                }

                try {
                    // Previews are keyed by file path and decoded through FileCoder only when the
                    // cache holds no usable bitmap.
                    Bitmap prevBm = mImageCache.get( packet.imagePreviewPath );
                    if ( prevBm != null && !prevBm.isRecycled() ) {
                        vh.iconImage.setImageBitmap( prevBm );
                    } else {
                        // A decode failure is caught below and leaves the row without a new
                        // preview.
                        Bitmap bm = FileCoder.crypt( new File( packet.imagePreviewPath ) );
                        mImageCache.put( packet.imagePreviewPath, bm );
                        vh.iconImage.setImageBitmap( bm );
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // Captured so the click handler updates this row's check mark.
                final ImageView checkImage = vh.checkImage;
                vh.iconImage.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // In edit mode a click flips the packet's flag; clearing a flag rescans
                        // the list, so the label stays delete while any other packet is still
                        // selected.
                        if ( mEditMode ) {
                            if ( packet.isSeleted ) {
                                packet.isSeleted = false;
                                setEditBtn( isExistItemSelect() );
                            } else {
                                packet.isSeleted = true;
                                setEditBtn( true );
                            }
                            if ( packet.isSeleted ) {
                                checkImage.setSelected( true );
                            } else {
                                checkImage.setSelected( false );
                            }
                        } else {
                            // Outside edit mode the theme folder's path is handed to
                            // IconChangeView.
                            Bundle data = new Bundle();
                            data.putString( "iconPath", packet.path );
                            startFragmentForResult( IconChangeView.class, data, RESULT_ICON_BACK );
                        }
                    }
                });
            }
            return itemView;
        }
    }

    @Override
    public void onClick( View v ) {
    }
}
