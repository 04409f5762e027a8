package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable bill payload that pairs one AddBillMaster header with a list of AddBillDetail
 * lines. The setters store the given references directly.
 */
public class AddBillVo implements Serializable {
	private AddBillMaster master;
	private List<AddBillDetail> detail;

	public AddBillMaster getMaster() {
		return master;
	}

	public void setMaster(AddBillMaster master) {
		this.master = master;
	}

	public List<AddBillDetail> getDetail() {
		return detail;
	}

	public void setDetail(List<AddBillDetail> detail) {
		this.detail = detail;
	}

}
