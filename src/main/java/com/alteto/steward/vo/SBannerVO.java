package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 广告图
 */
public class SBannerVO implements Serializable {
}
