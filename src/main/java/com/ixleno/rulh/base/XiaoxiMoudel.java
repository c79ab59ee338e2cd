package com.ixleno.rulh.base;

/**
 * A push message as MainActivity's receiver gets it: state picks the dialog, content is its text,
 * stateType and typeId say where a click leads.
 */
public class XiaoxiMoudel {
    private String state;
    private String content;
    private String stateType;
    private String typeId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
