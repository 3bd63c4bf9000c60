/*
 * Mutable state holder: label starts empty, the five lists are created once and never replaced,
 * and handler and callback start as null.
 */
package app.state;

import animation.GradientParser;
import com.airbnb.lottie.model.content.GradientColor;

import java.util.ArrayList;

public final class RequestState {
    public String label = "";
    public final ArrayList items = new ArrayList();
    public final ArrayList pending = new ArrayList();
    public final ArrayList errors = new ArrayList();
    public final ArrayList results = new ArrayList();
    public final ArrayList logs = new ArrayList();
    public GradientColor handler;
    public GradientParser callback;
}
