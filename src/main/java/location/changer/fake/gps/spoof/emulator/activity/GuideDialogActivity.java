/*
 * A minimal BaseActivity whose layout comes from getLayoutId. init only makes the close text
 * finish the page; everything else is static layout.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/** The guide to developer options and the mock location app, as a dialog that close finishes. */
public class GuideDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_dialog;
    }

    @Override
    public void init() {
        // tv_close must exist in this layout, or findViewById returns null and this line throws.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
