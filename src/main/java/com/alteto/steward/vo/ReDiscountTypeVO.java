package com.alteto.steward.vo;

/**
 * 返回商家促销类型存储封装
 *
 */
public class ReDiscountTypeVO {
	
}
