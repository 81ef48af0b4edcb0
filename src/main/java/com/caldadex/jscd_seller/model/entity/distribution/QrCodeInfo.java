/*
 * Extends BaseEntity with a single QrCode held in data; toString prints data first, then appends
 * BaseEntity's own toString after a space.
 */
package com.caldadex.jscd_seller.model.entity.distribution;

import com.caldadex.jscd_seller.model.entity.common.BaseEntity;

public class QrCodeInfo extends BaseEntity {

    private QrCode data;

    public QrCode getData() {
        return data;
    }

    public void setData(QrCode data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QrCodeInfo{" +
                "data=" + data +
                "} " + super.toString();
    }
}
