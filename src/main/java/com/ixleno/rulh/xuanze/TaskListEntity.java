/*
 * Wraps one empty static nested type, LeftMenuEntity, which has no fields or methods.
 */
package com.ixleno.rulh.xuanze;

/**
 * 选择列表的菜单数据；调用方只声明了 List<TaskListEntity.LeftMenuEntity> 字段，从未使用其成员。
 */
public class TaskListEntity {

    public static class LeftMenuEntity {
    }
}
