/*
 * Response wrapper that adds a list of Message entries to BaseEntity's code and info. toString
 * prints the list and then appends BaseEntity's string.
 */
package com.caldadex.jscd_seller.model.entity.base;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class MessageList extends BaseEntity {

    /**
     * This list is null until setData is called.
     */
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MessageList{" +
                "data=" + data +
                '}' + super.toString();
    }
}
