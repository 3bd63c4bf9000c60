/*
 * Checks under Robolectric that each layout in a table inflates and contains the view ids listed
 * for it. The test walks LAYOUTS row by row: it builds a new AppCompatActivity, applies the app
 * theme, inflates the row's layout into a throwaway FrameLayout, then looks up every id after the
 * first. A failure names the layout and the missing id by their resource entry names, so the
 * message reads like "dialog_mock lacks tv_title". A row with a single entry only proves that the
 * layout inflates without throwing.
 */
package location.changer.fake.gps.spoof.emulator;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout the code names inflates under the app theme and holds the ids the code looks up
 * in it (first entry of each row: the layout; the rest: its ids).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {
    /**
     * Each row is a layout id followed by zero or more view ids, and row[0] must be a layout. The
     * ids after it are searched in the whole inflated tree, so their order does not matter and a
     * duplicate is simply checked twice. An empty row would fail at row[0] with an index error.
     */
    static final int[][] LAYOUTS = {
            {R.layout.activity_developer_guide_dialog},
            {R.layout.activity_favorites},
            {R.layout.activity_guide_dialog},
            {R.layout.activity_help},
            {R.layout.activity_history},
            {R.layout.activity_how_to_use, R.id.group_joystick, R.id.group_location, R.id.iv_back, R.id.iv_how_to_joystick, R.id.iv_how_to_location, R.id.tv_guide, R.id.tv_tab_joystick, R.id.tv_tab_location, R.id.tv_try, R.id.tv_try_joystick, R.id.view_tab_joystick, R.id.view_tab_location},
            {R.layout.activity_joystick},
            {R.layout.activity_main_old, R.id.ad, R.id.ad_container, R.id.bg_change_location, R.id.bg_favorite, R.id.bg_history, R.id.bg_joystick, R.id.bg_my_location, R.id.cl_slide, R.id.drawer_layout, R.id.group_brand_vip, R.id.group_card, R.id.group_card_vip, R.id.iv_ad, R.id.iv_card, R.id.iv_card_vip, R.id.iv_close_vip, R.id.iv_feedback, R.id.iv_light_switch, R.id.iv_map, R.id.iv_menu, R.id.iv_question, R.id.iv_side_bg, R.id.lottie_change_location, R.id.lottie_vip, R.id.main_content, R.id.tv_brand, R.id.tv_developer_options, R.id.tv_feedback, R.id.tv_main_brand, R.id.tv_more, R.id.tv_more_our_apps, R.id.tv_privacy_policy, R.id.tv_share, R.id.tv_subscription, R.id.tv_upgrade},
            {R.layout.activity_mock_location, R.id.ad, R.id.ad_container, R.id.cl_grant_battery, R.id.cl_last_mock, R.id.cl_top, R.id.iv_back, R.id.iv_joystick, R.id.iv_location, R.id.iv_map_style, R.id.iv_my_location, R.id.iv_save, R.id.iv_search, R.id.tv_address, R.id.tv_lat_lng, R.id.tv_start, R.id.view_bg_info, R.id.view_mock_location_mask},
            {R.layout.activity_my_location},
            {R.layout.activity_search_address},
            {R.layout.activity_splash},
            {R.layout.activity_subscription},
            {R.layout.dialog_add_favorite, R.id.et_name, R.id.tv_cancel, R.id.tv_confirm},
            {R.layout.dialog_location_hint, R.id.iv_close, R.id.tv_allow},
            {R.layout.dialog_map_style, R.id.iv_close, R.id.rv_style, R.id.tv_map_style},
            {R.layout.dialog_mock, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_content, R.id.tv_title},
            {R.layout.dialog_questionnaire, R.id.iv_close},
            {R.layout.dialog_rating, R.id.iv_rating, R.id.rating_bar, R.id.tv_rating_submit, R.id.tv_rating_title},
            {R.layout.dialog_subscribe_retain, R.id.cl_bg, R.id.iv_close, R.id.iv_discount_bg, R.id.iv_top, R.id.line, R.id.space_discount, R.id.space_discount_end, R.id.space_discount_start, R.id.tv_des, R.id.tv_discount, R.id.tv_discount_price, R.id.tv_get_vip, R.id.tv_original_price, R.id.tv_time},
            {R.layout.dialog_update_pro, R.id.cl_upgrade, R.id.tv_update_desc, R.id.tv_update_title},
            {R.layout.dialog_upgrade, R.id.bg_upgrade, R.id.iv_close, R.id.iv_top, R.id.iv_vip, R.id.tv_title, R.id.tv_upgrade},
            {R.layout.item_favorites_list_layout, R.id.btn_remove_favorite, R.id.btn_rename, R.id.tv_address, R.id.tv_display_name, R.id.tv_lat_lng},
            {R.layout.item_history_list_layout, R.id.iv_delete, R.id.tv_address, R.id.tv_lat_lng},
            {R.layout.item_map_style, R.id.iv_bg, R.id.iv_select, R.id.tv_type},
            {R.layout.item_search_favorites_layout, R.id.iv_favorites, R.id.tv_address},
            {R.layout.item_search_history_layout, R.id.iv_delete, R.id.tv_address},
            {R.layout.item_subscription, R.id.bg, R.id.iv_vip, R.id.skv_loading, R.id.tv_discount, R.id.tv_frequency, R.id.tv_price},
            {R.layout.joystick_delete, R.id.iv_delete, R.id.tv_delete},
            {R.layout.native_ad_main},
            {R.layout.native_ad_small},
            {R.layout.toast_mock, R.id.text},
            {R.layout.view_float, R.id.close_button, R.id.close_pressed_view, R.id.collapsed_layout, R.id.drag_handle, R.id.drag_indicator, R.id.expanded_layout, R.id.first_direction_button, R.id.fourth_direction_button, R.id.joystick, R.id.joystick_frame, R.id.second_direction_button, R.id.service_button, R.id.speed_button, R.id.speed_pressed_view, R.id.third_direction_button}
    };

    /**
     * Stops at the first layout that throws or lacks an id, so rows after it go unchecked in that
     * run.
     */
    @Test
    public void everyLayoutInflatesWithItsIds() {
        for (int[] row : LAYOUTS) {
            // a fresh activity each: the map layouts each hold a fragment with the same id
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
            // Set after create() but before inflating, because the inflater resolves the layout's
            // theme attributes against the activity's theme at inflate time.
            activity.setTheme(R.style.AppTheme);
            // Looked up only to build readable failure messages.
            String name = activity.getResources().getResourceEntryName(row[0]);
            // Attaching to a new FrameLayout gives the layout real parent LayoutParams. With
            // attachToRoot true the returned view is that FrameLayout, so the lookups below cover
            // the whole tree, including a layout whose root is a merge tag.
            View root = activity.getLayoutInflater().inflate(row[0], new FrameLayout(activity), true);
            // Starts at 1 because index 0 is the layout itself.
            for (int i = 1; i < row.length; i++) {
                // findViewById returns null for an absent id, and assertNotNull turns that into a
                // failure such as "toast_mock lacks text".
                assertNotNull(name + " lacks " + activity.getResources().getResourceEntryName(row[i]), root.findViewById(row[i]));
            }
        }
    }
}
