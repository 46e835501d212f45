/*
 * Collects the eight required children of the activity_game_select layout under a FrameLayout
 * root: one ImageButton, five TextViews, a RoundedImageView and a ViewPager. inflate builds the
 * tree and passes it to bind, which resolves the children in a fixed order. bind returns a binding
 * only when all of them exist; the first one absent ends the lookups with an exception naming its
 * resource.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class ActivityGameSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView game1;

  @NonNull
  public final TextView game2;

  @NonNull
  public final TextView maxScore;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView profileImg;

  @NonNull
  public final TextView subName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityGameSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull TextView game1, @NonNull TextView game2, @NonNull TextView maxScore,
      @NonNull TextView name, @NonNull RoundedImageView profileImg, @NonNull TextView subName,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.game1 = game1;
    this.game2 = game2;
    this.maxScore = maxScore;
    this.name = name;
    this.profileImg = profileImg;
    this.subName = subName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; a non-null parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_game_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes id before its lookup. If max_score is missing, back, game1 and game2 are
    // found, the fourth lookup breaks, and id equals R.id.max_score.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.game1;
      TextView game1 = rootView.findViewById(id);
      if (game1 == null) {
        break missingId;
      }

      id = R.id.game2;
      TextView game2 = rootView.findViewById(id);
      if (game2 == null) {
        break missingId;
      }

      id = R.id.max_score;
      TextView maxScore = rootView.findViewById(id);
      if (maxScore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_img;
      // profile_img must be declared as the project's RoundedImageView; a plain ImageView under
      // that id would fail the assignment with a ClassCastException.
      RoundedImageView profileImg = rootView.findViewById(id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.sub_name;
      TextView subName = rootView.findViewById(id);
      if (subName == null) {
        break missingId;
      }

      // This id comes from the com.ogq.phonethemeshop R class rather than the imported one, so the
      // lookup succeeds only if that constant equals the id given to the ViewPager in this layout.
      id = com.ogq.phonethemeshop.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching getRoot's declared type.
      return new ActivityGameSelectBinding((FrameLayout) rootView, back, game1, game2, maxScore,
          name, profileImg, subName, viewpager);
    }
    // Converts the failing int id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
