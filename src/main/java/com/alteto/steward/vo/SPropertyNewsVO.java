package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 物业新闻
 */
public class SPropertyNewsVO implements Serializable {
}
