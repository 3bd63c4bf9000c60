/*
 * BaseActivity inflates the layout named by getLayoutId, and init then binds it, makes taps close
 * the page and starts the Lottie guide animation. Two GuideAnimatorListener instances, kinds 0 and
 * 1, receive the animation's events and handle the timed steps.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieDrawable;

import app.callbacks2.GuideAnimatorListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityDeveloperGuideDialogBinding;

/**
 * The developer-options guide shown over Settings: its animation plays, its button fades in 333 ms
 * after the start and the animation then loops frames 72 to 112; a tap closes it.
 */
public class DeveloperGuideDialogActivity extends BaseActivity {
    public ActivityDeveloperGuideDialogBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_developer_guide_dialog;
    }

    @Override
    public void init() {
        // Binds to the first child of the content frame, so the layout must already be inflated
        // there; otherwise bind gets null.
        binding = ActivityDeveloperGuideDialogBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The backdrop and the inner view share one listener, so a tap on either closes the page.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.rootView.setOnClickListener(close);
        binding.view.setOnClickListener(close);
        binding.guideLayout.animationView.setAnimation(R.raw.developer_guide);
        // Both listeners are added before playAnimation, so they see the first start.
        binding.guideLayout.animationView.addAnimatorListener(new GuideAnimatorListener(this, 0));
        binding.guideLayout.animationView.addAnimatorListener(new GuideAnimatorListener(this, 1));
        // The animation never ends on its own; finishing the activity is the only way out.
        binding.guideLayout.animationView.setRepeatCount(LottieDrawable.INFINITE);
        binding.guideLayout.animationView.playAnimation();
    }
}
