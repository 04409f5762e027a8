/*
 * Holds private fields for a door lock: proFloor, unit, room number, lock code, user id,
 * proQuaterId and status.
 */
package com.alteto.steward.vo;

public class SDoorLockLibVO {
    private Integer id;
    private String proFloor;
    private String unitBuild;
    private String roomNumber;
    private String lockCode;
    private Integer usersId;
    private Integer proQuaterId;
    private Integer status;
}
