/*
 * Shows the checkout screen for one custom phone case order, prices it with an optional coupon,
 * and submits the order before handing off to a payment screen. onCreate reads the phone, case,
 * count and two image paths from the CASE_INFO bundle, binds the views, and starts a loader for
 * the coupon list. When that list arrives, its first coupon is selected and
 * calculatePhoneCaseOrder fills the price summary. The order button validates the form;
 * orderPhoneCase then recomputes totals and, on a worker thread, posts every field and both images
 * as one multipart request through httpUpload. A returned order number opens PaymentActivity for a
 * result, and a successful payment closes this screen.
 */
package com.telredex.app.pts.main.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.app.pts.main.TitleBar;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.popup.AddressZipCodePopup;
import com.telredex.app.pts.popup.CouponPopup;
import com.telredex.app.pts.popup.VipPopup;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.AES256Util;
import com.telredex.app.pts.util.AdvertisingHelper;
import com.telredex.app.pts.util.RequestType;
import com.telredex.packet.pts.CaseItem;
import com.telredex.packet.pts.CouponItem;
import com.telredex.packet.pts.OrderItem;
import com.telredex.packet.pts.PhoneItem;
import com.telredex.packet.pts.VipHelper;
import com.telredex.packet.pts.VipPacket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Acts as the click listener for every selectable view and as the callback for both loaders,
 * telling requests apart by view id and loader id.
 */
public class ShopOrderPageActivity extends BaseActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object> {

	/**
	 * Request code for PaymentActivity; onActivityResult finishes this screen only when this code
	 * comes back with RESULT_OK.
	 */
	private static final int RESULT_PAYMENT = 0x83;
	/**
	 * Payment method strings sent as pay_method; paymentType starts as TYPE_CARD to match the card
	 * radio checked in paymentSelect.
	 */
	private static final String TYPE_CARD = "CARD";
	private static final String TYPE_PHONE = "PHONE";
	private static final String TYPE_BANK = "VBANK";

	private TitleBar mTitleBar;
	private FrameLayout mTitleLayout;

	private Intent mIntent = null;
	private Bundle mBundle;

	private PhoneItem phoneItem;
	private CaseItem caseItem;
	/**
	 * Number of cases ordered; it multiplies the unit price in every total.
	 */
	private int caseCount;

	private ImageView orderImageView;
	private TextView orderCasePrice,orderCaseModel;
	private TextView orderCaseCount,orderCaseTotalPrice;
	private TextView orderMaxSalePrice;
	private TextView counponText;
	private TextView zipCodeFind;

	public TextView mResultPaymentButton;
	private LinearLayout vipNotLayout;
	private TextView vipStateText;

	private EditText orderName,orderEmail,orderPhoneNumber;
	private EditText receiptName,receiptPhoneNumber,receiptAddNumber;
	private EditText receiptZipCode1,receiptZipCode2,receiptAddress01,receiptAddress02,receiptMemo;

	private TextView tvCaseTotalPrice;
	private TextView tvDeliveryPrice;
	private TextView tvSalePrice;
	private TextView tvTotalPrice;

	private String previewPath,casePath;
	/**
	 * Index 0 copies the orderer, 1 loads the most recent address and 2 clears the form; each view
	 * stores its index in its tag, and onClick reads it back.
	 */
	private RelativeLayout[] addressLayout = new RelativeLayout[3];
	private RadioButton[] addressRadio = new RadioButton[3];

	/**
	 * Only slots 0 (card) and 2 (bank) are bound, so slot 1 stays null and every loop over these
	 * arrays checks for null.
	 */
	private LinearLayout[] paymentLayout = new LinearLayout[3];
	private RadioButton[] paymentRadio = new RadioButton[3];
	private LinearLayout creditCardLayout,bankLayout;
	private LinearLayout[] paymentText = new LinearLayout[3];

	/**
	 * Goods total after any price coupon, without delivery; sent as tot_amount.
	 */
	private int priceTotal;
	/**
	 * Amount to pay including delivery; sent as tot_payments and shown as the total.
	 */
	private int totalPayment;

	private CouponItem selectedCouponItem;
	private CouponItem[] couponItems;

	/**
	 * Set when the coupon popup should open as soon as the coupon list loader delivers;
	 * onLoadFinished clears it.
	 */
	private boolean loadCouponListAndShowPopup = false;
	
