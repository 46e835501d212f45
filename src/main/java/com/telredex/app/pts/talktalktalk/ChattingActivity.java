/*
 * Chat screen fragment that, as written, only inflates the activity_chatting layout against the
 * container without attaching it and returns that view. The click and loader callbacks required by
 * its two interfaces have empty bodies, and onCreateLoader returns null, so no loader result
 * reaches this class.
 */
package com.telredex.app.pts.talktalktalk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ChattingActivity extends BaseFragment implements View.OnClickListener , LoaderManager.LoaderCallbacks<Object>
{
	private View mParentView;
	private ArrayList<ChatData> arrayList = new ArrayList<ChatData>();
	/**
	 * Formats times as 24-hour hour and minute, for example 14:05, using the default locale.
	 */
	SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm");
	ImageButton back;
	TextView send, total_num;
	EditText edit_chat;
	RelativeLayout main_layout;
	ListView listview;
	ImageButton go_top;
	String f_word = "ㅅㅂ,ㅆㅂ";
	String chat_msg = "";
	int num = 0;
	boolean lastitemVisibleFlag = false;
	long GAP = 1000;

	String nickname, img_url;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mParentView = inflater.inflate(R.layout.activity_chatting, container, false);
		return mParentView;
	}

	@Override
	public void onClick(View v)
	{
	}

	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args)
	{
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Object> loader, Object data)
	{
	}

	@Override
	public void onLoaderReset(Loader<Object> loader)
	{
	}
}
