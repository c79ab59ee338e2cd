/*
 * Holds an image name and an image string, both set only by the constructor and with no getters.
 */
package com.ixleno.rulh.setUp.model;

/**
 *
 * Project: 上传图片实体
 */

public class PictureListUp {

    private String imageName;
    private String imageStr;

    public PictureListUp(String imageName, String imageStr) {
        this.imageName = imageName;
        this.imageStr = imageStr;
    }
}
