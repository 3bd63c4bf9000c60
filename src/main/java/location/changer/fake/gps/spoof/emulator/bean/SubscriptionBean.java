/*
 * Serializable card model for the subscription list. Price, frequency and discount are fixed at
 * construction, and only the selected flag changes afterwards.
 */
package location.changer.fake.gps.spoof.emulator.bean;

import java.io.Serializable;

/**
 * One subscription card: its price and period as shown, the discount in percent (0 for none) and
 * whether the card is the selected one.
 */
public class SubscriptionBean implements Serializable {
    private String price;
    private String frequency;
    private int discount;
    /**
     * False on construction; setSelected is the only way to change it.
     */
    private boolean selected;

    public SubscriptionBean(String price, String frequency, int discount) {
        this.price = price;
        this.frequency = frequency;
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getDiscount() {
        return discount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
