/*
 * Shows a row of color swatches and lets the user pick one or ask for a color picker. Each child
 * of the inflated wrap layout is a FrameLayout whose second child is a CardView, and that card's
 * background color is the swatch's value. At construction the swatches are filled in order from
 * Prefs.getDrawColorArr, and positions past the end of that list become white. A tap on a swatch
 * reads the card's current color back and hands it to the listener. addColor puts a new color at
 * the front and shifts the others right, unless the color is already shown.
 */
package com.telredex.app.asset_studio.util.customui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.telredex.app.asset_studio.util.Prefs;
import com.telredex.app.pts.a.R;

import java.util.List;

public class CustomColorMapView extends LinearLayout {

    /**
     * Holds the swatches; init sets it, and addColor reads it, so addColor depends on init having
     * run in the constructor.
     */
    private LinearLayout mLinearLayout;

    public interface CustomSelectColorViewListener {
        void onShowColorPicker();

        void onSelectColor(int color);
    }

    /**
     * Both click handlers call this without a null check, so setListener must be called before the
     * user can tap the view.
     */
    private CustomSelectColorViewListener mListener;

    public void setListener(CustomSelectColorViewListener mListener) {
        this.mListener = mListener;
    }

    public CustomColorMapView(Context context) {
        super(context);
        init();

    }

    public CustomColorMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomColorMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root view
        // becomes this view's single child.
        View view = inflater.inflate(R.layout.custom_sticker_color, this, false);
        addView(view);

        view.findViewById(R.id.layout_custom_sticker_choose).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onShowColorPicker();
                    }
                });


        mLinearLayout = view.findViewById(R.id.layout_custom_sticker_warp);

        Prefs.getInstance(getContext());
        List<Integer> colors = Prefs.getDrawColorArr();

        // Swatch i takes colors[i]; for example, a saved list of 3 colors over 8 swatches leaves
        // swatches 3 to 7 white.
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {

            FrameLayout childView = (FrameLayout) mLinearLayout.getChildAt(i);

            childView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FrameLayout colorView = (FrameLayout) v;
                            // The color is read from the card at tap time rather than captured
                            // here, so a swatch reports whatever color addColor has shifted into
                            // it since.
                            CardView cardView = (CardView) colorView.getChildAt(1);
                            int color = cardView.getCardBackgroundColor().getDefaultColor();
                            mListener.onSelectColor(color);
                        }
                    });

            CardView cardView = (CardView) childView.getChildAt(1);
            int color = Color.parseColor("#ffffff");

            if (i < colors.size()) {
                color = colors.get(i);
            }

            cardView.setCardBackgroundColor(color);
        }
    }

    /**
     * Prepends a color to the swatch row, dropping the last swatch's color, or does nothing if
     * that exact color is already shown.
     */
    public void addColor(int color) {

        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            FrameLayout childView = (FrameLayout) mLinearLayout.getChildAt(i);
            CardView cardView = (CardView) childView.getChildAt(1);
            int existColor = cardView.getCardBackgroundColor().getDefaultColor();

            // Comparison is against each card's default background color, so an exact int match
            // anywhere in the row ends the call with nothing changed.
            if (color == existColor) {
                return;
            }
        }

        // Only the first eight children take part in the shift, so the wrap layout needs at least
        // eight swatches.
        FrameLayout childView0 = (FrameLayout) mLinearLayout.getChildAt(0);
        CardView cardView0 = (CardView) childView0.getChildAt(1);
        FrameLayout childView1 = (FrameLayout) mLinearLayout.getChildAt(1);
        CardView cardView1 = (CardView) childView1.getChildAt(1);
        FrameLayout childView2 = (FrameLayout) mLinearLayout.getChildAt(2);
        CardView cardView2 = (CardView) childView2.getChildAt(1);
        FrameLayout childView3 = (FrameLayout) mLinearLayout.getChildAt(3);
        CardView cardView3 = (CardView) childView3.getChildAt(1);
        FrameLayout childView4 = (FrameLayout) mLinearLayout.getChildAt(4);
        CardView cardView4 = (CardView) childView4.getChildAt(1);
        FrameLayout childView5 = (FrameLayout) mLinearLayout.getChildAt(5);
        CardView cardView5 = (CardView) childView5.getChildAt(1);
        FrameLayout childView6 = (FrameLayout) mLinearLayout.getChildAt(6);
        CardView cardView6 = (CardView) childView6.getChildAt(1);
        FrameLayout childView7 = (FrameLayout) mLinearLayout.getChildAt(7);
        CardView cardView7 = (CardView) childView7.getChildAt(1);

        // Copies run from the last card to the first so each card reads its neighbour before that
        // neighbour is overwritten; for example, with colors A to H and a new X, the row becomes
        // X, A to G, and H is lost.
        cardView7.setCardBackgroundColor(cardView6.getCardBackgroundColor());
        cardView6.setCardBackgroundColor(cardView5.getCardBackgroundColor());
        cardView5.setCardBackgroundColor(cardView4.getCardBackgroundColor());
        cardView4.setCardBackgroundColor(cardView3.getCardBackgroundColor());
        cardView3.setCardBackgroundColor(cardView2.getCardBackgroundColor());
        cardView2.setCardBackgroundColor(cardView1.getCardBackgroundColor());
        cardView1.setCardBackgroundColor(cardView0.getCardBackgroundColor());
        cardView0.setCardBackgroundColor(color);


    }
}
