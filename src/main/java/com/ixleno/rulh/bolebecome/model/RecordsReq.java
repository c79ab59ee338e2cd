/*
 * Request body for the help-record list: BoleHelpHistoryActivity fills in the page number, page
 * size, search text, human id and bole id, then serialises it with Gson.
 */
package com.ixleno.rulh.bolebecome.model;

public class RecordsReq {

    /**
     * Gson takes JSON key names from these field names, so renaming one, seachName included,
     * changes the body that is sent.
     */
    private int current;
    private String humanId;
    private int size;
    private String boleId;
    private String seachName;

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }

    public String getBoleId() {
        return boleId;
    }

    public void setBoleId(String boleId) {
        this.boleId = boleId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
