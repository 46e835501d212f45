/*
 * Shows the details of one order looked up by its order number. onCreate binds the views, puts the
 * ORDER_NUMBER extra into the shared request map and starts a loader. onCreateLoader hands that
 * map to CommonLoader and shows a progress dialog. onLoadFinished hides the dialog, destroys the
 * loader, and then either closes the screen when there is no data or fills the views through
 * initOrderInfoUI. The done button and every failure path simply finish the activity.
 */
package com.telredex.app.pts.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.OrderItem;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShopOrderConfirmActivity extends BaseActivity implements
    LoaderManager.LoaderCallbacks<Object> {

  private TextView mTxtOrderNumber, mTxtOrderDate, mTxtOrderName, mTxtOrderProduct, mTxtOrderCount, mTxtOrderProductPrice, mTxtOrderDeliveryFee, mTxtOrderTotalPrice,
      mTxtOrderPayment;
  private ImageView mIvBuyItem;
  /**
   * Request parameters handed to CommonLoader. Only order_num is put here, and it must be set
   * before requestLoader so the loader sees it.
   */
  private HashMap<String, String> mHashMap = new HashMap<String, String>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shop_order_confirm_layout);
    mIvBuyItem = (ImageView) findViewById(R.id.order_info_image);
    mTxtOrderNumber = (TextView) findViewById(R.id.order_number);
    mTxtOrderDate = (TextView) findViewById(R.id.order_date);
    mTxtOrderName = (TextView) findViewById(R.id.order_name);
    mTxtOrderProduct = (TextView) findViewById(R.id.order_product);
    mTxtOrderCount = (TextView) findViewById(R.id.order_count);
    mTxtOrderProductPrice = (TextView) findViewById(R.id.order_product_money);
    mTxtOrderDeliveryFee = (TextView) findViewById(R.id.delivery_price);
    mTxtOrderPayment = (TextView) findViewById(R.id.order_payment);
    mTxtOrderTotalPrice = (TextView) findViewById(R.id.order_money);
    findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    Intent intent = getIntent();
    // Without an intent or an order number there is nothing to query, so the screen closes before
    // any loader starts.
    if(intent == null) {
      finish();
      return;
    }

    String orderNumber = intent.getStringExtra("ORDER_NUMBER");
    if(orderNumber == null) {
      finish();
      return;
    }

    mHashMap.put("order_num", orderNumber);
    requestLoader(RequestType.REQ_MEMBER_ORDER_CHECK);
  }

  public void requestLoader(int loaderId) {
    // initLoader reuses a live loader with the same id instead of creating one, so onCreateLoader,
    // and with it the progress dialog, runs only when a new loader is made.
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
    int loaderId = loader.getId();
    try {
      // The loader is destroyed once its result arrives, so a later initLoader with the same id
      // starts a fresh request instead of delivering this cached result again.
      getSupportLoaderManager().destroyLoader(loaderId);
    } catch (Exception e) {
    }

    if(data == null) {
      finish();
      return;
    }

    OrderItem orderItem = (OrderItem) data;
    if(orderItem == null) {
      Toast.makeText(getBaseContext(), R.string.not_exist_order_list,
          Toast.LENGTH_SHORT).show();
      return;
    }

    initOrderInfoUI(orderItem);
  }

  private void initOrderInfoUI(OrderItem orderInfo) {

    try {
      // The main layout is revealed only once an order is loaded. Any exception while filling it
      // closes the screen, for example a NumberFormatException from makeStringComma on a
      // non-numeric amount.
      findViewById(R.id.layout_main).setVisibility(View.VISIBLE);

      mTxtOrderNumber.setText(orderInfo.order_num);
      mTxtOrderDate.setText(orderInfo.indate);
      mTxtOrderName.setText(orderInfo.orduser_nm);
      mTxtOrderProduct.setText(orderInfo.model_nm + " " + orderInfo.case_nm);
      mTxtOrderCount.setText(orderInfo.qty);
      mTxtOrderProductPrice.setText(makeStringComma(orderInfo.tot_amount));
      mTxtOrderDeliveryFee.setText(makeStringComma(orderInfo.delivery_fee));
      mTxtOrderTotalPrice.setText(makeStringComma(orderInfo.pay_amount));

      // Only VBANK maps to the bank label; any other or null paymethod is shown as credit card.
      if("VBANK".equalsIgnoreCase(orderInfo.paymethod)) {
        mTxtOrderPayment.setText(R.string.payment_bank);
      }else{
        mTxtOrderPayment.setText(R.string.payment_credit_card);
      }

      if(orderInfo.case_img_path != null) {
        ImageManager3.getInstance(getBaseContext()).displayImage(orderInfo.case_img_path, mIvBuyItem);
      }
    } catch (Exception e) {
      finish();
    }
  }

  @Override
  public void onLoaderReset(Loader<Object> loader) {
  }

  protected String makeStringComma(String str) {
    // Formats a whole-number amount with thousands separators and appends the mony_terms suffix,
    // so "1234567" becomes "1,234,567" plus the suffix. An empty string returns "" with no suffix,
    // and text that is not a long makes Long.parseLong throw.
    if (str.length() == 0)
      return "";
    long value = Long.parseLong(str);
    DecimalFormat format = new DecimalFormat("###,###");
    return format.format(value) + getString(R.string.mony_terms);
  }
}
