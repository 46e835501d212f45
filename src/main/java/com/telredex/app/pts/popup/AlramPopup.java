/*
 * Previews a theme sound in a dialog and saves it as an alarm, notification, ringtone or plain
 * saved sound. When the item's stringExtra1 has more than four characters, the save-type rows are
 * hidden, playback is disabled, and confirm only hands the item to the listener with
 * DOWNLOAD_FROM_WEBVIEW. Otherwise the view builds a "download_item" request and starts fetching
 * the sound into temp.mp3 on a background thread. Play downloads into temp.mp3 while no data
 * source is set, and prepares the MediaPlayer; onPrepared then starts playback and the seek-bar
 * polling thread. Confirm downloads the sound to a file named after the title, registers it in the
 * media store by the checked radio index, and reports DOWNLOAD_COMPLETE; dismissing stops polling,
 * releases the player and deletes temp.mp3.
 */
package com.telredex.app.pts.popup;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.interfaces.OnPopupClickListener;
import com.telredex.app.pts.network.PTSSession;
import com.telredex.app.pts.network.ServerList;
import com.telredex.app.pts.util.FileDownloader;
import com.telredex.packet.pts.DownloadItem;
import com.telredex.packet.pts.Packet;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class AlramPopup extends DialogFragment implements View.OnClickListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

	private final int resource = R.layout.popup_alram_layout;

	private View view;

	/**
	 * Row i of the layout and rBtn[i] belong together; both carry i as their tag, and onClick
	 * reads that tag to pick the row.
	 */
	private LinearLayout[] rLayout = new LinearLayout[4];

	private RadioButton[] rBtn = new RadioButton[4];
	/**
	 * Index of the checked radio row, 0 by default to match rBtn[0] being checked at creation; it
	 * is passed to insertMediaFile as the media kind.
	 */
	private int rSelectBtn;

	private OnPopupClickListener onPopupClickListener;
	private ThemeItem mThemeItem;

	private ImageView playStopBtn;
	private Button confirmBtn;
	private TextView alramTitle;
	private MediaPlayer mPlayer;
	private SeekBar mSeekBar;
	private int mDuration;
	private int mCurrentSeekPosition;
	/**
	 * Keeps the polling loop of mSeekBarUpdate running; onDismiss clears it so the loop ends on
	 * its next check.
	 */
	private boolean mRunSeekBarUpdate = true;

	/**
	 * Non-null once setDataSource has run, which makes startProcess skip the download and only
	 * prepare and start.
	 */
	private String mDataSource;
	private File mTempFile;
	/**
	 * The request from iniyPlay, reused by startProcess and downloadAndInsertMediaFile to look up
	 * the download item again.
	 */
	private Request mDataReq;
	private File resThemeFile;

	/**
	 * Event codes passed to onPopupClickListener along with the theme item.
	 */
	public static int DOWNLOAD_FROM_WEBVIEW = 4;
	public static int DOWNLOAD_COMPLETE = 5;

	/**
	 * Compared against the radio index in insertMediaFile. ALRAM has no initializer, so it is 0
	 * and matches rBtn[0]; indices 1, 2 and 3 match ALRIM, BELLSORI and SAVE.
	 */
	public static int ALRIM = 1;
	public static int BELLSORI = 2;
	public static int SAVE = 3;
	public static int ALRAM;

	/**
	 * Used when the framework re-creates the fragment, leaving the item and listener null.
	 */
	public AlramPopup() {
	}

	public AlramPopup(ThemeItem themeItem, OnPopupClickListener listener) {
		onPopupClickListener = listener;
		mThemeItem = themeItem;
	}

	public static AlramPopup newInstance(ThemeItem themeItem, OnPopupClickListener listener) {
		return new AlramPopup(themeItem, listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// The item and listener are not saved, so a popup the system re-creates is closed.
		if (mThemeItem == null) {
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(resource, container, false);

		rLayout[0] = (LinearLayout) view.findViewById(R.id.alram_layout);
		rLayout[1] = (LinearLayout) view.findViewById(R.id.alrim_layout);
		rLayout[2] = (LinearLayout) view.findViewById(R.id.bell_layout);
		rLayout[3] = (LinearLayout) view.findViewById(R.id.save_layout);

		rBtn[0] = (RadioButton) view.findViewById(R.id.alram_radio);
		rBtn[1] = (RadioButton) view.findViewById(R.id.alrim_radio);
		rBtn[2] = (RadioButton) view.findViewById(R.id.bell_radio);
		rBtn[3] = (RadioButton) view.findViewById(R.id.save_radio);

		// Both the row and its radio get the same listener and tag, so tapping anywhere on a row
		// selects it.
		for (int i = 0; i < 4; i++) {
			rLayout[i].setOnClickListener(this);
			rLayout[i].setTag(i);
			rBtn[i].setOnClickListener(this);
			rBtn[i].setTag(i);

			rBtn[i].setButtonDrawable(R.drawable.selector_btn_radio);

		}

		rBtn[0].setChecked(true);

		playStopBtn = (ImageView) view.findViewById(R.id.play_stop);
		playStopBtn.setOnClickListener(this);

		confirmBtn = (Button) view.findViewById(R.id.confirm_btn);
		confirmBtn.setOnClickListener(this);

		mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		mSeekBar.setOnSeekBarChangeListener(this);
		mSeekBar.setThumbOffset(-1);
		mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_layout));

		alramTitle = (TextView) view.findViewById(R.id.alram_title);
		try {
			alramTitle.setText(mThemeItem.title);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Same test as in onClick: a long stringExtra1 means no local preview or save-type choice.
		if (mThemeItem.stringExtra1 != null && mThemeItem.stringExtra1.length() > 4) {
			View layout1 = view.findViewById(R.id.layout_save_type);
			layout1.setVisibility(View.GONE);
			playStopBtn.setImageResource(R.drawable.btn_ring_play_disable);
			playStopBtn.setEnabled(false);
		} else {
			View layout2 = view.findViewById(R.id.layout_alaram_desc);
			layout2.setVisibility(View.GONE);
			playStopBtn.setImageResource(R.drawable.btn_ring_play);
			// iniyPlay only fetches into temp.mp3 and never sets a data source, so the first press
			// of play still takes the download branch of startProcess.
			iniyPlay(mThemeItem);
			initPlayer(AudioManager.STREAM_MUSIC, null);
		}
		return view;

	}

	/**
	 * Dismisses any popup already shown under the "alramPopup" tag before adding the new one.
	 */
	public static void showPopup(final FragmentActivity activity, ThemeItem themeItem, OnPopupClickListener listener) {
		final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("alramPopup");
		if (prev != null) {
			try {
				((DialogFragment) prev).dismiss();
			} catch (Exception e) {
			}
		}
		ft.addToBackStack(null);
		// Create and show the dialog.
		final DialogFragment newFragment = AlramPopup.newInstance(themeItem, listener);
		// The add and commit are posted after 1 ms through a Handler on the calling thread's
		// looper. commitAllowingStateLoss lets the commit go through even if the activity state
		// was already saved.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				ft.add(newFragment, "alramPopup");
				ft.commitAllowingStateLoss();
			};

		}, 1);
	}

	public static void closePopup(final FragmentActivity activity) {
		Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("alramPopup");
		if (prev != null) {
			((DialogFragment) prev).dismiss();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.alram_layout :
			case R.id.alram_radio :
			case R.id.alrim_layout :
			case R.id.alrim_radio :
			case R.id.bell_layout :
			case R.id.bell_radio :
			case R.id.save_radio :
			case R.id.save_layout :
				// Radios sit in separate layouts, so exclusivity is enforced here. Example:
				// tapping bell_layout (tag 2) checks rBtn[2], unchecks the other three, and sets
				// rSelectBtn to 2.
				int tag = (Integer) v.getTag();

				for (int i = 0; i < 4; i++) {
					rBtn[i].setChecked(i == tag);
				}
				rSelectBtn = tag;
				break;

			case R.id.confirm_btn :
				try {
					// Any failure of the count update is ignored so the confirm still proceeds.
					FileDownloader.updateDownloadCount(getActivity(), mThemeItem);
				} catch (Exception e) {
				}
				if (mThemeItem.stringExtra1 != null && mThemeItem.stringExtra1.length() > 4) {
					if (onPopupClickListener != null) {
						onPopupClickListener.onPopupClickListener(DOWNLOAD_FROM_WEBVIEW, mThemeItem);
					}
					dismiss();
				} else {
					String fileName = mThemeItem.title;
					downloadAndInsertMediaFile(fileName, rSelectBtn);
				}

				break;

			case R.id.play_stop :
				// A stopped player must be prepared again before playing. startProcess calls
				// prepare before start whenever a source is set.
				if (mPlayer.isPlaying()) {
					mPlayer.stop();
				} else {
					startProcess();
				}
				break;

			default :
				break;
		}
	}

	/**
	 * Resolves mDataReq to a DownloadItem, streams its path from its url, and writes the bytes to
	 * "<title>.mp3". Then, on the UI thread, it registers the file, closes the popup and notifies
	 * the listener. Any exception is swallowed, leaving the popup open with no callback.
	 */
	private void downloadAndInsertMediaFile(final String title, final int btn) {

		final String file = title + ".mp3";
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					PTSSession.PTSStream stream = null;
					DownloadItem item = (DownloadItem) PTSSession .sendPacket(ServerList .getUrlByServerType(mDataReq.serverType), new Packet<Request>(mDataReq)).getData();
					// No item from the server ends the thread silently.
					if (item == null) {
						return;
					}
					Request req = new Request("sorimoa");
					req.params.put("path", item.path);
					stream = PTSSession.sendPacketForStream(item.url, new Packet<Request>(req));

					File diretory = null;
					File configPath = null;
					diretory = new File(Environment.getExternalStorageDirectory(), "data/" + getActivity().getPackageName() + "/sorimoa");
					if (!diretory.exists()) {
						diretory.mkdirs();
					}
					configPath = new File(diretory, file);
					// A title that resolves outside the directory is rejected without writing.
					// Example: "../x" gives a canonical path not under the sorimoa directory, so
					// the method returns.
					if (!configPath.getCanonicalPath().startsWith(diretory.getCanonicalPath() + File.separator)) {
						return;
					}

					// An earlier file with the same title is replaced.
					if (configPath.exists()) {
						configPath.delete();
					}
					configPath.createNewFile();

					FileOutputStream out = new FileOutputStream(configPath);

					InputStream in = stream.conn.getInputStream();
					IOUtils.copy(in, out);
					in.close();
					out.close();

					final File saved = configPath;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							insertMediaFile(saved, btn, title);
							dismiss();
							if (onPopupClickListener != null) {
								onPopupClickListener.onPopupClickListener(DOWNLOAD_COMPLETE, mThemeItem);
							}
						}
					});
				} catch (Exception e) {
				}

			}

		}).start();

	}

	/**
	 * Lists the saved file in the media store as the kind chosen by the radio index (alarm,
	 * notification, ringtone, or a plain saved sound), so the system's sound pickers offer it.
	 */
	private void insertMediaFile(File file, int kind, String title) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, title);
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
		// Exactly one flag is true for indices 0 to 3.
		values.put(MediaStore.Audio.Media.IS_ALARM, kind == ALRAM);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, kind == ALRIM);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, kind == BELLSORI);
		values.put(MediaStore.Audio.Media.IS_MUSIC, kind == SAVE);
		// getContentUriForPath chooses the internal or external audio table from the file's path.
		getActivity().getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()), values);
	}

	/**
	 * 음원재생 초기화 함수
	 * 
	 * @param streamType
	 *            AudioManager.STREAM_MUSIC/STREAM_RING/..
	 * @param dataSource
	 *            음원의 주소나 파일위치 없을시 setDataSource 함수로 따로 지정 가능
	 */
	public void initPlayer(int streamType, String dataSource) {
		// Any previous player is stopped and released before it is replaced, so only one native
		// player is held.
		if (mPlayer != null){
			mPlayer.stop();
			mPlayer.release();
		}
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		// The stream type is set before any data source is attached.
		setAudioStreamType(streamType);
		if (dataSource != null)
			setDataSource(dataSource);
	}

	/**
	 * mediaPlayer 스피커모드 설정
	 * 
	 * @param streamType
	 *            AudioManager.STREAM_MUSIC/STREAM_RING/..
	 */
	public void setAudioStreamType(int streamType) {
		mPlayer.setAudioStreamType(streamType);
	}

	/**
	 * Builds a "download_item" request for the item id; setRequestData stores it in mDataReq and
	 * starts fetchFile's background download.
	 */
	public void iniyPlay(ThemeItem info) {
		try {
			Request req = new Request("sorimoa");
			req.params.put("req", "download_item");
			req.params.put("id", String.valueOf(info.id));
			setRequestData(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setRequestData(final Request req) {
		try {
			mDataReq = req;
			fileDownload(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same two-step fetch as startProcess, but into temp.mp3 only; it leaves the player's source
	 * unset. Errors are printed and the thread ends.
	 */
	public void fileDownload(final Request req) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					PTSSession.PTSStream stream = null;
					DownloadItem item = (DownloadItem) PTSSession.sendPacket(ServerList.getUrlByServerType(req.serverType), new Packet<Request>(req)).getData();
					if (item == null) {
						return;
					}
					Request request = new Request(req.serverType);
					request.params.put("path", item.path);
					stream = PTSSession.sendPacketForStream(item.url, new Packet<Request>(request));
					File diretory = null;
					diretory = new File(Environment.getExternalStorageDirectory(), "data/" + getActivity().getPackageName() + "/sorimoa");
					if (!diretory.exists()) {
						diretory.mkdirs();
					}
					mTempFile = new File(diretory, "temp.mp3");
					resThemeFile = mTempFile;

					if (mTempFile.exists()) {
						mTempFile.delete();
					}
					mTempFile.createNewFile();

					FileOutputStream out = new FileOutputStream(mTempFile);

					InputStream in = stream.conn.getInputStream();
					IOUtils.copy(in, out);
					in.close();
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}).start();

	}

	/**
	 * Runs off the UI thread because the download and the synchronous prepare block.
	 */
	public void startProcess() {
		new Thread(new Runnable() {
			public void run() {
				try {
					if (mDataSource != null) {
						mPlayer.prepare();
						mPlayer.start();
					} else {
						// The download branch calls only prepare, leaving start to onPrepared.
						PTSSession.PTSStream stream = null;
						DownloadItem item = (DownloadItem) PTSSession .sendPacket(ServerList .getUrlByServerType(mDataReq.serverType), new Packet<Request>(mDataReq)).getData();
						if (item == null) {
							return;
						}
						Request req = new Request("sorimoa");
						req.params.put("path", item.path);
						stream = PTSSession.sendPacketForStream(item.url, new Packet<Request>(req));

						File diretory = null;
						diretory = new File(Environment.getExternalStorageDirectory(), "data/" + getActivity().getPackageName() + "/sorimoa");
						if (!diretory.exists()) {
							diretory.mkdirs();
						}
						mTempFile = new File(diretory, "temp.mp3");

						if (mTempFile.exists()) {
							mTempFile.delete();
						}
						mTempFile.createNewFile();

						FileOutputStream out = new FileOutputStream(mTempFile);

						InputStream in = stream.conn.getInputStream();
						IOUtils.copy(in, out);
						in.close();
						out.close();
						// Setting the source records mDataSource, so later presses of play take
						// the first branch and reuse temp.mp3.
						setDataSource(mTempFile.getAbsolutePath());
						mPlayer.prepare();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}).start();

	}

	/**
	 * 음원이 저장된 주소 또는 파일위치 설정
	 * 
	 * @param dataSource
	 *            음원주소 or 음원파일 위치
	 */
	public void setDataSource(String dataSource) {
		try {
			this.mDataSource = dataSource;
			// mDataSource is assigned before the player call, so it stays set even if
			// setDataSource throws.
			mPlayer.setDataSource(dataSource);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mPlayer.start();
		// The duration in milliseconds becomes the seek bar's maximum, so progress values map
		// directly to playback positions.
		mDuration = mp.getDuration();
		mSeekBar.setMax(mDuration);

		if (mRunSeekBarUpdate) {
			mPlayer.start();
			// The polling thread is started on the first prepare; on later prepares it is still
			// alive while mRunSeekBarUpdate holds.
			if (!mSeekBarUpdate.isAlive())
				mSeekBarUpdate.start();
		}
		playStopBtn.setImageResource(R.drawable.btn_ring_pause);
	}

	/**
	 * Created with the fragment, so handleMessage runs on that thread's looper. It resets the
	 * button and the bar, and stops the player if it is still playing.
	 */
	private Handler mPlayerHander = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			playStopBtn.setImageResource(R.drawable.btn_ring_play);
			try {
				if (mPlayer.isPlaying()) {
					mPlayer.stop();
				}
			} catch (Exception e) {
			}
			mSeekBar.setProgress(0);
			return false;
		}
	});

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("tag", "on Completion");
		// The reset message is sent only when the player reports it has stopped.
		if (!mp.isPlaying()) {
			try {
				mPlayerHander.sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mSeekBar.setProgress(mDuration);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The dragged position is only recorded here; seeking happens once, when the touch ends.
		mCurrentSeekPosition = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mPlayer != null)
			mPlayer.seekTo(mCurrentSeekPosition);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Cleared before releasing the player so the polling loop stops checking it.
		mRunSeekBarUpdate = false;
		try {
			mPlayer.stop();
			mPlayer.release();
			if (mTempFile != null && mTempFile.exists()) {
				mTempFile.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDismiss(dialog);
	}

	/**
	 * Every 200 ms, copies the playback position to the seek bar, or shows the play icon on the UI
	 * thread when nothing is playing. An exception in a pass resets the button and the bar; if
	 * that reset also fails, it is ignored and the loop goes on.
	 */
	public Thread mSeekBarUpdate = new Thread(new Runnable() {
		@Override
		public void run() {
			while (mRunSeekBarUpdate) {
				try {
					Thread.sleep(200);
					if (mPlayer != null && mPlayer.isPlaying()) {
						int currentPostion = mPlayer.getCurrentPosition();
						mSeekBar.setProgress(currentPostion);
					} else {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								playStopBtn.setImageResource(R.drawable.btn_ring_play);
							}
						});
					}
				} catch (Exception e) {
					try {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								playStopBtn.setImageResource(R.drawable.btn_ring_play);
								mSeekBar.setProgress(0);
							}
						});
					} catch (Exception ex) {
					}
				}
			}
		}
	});
}
