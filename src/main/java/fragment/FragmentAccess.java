/*
 * Describes the fragment operations callers rely on: starting activities, requesting permissions,
 * reading and setting arguments, keeping the instance across recreation, and checking whether it
 * is attached or being removed. Request codes are annotated to lie between 1 and 65535.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import launcher.ActivityStarter;

public interface FragmentAccess extends ActivityStarter {
    void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode);

    @Override
    void startActivity(Intent intent);

    @Override
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);

    Bundle getArguments();

    void setArguments(Bundle args);

    Activity getActivity();

    boolean isAdded();

    boolean isRemoving();

    void setRetainInstance(boolean retain);
}
