package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 商家优惠
 */
public class SBusDiscountVO implements Serializable {
}
