/*
 * A mutable {id, name} pair with getters and setters, so it can be built in code as well as
 * parsed.
 */
package com.ixleno.rulh.publicinterface.bean;

/**
 * 选择列表第一级的一项：id 与名称
 */
public class JobSeclionBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
