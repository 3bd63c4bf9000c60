package app.callbacks2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// MyApplication is not in the staged build yet: a plain Application hosts this test until it is
@Config(application = android.app.Application.class)
public class TabToggleListenerTest {

    /** The guide's tab switch: the tapped tab's page shows, the other hides, and each tab shows its own button. */
    @Test
    public void tappingATabShowsItsPageAndItsButton() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        Group group = new Group(context);
        Group otherGroup = new Group(context);
        root.addView(group);
        root.addView(otherGroup);
        group.setVisibility(View.GONE);
        TextView title = new TextView(context);
        View underline = new View(context);
        underline.setVisibility(View.GONE);
        View divider = new View(context);
        Button primary = new Button(context);
        Button secondary = new Button(context);

        new TabToggleListener(group, otherGroup, title, new TextView(context), underline, divider, primary, secondary, 0)
                .onClick(title);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(View.GONE, otherGroup.getVisibility());
        assertEquals(View.VISIBLE, underline.getVisibility());
        assertEquals(View.GONE, divider.getVisibility());
        assertEquals(0xFF1D2541, title.getCurrentTextColor());
        assertEquals(View.GONE, primary.getVisibility());
        assertEquals(View.VISIBLE, secondary.getVisibility());

        new TabToggleListener(group, otherGroup, title, new TextView(context), underline, divider, primary, secondary, 1)
                .onClick(title);
        assertEquals(View.VISIBLE, primary.getVisibility());
        assertEquals(View.GONE, secondary.getVisibility());
    }
}
