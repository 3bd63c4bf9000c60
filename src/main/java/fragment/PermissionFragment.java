/*
 * request adds a new headless fragment that carries the permissions in its arguments. onCreate
 * asks for them, and the answer removes the fragment and then runs next.
 */
package fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/** Headless fragment that asks for one group of permissions and runs the next step on the answer. */
public final class PermissionFragment extends Fragment implements FragmentAccess {
    private static final int REQUEST_CODE = 1024;
    /**
     * Kept only in memory, so a fragment recreated by the system has a null next and runs nothing
     * after the answer.
     */
    private Runnable next;

    public static void request(Activity activity, String[] permissions, Runnable next) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        fragment.next = next;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getArguments().getStringArray("permissions"), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Removed first, so no request leaves a fragment behind.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (requestCode == REQUEST_CODE && next != null) {
            next.run();
        }
    }
}
