/*
 * Wraps the edit-info layout in typed view references. The two-argument-free inflate delegates to
 * the three-argument one, which builds the view tree and passes its root to bind. bind looks up
 * each required child by id, in a fixed order, and builds an instance only when every lookup
 * succeeds; otherwise it throws naming the first id it could not find. The fields are final and
 * set once in the private constructor, so each inflated tree needs its own binding.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 * Holds the root plus twenty-one child views, all public and final, so callers read them directly
 * and cannot swap them after bind.
 */
public final class FragmentEditInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangeCover;

  @NonNull
  public final TextView btnChangeProfile;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editInstagram;

  @NonNull
  public final EditText editIntroduce;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editWebsite;

  @NonNull
  public final EditText editYoutube;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView introductionLength;

  @NonNull
  public final TextView nameLength;

  @NonNull
  public final RadioButton radioInstagram;

  @NonNull
  public final RadioButton radioWebsite;

  @NonNull
  public final RadioButton radioYoutube;

  @NonNull
  public final TextView save;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvYoutube;

  /**
   * Private, so bind is the only way in, and every argument it receives has already passed a null
   * check there.
   */
  private FragmentEditInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChangeCover,
      @NonNull TextView btnChangeProfile, @NonNull TextView cancel, @NonNull EditText editInstagram,
      @NonNull EditText editIntroduce, @NonNull EditText editName, @NonNull EditText editWebsite,
      @NonNull EditText editYoutube, @NonNull ImageView imgCover, @NonNull ImageView imgProfile,
      @NonNull TextView introductionLength, @NonNull TextView nameLength,
      @NonNull RadioButton radioInstagram, @NonNull RadioButton radioWebsite,
      @NonNull RadioButton radioYoutube, @NonNull TextView save,
      @NonNull NestedScrollView scrollview, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvInstagram, @NonNull TextView tvWebsite, @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.btnChangeCover = btnChangeCover;
    this.btnChangeProfile = btnChangeProfile;
    this.cancel = cancel;
    this.editInstagram = editInstagram;
    this.editIntroduce = editIntroduce;
    this.editName = editName;
    this.editWebsite = editWebsite;
    this.editYoutube = editYoutube;
    this.imgCover = imgCover;
    this.imgProfile = imgProfile;
    this.introductionLength = introductionLength;
    this.nameLength = nameLength;
    this.radioInstagram = radioInstagram;
    this.radioWebsite = radioWebsite;
    this.radioYoutube = radioYoutube;
    this.save = save;
    this.scrollview = scrollview;
    this.topLayout = topLayout;
    this.tvInstagram = tvInstagram;
    this.tvWebsite = tvWebsite;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the inflated root rather than the
    // parent, and bind runs on the layout's own root; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_edit_info, parent, false);
    // A caller passing attachToParent true must pass a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's root and a LinearLayout; any other root type fails the cast at
   * the constructor call with ClassCastException, after all lookups have passed.
   */
  @NonNull
  public static FragmentEditInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return straight to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      // Lookup order decides which id is reported: if edit_name and save are both missing, the
      // break at edit_name happens first, so only edit_name appears in the message.
      id = R.id.btn_change_cover;
      TextView btnChangeCover = rootView.findViewById(id);
      if (btnChangeCover == null) {
        break missingId;
      }

      id = R.id.btn_change_profile;
      TextView btnChangeProfile = rootView.findViewById(id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_instagram;
      EditText editInstagram = rootView.findViewById(id);
      if (editInstagram == null) {
        break missingId;
      }

      id = R.id.edit_introduce;
      EditText editIntroduce = rootView.findViewById(id);
      if (editIntroduce == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_website;
      EditText editWebsite = rootView.findViewById(id);
      if (editWebsite == null) {
        break missingId;
      }

      id = R.id.edit_youtube;
      EditText editYoutube = rootView.findViewById(id);
      if (editYoutube == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.introduction_length;
      TextView introductionLength = rootView.findViewById(id);
      if (introductionLength == null) {
        break missingId;
      }

      id = R.id.name_length;
      TextView nameLength = rootView.findViewById(id);
      if (nameLength == null) {
        break missingId;
      }

      id = R.id.radio_instagram;
      RadioButton radioInstagram = rootView.findViewById(id);
      if (radioInstagram == null) {
        break missingId;
      }

      id = R.id.radio_website;
      RadioButton radioWebsite = rootView.findViewById(id);
      if (radioWebsite == null) {
        break missingId;
      }

      id = R.id.radio_youtube;
      RadioButton radioYoutube = rootView.findViewById(id);
      if (radioYoutube == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = rootView.findViewById(id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = rootView.findViewById(id);
      if (tvYoutube == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view, so no field of the result is
      // null.
      return new FragmentEditInfoBinding((LinearLayout) rootView, btnChangeCover, btnChangeProfile,
          cancel, editInstagram, editIntroduce, editName, editWebsite, editYoutube, imgCover,
          imgProfile, introductionLength, nameLength, radioInstagram, radioWebsite, radioYoutube,
          save, scrollview, topLayout, tvInstagram, tvWebsite, tvYoutube);
    }
    // getResourceName turns the int id into its full package:type/entry name, for example ending
    // in id/edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
