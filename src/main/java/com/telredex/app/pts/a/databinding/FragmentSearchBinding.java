/*
 * Ties the search layout to typed fields: the search input with its clear and close controls,
 * category and color grids, keyword history and related-keyword views, the result list and the
 * empty-result view. inflate expands R.layout.fragment_search, optionally adds it to a parent, and
 * passes the root to bind. bind looks up thirteen required children in a fixed order and throws on
 * the first one missing, naming its ID. The private constructor sets every field once, so a
 * binding always refers to views from the one tree it was bound from.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.view.GridHeightAutoView;

/**
 * Callers use the public fields directly; no field is reassigned after construction.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridHeightAutoView categoryGridView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final GridHeightAutoView colorGridView;

  @NonNull
  public final TextView deleteAllSearchKeywordHistory;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ScrollView layoutRelatedKeywordList;

  @NonNull
  public final RelativeLayout noSearch;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only way to build a binding, and it passes only non-null views.
   */
  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull GridHeightAutoView categoryGridView, @NonNull ImageView clearBtn,
      @NonNull TextView closeBtn, @NonNull GridHeightAutoView colorGridView,
      @NonNull TextView deleteAllSearchKeywordHistory, @NonNull View divider,
      @NonNull ImageView imgSearch, @NonNull ScrollView layoutRelatedKeywordList,
      @NonNull RelativeLayout noSearch, @NonNull ScrollView scrollview,
      @NonNull EditText searchEdit, @NonNull RecyclerView searchRecyclerview,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.categoryGridView = categoryGridView;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.colorGridView = colorGridView;
    this.deleteAllSearchKeywordHistory = deleteAllSearchKeywordHistory;
    this.divider = divider;
    this.imgSearch = imgSearch;
    this.layoutRelatedKeywordList = layoutRelatedKeywordList;
    this.noSearch = noSearch;
    this.scrollview = scrollview;
    this.searchEdit = searchEdit;
    this.searchRecyclerview = searchRecyclerview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps the last attempted ID when a lookup breaks
    // out.
    int id;
    // Each step sets id before its lookup, so a null result leaves id pointing at the missing
    // view; later lookups are skipped.
    missingId: {
      id = R.id.category_grid_view;
      // findViewById is generic, so a view of another type under this ID throws ClassCastException
      // on assignment rather than taking the null path.
      GridHeightAutoView categoryGridView = rootView.findViewById(id);
      if (categoryGridView == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      // The ID comes from a different R class than the other lookups; the lookup and error path
      // work the same for either.
      id = com.ogq.phonethemeshop.R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.color_grid_view;
      GridHeightAutoView colorGridView = rootView.findViewById(id);
      if (colorGridView == null) {
        break missingId;
      }

      id = R.id.delete_all_search_keyword_history;
      TextView deleteAllSearchKeywordHistory = rootView.findViewById(id);
      if (deleteAllSearchKeywordHistory == null) {
        break missingId;
      }

      // Typed as plain View, so any widget with this ID is accepted.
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

      id = R.id.layout_related_keyword_list;
      ScrollView layoutRelatedKeywordList = rootView.findViewById(id);
      if (layoutRelatedKeywordList == null) {
        break missingId;
      }

      id = R.id.no_search;
      RelativeLayout noSearch = rootView.findViewById(id);
      if (noSearch == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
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

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and not looked up; any other root type throws
      // ClassCastException.
      return new FragmentSearchBinding((RelativeLayout) rootView, categoryGridView, clearBtn,
          closeBtn, colorGridView, deleteAllSearchKeywordHistory, divider, imgSearch,
          layoutRelatedKeywordList, noSearch, scrollview, searchEdit, searchRecyclerview, topLayout);
    }
    // e.g. if search_edit is absent, the message ends with id/search_edit; an ID the resources do
    // not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
