/*
 * Builds the store "my page" screen: it inflates the layout, wires the menu rows to their
 * destinations, and mounts a title bar. The order row starts StoreOrderCheckActivity. The FAQ and
 * notice rows open CommonBrowserFragment with URL, TITLE and POSSIBLE_BACK arguments, and the
 * support row composes an email. The liked-items row sends a like_item_list request with
 * mThemeListHandler as the reply handler; that handler opens SimpleThemeListFragment when the
 * reply holds at least one ThemeItem, and otherwise shows a toast. initTitle reads from the root
 * view stored by onCreateView, so it can only run after inflation.
 */
package com.telredex.app.pts.main.store;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.main.fragment.SimpleThemeListFragment;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

public class StoreMyPageFragment extends BaseFragment
{

    /**
     * Layout resource inflated as the root of this screen in onCreateView.
     */
    private final int          resoruce = R.layout.fragment_shop_mypage_layout;
    private FrameLayout        mTitleLayout;
    private TitleBar           mTitleBar;

    /**
     * Root view kept from onCreateView so initTitle can look up title_layout inside it; it is null
     * until onCreateView has run.
     */
    private View               view;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        view = inflater.inflate( resoruce, container, false );

        // Order lookup opens as a separate activity rather than as a fragment inside this screen's
        // container.
        view.findViewById( R.id.order_and_shpping_layout )
                .setOnClickListener( new View.OnClickListener()
                                     {
                                         @Override
                                         public void onClick( View v )
                                         {
                                             Intent intent = new Intent( getActivity(), StoreOrderCheckActivity.class );
                                             startActivity( intent );
                                         }
                                     } );

        view.findViewById( R.id.my_coupon_box_layout ).setOnClickListener( new View.OnClickListener()
                                                                           {
                                                                               @Override
                                                                               public void onClick( View v )
                                                                               {
                                                                               }
                                                                           } );
        // Builds a "diy_case" request for the current user's liked items and passes
        // mThemeListHandler as the handler for the reply, so the choice between the list screen
        // and a toast is made there.
        view.findViewById( R.id.jjim_bg_layout ).setOnClickListener( new View.OnClickListener()
                                                                     {
                                                                         @Override
                                                                         public void onClick( View v )
                                                                         {
                                                                             Request mRequestObj = new Request( "diy_case" );
                                                                             mRequestObj.params.put( "req", "like_item_list" );
                                                                             mRequestObj.params.put( "user_idx", AccountManager.getUserId( getActivity() ) );
                                                                             sendRequest( "http://api.shop.example:201/app/server", mRequestObj, mThemeListHandler );
                                                                         }
                                                                     } );

        view.findViewById( R.id.one_to_one_layout ).setOnClickListener( new View.OnClickListener()
                                                                        {
                                                                            @Override
                                                                            public void onClick( View v )
                                                                            {
                                                                                // Starts empty so a body is still attached even if
                                                                                // the package lookup below throws.
                                                                                String version = "";

                                                                                // ACTION_SENDTO with a mailto URI limits the
                                                                                // candidate apps to those that accept mailto, with
                                                                                // the recipient already filled in.
                                                                                Intent questionIntent = new Intent( Intent.ACTION_SENDTO, Uri.fromParts( "mailto", "support@shop.example", null ) );

                                                                                questionIntent.putExtra( Intent.EXTRA_SUBJECT, getResources().getText( R.string.question_subject_order_item ) );

                                                                                // Builds a three-line diagnostic body such as
                                                                                // "version : <versionName>\nos : 30\ndevice :
                                                                                // <model>", where os is the numeric API level and
                                                                                // not a release name. If getPackageInfo throws, the
                                                                                // exception is swallowed and the body stays empty.
                                                                                try
                                                                                {
                                                                                    PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo( getActivity().getPackageName(), 0 );
                                                                                    version = "version : " + packageInfo.versionName + "\n";

                                                                                    version += "os : " + android.os.Build.VERSION.SDK_INT + "\n";

                                                                                    version += "device : " + android.os.Build.MODEL;

                                                                                }
                                                                                catch ( Exception e )
                                                                                {

                                                                                }

                                                                                questionIntent.putExtra( Intent.EXTRA_TEXT, version );

                                                                                // createChooser shows a picker titled with
                                                                                // one_to_one_inquiry on every tap, instead of
                                                                                // silently reusing a default mail app.
                                                                                startActivity( Intent.createChooser( questionIntent, getResources().getText( R.string.one_to_one_inquiry ) ) );
                                                                            }
                                                                        } );

