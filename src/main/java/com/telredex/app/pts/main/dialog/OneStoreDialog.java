/*
 * Shows a dimmed popup whose body text has three phrases highlighted in red and bold. After
 * inflating the layout, it reads the text view's current string and finds each phrase with
 * indexOf. It then applies a color span and a bold span over that range and puts the styled text
 * back into the view.
 */
package com.telredex.app.pts.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telredex.app.pts.a.R;

public class OneStoreDialog extends Dialog {
    public ImageView                banner_img;
    public TextView                 close_btn;

 	public OneStoreDialog(Context context) {
 		super(context);
 	}
 	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

 		WindowManager.LayoutParams windowLp = new WindowManager.LayoutParams();
 		windowLp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
     	windowLp.dimAmount = 0.8f;
     	getWindow().setAttributes(windowLp);
 		setContentView(R.layout.onestore_dialog);
 		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
 		banner_img  = (ImageView) findViewById(R.id.banner_img);
 		close_btn   = (TextView) findViewById(com.ogq.phonethemeshop.R.id.close_btn);


		//색상 적용
        TextView content = (TextView) findViewById(com.mobon.sdk.R.id.content);
        // The spannable and str hold the same text, so offsets found in str are valid span ranges
        // in the spannable.
        SpannableString spannable = new SpannableString(content.getText().toString());
		String str = content.getText().toString();
		//원 스토어
		int start = str.indexOf("원 스토어");
		// The end is exclusive: if the phrase starts at index 10, the spans cover indices 10
		// through 14. The layout text must contain each phrase, since the spans rely on indexOf
		// having found it.
		int end = start + 5; //여기서 5는 '원 스토어'의 길이
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4a4a")), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan (Typeface.BOLD), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		//갤럭시 스토어
		start = str.indexOf("갤럭시 스토어");
		end = start + 7; //여기서 7는 '갤럭시 스토어'의 길이
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4a4a")), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan (Typeface.BOLD), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		//재설치
		start = str.indexOf("재설치");
		end = start + 3; //여기서 3는 '재설치'의 길이
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4a4a")), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan (Typeface.BOLD), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the spannable back on the view is what makes the styles visible, because the
        // spans were applied to a separate copy of the text.
        content.setText(spannable);
    }
}
