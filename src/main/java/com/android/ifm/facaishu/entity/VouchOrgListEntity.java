package com.android.ifm.facaishu.entity;

import java.util.List;

/**认证机构列表*/
public class VouchOrgListEntity {
	/**
	 * Null until set; callers should handle both null and an empty list.
	 */
	private List<VouchOrgEntity> list;

	public List<VouchOrgEntity> getList() {
		return list;
	}

	public void setList(List<VouchOrgEntity> list) {
		this.list = list;
	}
}
