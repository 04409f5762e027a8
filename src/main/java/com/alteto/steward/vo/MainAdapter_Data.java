/*
 * Serializable wrapper for a list of MenuTitlesVo entries. The list field is public and also has a
 * getter and setter.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 封装菜单的数据
 */
public class MainAdapter_Data implements Serializable {
	public List<MenuTitlesVo> list;

	public List<MenuTitlesVo> getList() {
		return list;
	}

	public void setList(List<MenuTitlesVo> list) {
		this.list = list;
	}
}
