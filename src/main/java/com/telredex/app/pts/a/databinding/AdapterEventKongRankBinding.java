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
import com.telredex.app.pts.viewhelper.RoundedImageView;

/**
 * A view binding class for the layout "/adapter_event_kong_rank.xml"
 */
public final class AdapterEventKongRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID "image_kong_icon"
   */
  @NonNull
  public final ImageView imageKongIcon;

  /**
   * The view with ID "image_thumnail"
   */
  @NonNull
  public final RoundedImageView imageThumnail;

  /**
   * The view with ID "layout_cell"
   */
  @NonNull
  public final RelativeLayout layoutCell;

  /**
   * The view with ID "layout_notice"
   */
  @NonNull
  public final LinearLayout layoutNotice;

  /**
   * The view with ID "text_content"
   */
  @NonNull
  public final TextView textContent;

  /**
   * The view with ID "text_date"
   */
  @NonNull
  public final TextView textDate;

  /**
   * The view with ID "text_kong_count"
   */
  @NonNull
  public final TextView textKongCount;

  /**
   * The view with ID "text_nick_name"
   */
  @NonNull
  public final TextView textNickName;

  /**
   * The view with ID "text_notice_title"
   */
  @NonNull
  public final TextView textNoticeTitle;

  /**
   * The view with ID "text_phone_number"
   */
  @NonNull
  public final TextView textPhoneNumber;

  /**
   * The view with ID "text_rank_number"
   */
  @NonNull
  public final TextView textRankNumber;

  /**
   * The view with ID "view_empty_space"
   */
  @NonNull
  public final View viewEmptySpace;

  private AdapterEventKongRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageKongIcon, @NonNull RoundedImageView imageThumnail,
      @NonNull RelativeLayout layoutCell, @NonNull LinearLayout layoutNotice,
      @NonNull TextView textContent, @NonNull TextView textDate, @NonNull TextView textKongCount,
      @NonNull TextView textNickName, @NonNull TextView textNoticeTitle,
      @NonNull TextView textPhoneNumber, @NonNull TextView textRankNumber,
      @NonNull View viewEmptySpace) {
    this.rootView = rootView;
    this.imageKongIcon = imageKongIcon;
    this.imageThumnail = imageThumnail;
    this.layoutCell = layoutCell;
    this.layoutNotice = layoutNotice;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textKongCount = textKongCount;
    this.textNickName = textNickName;
    this.textNoticeTitle = textNoticeTitle;
    this.textPhoneNumber = textPhoneNumber;
    this.textRankNumber = textRankNumber;
    this.viewEmptySpace = viewEmptySpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with no parent and without
   * attaching the inflated layout.
   */
  @NonNull
  public static AdapterEventKongRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the XML layout in this binding class, and optionally attaches the layout to
   * {@code root} as per {@code attachToRoot}.
   */
  @NonNull
  public static AdapterEventKongRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is asked not to attach so the returned view is the item itself, the one bind
    // expects; attaching to a null root throws in addView.
    View view = inflater.inflate(R.layout.adapter_event_kong_rank, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the provided view and returns a new instance of this binding class.
   *
   * @param rootView
   *           The view to bind this binding class to.
   * @return A new instance of this binding class, bound to {@code rootView}.
   */
  @SuppressWarnings("ResourceType")
  @NonNull
  public static AdapterEventKongRankBinding bind(@NonNull View rootView) {
    // The id always holds the most recent lookup; the error below reports it when a view is
    // missing.
    int id;
    missingId: {
      id = R.id.image_kong_icon;
      ImageView imageKongIcon = rootView.findViewById(id);
      if (imageKongIcon == null) {
        break missingId;
      }

      id = R.id.image_thumnail;
      // Declared as RoundedImageView, so a view with this ID of another type makes findViewById's
      // generic cast throw ClassCastException rather than return null.
      RoundedImageView imageThumnail = rootView.findViewById(id);
      if (imageThumnail == null) {
        break missingId;
      }

      id = R.id.layout_cell;
      RelativeLayout layoutCell = rootView.findViewById(id);
      if (layoutCell == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = rootView.findViewById(id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_kong_count;
      TextView textKongCount = rootView.findViewById(id);
      if (textKongCount == null) {
        break missingId;
      }

      id = R.id.text_nick_name;
      TextView textNickName = rootView.findViewById(id);
      if (textNickName == null) {
        break missingId;
      }

      id = R.id.text_notice_title;
      TextView textNoticeTitle = rootView.findViewById(id);
      if (textNoticeTitle == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = rootView.findViewById(id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_rank_number;
      TextView textRankNumber = rootView.findViewById(id);
      if (textRankNumber == null) {
        break missingId;
      }

      id = R.id.view_empty_space;
      // This field is a plain View, so any view type with this ID satisfies the lookup.
      View viewEmptySpace = rootView.findViewById(id);
      if (viewEmptySpace == null) {
        break missingId;
      }

      // All twelve views must be present before construction; the root is cast to LinearLayout and
      // fails on any other type.
      return new AdapterEventKongRankBinding((LinearLayout) rootView, imageKongIcon, imageThumnail,
          layoutCell, layoutNotice, textContent, textDate, textKongCount, textNickName,
          textNoticeTitle, textPhoneNumber, textRankNumber, viewEmptySpace);
    }
    // Twelve lookups run in order and the first null ends the search, so a layout missing several
    // views reports only the earliest one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
