/*
 * Holds a page number and a page size as ints. Both read 0 until set, so under the 1-based rule a
 * new Page needs setPage(1) and a size before its first request.
 */
package com.caldadex.jscd_seller.model.entity.common;

/**
 * 分页: page is 1-based, pageSize is sent as len.
 */
public class Page {

    private int page;
    /**
     * No range is checked here, so a size of 0 or below is kept as given.
     */
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "Page{" +
                "page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }
}
