/*
 * Central table of string constants for the app's networking: four status values and the full URLs
 * of server endpoints, grouped by screen area, plus a separate group built on a private che300
 * service base. Each URL is HOST or SERVICE_300 joined to a fixed path. Because these are static
 * final String constant expressions, javac copies the finished text into every class that reads
 * them, so editing HOST means recompiling those callers too. Nothing here holds state or performs
 * requests.
 */
package com.caldadex.jscd_seller.http;

/**
 * Pure holder class: final, with only static members, so nothing extends it or keeps per-instance
 * data.
 */
public final class API {
    /**
     * Private constructor blocks instantiation from outside; all access goes through the static
     * fields.
     */
    private API() {
    }

    /**
     * Status values are plain literals; any comparison against them depends on the exact text, so
     * changing a value's spelling changes what matches.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String ERROE = "ERROE";
    public static final String NO_DATA = "NO_DATA";
    public static final String ASK_LOGIN = "ASK_LOGIN";
    public static final String HOST = "https://shop.example";

    /***************************首页***************************/

    public static final String SHOP_PRODUCT_LIST = HOST + "/App/Api/getGoodsList";      //商品列表
    /**
     * Paths split between the /App/Api and /App/userApi controllers; keep each segment's casing
     * exactly as written when adding or moving an entry.
     */
    public static final String SHOP_PRODUCT_INFO = HOST + "/App/Api/getGoodsInfo";      //商品详情
    public static final String SHOP_CLASSIFY = HOST + "/App/Api/getCategory";           //商品分类
    public static final String SHOP_SUBSCRIBE = HOST + "/App/userApi/subscribe";        //订阅商品
    public static final String SHOP_FASTBUY = HOST + "/App/userApi/fastbuy";            //立即购买
    public static final String SHOP_PLEADGE = HOST + "/App/Api/pledge";                 //质保
    public static final String SHOP_LABELLIST = HOST + "/App/Api/labelList";            //标签列表
    public static final String SHOP_FAMOUSBRAND = HOST + "/App/Api/brandList";          //知名品牌
    public static final String SHOP_FAMOUS_PRODUCT = HOST + "/App/Api/famousProduct";   //知名品牌商品列表
    /**
     * Lowercase "api" here differs from the neighbouring entries; copy it unchanged.
     */
    public static final String SHOP_UPLOAD_IMAGE = HOST + "/App/api/uploadImg";         //上传图片
    public static final String SHOP_ORDERMAKE = HOST + "/App/userApi/appOrderMake";     //创建订单
    public static final String SHOP_CREATE_QRCODE = HOST + "/App/Api/createQrcode";     //生成二维码
    public static final String SHOP_ORDER_MAKER_INFO = HOST + "/App/userApi/OrderMakerInfo";     //获取订单支付状态

    /***************************积分商城***************************/
    public static final String USER_INTEGRAL_SCORE_EXCHANGE = HOST + "/App/userApi/scoreExchange";  //积分商城兑换
    /**
     * Score-shop endpoints use the /App/UserApi segment with a capital U, while the exchange entry
     * above uses /App/userApi.
     */
    public static final String USER_INTEGRAL_RECORD = HOST + "/App/UserApi/getScoreLog";        //积分记录
    public static final String USER_INTEGRAL_SCORE_ORDER_LIST = HOST + "/App/UserApi/scoreOrderList";//积分订单
    public static final String USER_INTEGRAL_GOODS = HOST + "/App/UserApi/scoreShopList";       //积分商品
    public static final String USER_INTEGRAL_SCORE_SHOP_INFO = HOST + "/App/UserApi/scoreShopInfo";//积分商品详情


    /***************************个人中心***************************/
    public static final String USER_ASSENT_RECHARGE = HOST + "/App/UserApi/appRecharge";         //账户充值
    /**
     * Account money endpoints; their paths mix camelCase and snake_case names (txOrderYh,
     * account_log), which must be kept verbatim.
     */
    public static final String USER_ASSENT_WITHDRAWALS = HOST + "/App/UserApi/txOrderYh";        //余额提现
    public static final String USER_ASSENT_PROFIT = HOST + "/App/UserApi/fxlog";                 //可提利润
    public static final String USER_ASSENT_FUND = HOST + "/App/UserApi/account_log";            //账户记录

