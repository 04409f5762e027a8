package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 请求 VO 的基类
 */
public class BaseVO implements Serializable {
}
