/*
 * Binds the account deletion form under a LinearLayout root: a back image, an EditText, a done
 * area with its label, seven reason rows, a title and a top bar. inflate builds
 * fragment_delete_account and passes it to bind. bind looks up plain children directly. For each
 * reason row it finds the container by ID, then hands that container to
 * ViewDeleteAccountReasonBinding.bind. Each row is therefore a nested binding, and any exception
 * from a nested bind propagates out unchanged. If an outer child is missing, bind stops and throws
 * NullPointerException naming it.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText contentEdittext;

  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final TextView doneText;

  /**
   * Each of the seven reason rows, numbered 0 to 6, is a nested binding over its own container.
   * Callers reach a row's inner views through these fields, not through separate lookups.
   */
  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout0;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout1;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout2;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout3;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout4;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout5;

  @NonNull
  public final ViewDeleteAccountReasonBinding selectLayout6;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The constructor receives the nested bindings already built, not the raw row containers. Row
   * containers are reachable only through each nested binding.
   */
  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText contentEdittext, @NonNull RelativeLayout done, @NonNull TextView doneText,
      @NonNull ViewDeleteAccountReasonBinding selectLayout0,
      @NonNull ViewDeleteAccountReasonBinding selectLayout1,
      @NonNull ViewDeleteAccountReasonBinding selectLayout2,
      @NonNull ViewDeleteAccountReasonBinding selectLayout3,
      @NonNull ViewDeleteAccountReasonBinding selectLayout4,
      @NonNull ViewDeleteAccountReasonBinding selectLayout5,
      @NonNull ViewDeleteAccountReasonBinding selectLayout6, @NonNull TextView title,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentEdittext = contentEdittext;
    this.done = done;
    this.doneText = doneText;
    this.selectLayout0 = selectLayout0;
    this.selectLayout1 = selectLayout1;
    this.selectLayout2 = selectLayout2;
    this.selectLayout3 = selectLayout3;
    this.selectLayout4 = selectLayout4;
    this.selectLayout5 = selectLayout5;
    this.selectLayout6 = selectLayout6;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the add happens below only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order: back button, input, done area, the seven rows, then title
    // and top bar. The first absent view ends the sequence.
    missingId: {
      // btn_back, done and done_text resolve through an R class in another package. The rest of
      // the IDs use this module's R.
      id = com.ogq.phonethemeshop.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The found view must be an EditText or a subclass of it. Otherwise the assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.content_edittext;
      EditText contentEdittext = rootView.findViewById(id);
      if (contentEdittext == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.done;
      RelativeLayout done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = com.ogq.phonethemeshop.R.id.done_text;
      TextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.select_layout0;
      // Each row container is fetched as a plain View because only its children are bound, and
      // that happens in the nested bind.
      View selectLayout0 = rootView.findViewById(id);
      if (selectLayout0 == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the next row is looked up. If it throws, the
      // remaining lookups never run, and id is not what gets reported.
      ViewDeleteAccountReasonBinding binding_selectLayout0 = ViewDeleteAccountReasonBinding.bind(selectLayout0);

      id = R.id.select_layout1;
      View selectLayout1 = rootView.findViewById(id);
      if (selectLayout1 == null) {
        break missingId;
      }
      ViewDeleteAccountReasonBinding binding_selectLayout1 = ViewDeleteAccountReasonBinding.bind(selectLayout1);

      id = R.id.select_layout2;
      View selectLayout2 = rootView.findViewById(id);
      if (selectLayout2 == null) {
        break missingId;
      }
      ViewDeleteAccountReasonBinding binding_selectLayout2 = ViewDeleteAccountReasonBinding.bind(selectLayout2);

      id = R.id.select_layout3;
      View selectLayout3 = rootView.findViewById(id);
      if (selectLayout3 == null) {
        break missingId;
      }
      ViewDeleteAccountReasonBinding binding_selectLayout3 = ViewDeleteAccountReasonBinding.bind(selectLayout3);

      id = R.id.select_layout4;
      View selectLayout4 = rootView.findViewById(id);
      if (selectLayout4 == null) {
        break missingId;
      }
      ViewDeleteAccountReasonBinding binding_selectLayout4 = ViewDeleteAccountReasonBinding.bind(selectLayout4);

      id = R.id.select_layout5;
      View selectLayout5 = rootView.findViewById(id);
      if (selectLayout5 == null) {
        break missingId;
      }
      ViewDeleteAccountReasonBinding binding_selectLayout5 = ViewDeleteAccountReasonBinding.bind(selectLayout5);

      id = R.id.select_layout6;
      View selectLayout6 = rootView.findViewById(id);
      if (selectLayout6 == null) {
        break missingId;
      }
      // Only after all seven rows are bound do the lookups move on to title and top_layout.
      ViewDeleteAccountReasonBinding binding_selectLayout6 = ViewDeleteAccountReasonBinding.bind(selectLayout6);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Every required view and all seven nested bindings exist here. The cast requires the root
      // to be a LinearLayout.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, btnBack, contentEdittext,
          done, doneText, binding_selectLayout0, binding_selectLayout1, binding_selectLayout2,
          binding_selectLayout3, binding_selectLayout4, binding_selectLayout5,
          binding_selectLayout6, title, topLayout);
    }
    // This is reached only through a break, so id names a missing outer view. A row container that
    // exists but lacks its own children surfaces from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
