/*
 * Holds a list of Neighbornhoodinfo records in data, alongside whatever fields BaseModel supplies;
 * it adds no other state or logic.
 */
package com.alteto.steward.vo;

import java.io.Serializable;
import java.util.List;

/**
* @title RsNeighbornhoodinfo
* @description 附近商家列表返回数据
*/
public class RsNeighbornhoodinfo extends BaseModel implements Serializable {

	private List<Neighbornhoodinfo> data;

	public List<Neighbornhoodinfo> getData() {
		return data;
	}

	public void setData(List<Neighbornhoodinfo> data) {
		this.data = data;
	}
	

}
