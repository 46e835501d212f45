/*
 * Gives typed, final references to the views of the search-result layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout unattached, add it to the
 * parent themselves only when asked, and pass the root to bind. bind finds each of the twelve
 * child views by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name; otherwise it builds the binding through the private constructor.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telredex.app.pts.a.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout noSearch;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout pagerWrapper;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only way to create an instance and every field comes from a lookup
   * that found a view.
   */
  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearBtn, @NonNull TextView closeBtn, @NonNull View divider,
      @NonNull ImageView imgSearch, @NonNull RelativeLayout noSearch, @NonNull ViewPager pager,
      @NonNull FrameLayout pagerWrapper, @NonNull EditText searchEdit,
      @NonNull RecyclerView searchRecyclerview, @NonNull View tabDivider, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.imgSearch = imgSearch;
    this.noSearch = noSearch;
    this.pager = pager;
    this.pagerWrapper = pagerWrapper;
    this.searchEdit = searchEdit;
    this.searchRecyclerview = searchRecyclerview;
    this.tabDivider = tabDivider;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // own layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, is used only to generate layout params;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path with id still set to the
    // failing id; for example, if no_search is absent, the four earlier lookups succeed, id holds
    // R.id.no_search at the break, and the error names that id.
    missingId: {
      id = R.id.clear_btn;
      // findViewById searches rootView and its descendants; a view found with a class other than
      // the declared local type fails with ClassCastException instead of reaching the null check.
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.no_search;
      RelativeLayout noSearch = rootView.findViewById(id);
      if (noSearch == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_wrapper;
      FrameLayout pagerWrapper = rootView.findViewById(id);
      if (pagerWrapper == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((RelativeLayout) rootView, clearBtn, closeBtn,
          divider, imgSearch, noSearch, pager, pagerWrapper, searchEdit, searchRecyclerview,
          tabDivider, tabLayout, topLayout);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/no_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
