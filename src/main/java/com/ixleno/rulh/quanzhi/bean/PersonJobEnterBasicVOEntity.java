/*
 * Stores four strings, each written only by its setter and returned unchanged by its getter; all
 * start null. This top-level type lacks the humanImage field of the nested type of the same name
 * in GetJobDetils and cannot be assigned from it.
 */
package com.ixleno.rulh.quanzhi.bean;

public class PersonJobEnterBasicVOEntity {

    private String enterPosition;
    private String enterSincerity;

    public void setEnterPosition(String enterPosition) {
        this.enterPosition = enterPosition;
    }

    public void setEnterSincerity(String enterSincerity) {
        this.enterSincerity = enterSincerity;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public void setEnterPerId(String enterPerId) {
        this.enterPerId = enterPerId;
    }

    private String enterName;
    private String enterPerId;

    public String getEnterPosition() {
        return enterPosition;
    }

    public String getEnterSincerity() {
        return enterSincerity;
    }

    public String getEnterName() {
        return enterName;
    }

    public String getEnterPerId() {
        return enterPerId;
    }
}
