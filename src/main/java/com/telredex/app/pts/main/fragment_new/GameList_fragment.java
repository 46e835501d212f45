/*
 * Builds the game and friend-finder screen: it inflates gamelist_fragment, sends the game views
 * through a login check and sends seven friend tiles to a friend search with a numeric type. Game
 * clicks go through PlayCoCosGame or PlayCoCosGameWithKey, which open the login selector when
 * AccountManager has no user id. Each friend tile passes a value from 0 to 6 under FR_TYPE to
 * FriendSearchFragment. Loader requests made through onRequestLoader show a progress dialog when a
 * CommonLoader is created and hide it when that load finishes.
 */
package com.telredex.app.pts.main.fragment_new;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.content.Loader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseFragment;
import com.telredex.app.pts.user.AccountManager;

public class GameList_fragment extends BaseFragment {

    private Context mContext;
    private Bundle mBundle;
    private View view;
    private TextView crazygame_play, roadpuzzle_play, superbrain_play;
    private TextView more_cocos_game;
    private LinearLayout friend_all,friend_gom,friend_duck,friend_janggoon,friend_ozzi,friend_nellko,friend_gimong;
    /**
     * Holds no transformations until onCreate reassigns it.
     */
    RequestOptions requestOptions = new RequestOptions();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        mContext = getActivity();

        // transforms applies CenterCrop first and then RoundedCorners with a 16 pixel radius, so
        // the corners are rounded on the cropped bitmap rather than on the full image.
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.gamelist_fragment, container, false);
        more_cocos_game = (TextView) view.findViewById(R.id.more_cocos_game);
        crazygame_play = (TextView) view.findViewById(R.id.crazygame_play);
        roadpuzzle_play = (TextView) view.findViewById(R.id.roadpuzzle_play);
        superbrain_play = (TextView) view.findViewById(R.id.superbrain_play);

        friend_all = view.findViewById(R.id.friend_all);
        friend_gom = view.findViewById(R.id.friend_gom);
        friend_duck = view.findViewById(R.id.friend_duck);
        friend_janggoon = view.findViewById(R.id.friend_janggoon);
        friend_ozzi = view.findViewById(R.id.friend_ozzi);
        friend_nellko = view.findViewById(R.id.friend_nellko);
        friend_gimong = view.findViewById(R.id.friend_gimong);


        // The whole game_start block and more_cocos_game both use the keyless path, while each of
        // the three per-game buttons passes its own fixed key string.
        RelativeLayout RL_cocos = (RelativeLayout) view.findViewById(R.id.game_start);
        RL_cocos.setOnClickListener(v -> PlayCoCosGame());
        more_cocos_game.setOnClickListener(v->PlayCoCosGame());
        crazygame_play.setOnClickListener(v -> PlayCoCosGameWithKey("646254114"));
        roadpuzzle_play.setOnClickListener(v -> PlayCoCosGameWithKey("631327662"));
        superbrain_play.setOnClickListener(v -> PlayCoCosGameWithKey("634811629"));

        // The listed order sets FR_TYPE: friend_all sends 0, and friend_gom through friend_gimong
        // send 1 to 6.
        friend_all.setOnClickListener(v->{;Start_freindSearch(0);});
        friend_gom.setOnClickListener(v->{;Start_freindSearch(1);});
        friend_duck.setOnClickListener(v->{;Start_freindSearch(2);});
        friend_janggoon.setOnClickListener(v->{;Start_freindSearch(3);});
        friend_ozzi.setOnClickListener(v->{;Start_freindSearch(4);});
        friend_nellko.setOnClickListener(v->{;Start_freindSearch(5);});
        friend_gimong.setOnClickListener(v->{;Start_freindSearch(6);});

        return view;
    }


    /**
     * When AccountManager.getUserId returns null for the host activity, it opens the login
     * selector with AccountManager.RESULT_LOGIN_FINISH and returns.
     */
    private void PlayCoCosGame(){
        if (AccountManager.getUserId(getActivity()) == null) {
            AccountManager mAccountManager = new AccountManager();
            mAccountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
            return ;
        }
    }

    private void PlayCoCosGameWithKey(String key){
        if (AccountManager.getUserId(getActivity()) == null) {
            AccountManager mAccountManager = new AccountManager();
            mAccountManager.showLoginSelector(getActivity(), AccountManager.RESULT_LOGIN_FINISH);
            return ;
        }
    }

    /**
     * The type reaches FriendSearchFragment only through the FR_TYPE key of a new Bundle, so the
     * receiving fragment must read that same key.
     */
    private void Start_freindSearch(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("FR_TYPE", type);
        startFragment(FriendSearchFragment.class, bundle);
    }

    public void onRequestLoader(int type) {
        // initLoader reuses a live loader that has the same id, so onCreateLoader, and with it the
        // progress dialog, runs only for an id that has no loader yet.
        getLoaderManager().initLoader(type, null, this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // Paired with hideProgressDialog in onLoadFinished, so each created CommonLoader shows the
        // dialog once and clears it once.
        showProgressDialog();
        return new com.telredex.app.pts.main.loader.CommonLoader(getActivity(), id);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object result) {
        hideProgressDialog();
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) { }

}
