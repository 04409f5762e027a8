/*
 * Serializable record of one app update entry: its id, the app id, the update path, the version
 * string, the change notes and a uid, each with a plain getter and setter. The main method is a
 * standalone check. It builds an entry with only the version set, converts it to JSON with Gson
 * and prints that JSON appended to a request URL as the cmd parameter.
 */
package com.alteto.steward.vo;

import com.google.gson.Gson;

import java.io.Serializable;

public class AppUpdateListVO implements Serializable{
    /**
     * Fixed explicitly, so Java serialization does not compute its own value from the class shape.
     */
    private static final long serialVersionUID = 1L;
    // 编号
    private int id;// 编号
    // 应用程序id
    private int appId;// 应用程序id
    //更新后的路径地址
    private String updatePath;//更新后的路径地址
    //版本号
    private String appVersionNum;//版本号
    //版本更新内容
    private String updateContent;//版本更新内容
    /**
     * Unlike the other fields, uid is a long.
     */
    private long uid;
    public static void main(String[] args) {
        AppUpdateListVO appUpdateListVO = new AppUpdateListVO();
        appUpdateListVO.setAppVersionNum("1.2");
        Gson gson = new Gson();
        // By default Gson omits null strings and writes primitives, so the output holds id, appId
        // and uid as 0 next to appVersionNum 1.2.
        String result =  gson.toJson(appUpdateListVO);
        System.out.println("http://203.0.113.10:8080/cloudSys/appUpdate?cmd=" + result);
    }

    public long getUid() {
        return uid;
    }
    public void setUid(long uid) {
        this.uid = uid;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }
    public void setAppId(int appId) {
        this.appId = appId;
    }
    public String getUpdatePath() {
        return updatePath;
    }

    public void setUpdatePath(String updatePath) {
        this.updatePath = updatePath;
    }

    public String getAppVersionNum() {
        return appVersionNum;
    }

    public void setAppVersionNum(String appVersionNum) {
        this.appVersionNum = appVersionNum;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

}
