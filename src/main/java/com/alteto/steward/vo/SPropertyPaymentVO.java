package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 物业缴费
 */
public class SPropertyPaymentVO implements Serializable {
}
