/*
 * Holds a reply made of three string fields and a data block. The data block carries a page number
 * and a list of content items, each with six string fields. Every class only stores and returns
 * values through setters and getters, with no checks or conversions, so any field not set stays
 * null. DataEntity and ContentEntity are non-static inner classes, so outside code must create
 * them through an existing enclosing instance.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

public class Bolerespondget {
    private String msg;
    private DataEntity data;
    private String cmd;
    private String state;

    public void setMsg(String msg){
        this.msg = msg;
    }
    public void setData(DataEntity data){
        this.data = data;
    }
    public void setCmd(String cmd){
        this.cmd = cmd;
    }
    public void setState(String state){
        this.state = state;
    }
    public String getMsg(){
        return msg;
    }
    public DataEntity getData(){
        return data;

    }
    public String getCmd(){
        return cmd;
    }
    public String getState(){
        return state;
    }


    /**
     * Non-static, so each instance keeps a hidden reference to the Bolerespondget that created it
     * and can only be built as outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * Kept as a String, so callers must parse it themselves before any page arithmetic; it is
         * null until setPageNumber runs.
         */
        private String pageNumber;
        private List<ContentEntity> content;
        public void setPageNumber(String pageNumber){
            this.pageNumber = pageNumber;
        }
        public void setContent(List<ContentEntity> content){
            this.content = content;
        }
        public String getPageNumber(){
            return pageNumber;
        }
        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * object; it is null until setContent runs.
         */
        public List<ContentEntity> getContent(){
            return content;
        }


        /**
         * Nested two levels deep: creating one needs a DataEntity instance, which in turn needs a
         * Bolerespondget instance.
         */
        public class ContentEntity {
            private String boleImage;
            private String boleAccept;
            private String boleName;
            private String boleId;
            private String updateTime;
            private String boleHelpId;
            public void setBoleImage(String boleImage){
                this.boleImage = boleImage;
            }
            public void setBoleAccept(String boleAccept){
                this.boleAccept = boleAccept;
            }
            public void setBoleName(String boleName){
                this.boleName = boleName;
            }
            public void setBoleId(String boleId){
                this.boleId = boleId;
            }
            public void setUpdateTime(String updateTime){
                this.updateTime = updateTime;
            }
            public void setBoleHelpId(String boleHelpId){
                this.boleHelpId = boleHelpId;
            }
            public String getBoleImage(){
                return boleImage;
            }
            public String getBoleAccept(){
                return boleAccept;
            }
            public String getBoleName(){
                return boleName;
            }
            public String getBoleId(){
                return boleId;
            }
            public String getUpdateTime(){
                return updateTime;
            }
            public String getBoleHelpId(){
                return boleHelpId;
            }
        }


    }
}
