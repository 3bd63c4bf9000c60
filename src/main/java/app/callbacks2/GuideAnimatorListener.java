/*
 * Hooks into a guide animation of DeveloperGuideDialogActivity, with type picking the behaviour.
 * Type 0 schedules follow-up work 333 ms after the animation starts. Type 1, on the first repeat,
 * limits playback to a fixed frame window and then detaches itself. Other types only run the base
 * adapter's empty handling.
 */
package app.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import app.task.TaskRunnable;
import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;

public final class GuideAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final DeveloperGuideDialogActivity activity;

    public GuideAnimatorListener(DeveloperGuideDialogActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (type) {
            case 1 -> {
                super.onAnimationRepeat(animator);
                activity.binding.guideLayout.animationView.setMinAndMaxFrame(72, 112);
                // Removing this listener makes the frame change happen once; later repeats keep
                // the narrowed range without calling back here.
                activity.binding.guideLayout.animationView.removeAnimatorListener(this);
            }
            default -> super.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 0 -> {
                // new Handler() binds to the calling thread's Looper, so the TaskRunnable runs on
                // that same thread after the delay.
                super.onAnimationStart(animator);
                (new Handler()).postDelayed(new TaskRunnable(this, 11), 333L);
            }
            default -> super.onAnimationStart(animator);
        }
    }
}
