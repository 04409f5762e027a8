package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 免打扰时间段
 */
public class SDisturbParamTimeVO implements Serializable {
}
