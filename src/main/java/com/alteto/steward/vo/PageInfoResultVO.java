package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 分页信息
 */
public class PageInfoResultVO implements Serializable {
}
