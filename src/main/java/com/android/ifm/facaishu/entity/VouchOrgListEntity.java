/*
 * Wraps a list of VouchOrgEntity with plain accessors and joins the organisation names into one
 * string in toString.
 */
package com.android.ifm.facaishu.entity;

import java.util.List;

/**认证机构列表*/
public class VouchOrgListEntity {
	private List<VouchOrgEntity> list;

	public List<VouchOrgEntity> getList() {
		return list;
	}

	public void setList(List<VouchOrgEntity> list) {
		this.list = list;
	}

	/** The organisations' names, as the detail screens show them: "甲、乙". */
	@Override
	public String toString() {
		StringBuilder names = new StringBuilder();
		if (list != null) {
			for (VouchOrgEntity org : list) {
				// A non-zero length means a name is already present, so names A and B give A、B. A
				// null or empty list gives an empty string.
				if (names.length() > 0) names.append('、');
				names.append(org.getName());
			}
		}
		return names.toString();
	}
}
