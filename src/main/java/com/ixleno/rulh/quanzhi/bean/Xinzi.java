/*
 * Holds a record of five strings and a DataEntity, which in turn holds a pageNumber string and a
 * list of ContentEntity items, each with an id, a name and an untyped list. All fields are
 * mutable, start null, and are reached only through setters and getters.
 */
package com.ixleno.rulh.quanzhi.bean;

import java.util.List;

public class Xinzi {

    private String cmd;
    private String humanId;
    private String msg;
    private String isNot;
    private String state;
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
     * Non-static inner class; from outside, building the chain takes x.new DataEntity() and then
     * d.new ContentEntity(), where x is a Xinzi and d is that DataEntity.
     */
    public class DataEntity {

        /**
         * The page number is text, so any paging arithmetic must parse it first.
         */
        private String pageNumber;
        private List<ContentEntity> content;

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        public class ContentEntity {

            private String id;
            private String name;
            /**
             * Wildcard element type: getSkillVO yields elements as Object, and the list is kept by
             * reference exactly as passed to setSkillVO.
             */
            private List<?> skillVO;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSkillVO(List<?> skillVO) {
                this.skillVO = skillVO;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<?> getSkillVO() {
                return skillVO;
            }
        }
    }
}
