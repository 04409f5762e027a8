package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 信息反馈
 */
public class InfoCallBackVO implements Serializable {
}
