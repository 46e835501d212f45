/*
 * Binds the game_item layout: a RelativeLayout root holding one required ImageView, game_start.
 * inflate creates the tree and hands it to bind. bind returns the holder, or throws and names the
 * missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class GameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameStart;

  private GameItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gameStart) {
    this.rootView = rootView;
    this.gameStart = gameStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated against parent for its layout params and is added to it only when
    // asked. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // This binding has a single lookup, so any exception below names game_start.
      id = R.id.game_start;
      ImageView gameStart = rootView.findViewById(id);
      if (gameStart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GameItemBinding((RelativeLayout) rootView, gameStart);
    }
    // The id is turned into its full resource name, so the message reads like "...:id/game_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
