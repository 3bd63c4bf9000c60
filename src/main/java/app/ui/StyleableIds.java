/*
 * Holds attribute arrays and index constants for reading the styled attributes of three custom
 * views. An array is passed to obtainStyledAttributes and each constant is a position within the
 * returned values; for example, DashView_lineColor is 2, which reads R.attr.lineColor from
 * DashView. Every constant must equal its attribute's position in the matching array.
 */
package app.ui;

import location.changer.fake.gps.spoof.emulator.R;

public abstract class StyleableIds {
    public static final int DashView_dashOrientation = 0;
    public static final int DashView_dashWidth = 1;
    public static final int DashView_lineColor = 2;
    public static final int DashView_lineHeight = 3;
    public static final int DashView_lineWidth = 4;
    public static final int GradientTextView_endColor = 0;
    public static final int GradientTextView_startColor = 1;
    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
    public static final int RadiusCardView_rcv_topLeftRadiu = 2;
    public static final int RadiusCardView_rcv_topRightRadiu = 3;
    /**
     * Positions 0 to 4 line up with the DashView_ constants above, so reordering this array means
     * renumbering them.
     */
    public static final int[] DashView = {R.attr.dashOrientation, R.attr.dashWidth, R.attr.lineColor, R.attr.lineHeight, R.attr.lineWidth};
    public static final int[] GradientTextView = {R.attr.endColor, R.attr.startColor};
    /**
     * Order must match RadiusCardView_rcv_ constants 0 to 3: bottom-left, bottom-right, top-left,
     * top-right.
     */
    public static final int[] RadiusCardView = {R.attr.rcv_bottomLeftRadiu, R.attr.rcv_bottomRightRadiu, R.attr.rcv_topLeftRadiu, R.attr.rcv_topRightRadiu};
}
