/*
 * Shows a full order, including its recipient, payment and shipment progress, from an OrderItem
 * passed in the order_info extra, with no network request. onCreate builds the title bar, reads
 * the extra, binds views in initUI, fills them in inputOrderInfo and finally sets the three
 * progress images in setDeliveryState. This order matters because the later steps use the fields
 * bound by initUI. When the extra is missing, both filling steps return early and the layout keeps
 * its default content. The tracking button opens a browser screen for the invoice number.
 */
package com.telredex.app.pts.main.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.DefaultFragmentActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.fragment.CommonBrowserFragment;
import com.telredex.app.pts.util.ImageManager3;
import com.telredex.app.pts.util.ShareApps;
import com.telredex.packet.pts.OrderItem;

import java.text.DecimalFormat;

public class ShopOrderInfoActivity extends BaseActivity {

  private TitleBar mTitleBar;
  private ImageView mIvBuyItem;
  private TextView mTvOrderNumber, mTvOrderTime, mTvOrderName, mTvOrderType, mTvOrderCount, mTvOrderPrice, mTvOrderDelivery, mBtnDelivieryState;

  private TextView mBtnCopyDeliveryNm, mTvdeliveryNm;

  private TextView mTvReceiptName, mTvReceiptPhoneNumber, mTvReceiptAddress, mTvReceiptMemo, mTvPaymentInfo, mTvTotalPayment;

  private FrameLayout mTitleLayout;