        // The FAQ and notice rows both use CommonBrowserFragment and differ only in the kind query
        // value and the title; both pass POSSIBLE_BACK as true.
        view.findViewById( R.id.faq_layout ).setOnClickListener( new View.OnClickListener()
                                                                 {
                                                                     @Override
                                                                     public void onClick( View v )
                                                                     {
                                                                         Bundle arguments = new Bundle();
                                                                         arguments.putString( "URL", "http://api.shop.example/app_etc/notice.view?kind=casefaq" );
                                                                         arguments.putString( "TITLE", getString( R.string.case_faq ) );
                                                                         arguments.putBoolean( "POSSIBLE_BACK", true );
                                                                         startFragment( CommonBrowserFragment.class, arguments );
                                                                     }
                                                                 } );

        view.findViewById( R.id.notice_layout ).setOnClickListener( new View.OnClickListener()
                                                                   {
                                                                       @Override
                                                                       public void onClick( View v )
                                                                       {
                                                                           Bundle arguments = new Bundle();
                                                                           arguments.putString( "URL", "http://api.shop.example/app_etc/notice.view?kind=casenotice" );
                                                                           arguments.putString( "TITLE", getString( R.string.notice ) );
                                                                           arguments.putBoolean( "POSSIBLE_BACK", true );
                                                                           startFragment( CommonBrowserFragment.class, arguments );
                                                                       }
                                                                   } );

        // Must come after inflation, because initTitle finds title_layout through view.
        initTitle();
        return view;
    }

    /**
     * Handler(Callback) without a Looper argument binds to the looper of the thread that
     * constructs the fragment, so the callback runs there. It expects msg.obj to be a ThemeItem
     * array or null, and any other type fails the cast with ClassCastException.
     */
    private Handler mThemeListHandler = new Handler( new Handler.Callback()
                                      {
                                          @Override
                                          public boolean handleMessage( Message msg )
                                          {
                                              ThemeItem[] themeList = ( ThemeItem[] ) msg.obj;

                                              // A null array and an empty array both end at the
                                              // toast. One or more items opens the list, which
                                              // receives the whole array as a Serializable
                                              // together with serverType "diy_case", the same
                                              // server type used for the request.
                                              if( themeList != null && themeList.length >= 1 )
                                              {
                                                  Bundle arguments = new Bundle();
                                                  arguments.putString( "serverType", "diy_case" );
                                                  arguments.putSerializable( "theme", themeList );
                                                  startFragment( SimpleThemeListFragment.class, arguments );
                                                  
                                              }
                                              else
                                              {
                                                  Toast.makeText( getActivity(), R.string.not_exist_like_theme_list, Toast.LENGTH_SHORT ).show();
                                              }

                                              // Returning false lets Handler.handleMessage run
                                              // afterwards as well; on a plain Handler that method
                                              // does nothing.
                                              return false;
                                          }
                                      } );

    /**
     * Creates a title bar labelled my_page whose left button, drawn with btn_home_b, calls the
     * activity's onBackPressed; the right action does nothing. Each call adds another TitleBar to
     * title_layout, so it is called once per freshly inflated layout from onCreateView.
     */
    public void initTitle()
    {
        mTitleBar = new TitleBar( getActivity() );
        mTitleBar.setTitleName( getString( R.string.my_page ) );
        mTitleBar.setTitleBarListener( new TitleBar.ITitleBarListener()
        {
            @Override
            public void onRightAction()
            {

            }

            @Override
            public void onLeftAction()
            {
                // getActivity() returns null if the fragment has been detached by the time of the
                // tap; the listener assumes the fragment is still attached.
                getActivity().onBackPressed();
            }
        } );
        mTitleBar.setLeftBtnImage( R.drawable.btn_home_b );

        mTitleLayout = ( FrameLayout ) view.findViewById( R.id.title_layout );
        mTitleLayout.addView( mTitleBar );
    }
}
