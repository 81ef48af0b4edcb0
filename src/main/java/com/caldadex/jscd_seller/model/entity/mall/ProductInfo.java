/*
 * Carries the data for one listing as a plain mutable bean: shop fields such as ids, name, current
 * and original price, stock, clicks, label text and images, then deposit and price-reduction
 * settings, vehicle details, seller details, and inspection results grouped into accident, safety,
 * drive and surface categories. Each field is read and written only through its own getter and
 * setter. No method reads one field to compute another, so the class enforces no relation between
 * values such as price and oprice, or drop_money and depreciate_max_money. toString is the only
 * method that touches all fields, joining them in declaration order.
 */
package com.caldadex.jscd_seller.model.entity.mall;

import com.caldadex.jscd_seller.model.entity.common.Apppic;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one gives an instance whose numeric
 * fields are 0 and whose String, List and Apppic fields are null until the matching setters run; a
 * getter called before its setter returns those defaults.
 */
public class ProductInfo {
    private int id;     //编号
    private int cid;     //分类编号
    private String lid;   //类别编号
    private String name;  //商品名称
    private String summary;   //摘要
    /**
     * price and oprice are doubles, so decimal amounts are stored as the nearest binary value;
     * adding 0.1 and 0.2 gives 0.30000000000000004, so comparisons and display need rounding.
     */
    private double price; //价格
    private double oprice; //原价
    private String unit;  //单位
    private int num;      //商品数量
    private int clicks;   //点击数
    private String content;   //内容
    private List<String> label;// 标签列表
    private List<Appalbum> appalbum;
    private Apppic apppic;

    private int basketnum;//购物车内有几个
    private String logo;//配图

    /**
     * As a float this keeps only about seven significant digits: 1234567.89 is stored as
     * 1234567.875, so large deposits lose their cents, and toString prints the stored value.
     */
    private float cash_deposit;//保证金
    /**
     * depreciate_time, start_time and depreciate_end_time are plain ints with no unit or order
     * enforced here, so an end time earlier than the start time is stored as given.
     */
    private int depreciate_time;//折旧时间
    /**
     * Unlike drop_money and depreciate_max_money, which are ints, this per-period amount is a
     * float, so fractions survive here but are cut off if cast into those fields, e.g. 12.75f
     * becomes 12.
     */
    private float depreciate_money;//每个周期下的折旧金额
    private int start_time;//折旧提交开始时间

    private String city_name;//城市名
    /**
     * Held as text rather than a number, so arithmetic or range filtering on it requires parsing
     * first, and text that does not parse is stored unchanged.
     */
    private String mile_age;//里程
    /**
     * register_date and audit_date are Strings, so no date format is checked, and sorting them as
     * strings matches time order only when every value uses the same zero-padded layout.
     */
    private String register_date;//注册时间
    private String register_location;//注册地

    private String gear_type;//档位类型
    private String color;//车颜色
    private String liter;//emission

    private String discharge_standard;//排放标准

    private String seller_type;//卖家类型
    private String seller_name;//卖家名称
    private String seller_tel;//卖家电话

    private String audit_date;//审核时间
    private String base_description;//描述
    private String check_id;//检测单

    private String check_username;//检测人

    private String check_description;//描述

    /**
     * The _num and _bad_num values of every inspection category are Strings, so totals need
     * parsing, e.g. with Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String check_accident_num;//交通肇事类好多

    private String check_accident_bad_num;//交通肇事类未好多

    /**
     * Each category ends with a free-text info field, and all four repeat the same num, bad_num,
     * info layout, so a new category needs three fields, six accessors and three toString entries
     * to match.
     */
    private String check_accident_info;//交通肇事类备注

    private String check_safety_num;//安全性能类好多

    private String check_safety_bad_num;//安全性能类未好多

    private String check_safety_info;//安全性能类备注

    private String check_drive_num;//驾驶类好多

    private String check_drive_bad_num;//驾驶类未好多

    private String check_drive_info;//驾驶类备注

    private String check_surface_num;//外观类好多

    private String check_surface_bad_num;//外观类未好多

    private String check_surface_info;//外观类备注

    /**
     * Being ints, sums of these values wrap past 2,147,483,647 instead of failing, and a division
     * such as depreciate_max_money / drop_money truncates, e.g. 500 / 120 gives 4.
     */
    private int drop_money;//每次调价金额
    private int drop_time;//每次调价间隔时间
    private int depreciate_end_time;//折旧截至时间
    private int depreciate_max_money;//调价总额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * An int argument resolves to the int overload below, while long, float and double arguments
     * resolve here, since Java widens them to double but cannot narrow them to int.
     */
    public void setOprice(double oprice) {
        this.oprice = oprice;
    }

