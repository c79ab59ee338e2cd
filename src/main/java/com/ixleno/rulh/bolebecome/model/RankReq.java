/*
 * Carries paging, search and sort parameters for a ranking request keyed by a human id, as plain
 * get/set fields with no validation.
 */
package com.ixleno.rulh.bolebecome.model;

public class RankReq {

    /**
     * The int fields current, size and sort default to 0 when unset, while the String fields
     * default to null.
     */
    private int current;
    private String humanId;
    private String seachName;
    private int size;
    private int sort;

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

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
