package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 生活服务
 */
public class SBusLifeServiceVO implements Serializable {
}
