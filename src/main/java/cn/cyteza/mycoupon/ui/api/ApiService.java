package cn.cyteza.mycoupon.ui.api;

import cn.cyteza.mycoupon.ui.bean.LianlianInfoBean;
import cn.cyteza.mycoupon.ui.bean.LianlianListBean;
import cn.cyteza.mycoupon.ui.bean.LinalianPayBean;
import cn.cyteza.mycoupon.ui.bean.MessageBean;
import cn.cyteza.mycoupon.ui.bean.OpenVipAgree;
import cn.cyteza.mycoupon.ui.bean.OrderBean;
import cn.cyteza.mycoupon.ui.bean.http.AppUpdateResultBean;
import cn.cyteza.mycoupon.ui.bean.http.CityResultBean;
import cn.cyteza.mycoupon.ui.bean.http.CouponDetailResultBean;
import cn.cyteza.mycoupon.ui.bean.http.CouponListResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountAllListResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountCouponResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountListResultBean;
import cn.cyteza.mycoupon.ui.bean.http.DiscountTopResultBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeBotResultBean;
import cn.cyteza.mycoupon.ui.bean.http.HomeMenuResultBean;
import cn.cyteza.mycoupon.ui.bean.http.LoginResultBean;
import cn.cyteza.mycoupon.ui.bean.http.MemberMainMemberResultBean;
import cn.cyteza.mycoupon.ui.bean.http.MessageListResultBean;
import cn.cyteza.mycoupon.ui.bean.http.SearchAppResultBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoDetailResultBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoMainResultBean;
import cn.cyteza.mycoupon.ui.bean.http.TaobaoOrderResultBean;
import cn.cyteza.mycoupon.ui.bean.http.TradResultBean;
import cn.cyteza.mycoupon.ui.bean.http.UserInforesultBean;

import com.android.openlib.pay.PayBean;
import com.google.gson.JsonObject;
import com.xcheng.retrofit.Call;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the Retrofit base URL, while the two WeChat calls give absolute
 * URLs that Retrofit uses as they are. Most values travel as query parameters, even on POST. Only
 * taobaoAuth, lianlianPay and delAccount send a body. Retrofit leaves out a String query whose
 * value is null, but int and long parameters are always sent. Several methods share one path with
 * different query sets. login and both thirdLogin overloads all post to v1/login. getCouponList
 * and searchApp each have a bare form and a paged form. The two getHomeBotData overloads hit
 * v2/indexdtk but read the reply into different beans: HomeBotResultBean with material_id and
 * paging, TaobaoMainResultBean with is_tbkindex. The reply shape therefore follows the parameters
 * sent, and the overload must match the request. Calls return com.xcheng.retrofit.Call, not
 * retrofit2.Call.
 */
public interface ApiService {

    /**
     * 获取手机验证码
     * @param phone 手机号码
     * @return
     */
    @POST("v1/send/sendVerifyCode")
    Call<String> sendCode(@Query("phone") String phone);

    /**
     * 获取包括注册登录或绑定手机接口
     * @param phone 手机号码
     * @param verifyCode 验证码
     * @param fromPlatform 1: 微信，2：QQ，3: 微博 4 手机号登录
     * @param bKey 设备密钥(若没用 可以乱传)
     */
    @POST("v1/login")
    Call<LoginResultBean> login(@Query("phone") String phone,@Query("verify_code") String verifyCode,
                                @Query("from_platform") String fromPlatform,@Query("b_key") String bKey,@Query("registration_id") String registrationId);



    /**
     * Binds a phone to a third-party account. It sends that account's open_id, nick_name and
     * header_icon with the phone and the code obtained through sendCode. from_platform is an int
     * here, but login sends it as a String, using the same 1 WeChat, 2 QQ, 3 Weibo, 4 phone codes.
     * It returns the same LoginResultBean as login.
     */
    @POST("v1/bind")
    Call<LoginResultBean> bindPhone(@Query("from_platform") int from_platform, @Query("open_id") String open_id,
                                    @Query("nick_name") String nick_name, @Query("header_icon") String header_icon,
                                    @Query("phone") String phone, @Query("verify_code") String verify_code,
                                    @Query("b_key") String b_key, @Query("registration_id") String registrationId);

