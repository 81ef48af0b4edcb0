/*
 * Wraps a list of Team entries on top of BaseEntity. toString appends the BaseEntity text after
 * the closing brace, so the inherited fields print last.
 */
package com.caldadex.jscd_seller.model.entity.distribution;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

import java.util.List;

public class TeamList extends BaseEntity {

    private List<Team> data;

    public List<Team> getData() {
        return data;
    }

    public void setData(List<Team> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TeamList{" +
                "data=" + data +
                '}' + super.toString();
    }
}
