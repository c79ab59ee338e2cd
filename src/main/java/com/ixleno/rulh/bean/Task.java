/*
 * Pairs an int task id with a string-keyed parameter map, and names the known ids as constants so
 * callers can build and dispatch tasks by id. Both fields are mutable through setters, and the
 * class adds no logic of its own.
 */
package com.ixleno.rulh.bean;

import java.util.Map;

public class Task {
    /**
     * The 35 constants run consecutively from 0 to 34 with no duplicates, so a new id should take
     * 35 or higher to stay distinct.
     */
    public static final int Load_List_deviceBasicInfo = 0;
    public static final int GetDeviceBasicInfoByStorageAddressCode = 1;
    public static final int UpdateImage = 2;
    public static final int GetNameByCode = 3;
    public static final int Load_ConsoleRecord = 4;
    public static final int GetRepairRecordById = 5;
    public static final int SubmitRepairRecord = 6;
    public static final int GetDeviceNameByCode = 7;
    public static final int AddDailyCheckRecord = 8;
    public static final int GetNumberByUserName = 9;
    public static final int Load_loginInfo = 10;
    public static final int Load_RepairRecord = 11;
    public static final int BatchDeleteRepairRecord = 12;
    public static final int BatchSubmitRepairRecord = 13;
    public static final int EditRepairRecord = 14;
    public static final int GetRootTypeByCode = 15;
    public static final int FillRepairRecordById = 16;
    public static final int CommonLoadData = 17;
    public static final int SaveRepairRecord = 18;
    public static final int CheckDeviceCode = 19;
    public static final int CommonSaveData = 20;
    public static final int SaveFaultRepairRecord = 21;
    public static final int GetDeviceBasicInfoByStorageAddressCode2 = 22;
    public static final int GetNameByCode2 = 23;
    public static final int GetUserList = 24;
    public static final int GetStoreAddressList = 25;
    public static final int CheckServerConnection = 26;
    public static final int GetUserAll = 27;
    public static final int GetConsoleList = 28;
    public static final int GetDeviceBasicInfoAll = 29;
    public static final int GetRepairRecordAll = 30;
    public static final int GetDeviceTypeAll = 31;
    public static final int SyncToServer = 32;
    public static final int DownLoadData = 33;
    public static final int SyncDownLoad = 34;
    /**
     * Meant to hold one of the constants above, but any int is accepted and stored unchecked.
     */
    private int taskId;
    private Map<String, Object> taskParams;

    /**
     * Stores both arguments as given; the map reference is kept rather than copied, so later
     * changes by the caller show through getTaskParams, and null is accepted.
     */
    public Task(int taskId, Map<String, Object> taskParams) {
        this.taskId = taskId;
        this.taskParams = taskParams;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the same map instance held by the task, so callers can add or remove parameters in
     * place.
     */
    public Map<String, Object> getTaskParams() {
        return taskParams;
    }

    public void setTaskParams(Map<String, Object> taskParams) {
        this.taskParams = taskParams;
    }
}
