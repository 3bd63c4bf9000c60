/*
 * Checks that the application object Robolectric created is the very one MyApplication stored in
 * its static currentInstance; assertSame compares identity, not equality.
 */
package location.changer.fake.gps.spoof.emulator.application;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** The host creates the manifest's application: its constructor and onCreate run through. */
    @Test
    public void startsAsTheHostCreatesIt() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.currentInstance);
    }
}