    /**
     * 第三方登录
     * @param from_platform
     * @param open_id
     * @param nick_name
     * @param header_icon
     * @param b_key
     * @param registrationId
     * @return
     */
    @POST("v1/login")
    Call<LoginResultBean> thirdLogin(@Query("from_platform") int from_platform,
                                     @Query("open_id") String open_id, @Query("nick_name") String nick_name, @Query("header_icon") String header_icon,
                                     @Query("b_key") String b_key, @Query("registration_id") String registrationId);

    /**
     * 第三方登录
     * @param from_platform
     * @param rsapi_token
     * @param b_key
     * @param registrationId
     * @return
     */
    @POST("v1/login")
    Call<LoginResultBean> thirdLogin(@Query("from_platform") int from_platform,
                                     @Query("b_key") String b_key, @Query("rsapi_token") String rsapi_token,@Query("registration_id") String registrationId);

    /**
     * 获取微信授权token
     * @param appid 微信的appid
     * @param secret 微信的密钥
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<JSONObject> getWeixinToken(@Query("appid")String appid, @Query("secret") String secret,
                                    @Query("grant_type")String grantType, @Query("code") String code );

    /**
     * 获取微信用户信息
     * @param accessToken
     * @param openid
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Call<JSONObject> getWeixinUserInfo(@Query("access_token") String accessToken,
                                       @Query("openid") String openid);

    /**
     * 获取用户信息
     * @param os true 操作安卓或者苹果系统
     * @return UserInforesultBean
     */
    @GET("v1/user")
    Call<UserInforesultBean> getUserInfo(@Query("os") String os, @Query("token") String token);


    /**
     * 支付明细
     * @param status（ 1未支付 2 已支付 3 支付失败 4 全部）
     * @param token
     * @return
     */
    @GET("v1/myorder/all")
    Call<List<OrderBean>> getOrderList(@Query("status") int status, @Query("token") String token);

    /**
     * 订单列表
     * @param token
     * @return
     */
    @GET("v1/myorder-new")
    Call<List<TradResultBean>> getOrderList(@Query("token") String token);

    /**
     * 淘宝订单列表
     * @param status 1 全部 2 已付款 3 已结算 4 已失效
     * @param token
     * @return
     */
    @GET("v1/tbkorder")
    Call<List<TaobaoOrderResultBean>> getTaobaoOrderList(@Query("status") int status, @Query("token") String token);


    /**
     * 普通优惠券列表
     * @return CouponListResultBean 优惠券列表
     */
    @GET("v1/commodity/list")
    Call<CouponListResultBean> getCouponList();

    /**
     * 普通优惠券列表
     * @param storeId 商户主键id
     * @param pageNo 页码（默认1）
     * @param pageSize 查询页条数（默认10）
     * @return
     */
    @GET("v1/commodity/list")
    Call<CouponListResultBean> getCouponList(@Query("store_id") int storeId,
                                             @Query("page_no") int pageNo, @Query("page_size") int pageSize);

    /**
     * 优惠券列表 优惠券详情
     * @return CouponDetailResultBean 优惠券详情 商品详情
     */
    @GET("v1/commodity/info")
    Call<CouponDetailResultBean> getCouponDetail(@Query("id") int id, @Query("token") String token);

    /**
     * 优惠券社区信息
     * @param token
     * @return T
     */
    @GET("v1/msgnum")
    Call<MessageBean> getMessageCount(@Query("token") String token);

    /**
     * 获取消息列表
     * @param token
     * @return
     */
    @GET("v1/message")
    Call<List<MessageListResultBean>> getMessageList(@Query("token") String token);

    /**
     * 获取会员中心数据
     * @return
     */
    @GET("v2/vipindex/new")
    Call<String> getMainMemberListData(@Query("token") String token);

    /**
     * 获取会员权益列表
     * @return List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>
     */
    @GET("v1/myfree")
    Call<List<MemberMainMemberResultBean.FreeListDTO.ContentDTO>> getRightsList(@Query("token") String token);

