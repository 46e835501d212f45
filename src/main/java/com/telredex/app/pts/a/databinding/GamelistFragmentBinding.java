/*
 * Holds typed references to the 19 required child views of the gamelist_fragment layout, under a
 * LinearLayout root. The children are three image/name/play groups (crazygame, roadpuzzle,
 * superbrain), friend_all with six other friend_ containers, and game_start, more_cocos_game and
 * pts_friend. inflate produces the tree and bind resolves every child by id. The holder is built
 * only when all 19 are present; otherwise bind throws, naming the first id it could not find.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class GamelistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * crazygame and its two text fields form one group. roadpuzzle and superbrain repeat the same
   * ImageView plus name and play TextView pattern.
   */
  @NonNull
  public final ImageView crazygame;

  @NonNull
  public final TextView crazygameName;

  @NonNull
  public final TextView crazygamePlay;

  /**
   * friendAll and the six friend_ fields below are all LinearLayouts. Adding another one needs a
   * new field, a constructor parameter, a lookup step in bind and an argument in its final call.
   */
  @NonNull
  public final LinearLayout friendAll;

  @NonNull
  public final LinearLayout friendDuck;

  @NonNull
  public final LinearLayout friendGimong;

  @NonNull
  public final LinearLayout friendGom;

  @NonNull
  public final LinearLayout friendJanggoon;

  @NonNull
  public final LinearLayout friendNellko;

  @NonNull
  public final LinearLayout friendOzzi;

  /**
   * The type here is RelativeLayout, unlike the ImageView bound to the same id name in the
   * game_item bindings. Each binding takes its type from its own layout.
   */
  @NonNull
  public final RelativeLayout gameStart;

  @NonNull
  public final TextView moreCocosGame;

  @NonNull
  public final ImageView ptsFriend;

  @NonNull
  public final ImageView roadpuzzle;

  @NonNull
  public final TextView roadpuzzleName;

  @NonNull
  public final TextView roadpuzzlePlay;

  @NonNull
  public final ImageView superbrain;

  @NonNull
  public final TextView superbrainName;

  @NonNull
  public final TextView superbrainPlay;

  /**
   * Parameter order must match the argument order in bind's final call. Because seven
   * LinearLayouts and many TextViews sit side by side, swapping two of them would still compile.
   */
  private GamelistFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView crazygame,
      @NonNull TextView crazygameName, @NonNull TextView crazygamePlay,
      @NonNull LinearLayout friendAll, @NonNull LinearLayout friendDuck,
      @NonNull LinearLayout friendGimong, @NonNull LinearLayout friendGom,
      @NonNull LinearLayout friendJanggoon, @NonNull LinearLayout friendNellko,
      @NonNull LinearLayout friendOzzi, @NonNull RelativeLayout gameStart,
      @NonNull TextView moreCocosGame, @NonNull ImageView ptsFriend, @NonNull ImageView roadpuzzle,
      @NonNull TextView roadpuzzleName, @NonNull TextView roadpuzzlePlay,
      @NonNull ImageView superbrain, @NonNull TextView superbrainName,
      @NonNull TextView superbrainPlay) {
    this.rootView = rootView;
    this.crazygame = crazygame;
    this.crazygameName = crazygameName;
    this.crazygamePlay = crazygamePlay;
    this.friendAll = friendAll;
    this.friendDuck = friendDuck;
    this.friendGimong = friendGimong;
    this.friendGom = friendGom;
    this.friendJanggoon = friendJanggoon;
    this.friendNellko = friendNellko;
    this.friendOzzi = friendOzzi;
    this.gameStart = gameStart;
    this.moreCocosGame = moreCocosGame;
    this.ptsFriend = ptsFriend;
    this.roadpuzzle = roadpuzzle;
    this.roadpuzzleName = roadpuzzleName;
    this.roadpuzzlePlay = roadpuzzlePlay;
    this.superbrain = superbrain;
    this.superbrainName = superbrainName;
    this.superbrainPlay = superbrainPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamelistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamelistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and attaching happens below only on request.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gamelist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamelistFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups follow alphabetical id order. If several views are absent, the message names the
    // earliest, for example crazygame before superbrain.
    missingId: {
      id = R.id.crazygame;
      ImageView crazygame = rootView.findViewById(id);
      if (crazygame == null) {
        break missingId;
      }

      id = R.id.crazygame_name;
      TextView crazygameName = rootView.findViewById(id);
      if (crazygameName == null) {
        break missingId;
      }

      id = R.id.crazygame_play;
      TextView crazygamePlay = rootView.findViewById(id);
      if (crazygamePlay == null) {
        break missingId;
      }

      id = R.id.friend_all;
      LinearLayout friendAll = rootView.findViewById(id);
      if (friendAll == null) {
        break missingId;
      }

      id = R.id.friend_duck;
      LinearLayout friendDuck = rootView.findViewById(id);
      if (friendDuck == null) {
        break missingId;
      }

      id = R.id.friend_gimong;
      LinearLayout friendGimong = rootView.findViewById(id);
      if (friendGimong == null) {
        break missingId;
      }

      id = R.id.friend_gom;
      LinearLayout friendGom = rootView.findViewById(id);
      if (friendGom == null) {
        break missingId;
      }

      id = R.id.friend_janggoon;
      LinearLayout friendJanggoon = rootView.findViewById(id);
      if (friendJanggoon == null) {
        break missingId;
      }

      id = R.id.friend_nellko;
      LinearLayout friendNellko = rootView.findViewById(id);
      if (friendNellko == null) {
        break missingId;
      }

      id = R.id.friend_ozzi;
      LinearLayout friendOzzi = rootView.findViewById(id);
      if (friendOzzi == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another type under game_start fails with
      // ClassCastException here rather than coming back as null.
      id = R.id.game_start;
      RelativeLayout gameStart = rootView.findViewById(id);
      if (gameStart == null) {
        break missingId;
      }

      id = R.id.more_cocos_game;
      TextView moreCocosGame = rootView.findViewById(id);
      if (moreCocosGame == null) {
        break missingId;
      }

      id = R.id.pts_friend;
      ImageView ptsFriend = rootView.findViewById(id);
      if (ptsFriend == null) {
        break missingId;
      }

      id = R.id.roadpuzzle;
      ImageView roadpuzzle = rootView.findViewById(id);
      if (roadpuzzle == null) {
        break missingId;
      }

      id = R.id.roadpuzzle_name;
      TextView roadpuzzleName = rootView.findViewById(id);
      if (roadpuzzleName == null) {
        break missingId;
      }

      id = R.id.roadpuzzle_play;
      TextView roadpuzzlePlay = rootView.findViewById(id);
      if (roadpuzzlePlay == null) {
        break missingId;
      }

      id = R.id.superbrain;
      ImageView superbrain = rootView.findViewById(id);
      if (superbrain == null) {
        break missingId;
      }

      id = R.id.superbrain_name;
      TextView superbrainName = rootView.findViewById(id);
      if (superbrainName == null) {
        break missingId;
      }

      id = R.id.superbrain_play;
      TextView superbrainPlay = rootView.findViewById(id);
      if (superbrainPlay == null) {
        break missingId;
      }

      // All 19 child lookups have succeeded by now, so the constructor receives only non-null
      // references. The root cast throws if the root is not a LinearLayout.
      return new GamelistFragmentBinding((LinearLayout) rootView, crazygame, crazygameName,
          crazygamePlay, friendAll, friendDuck, friendGimong, friendGom, friendJanggoon,
          friendNellko, friendOzzi, gameStart, moreCocosGame, ptsFriend, roadpuzzle, roadpuzzleName,
          roadpuzzlePlay, superbrain, superbrainName, superbrainPlay);
    }
    // The id of the failed step becomes its full resource name, so a missing pts_friend gives a
    // message ending in "id/pts_friend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
