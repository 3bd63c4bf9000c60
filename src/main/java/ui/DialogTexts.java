/*
 * Mutable holder of four strings, each null until a caller sets it.
 */
package ui;

/**
 * The texts of a promo item's dialog.
 */
public final class DialogTexts {
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
}
