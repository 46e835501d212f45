/*
 * Gives typed access to the views of the make_fragment layout: two RelativeLayouts, eight
 * ImageViews and a ViewPager under a LinearLayout root. The inflate overloads build the tree and
 * pass its root to bind. bind checks eleven child ids one after another and constructs the holder
 * only when all of them resolve. The first missing id ends the search and raises an exception
 * naming it, so callers never see a binding with a null field.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.telredex.app.pts.a.R;

public final class MakeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundMakeThumb;

  @NonNull
  public final RelativeLayout backgroundUserTheme;

  /**
   * indicator1 to indicator4 are four separate fields, each resolved from its own id; bind fails
   * if any one of them is absent from the layout.
   */
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ImageView indicator4;

  @NonNull
  public final ImageView jellyChargeBtn;

  @NonNull
  public final RelativeLayout kakakoUserTheme;

  @NonNull
  public final ImageView kakaoMakeThumb;

  @NonNull
  public final ImageView themeBoxBtn;

  /**
   * The only field typed as an androidx ViewPager. Its id is taken from a different package's R
   * class than the other ids.
   */
  @NonNull
  public final ViewPager viewpager;

  private MakeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundMakeThumb, @NonNull RelativeLayout backgroundUserTheme,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2, @NonNull ImageView indicator3,
      @NonNull ImageView indicator4, @NonNull ImageView jellyChargeBtn,
      @NonNull RelativeLayout kakakoUserTheme, @NonNull ImageView kakaoMakeThumb,
      @NonNull ImageView themeBoxBtn, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backgroundMakeThumb = backgroundMakeThumb;
    this.backgroundUserTheme = backgroundUserTheme;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.jellyChargeBtn = jellyChargeBtn;
    this.kakakoUserTheme = kakakoUserTheme;
    this.kakaoMakeThumb = kakaoMakeThumb;
    this.themeBoxBtn = themeBoxBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, the inflater would return the parent instead of the new root. Passing
    // false keeps the inflated view as the value handed to bind. The root joins the parent only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.make_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still names the
    // view that findViewById could not locate.
    missingId: {
      id = R.id.background_make_thumb;
      ImageView backgroundMakeThumb = rootView.findViewById(id);
      if (backgroundMakeThumb == null) {
        break missingId;
      }

      id = R.id.background_user_theme;
      RelativeLayout backgroundUserTheme = rootView.findViewById(id);
      if (backgroundUserTheme == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator_3;
      ImageView indicator3 = rootView.findViewById(id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator_4;
      ImageView indicator4 = rootView.findViewById(id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.jelly_charge_btn;
      ImageView jellyChargeBtn = rootView.findViewById(id);
      if (jellyChargeBtn == null) {
        break missingId;
      }

      id = R.id.kakako_user_theme;
      RelativeLayout kakakoUserTheme = rootView.findViewById(id);
      if (kakakoUserTheme == null) {
        break missingId;
      }

      id = R.id.kakao_make_thumb;
      ImageView kakaoMakeThumb = rootView.findViewById(id);
      if (kakaoMakeThumb == null) {
        break missingId;
      }

      id = R.id.theme_box_btn;
      ImageView themeBoxBtn = rootView.findViewById(id);
      if (themeBoxBtn == null) {
        break missingId;
      }

      // This id comes from another package's R class. findViewById still searches rootView's tree
      // by the integer value alone, so that value must match the id the layout gives its
      // ViewPager.
      id = com.ogq.phonethemeshop.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type would make this cast fail.
      return new MakeFragmentBinding((LinearLayout) rootView, backgroundMakeThumb,
          backgroundUserTheme, indicator1, indicator2, indicator3, indicator4, jellyChargeBtn,
          kakakoUserTheme, kakaoMakeThumb, themeBoxBtn, viewpager);
    }
    // getResourceName turns the failing integer id into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
