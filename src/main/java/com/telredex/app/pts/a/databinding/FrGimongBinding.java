/*
 * Wraps the inflated fr_gimong layout, whose root must be a LinearLayout, and hands it back
 * through getRoot(). Both inflate overloads end in bind(), which only checks for null and casts.
 */
package com.telredex.app.pts.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;

/**
 FrGimongBinding은 R.layout.fr_gimong 레이아웃에 대한
 ViewBinding 클래스입니다.
 */
public final class FrGimongBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FrGimongBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    public static FrGimongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater lets the parent supply layout parameters without attaching;
     * the view is added afterwards only when asked. A null parent with attachToParent true throws
     * NullPointerException at addView.
     */
    public static FrGimongBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr_gimong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static FrGimongBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FrGimongBinding((LinearLayout) rootView);
    }
}
