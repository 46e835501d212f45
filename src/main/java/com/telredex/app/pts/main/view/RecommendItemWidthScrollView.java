/*
 * Fragment type that adds nothing and inherits all behavior from BaseFragment.
 */
package com.telredex.app.pts.main.view;

import com.telredex.app.pts.main.BaseFragment;

public class RecommendItemWidthScrollView extends BaseFragment {
}
