/*
 * Finds the floating joystick panel's views under its root: close and speed buttons, each paired
 * with a pressed-state view; a service button; four direction buttons; the DirectionHandleView
 * joystick with its frame; a drag handle and indicator; and the collapsed and expanded layouts.
 * Every id is looked up once, and the fields are final.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

/** Views of layout view_float, which is inflated into the JoystickView itself. */
public final class ViewFloatBinding {
    public final View rootView;
    /**
     * Each pressed view sits beside its button so it can be shown while that button is held.
     */
    public final View closeButton;
    public final View closePressedView;
    public final View speedButton;
    public final View speedPressedView;
    public final View serviceButton;
    public final View firstDirectionButton;
    public final View secondDirectionButton;
    public final View thirdDirectionButton;
    public final View fourthDirectionButton;
    /**
     * The view at id joystick must be a DirectionHandleView or a subclass, or bind throws
     * ClassCastException.
     */
    public final DirectionHandleView joystick;
    public final View joystickFrame;
    public final View dragHandle;
    public final View dragIndicator;
    /**
     * The collapsed and expanded layouts are separate views, so the panel switches state by
     * changing which one is visible.
     */
    public final View collapsedLayout;
    public final View expandedLayout;

    private ViewFloatBinding(View rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        closePressedView = rootView.findViewById(R.id.close_pressed_view);
        speedButton = rootView.findViewById(R.id.speed_button);
        speedPressedView = rootView.findViewById(R.id.speed_pressed_view);
        serviceButton = rootView.findViewById(R.id.service_button);
        firstDirectionButton = rootView.findViewById(R.id.first_direction_button);
        secondDirectionButton = rootView.findViewById(R.id.second_direction_button);
        thirdDirectionButton = rootView.findViewById(R.id.third_direction_button);
        fourthDirectionButton = rootView.findViewById(R.id.fourth_direction_button);
        joystick = rootView.findViewById(R.id.joystick);
        joystickFrame = rootView.findViewById(R.id.joystick_frame);
        dragHandle = rootView.findViewById(R.id.drag_handle);
        dragIndicator = rootView.findViewById(R.id.drag_indicator);
        collapsedLayout = rootView.findViewById(R.id.collapsed_layout);
        expandedLayout = rootView.findViewById(R.id.expanded_layout);
    }

    /** The views of a JoystickView that view_float was inflated into. */
    public static ViewFloatBinding bind(View rootView) {
        return new ViewFloatBinding(rootView);
    }
}
