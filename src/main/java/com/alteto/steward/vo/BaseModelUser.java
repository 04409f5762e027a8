package com.alteto.steward.vo;

/**
 * 用户信息接口返回的公共部分（code、msg），与 BaseModel 相同
 */
public class BaseModelUser extends BaseModel {
}
