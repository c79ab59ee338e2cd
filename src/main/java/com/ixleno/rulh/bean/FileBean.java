package com.ixleno.rulh.bean;

/**
 * A file found on the storage: its full path and the icon shown for its type.
 */
public class FileBean {
    public String path;
    public int iconId;

    public FileBean(String path, int iconId) {
        this.path = path;
        this.iconId = iconId;
    }
}
