/*
 * A help page whose two click targets share onViewClicked through HelpClickListener kinds 0 and 1.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;

import app.callbacks2.HelpClickListener;
import app.task.TaskRunnable;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The help page: back, and the guide (GuideDialogActivity through TaskRunnable 12). */
public class HelpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(new HelpClickListener(this, 0));
        findViewById(R.id.tv_guide).setOnClickListener(new HelpClickListener(this, 1));
    }

    public void onViewClicked(View view) {
        // Only tv_guide is matched by id; any other view, including back, finishes the page.
        if (view.getId() == R.id.tv_guide) {
            // The task runs synchronously inside the click, not posted.
            new TaskRunnable(this, 12).run();
        } else {
            finish();
        }
    }
}
