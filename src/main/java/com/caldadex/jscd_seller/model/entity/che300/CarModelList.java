/*
 * Wrapper whose only field is a list of CarModel entries, with no code or info.
 */
package com.caldadex.jscd_seller.model.entity.che300;

import java.util.List;

public class CarModelList {

    private List<CarModel> model_list;

    public List<CarModel> getModel_list() {
        return model_list;
    }

    public void setModel_list(List<CarModel> model_list) {
        this.model_list = model_list;
    }

    @Override
    public String toString() {
        return "CarModelList{" +
                "model_list=" + model_list +
                '}';
    }
}
