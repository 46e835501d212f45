/*
 * Wraps a survey item, a ScrollView holding a question TextView and three answer widgets, in a
 * holder with final fields. The answer widgets are a LinearLayout for checkboxes, a RadioGroup and
 * an EditText. inflate creates the tree from R.layout.survey_item and passes it to bind. bind
 * requires all three answer widgets as well as the question, so every survey item exposes each
 * answer form, and choosing which one to use is left to the caller.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

public final class SurveyItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout answerGroupChkbox;

  @NonNull
  public final RadioGroup answerGroupRadio;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final TextView question;

  private SurveyItemBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout answerGroupChkbox, @NonNull RadioGroup answerGroupRadio,
      @NonNull EditText edtAnswer, @NonNull TextView question) {
    this.rootView = rootView;
    this.answerGroupChkbox = answerGroupChkbox;
    this.answerGroupRadio = answerGroupRadio;
    this.edtAnswer = edtAnswer;
    this.question = question;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so the one-argument overload always
    // passes false.
    View root = inflater.inflate(R.layout.survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id keeps the current one, so the thrown message names
    // the first of the four IDs absent from the layout.
    missingId: {
      id = R.id.answer_group_chkbox;
      LinearLayout answerGroupChkbox = rootView.findViewById(id);
      if (answerGroupChkbox == null) {
        break missingId;
      }

      id = R.id.answer_group_radio;
      RadioGroup answerGroupRadio = rootView.findViewById(id);
      if (answerGroupRadio == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // ScrollView is the required root type; a layout with another root throws ClassCastException
      // on this cast.
      return new SurveyItemBinding((ScrollView) rootView, answerGroupChkbox, answerGroupRadio,
          edtAnswer, question);
    }
    // Reached only by a break above, when id is the ID that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
