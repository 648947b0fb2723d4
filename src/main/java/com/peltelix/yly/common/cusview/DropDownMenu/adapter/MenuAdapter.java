package com.peltelix.yly.common.cusview.DropDownMenu.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 菜单项的Adapter基类
 */
public interface MenuAdapter {
	/**
	 * 获得菜单栏的菜单种类数
	 *
	 * @return 菜单种类数
	 */
	int getMenuCount();

	/**
	 * 获得某一个菜单项的标题
	 *
	 * @param index 标题对应索引
	 * @return 标题
	 */
	String getMenuTitle(int index);

	/**
	 * 获得菜单的view部分
	 *
	 * @param index 菜单索引
	 */
	View getView(int index, FrameLayout parentContainer);

	/**
	 * 菜单列表划出时的高度
	 *
	 * @param index 要拿到高度的菜单索引
	 */
	int getBottomMargin(int index);
}