    /**
     * 开启会员
     * @param vip_price
     * @param open_method
     * @param payment_method  (0 支付宝 1联联 )
     * @param token
     * @return
     */
    @POST("v1/open")
    Call<String> openVip(@Query("token")String token, @Query("vip_price")String vip_price,
                         @Query("open_method")String open_method,@Query("payment_method")int payment_method);

    /**
     * 获取优惠券列表顶部数据
     * @param keyword 搜索关键字
     * @param cid 父类别
     * @return DiscountTopResultBean
     */
    @GET("v1/ambitus/index")
    Call<DiscountTopResultBean> getDiscountTopData(@Query("keyword") String keyword,@Query("cid") String cid,
                                                   @Query("token") String token);

    /**
     * 获取周边优惠券列表
     * @param cidOneLevel 父id 必传
     * @param cityId 城市id 必传
     * @param lat 纬度 必传 n
     * @param lng 经度 必传
     * @param page 分页数 默认为 1
     * @param lastShopId 前一页面分页中，最后一家店的id 默认为0（需要与 page 配合)
     * @param cidTwoLevel 子id 默认为0
     * @param radii 分页条数 默认20
     * @param regionId 区域id 默认为0
     * @param sortType 排序方式 1距离 店铺id 默认1
     * @param filter 区域 默认为5千米 区域和范围只能传一个
     * @param dealType  型团单类 0全部 1 团购 2 套餐 3 商品 4 优惠券 默认全部
     */
    @GET("v1/ambitus/deals/shops")
    Call<DiscountAllListResultBean> getDiscountList(@Query("keyword") String keyword, @Query("city_id") String cityId,
                                                    @Query("cid_one_level") String cidOneLevel, @Query("lng") String lng,
                                                    @Query("lat") String lat, @Query("page") int page, @Query("last_shop_id") String lastShopId,
                                                    @Query("cid_two_level") String cidTwoLevel, @Query("radii") String radii, @Query("region_id") String regionId,
                                                    @Query("sort_type") String sortType, @Query("filter") String filter, @Query("deal_type") String dealType);

    /**
     *
     * @param cityId 所属城市ID
     * @param shopId 商户ID
     * @param cidOneLevel 父类别ID
     */
    @GET("v1/ambitus/deals/info")
    Call<DiscountCouponResultBean> getDiscountListInfo(@Query("cid_one_level") String cidOneLevel,
                                                       @Query("city_id") String cityId,
                                                       @Query("shop_id") String shopId,@Query("token") String token);


    /**
     * 切换城市
     * @param lng 经度 可传空
     * @param lat 纬度 可传空
     * @return
     */
    @GET("v1/ambitus/citys")
    Call<CityResultBean> getDiscountLocationCity(@Query("lng")String lng, @Query("lat")String lat);

    /**
     * 获取优惠券列表
     * @param keyword 搜索关键字
     */
    @GET("v1/search")
    Call<SearchAppResultBean> searchApp(@Query("q") String keyword,@Query("is_index") int is_index,
                                         @Query("page_no") int page_no,@Query("page_size") int page_size,
                                         @Query("sort") String sort);

    /**
     * 获取优惠券列表
     * @param keyword 搜索关键字
     */
    @GET("v1/search")
    Call<SearchAppResultBean> searchApp(@Query("q") String keyword);


    /**
     * 切换城市
     * @param lng 经度 可传空
     * @param lat 纬度 可传空
     * @return CityResultBean
     */
    @GET("v1/zby/city")
    Call<CityResultBean> getLianlianLocationCity(@Query("lng")String lng, @Query("lat")String lat);


    /**
     * 获取联联列表
     * @param location_id
     * @param page
     * @param sort_type
     * @param lng 经度 必传
     * @param lat 纬度 必传
     */
    @GET("v1/zby/product")
    Call<LianlianListBean> lianlianList(@Query("location_id") String location_id,
                                         @Query("page") int page, @Query("sort_type") int sort_type,
                                         @Query("lng") String lng,
                                         @Query("lat") String lat,@Query("keyword") String keyword);

    /**
     * 联联商品详情
     * @param location_id
     * @param product_id
     */
    @GET("v1/zby/productinfo")
    Call<LianlianInfoBean> getLianlianDetail(@Query("location_id") String location_id,
                                             @Query("product_id") int product_id);

