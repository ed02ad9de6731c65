/*
 * Fixed set of four payment methods, each pairing the server's numeric payType id with a display
 * name.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * Function: 支付方式，id 为服务端的 payType 值
 *
 */
public enum PayType {
    /**
     * The ordinals start at 0 while the ids start at 1 (CASH has ordinal 0 and id 1), so ordinal()
     * is not the server id.
     */
    CASH(1, "现金"),
    WECHAT(2, "微信"),
    ALIPAY(3, "支付宝"),
    UNIONPAY(4, "银联");

    private final int id;
    private final String name;

    PayType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
