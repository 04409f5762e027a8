/*
 * Describes one property payment: a paid/unpaid type flag, quarter, user and room ids, an amount
 * and a content text, each behind a plain getter and setter.
 */
package com.alteto.steward.vo;

public class RePropertyPaymentVO {
//类型
	private int type;//0已交费，1未交费
	//议付季度Id
	private Integer proquaterId;
	//用户Id
	private Integer usersId;
	
	private Integer roomId;
	
	private double payMentPrice;
	
	//缴费内容
	private String content;
	
	public int getType() {
		return type;
	}
	public Integer getProquaterId() {
		return proquaterId;
	}
	public void setProquaterId(Integer proquaterId) {
		this.proquaterId = proquaterId;
	}
	public void setType(int type) {
		this.type = type;
	}
	public Integer getUsersId() {
		return usersId;
	}
	public void setUsersId(Integer usersId) {
		this.usersId = usersId;
	}
	public Integer getRoomId() {
		return roomId;
	}
	public void setRoomId(Integer roomId) {
		this.roomId = roomId;
	}
	public double getPayMentPrice() {
		return payMentPrice;
	}
	public void setPayMentPrice(double payMentPrice) {
		this.payMentPrice = payMentPrice;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
	
}
