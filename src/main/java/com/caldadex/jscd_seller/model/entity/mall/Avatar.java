/*
 * Bundles a File with a target width and height. Both sizes start at -1 until set, so code that
 * reads them can tell an unset size from a chosen one.
 */
package com.caldadex.jscd_seller.model.entity.mall;

import java.io.File;

/**
 * 上传图片: a size of -1 is not sent.
 */
public class Avatar {

    private File file;
    /**
     * -1 marks an unset size; 0 or any other value is stored as given, with no range check.
     */
    private int t_width = -1;
    private int t_height = -1;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getT_width() {
        return t_width;
    }

    public void setT_width(int t_width) {
        this.t_width = t_width;
    }

    public int getT_height() {
        return t_height;
    }

    public void setT_height(int t_height) {
        this.t_height = t_height;
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "file=" + file +
                ", t_width=" + t_width +
                ", t_height=" + t_height +
                '}';
    }
}
