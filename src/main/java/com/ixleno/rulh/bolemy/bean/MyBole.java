/*
 * Holds a response made of msg, cmd and state strings plus a nested DataEntity with a name, id and
 * image string. Every member is a plain field accessor, and nothing is validated or derived, so
 * any value that was never set stays null.
 */
package com.ixleno.rulh.bolemy.bean;

public  class MyBole {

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
        return this.msg;
    }
    public DataEntity getData(){
        return this.data;
    }
    public String getCmd(){
        return this.cmd;
    }
    public String getState(){
        return this.state;
    }
    /**
     * DataEntity is a non-static inner class, so code that creates one needs an enclosing
     * instance, as in outer.new DataEntity().
     */
    public class DataEntity {
        private String boleName;
        private String boleId;
        private String boleImage;

        public void setBoleImage(String boleImage){
            this.boleImage = boleImage;
        }
        public void setBoleName(String boleName){
            this.boleName = boleName;
        }
        public void setBoleId(String boleId){
            this.boleId = boleId;
        }
        public String getBoleImage(){
            return this.boleImage;
        }
        public String getBoleName(){
            return this.boleName;
        }
        public String getBoleId(){
            return this.boleId;
        }
    }
}