    /**
     * 获取首页数据（推荐数据）
     * @return HomeBotResultBean 实体类
     */
    @GET("v2/indexdtk")
    Call<HomeBotResultBean> getHomeBotData(@Query("material_id") int material_id,
                                           @Query("page_no") int page_no,
                                           @Query("page_size") int page_size,
                                           @Query("token") String token);


    /**
     * 获取淘宝首页（推荐数据）
     * @return TaobaoMainResultBean 实体类
     */
    @GET("v2/indexdtk")
    Call<TaobaoMainResultBean> getHomeBotData(@Query("is_tbkindex") int is_tbkindex,@Query("token") String token);

    /**
     * 获取首页数据（最上面菜单栏）
     * @return HomeMenuResultBean 实体类
     */
    @GET("v2/indextop")
    Call<HomeMenuResultBean> getHomeMenuData(@Query("token") String token);


    /**
     * 联联联联授权
     * @param timestamp 校验参数
     * @param token 校验参数
     * @param sign s
     * @param body 请求参数
     * @return T
     */
    @HTTP(method = "POST", path = "v1/relation-ship", hasBody = true)
    Call<String> taobaoAuth(@Query("timestamp") long timestamp, @Query("token") String token,
                            @Query("sign") String sign, @Body JsonObject body);

    /**
     * 商品详情淘宝
     * @param item_id 商品 id
     * @param token token
     * @return T
     */
    @GET("v1/tbkinfo")
    Call<TaobaoDetailResultBean> taobaoDetail(@Query("item_id") String item_id,
                                              @Query("token")String token);

    /**
     * 联联去支付接口
     * @param body :
     *                       {
     *                         - "appid": "<appid>",
     *                         - "token": "<token>",
     *                         - "item_ids": [
     *                         - 5425191
     *                         ],
     *                         - "sales_id": 0
     *                       }
     * @return T
     */
    @POST("v1/zby/checkorder")
    Call<PayBean.DataDTO> lianlianPay(@Body LinalianPayBean body);



    /**
     * 获取用户开通ViP的协议
     * @param type 0 口令内容 0开通经验 1微信小程序
     * @param token
     * @return T
     */
    @GET("v1/checkagree")
    Call<OpenVipAgree> getVipAgree(@Query("type") String type,@Query("token")String token);

    /**
     * 开通vip统计
     * @param out_trade_no
     * @param token
     * @return T
     */
    @POST("v1/open/openSuc")
    Call<String> openVIP(@Query("out_trade_no") String out_trade_no,@Query("token")String token,
                         @Query("client_type") String client_type);

    /**
     * 检查激活口令
     * @param activaKey 口令
     * @param token
     * @return T
     */
    @POST("v1/open/activation")
    Call<String> activationCode(@Query("activakey") String activaKey,@Query("token")String token,
                                @Query("client_type") String client_type);


    /**
     * 同意开通vip协议
     * @param type
     * @param token
     * @return T
     */
    @GET("v1/checkagree/record")
    Call<String> agreeVip(@Query("type") String type,@Query("token")String token,
                          @Query("client_type") String client_type);

    /**
     * 七天赠送会员
     * @param token
     * @return T
     */
    @POST("v1/activity/freevip")
    Call<String> freeVip(@Query("client_type") String client_type,@Query("token") String token);


    /**
     * 检查更新
     * @return T
     */
    @GET("v1/version/update")
    Call<AppUpdateResultBean> appUpdate();


    /**
     * 注销账号
     * @param timestamp 校验参数
     * @param token 校验参数
     * @param sign s
     * @param body 请求参数
     * @return T
     */
    @HTTP(method = "POST", path = "v1/cancel", hasBody = true)
    Call<String> delAccount(@Query("timestamp") long timestamp, @Query("token") String token,
                            @Query("sign") String sign, @Body JsonObject body);

    /**
     * 注销账号发送验证码
     * @param timestamp 校验参数
     * @param token 校验参数
     * @param sign s
     * @return T
     */
    @HTTP(method = "POST", path = "v1/cancel/sendcode", hasBody = true)
    Call<String> delAccountSendCode(@Query("timestamp") long timestamp, @Query("token") String token,
                            @Query("sign") String sign);

}
