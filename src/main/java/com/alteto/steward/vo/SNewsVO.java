package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 新闻
 */
public class SNewsVO implements Serializable {
}
