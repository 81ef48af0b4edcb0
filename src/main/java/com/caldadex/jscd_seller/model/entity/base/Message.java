/*
 * Serializable record holding a title, content and ctiem as Strings. MessageAdapter reads only
 * title and ctiem, so content is carried along unshown in the list rows.
 */
package com.caldadex.jscd_seller.model.entity.base;

import java.io.Serializable;

/**
 * 消息
 */
public class Message implements Serializable {

    private String title;
    private String content;
    /**
     * ctiem holds the time as the text it was set to; MessageAdapter shows it as the row's date.
     */
    private String ctiem;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtiem() {
        return ctiem;
    }

    public void setCtiem(String ctiem) {
        this.ctiem = ctiem;
    }

    @Override
    public String toString() {
        return "Message{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", ctiem='" + ctiem + '\'' +
                '}';
    }
}
