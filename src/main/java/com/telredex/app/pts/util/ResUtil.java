/*
 * Builds state-dependent drawables and colour lists for views. StateListDrawableBuilder gathers
 * state/drawable pairs and emits them with the default entry last. The createDrawableSelector and
 * createColorSelector pairs build fixed pressed, selected and default selectors, either from
 * objects or from resource ids. makeClickReactionDrawable wraps a drawable in StateDrawable, which
 * tints it with a colour while pressed.
 */
package com.telredex.app.pts.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;

public class ResUtil {

	public static class StateListDrawableBuilder {
		private class StateInfo {
			int[] stateSet;
			Drawable drawable;

			public StateInfo(int[] stateSet, Drawable drawable) {
				this.stateSet = stateSet;
				this.drawable = drawable;
			}
		}

		/**
		 * Pairs in insertion order; create() keeps that order for the non-empty state sets.
		 */
		private ArrayList<StateInfo> mSavedState = new ArrayList<StateInfo>();
		private Context mContext;

		public StateListDrawableBuilder(Context context) {
			this.mContext = context;
		}

        public void addState(int[] stateSet, Drawable drawable) {
            this.mSavedState.add(new StateInfo(stateSet, drawable));
        }

        /**
         * Resolves the resource at once through the context's Resources, so the id must be valid
         * at the time of the call.
         */
        public void addState(int[] stateSet, int drawableId) {
            Resources res = this.mContext.getResources();
            Drawable drawable = res.getDrawable(drawableId);

            this.mSavedState.add(new StateInfo(stateSet, drawable));
        }

		public StateListDrawable create() {
			StateListDrawable d = new StateListDrawable();

			Drawable normal = null;

			// the empty state set must be added last so that it acts as the default
			for (StateInfo s : this.mSavedState) {
				// If several empty sets were added, the last one wins; if none was added, null is
				// added as the default.
				if (s.stateSet.length == 0) {
					normal = s.drawable;
				} else {
					d.addState(s.stateSet, s.drawable);
				}
			}

			d.addState(new int[] {}, normal);

			return d;
		}
	}

	public static StateListDrawable createDrawableSelector(Drawable normalDrawable, Drawable pressed,
            Drawable checked) {
        StateListDrawable stateList = new StateListDrawable();
        // StateListDrawable picks the first matching entry, so a view that is both pressed and
        // selected shows pressed. The empty set matches any state and goes last.
        stateList.addState(new int[] { android.R.attr.state_pressed }, pressed);
        stateList.addState(new int[] { android.R.attr.state_selected } , checked);
        stateList.addState(new int[] {}, normalDrawable);
        return stateList;
    }

    public static StateListDrawable createDrawableSelector(Context context, int normal, int pressed,
            int checked) {
        Resources resources = context.getResources();
        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[] { android.R.attr.state_pressed }, resources.getDrawable(pressed));
        stateList.addState(new int[] { android.R.attr.state_selected } , resources.getDrawable(checked));
        stateList.addState(new int[] {}, resources.getDrawable(normal));
        return stateList;
    }

    public static ColorStateList createColorSelector(int normal, int pressed, int checked) {
        // States and colours pair by index: pressed with pressed, selected with checked, and the
        // empty set with normal.
        ColorStateList result = new ColorStateList(new int[][] { { android.R.attr.state_pressed },
                { android.R.attr.state_selected }, { } }, new int[] { pressed, checked, normal });
        return result;
    }

    public static ColorStateList createColorSelector(Context context, int normal, int pressed, int checked) {
        Resources resources = context.getResources();
        ColorStateList result = new ColorStateList(new int[][] { { android.R.attr.state_pressed },
                { android.R.attr.state_selected }, { } }, new int[] {
                resources.getColor(pressed), resources.getColor(checked),
                resources.getColor(normal) });
        return result;
    }

    public static Drawable makeClickReactionDrawable(Drawable drawable) {
        return makeClickReactionDrawable(drawable, 0x40E66E5A);
    }

    public static Drawable makeClickReactionDrawable(Drawable drawable, int color) {
        // Null input gives null, not an empty wrapper.
        if (drawable == null)
            return null;
        Drawable[] objDrawableArray = new Drawable[1];
        objDrawableArray[0] = drawable;
        StateDrawable stateDrawable = new StateDrawable(objDrawableArray, color);
        return stateDrawable;
    }

    public static class StateDrawable extends LayerDrawable {
    	
    	private int mExtColor;
    	
        public StateDrawable (Drawable[] layers,int color) {
           super(layers);
           this.mExtColor = color;
        }

        /**
         * Reporting stateful makes the framework deliver state changes here even when the wrapped
         * layer is not stateful.
         */
        @Override
        public boolean isStateful() {
           return true;
        }
        
        @Override
        protected boolean onStateChange(int[] states) {
              
        	// Example: for states {focused, pressed}, focused first clears the tint, then pressed
        	// applies mExtColor with SRC_ATOP, which colours only the drawable's own pixels. It
        	// returns true so the drawable is redrawn.
        	for(int state : states){
        		if (state == android.R.attr.state_pressed){
        			super.setColorFilter(this.mExtColor, PorterDuff.Mode.SRC_ATOP);
        			return true;
        		}else{
        			// Colour 0 with DST keeps the drawable's own pixels, so it acts as no tint.
        			super.setColorFilter(0, PorterDuff.Mode.DST);
        		}
        	}
           return super.onStateChange(states);
        }  
    }   
}
