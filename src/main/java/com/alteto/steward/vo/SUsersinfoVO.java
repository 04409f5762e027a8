package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 用户信息
 */
public class SUsersinfoVO implements Serializable {
}