  /**
   * Set once in onCreate and read later by the click listeners. It is null when the extra is
   * absent.
   */
  private OrderItem orderInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shop_order_info_layout);
    initTitle();

    Intent intent = getIntent();
    if(intent != null) {
      // get param
      orderInfo = (OrderItem) intent.getSerializableExtra("order_info");
    }

    initUI();

    inputOrderInfo();

    setDeliveryState();
  }

  private void initUI() {

    mIvBuyItem = (ImageView) findViewById(R.id.order_info_image);
    mTvOrderNumber = (TextView) findViewById(R.id.order_number);
    mTvOrderTime = (TextView) findViewById(R.id.order_date);
    mTvOrderName = (TextView) findViewById(R.id.order_name);
    mTvOrderType = (TextView) findViewById(R.id.order_product);
    mTvOrderCount = (TextView) findViewById(R.id.order_count);
    mTvOrderPrice = (TextView) findViewById(R.id.order_product_money);
    mTvOrderDelivery = (TextView) findViewById(R.id.delivery_price);

    mBtnDelivieryState = (TextView) findViewById(R.id.delivery_check);
    mBtnDelivieryState.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // The intent names CommonBrowserFragment under clsName and carries the title, tracking
        // page address and invoice number in a bundle for DefaultFragmentActivity.
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.delivery_check));
        bundle.putString("url", "https://m.hanex.hanjin.co.kr/inquiry/incoming/inquiryWblNumExt");
        bundle.putString("DELIVERY_NUM", orderInfo.invoice_num);
        Intent intent = new Intent(ShopOrderInfoActivity.this, DefaultFragmentActivity.class);
        intent.putExtra("clsName", CommonBrowserFragment.class.getName());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
      }
    });
    mTvdeliveryNm = (TextView) findViewById(R.id.delivery_number);
    mBtnCopyDeliveryNm = (TextView) findViewById(R.id.copy_delivery_number);

    mTvReceiptName = (TextView) findViewById(R.id.receipt);
    mTvReceiptPhoneNumber = (TextView) findViewById(R.id.number);
    mTvReceiptAddress = (TextView) findViewById(R.id.delivery_area);
    mTvReceiptMemo = (TextView) findViewById(R.id.delivery_memo);
    mTvPaymentInfo = (TextView) findViewById(R.id.order_payment);
    mTvTotalPayment = (TextView) findViewById(R.id.order_money);
  }

  private void inputOrderInfo() {
    if (orderInfo == null)
      return;
    mTvOrderNumber.setText(orderInfo.order_num);
    mTvOrderTime.setText(orderInfo.indate);
    mTvOrderName.setText(orderInfo.orduser_nm);
    mTvOrderType.setText(orderInfo.model_nm + " " + orderInfo.case_nm);
    mTvOrderCount.setText(orderInfo.qty);
    mTvOrderPrice.setText(makeStringComma(orderInfo.tot_amount));
    mTvOrderDelivery.setText(makeStringComma(orderInfo.delivery_fee));
    // An invoice number shorter than three characters counts as not yet assigned and hides the
    // whole delivery-number row. Null is checked first, so length() is never called on null.
    if (orderInfo.invoice_num == null || orderInfo.invoice_num.length() < 3) {
      findViewById(R.id.layout_delivery_number).setVisibility(View.GONE);
    } else {
      mTvdeliveryNm.setText(orderInfo.invoice_num);
    }
    mTvReceiptName.setText(orderInfo.recipient_nm);
    mTvReceiptPhoneNumber.setText(orderInfo.recipient_hp1);
    // The two address parts are joined with no separator, and string concatenation turns a null
    // part into the text "null".
    String addr = orderInfo.recipient_addr1 + orderInfo.recipient_addr2;
    mTvReceiptAddress.setText(addr);
    mTvReceiptMemo.setText(orderInfo.recipient_memo);
    // A paymethod other than CARD or VBANK leaves the payment text as the layout defines it.
    if ("CARD".equalsIgnoreCase(orderInfo.paymethod)) {
      mTvPaymentInfo.setText(R.string.payment_credit_card);
    }else if ("VBANK".equalsIgnoreCase(orderInfo.paymethod)) {
      mTvPaymentInfo.setText(R.string.payment_bank);
    }
    mTvTotalPayment.setText(orderInfo.pay_amount);
    mBtnCopyDeliveryNm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the invoice number at click time and copies it to the clipboard through ShareApps.
        ShareApps.copyClipboard(getBaseContext(), orderInfo.invoice_num);
      }
    });

    if(orderInfo.case_img_path != null) {
      ImageManager3.getInstance(getBaseContext()).displayImage(orderInfo.case_img_path, mIvBuyItem);
    }
  }

  // Init title bar
  public void initTitle() {
    // The title bar is built in code and added to title_layout, which exists only after
    // setContentView has run.
    mTitleBar = new TitleBar(this);
    mTitleBar.setTitleName(getString(R.string.order_and_shpping));

    mTitleLayout = (FrameLayout) findViewById(R.id.title_layout);
    mTitleLayout.addView(mTitleBar);
  }

  /**
   * Maps payment and processing state to the three step images and decides whether the invoice
   * views and tracking button are usable. A VBANK order with pay_state "0" or "1" takes precedence
   * and shows the bank-waiting first step, whatever its proc_state is.
   */
  public void setDeliveryState() {
    if (orderInfo == null)
      return;
    if ("VBANK".equalsIgnoreCase(orderInfo.paymethod)
        && ("1".equals(orderInfo.pay_state) || "0".equals(orderInfo.pay_state))) {
      mTvdeliveryNm.setVisibility(View.GONE);
      mBtnCopyDeliveryNm.setVisibility(View.GONE);
      mBtnDelivieryState.setEnabled(false);
      ((ImageView)findViewById(R.id.img_state_1)).setImageResource(R.drawable.img_order_tab_01_bank);
      ((ImageView)findViewById(R.id.img_state_2)).setImageResource(R.drawable.img_order_tab_02_nor);
      ((ImageView)findViewById(R.id.img_state_3)).setImageResource(R.drawable.img_order_tab_03_nor);
      return;
    }

    // A null or "0" proc_state selects step one, "1" selects step two, and "2" selects step three
    // with the invoice views shown and tracking enabled. Any other value leaves the images and
    // views unchanged. For example, a CARD order with proc_state "2" fails the first check on
    // paymethod and reaches the third branch.
    if (orderInfo.proc_state == null || "0".equals(orderInfo.proc_state)) {
      mTvdeliveryNm.setVisibility(View.GONE);
      mBtnCopyDeliveryNm.setVisibility(View.GONE);
      mBtnDelivieryState.setEnabled(false);
      ((ImageView)findViewById(R.id.img_state_1)).setImageResource(R.drawable.img_order_tab_01_sel);
      ((ImageView)findViewById(R.id.img_state_2)).setImageResource(R.drawable.img_order_tab_02_nor);
      ((ImageView)findViewById(R.id.img_state_3)).setImageResource(R.drawable.img_order_tab_03_nor);
    } else if ("1".equals(orderInfo.proc_state)) {
      mTvdeliveryNm.setVisibility(View.GONE);
      mBtnCopyDeliveryNm.setVisibility(View.GONE);
      mBtnDelivieryState.setEnabled(false);
      ((ImageView)findViewById(R.id.img_state_1)).setImageResource(R.drawable.img_order_tab_01_nor_2);
      ((ImageView)findViewById(R.id.img_state_2)).setImageResource(R.drawable.img_order_tab_02_sel);
      ((ImageView)findViewById(R.id.img_state_3)).setImageResource(R.drawable.img_order_tab_03_nor);
    } else if ("2".equals(orderInfo.proc_state)) {
      mTvdeliveryNm.setVisibility(View.VISIBLE);
      mBtnCopyDeliveryNm.setVisibility(View.VISIBLE);
      mBtnDelivieryState.setEnabled(true);
      ((ImageView)findViewById(R.id.img_state_1)).setImageResource(R.drawable.img_order_tab_01_nor);
      ((ImageView)findViewById(R.id.img_state_2)).setImageResource(R.drawable.img_order_tab_02_nor_1);
      ((ImageView)findViewById(R.id.img_state_3)).setImageResource(R.drawable.img_order_tab_03_sel);
    }
  }

  protected String makeStringComma(String str) {
    // Uses the same formatting as the other order screens: "35000" becomes "35,000" followed by
    // the mony_terms string, and an empty string returns "".
    if (str.length() == 0)
      return "";
    long value = Long.parseLong(str);
    DecimalFormat format = new DecimalFormat("###,###");
    return format.format(value) + getString(R.string.mony_terms);
  }
}
