/*
 * Shows the signed-in user's liked items in a two-column grid, with an empty-state view when there
 * are none. The server type passed in the arguments picks the data path. "ktuser" and "bguser"
 * load user-made themes through a Retrofit call into mArrayList, shown by a UserThemeListAdapter
 * subclass. Any other type sends a Request whose ThemeItem[] reply arrives in mThemeListHandler
 * and goes to the inherited common adapter. Heart taps either post like/cancel calls directly or
 * start a like loader. Returning detail screens hand back an updated ThemeItem that replaces the
 * matching grid entry.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.httpmethod.MainApi;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.main.PhoneThemeShopMainActivity_new;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.interfaces.ISendThemeListener;
import com.telredex.app.pts.main.loader.CommonLoader;
import com.telredex.app.pts.main.scrollview.ObsRecyclerView;
import com.telredex.app.pts.main.wallpaper.activity.GIFDetailActivity;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.util.DisplayHelper;
import com.telredex.app.pts.util.Pref;
import com.telredex.app.pts.util.RequestType;
import com.telredex.app.pts.viewhelper.HeartAction;
import com.telredex.packet.pts.RecommendItem;
import com.telredex.packet.pts.Request;
import com.telredex.packet.pts.ThemeItem;
import com.telredex.packet.pts.userItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LikeStorageThemeTabFragment extends BaseFragment {
	private ObsRecyclerView mRecyclerView;
	/**
	 * Read from the "SERVER_TYPE" argument in onCreate; onCreateView calls equals on it, so the
	 * argument must be present before the view is built.
	 */
	private String mServerType;
	private String mReq;
	private String mUserIdx;
	private RelativeLayout mEmptyLayout;
	private UserThemeListAdapter mUserThemeListAdapter;
	/**
	 * Set only in the ktuser and bguser branches, to "userKakaoThemes" or "userBackgroundThemes".
	 * It is sent as the list-type query value and decides which detail screen a thumbnail tap
	 * opens.
	 */
	private String mUserThemeType;
	private Context mContext;
	/**
	 * Backing list for UserThemeListAdapter, filled by getLikeItemList; the adapter reads
	 * positions straight from it.
	 */
	private ArrayList<userItem> mArrayList = new ArrayList<>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached once so the adapters, Glide and the Pref lookups share the context attached at
		// creation time.
		mContext = getContext();
		Bundle args = getArguments();
		// Without arguments all three fields stay null.
		if (args != null) {
			mServerType = args.getString("SERVER_TYPE");
			mReq = args.getString("REQ");
			mUserIdx = args.getString("USER_IDX");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.themetabfragment, container, false);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
		mRecyclerView = (ObsRecyclerView) view.findViewById(R.id.recycler);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mEmptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
		TextView moveTo = (TextView) view.findViewById(R.id.txt_move_to);
		moveTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(),
						PhoneThemeShopMainActivity_new.class);
				String strAction = "pts://" + "likeStorage?serverType=" + mServerType;
				intent.putExtra("action", strAction);
				startActivity(intent);

			}
		});
		// The first two branches differ only in the platform string, "AOS" for ktuser and "COMMON"
		// for bguser. That same string is used for both the list fetch and later like posts.
		if (mServerType.equals("ktuser")){
			mUserThemeType = "userKakaoThemes";
			mUserThemeListAdapter = new UserThemeListAdapter() {
				@Override
				protected void onUserThemeHeartClick(userItem item, ImageView likeImg) {
					HeartAction.on(mRecyclerView).show();
					// The flag flips before the request, so the heart state and the model change
					// at once whatever the server later answers; postUserThemeLike picks like or
					// cancel from the new value.
					item.liked = !item.liked;
					postUserThemeLike("AOS", String.valueOf(item.id),item.liked,likeImg);
				}
			};
			mRecyclerView.setAdapter(mUserThemeListAdapter);
			getLikeItemList("AOS");
		}
		else if (mServerType.equals("bguser")){
			mUserThemeType = "userBackgroundThemes";
			mUserThemeListAdapter = new UserThemeListAdapter() {
				@Override
				protected void onUserThemeHeartClick(userItem item, ImageView likeImg) {
					HeartAction.on(mRecyclerView).show();
					item.liked = !item.liked;
					postUserThemeLike("COMMON", String.valueOf(item.id),item.liked,likeImg);
				}
			};
			mRecyclerView.setAdapter(mUserThemeListAdapter);
			getLikeItemList("COMMON");
		}
		else{
			// The ThemeItem[] reply comes back through mThemeListHandler rather than a return
			// value.
			Request request = new Request(mServerType);
			request.params.put("req", mReq);
			request.params.put("user_idx", mUserIdx);
			sendRequest("http://content-server.example:201/server", request, mThemeListHandler);
		}

		return view;
	}
	public void getLikeItemList(String type) {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://store-api.example")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		MainApi commonApi = retrofit.create(MainApi.class);
		// The platform type, user index, list type and the saved "login_account" preference go as
		// the request arguments.
		Call<JsonObject> likeListCall = commonApi.getLikeItemList(type,mUserIdx, mUserThemeType,(String)Pref.load(mContext,"login_account"));
		likeListCall.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject obj = response.body();
				// A response with no body returns early, leaving the grid and empty view as they
				// were.
				if (obj == null) return;
				ALog.e("URL : " + response.toString());
				JsonObject dataObject = obj.getAsJsonObject("data");
				JsonArray userItems = dataObject.getAsJsonArray("userItems");
				// mArrayList is only cleared and refilled when at least one item arrives; an empty
				// array just switches to the empty layout.
				if (userItems.size() > 0) {
					mArrayList.clear();
					for (int i = 0 ; i < userItems.size() ; i++) {
						Gson gson = new Gson();
						userItem item = gson.fromJson(userItems.get(i), userItem.class);
						mArrayList.add(item);
					}
					mEmptyLayout.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
				}
				else {
					mEmptyLayout.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
				}
				// Runs for both outcomes so the adapter rereads mArrayList's current size.
				mUserThemeListAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.d("error",String.valueOf(t.getMessage()));
			}
		});
	}
	public void postUserThemeLike(String os, String userThemeId, Boolean liked,ImageView likeImg) {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("http://store-api.example")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		MainApi commonApi = retrofit.create(MainApi.class);
		Call<JsonObject> likeCall;
		// The heart's selected state is set from liked before the call is queued, and the response
		// body is only logged.
		if (liked) {
			likeImg.setSelected(true);
			likeCall = commonApi.themeLike(userThemeId,os, (String)Pref.load(mContext,"login_account"));
		}
		else {

			likeImg.setSelected(false);
			likeCall = commonApi.themeLikeCancel(userThemeId,os, (String)Pref.load(mContext,"login_account"));
		}
		likeCall.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject obj = response.body();
				if (obj == null) return;
				Log.i("URL : " ,response.toString());
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				Log.d("error",String.valueOf(t.getMessage()));
			}
		});
	}
	/**
	 * Receives the reply to sendRequest with the result in msg.obj; it reads no other Message
	 * field.
	 */
	private Handler mThemeListHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			final ThemeItem[] themeItems = (ThemeItem[]) msg.obj;
			// A null array and an empty array both show the empty layout.
			if (themeItems == null || themeItems.length == 0) {
				mEmptyLayout.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);

			} else {
				mEmptyLayout.setVisibility(View.GONE);
				mRecyclerView.setVisibility(View.VISIBLE);
				setCommonAdapter(mRecyclerView, themeItems, null, new ISendThemeListener() {
					@Override
					public void onSendTheme(ThemeItem[] themeItems, ThemeItem item, int position) {
						Intent intent = null;
						// These five server types open the wallpaper detail screen, which also
						// gets the server type. "gif_wallpaper" opens the GIF screen, and every
						// other type opens the common detail screen.
						if (item.serverType.equals("bg") || item.serverType.equals("ktp") || item.serverType.equals("fb_cover") || item.serverType.equals("bg_maker") || item.serverType.equals("ktp_bg")) {
							intent = new Intent(mContext, WallPaperDetailActivity_new.class);
							intent.putExtra("THEME_ITEM", item);
							intent.putExtra("SERVER_TYPE",item.serverType);
						} else if (item.serverType.equals("gif_wallpaper")){
							intent = new Intent(mContext, GIFDetailActivity.class);
							intent.putExtra("THEME_ITEM", item);
						} else {
							intent = new Intent(mContext, CommonDetailActivity_new.class);
							intent.putExtra("THEME_ITEM", item);
						}
						// Started for a result so onActivityResult can pick up the item's changed
						// like state under REQUEST_LIKE_THEME.
						startActivityForResult(intent, REQUEST_LIKE_THEME);
					}

					@Override
					public void onLikeTheme(ThemeItem item) {
							// like_ck is the item's current state, so a liked item sends the
							// cancel request and an unliked one sends the like request.
							if (item.like_ck) {
								onJJIMRequestLoader(RequestType.REQ_THEME_JJIM_CANCEL, item, mServerType ,mUserIdx);
							} else {
								onJJIMRequestLoader(RequestType.REQ_THEME_JJIM, item, mServerType ,mUserIdx);
							}
					}
				});
			}
			// False lets Handler also run its own handleMessage after this callback.
			return false;
		}
	});
	public void onJJIMRequestLoader(int loaderID, ThemeItem item, String serverType ,String userIdx) {
		Bundle args = new Bundle();
		args.putSerializable("THEME_ITEM", item);
		args.putString("SERVER_TYPE", serverType);
		args.putString("USER_IDX", userIdx);
		// The loader ID doubles as the request type that onCreateLoader switches on. This fragment
		// is passed as the callbacks, so onCreateLoader below builds the loader.
		getLoaderManager().initLoader(loaderID, args, this);
	}


	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args) {
		// Each branch reads the bundle keys its caller wrote. REQ_ADDMORE wants "RECOMMEND_ITEM"
		// and "SERVER_TYPE", REQ_SEARCH wants "SERVER_TYPE" and "KEYWORD", and the two like IDs
		// want "THEME_ITEM", "SERVER_TYPE" and "USER_IDX".
		if (id == RequestType.REQ_ADDMORE) {
			RecommendItem item = (RecommendItem) args.getSerializable("RECOMMEND_ITEM");
			String serverType = args.getString("SERVER_TYPE");
			return new CommonLoader(mContext, item, serverType, id);
		} else if (id == RequestType.REQ_SEARCH) {
			String serverType = args.getString("SERVER_TYPE");
			String keyword = args.getString("KEYWORD");
			return new CommonLoader(mContext, serverType, keyword, id);
		} else if (id == RequestType.REQ_THEME_JJIM) {
			ThemeItem item = (ThemeItem) args.getSerializable("THEME_ITEM");
			String serverType = args.getString("SERVER_TYPE");
			String userIdx = args.getString("USER_IDX");
			return new CommonLoader(mContext, RequestType.REQ_THEME_JJIM, item, serverType ,userIdx);
		}
		else if (id == RequestType.REQ_THEME_JJIM_CANCEL) {
			ThemeItem item = (ThemeItem) args.getSerializable("THEME_ITEM");
			String serverType = args.getString("SERVER_TYPE");
			String userIdx = args.getString("USER_IDX");
			return new CommonLoader(mContext, RequestType.REQ_THEME_JJIM_CANCEL, item, serverType ,userIdx);
		}
		// Any other ID gets no loader.
		return null;
	}

	@Override
	public void onLoaderReset(Loader<Object> loader) {

	}
	/**
	 * Request code for detail screens started from the common grid; only results with this code
	 * and non-null data update the grid.
	 */
	public static final int REQUEST_LIKE_THEME = 106;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_LIKE_THEME && data != null){
			Bundle extras = data.getExtras();
			if ( extras != null){
				ThemeItem item = (ThemeItem) extras.getSerializable("THEME_ITEM");
				// Swap in the item returned by the detail screen so its like state is current
				for ( int i = 0;  i < adapter.mRecyclerViewItems.size() ; i++) {
					Object obj = adapter.mRecyclerViewItems.get(i);
					if (obj instanceof ThemeItem) {
						// Every entry with an equal id is replaced in place. Removing at i and
						// inserting at i keeps the list size and order, so the loop index stays
						// valid.
						if (((ThemeItem) obj).id.equals(item.id)){
							adapter.mRecyclerViewItems.remove(i);
							adapter.mRecyclerViewItems.add(i , item);
						}
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
		// The parent handler runs for every result, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	abstract class UserThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			View view = mInflater.inflate(R.layout.adapter_make_theme_item, parent, false);
			return new ItemViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder != null && holder instanceof ItemViewHolder) {
				// Even positions are the left column and odd the right in this 2-span grid. A left
				// cell gets 16dp left and 6dp right padding, a right cell the reverse, giving 16dp
				// outer edges and 6+6=12dp between columns.
				if (position % 2 == 0) {
					holder.itemView.setPadding(DisplayHelper.PxFromDp(mContext,16),
							DisplayHelper.PxFromDp(mContext , 12),
							DisplayHelper.PxFromDp(mContext,6),
							DisplayHelper.PxFromDp(mContext , 12));
				} else {
					holder.itemView.setPadding(DisplayHelper.PxFromDp(mContext,6),
							DisplayHelper.PxFromDp(mContext , 12),
							DisplayHelper.PxFromDp(mContext,16),
							DisplayHelper.PxFromDp(mContext , 12));
				}
				// Positions map one to one onto mArrayList, matching getItemCount.
				final userItem item = mArrayList.get(position);

				RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6));
				Glide.with(mContext).load(item.thumbnail).apply(options).placeholder(R.drawable.contents_empty).into(((ItemViewHolder) holder).mThumbnail);
				((ItemViewHolder) holder).mThumbnail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Kakao user themes open ThemeDetailActivity and everything else opens
						// BackgroundDetailActivity. Both get the id as a string and the tooltip
						// turned off.
						if (mUserThemeType.equals("userKakaoThemes")) {
							Intent intent = new Intent(getContext(), ThemeDetailActivity.class);
							intent.putExtra("itemId", String.valueOf(item.id));
							intent.putExtra("show_tooltip", false);
							startActivity(intent);
						}
						else {
							Intent intent = new Intent(getContext(), BackgroundDetailActivity.class);
							intent.putExtra("itemId", String.valueOf(item.id));
							intent.putExtra("show_tooltip", false);
							startActivity(intent);
						}
					}
				});
				((ItemViewHolder) holder).mHeartBtn.setSelected(item.liked);
				((ItemViewHolder) holder).mHeartBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The bound heart view is passed along so the subclass can change its
						// selected state directly.
						onUserThemeHeartClick(item,((ItemViewHolder) holder).mHeartBtn);
					}
				});
			}
		}
		/**
		 * Each server-type branch supplies this to toggle the like and post it with its own
		 * platform string.
		 */
		protected abstract void onUserThemeHeartClick(userItem userItem, ImageView imagView);
		@Override
		public int getItemCount() {
			// A null or empty list both count as zero rows.
			if (mArrayList == null || mArrayList.size() == 0)
				return 0;
			return mArrayList.size();
		}
		@Override
		public int getItemViewType(int position) {
			// Using the position as the view type means a holder is only reused for the same
			// position.
			return position;
		}
	}
	public class ItemViewHolder extends RecyclerView.ViewHolder {
		private ImageView mThumbnail;
		private ImageView mHeartBtn;
		private TextView mUserName;
		private TextView mTitle;
		private ImageView mVisibleIcon;
		/**
		 * The shared item layout is cut down to thumbnail and heart: the visibility icon, maker
		 * name and title are hidden for every row.
		 */
		public ItemViewHolder(View itemView) {
			super(itemView);
			mThumbnail = (ImageView) itemView.findViewById(R.id.thumb);
			mHeartBtn = (ImageView) itemView.findViewById(R.id.heart_btn);
			mHeartBtn.setVisibility(View.VISIBLE);
			mVisibleIcon = (ImageView) itemView.findViewById(R.id.visible_icon);
			mVisibleIcon.setVisibility(View.GONE);
			mUserName = (TextView) itemView.findViewById(R.id.maker_name);
			mUserName.setVisibility(View.GONE);
			mTitle = (TextView)itemView.findViewById(R.id.thumb_text);
			mTitle.setVisibility(View.GONE);
		}
	}
}
