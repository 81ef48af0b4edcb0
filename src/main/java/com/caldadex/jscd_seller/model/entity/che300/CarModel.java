/*
 * Pairs an int model_id with a model_name. An unset id reads 0, so 0 cannot be told apart from a
 * missing id.
 */
package com.caldadex.jscd_seller.model.entity.che300;

/**
 * 车型
 */
public class CarModel {

    private int model_id;
    private String model_name;

    public int getModel_id() {
        return model_id;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    @Override
    public String toString() {
        return "CarModel{" +
                "model_id=" + model_id +
                ", model_name='" + model_name + '\'' +
                '}';
    }
}
