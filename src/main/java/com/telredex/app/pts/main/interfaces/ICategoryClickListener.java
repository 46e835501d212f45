/*
 * Callback that passes a clicked CategoryItem to whoever handles the click.
 */
package com.telredex.app.pts.main.interfaces;

import com.telredex.packet.pts.CategoryItem;

public interface ICategoryClickListener {
	public void onCategoryClicked(CategoryItem categoryItem);
}