    /**
     * Profile, order and address endpoints; the address group uses /App/userApi while the rest use
     * /App/UserApi.
     */
    public static final String USER_BASE_GET_USERINFO = HOST + "/App/UserApi/getUserInfo";      //获取用户信息
    public static final String USER_BASE_SET_HEADIMAGE = HOST + "/App/UserApi/setHeadimgurl";   //修改会员头像
    public static final String USER_BASE_ORDER_LIST = HOST + "/App/UserApi/orderList";          //订单列表
    public static final String USER_BASE_ADDRESS = HOST + "/App/userApi/getAddress";            //我的地址
    public static final String USER_BASE_ADDRESS_DELETE = HOST + "/App/userApi/addressDel";     //删除地址
    public static final String USER_BASE_ADDRESS_ASSIGN = HOST + "/App/userApi/assignAddress";  //参数地址
    public static final String USER_BASE_ADDRESS_SET = HOST + "/App/userApi/addressSet";        //会员地址设置
    public static final String USER_BASE_MESSAGE_LIST = HOST + "/App/UserApi/getMessage";       //轮播消息列表
    public static final String USER_BASE_MESSAGE_DEATIL = HOST + "/App/UserApi/msgRead";        //轮播消息详情

    /***************************分销商城***************************/
    public static final String DISTRIBUTION_GET_CIRCLE = HOST + "/App/UserApi/get_circle";      //获取会员圈
    /**
     * Distribution endpoints all sit under /App/UserApi; get_circle keeps its underscore.
     */
    public static final String DISTRIBUTION_GET_TEAM = HOST + "/App/UserApi/getTeam";           //我的团队
    public static final String DISTRIBUTION_CHANNEL = HOST + "/App/UserApi/channel";            //渠道商
    public static final String DISTRIBUTION_MY_QR_CODE = HOST + "/App/UserApi/myqrcode";        //二维码

    /***************************系统操作***************************/

    public static final String USER_SYSTEM_MESSAGE_VERIFY = HOST + "/App/Api/verify_code";             //发送验证码
    /**
     * Account-system endpoints all live under /App/Api, the same controller as the public product
     * calls at the top.
     */
    public static final String USER_SYSTEM_REGISTER = HOST + "/App/Api/reg";                    //注册
    public static final String USER_SYSTEM_LOGIN = HOST + "/App/Api/login";                     //密码登录
    public static final String USER_SYSTEM_PIC_VERIFY = HOST + "/App/Api/verify_info";          //获取图形验证码
    public static final String USER_SYSTEM_REFRESH_TOKEN = HOST + "/App/Api/refresh_token";      //刷新token
    public static final String USER_SYSTEM_LOGOUT = HOST + "/App/Api/logout";                    //注销
    public static final String USER_SYSTEM_UPDATEPWD = HOST + "/App/Api/updatePwd";              //修改密码
    /**
     * WeChat login and its status check are two separate endpoints; both are plain /App/Api paths
     * like the password login above.
     */
    public static final String USER_SYSTEM_WXLOGIN = HOST + "/App/Api/WxLogin";                  //微信登陆
    public static final String USER_SYSTEM_CHEACK_WXLOGIN = HOST + "/App/Api/checkWxLogin";          //检查微信登陆状态
    public static final String USER_SYSTEM_INVITERUSERINFO = HOST + "/App/Api/inviteUserInfo";          //获取推荐人信息


    /***************************che300********************************/

        private static final String SERVICE_300 = "https://api.che300.com/service/";

        //http://api.che300.com/service/identifyModel
        public static final String API_CHE300_INDENTIFY_MODEL = SERVICE_300 + "identifyModel";

        //http://api.che300.com/service/getAllCity
        public static final String API_CHE300_ALL_CITY = SERVICE_300 + "getAllCity";

        //http://api.che300.com/service/getCarBrandList
        public static final String API_CHE300_BRAND_LIST = SERVICE_300 + "getCarBrandList";

        //http://api.che300.com/service/getCarSeriesList
        public static final String API_CHE300_SERIES_LIST = SERVICE_300 + "getCarSeriesList";

        //http://api.che300.com/service/getCarModelList
        public static final String API_CHE300_MODEL_LIST = SERVICE_300 + "getCarModelList";

        //http://api.che300.com/service/getCarList
        public static final String API_CHE300_CAR_LIST = SERVICE_300 + "getCarList";

        //http://api.che300.com/service/getCarDetail
        public static final String API_CHE300_CARD_DETAIL = SERVICE_300 + "getCarDetail";

        //http://api.che300.com/service/getUsedCarPrice
    // 评估VIN车的接口
        public static final String API_CHE300_CAR_PRICE = SERVICE_300 + "getUsedCarPrice";

}
