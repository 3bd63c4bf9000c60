/*
 * Serializes a LocationBean to JSON with Gson and stores it under "save_mock_location_data" in the
 * private SharedPreferences file named after the package. The work runs when the Observable is
 * subscribed, which the receiver does on an io thread, and nothing is emitted.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class SaveMockLocationTask implements ObservableOnSubscribe {
    public final LocationBean location;
    public final Context context;

    public SaveMockLocationTask(Context context, LocationBean location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String jsonData = new Gson().toJson(location); // 现在把我的预存的地址信息，先保存起来
        String filename = context.getPackageName();
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("save_mock_location_data", jsonData);
        // commit writes before returning, which is fine on the io thread this runs on; its boolean
        // result is not checked.
        editor.commit();

    }
}
