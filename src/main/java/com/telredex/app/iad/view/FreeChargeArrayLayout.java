/*
 * Free-charge page that inflates three cards into itself and tags itself with the free-charge
 * title text. Tapping the first card reads the login account, birth and sex preferences. Tapping
 * the second or third card shows a short coming-soon toast.
 */
package com.telredex.app.iad.view;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.Pref;

/**
 * 무료 충전 페이지 ( buzzad )
 */
public class FreeChargeArrayLayout extends FrameLayout {
    public static final int REQUEST_CODE_SHOW_POP = 1024;

    private String BuzzUnitId = "YOUR_BUZZ_UNIT_ID";

    public FreeChargeArrayLayout(Activity activity) {
        this(activity, null);
    }

    public FreeChargeArrayLayout(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    /**
     * Takes an Activity, kept final, because the click lambdas capture it for the preference reads
     * and the toasts.
     */
    public FreeChargeArrayLayout(final Activity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);

        // The tag holds the page title text; PaidChargeLayout and UsedKongPage tag themselves the
        // same way.
        this.setTag(activity.getResources().getText(R.string.charge_free));

        // Inflating with this as the root attaches the cards to this layout, so the returned view
        // is this layout and the lookups below search it.
        View layout = LayoutInflater.from(activity).inflate(R.layout.free_charge_array_list, this);

        CardView buzz = layout.findViewById(R.id.freemarket1);
        buzz.setOnClickListener(v -> {
            // Pref.load returns Object, so each cast throws ClassCastException if the stored value
            // is not a String.
            String id = (String) Pref.load(activity, "login_account");
            String birth = (String) Pref.load(activity, "pref_buzz_birth");
            String sex = (String) Pref.load(activity, "pref_buzz_sex");
        });

        CardView coming2 = layout.findViewById(R.id.freemarket2);
        coming2.setOnClickListener(view -> {
            Toast.makeText(activity, R.string.comingsoon, Toast.LENGTH_SHORT).show();

        });

        CardView coming3 = layout.findViewById(R.id.freemarket3);
        coming3.setOnClickListener(view -> {
            Toast.makeText(activity, R.string.comingsoon, Toast.LENGTH_SHORT).show();

        });
    }

    public void showPopOrRequestPermissionWithDialog(Activity activity) {


    }

}
