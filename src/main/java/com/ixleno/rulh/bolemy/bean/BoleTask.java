/*
 * Holds the reply to a task query, mirroring the JSON in the sample: status fields at the top
 * level and a data object wrapping a list of task entries. Each entry carries an id, a name, a
 * description, two integer counts and an experience text. Every getter returns its field
 * unchanged, and nothing validates or converts values. The nested types are non-static inner
 * classes, so building one directly in Java needs an enclosing instance, e.g. task.new
 * DataEntity().
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

public class BoleTask {
    /**
     * cmd : bolemy/boleTaskget
     * state : 1
     * msg : 查询成功
     * isNot : 0
     * data : {"content":[{"boleTaskId":"1","taskName":"登录（每日）","taskDescri":"每天登录任意设备","taskNumber":5,"boleTaskNumber":1,"taskExperience":"+5"},{"boleTaskId":"2","taskName":"发布动态（每日）","taskDescri":"发布一条动态","taskNumber":5,"boleTaskNumber":1,"taskExperience":"+5"},{"boleTaskId":"5","taskName":"阅读（每日）","taskDescri":"阅读一篇文章","taskNumber":1,"boleTaskNumber":5,"taskExperience":"+5"}]}
     */

    private String cmd;
    /**
     * Kept as text; the sample reply carries "1" here.
     */
    private String state;
    private String msg;
    private String isNot;
    /**
     * Not in the sample reply; stays null unless set.
     */
    private String humanId;
    /**
     * Null until set, so callers should check it before calling getContent.
     */
    private DataEntity data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }


    public void setIsNot(String isNot) {
        this.isNot = isNot;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public String getHumanId() {
        return humanId;
    }

    public String getIsNot() {
        return isNot;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }

    /**
     * Non-static inner class that wraps the task list.
     */
    public class DataEntity {
        private List<ContentEntity> content;

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * One task row, shaped like the sample entries in the class comment.
         */
        public class ContentEntity {
            /**
             * boleTaskId : 1
             * taskName : 登录（每日）
             * taskDescri : 每天登录任意设备
             * taskNumber : 5
             * boleTaskNumber : 1
             * taskExperience : +5
             */

            private String boleTaskId;
            private String taskName;
            private String taskDescri;
            /**
             * Unset ints default to 0. In the sample login task this is 5 and boleTaskNumber is 1.
             */
            private int taskNumber;
            private int boleTaskNumber;
            /**
             * Kept as text together with its sign, e.g. "+5", rather than as a number.
             */
            private String taskExperience;

            public void setBoleTaskId(String boleTaskId) {
                this.boleTaskId = boleTaskId;
            }

            public void setTaskDescri(String taskDescri) {
                this.taskDescri = taskDescri;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskNumber(int taskNumber) {
                this.taskNumber = taskNumber;
            }

            public void setBoleTaskNumber(int boleTaskNumber) {
                this.boleTaskNumber = boleTaskNumber;
            }

            public void setTaskExperience(String taskExperience) {
                this.taskExperience = taskExperience;
            }

            public String getBoleTaskId() {
                return boleTaskId;
            }

            public String getTaskDescri() {
                return taskDescri;
            }

            public String getTaskName() {
                return taskName;
            }

            public int getTaskNumber() {
                return taskNumber;
            }

            public int getBoleTaskNumber() {
                return boleTaskNumber;
            }

            public String getTaskExperience() {
                return taskExperience;
            }

        }
    }
}