	/**
	 * Delivery fee charged unless a DELIVERY coupon sets deliveryCount to zero.
	 */
	private int DEFAULT_DELIVERY = 2500;
	private int deliveryCount = DEFAULT_DELIVERY;
	private String paymentType = TYPE_CARD;
	/**
	 * Multipart delimiter; it must match the boundary in the Content-Type header and must not
	 * appear inside a part body.
	 */
	public String boundary =  "***formboundary***";
	String lineEnd = "\r\n";
    String twoHyphens = "--";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_shop_order_layout);

		mIntent = getIntent();
		if(mIntent!=null){
			// Every order input arrives in one nested bundle; without it there is nothing to show,
			// so the screen closes.
			Bundle infoBundle = (Bundle) mIntent.getExtras().getParcelable("CASE_INFO");
			if(infoBundle == null){
				finish();
				return;
			}
			phoneItem = (PhoneItem) infoBundle.getSerializable("PHONE");
			caseItem = (CaseItem) infoBundle.getSerializable("CASE");
			caseCount = infoBundle.getInt("CASE_COUNT");
			previewPath = infoBundle.getString("PREVIEW_PATH");
			casePath = infoBundle.getString("CASE_PATH");
		}
		// All four values are dereferenced below without further checks, so a missing one ends the
		// screen with an error toast.
		if(phoneItem == null || caseItem == null || previewPath == null || casePath == null){
			Toast.makeText(getBaseContext(), R.string.error_order_phone_case, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		orderImageView = (ImageView) findViewById(R.id.order_image);
		// orderPhoneCase decodes this file again for upload, so it must still exist at previewPath
		// when the order is sent.
		Bitmap bm = BitmapFactory.decodeFile(previewPath);
		orderImageView.setImageBitmap(bm);
		addRecycleView(orderImageView);
		orderCasePrice = (TextView) findViewById(R.id.price);
		orderCaseModel = (TextView) findViewById(R.id.model);
		orderCaseCount = (TextView) findViewById(R.id.count);
		orderCaseTotalPrice=(TextView)findViewById(R.id.total_count);
		orderMaxSalePrice = (TextView) findViewById(R.id.max_sale_price);

		vipStateText = (TextView) findViewById(R.id.vip_state_text);
		
		vipNotLayout = (LinearLayout) findViewById(R.id.not_vip_state_layout);
		vipNotLayout.setOnClickListener(this);
		counponText  = (TextView) findViewById(R.id.txt_coupon_name);
		counponText.setOnClickListener(this);
		
		mResultPaymentButton = (TextView) findViewById(R.id.result_order);
		mResultPaymentButton.setOnClickListener(this);
		
		tvCaseTotalPrice = (TextView) findViewById(R.id.product_price);
		tvDeliveryPrice= (TextView) findViewById(R.id.ship_price);
		tvSalePrice= (TextView) findViewById(R.id.vip_price);
		tvTotalPrice= (TextView) findViewById(R.id.total_price);
		
		// Order matters: initCaseInfo needs phoneItem and caseItem, and paymentSelect binds the
		// card radio before checking it. The coupon loader starts last, so its result finds every
		// price view bound.
		initTitle();
		initCaseInfo();
		addressSelect();
		initOrderInfo();
		checkVipUserCoupon();
		paymentSelect();
		loadCouponList();
	}

	public void initTitle() {
		mTitleBar = new TitleBar(this);
		mTitleBar.setTitleName(getString(R.string.order));

		mTitleLayout = (FrameLayout) findViewById(R.id.title_layout);
		mTitleLayout.addView(mTitleBar);

		mTitleBar.setTitleBarListener(new TitleBar.ITitleBarListener() {
			public void onRightAction() {
			}

			public void onLeftAction() {
				onBackPressed();
			}
		});
	}

	public void initCaseInfo(){
		orderCaseModel.setText(phoneItem.model_nm+ " / "+caseItem.case_nm);
		orderCasePrice.setText(makeStringComma(String.valueOf(caseItem.case_price)));
		orderCaseCount.setText(String.valueOf(caseCount));
		orderCaseTotalPrice.setText(makeStringComma(String.valueOf(caseItem.case_price * caseCount)));
		// price_changes goes straight to makeStringComma, so it must be a numeric string or empty.
		orderMaxSalePrice.setText(getString(R.string.max_sale_price)+" : "+ makeStringComma(caseItem.price_changes)+ " "+getString(R.string.apply_coupon));
	}

	/**
	 * Formats an integer string with thousands separators and appends the currency term; for
	 * example, "34000" becomes "34,000" followed by that term. An empty string returns empty with
	 * no term, and non-numeric text throws NumberFormatException from Long.parseLong.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0){
			return "";
		}
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value) + getString(R.string.mony_terms);
	}

	public void initOrderInfo(){
		orderName = (EditText) findViewById(R.id.order_name);
		orderPhoneNumber = (EditText) findViewById(R.id.order_phonenumber);
		orderEmail = (EditText) findViewById(R.id.order_email);

		receiptName = (EditText) findViewById(R.id.receipt_name);
		receiptPhoneNumber = (EditText) findViewById(R.id.receipt_phonenumber);
		receiptAddNumber = (EditText) findViewById(R.id.receipt_add_number);
		receiptZipCode1 = (EditText) findViewById(R.id.receipt_zipcode_01);
		receiptZipCode2 = (EditText) findViewById(R.id.receipt_zipcode_02);
		receiptAddress01 = (EditText) findViewById(R.id.receipt_address_edit_01);
		receiptAddress02 = (EditText) findViewById(R.id.receipt_address_edit_02);
		receiptMemo = (EditText) findViewById(R.id.receipt_memo);
		
		zipCodeFind = (TextView) findViewById(R.id.zipcode_find_btn);
		// The zip code popup fills only the first zip field and the first address line; the detail
		// address is left to the user.
		zipCodeFind.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AddressZipCodePopup.showPopup(ShopOrderPageActivity.this, new AddressZipCodePopup.AddressListener(){
					public void onAddressInfo(String addr,String zipcode) {
						receiptAddress01.setText(addr);
						receiptZipCode1.setText(zipcode);
					}});
			}
		});
	}
	
	public void addressSelect(){
		addressLayout[0] = (RelativeLayout) findViewById(R.id.samesame_layout);
		addressLayout[1] = (RelativeLayout) findViewById(R.id.recent_layout);
		addressLayout[2] = (RelativeLayout) findViewById(R.id.new_layout);
		addressRadio[0] = (RadioButton) findViewById(R.id.samesame_radio);
		addressRadio[1] = (RadioButton) findViewById(R.id.recent_radio);
		addressRadio[2] = (RadioButton) findViewById(R.id.new_radio);
		// A layout and its radio share the same index tag, so clicking either one selects the same
		// option.
		for(int index=0; index<3; index++) {
			addressLayout[index].setOnClickListener(this);
			addressLayout[index].setTag(Integer.valueOf(index));
			addressRadio[index].setOnClickListener(this);
			addressRadio[index].setTag(Integer.valueOf(index));
		}
	}
	
	public void paymentSelect(){
		paymentLayout[0] = (LinearLayout) findViewById(R.id.credit_card_layout);
		paymentLayout[2] = (LinearLayout) findViewById(R.id.bank_layout);
		paymentRadio[0] = (RadioButton) findViewById(R.id.credit_card_radio);
		paymentRadio[2] = (RadioButton) findViewById(R.id.bank_radio);
		
		creditCardLayout = (LinearLayout) findViewById(R.id.credit_text_layout);
		bankLayout = (LinearLayout) findViewById(R.id.bank_text_layout);
		
		for(int index=0;index<3;index++){
			if(paymentLayout[index] != null){
				paymentLayout[index].setOnClickListener(this);
				paymentLayout[index].setTag(Integer.valueOf(index));
			}
			if(paymentRadio[index] != null){
				paymentRadio[index].setOnClickListener(this);
				paymentRadio[index].setTag(Integer.valueOf(index));
				paymentRadio[index].setButtonDrawable(R.drawable.selector_btn_radio_order);
			}
		}
		// Card is the default choice, matching paymentType's initial TYPE_CARD.
		paymentRadio[0].setChecked(true);
		creditCardLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Starts the coupon list loader; the result arrives in onLoadFinished under REQ_COUPONE_LIST.
	 */
	private void loadCouponList(){
		// coupon list loader
		loaderRequest(RequestType.REQ_COUPONE_LIST);
	}

	/**
	 * Both branches hide the non-VIP layout and the VIP message; only vipStateText differs, shown
	 * with the VIP-time text during VIP service time and hidden otherwise.
	 */
	public void checkVipUserCoupon() {
		boolean isVipServiceTime = VipHelper.isVipServiceTime(this);
		if(isVipServiceTime){
			vipStateText.setText(getString(R.string.is_vip_time));
			vipStateText.setVisibility(View.VISIBLE);
			vipNotLayout.setVisibility(View.GONE);
			findViewById(R.id.txt_vip_msg).setVisibility(View.GONE);
		}else{
			vipStateText.setText(getString(R.string.is_not_vip_time));
			vipNotLayout.setVisibility(View.GONE);
			vipStateText.setVisibility(View.GONE);
			findViewById(R.id.txt_vip_msg).setVisibility(View.GONE);
		}
	}

	public void requestVIP() {
		showProgressDialog();
		int orderType = 0;
		// The Handler is created on the calling thread, so when requestVIP runs from onClick its
		// callback runs on the main thread and may touch views.
		VipHelper.requestAdList(this,orderType, new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				hideProgressDialog();
				// msg.obj must be a VIP_TOTAL_AD_ITEM; any other object fails this cast.
				VipPacket.VIP_TOTAL_AD_ITEM vip_total_ad_item = (VipPacket.VIP_TOTAL_AD_ITEM) msg.obj;
				new VipPopup().showVipRelationPopup(ShopOrderPageActivity.this, vip_total_ad_item.vipAdItem, 101, getAdHeight(),new View.OnClickListener() {
					public void onClick(View v) {
						// The flag is set before the reload, so the coupon popup opens once the
						// refreshed list arrives.
						loadCouponListAndShowPopup = true;
						checkVipUserCoupon();
						loadCouponList();
					}});
				return false;
			}
		}));
	}
	
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.samesame_layout:
			case R.id.samesame_radio:
			case R.id.recent_layout:
			case R.id.recent_radio:
			case R.id.new_layout:
			case R.id.new_radio:{
				// The tag set in addressSelect gives 0, 1 or 2, and only that radio stays checked.
				int index = ((Integer)v.getTag()).intValue();
				for(int i=0; i<3; i++) {
					addressRadio[i].setChecked(i == index ? true : false);
				}
				if(index == 0){
					// Copies whatever the orderer fields hold at click time; later edits to them
					// are not mirrored.
					receiptName.setText(orderName.getText().toString());
					receiptPhoneNumber.setText(orderPhoneNumber.getText().toString());
				}else if(index == 1){
					// recent order address loader
					loaderRequest(RequestType.REQ_RECENT_ADDRESS);
				}else if(index == 2){
					initReceiptReset();
				}
			}break;
			case R.id.credit_card_layout:
			case R.id.credit_card_radio:
			case R.id.bank_layout:
			case R.id.bank_radio:{
				int index = ((Integer)v.getTag()).intValue();
				for(int i=0; i<3; i++) {
					if(paymentRadio[i] != null){
						paymentRadio[i].setChecked(i == index ? true : false);
					}
				}
					// Only the card and bank branches change paymentType; each shows its own text
					// panel and hides the other.
					if(index == 0) {
						creditCardLayout.setVisibility(View.VISIBLE);
						bankLayout.setVisibility(View.GONE);
						paymentType = TYPE_CARD;
					}else
					if(index == 1) {
						creditCardLayout.setVisibility(View.GONE);
						bankLayout.setVisibility(View.GONE);
					}else
					if(index == 2) {
						creditCardLayout.setVisibility(View.GONE);
						bankLayout.setVisibility(View.VISIBLE);
						paymentType = TYPE_BANK;
					}
			}break;
			case R.id.not_vip_state_layout:{
				requestVIP();
			}break;
			case R.id.result_order:{
				// Stops at the first empty required field, which has already shown its toast.
				if(!isPossibleOrder()){
					return;
				}
				orderPhoneCase();
			}break;
			case R.id.txt_coupon_name:{
				showCouponPopup();
			}break;
		}
	}
	
	public void initReceiptReset() {
		receiptName.setText("");
		receiptPhoneNumber.setText("");
		receiptAddNumber.setText("");
		receiptZipCode1.setText("");
		receiptZipCode2.setText("");
		receiptAddress01.setText("");
		receiptAddress02.setText("");
		receiptMemo.setText("");
	}
	
	/**
	 * initLoader reuses a loader that already exists for the same id. onLoadFinished therefore
	 * destroys each loader after use, so the next request with that id fetches fresh data.
	 */
	public void loaderRequest(int id){
		getSupportLoaderManager().initLoader(id, null, this);
	}

	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// Every loader start shows the progress dialog; onLoadFinished hides it.
		showProgressDialog();
		return new CommonLoader(ShopOrderPageActivity.this, id);
	}

	public void onLoadFinished(Loader<Object> loader, Object provider) {
		hideProgressDialog();
		if(provider == null){
			return;
		}
		
		int id = loader.getId();
		try {
			// Destroying the loader here lets a later loaderRequest with the same id run again
			// instead of redelivering this result.
			getSupportLoaderManager().destroyLoader(id);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		switch (id) {
			case RequestType.REQ_COUPONE_LIST:
				couponItems = (CouponItem[]) provider;
				// An empty or missing list leaves the previous selection and totals unchanged.
				if(couponItems != null && couponItems.length > 0){
					if(loadCouponListAndShowPopup){
						loadCouponListAndShowPopup =false;
						showCouponPopup();
					}
					// The first coupon is selected automatically and the totals recalculated,
					// after any requested popup has opened.
					selectedCouponItem = couponItems[0];
					counponText.setText(selectedCouponItem.coupon_nm);
					calculatePhoneCaseOrder();
				}
			break;
			case RequestType.REQ_RECENT_ADDRESS:{
				OrderItem orderItem = (OrderItem) provider;
				if(orderItem!=null){
					receiptName.setText(orderItem.recipient_nm);
					receiptPhoneNumber.setText(orderItem.recipient_hp1);
					receiptAddNumber.setText(orderItem.recipient_hp2);
					// recipient_postnum is split into two three-character zip fields; a value
					// shorter than six characters makes substring throw
					// StringIndexOutOfBoundsException.
					String zipcode1 = orderItem.recipient_postnum.substring(0, 3);
					String zipcode2 = orderItem.recipient_postnum.substring(3, 6);
					receiptZipCode1.setText(zipcode1);
					receiptZipCode2.setText(zipcode2);
					receiptAddress01.setText(orderItem.recipient_addr1);
					receiptAddress02.setText(orderItem.recipient_addr2);
					receiptMemo.setText(orderItem.recipient_memo);
				}
			}break;
		}
	}
	
	private void showCouponPopup() {
		// If the list has not arrived yet, this requests it and sets the flag so onLoadFinished
		// opens the popup when it does.
		if(couponItems==null){
			loaderRequest(RequestType.REQ_COUPONE_LIST);
			loadCouponListAndShowPopup = true;
			return;
		}
		
		CouponPopup.showPopup(ShopOrderPageActivity.this, couponItems, new CouponPopup.ICouponListener() {
			public void getCoupon(CouponItem coupon) {
				// A coupon picked in the popup replaces the current one, and the summary is
				// recalculated at once.
				selectedCouponItem = coupon;
				counponText.setText(selectedCouponItem.coupon_nm);
				calculatePhoneCaseOrder();
			}
		});
	}
	
	/**
	 * Checks required fields in screen order and reports only the first empty one; it checks
	 * emptiness, not format. The first address line is checked with the zip code message, since
	 * the zip popup fills both together.
	 */
	private boolean isPossibleOrder(){
		if(!isInputedEditText(orderName,R.string.check_input_order_name)){
			return false;
		}
		if(!isInputedEditText(orderEmail,R.string.check_input_order_email)){
			return false;
		}
		if(!isInputedEditText(orderPhoneNumber,R.string.check_input_order_phonenumber)){
			return false;
		}
		if(!isInputedEditText(receiptName,R.string.check_input_receipt_name)){
			return false;
		}
		if(!isInputedEditText(receiptPhoneNumber,R.string.check_input_receipt_phonenumber)){
			return false;
		}
		if(!isInputedEditText(receiptAddress01,R.string.check_input_zipcode)){
			return false;
		}
		if(!isInputedEditText(receiptAddress02,R.string.check_input_address_etc)){
			return false;
		}
		return true;
	}
	
	/**
	 * A null view counts as empty and shows the given message.
	 */
	private boolean isInputedEditText(EditText eitText,int id){
		if(eitText == null || eitText.getText().toString().length()<1){
			showToast(id);
			return false;
		}
		return true;
	}
	
	private void showToast(int id){
		Toast.makeText(getBaseContext(), id, Toast.LENGTH_SHORT).show();
	}

	private void orderPhoneCase(){
		showProgressDialog();
		// Totals are recomputed on the main thread before the worker starts, so the price fields
		// sent below match the screen.
		calculatePhoneCaseOrder();
		
		new Thread(new Runnable(){
			
			// Both maps belong to this one Runnable and are filled and sent only by its run.
			HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
			HashMap<String, String> params = new HashMap<String, String>();
			public void run(){
				try{
					params.put("model_cd", phoneItem.model_cd);
					params.put("case_cd", caseItem.case_cd);
					// Names lose line breaks and spaces and are URL-encoded as UTF-8, which keeps
					// the value ASCII for writeBytes in writeInfoField.
					params.put("orduser_nm", URLEncoder.encode(orderName.getText().toString().replace("\n", "").replace(" ", ""), "UTF-8"));
					// The phone number loses spaces, hyphens and dots before it is sent.
					params.put("orduser_hp", orderPhoneNumber.getText().toString().replace("\\r\\n", "").replace("\\n", "").replace(" ", "").replace("-", "").replace(".", ""));
					params.put("device_id",AdvertisingHelper.getDeviceID(getBaseContext()));
					// Without a selected coupon, no coupon_cd field is sent at all.
					if(selectedCouponItem != null){
						params.put("coupon_cd", selectedCouponItem.coupon_cd); // 유저에서 쿠폰정보 추가 null이면 쿠폰적용 안된걸로처리하면됨
					}					
					params.put("encode", "1");
					// The email is sent AES-encoded by AES256Util rather than URL-encoded,
					// alongside encode set to 1.
					params.put("orduser_email", new AES256Util().aesEncode(orderEmail.getText().toString()) ); // 이메일 추가
					// The two zip fields are joined into one postal number; for example, "123" and
					// "456" become "123456".
					params.put("recipient_postnum", URLEncoder.encode(receiptZipCode1.getText().toString()+ receiptZipCode2.getText().toString(), "UTF-8")); // 우편번호 두개 합치기
					params.put("recipient_addr1", URLEncoder.encode(receiptAddress01.getText().toString(), "UTF-8")); //주소 1
					params.put("recipient_addr2", URLEncoder.encode(receiptAddress02.getText().toString(), "UTF-8")); //주소 2
					params.put("recipient_nm", URLEncoder.encode(receiptName.getText().toString().replace("\n", "").replace(" ", ""), "UTF-8"));
					params.put("recipient_hp1", receiptPhoneNumber.getText().toString());
					params.put("recipient_hp2", receiptAddNumber.getText().toString());
					// An empty memo is sent as an empty field rather than left out.
					String memo = null;
					if(receiptMemo.getText().toString() != null && receiptMemo.getText().toString().length() > 0){
						memo = URLEncoder.encode(receiptMemo.getText().toString(), "UTF-8");
					}else{
						memo="";
					}
					if(memo != null)
						params.put("recipient_memo", memo);
					params.put("recipient_state", "");
					// price is the unit price and qty the count; tot_amount, delivery_fee and
					// tot_payments come from the last calculatePhoneCaseOrder.
					params.put("price", String.valueOf(caseItem.case_price ));  // 케이스 가격
					params.put("qty", String.valueOf(caseCount)); // 케이스 수량
					params.put("tot_amount", String.valueOf(priceTotal)); // 총금액
					params.put("delivery_fee", String.valueOf(deliveryCount)); // 배송비
					params.put("tot_payments", String.valueOf(totalPayment)); // 배송비 포함 총결제금액
					params.put("pay_method", paymentType); // 지불방식

					// Guests send no user_id field; it is added only when AccountManager returns
					// an id.
					if(AccountManager.getUserId(getBaseContext()) != null){
						params.put("user_id", AccountManager.getUserId(getBaseContext())); // 유저아이디 추가 회원가입 하지 않으면 정보보내지 않음.
					}
					
					// Both images are decoded from the paths read in onCreate; a file that fails
					// to decode gives null, and writeFileField skips that part.
					Bitmap org_img = BitmapFactory.decodeFile(casePath);
					Bitmap img = BitmapFactory.decodeFile(previewPath);
					
					images.put("org_img", org_img);
					images.put("case_img", img);
					
					// Blocks this worker thread until the server answers; null means the request
					// failed.
					final String result = httpUpload(params,images);
					runOnUiThread(new Runnable(){
						public void run(){
							hideProgressDialog();
							Log.d("tag", "result " +result);
							// Any reply other than null or "-1" is treated as the order number and
							// goes into both the payment page address and the order_nm extra.
							if(result != null && !"-1".equals(result)){ // send Success
								Intent payIntent = new Intent(getBaseContext(), PaymentActivity.class);
								payIntent.putExtra("URL", "http://app.caseshop.example:705/Shop_Case/pay_req.app?order_num="+result);
								payIntent.putExtra("order_nm", result);
								// Started for a result so that a successful payment can close this
								// screen in onActivityResult.
								startActivityForResult(payIntent, RESULT_PAYMENT);
							}else{
								Toast.makeText(ShopOrderPageActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
							}
						}
					});
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * Sends one multipart/form-data POST with every image part first, then every text field, then
	 * the closing boundary, and returns the whole response body as a string. Any exception is
	 * printed and yields null. HashMap iteration order is unspecified, so the order of parts
	 * within each group is not fixed.
	 */
	private String httpUpload(HashMap<String, String> params, HashMap<String, Bitmap> images) {
		try{
			String serverUrl = "https://app.caseshop.example:705/Shop_Case/req_order.app";
	
			HttpURLConnection con = (HttpURLConnection) (new URL(serverUrl)).openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
	
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
			
			DataOutputStream dos = new DataOutputStream(con.getOutputStream());
			int count = 0;
			Iterator<String> imageIt = images.keySet().iterator();
			while (imageIt.hasNext()) {
				String key = imageIt.next();
				Bitmap file = images.get(key);
				writeFileField(dos, key, "image_" + count + ".png", "image/png", file);
				
				file.recycle();
			}

			Iterator<String> paramIt = params.keySet().iterator();
			while (paramIt.hasNext()) {
				String key = paramIt.next();
				String value = params.get(key);
				writeInfoField(dos, key, value);
			}

			dos.writeBytes(lineEnd);
			// The boundary with two hyphens on both sides ends the multipart body.
			dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
			dos.flush();
			
			// Reading the input stream completes the request and waits for the reply.
			InputStream is = con.getInputStream();
			StringBuffer b = new StringBuffer();
			// Each byte is appended as one char, so the reply is read as single-byte text.
			for (int ch = 0; (ch = is.read()) != -1;) {
				b.append((char) ch);
			}
			String result = b.toString();
			Log.d("tag", "upload Result " +result);
			
			dos.close();
			return result;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Writes one file part: the bitmap is PNG-compressed into memory, then copied into the stream
	 * under its own boundary and headers. A null bitmap writes nothing, and an exception is
	 * printed, skipping the rest of the part.
	 */
	public void writeFileField(DataOutputStream dataOutputStream, String fieldName, String fieldValue, String type, Bitmap bitmapFile) {
		if(bitmapFile == null){
			return;
		}
		
		try {
            // Convert Bitmap to Byte Array
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 0 does not degrade the image.
			bitmapFile.compress(Bitmap.CompressFormat.PNG, 0, stream);
			byte[] byteArray = stream.toByteArray();
	
	        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(byteArray);
	        int bytesRead, bytesAvailable, bufferSize;
	        byte[] buffer;

            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            // The field name is the images map key; fieldValue is the filename the server
            // receives.
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\""+ fieldValue + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: " + type + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, 1024);
            buffer = new byte[bufferSize];
                                                                                                                                        
            // Read file
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            
            // A 2500-byte image is copied as 1024, 1024 and 452 bytes; then available() is 0, the
            // zero-length read returns 0 and the loop ends.
            while (bytesRead > 0) {
                    dataOutputStream.write(buffer, 0, bufferSize);
                    bytesAvailable = fileInputStream.available();
                    bufferSize = Math.min(bytesAvailable, 1024);
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            // Each part body ends with CRLF before the next boundary line.
            dataOutputStream.writeBytes(lineEnd);
            
            bitmapFile.recycle();
            fileInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one text part: boundary line, Content-Disposition with the field name, blank line,
	 * value and CRLF. writeBytes keeps only the low byte of each char, so the value must be ASCII
	 * to arrive intact.
	 */
	private void writeInfoField(DataOutputStream dataOutputStream, String fieldName, String fieldValue) {
		try {
			dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
			dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + lineEnd);
			dataOutputStream.writeBytes(lineEnd);
			dataOutputStream.writeBytes(fieldValue);
			dataOutputStream.writeBytes(lineEnd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Recomputes deliveryCount, priceTotal and totalPayment for the selected coupon and shows them
	 * in the summary. dc_items picks what the coupon applies to. A dc_rate above 100 is an amount
	 * off, while 100 or below is the percentage still payable. dc_conditions is a threshold, and
	 * dc_limit caps the discount. Without a coupon, the total is price times count plus
	 * DEFAULT_DELIVERY, and the discount stays 0.
	 */
	private void calculatePhoneCaseOrder(){
		deliveryCount = DEFAULT_DELIVERY;
		priceTotal = caseItem.case_price * caseCount;
		totalPayment = priceTotal + deliveryCount;
		int discountPrice = 0;
		
		if(selectedCouponItem != null && selectedCouponItem != null){
			// Free delivery: the goods total is unchanged and the fee drops to 0, so two cases at
			// 20000 pay 40000.
			if("DELIVERY".equalsIgnoreCase(selectedCouponItem.dc_items)){			// 배송비 할인
				deliveryCount = 0;
				priceTotal = caseItem.case_price * caseCount;
				totalPayment = priceTotal + deliveryCount;
			}else if("PRICE".equalsIgnoreCase(selectedCouponItem.dc_items)){		// 판매금액 할인
				deliveryCount = DEFAULT_DELIVERY;
				// With unit price 20000 and 2 cases, dc_rate 3000 gives (20000-3000)*2 = 34000
				// with a discount of 6000, and dc_rate 90 gives 20000*90/100*2 = 36000 with a
				// discount of 4000.
				if(selectedCouponItem.dc_rate > 100){										// 값에따라 금액 할인
					priceTotal =(int) (caseItem.case_price-selectedCouponItem.dc_rate) * caseCount;
					discountPrice =(int) (caseCount * selectedCouponItem.dc_rate) ;
				}else{																	// 값에따라 percent 할인
					priceTotal =(int) (caseItem.case_price * selectedCouponItem.dc_rate/100)  * caseCount;
					discountPrice = (caseItem.case_price*caseCount)-priceTotal;
				}
				if(selectedCouponItem.dc_conditions >0 ){			// 할인조건 dc_conditions 값이 판매가보다 작으면 할인적용, 같거나 크면 적용안됨
					// The threshold is compared with the unit price; at or below it, the full
					// price is charged and the discount is 0.
					if(caseItem.case_price <=  selectedCouponItem.dc_conditions){
						priceTotal = (caseItem.case_price * caseCount);
						discountPrice = 0;
					}else{
						priceTotal =(int) (caseItem.case_price-selectedCouponItem.dc_rate) * caseCount;
					}
				}
				if(selectedCouponItem.dc_limit > 0 ){				// 최대한도 dc_limit: 할인금액이 한도를 넘으면 한도까지만 할인
					if(selectedCouponItem.dc_limit > 0){
						int casePriceTotal = caseItem.case_price * caseCount;
						// The cap compares the discount on the goods total: with 40000 before,
						// 30000 after and dc_limit 5000, the price becomes 35000 and the discount
						// 5000.
						if(casePriceTotal-priceTotal > selectedCouponItem.dc_limit){
							priceTotal = casePriceTotal-selectedCouponItem.dc_limit;
							discountPrice =selectedCouponItem.dc_limit;
						}
					}
				}
				totalPayment = priceTotal + deliveryCount;
				// A zero discount replaces the coupon name with the not-applicable message, but
				// the coupon stays selected and is still sent with the order.
				if(discountPrice == 0){
					counponText.setText(R.string.not_match_phone_case_coupon);
				}
			}else if("TOT_AMT".equalsIgnoreCase(selectedCouponItem.dc_items)){		// 총주문 할인
				deliveryCount = DEFAULT_DELIVERY;
				// The whole goods total is discounted at once: 40000 with dc_rate 3000 gives
				// 37000, and with dc_rate 90 gives 36000. The discount is derived afterwards from
				// the final price.
				int casePriceTotal = caseItem.case_price * caseCount;
				priceTotal = casePriceTotal;
				if(selectedCouponItem.dc_rate > 100){									// 값에따라 금액 할인
					priceTotal = (int) (priceTotal - selectedCouponItem.dc_rate);
				}else{																	// 값에따라 percent 할인
					priceTotal = (int) (priceTotal * selectedCouponItem.dc_rate/100);
				}
				if(selectedCouponItem.dc_conditions >0 ){			// 할인조건 dc_conditions 판매가보다 작으면 할인미적용
					// Here the threshold is compared with the goods total, and a total strictly
					// below it gets no discount.
					if(casePriceTotal <  selectedCouponItem.dc_conditions){
						priceTotal = casePriceTotal;
					}
				}
				if(selectedCouponItem.dc_limit > 0 ){				// 최대한도 dc_limit: 할인금액이 한도를 넘으면 한도까지만 할인
					if(casePriceTotal-priceTotal > selectedCouponItem.dc_limit){
						priceTotal = casePriceTotal-selectedCouponItem.dc_limit;
					}
				}
				
				discountPrice = casePriceTotal-priceTotal;
				totalPayment = priceTotal + deliveryCount;
				if(discountPrice == 0){
					counponText.setText(R.string.not_match_phone_case_coupon);
				}
			}else if("TOT_PAY".equalsIgnoreCase(selectedCouponItem.dc_items)){// 결제금액 할인
				// The discount applies to price plus delivery, while priceTotal stays
				// undiscounted: 40000 + 2500 = 42500, dc_rate 90 gives 38250, and dc_limit 3000
				// then lifts it to 39500.
				deliveryCount = DEFAULT_DELIVERY;
				priceTotal = caseItem.case_price * caseCount;
				totalPayment = priceTotal + deliveryCount;
				int paymentTotal = totalPayment;
				if(selectedCouponItem.dc_rate > 100){									// 값에따라 금액 할인
					totalPayment = (int) (totalPayment - selectedCouponItem.dc_rate);
				}else{																	// 값에따라 percent 할인
					totalPayment = (int) (totalPayment * selectedCouponItem.dc_rate/100);
				}
				if(selectedCouponItem.dc_conditions >0 ){			// 할인조건 dc_conditions 결제금액보다 작으면 할인미적용
					if(paymentTotal <  selectedCouponItem.dc_conditions){
						totalPayment = paymentTotal ;
					}
				}
				if(selectedCouponItem.dc_limit > 0 ){				// 최대한도 dc_limit: 할인금액이 한도를 넘으면 한도까지만 할인
					if(paymentTotal - totalPayment > selectedCouponItem.dc_limit){
						totalPayment = paymentTotal - selectedCouponItem.dc_limit;
					}
				}
				
				discountPrice = paymentTotal-totalPayment;
				if(discountPrice == 0){
					counponText.setText(R.string.not_match_phone_case_coupon);
				}
			}
		}
			// The summary shows the undiscounted goods total, the fee in red when it is zero, the
			// discount with a minus sign, and the amount to pay.
			tvCaseTotalPrice.setText(makeStringComma(String.valueOf(caseItem.case_price*caseCount)));
			if(deliveryCount == 0){
				tvDeliveryPrice.setTextColor(getResources().getColor(R.color.default_red_color));
			}else{
				tvDeliveryPrice.setTextColor(getResources().getColor(R.color.setting_black_color));
			}
			tvDeliveryPrice.setText(makeStringComma(String.valueOf(deliveryCount)));
			tvSalePrice.setText("-"+ makeStringComma(String.valueOf(discountPrice)));
			tvTotalPrice.setText(makeStringComma(String.valueOf(totalPayment)));
	}

	public void onLoaderReset(Loader<Object> arg0) {
	}

	/**
	 * Only a successful payment for this screen's request closes it; any other result leaves the
	 * order page open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == RESULT_PAYMENT){
			if(resultCode == RESULT_OK){
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