    public double getOprice() {
        return oprice;
    }

    /**
     * Widens the int to double before storing, so setOprice(5) and setOprice(5.0) leave the same
     * value 5.0 in the one oprice field.
     */
    public void setOprice(int oprice) {
        this.oprice = oprice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getLabel() {
        return label;
    }

    /**
     * Keeps the passed list by reference rather than copying it, so later changes to that list by
     * the caller, or through getLabel, show up in this object and in toString; passing null leaves
     * label null.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<Appalbum> getAppalbum() {
        return appalbum;
    }

    /**
     * Like setLabel, keeps the caller's list by reference; toString renders it through the list's
     * own toString, which in turn calls toString on each Appalbum.
     */
    public void setAppalbum(List<Appalbum> appalbum) {
        this.appalbum = appalbum;
    }

    public Apppic getApppic() {
        return apppic;
    }

    public void setApppic(Apppic apppic) {
        this.apppic = apppic;
    }

    public int getBasketnum() {
        return basketnum;
    }

    public void setBasketnum(int basketnum) {
        this.basketnum = basketnum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public float getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(float cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public int getDepreciate_time() {
        return depreciate_time;
    }

    public void setDepreciate_time(int depreciate_time) {
        this.depreciate_time = depreciate_time;
    }

    public float getDepreciate_money() {
        return depreciate_money;
    }

    public void setDepreciate_money(float depreciate_money) {
        this.depreciate_money = depreciate_money;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getMile_age() {
        return mile_age;
    }

    public void setMile_age(String mile_age) {
        this.mile_age = mile_age;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getRegister_location() {
        return register_location;
    }

    public void setRegister_location(String register_location) {
        this.register_location = register_location;
    }

    public String getGear_type() {
        return gear_type;
    }

    public void setGear_type(String gear_type) {
        this.gear_type = gear_type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLiter() {
        return liter;
    }

    public void setLiter(String liter) {
        this.liter = liter;
    }

    public String getDischarge_standard() {
        return discharge_standard;
    }

    public void setDischarge_standard(String discharge_standard) {
        this.discharge_standard = discharge_standard;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_tel() {
        return seller_tel;
    }

    public void setSeller_tel(String seller_tel) {
        this.seller_tel = seller_tel;
    }

    public String getAudit_date() {
        return audit_date;
    }

    public void setAudit_date(String audit_date) {
        this.audit_date = audit_date;
    }

    public String getBase_description() {
        return base_description;
    }

    public void setBase_description(String base_description) {
        this.base_description = base_description;
    }

    public String getCheck_id() {
        return check_id;
    }

    public void setCheck_id(String check_id) {
        this.check_id = check_id;
    }

    public String getCheck_username() {
        return check_username;
    }

    public void setCheck_username(String check_username) {
        this.check_username = check_username;
    }

    public String getCheck_description() {
        return check_description;
    }

    public void setCheck_description(String check_description) {
        this.check_description = check_description;
    }

    public String getCheck_accident_num() {
        return check_accident_num;
    }

    public void setCheck_accident_num(String check_accident_num) {
        this.check_accident_num = check_accident_num;
    }

    public String getCheck_accident_bad_num() {
        return check_accident_bad_num;
    }

    public void setCheck_accident_bad_num(String check_accident_bad_num) {
        this.check_accident_bad_num = check_accident_bad_num;
    }

    public String getCheck_accident_info() {
        return check_accident_info;
    }

    public void setCheck_accident_info(String check_accident_info) {
        this.check_accident_info = check_accident_info;
    }

    public String getCheck_safety_num() {
        return check_safety_num;
    }

    public void setCheck_safety_num(String check_safety_num) {
        this.check_safety_num = check_safety_num;
    }

    public String getCheck_safety_bad_num() {
        return check_safety_bad_num;
    }

    public void setCheck_safety_bad_num(String check_safety_bad_num) {
        this.check_safety_bad_num = check_safety_bad_num;
    }

    public String getCheck_safety_info() {
        return check_safety_info;
    }

    public void setCheck_safety_info(String check_safety_info) {
        this.check_safety_info = check_safety_info;
    }

    public String getCheck_drive_num() {
        return check_drive_num;
    }

    public void setCheck_drive_num(String check_drive_num) {
        this.check_drive_num = check_drive_num;
    }

    public String getCheck_drive_bad_num() {
        return check_drive_bad_num;
    }

    public void setCheck_drive_bad_num(String check_drive_bad_num) {
        this.check_drive_bad_num = check_drive_bad_num;
    }

    public String getCheck_drive_info() {
        return check_drive_info;
    }

    public void setCheck_drive_info(String check_drive_info) {
        this.check_drive_info = check_drive_info;
    }

    public String getCheck_surface_num() {
        return check_surface_num;
    }

    public void setCheck_surface_num(String check_surface_num) {
        this.check_surface_num = check_surface_num;
    }

    public String getCheck_surface_bad_num() {
        return check_surface_bad_num;
    }

    public void setCheck_surface_bad_num(String check_surface_bad_num) {
        this.check_surface_bad_num = check_surface_bad_num;
    }

    public String getCheck_surface_info() {
        return check_surface_info;
    }

    public void setCheck_surface_info(String check_surface_info) {
        this.check_surface_info = check_surface_info;
    }

    public int getDrop_money() {
        return drop_money;
    }

    public void setDrop_money(int drop_money) {
        this.drop_money = drop_money;
    }

    public int getDrop_time() {
        return drop_time;
    }

    public void setDrop_time(int drop_time) {
        this.drop_time = drop_time;
    }

    public int getDepreciate_end_time() {
        return depreciate_end_time;
    }

    public void setDepreciate_end_time(int depreciate_end_time) {
        this.depreciate_end_time = depreciate_end_time;
    }

    public int getDepreciate_max_money() {
        return depreciate_max_money;
    }

    public void setDepreciate_max_money(int depreciate_max_money) {
        this.depreciate_max_money = depreciate_max_money;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation: null references appear as the word null, String
        // fields except lid are wrapped in single quotes, lid is appended bare, and label,
        // appalbum and apppic use their own toString. Quotes inside values are not escaped, so the
        // output suits reading rather than parsing.
        return "ProductInfo{" +
                "id=" + id +
                ", cid=" + cid +
                ", lid=" + lid +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", price=" + price +
                ", oprice=" + oprice +
                ", unit='" + unit + '\'' +
                ", num=" + num +
                ", clicks=" + clicks +
                ", content='" + content + '\'' +
                ", label=" + label +
                ", appalbum=" + appalbum +
                ", apppic=" + apppic +
                ", basketnum=" + basketnum +
                ", logo='" + logo + '\'' +
                ", cash_deposit=" + cash_deposit +
                ", depreciate_time=" + depreciate_time +
                ", depreciate_money=" + depreciate_money +
                ", start_time=" + start_time +
                ", city_name='" + city_name + '\'' +
                ", mile_age='" + mile_age + '\'' +
                ", register_date='" + register_date + '\'' +
                ", register_location='" + register_location + '\'' +
                ", gear_type='" + gear_type + '\'' +
                ", color='" + color + '\'' +
                ", liter='" + liter + '\'' +
                ", discharge_standard='" + discharge_standard + '\'' +
                ", seller_type='" + seller_type + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", seller_tel='" + seller_tel + '\'' +
                ", audit_date='" + audit_date + '\'' +
                ", base_description='" + base_description + '\'' +
                ", check_id='" + check_id + '\'' +
                ", check_username='" + check_username + '\'' +
                ", check_description='" + check_description + '\'' +
                ", check_accident_num='" + check_accident_num + '\'' +
                ", check_accident_bad_num='" + check_accident_bad_num + '\'' +
                ", check_accident_info='" + check_accident_info + '\'' +
                ", check_safety_num='" + check_safety_num + '\'' +
                ", check_safety_bad_num='" + check_safety_bad_num + '\'' +
                ", check_safety_info='" + check_safety_info + '\'' +
                ", check_drive_num='" + check_drive_num + '\'' +
                ", check_drive_bad_num='" + check_drive_bad_num + '\'' +
                ", check_drive_info='" + check_drive_info + '\'' +
                ", check_surface_num='" + check_surface_num + '\'' +
                ", check_surface_bad_num='" + check_surface_bad_num + '\'' +
                ", check_surface_info='" + check_surface_info + '\'' +
                ", drop_money=" + drop_money +
                ", drop_time=" + drop_time +
                ", depreciate_end_time=" + depreciate_end_time +
                ", depreciate_max_money=" + depreciate_max_money +
                '}';
    }
}
