package com.alteto.steward.vo;

import java.io.Serializable;

/**
 * 邻里求助
 */
public class SUserHelpVO implements Serializable {
}
