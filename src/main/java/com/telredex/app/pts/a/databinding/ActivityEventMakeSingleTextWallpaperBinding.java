/*
 * Holds typed references to the views of the activity_event_make_single_text_wallpaper layout,
 * whose root is a RelativeLayout with thirty-five required child views. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing view tree to bind. Both paths
 * end in bind, which looks up every child by id in a fixed order and only then calls the private
 * constructor. The result never changes after creation: every field is final and assigned once, so
 * callers read views straight from the public fields and get the root through getRoot. If any id
 * cannot be found, no binding is made and a NullPointerException names the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.event.FrameControlView;
import com.telredex.app.pts.wallpaper.wallpapermaker.layout.OnelineBottomTabLayout;

public final class ActivityEventMakeSingleTextWallpaperBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts the view it
   * is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDone;

  /**
   * Typed as the app's own FrameControlView, so the view under this id must be of that class or a
   * subclass, since the generic findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final FrameControlView frameControlView;

  /**
   * First of seven ImageViews with ids ivFontSize00 to ivFontSize06, each looked up separately in
   * bind and each required.
   */
  @NonNull
  public final ImageView ivFontSize00;

  @NonNull
  public final ImageView ivFontSize01;

  @NonNull
  public final ImageView ivFontSize02;

  @NonNull
  public final ImageView ivFontSize03;

  @NonNull
  public final ImageView ivFontSize04;

  @NonNull
  public final ImageView ivFontSize05;

  @NonNull
  public final ImageView ivFontSize06;

  @NonNull
  public final ImageView ivRgbClose;

  @NonNull
  public final ImageView ivTextAreaCenter;

  @NonNull
  public final ImageView ivTextAreaLeft;

  @NonNull
  public final ImageView ivTextAreaRight;

  @NonNull
  public final LinearLayout layoutBottomMenuContainer;

  @NonNull
  public final RelativeLayout layoutBtnDone;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFont;

  /**
   * First of seven LinearLayouts, llFontSize0 to llFontSize6, each bound under its own id; nothing
   * in this class ties them to the ImageViews above.
   */
  @NonNull
  public final LinearLayout llFontSize0;

  @NonNull
  public final LinearLayout llFontSize1;

  @NonNull
  public final LinearLayout llFontSize2;

  @NonNull
  public final LinearLayout llFontSize3;

  @NonNull
  public final LinearLayout llFontSize4;

  @NonNull
  public final LinearLayout llFontSize5;

  @NonNull
  public final LinearLayout llFontSize6;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRecentFont;

  @NonNull
  public final LinearLayout llRgb;

  @NonNull
  public final LinearLayout llTextAreaCenter;

  @NonNull
  public final LinearLayout llTextAreaLeft;

  @NonNull
  public final LinearLayout llTextAreaRight;

  @NonNull
  public final LinearLayout llTextAreaSort;

  @NonNull
  public final RelativeLayout rlContents;

  @NonNull
  public final RelativeLayout rlRgbBoader;

  /**
   * The view under id sgDeco must be an OnelineBottomTabLayout or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final OnelineBottomTabLayout sgDeco;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this private constructor, so every argument has already been checked for null;
   * it just copies the references in the order the fields are declared.
   */
  private ActivityEventMakeSingleTextWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDone, @NonNull FrameControlView frameControlView,
      @NonNull ImageView ivFontSize00, @NonNull ImageView ivFontSize01,
      @NonNull ImageView ivFontSize02, @NonNull ImageView ivFontSize03,
      @NonNull ImageView ivFontSize04, @NonNull ImageView ivFontSize05,
      @NonNull ImageView ivFontSize06, @NonNull ImageView ivRgbClose,
      @NonNull ImageView ivTextAreaCenter, @NonNull ImageView ivTextAreaLeft,
      @NonNull ImageView ivTextAreaRight, @NonNull LinearLayout layoutBottomMenuContainer,
      @NonNull RelativeLayout layoutBtnDone, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llFontSize0,
      @NonNull LinearLayout llFontSize1, @NonNull LinearLayout llFontSize2,
      @NonNull LinearLayout llFontSize3, @NonNull LinearLayout llFontSize4,
      @NonNull LinearLayout llFontSize5, @NonNull LinearLayout llFontSize6,
      @NonNull LinearLayout llPalette, @NonNull LinearLayout llRecentFont,
      @NonNull LinearLayout llRgb, @NonNull LinearLayout llTextAreaCenter,
      @NonNull LinearLayout llTextAreaLeft, @NonNull LinearLayout llTextAreaRight,
      @NonNull LinearLayout llTextAreaSort, @NonNull RelativeLayout rlContents,
      @NonNull RelativeLayout rlRgbBoader, @NonNull OnelineBottomTabLayout sgDeco,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.frameControlView = frameControlView;
    this.ivFontSize00 = ivFontSize00;
    this.ivFontSize01 = ivFontSize01;
    this.ivFontSize02 = ivFontSize02;
    this.ivFontSize03 = ivFontSize03;
    this.ivFontSize04 = ivFontSize04;
    this.ivFontSize05 = ivFontSize05;
    this.ivFontSize06 = ivFontSize06;
    this.ivRgbClose = ivRgbClose;
    this.ivTextAreaCenter = ivTextAreaCenter;
    this.ivTextAreaLeft = ivTextAreaLeft;
    this.ivTextAreaRight = ivTextAreaRight;
    this.layoutBottomMenuContainer = layoutBottomMenuContainer;
    this.layoutBtnDone = layoutBtnDone;
    this.llColor = llColor;
    this.llFont = llFont;
    this.llFontSize0 = llFontSize0;
    this.llFontSize1 = llFontSize1;
    this.llFontSize2 = llFontSize2;
    this.llFontSize3 = llFontSize3;
    this.llFontSize4 = llFontSize4;
    this.llFontSize5 = llFontSize5;
    this.llFontSize6 = llFontSize6;
    this.llPalette = llPalette;
    this.llRecentFont = llRecentFont;
    this.llRgb = llRgb;
    this.llTextAreaCenter = llTextAreaCenter;
    this.llTextAreaLeft = llTextAreaLeft;
    this.llTextAreaRight = llTextAreaRight;
    this.llTextAreaSort = llTextAreaSort;
    this.rlContents = rlContents;
    this.rlRgbBoader = rlRgbBoader;
    this.sgDeco = sgDeco;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the stored root instance, the same RelativeLayout that was passed to bind, on every
   * call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityEventMakeSingleTextWallpaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventMakeSingleTextWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_event_make_single_text_wallpaper, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a freshly inflated layout goes through the same
    // missing-view checks as a view tree bound directly.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing all required ids; findViewById
   * searches the root and all of its descendants.
   */
  @NonNull
  public static ActivityEventMakeSingleTextWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block stands in for early returns. Each failed check breaks out of it, which skips
    // the constructor call and falls through to the error code below, while id still holds the
    // value set just before that lookup.
    missingId: {
      // Each lookup sets id first so that the error path can name exactly the view that was not
      // found. For example, if btn_done is found but frameControlView is not, id equals
      // R.id.frameControlView when the block is left.
      id = R.id.btn_done;
      LinearLayout btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.frameControlView;
      FrameControlView frameControlView = rootView.findViewById(id);
      if (frameControlView == null) {
        break missingId;
      }

      id = R.id.ivFontSize00;
      ImageView ivFontSize00 = rootView.findViewById(id);
      if (ivFontSize00 == null) {
        break missingId;
      }

      id = R.id.ivFontSize01;
      ImageView ivFontSize01 = rootView.findViewById(id);
      if (ivFontSize01 == null) {
        break missingId;
      }

      id = R.id.ivFontSize02;
      ImageView ivFontSize02 = rootView.findViewById(id);
      if (ivFontSize02 == null) {
        break missingId;
      }

      id = R.id.ivFontSize03;
      ImageView ivFontSize03 = rootView.findViewById(id);
      if (ivFontSize03 == null) {
        break missingId;
      }

      id = R.id.ivFontSize04;
      ImageView ivFontSize04 = rootView.findViewById(id);
      if (ivFontSize04 == null) {
        break missingId;
      }

      id = R.id.ivFontSize05;
      ImageView ivFontSize05 = rootView.findViewById(id);
      if (ivFontSize05 == null) {
        break missingId;
      }

      id = R.id.ivFontSize06;
      ImageView ivFontSize06 = rootView.findViewById(id);
      if (ivFontSize06 == null) {
        break missingId;
      }

      id = R.id.ivRgbClose;
      ImageView ivRgbClose = rootView.findViewById(id);
      if (ivRgbClose == null) {
        break missingId;
      }

      id = R.id.ivTextAreaCenter;
      ImageView ivTextAreaCenter = rootView.findViewById(id);
      if (ivTextAreaCenter == null) {
        break missingId;
      }

      id = R.id.ivTextAreaLeft;
      ImageView ivTextAreaLeft = rootView.findViewById(id);
      if (ivTextAreaLeft == null) {
        break missingId;
      }

      id = R.id.ivTextAreaRight;
      ImageView ivTextAreaRight = rootView.findViewById(id);
      if (ivTextAreaRight == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields are camelCase, so a field name does
      // not have to match its id.
      id = R.id.layout_bottom_menu_container;
      LinearLayout layoutBottomMenuContainer = rootView.findViewById(id);
      if (layoutBottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.layout_btn_done;
      RelativeLayout layoutBtnDone = rootView.findViewById(id);
      if (layoutBtnDone == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llFontSize0;
      LinearLayout llFontSize0 = rootView.findViewById(id);
      if (llFontSize0 == null) {
        break missingId;
      }

      id = R.id.llFontSize1;
      LinearLayout llFontSize1 = rootView.findViewById(id);
      if (llFontSize1 == null) {
        break missingId;
      }

      id = R.id.llFontSize2;
      LinearLayout llFontSize2 = rootView.findViewById(id);
      if (llFontSize2 == null) {
        break missingId;
      }

      id = R.id.llFontSize3;
      LinearLayout llFontSize3 = rootView.findViewById(id);
      if (llFontSize3 == null) {
        break missingId;
      }

      id = R.id.llFontSize4;
      LinearLayout llFontSize4 = rootView.findViewById(id);
      if (llFontSize4 == null) {
        break missingId;
      }

      id = R.id.llFontSize5;
      LinearLayout llFontSize5 = rootView.findViewById(id);
      if (llFontSize5 == null) {
        break missingId;
      }

      id = R.id.llFontSize6;
      LinearLayout llFontSize6 = rootView.findViewById(id);
      if (llFontSize6 == null) {
        break missingId;
      }

      id = R.id.llPalette;
      LinearLayout llPalette = rootView.findViewById(id);
      if (llPalette == null) {
        break missingId;
      }

      id = R.id.llRecentFont;
      LinearLayout llRecentFont = rootView.findViewById(id);
      if (llRecentFont == null) {
        break missingId;
      }

      id = R.id.llRgb;
      LinearLayout llRgb = rootView.findViewById(id);
      if (llRgb == null) {
        break missingId;
      }

      id = R.id.llTextAreaCenter;
      LinearLayout llTextAreaCenter = rootView.findViewById(id);
      if (llTextAreaCenter == null) {
        break missingId;
      }

      id = R.id.llTextAreaLeft;
      LinearLayout llTextAreaLeft = rootView.findViewById(id);
      if (llTextAreaLeft == null) {
        break missingId;
      }

      id = R.id.llTextAreaRight;
      LinearLayout llTextAreaRight = rootView.findViewById(id);
      if (llTextAreaRight == null) {
        break missingId;
      }

      id = R.id.llTextAreaSort;
      LinearLayout llTextAreaSort = rootView.findViewById(id);
      if (llTextAreaSort == null) {
        break missingId;
      }

      id = R.id.rlContents;
      RelativeLayout rlContents = rootView.findViewById(id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rlRgbBoader;
      RelativeLayout rlRgbBoader = rootView.findViewById(id);
      if (rlRgbBoader == null) {
        break missingId;
      }

      id = R.id.sgDeco;
      OnelineBottomTabLayout sgDeco = rootView.findViewById(id);
      if (sgDeco == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root itself is a
      // RelativeLayout and throws ClassCastException otherwise, even though all the children were
      // found.
      return new ActivityEventMakeSingleTextWallpaperBinding((RelativeLayout) rootView, btnDone,
          frameControlView, ivFontSize00, ivFontSize01, ivFontSize02, ivFontSize03, ivFontSize04,
          ivFontSize05, ivFontSize06, ivRgbClose, ivTextAreaCenter, ivTextAreaLeft, ivTextAreaRight,
          layoutBottomMenuContainer, layoutBtnDone, llColor, llFont, llFontSize0, llFontSize1,
          llFontSize2, llFontSize3, llFontSize4, llFontSize5, llFontSize6, llPalette, llRecentFont,
          llRgb, llTextAreaCenter, llTextAreaLeft, llTextAreaRight, llTextAreaSort, rlContents,
          rlRgbBoader, sgDeco, titleLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by leaving a field null, so no partly
    // bound object is returned. Only the first missing id is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
