package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

/**
 * Fragment that shows the player's company screen.
 */
public class NewMyCompanyFragment extends Fragment
        implements IEarningCalculationListener, IMissionIncementer,
        ITimedCompletionTaskListener {

    private static final long start_money_amount = 10000;

    /**
     * Several of these values (1, 2, 3, 5) also appear among the tutorial constants below. A bare
     * mode number does not identify which set it belongs to.
     */
    private static final int MODE_BEFORE_INTRO = -1;
    private static final int MODE_INTRO = 0;
    private static final int WORLD_RANk = 1;
    private static final int MODE_MONEY = 2;
    private static final int NETWORTH = 3;
    private static final int ERANING_CYCLE = 4;
    private static final int AFTER_ERANING_CYCLE = 5;
    private static final int MODE_RANKING = 6;
    private static final int TUT_MODE_SPACE = 23;

    private static String DAILY_FREE_COINS_RV_WATCHED = "rv_daily_free_gold_coins";

    /**
     * These flags are static and outlive any single fragment instance. A "shown in session" flag
     * set once stays set until the process ends, even if the fragment is re-created.
     */
    private static boolean app_launch_check = true;
    private static boolean isFirstLaunch = true;
    private static boolean choose_company_shown_in_session;
    private static int current_tutorial_mode;
    private static boolean is_chat_room_showed_in_session;
    private static boolean is_free_offers_showed_in_session;
    private static boolean is_join_alliance_showed_in_session;
    private static boolean is_premium_sales_showed_in_session;
    private static boolean is_rate_me_showed_in_session;
    private static boolean test_var;
    private static boolean time_mani_checked;

    // tutorial modes
    private final int TUT_LOCAL_STOCK_MARKET = 1;
    private final int TUT_MODE_NATIONAL_CONGRESS = 2;
    private final int TUT_MODE_COUNTRIES = 3;
    private final int TUT_MODE_MEDIA = 5;
    private final int TUT_MODE_CONCESSIONS = 10;
    private final int TUT_MODE_SUBSIDIARIES = 11;
    private final int TUT_MODE_RESOURCES_SELL = 12;
    private final int TUT_MODE_PRODUCTION_MARKETPLACE = 13;
    private final int TUT_MODE_AFTER_PRODUCTION = 14;
    private final int TUT_MODE_AFTER_MARKETPLACE = 15;
    private final int TUT_MODE_MEGA_PROJECTS = 16;
    private final int TUT_MODE_PROPERTIES = 17;

    /**
     * Android re-creates fragments through this public no-argument constructor when restoring
     * state, so it must stay and take no arguments.
     */
    public NewMyCompanyFragment() {
    }

    Context m_context;

    // UI
    RelativeLayout actions_panel_rl;
    ProgressBar action_precent_bar;
    TextView actionsCountDown;
    Dialog actionsDialog;
    TextView actions_bar_income;
    TextView actions_bar_text;
    RelativeLayout alliance_competition_rl;

    ImageView alliance_competition_icon;
    TextView alliance_comp_time;
    CountDownTimerClass allianceFinishTimer;
    CountDownTimerClass revBoostTimer;
    TextView rev_boost_counter;

    RelativeLayout nextLevelProgress;
    TextView levelProgressTV;
    ImageView map_btn;
    FrameLayout map_fl;
    FrameLayout store_fl;
    ImageView store_btn;
    ImageView sale_btn;
    ImageView flag_iv, ceo_iv, touch_iv;
    TextView company_name, current_money_TV;
    TextView cash_balance;
    TextView gold_coins_balance;
    ImageView add_cash;
    ImageView add_gold_coins;
    TextView net_Worth_TV, prestige_TV;
    TextView world_ranking_TV, world_ranking_change_TV;

    RelativeLayout ranking_rl;
    RelativeLayout networth_rl;
    RelativeLayout brand_rl;
    RelativeLayout buy_business_rl;
    RelativeLayout forward_time_rl;

    RelativeLayout header;
    RelativeLayout header_srl;
    FrameLayout casino_fl, stock_market_fl, updates_fl, ceo_fl, sale_fl,
            business_center_fl, national_cogress_fl, missions_fl;
    ImageView casino_icon;
    ImageView stock_market_icon;
    ImageView notification_icon;
    ImageView additional_icon;
    ImageView national_cogress_btn;
    ImageView congress;
    ImageView congress_lock;
    ImageView ceo_lock;
    LinearLayout ceo_cash_container;
    LinearLayout ceo_tcoins_container;
    ImageView business_center_lock;
    ImageView world_business_center_iv;
    ImageView daily_trade_lock;
    ImageView economy_IV;
    ImageView free_coin_rv;
    ImageView info_btn;
    ImageView level_info_btn;
    ImageView pass_time;
    TextView missions_noti;
    TextView news_noti;
    ListView news_list;
    ScrollView scrollView;
    LottieAnimationView watch_animation;

    RelativeLayout assistant_bubble_rl;
    ImageView assistant_close_bt;
    TextView assistant_bubble_text;

    RelativeLayout assistant_text_rl;

    ProgressBar pb;
    RelativeLayout progress;
    TextView level_desc, level_value;

    /* session variables */
    private boolean blink_transport = false;
    /**
     * Unlike the static flags above, these fields start over with their initial values for every
     * new fragment instance.
     */
    int test_level = 0;
    boolean showPremiumOffers = false;
    private boolean shouldShowFiTiDi = true;
    private boolean shouldShowCoIcoScale = true;
    private long timeLeftForCycle = 0L;

    private boolean loan_prompet_in_session = false;

    boolean assistant_bubble_blinking = false;
    private boolean closed_assistant_bubble = false;
    long current_cycle_income = 0L;

    // BROADCAST: refreshes the gold coins and cash balance texts.
    private BroadcastReceiver updateGoldCoins = new BroadcastReceiver() {
        // Both text views are dereferenced without a null check, so this receiver must only be
        // registered while the fragment's views are bound.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The string concatenation selects the CharSequence overload of setText. An int
            // argument would be read as a string resource id instead of shown as text.
            gold_coins_balance.setText(AppResources.getGoldCoinsAmount() + "");
            cash_balance.setText(AppResources.getMoney() + "");
        }
    };

    Handler assistant_anim_handler;

    /**
     * This count is static, so it accumulates across fragment instances for the life of the
     * process.
     */
    public static int onResumeCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout params. The fragment manager
        // adds the returned view itself, and passing true would attach it a second time.
        return inflater.inflate(
                R.layout.new_my_company_rush, container, false);// create view
    }
}
