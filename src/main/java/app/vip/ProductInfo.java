/*
 * Mutable holder for one product's ID, title, price text, order ID and purchase token, with every
 * field public and unchecked.
 */
package app.vip;

/**
 * 单个商品信息
 */
public final class ProductInfo {

    public static final Marker2 MARKER = new Marker2();

    public String productId;

    public String title;

    public String price;

    public String orderId;

    public String purchaseToken;

    public static final class Marker2 {

    }


}
