/*
 * Looks up orders in one of two ways: as a guest, by name, phone number and order number, or as a
 * logged-in member, by user id. Both paths fill mHashMap and start a loader whose id is the
 * RequestType constant. onCreateLoader shows a progress dialog and builds a CommonLoader over that
 * map; onLoadFinished hides the dialog, destroys the loader and routes the result by id. A member
 * result must be an OrderItem array and opens ShopOrderListActivity, while a guest result must be
 * a single OrderItem and opens ShopOrderInfoActivity. A user with no stored id gets the login
 * selector instead.
 */
package com.telredex.app.pts.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.OrderItem;

import java.util.HashMap;

public class StoreOrderCheckActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Object>
{

    private TextView           noMemberBtn;
    private TextView           memberBtn;

    private EditText           orderNameEdit;
    private EditText           orderNumberEdit;
    private EditText           orderPhoneNumberEdit;

    private TitleBar           mTitlebar;
    private FrameLayout        mTitleLayout;

    /**
     * Request parameters shared between the click handlers and onCreateLoader. CommonLoader is
     * built over this same map, so the map's contents when the loader is created decide what is
     * requested.
     */
    private HashMap<String, String> mHashMap = new HashMap<String, String>();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.fragment_order_ship_layout );

        orderNameEdit = ( EditText ) findViewById( R.id.nomember_order_name );
        orderPhoneNumberEdit = ( EditText ) findViewById( R.id.nomember_order_phonenumber );
        orderNumberEdit = ( EditText ) findViewById( R.id.nomember_order_number );

        noMemberBtn = ( TextView ) findViewById( R.id.no_member_shop_button );
        noMemberBtn.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                String name = orderNameEdit.getText().toString();
                String phoneNumber = orderPhoneNumberEdit.getText().toString();
                String orderNumber = orderNumberEdit.getText().toString();

                // Checks run in field order, so only the first blank field is reported. Input made
                // only of spaces is not blank by this test and passes.
                if( name.equals( "" ) || name.equals( null ) )
                {
                    Toast.makeText( getBaseContext(), R.string.check_input_order_name, Toast.LENGTH_SHORT ).show();
                    return;
                }

                if( phoneNumber.equals( "" ) || phoneNumber.equals( null ) )
                {
                    Toast.makeText( getBaseContext(), R.string.check_input_order_phonenumber, Toast.LENGTH_SHORT ).show();
                    return;
                }

                if( orderNumber.equals( "" ) || orderNumber.equals( null ) )
                {
                    Toast.makeText( getBaseContext(), R.string.check_input_order_number, Toast.LENGTH_SHORT ).show();
                    return;
                }

                // Cleared first so keys from an earlier lookup are not sent with this one.
                mHashMap.clear();
                mHashMap.put( "orduser_nm", name );
                mHashMap.put( "orduser_hp", phoneNumber );
                mHashMap.put( "order_num", orderNumber );

                // non-member order lookup
                requestLoader( RequestType.REQ_NON_MEMBER_ORDER_CHECK );
            }
        } );

        memberBtn = ( TextView ) findViewById( R.id.member_shop_button );
        memberBtn.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                String id = AccountManager.getUserId( getBaseContext() );

                // A non-empty id counts as logged in. A null or empty id opens the login selector
                // for this activity with request code 100, and no query is made.
                if( null != id && id.length() >= 1 )
                {
                    mHashMap.put( "user_id", id );
                    // member order list
                    requestLoader( RequestType.REQ_MEMBER_ORDER_LIST_CHECK );

                }
                else
                {
                    new AccountManager().showLoginSelector( StoreOrderCheckActivity.this, 100 );
                    
                }

            }
        } );

        TextView txtOrderNum = ( TextView ) findViewById( R.id.txt_order_number );
        // The string resource holds HTML markup, which fromHtml turns into styled text.
        txtOrderNum.setText( Html.fromHtml( getString( R.string.order_number_check ) ) );

        initTitle();

    }

    public void initTitle()
    {
        mTitlebar = new TitleBar( this );
        mTitlebar.setTitleName( getString( R.string.order_and_shpping ) );
        mTitlebar.setTitleBarListener( new TitleBar.ITitleBarListener()
        {
            @Override
            public void onRightAction()
            {
            }

            @Override
            public void onLeftAction()
            {
                StoreOrderCheckActivity.this.onBackPressed();
            }
        } );

        mTitleLayout = ( FrameLayout ) findViewById( R.id.title_layout );
        mTitleLayout.addView( mTitlebar );

    }

    @Override
    public Loader<Object> onCreateLoader( int loaderId, Bundle args )
    {
        // Called only when no loader with this id exists, because initLoader otherwise reuses the
        // existing one. The dialog shown here is hidden again in onLoadFinished.
        showProgressDialog();
        return new CommonLoader( this, loaderId, mHashMap );
    }

    @Override
    public void onLoadFinished( Loader<Object> loader, Object data )
    {

        hideProgressDialog();

        int loaderId = loader.getId();

        try
        {
            // Destroying the loader makes the next button tap go through onCreateLoader again and
            // read the current mHashMap. Without this, initLoader would reuse the finished loader
            // and deliver its old result again.
            getSupportLoaderManager().destroyLoader( loaderId );
        }
        catch ( Exception e )
        {
        }

        // A null result, for either id, ends with the same toast as an empty order list.
        if( data == null )
        {
            Toast.makeText( getBaseContext(), R.string.not_exist_order_list, Toast.LENGTH_SHORT ).show();
            return;
        }

        // The cast in each case relies on CommonLoader returning an array for the member id and a
        // single item for the guest id; a mismatch throws ClassCastException.
        switch ( loaderId )
        {
        case RequestType.REQ_MEMBER_ORDER_LIST_CHECK:

            OrderItem[] orderList = ( OrderItem[] ) data;

            if( orderList == null || orderList.length < 1 )
            {
                Toast.makeText( getBaseContext(), R.string.not_exist_order_list, Toast.LENGTH_SHORT ).show();
                return;
            }

            Intent intent = new Intent( this, ShopOrderListActivity.class );
            intent.putExtra( "order_list", orderList );
            startActivity( intent );

            break;
        case RequestType.REQ_NON_MEMBER_ORDER_CHECK:

            OrderItem orderItem = ( OrderItem ) data;

            if( orderItem == null )
            {
                Toast.makeText( getBaseContext(), R.string.not_exist_order_list, Toast.LENGTH_SHORT ).show();
                return;
            }

            Intent infoIntent = new Intent( this, ShopOrderInfoActivity.class );
            infoIntent.putExtra( "order_info", orderItem );
            startActivity( infoIntent );

            break;
        }
    }

    /**
     * loaderNo serves both as the LoaderManager id and as the RequestType that CommonLoader
     * receives.
     */
    public void requestLoader( int loaderNo )
    {
        getSupportLoaderManager().initLoader( loaderNo, null, this );
    }

    /**
     * Nothing needs releasing: results are passed straight on as intent extras and are not kept
     * here.
     */
    @Override
    public void onLoaderReset( Loader<Object> loader )
    {
    }
}
