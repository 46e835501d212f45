/*
 * A fragment with one-month and three-month payment buttons, each of which opens a CustomPopup
 * confirmation first. Only the popup's onConfirm leads to initPayment, with "1" or "3" naming the
 * plan, and cancelling leaves the screen unchanged. initPayment, as shown, shows the base
 * fragment's progress dialog. askMoveToIad builds a two-button dialog whose yes button opens
 * IadMainActivity_new.
 */
package com.telredex.app.pts.interwork;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telredex.app.lsj.view.IadMainActivity_new;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.popup.CustomPopup;

public class KTMProView extends BaseFragment {

	private Button oneMonthBtn;
	private Button threeMonthBtn;
	private View view;

	public static final int REQ_PREMIUM_PAY = 101;


    public static final int KTM_PRO_RESULT = 11000;

    private String strResult = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.view_ktm_pro_layout, container, false);
		oneMonthBtn = (Button) view.findViewById(R.id.one_btn);
		oneMonthBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The plan is chosen only in onConfirm; dismissing the popup through onCancel does
				// nothing.
				CustomPopup.showPopup(getActivity(), 112, getString(R.string.ktm_payment), getString(R.string.ktm_payment_onemonth), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
					
					@Override
					public void onConfirm(int responseCode) {
						// "1" marks the one-month plan that matches the ktm_payment_onemonth text
						// shown in the popup.
						initPayment("1");
					}

					@Override
					public void onCancel() {
						
					}
				});
				
			}
		});
		threeMonthBtn = (Button) view.findViewById(R.id.three_btn);
		threeMonthBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomPopup.showPopup(getActivity(), 112, getString(R.string.ktm_payment), getString(R.string.ktm_payment_threemonth), getAdHeight(), new CustomPopup.OnCustomPopupListener() {
					
					@Override
					public void onConfirm(int responseCode) {
						// "3" marks the three-month plan that matches the ktm_payment_threemonth
						// text.
						initPayment("3");
					}

					@Override
					public void onCancel() {
						
					}
				});
			}
		});
		return view;
	}

	
	/**
	 * state is "1" or "3" as passed by the two button handlers.
	 */
	public void initPayment(String state){
		showProgressDialog();
	}

	private void askMoveToIad() {
		// Built by hand from popup_two_button_layout, which supplies the message and the left and
		// right buttons looked up below.
		final Dialog dlg = new Dialog(getActivity(), R.style.dialog);
		dlg.setContentView(R.layout.popup_two_button_layout);

		TextView popupMessage = (TextView) dlg.findViewById(R.id.popup_msg);
		popupMessage.setText(R.string.ask_to_move_iad);

		TextView rightButton = (TextView) dlg.findViewById(R.id.right_btn);
		rightButton.setText(android.R.string.yes);
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A failure to start the activity is swallowed, so the dialog is still dismissed
				// afterwards.
				try {
					startActivity(new Intent(getActivity(), IadMainActivity_new.class));
				} catch (Exception e) {}
				dlg.dismiss();
			}
		});

		TextView leftButton = (TextView) dlg.findViewById(R.id.left_btn);
		leftButton.setText(android.R.string.no);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});

		dlg.show();
	}
}
