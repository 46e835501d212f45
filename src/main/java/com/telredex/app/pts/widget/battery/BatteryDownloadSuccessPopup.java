/*
 * Shows a dialog after a theme download that lets the user apply the downloaded file to the
 * battery widget, the cleaner widget, or both. showPopup replaces any dialog tagged
 * "battery_select" and adds a new instance. The two checkboxes set flags through onCheckedChanged.
 * Confirm turns those flags into saved preference paths and update broadcasts, then notifies the
 * listener and dismisses.
 */
package com.telredex.app.pts.widget.battery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.IClickEventListener;
import com.telredex.app.pts.widget.battery.data.SavePref;

public class BatteryDownloadSuccessPopup extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
	private View view;
	private Button cancelButton;
	private Button confirmButton;
	private CheckBox mBatteryCheck;
	private CheckBox mCleanerCheck;
	/**
	 * Layout holding the two checkboxes and the cancel and confirm buttons.
	 */
	private final int resource = R.layout.popup_battery_set_layout;
	private IClickEventListener iClickEventListener;
	/**
	 * Checkbox states mirrored by onCheckedChanged; confirm reads them, cancel clears them.
	 */
	private boolean isBattery = false;
	private boolean isCleaner = false;
	private String mFileName = null;
	
	/**
	 * The listener is kept in a field, not arguments, so it is not restored if the fragment is
	 * recreated; the file name is also kept in the arguments so it survives recreation.
	 */
	public static BatteryDownloadSuccessPopup newInstance(String filename, IClickEventListener callback) {
		BatteryDownloadSuccessPopup f = new BatteryDownloadSuccessPopup();
		f.iClickEventListener = callback;
		f.mFileName = filename;
		Bundle args = new Bundle();
		args.putString("filename", filename);
		f.setArguments(args);
		return f;
	}
	
	public static void showPopup(final FragmentActivity activity, final String filename, IClickEventListener callback) {

		final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		// An earlier dialog with the same tag is dismissed first so only one is shown; a failed
		// dismiss is ignored.
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("battery_select");
		if (prev != null) {
			try {
				((DialogFragment) prev).dismiss();
			} catch (Exception ignored) {
			}
		}
		
		ft.addToBackStack(null);
		final DialogFragment newFragment = newInstance(filename, callback);
		
		// The add and commit are posted 1 ms later on the current thread's looper instead of
		// running inline; commitAllowingStateLoss lets the commit go through even after the
		// activity has saved its state.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				ft.add(newFragment, "battery_select");
				ft.commitAllowingStateLoss();
			}
		}, 1);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Read from the arguments because newInstance is not called when the fragment is
			// recreated.
			mFileName = getArguments().getString("filename");
		}
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mBatteryCheck = (CheckBox) view.findViewById(R.id.battery_check);
		mBatteryCheck.setOnCheckedChangeListener(this);
		// Both checkboxes use the radio selector image but stay independent, so both can be
		// checked together.
		mBatteryCheck.setButtonDrawable(R.drawable.selector_btn_radio);
		mCleanerCheck = (CheckBox) view.findViewById(R.id.cleaner_check);
		mCleanerCheck.setOnCheckedChangeListener(this);
		mCleanerCheck.setButtonDrawable(R.drawable.selector_btn_radio);
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isBattery = false;
				isCleaner = false;
				BatteryDownloadSuccessPopup.this.dismiss();
			}
		});
		confirmButton = (Button) view.findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// At least one target must be chosen; otherwise a toast asks for a selection and
				// the dialog stays open.
				if(!isBattery && !isCleaner){
					Toast.makeText(getActivity(), getString(R.string.select_battery_widget), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(isBattery){
					// Stores the file name under the key that BatteryCleanerAppWidget reads for
					// battery frames, then sends the battery update-theme broadcast.
					SavePref.save(getActivity(), "key_str_widget_path", mFileName);
					Intent intent = new Intent("com.telredex.app.pts.a.ACTION_UPDATE_THEME");
					getActivity().sendBroadcast(intent);
				}
				if(isCleaner){
					// Stores the file name under the key that BatteryCleanerAppWidget's cleaner
					// mode reads, then sends the cleaner update-theme broadcast.
					SavePref.save(getActivity(), "key_str_cleaner_path", mFileName);
					Intent intent = new Intent("com.telredex.app.pts.a.CLEANER_UPDATE_THEME");
					getActivity().sendBroadcast(intent);
				}
				
				// The listener runs only after the preferences are saved, and is skipped when it
				// is null, as after recreation.
				if (iClickEventListener != null) {
					iClickEventListener.OnIClick();
				}
				BatteryDownloadSuccessPopup.this.dismiss();
			}
		});
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Maps the changed checkbox to its flag by view id; other ids are ignored.
		switch (buttonView.getId()) {
			case R.id.battery_check:
				isBattery = isChecked;
				break;
			case R.id.cleaner_check:
				isCleaner = isChecked;
				break;
		}
	}
	
}
