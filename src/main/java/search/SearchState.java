/*
 * Turns a search response body into the activity's result list. The progress dialog is closed
 * first, and then each place is parsed into a LocationBean. The list is handed to the adapter even
 * when it is empty, so an earlier result list is cleared.
 */
package search;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * The search page's side of an address search: the answer, a JSON array of places with "lat",
 * "lon" and "display_name", becomes the result list; no place or an unreadable answer counts as a
 * failed search.
 */
public final class SearchState {
    public final SearchAddressActivity activity;

    public SearchState(SearchAddressActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String body) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        List<LocationBean> results = new ArrayList<>();
        try {
            JSONArray places = new JSONArray(body);
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                // lat and lon are required, and getDouble throws if either is missing or not
                // numeric. display_name is optional: optString gives an empty text when it is
                // absent.
                results.add(new LocationBean(place.getDouble("lat"), place.getDouble("lon"), place.optString("display_name")));
            }
        } catch (Exception e) {
            // One bad place throws away the whole answer, not just that place. For example, three
            // places whose second lacks "lat" give an empty list and the failure toast.
            results.clear();
        }
        if (results.isEmpty()) {
            Toast.makeText(activity, R.string.search_fail, Toast.LENGTH_SHORT).show();
        }
        activity.resultAdapter.setItems(results);
    }
}
