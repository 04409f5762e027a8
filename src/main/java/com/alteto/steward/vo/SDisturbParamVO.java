package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 免打扰设置
 */
public class SDisturbParamVO implements Serializable {
}
