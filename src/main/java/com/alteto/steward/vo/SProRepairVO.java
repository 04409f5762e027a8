package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 物业报修
 */
public class SProRepairVO implements Serializable {
}
