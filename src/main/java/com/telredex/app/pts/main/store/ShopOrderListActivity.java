/*
 * Lists the member's orders and opens the detail screen for the one tapped. onCreate first tries
 * an OrderItem array from the order_list extra. If that is missing or of another type, it loads
 * the list for the signed-in user through CommonLoader instead. onLoadFinished dispatches on the
 * loader id: a list result replaces mOrderInfoList and attaches a new ShopOrderAdapter, while a
 * single-order result starts ShopOrderInfoActivity. The adapter reads mOrderInfoList directly, so
 * the array must be set before an adapter is attached.
 */
package com.telredex.app.pts.main.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.OrderItem;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShopOrderListActivity extends BaseActivity implements
    LoaderManager.LoaderCallbacks<Object> {
  private final int resource = R.layout.fragment_shop_order_infomation_layout;

  private TitleBar mTitleBar;
  private FrameLayout mTitleLayout;

  private ListView mOrderListView;
  /**
   * Backing array for ShopOrderAdapter, replaced as a whole on each list load.
   */
  private OrderItem[] mOrderInfoList;
  private HashMap<String, String> mHashMap = new HashMap<String, String>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(resource);

    mOrderListView = (ListView) findViewById(R.id.order_product_listview);

    Intent intent = getIntent();
    // With no intent at all, neither the extra nor the network fallback runs, and the list stays
    // empty.
    if(intent != null) {
      try {
        mOrderInfoList = (OrderItem[]) intent.getSerializableExtra("order_list");
        // A null extra is turned into an exception so the catch below treats it like a wrongly
        // typed extra, which fails the cast, and requests the list instead.
        if (mOrderInfoList == null) {
          throw new IllegalStateException("order_list");
        }
        mOrderListView.setAdapter(new ShopOrderAdapter(this));
      } catch (Exception e) {
        // The map is cleared so only user_id is sent with the list request.
        mHashMap.clear();
        String userId = AccountManager.getUserId(getBaseContext());
        mHashMap.put("user_id", userId);
        requestLoader(RequestType.REQ_MEMBER_ORDER_LIST_CHECK);
      }
    }

    initTitle();
  }

  public void initTitle() {
    mTitleBar = new TitleBar(this);
    mTitleBar.setTitleName(getString(R.string.order_and_shpping));

    mTitleLayout = (FrameLayout) findViewById(R.id.title_layout);
    mTitleLayout.addView(mTitleBar);
  }

  public void requestLoader(int loaderId) {
    getSupportLoaderManager().initLoader(loaderId, null, this);
  }

  @Override
  public Loader<Object> onCreateLoader(int id, Bundle bundle) {
    showProgressDialog();

    return new CommonLoader(this, id, mHashMap);
  }

  @Override
  public void onLoadFinished(Loader<Object> loader, Object data) {
    hideProgressDialog();
    // A null result returns before destroyLoader, leaving the loader in place and the list
    // unchanged.
    if(data == null) {
      return;
    }

    int loaderId = loader.getId();
    try {
      // Destroying the finished loader lets a later initLoader with the same id run a fresh
      // request.
      getSupportLoaderManager().destroyLoader(loaderId);
    } catch (Exception e) {
      e.printStackTrace();
    }

    switch (loaderId) {
    case RequestType.REQ_MEMBER_ORDER_LIST_CHECK:
      mOrderInfoList = (OrderItem[]) data;
      // An empty array counts as no orders: a toast is shown and any earlier adapter stays
      // attached.
      if (mOrderInfoList == null || mOrderInfoList.length < 1) {
        Toast.makeText(getBaseContext(), R.string.not_exist_order_list,
          Toast.LENGTH_SHORT).show();
        return;
      }

      mOrderListView.setAdapter(new ShopOrderAdapter(this));
      break;
    case RequestType.REQ_MEMBER_ORDER_CHECK:
      OrderItem orderInfo = (OrderItem) data;
      if (orderInfo == null) {
        Toast.makeText(getBaseContext(), R.string.network_unstable,
          Toast.LENGTH_SHORT).show();
        return;
      }

      // A single-order result is forwarded to the detail screen as a serializable extra under the
      // key that ShopOrderInfoActivity reads.
      Intent intent = new Intent(this, ShopOrderInfoActivity.class);
      intent.putExtra("order_info", orderInfo);

      startActivity(intent);

      break;
    }
  }

  @Override
  public void onLoaderReset(Loader<Object> loader) {
  }

  protected String makeStringComma(String str) {
    // Adds thousands separators and the currency suffix, so "9900" becomes "9,900" plus
    // mony_terms. The adapter uses it for each row's price.
    if (str.length() == 0)
      return "";
    long value = Long.parseLong(str);
    DecimalFormat format = new DecimalFormat("###,###");
    return format.format(value) + getString(R.string.mony_terms);
  }

  public class ShopOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private View view;
    private ViewHolder holder;

    public ShopOrderAdapter(Context context) {
      inflater = LayoutInflater.from(context);
    }

    /**
     * The row count follows mOrderInfoList. getItem and getItemId return fixed placeholders, so
     * rows are resolved by position only.
     */
    public int getCount() {
      if (mOrderInfoList == null)
        return 0;
      return mOrderInfoList.length;
    }

    public Object getItem(int position) {
      return null;
    }

    public long getItemId(int position) {
      return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
      // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when a row
      // is first inflated. The view and holder fields are overwritten at the start of every call.
      if (convertView == null) {
        view = inflater.inflate(
          R.layout.adapter_shop_order_infomation_layout, null);
        holder = new ViewHolder();
        holder.mOrderItemLayout = (LinearLayout) view.findViewById(R.id.order_state_item);
        holder.mImageView = (ImageView) view.findViewById(R.id.product_image);
        holder.dateText = (TextView) view.findViewById(R.id.order_date);
        holder.productText = (TextView) view.findViewById(R.id.product_name);
        holder.priceText = (TextView) view.findViewById(R.id.product_price);
        holder.deliveryText = (TextView) view.findViewById(R.id.delivery_state);

        view.setTag(holder);
      } else {
        view = convertView;
        holder = (ViewHolder) convertView.getTag();
      }

      final OrderItem info = mOrderInfoList[position];
      ImageManager3.getInstance(getBaseContext()).displayImage(info.case_img_path, holder.mImageView);
      holder.dateText.setText(info.indate);
      holder.productText
          .setText(info.model_nm + " " + info.case_nm);
      holder.priceText.setText(makeStringComma(info.tot_amount));
      // A recipient_state other than null, "0", "1" or "2" leaves whatever text this recycled view
      // showed for its previous row.
      if (info.recipient_state == null
          || "0".equals(info.recipient_state)) {
        holder.deliveryText.setText(R.string.delivery_state_1);
      } else if ("1".equals(info.recipient_state)) {
        holder.deliveryText.setText(R.string.delivery_state_2);
      } else if("2".equals(info.recipient_state)){
        holder.deliveryText.setText(R.string.delivery_state_3);
      }

      // A new listener is set on every bind, so a recycled row opens the order it shows now, which
      // the listener captures in info.
      holder.mOrderItemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(ShopOrderListActivity.this, ShopOrderInfoActivity.class);
          intent.putExtra("order_info", info);
          startActivity(intent);
        }
      });

      return view;
    }

    public class ViewHolder {
      private LinearLayout mOrderItemLayout;
      private ImageView mImageView;
      private TextView dateText, productText, priceText, deliveryText;
    }
  }
}
