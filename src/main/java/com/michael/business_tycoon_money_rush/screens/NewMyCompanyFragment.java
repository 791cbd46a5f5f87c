/*
 * Runs the player's company screen, keeping cash, net worth, level progress and feature icons in
 * step with game state held in AppResources statics and shared preferences. onActivityCreated
 * binds views and picks launch-time prompts; onResume registers the coins broadcast and the
 * earning, mission and timed listeners, calls setUI, then turns MyApplication tutorial flags into
 * the next tutorial dialog, and onPause undoes the registrations. EarningCalculationManager drives
 * onCalculationTick and onCalculationFinish, which may start the level-up chain from
 * checkIfLevelUp through showTestLevelUpAnimation, showNewUpLevelDesc and startNewLevelTutorial to
 * showtutorialDialog. Static fields act as once-per-process guards; setUI needs the views bound
 * first.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.ActionsAdapter;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AlliancesCompetitionManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.AppsflyerManager;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.ArmyAttacksManager;
import com.michael.business_tycoon_money_rush.classes.AssistantTip;
import com.michael.business_tycoon_money_rush.classes.ContractsManager;
import com.michael.business_tycoon_money_rush.classes.CountriesManager;
import com.michael.business_tycoon_money_rush.classes.CountryCodes;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.LevelFeatures;
import com.michael.business_tycoon_money_rush.classes.LevelRequirement;
import com.michael.business_tycoon_money_rush.classes.LocalPushNotificationsManager;
import com.michael.business_tycoon_money_rush.classes.MediaSitesManager;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.NewsItem;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProgressSaveManager;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.Sale;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.classes.VirtualCurrenyEarned;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.managers.LevelsBonusManager;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import com.michael.business_tycoon_money_rush.managers.SpecialItmesManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Fragment that shows the player's company screen.
 */
public class NewMyCompanyFragment extends Fragment
        implements IEarningCalculationListener, IMissionIncementer,
        ITimedCompletionTaskListener {

    private static final long start_money_amount = 10000;

    private static final int MODE_BEFORE_INTRO = -1;
    private static final int MODE_INTRO = 0;
    private static final int WORLD_RANk = 1;
    private static final int MODE_MONEY = 2;
    private static final int NETWORTH = 3;
    private static final int ERANING_CYCLE = 4;
    private static final int AFTER_ERANING_CYCLE = 5;
    private static final int MODE_RANKING = 6;
    private static final int TUT_MODE_SPACE = 23;

    /**
     * Preference key for a boolean that becomes true once the daily free-coin rewarded video pays
     * out. The daily bonus block in onActivityCreated resets it to false, and
     * checkAndSetDailyCoinsRV hides the free coin icon while it is true.
     */
    private static String DAILY_FREE_COINS_RV_WATCHED = "rv_daily_free_gold_coins";

    /**
     * Static, so it starts true once per process. onResume uses it to check the production
     * tutorial only on the first resume after launch, then clears it.
     */
    private static boolean app_launch_check = true;
    /**
     * Static: the first setUI call in a process runs checkIfDataInvalid instead of checkIfLevelUp,
     * and every later call runs the level-up check.
     */
    private static boolean isFirstLaunch = true;
    /**
     * Static, so the choose-company dialog from onActivityCreated appears at most once per
     * process, however many times the fragment is re-created.
     */
    private static boolean choose_company_shown_in_session;
    /**
     * Step counter shared by two dialogs. showAssistantTestDialog walks it through -1, 0, 1, 6, 2
     * and -99, and showNewEarningCycleDialog uses 4 and 5. Being static, it is shared by every
     * instance of this fragment.
     */
    private static int current_tutorial_mode;
    /**
     * These static flags each let one launch prompt in onActivityCreated appear at most once per
     * process, even when the fragment is recreated.
     */
    private static boolean is_chat_room_showed_in_session;
    private static boolean is_free_offers_showed_in_session;
    private static boolean is_join_alliance_showed_in_session;
    private static boolean is_premium_sales_showed_in_session;
    private static boolean is_rate_me_showed_in_session;
    private static boolean test_var;
    private static boolean time_mani_checked;

    // tutorial modes
    private final int TUT_LOCAL_STOCK_MARKET = 1;
    /**
     * These values equal the mode numbers that showtutorialDialog switches on. Callers pass those
     * numbers as literals, so editing a value here does not change which branch a call reaches.
     */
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
     * Empty public no-argument constructor, which Android needs to re-create the fragment after a
     * configuration change or process restore.
     */
    public NewMyCompanyFragment() {
    }

    /**
     * Host activity, set in onActivityCreated and null before it. Most dialogs are built on it;
     * showtutorialDialog falls back to the current activity when it is still null.
     */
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
    /**
     * Each timer is cancelled before it is replaced, so only one countdown writes to its text view
     * at a time. onPause also cancels allianceFinishTimer.
     */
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
    /**
     * Lottie view showing the current level's animation from getAnimFileName; onResume makes
     * tapping it open the finance dialog.
     */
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
    int test_level = 0;
    /**
     * Set by checkAndUpdateNewSalesIcon; when true the store button opens the premium offers tab
     * instead of the upgrades tab.
     */
    boolean showPremiumOffers = false;
    private boolean shouldShowFiTiDi = true;
    /**
     * Instance field, so the coin icon pulse on the third app entrance runs once per fragment
     * instance.
     */
    private boolean shouldShowCoIcoScale = true;
    /**
     * Milliseconds left in the current earning cycle, copied from each onCalculationTick call;
     * getCoinsCostForCycleFinish prices early completion from it.
     */
    private long timeLeftForCycle = 0L;

    /**
     * Instance-level guard so the world banks loan dialog is offered once per fragment instance;
     * the preference loan_prompet stops it for good once the player accepts.
     */
    private boolean loan_prompet_in_session = false;

    /**
     * Toggled by the runnable in startIntervaledBlinkAnimation to alternate between blinking and
     * still every five seconds.
     */
    boolean assistant_bubble_blinking = false;   //don't remove
    /**
     * Set when the player closes the assistant bubble; checkAndFillAssistantBubble then hides the
     * bubble for the rest of this fragment instance.
     */
    private boolean closed_assistant_bubble = false;
    /**
     * Per-cycle net income, calculateIncome minus calculateOutcome plus calculateTrends,
     * recomputed in setUI and onFinish. The tip logic, the revenue boost finish handler and
     * onCalculationFinish read it.
     */
    long current_cycle_income = 0L;

    // BROADCAST: refreshes the gold coins and cash balance texts.
    private BroadcastReceiver updateGoldCoins = new BroadcastReceiver() {
        // Registered in onResume for the local action UpdateGoldCoins and unregistered in onPause,
        // so it only updates the top bar while this fragment is resumed.
        @Override
        public void onReceive(Context context, Intent intent) {
            gold_coins_balance.setText(AppResources.getGoldCoinsAmount() + "");
            cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
        }
    };

    /**
     * Created lazily in startIntervaledBlinkAnimation; onStop removes its pending callbacks to end
     * the repeating blink loop.
     */
    Handler assistant_anim_handler;   //don't remove

    /**
     * This count is static, so it accumulates across fragment instances for the life of the
     * process.
     *
     * Counts resumes for the whole process, across fragment instances. It stays 0 until the end of
     * the first onResume, so the first visit after launch never shows an interstitial.
     */
    public static int onResumeCount = 0;

    /**
     * Inflates without attaching to the container because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.new_my_company_rush, container, false);// create view
    }

    /**
     * Runs once per view creation. It binds all views, wires click listeners, seeds first-run
     * state, then runs a fixed series of launch checks that can each open a dialog. Several
     * dialogs may therefore stack on one launch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         m_context = getActivity();
        // Fragment-layout views are looked up through getView, which is non-null here because
        // onCreateView has already returned the inflated layout.
        actions_bar_text = getView().findViewById(R.id.actions_bar_text);
        world_ranking_change_TV = getView().findViewById(R.id.world_ranking_change_TV);
        level_desc = getView().findViewById(R.id.level_desc);
        actions_panel_rl = getView().findViewById(R.id.actions_panel_rl);
        world_ranking_TV = getView().findViewById(R.id.world_ranking_TV);
        casino_icon = getView().findViewById(R.id.casino_icon);
        net_Worth_TV = getView().findViewById(R.id.net_Worth_TV);
        level_value = getView().findViewById(R.id.level_value);
        progress = getView().findViewById(R.id.progress);
        ranking_rl = getView().findViewById(R.id.ranking_rl);
        networth_rl = getView().findViewById(R.id.networth_rl);
        forward_time_rl = getView().findViewById(R.id.forward_time_rl);
        prestige_TV = getView().findViewById(R.id.prestige_TV);
        actions_bar_income = getView().findViewById(R.id.actions_bar_income);
        actionsCountDown = getView().findViewById(R.id.actionsCountDown);
        nextLevelProgress = getView().findViewById(R.id.nextLevelProgress);
        pb = getView().findViewById(R.id.pb);
        action_precent_bar = getView().findViewById(R.id.action_precent_bar);
        levelProgressTV = getView().findViewById(R.id.levelProgressTV);
        header = getView().findViewById(R.id.header);
        header_srl = getView().findViewById(R.id.header_srl);
        scrollView = getView().findViewById(R.id.scrollView);
        buy_business_rl = getView().findViewById(R.id.buy_business_rl);
        missions_fl = getView().findViewById(R.id.missions_fl);
        updates_fl = getView().findViewById(R.id.updates_fl);
        map_fl = getView().findViewById(R.id.map_fl);
        store_fl = getView().findViewById(R.id.store_fl);
        alliance_competition_icon = getView().findViewById(R.id.alliance_competition_icon);
        sale_fl = getView().findViewById(R.id.sale_fl);
        sale_btn = getView().findViewById(R.id.sale_btn);
        level_info_btn = getView().findViewById(R.id.level_info_btn);
        missions_noti = getView().findViewById(R.id.missions_noti);
        news_noti = getView().findViewById(R.id.news_noti);
        company_name = getView().findViewById(R.id.company_name);
        flag_iv = getView().findViewById(R.id.flag_iv);
        national_cogress_fl = getView().findViewById(R.id.national_cogress_fl);
        national_cogress_btn = getView().findViewById(R.id.national_cogress_btn);
        watch_animation = getView().findViewById(R.id.watch_animation);
        assistant_bubble_rl = getView().findViewById(R.id.assistant_bubble_rl);
        assistant_bubble_text = getView().findViewById(R.id.assistant_bubble_text);
        additional_icon = getView().findViewById(R.id.additional_icon);
        assistant_text_rl = getView().findViewById(R.id.assistant_text_rl);
        assistant_close_bt = getView().findViewById(R.id.assistant_close_bt);
        touch_iv = getView().findViewById(R.id.touch_iv);
        brand_rl = getView().findViewById(R.id.brand_rl);
        alliance_competition_rl = getView().findViewById(R.id.alliance_competition_rl);
        alliance_comp_time = getView().findViewById(R.id.alliance_comp_time);
        rev_boost_counter = getView().findViewById(R.id.rev_boost_counter);
        stock_market_icon = getView().findViewById(R.id.stock_market_icon);
        world_business_center_iv = getView().findViewById(R.id.world_business_center_iv);
        store_btn = getView().findViewById(R.id.store_btn);
        map_btn = getView().findViewById(R.id.map_btn);
        info_btn = getView().findViewById(R.id.info_btn);
        notification_icon = getView().findViewById(R.id.notification_icon);
        free_coin_rv = getView().findViewById(R.id.free_coin_rv);
        stock_market_fl = getView().findViewById(R.id.stock_market_fl);
        casino_fl = getView().findViewById(R.id.casino_fl);
        business_center_fl = getView().findViewById(R.id.business_center_fl);
        ceo_fl = getView().findViewById(R.id.ceo_fl);
        business_center_lock = getView().findViewById(R.id.business_center_lock);
        daily_trade_lock = getView().findViewById(R.id.daily_trade_lock);
        congress_lock = getView().findViewById(R.id.congress_lock);
        ceo_iv = getView().findViewById(R.id.ceo_iv);
        ceo_lock = getView().findViewById(R.id.ceo_lock);
        // The balance and add-currency views come from the host activity's layout, not the
        // fragment's, so the top bar is shared with other pages of the activity.
        cash_balance = getActivity().findViewById(R.id.cash_balance);
        gold_coins_balance = getActivity().findViewById(R.id.gold_coins_balance);
        add_cash = getActivity().findViewById(R.id.add_cash);
        add_gold_coins = getActivity().findViewById(R.id.add_gold_coins);
        ceo_cash_container = getActivity().findViewById(R.id.ceo_cash_container);
        ceo_tcoins_container = getActivity().findViewById(R.id.ceo_tcoins_container);

        // Records that the company icon was clicked, plays the click sound, stops the coin icon
        // pulse and opens the world map screen.
        map_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_btn.clearAnimation();
                AppResources.getSharedPrefs().edit().putBoolean("company_icon_clicked",true).apply();
                AppResources.playSound(m_context,"general_button_click");
                watch_animation.clearAnimation();
                Intent intent = new Intent(getActivity(), GoogleMaps.class);
                startActivity(intent);
            }
        });

        store_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store on the premium offers tab when checkAndUpdateNewSalesIcon found
                // a new special sale, otherwise on the upgrades tab.
                int mode= showPremiumOffers? ExtraMain.TAB_PREMIUM_OFFERS :  ExtraMain.TAB_UPGRADES;

                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });

        info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFinanceDialog(false);
            }
        });
        level_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewNextLevelDialog(true,false);
            }
        });

        // One listener is shared by the level number, level description and progress bar. Besides
        // opening the requirements dialog, it stops the pulse that
        // startLevelRequirementsScaleAnimation puts on level_value.
        View.OnClickListener levelInfoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewNextLevelDialog(true, false);
                level_value.clearAnimation();
            }
        };

        level_value.setOnClickListener(levelInfoClickListener);
        level_desc.setOnClickListener(levelInfoClickListener);
        nextLevelProgress.setOnClickListener(levelInfoClickListener);

        AppResources.fill_news();

        // Scale up coins icon
        if(AppResources.app_entrance_counter == 3 && shouldShowCoIcoScale) {
            // Runs only on the third app entrance; the flag then stops a repeat within this
            // fragment instance.
            startScaleAnimation(watch_animation);
            shouldShowCoIcoScale = false;
        }

        boolean is_company_name_chosen = AppResources.is_company_name_chosen;

        // First run ever: seeds the saved balance with 10000 money, 400 actions and 5 gold coins
        // and stamps the entrance times. It then shows the welcome assistant and clears
        // is_first_time, so the block never runs again.
        if (AppResources.is_first_time){
            // set balance
            AppResources.setValueToShredPrefrences("money" , 10000L );
            AppResources.setValueToShredPrefrences("actions",  400);
            AppResources.setValueToShredPrefrences("gold_coins", 5);
            AppResources.setValueToShredPrefrences("last_app_entrance_time", System.currentTimeMillis());
            AppResources.setValueToShredPrefrences("APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis());


            // Gives the new player starting businesses: 15 of business_pub, 5 of
            // business_movie_theatre and 10 of business_restaurant.
            AppResources.setValueToShredPrefrences("business_pub", 15);
            AppResources.setValueToShredPrefrences("business_movie_theatre", 5);

            AppResources.setValueToShredPrefrences("business_restaurant", 10);


            // update UI
            cash_balance.setText(String.format(Locale.US, "$%s",  String.valueOf(AppResources.formatAsMoney(AppResources.getMoney()))  ));
            gold_coins_balance.setText(String.format(Locale.US, "%s",  String.valueOf(  AppResources.getGoldCoinsAmount())  ));

            // fill dynamic data
            if(AppResources.ranking != -99 && AppResources.total_companies != -99) {
                // The value -99 marks ranking data not yet received from the server. With ranking
                // 12, 500 companies and change 3, the text reads 12/500 (3); otherwise an updating
                // message shows.
                world_ranking_TV.setText(String.format(Locale.US, "%d/%d (%d)", AppResources.ranking, AppResources.total_companies, AppResources.ranking_change));
                world_ranking_change_TV.setText("" + AppResources.ranking_change);

            } else {
                world_ranking_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.updating));
                world_ranking_change_TV.setText("");
            }
            level_value.setText(MyApplication.getAppContext().getResources().getString(R.string.level_up) + " "+ AppResources.level);
            level_desc.setText("STARTING ENTREPRENEUR");
            watch_animation.setAnimation(getAnimFileName(false, false));

            Army.getInstance();
            // set was first time to false
            AppResources.setValueToShredPrefrences("is_first_time" , false );
            // Starts the player with the ground lines and leisure concessions, 10 taxis and the
            // mining company investment, alongside the balance above.
            AppResources.setValueToShredPrefrences("is_have_ground_lines_concession" , true  );
            AppResources.setValueToShredPrefrences("is_have_lesure_concession" , true );
            AppResources.setValueToShredPrefrences("transportaion_taxi" , 10 );
            AppResources.setValueToShredPrefrences("investments_mining_company" , true );

            long current_time = new Date(System.currentTimeMillis()).getTime();

            // show the welcome assistant dialog
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Marks the onboarding tutorial as running so checkAndFillAssistantBubble
                    // keeps the tip bubble away; showNewEarningCycleDialog clears it on the last
                    // step.
                    MyApplication.is_in_tut =true;
                    showAssistantTestDialog("WELCOME!", "Let me help you get started with your company") ;
                }
            } , 500);

            LocalPushNotificationsManager.getInstance().setOnBoardNotification(MyApplication.getCurrentActivity());

        }

        pass_time = getView().findViewById(R.id.pass_time_BT);

        // company name choose dialog
        if (AppResources.app_entrance_counter > 2 && !AppResources.getSharedPrefs().getBoolean("is_company_name_chosen", false) && !choose_company_shown_in_session) {
            // Asks for a company name from the third entrance on, until is_company_name_chosen is
            // saved, and at most once per process.
            showChooseCompanyDialog();
            choose_company_shown_in_session = true;
        }
        // Each check shows its dialog once and clears its flag on AppResources, so a message or
        // attack notice is not repeated.
        CheckForNewMessages();
        CheckForAttacks();
        // rate me dialog
        if (AppResources.app_entrance_counter >= Integer.parseInt(RemoteConfigManager.getInstance().getString("min_app_entrance_for_rate_us")) && AppResources.app_entrance_counter%9 == 0 && !AppResources.is_rate_me_prompted && !is_rate_me_showed_in_session && Integer.parseInt(RemoteConfigManager.getInstance().getString("enable_rate_us")) == 1) {
            // Shows only when the entrance count reaches the remote minimum, is a multiple of 9,
            // the player was never prompted, and the remote switch is 1. With minimum 18, entrance
            // 27 qualifies but 28 does not. Integer.parseInt throws if a remote value is not
            // numeric.
            showRateDialog(m_context);
            is_rate_me_showed_in_session = true;
        } else if(AppResources.app_entrance_counter > 7 && !AppResources.is_referral_prompted){
          // Referral prompt from the eighth entrance on until is_referral_prompted is saved,
          // considered only when the rate dialog condition is false.
          showReferralDialog(m_context);
        }
        //daily Bounus
        if (AppResources.getTimesDiffrence(System.currentTimeMillis() , AppResources.last_app_entrance_time , 2 ) >= 20 || (AppResources.app_entrance_counter == 2  && !AppResources.is_daily_bounus_given_first_time  )) {
            // Daily reset, run when getTimesDiffrence in mode 2 reports at least 20 since the last
            // entrance, or on the second entrance if the first bonus was never given. Rewriting
            // last_app_entrance_time here restarts that interval from now.
            AppResources.setValueToShredPrefrences("last_app_entrance_time" , System.currentTimeMillis());
            AppResources.setValueToShredPrefrences("is_daily_bounus_given_first_time" , true );
            AppResources.setValueToShredPrefrences("number_of_ads_seen_daily" , 0);
            AppResources.setValueToShredPrefrences("double_attack_points_rewarded" ,  0);
            AppResources.setValueToShredPrefrences("double_chance_rwd_seen_daily" , 0);
            AppResources.getSharedPrefs().edit().putInt("daily_street_views",0).apply();
            AppResources.getSharedPrefs().edit().putInt(ProductionManager.MEGA_PROJ_TIME_REDUCE_RV_KEY,0).apply();
            AppResources.getSharedPrefs().edit().putInt(MediaSitesManager.MEDIA_SITES_TIME_REDUCE_RV_KEY,0).apply();

            // From level 7 up, extra daily counters are also reset to 0.
            if (AppResources.level >=7) {
                AppResources.getSharedPrefs().edit().putInt("extra_salary_rv_watched_key", 0)
                        .apply();
                AppResources.getSharedPrefs().edit().putInt("extra_tcoin_rv_watched_key", 0)
                        .apply();

                AppResources.getSharedPrefs().edit().putInt("rv_wa_am_ke", 0)
                        .apply();

                AppResources.getSharedPrefs().edit().putInt("by_ti_pu_am", 0)
                        .apply();
            }

            // Re-enables the daily free coin video so checkAndSetDailyCoinsRV can show its icon
            // again.
            AppResources.getSharedPrefs().edit().putBoolean(DAILY_FREE_COINS_RV_WATCHED, false)
            .apply();
        }

        // chat room join dialog
        if ((AppResources.app_entrance_counter == 10 || AppResources.app_entrance_counter%8 == 0) && !AppResources.is_chat_prompted && !is_chat_room_showed_in_session) {
            // Offered on entrance 10 and on every multiple of 8, such as 8, 16 and 24, until the
            // player accepts. The process flag is set before showing, so even a declined prompt
            // waits for the next launch.
            is_chat_room_showed_in_session = true;
            showChatDialog(m_context);
        }

        // need allinace dialog
        if(AppResources.my_alliance == null) {
                // Only for players without an alliance, from level 3, on entrances that are
                // multiples of 6, until accepted once.
                if (AppResources.level >= 3 && AppResources.app_entrance_counter%6 == 0 && !AppResources.is_alliance_dialog_prompted && !is_join_alliance_showed_in_session) {
                    is_join_alliance_showed_in_session = true;
                    showJoinAllianceDialog(m_context);
                }
        }

        // free offers dialog
        if((AppResources.app_entrance_counter >= 5 || AppResources.app_entrance_counter%5 == 0) && !AppResources.is_free_offers_prom && !is_free_offers_showed_in_session) {
            // The modulo test only adds entrance 0 beyond the entrance >= 5 test. Showing the
            // dialog saves is_free_offers_prom, so it appears at most once for good.
            is_free_offers_showed_in_session = true;
            showFreeOffersDialog(m_context, "FREE OFFERS", "Get free coins premium research units actions and more at the FREE OFFERS screen");

        }
        //premium offers sale dialog
        if(AppResources.level >= 4 && AppResources.app_entrance_counter%7 == 0 && !AppResources.getSharedPrefs().getBoolean("spec_sale_dialo_pro",false) && !is_premium_sales_showed_in_session) {
                // From level 4, on entrances that are multiples of 7. showFreeOffersDialog saves
                // spec_sale_dialo_pro for any title other than FREE OFFERS, which keeps this from
                // repeating.
                is_premium_sales_showed_in_session = true;
                showFreeOffersDialog(m_context, "PREMIUM OFFERS", "Get exclusive offers and discount items on the PREMIUM OFFERS scree");
            }

        //coins special offer dialog
        if(! AppResources.getSharedPrefs().getBoolean("coins_sp_off_d_s", false)){
            // Shown at most once ever: the preference coins_sp_off_d_s is written by
            // showCoinsSpecialOffer and also by showWorldBanksDialog.
            if(elagibleForAggregatedCoinsOffer()) {
                showCoinsSpecialOffer(MyApplication.getCurrentActivity());
            }
        }

            //loan dialog
        if (AppResources.level >= 2) {
            // From level 2, when cash is under 3000, offers a world bank loan once per fragment
            // instance until the player accepts.
            if (AppResources.getMoney() < 3000 && !AppResources.getSharedPrefs().getBoolean("loan_prompet", false) && !loan_prompet_in_session) {
                loan_prompet_in_session = true;
                showWorldBanksDialog();
            }

        }


            //casino icon


        if (shouldShowCasino()) {
            // Casino icon spins until tapped; the tap hides it and opens the map with show_casino.
            // When hidden, INVISIBLE rather than GONE keeps its slot in the icon column.
            casino_fl.setVisibility(View.VISIBLE);
            casino_icon.setVisibility(View.VISIBLE);
            casino_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    casino_icon.clearAnimation();
                    casino_icon.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), GoogleMaps.class);
                    intent.putExtra("show_casino", "yes");
                    startActivity(intent);
                }
            });
            setRotateAnimation(casino_icon);
        } else {
            casino_fl.setVisibility(View.INVISIBLE);
            casino_icon.setVisibility(View.INVISIBLE);
        }

                // mission manager
            MissionsManager.getInstance();

            //backup manager
        if(System.currentTimeMillis() - AppResources.getSharedPrefs().getLong("last_back_time",0) >= 43200000 ){
            // Asks the Android backup service to schedule a backup at most every 43200000 ms,
            // which is 12 hours, stamping the time only when the call is made.
            if (MyApplication.getAppContext() != null) {
                BackupManager backupManager = new BackupManager(MyApplication.getAppContext());
                backupManager.dataChanged();
                AppResources.getSharedPrefs().edit().putLong("last_back_time",System.currentTimeMillis()).apply();
            }
        }

            //congress button
            if(AppResources.level >= 6 && RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")) {
                // Visible only from level 6 with the remote congress switch at 1; setUI later sets
                // this icon's visibility again from the player's level.
                national_cogress_fl.setVisibility(View.VISIBLE);
                int current_battles = 0;
                int current_laws = 0;

                if(WarsManager.getInstance().getOngoingWars() != null) {
                    current_battles = WarsManager.getInstance().getOngoingWars().size();
                }
                if(ResolutionsManager.getInstance().getResolutions() != null) {
                    current_laws = ResolutionsManager.getInstance().getResolutions().size();
                }
            } else {
                national_cogress_fl.setVisibility(View.GONE);
            }
            // Brand points show from level 6, and the help dialog about them appears once, guarded
            // by is_prestige_main_screen_help_shown.
            if(AppResources.level > 5 ) {
                brand_rl.setVisibility(View.VISIBLE);
                prestige_TV.setText(""+AppResources.prestige_points);
                if(!AppResources.is_prestige_main_screen_help_shown) {
                    AppResources.showHelpDailog(m_context, "Brand points!", Help.prestige);
                    AppResources.setValueToShredPrefrences("is_prestige_main_screen_help_shown",true);
                }
            } else {
                brand_rl.setVisibility(View.GONE);
                prestige_TV.setText("0");
            }


          // From level 4, production prices are fetched on each view creation so the production
          // screens have current prices.
          if(AppResources.level >= 4) {
              ProductionManager.getInstance().fetchSitesProductsPrices();
          }

          //world business center site dialog
        if(AppResources.level>= 3 && !AppResources.getSharedPrefs().getBoolean("wbc_tut_showed",false)  && (AppResources.getSharedPrefs().getBoolean("daily_trade_tut_showed",false) || AppResources.level>= 4)) {
            // From level 3, shows the business center introduction when it has not been shown and
            // either the daily trade tutorial was seen or the player is already level 4 or more.
            ShowWorldCenterSiteDialog();
        }

            ProgressSaveManager.getInstance();

        // countries relations tutorial
        if(AppResources.level >= 8 && !AppResources.getSharedPrefs().getBoolean("countries_tut_show", false) && !MyApplication.dontShowCountryTut) {
            // From level 8, once. checkIfLevelUp sets dontShowCountryTut when reaching level 8,
            // because the level-up chain then runs this tutorial itself through
            // startNewLevelTutorial.
            startCountriesRelationsTutorial();
        }

        // Passing -1 for both arguments opens the panel with no highlighted item and no scrolling.
        actions_panel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActionsPanel(-1,-1);
            }
        });

            // Progress tint lists need API 24, so older devices keep the default bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pb != null && MyApplication.getCurrentActivity() != null) {
                pb.setProgressTintList(ContextCompat.getColorStateList(MyApplication.getCurrentActivity(), R.color.golden));
            }

        company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseCompanyDialog();
            }
        });

        try {

            // Screens under 630 dp tall get the compact layout; a height of 0 or less, or any
            // exception, leaves the default sizes.
            if (Utills.getHeightDp(MyApplication.getAppContext()) > 0 && Utills.getHeightDp(MyApplication.getAppContext()) < 630) {
                arrangeSmallScreen();
            }
        } catch (Exception ignore) {}



    }

    /**
     * Shrinks the header to 230 and 190 dp, most side icons to 32 dp with 10 dp top margins, the
     * coin animation to 90 dp and the level text to 26. Changed layout params take effect on the
     * next layout pass, which requestLayout asks for.
     */
    private void arrangeSmallScreen()
    {
        header.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),230);
        header_srl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),190);

        map_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        stock_market_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) stock_market_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        stock_market_fl.requestLayout();



        national_cogress_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);


        ((ViewGroup.MarginLayoutParams) national_cogress_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        national_cogress_fl.requestLayout();

        ceo_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_iv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_iv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) ceo_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        ceo_fl.requestLayout();


        store_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);


        ((ViewGroup.MarginLayoutParams) store_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        store_fl.requestLayout();

        casino_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) casino_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        casino_fl.requestLayout();

        alliance_competition_rl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        alliance_competition_rl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),42);
        alliance_competition_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        alliance_competition_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) alliance_competition_rl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        alliance_competition_rl.requestLayout();

        business_center_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        business_center_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        world_business_center_iv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        world_business_center_iv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) business_center_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        business_center_fl.requestLayout();

        sale_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        free_coin_rv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        free_coin_rv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) level_info_btn.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),20), 5, 0);
        level_info_btn.requestLayout();

        notification_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),8);
        notification_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),8);

        ((ViewGroup.MarginLayoutParams) sale_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        sale_fl.requestLayout();

        watch_animation.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),90);
        watch_animation.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),90);

        ((ViewGroup.MarginLayoutParams) level_value.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),5), 0, 0);
        level_value.requestLayout();

        // Without a unit argument setTextSize uses scaled pixels, so 26 follows the user's font
        // size setting.
        level_value.setTextSize(26);
    }

    /**
     * Refreshes the top bar balances and routes its tap targets: cash and its container open the
     * upgrades tab, gold coins and their container open the coins tab. setUI calls this each time,
     * replacing the listeners.
     */
    private void setTopBar()
    {
      //add value to cash text view
      cash_balance.setText(String.format(Locale.US,"$%s", AppResources.formatAsMoney(AppResources.getMoney())));
      gold_coins_balance.setText(String.format(Locale.US,"%s", String.valueOf(AppResources.getGoldCoinsAmount())));

      add_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_UPGRADES);
                startActivity(intent);

            }
        });

        ceo_cash_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_UPGRADES);
                startActivity(intent);

            }
        });

        add_gold_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_COINS);
                startActivity(intent);

            }
        });


        ceo_tcoins_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_COINS);
                startActivity(intent);

            }
        });
    }

    /**
     * Level 2 or above and the casino never visited; the visited_casino flag is presumably written
     * by the casino screen, as nothing here sets it.
     */
    private boolean shouldShowCasino()
    {
        return (AppResources.level > 1) && (!AppResources.getSharedPrefs().getBoolean("visited_casino", false));
    }

    /**
     * Bottom-anchored finance report assembled from AppResources calculations. With
     * tutorialEnabled, closing it continues onboarding with the earning cycle step after 500 ms,
     * and the close button starts blinking after 2 seconds.
     */
    private void showFinanceDialog(final boolean tutorialEnabled)
    {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first so only width, height, gravity and
        // animation change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_finance_dialog);

        TextView business_income = dialog.findViewById(R.id.business_income);
        TextView business_expenses = dialog.findViewById(R.id.business_expenses);
        TextView transportation_income = dialog.findViewById(R.id.transportaiont_income);
        TextView transportation_expenses = dialog.findViewById(R.id.transportaiont_expenses);
        TextView action_income = dialog.findViewById(R.id.action_income);
        TextView net_worth = dialog.findViewById(R.id.net_worth);
        TextView investment_maintaince = dialog.findViewById(R.id.investment_maintaince_value);
        TextView cuurent_money = dialog.findViewById(R.id.current_money_value);
        TextView overall_expenses = dialog.findViewById(R.id.overall_expenses_value);
        TextView overall_income = dialog.findViewById(R.id.overall_income);
        TextView stocks_value = dialog.findViewById(R.id.stocks_value);
        TextView investments_cost_per_action =  dialog.findViewById(R.id.investments_cost_per_action_value);
        TextView army_cost_per_action =  dialog.findViewById(R.id.army_cost_per_action_value);
        TextView countries_in_val = dialog.findViewById(R.id.countries_in_val);
        TextView prestige_income = dialog.findViewById(R.id.prestige_income);
        LinearLayout prestige_label = dialog.findViewById(R.id.prestige_label);
        TextView economy_trends_val = dialog.findViewById(R.id.economyTrendsTV);
        TextView loansTV = dialog.findViewById(R.id.loans_val);
        TextView loans_cost_per_action = dialog.findViewById(R.id.loan_cost_per_action_value);
        TextView country_investements_income = dialog.findViewById(R.id.countries_investements_income);
        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        ImageView company_iv = dialog.findViewById(R.id.company_iv);
        TextView properties_val = dialog.findViewById(R.id.prop_val);
        LinearLayout properties_ll = dialog.findViewById(R.id.properties_ll);

        //show total business income
        long business_income_value = AppResources.calculateBusinessIncome();
        // Business and transportation are each shown as income and expenses; the prestige figure
        // below is derived from these same two income values.
        long business_expenses_value = AppResources.calculateBusinessOutcome();

        String business_income_str = "$" + AppResources.formatAsMoney(business_income_value);
        String business_expenses_str = "$" + AppResources.formatAsMoney(business_expenses_value);

        business_income.setText(business_income_str);
        business_expenses.setText(business_expenses_str);

        //show total transporatin income
        long transportation_income_value = AppResources.calculateTransportationIncome();
        long transportation_expenses_value = AppResources.calculateTransportationOutcome();

        String transportaion_income_str = "$" + AppResources.formatAsMoney(transportation_income_value);
        String transportaion_expenses_str = "$" + AppResources.formatAsMoney(transportation_expenses_value);

        transportation_income.setText(transportaion_income_str);
        transportation_expenses.setText(transportaion_expenses_str);

         // From level 6, brand income is prestige points divided by 10000 times business plus
         // transportation income. With 250 points and incomes of 60000 and 40000, that is 0.025
         // times 100000, so 2500.
         if(AppResources.level>5)
        {

            double prestige_income_val = 0;

            if(AppResources.prestige_points>0)
            {
                prestige_income_val = ((double) AppResources.prestige_points/10000.00)*((double) transportation_income_value+(double)business_income_value);
            }
            prestige_label.setVisibility(View.VISIBLE);
            prestige_income.setVisibility(View.VISIBLE);
            prestige_income.setText("$"+ AppResources.formatAsMoney((long) prestige_income_val));
        }

        // Net income per cycle uses the same formula as current_cycle_income in setUI, so the
        // dialog and the action bar agree.
        String action_income_str = "$" + AppResources.formatAsMoney(AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends());
        String net_worth_str = "$"+AppResources.formatAsMoney(AppResources.calculateNetWorth());

        action_income.setText(action_income_str);
        net_worth.setText(net_worth_str);

        //current money and maitance
        String current_money_str = "$" + AppResources.formatAsMoney(AppResources.getMoney());
        String investments_maitance_str ="$" + AppResources.formatAsMoney(AppResources.calcuateInvestmentsMaintaince());

        cuurent_money.setText(current_money_str);
        investment_maintaince.setText(investments_maitance_str);

        overall_expenses.setText("$" + AppResources.formatAsMoney(AppResources.calculateOutcome()));
        overall_income.setText("$" + AppResources.formatAsMoney(AppResources.calculateIncome()));

        stocks_value.setText("$" + AppResources.formatAsMoney(AppResources.calcualteSharesvalue()));

        economy_trends_val.setText("$" + AppResources.formatAsMoney(AppResources.calculateTrends()));

        //loans
        if(AppResources.getTotalLoans()<0)
        {
         loansTV.setText("$"+ AppResources.formatAsMoney(AppResources.getTotalLoans()));
        }
        else
        {
            loansTV.setText("$"+AppResources.formatAsMoney(AppResources.getTotalLoans()));
        }
        loans_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.getLoansCostPerAction()));

        //show startups maintaince cost
        investments_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.calculateStartups()));

        army_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.calculateArmyExpanses()));

        countries_in_val.setText("$"+AppResources.formatAsMoney(AppResources.calculateCountriesInvestements(1)));

        country_investements_income.setText("$"+AppResources.formatAsMoney(CountriesManager.getInstance().getCountryInvestementCycleEarnings()));

        // The properties row shows only from level 5.
        if(AppResources.level>=5)
        {
            properties_ll.setVisibility(View.VISIBLE);
            properties_val.setText("$"+AppResources.formatAsMoney(PropertiesManager.getInstance().getPropertiesValue()));
        }
        else
        {
            properties_ll.setVisibility(View.GONE);
        }

        close_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                close_btn.clearAnimation();
                dialog.dismiss();
            }
        });

        company_iv.setImageResource(AppResources.getCompanyMapIconByLevel(AppResources.level));

       // Only during onboarding: after this dialog closes, the tutorial logs step 13 and shows the
       // earning cycle explanation with a 10/10 counter.
       if(tutorialEnabled)
       {
           dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialogInterface) {
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {

                           FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_13", "tut_"));

                           // Cycle seconds come from the cycle length in ms divided by 1000; a
                           // 30000 ms cycle reads Each 30 seconds.
                           showNewEarningCycleDialog("Earning cycle", "Each " + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000 + " seconds a earning cycle will complete and you will earn money according to your business finance");
                       }
                   },500);

               }
           });

           new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(close_btn!=null)
                    {
                        MyApplication.startBlinkAnimation(close_btn,0);
                    }
                }
            },2000);
       }

        dialog.show();
    }

    private void ShowWorldCenterSiteDialog() {

        Activity activity = MyApplication.getCurrentActivity()!=null ? MyApplication.getCurrentActivity() : null;

        // If no activity is current, nothing is shown.
        if(activity!=null)
        {
                final Dialog goals_dialog = new Dialog(activity);
                goals_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                goals_dialog.setContentView(R.layout.assistant_help);
                goals_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                AppResources.playSound(activity, "social");

                Button next_bt = goals_dialog.findViewById(R.id.next_bt);
                TextView title = goals_dialog.findViewById(R.id.title);
                TextView subtitle = goals_dialog.findViewById(R.id.subtitle);
                TextView tut_progress = goals_dialog.findViewById(R.id.tut_progress);

                String title_str = MyApplication.getAppContext().getResources().getString(R.string.new_world_site) + " - "
                        + MyApplication.getAppContext().getResources().getString(R.string.world_business_center);
                String subtitle_str = MyApplication.getAppContext().getResources().getString(R.string.lets_check_out) + " " + MyApplication.getAppContext().getResources().getString(R.string.world_business_center);

                title.setText(title_str);
                subtitle.setText(subtitle_str);

                tut_progress.setVisibility(View.GONE);

                next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

                next_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the map focused on the world business center, then closes the
                        // dialog; the dialog cannot be dismissed any other way.
                        Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                        intent.putExtra("show_wbc","yes");
                        startActivity(intent);
                        goals_dialog.dismiss();

                    }
                });

                goals_dialog.setCanceledOnTouchOutside(false);
                goals_dialog.setCancelable(false);
                goals_dialog.getWindow().setGravity(Gravity.BOTTOM);

                goals_dialog.show();
        }
    }

    /**
     * Unlocks the stock market: saves the same two investment preferences as the level 5 branch of
     * startNewLevelTutorial, reveals and blinks the stock icon, and shows a dialog whose confirm
     * button opens the map at the exchange site. setUserVisibleHint calls it when show_nyse_site
     * is set.
     */
    private void startNewNYSETutorial() {
        AppResources.setValueToShredPrefrences("investments_stock_market_leve", 1);
        AppResources.setValueToShredPrefrences("investments_brockrage_company", true);

        stock_market_fl.setVisibility(View.VISIBLE);
        daily_trade_lock.setVisibility(View.GONE);

        MyApplication.startBlinkAnimation(stock_market_fl, 200L);
        final Activity activity = MyApplication.getCurrentActivity() != null
                ? MyApplication.getCurrentActivity()
                : null;

        if (activity != null) {
            final Dialog dialog = new Dialog(m_context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.assistant_help);
            // No dim behind the dialog, so the blinking stock icon stays plainly visible.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            AppResources.playSound(m_context, "social");

            TextView title_text_view = (TextView) dialog.findViewById(R.id.title);
            TextView subtitle_text_view = (TextView) dialog.findViewById(R.id.subtitle);
            TextView tut_progress = (TextView) dialog.findViewById(R.id.tut_progress);
            title_text_view.setText(MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange));
            tut_progress.setVisibility(View.GONE);
            subtitle_text_view.setText("Lets check out NYSE Stock Exchange");
            Button build_btn = (Button) dialog.findViewById(R.id.next_bt);
            build_btn.setText("CONFIRM");

            build_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stock_market_fl.clearAnimation();

                    Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                    intent.putExtra("show_nyse", "yes");
                    startActivity(intent);

                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();


        }

    }

    /**
     * Builds the level sale dialog from MyApplication's current sale. Sales already used are
     * counted per level under the key l plus level plus _sale; with a maximum of 3 and 1 used, it
     * reads available 2 more times.
     */
    private void showNewSaleDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_sale_dialog);

        // UI references
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
        TextView tvCoins = (TextView) dialog.findViewById(R.id.tvCoins);
        TextView tvMoney = (TextView) dialog.findViewById(R.id.tvMoney);
        TextView tvAmountOnly = (TextView) dialog.findViewById(R.id.tvAmountOnly);
        TextView tvAvailable = (TextView) dialog.findViewById(R.id.tvAvailable);
        Button btnPurchase = (Button) dialog.findViewById(R.id.btnPurchase);

        Sale activeSale = MyApplication.getCurrentSale();
        int salesUsed = AppResources.getSharedPrefs().getInt("l" + AppResources.level + "_sale", 0);
        int salesLeft = MyApplication.MAX_SALES_PER_LEVEL - salesUsed;

        // Coins are prefixed with a plus sign; money uses formatAsMoneyCutFromM.
        tvCoins.setText("+" + activeSale.coins);
        tvMoney.setText("$" + AppResources.formatAsMoneyCutFromM(activeSale.money));
        tvAmountOnly.setText(MyApplication.getAppContext().getResources().getString(R.string.only) + " " + activeSale.localized_price);
        tvAvailable.setText("* " + MyApplication.getAppContext().getResources().getString(R.string.available) + " " + salesLeft + " " + MyApplication.getAppContext().getResources().getString(R.string.more_times));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // After 1 second the purchase button shakes, repeating 3 times.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                shake.setRepeatCount(3);
                btnPurchase.startAnimation(shake);

            }
        }, 1000);

        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is l_ plus the level plus _sale, and source 3 is the value setUI
                // checks on lastIAPPurchaseData to animate the new balances.
                MyApplication.startInAppPurchaseFlow("l_" + AppResources.level + "_sale", 3);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Criteria helpers
    private boolean shouldShowSale() {
        // From the fifth entrance and level 2, while this level's purchase count, read from the
        // same key the sale dialog uses, is below MyApplication.MAX_SALES_PER_LEVEL.
        return AppResources.app_entrance_counter >= 5
                && AppResources.level >= 2
                && AppResources.getSharedPrefs().getInt("l" + AppResources.level + "_sale", 0) < MyApplication.MAX_SALES_PER_LEVEL;
    }

    /**
     * Spins the view a full turn every 2 seconds around its center; the linear interpolator keeps
     * the speed even and the infinite repeat keeps it going until clearAnimation.
     */
    private void setRotateAnimation(View view) {
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(2000);
        // Set animation to the view
        view.startAnimation(anim);
    }

    /**
     * Coin offer dialog. Yes only raises MyApplication.show_free_offers for another screen to act
     * on. The shown flag is saved before showing, so it appears once even if closed at once. Any
     * exception skips it silently.
     */
    private void showCoinsSpecialOffer(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.free_offers_dialog);
            Button no = (Button) dialog.findViewById(R.id.no);
            Button yes = (Button) dialog.findViewById(R.id.yes);
            TextView title_str = (TextView) dialog.findViewById(R.id.top_titleTV);
            TextView subtitle_str = (TextView) dialog.findViewById(R.id.text);
            TextView new_greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);

            title_str.setText(MyApplication.getAppContext().getResources().getString(R.string.free_coins_exlemeation_mark));
            new_greeting_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.coins_for_videos));

            subtitle_str.setText(MyApplication.getAppContext().getResources().getString(R.string.new_free_offer_watch_videos_and_win_gold_coins));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    MyApplication.show_free_offers = true;
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } catch (Exception ex) {

        }
    }

    private boolean elagibleForAggregatedCoinsOffer() {
        // True for non-paying players when the remote switch is 1 and either the level reaches the
        // remote start level or more than 7 days (604800000 ms) passed since the first entrance.
        // Short-circuiting means the start level is parsed only when the switch is 1.
        return !AppResources.payer
                && RemoteConfigManager.getInstance().getString("enable_coins_special_offer").equals("1")
                && (AppResources.level >= Integer.valueOf(RemoteConfigManager.getInstance().getString("coins_special_start_level"))
                || System.currentTimeMillis() > (AppResources.getSharedPrefs().getLong("APP_FIRST_ENTRENCE_TIME", 0) + (
                (1000 * 60 * 60 * 24
                ) * 7)));
    }

    /**
     * The first refill is free: the preference first_refill defaults to yes and is set to no as
     * soon as the free dialog opens. Later refills cost 25 gold coins. Both set actions to 200 and
     * refresh the screen.
     */
    private void showRefillDialog() {


        if (AppResources.getSharedPrefs() != null && !AppResources.getSharedPrefs().getString("first_refill", "yes").equals("yes")) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Fill actions")
                    .setMessage("Fill actions bar for 25 gold coins?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // validateBuy returns an empty string when the player can pay and an
                            // error message otherwise; coins are only taken in the empty case.
                            String error = AppResources.validateBuy(0, 0, 25, false);
                            if (error.isEmpty()) {
                                AppResources.substractCoins(25);
                                AppResources.setValueToShredPrefrences("actions", 200);
                                AppResources.ShowToast(getActivity(), AppResources.getPurchaseMessageByUpgradeType(0, 0), Toast.LENGTH_SHORT);
                                setUI();
                            } else {
                                AppResources.ShowToast(getActivity(), error, Toast.LENGTH_SHORT);
                            }
                        }
                    })

                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();

        } else {
            AppResources.getSharedPrefs().edit().putString("first_refill", "no").apply();
            new AlertDialog.Builder(getActivity())
                    .setTitle("Fill actions")
                    .setMessage("Fill actions bar for FREE!")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AppResources.setValueToShredPrefrences("actions", 200);
                            AppResources.ShowToast(getActivity(), AppResources.getPurchaseMessageByUpgradeType(0, 0), Toast.LENGTH_SHORT);
                            setUI();
                        }
                    })

                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show();
        }


    }

    /**
     * The title text selects the behaviour: exactly FREE OFFERS raises show_free_offers and saves
     * is_free_offers_prom, and any other title raises show_premium_offers and saves
     * spec_sale_dialo_pro. The preference is saved when shown, not when accepted.
     */
    private void showFreeOffersDialog(Context context, final String title_str, String subtitle_str) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.free_offers_dialog);
        Button no = (Button) dialog.findViewById(R.id.no);
        Button yes = (Button) dialog.findViewById(R.id.yes);
        TextView title_text_view = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView subtitle_text_view = (TextView) dialog.findViewById(R.id.text);
        TextView new_greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);

        title_text_view.setText(title_str);
        new_greeting_tv.setText(title_str);

        subtitle_text_view.setText(subtitle_str);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (title_str.equals("FREE OFFERS")) {
                    MyApplication.show_free_offers = true;
                } else {
                    MyApplication.show_premium_offers = true;

                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (title_str.equals("FREE OFFERS")) {
            AppResources.setValueToShredPrefrences("is_free_offers_prom", true);
        } else {
            AppResources.getSharedPrefs().edit().putBoolean("spec_sale_dialo_pro", true).apply();
        }
        dialog.show();

    }

    /**
     * Reuses the rate dialog layout. is_chat_prompted is saved only on yes, so a declined prompt
     * can come back on a later launch when the entrance count fits again.
     */
    private void showChatDialog(Context context) {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialog);
        Button no = (Button) dialog.findViewById(R.id.no);
        Button yes = (Button) dialog.findViewById(R.id.yes);
        TextView title_text_view = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView subtitle_text_view = (TextView) dialog.findViewById(R.id.text);
        TextView new_greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);

        title_text_view.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room));
        subtitle_text_view.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room_onboard));
        new_greeting_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room));
        no.setText(MyApplication.getAppContext().getResources().getString(R.string.close));
        yes.setText(MyApplication.getAppContext().getResources().getString(R.string.visit_cl));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChatRoom.class);
                startActivity(intent);
                AppResources.setValueToShredPrefrences("is_chat_prompted", true);
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private void showJoinAllianceDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialog);
        Button no = (Button) dialog.findViewById(R.id.no);
        Button yes = (Button) dialog.findViewById(R.id.yes);
        TextView title_text_view = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView subtitle_text_view = (TextView) dialog.findViewById(R.id.text);
        TextView new_greeting_tv = (TextView) dialog.findViewById(R.id.greetingTextView);

        title_text_view.setText(MyApplication.getAppContext().getResources().getString(R.string.alliances));
        subtitle_text_view.setText(MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance_now_and_share_your_goals));
        new_greeting_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance));
        no.setText(MyApplication.getAppContext().getResources().getString(R.string.not_now));
        yes.setText(MyApplication.getAppContext().getResources().getString(R.string.yes));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NewHomeActivity) getActivity()).setPagerPosition(1);
                // Moves the home pager to page 1 before saving the prompt flag; like the chat
                // dialog, only acceptance stops future prompts.
                AppResources.setValueToShredPrefrences("is_alliance_dialog_prompted", true);
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Last onboarding dialog: shows the next level requirements text, then marks onboarding
     * finished, logs completion, and fills the assistant bubble. setUI only shows the bubble after
     * finished_on_board is true.
     */
    private void showNextLevelTutorialChallenge() {

        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_on_board);
        // Dimming is turned off so the screen behind stays readable during the tutorial.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        AppResources.playSound(m_context, "social");

        TextView textView = (TextView) dialog.findViewById(R.id.address);
        textView.setText(MyApplication.getAppContext().getResources().getString(R.string.try_to_reach_next_level));

        TextView assistant_text = (TextView) dialog.findViewById(R.id.assistant_text);
        String next_level_activities = AppResources.getNextLevelRequirementsString();
        assistant_text.setText(next_level_activities);

        Button build_btn = (Button) dialog.findViewById(R.id.build_BT);
        build_btn.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

        build_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceed starts the pulsing level label, cleared on a tap of the level info, and
                // schedules the delayed follow-up.
                startLevelRequirementsScaleAnimation();
                startBuyAssetsMessage();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_15", "tut_"));
        AppResources.getSharedPrefs().edit().putBoolean("finished_on_board", true).apply();
        AppsflyerManager.logEvent("af_tutorial_completion", new HashMap<>());
        checkAndFillAssistantBubble();

    }

    /**
     * Posts runMovingAnimation after 2 seconds on the main thread.
     */
    private void startBuyAssetsMessage() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runMovingAnimation();
            }
        }, 2000);

    }

    /**
     * Shows the next level's requirements. With checkProgress each met requirement is faded with a
     * tick and each unmet one turns red, often with current/required. With isTutorial, proceeding
     * continues to the company name dialog.
     */
    private void showNewNextLevelDialog(boolean checkProgress ,boolean isTutorial) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level_requirements_dialog);
        LottieAnimationView animationView = dialog.findViewById(R.id.comp_icon);
        ImageView iconView = dialog.findViewById(R.id.comp_icon);
        TextView levelTV=dialog.findViewById(R.id.comp_levelTV);
        TextView descTV=dialog.findViewById(R.id.comp_descTV);
        // Below level 15 the header shows the next level's animation, number and description; at
        // 15 or above it shows the current level.
        if(AppResources.level < 15) {
            animationView.setAnimation(getAnimFileName(false,true));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + (AppResources.level + 1));
            descTV.setText(AppResources.getLevelDescOnly(true));
        }else {
            animationView.setAnimation(getAnimFileName(false,false));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + AppResources.level);
            descTV.setText(AppResources.getLevelDescOnly(false));
        }

        TextView net_worth_req = dialog.findViewById(R.id.net_worth_req);
        TextView money_req = dialog.findViewById(R.id.money_req);
        TextView offensive_req = dialog.findViewById(R.id.offensive_req);
        TextView investments_req = dialog.findViewById(R.id.investements_req);
        TextView investment_label=dialog.findViewById(R.id.investement_label);


        ImageView net_worth_req_done = dialog.findViewById(R.id.net_worth_req_done);
        ImageView money_req_done = dialog.findViewById(R.id.money_req_done);
        ImageView offensive_req_done = dialog.findViewById(R.id.offensive_req_done);
        ImageView investments_req_done = dialog.findViewById(R.id.investements_req_done);


        // The same requirement object feeds every row here and calculateProgressToNextLevel, so
        // the dialog and the progress bar measure against the same targets.
        LevelRequirement requirement = AppResources.getNextLevelRequierment();
        net_worth_req.setText("$" + AppResources.formatAsMoney(requirement.netWorth));
        money_req.setText("$" + AppResources.formatAsMoney(requirement.money));
        offensive_req.setText("" + requirement.offensiveLevel);
        investments_req.setText("" + requirement.investmentsNum);


        if (checkProgress) {
            if (AppResources.calculateNetWorth() >= requirement.netWorth) {
                net_worth_req.setAlpha(0.2f);
                net_worth_req_done.setVisibility(View.VISIBLE);
            } else {
                net_worth_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            if (AppResources.getMoney() >= requirement.money) {
                money_req.setAlpha(0.2f);
                money_req_done.setVisibility(View.VISIBLE);
            } else {
                money_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }
            // Below level 8 the third row counts investments; from level 8 it is relabelled and
            // measures CEO prestige, showing (current/required) when short.
            if (AppResources.level < 8) {
                if (AppResources.getNumberOfInvestments() >= requirement.investmentsNum) {
                    investments_req.setAlpha(0.2f);
                    investments_req_done.setVisibility(View.VISIBLE);
                } else {
                    investments_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                }
            } else {
                investment_label.setText("CEO PRESTIGE");
                investments_req.setText("" + requirement.ceo_prestige);
                if (CEOManager.getInstance().getCEOPrestige() >= requirement.ceo_prestige) {
                    investments_req.setAlpha(0.2f);
                    investments_req_done.setVisibility(View.VISIBLE);
                } else {
                    investments_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    investments_req.setText("(" + AppResources.formatAsMoney(CEOManager.getInstance().getCEOPrestige()) + "/" +
                            AppResources.formatAsMoney(requirement.ceo_prestige) + ")");
                }
            }
            if (AppResources.offensive_rank >= requirement.offensiveLevel) {
                offensive_req.setAlpha(0.2f);
                offensive_req_done.setVisibility(View.VISIBLE);
            } else {
                offensive_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            // From level 10 a row for completed mega projects and patriotism appears; from level
            // 12 brand points and allied countries are added, with the allies cell hidden at
            // exactly level 12.
            if (AppResources.level >= 10) {

                LinearLayout requirement3_ll = dialog.findViewById(R.id.requirement3_ll);
                TextView mega_projects_req = dialog.findViewById(R.id.mega_projects_req);
                ImageView mega_projects_done = dialog.findViewById(R.id.mega_projects_done);
                TextView patriotism_req = dialog.findViewById(R.id.patriotism_req);
                ImageView patriotism_req_done = dialog.findViewById(R.id.patriotism_req_done);
                requirement3_ll.setVisibility(View.VISIBLE);
                mega_projects_req.setText("" + ProductionManager.getInstance().getCompletedMegaProjectNum());
                patriotism_req.setText("" + AppResources.formatAsMoney(requirement.patriotism));

                if (ProductionManager.getInstance().getCompletedMegaProjectNum() >= requirement.mega_projects_num) {
                    mega_projects_req.setAlpha(0.2f);
                    mega_projects_done.setVisibility(View.VISIBLE);
                } else {
                    mega_projects_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    mega_projects_req.setText("(" + ProductionManager.getInstance().getCompletedMegaProjectNum() + "/" + requirement.mega_projects_num + ")");
                }

                if (WarsManager.getInstance().getPatriotisamPoints() >= requirement.patriotism) {
                    patriotism_req.setAlpha(0.2f);
                    patriotism_req_done.setVisibility(View.VISIBLE);
                } else {
                    patriotism_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                    patriotism_req.setText("(" + AppResources.formatAsMoney(WarsManager.getInstance().getPatriotisamPoints()) + "/" + AppResources.formatAsMoney(requirement.patriotism) + ")");
                }

                if (AppResources.level >= 12) {
                    LinearLayout requirement4_ll = dialog.findViewById(R.id.requirement4_ll);
                    requirement4_ll.setVisibility(View.VISIBLE);
                    TextView brand_points_req = dialog.findViewById(R.id.brand_points_req);
                    ImageView brand_points_done = dialog.findViewById(R.id.brand_points_done);

                    brand_points_req.setText(AppResources.formatAsMoney(requirement.brand_points));
                    // Brand points are read straight from the prestige_points preference, the same
                    // value calculateProgressToNextLevel uses.
                    if (AppResources.getSharedPrefs().getLong("prestige_points", 0) >= requirement.brand_points) {
                        brand_points_req.setAlpha(0.2f);
                        brand_points_done.setVisibility(View.VISIBLE);
                    } else {
                        brand_points_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                        brand_points_req.setText("(" + AppResources.formatAsMoney(AppResources.getSharedPrefs().getLong("prestige_points", 0)) + "/" + AppResources.formatAsMoney(requirement.brand_points) + ")");
                    }

                    LinearLayout allied_countries_ll = dialog.findViewById(R.id.allied_countries_ll);
                    TextView allied_countries_req = dialog.findViewById(R.id.allied_countries_req);
                    ImageView allied_countries_done = dialog.findViewById(R.id.allied_countries_done);


                    allied_countries_req.setText(AppResources.formatAsMoney(requirement.allied_countries));
                    if (CountriesManager.getInstance().getNumberOfAlliesCountries() >= requirement.allied_countries) {
                        allied_countries_req.setAlpha(0.2f);
                        allied_countries_done.setVisibility(View.VISIBLE);
                    } else {
                        allied_countries_req.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                        allied_countries_req.setText("(" + CountriesManager.getInstance().getNumberOfAlliesCountries() + "/" + requirement.allied_countries + ")");
                    }
                    if (AppResources.level == 12) {
                        allied_countries_ll.setVisibility(View.GONE);
                    }

                }
            }

        }

        Button proceed = (Button) dialog.findViewById(R.id.proceed);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isTutorial)
                    showChooseCompanyDialog();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Saved on every showing, even without checkProgress.
        AppResources.getSharedPrefs().edit().putBoolean("next_level_checked", true).apply();
    }

    /**
     * Starts the revenue boost before showing: finish time is server time plus 15 minutes (900000
     * ms) and rev_boost is set. setUI and startRevenueBoostTimerCheck read both. Closing the
     * dialog continues to onTutorialFinish.
     */
    private void showRevenuesBoostDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_asset_granted);
        AppResources.getSharedPrefs().edit().putLong("revenue_boost_finish_time", ServerTimeManager.getInstance().getTime() + 1000l * 60l * 15l).apply();
        AppResources.getSharedPrefs().edit().putBoolean("rev_boost", true).apply();
        TextView title_TV = (TextView) dialog.findViewById(R.id.title);
        TextView subtitle_TV = (TextView) dialog.findViewById(R.id.subtitle);
        Button confirmBT = (Button) dialog.findViewById(R.id.confirmBT);
        title_TV.setText("REVENUES BOOST ACTIVATED!");
        subtitle_TV.setText("double revenues for 15 minutes");
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_33", "tut_"));
                setUI();
                AppResources.ShowToast(MyApplication.getCurrentActivity(), "Good luck!", Toast.LENGTH_SHORT);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onTutorialFinish();
            }
        });
        dialog.show();
    }

    private void showChooseCountryDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_select_dialog);
        final AutoCompleteTextView country_name = dialog.findViewById(R.id.country_name);
        Button confirmBT = (Button) dialog.findViewById(R.id.country_confirm);
        // Suggestions come from the comma-separated country list.
        setOptionsForAutoComplete(country_name, CountryCodes.countriesStr);
        confirmBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty text, then names that CountryCodes maps to Not found. A valid name
                // is saved as player_country and sent to the server. The dialog closes only if
                // that call does not throw, and it cannot be cancelled, so a valid country is
                // required.
                if (country_name.getText() == null || country_name.getText().toString().isEmpty()) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.please_choose_country), Toast.LENGTH_SHORT);
                    return;
                } else {
                    if (new CountryCodes().getCode(country_name.getText().toString()).equals("Not found")) {
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.country_is_not_valid), Toast.LENGTH_SHORT);
                    } else {
                        AppResources.setValueToShredPrefrences("player_country", country_name.getText().toString());
                        try {
                            RestHttpClientUsage.updateUserLocation(MyApplication.getCurrentActivity());
                            dialog.dismiss();
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();
    }

    private void setOptionsForAutoComplete(AutoCompleteTextView autoComplete, String countriesList) {
        // Each comma-separated entry becomes one suggestion, so the list must not contain commas
        // inside names.
        String countries[] = countriesList.split(",");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, countries);
        autoComplete.setAdapter(adapter);
    }

    /**
     * Order matters: listeners and the broadcast are registered first, setUI refreshes the screen,
     * and only then are the tutorial flags on MyApplication turned into dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateGoldCoins, new IntentFilter("UpdateGoldCoins"));


        // Rebound on every resume: tapping the level animation opens the finance dialog without
        // the tutorial chain.
        watch_animation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppResources.getSharedPrefs().edit().putBoolean("company_icon_clicked", true).apply();
                AppResources.playSound(m_context, "general_button_click");
                watch_animation.clearAnimation();

                showFinanceDialog(false);

            }
        });

        // An interstitial shows on every resume except the first one in the process, after an
        // in-app purchase, or during a running tutorial. The after-purchase flag is consumed here,
        // so only the next resume is skipped.
        if (!MyApplication.isAfterIAP && onResumeCount>0 && !MyApplication.in_onngoing_tut) {
            AdsManager.getInstance().showInterstitial(AdsManager.TYPE_MY_COMPANY);
        } else {
            MyApplication.isAfterIAP = false;
        }


        AppResources.stopallSounds(m_context);
        // setUI runs before the tutorial checks below, so they see refreshed level and visibility
        // state.
        setUI();

        // Both good-luck flags are cleared before the properties tutorial, so the showGoodLuck
        // block at the end does not also run onTutorialFinish.
        if (MyApplication.showGoodLuckFromCountry) {
            MyApplication.showGoodLuckFromCountry = false;
            MyApplication.showGoodLuck = false;
            startPropertiesTutorial();

        }

        if (MyApplication.afterPropertiesTut) {
            MyApplication.afterPropertiesTut = false;
            onTutorialFinish();
        }
        if (MyApplication.afterSpaceTut) {
            MyApplication.afterSpaceTut = false;
            onTutorialFinish();
        }
        // The matching removals happen in onPause, so ticks only reach this fragment while it is
        // resumed.
        EarningCalculationManager.getInstance().setListener(this);
        setMissionsCompletedText();
        setNewNewsText();
        ((NewHomeActivity) getActivity()).setincementerLisener(this);


        // After the congress introduction, asks for a country when none is saved or the saved one
        // is not recognised.
        if (MyApplication.after_congress_intro) {
            MyApplication.after_congress_intro = false;

            if (AppResources.getCountry().equals("UNDEFINED") || new CountryCodes().getCode(AppResources.getCountry()).equals("Not found")) {
                showChooseCountryDialog();
            }
        }
        // Repeats on each resume until the preference nationa_congress_tutorial_shown is saved;
        // showtutorialDialog saves it on any proceed click, whatever the mode.
        if (AppResources.level >= 6 &&
                RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")
                && !AppResources.getSharedPrefs().getBoolean("nationa_congress_tutorial_shown", false)) {
            WarsManager.getInstance().init();
            ResolutionsManager.getInstance().init();
            CountryRewardsManager.getInstance().init();
            showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
        }

        if (app_launch_check) {
            // Checked only once per process thanks to app_launch_check; startProductionOnBoards
            // saves production_tut_shown so it never repeats.
            if (AppResources.level >= 4&&!AppResources.getSharedPrefs().getBoolean("production_tut_shown", false)) {
                startProductionOnBoards();
            }

            app_launch_check = false;
        }
        ArrayList<Integer> update_list_positions = new ArrayList<>();
        update_list_positions.add(0);
        update_list_positions.add(1);
        // TimedCompletionManager reports completions of list positions 0 and 1 to onTick and
        // onFinish on this fragment.
        TimedCompletionManager.getInstance().setListeners(this, update_list_positions);

        // Incremented after the interstitial check, so the first resume of a process sees 0.
        onResumeCount++;

        checkAndUpdateNewSalesIcon();
        // Only the first matching flag is handled per resume. Each branch clears its own flag,
        // except showFinance, which stays set until the finance tutorial's proceed button clears
        // it, so that dialog returns on every resume until then.
        if (MyApplication.showFinance) {
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_11", "tut_"));
            showtutorialDialog("FINANCE", "We are starting to make money!\n\nLet's check out our company financial report", 4);
        }
        else if (MyApplication.startInvestementsTut) {
            MyApplication.startInvestementsTut = false;
            // Hands off to the subsidiaries screen, which reads showSubsidiariesTut.
            MyApplication.showSubsidiariesTut = true;
            showtutorialDialog("Subsidiaries", "Let's check out the Subsidiaries screen", 11);
        } else if (MyApplication.after_mining_tut) {
            // The resources dialog is delayed 200 ms, as is the marketplace one below.
            MyApplication.after_mining_tut = false;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("Resources", "We can sell the oil we found in the resources screen", 12);
                }
            }, 200);

        }
        else if (MyApplication.lvl_2_tut_finished) {
            // End of the level 2 tutorial: start the 15 minute revenue boost, whose dialog ends in
            // onTutorialFinish.
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_33", "tut_"));
            showRevenuesBoostDialog();
            MyApplication.lvl_2_tut_finished = false;
        }else if (MyApplication.isAfterProductionTutorial) {
            MyApplication.isAfterProductionTutorial = false;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("Marketplace", "After manufacturing products, you can sell them at the Marketplace", 14);
                }
            }, 200);

        }else if (MyApplication.isAfterMarketPlaceTut) {
            // Blinks the map button for the product sites step; mode 15 stops it when the player
            // proceeds.
            MyApplication.startBlinkAnimation(map_btn, 100L);
            showtutorialDialog("Products sites on the world map", "You can also sell products at the world sites", 15);
            MyApplication.isAfterMarketPlaceTut=false;
        }

        else if(MyApplication.afterStocksTut){
            // After the stocks tutorial, mode 0 sends the player to the map and showStartUpsTut
            // tells that screen to continue with start-ups.
            MyApplication.afterStocksTut=false;
            MyApplication.showStartUpsTut=true;
            showtutorialDialog( "new feature - START-UPS","Let's checkout the start-ups screen on the world map", 0);

        }

        else if(MyApplication.after_mega_projects_tut){
            // After the mega projects tutorial, the CEO tutorial starts with the CEO icon
            // blinking.
            MyApplication.after_mega_projects_tut=false;
            MyApplication.startBlinkAnimation(ceo_fl, 0L);
            startCEOTutorial();
        }

        // Checked independently of the chain above, so it can finish a tutorial even when another
        // branch ran.
        if (MyApplication.showGoodLuck) {
            onTutorialFinish();
            MyApplication.after_media = false;
            MyApplication.showGoodLuck = false;

        }


    }

    private void onTutorialFinish() {
        // Hands the current level and this fragment to LevelsBonusManager, which shows the
        // level-up bonus dialog; tutorials that end their flow land here.
        LevelsBonusManager.getInstance().showLevelUpBonusDialog(AppResources.level, this);
    }

    /**
     * Grants the coins when the dialog is built, before the player confirms; the dialog cannot be
     * cancelled and only informs.
     */
    private void showCompsationDialog(final int comp_amount) {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yes_no_dialog);
        Button noBT = (Button) dialog.findViewById(R.id.noBT);
        noBT.setVisibility(View.GONE);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        header.setText("We have increased the cool-down of the world brand sites . As a result you might be effected" +
                "\n\n" +
                "As compensation you are granted with " + comp_amount + " gold coins!");
        Button yesBT = (Button) dialog.findViewById(R.id.yesBT);
        yesBT.setText("CONFIRM");
        yesBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The new total is written and displayed directly; with 40 coins and 10 granted both show
        // 50.
        int new_total = AppResources.getGoldCoinsAmount() + comp_amount;
        AppResources.setValueToShredPrefrences("gold_coins", new_total);
        gold_coins_balance.setText(String.format(Locale.US, "%s", String.valueOf(new_total)));

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void checkAndUpdateNewSalesIcon() {
        // Starts from hidden and false, so a sale that ended since the last check clears the badge
        // and the store goes back to the upgrades tab.
        notification_icon.setVisibility(View.GONE);
        showPremiumOffers = false;
        if (AppResources.level >= 4) {
            if (SpecialItmesManager.getInstance().isNewSpecialSaleAvailable()) {
                notification_icon.setVisibility(View.VISIBLE);
                showPremiumOffers = true;
            } else {
                notification_icon.setVisibility(View.GONE);
            }
        }
    }

    private void checkAndFillAssistantBubble() {
        // The remote switch must parse as 1, no tutorial may be running, and the player must be
        // below level 3 and not have closed the bubble. From level 3 the bubble is hidden; while
        // the remote switch is off or a tutorial runs, it is left as it was.
        if (Integer.parseInt(RemoteConfigManager.getInstance().getString("show_assistant_bubble")) == 1) {
            if (!MyApplication.is_in_tut) {
                if (AppResources.level < 3 && !closed_assistant_bubble) {
                    assistant_close_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            assistant_bubble_rl.setVisibility(View.GONE);
                            assistant_text_rl.clearAnimation();
                            closed_assistant_bubble = true;
                        }
                    });

                    assistant_bubble_rl.setVisibility(View.VISIBLE);
                    // A null tip means getAssistantTip hit an exception; an empty tip leaves the
                    // previous text. Non-clickable tips blink every five seconds to draw
                    // attention; clickable ones stay still.
                    AssistantTip tip = getAssistantTip();
                    if (tip != null) {
                        if (!tip.tip.isEmpty()) {
                            assistant_bubble_text.setText(tip.tip);
                            if (!tip.clickable) {
                                startIntervaledBlinkAnimation();

                            } else {
                                assistant_text_rl.clearAnimation();
                            }
                        }
                    }

                } else {
                    assistant_bubble_rl.setVisibility(View.GONE);
                    assistant_text_rl.clearAnimation();
                }
            }
        }
    }

    private int pxToDp(int px) {
        DisplayMetrics displayMetrics = MyApplication.getAppContext().getResources().getDisplayMetrics();
        // The density is cast to int before multiplying, so 2.75 counts as 2 and 10 px gives 20.
        int dp = px * (int) displayMetrics.density;
        return dp;
    }

    private void startIntervaledBlinkAnimation() {
        // Pending runnables are removed first, so calling this repeatedly keeps a single loop.
        // Every 5 seconds the loop alternates: at 5 s blinking starts, at 10 s it stops, at 15 s
        // it starts again, until onStop removes the callbacks.
        assistant_text_rl.clearAnimation();
        if (assistant_anim_handler == null) {
            assistant_anim_handler = new Handler();
        }
        assistant_anim_handler.removeCallbacksAndMessages(null);

        final Runnable r = new Runnable() {
            public void run() {

                if (assistant_bubble_blinking) {
                    assistant_text_rl.clearAnimation();
                } else {
                    MyApplication.startBlinkAnimation(assistant_text_rl, 1000);
                }
                assistant_bubble_blinking = !assistant_bubble_blinking;
                assistant_anim_handler.postDelayed(this, 5 * 1000);
            }
        };


        assistant_anim_handler.postDelayed(r, 5 * 1000);
    }

    private AssistantTip getAssistantTip() {
        try {
            // Counts owned businesses and transport units by name across eight kinds; the tips
            // compare it with 80 and 350.
            int businessAmount = AppResources.getAmountByBusinessName("Pub") + AppResources.getAmountByBusinessName("Dance club") + AppResources.getAmountByBusinessName("Coffee shop") + AppResources.getAmountByBusinessName("Restaurant") + AppResources.getAmountByBusinessName("Movie theater") + AppResources.getAmountByBusinessName("Taxi") + AppResources.getAmountByBusinessName("Bus") + AppResources.getAmountByBusinessName("Train");
            // The last chosen tip is saved below on every call, so conditions that read it depend
            // on the previous call's tip.
            int last_given_bubble_num = AppResources.getSharedPrefs().getInt("bubble_tip", 0);
            int tip_num;

            // Tips are chosen in priority order. Example: a level 1 player with 30 units and last
            // tip 0 gets tip 0. At 80 units with cycle income under 800 and last tip 0 they get
            // tip 1. Once income reaches 800 they get tip 2, after which tips 0 and 1 cannot
            // return because the saved tip is 2.
            if (AppResources.getMoney() < 200 && AppResources.level == 2 && !AppResources.getSharedPrefs().getBoolean("loan_taken", false)) {
                tip_num = 100;
            } else if (AppResources.getMoney() < 200 && AppResources.level == 2) {
                tip_num = 101;
            } else if (businessAmount < 80 && last_given_bubble_num == 0) {
                tip_num = 0;
            } else if (current_cycle_income < 800 && last_given_bubble_num < 2) {
                tip_num = 1;
            } else if (AppResources.level < 2) {
                tip_num = 2;
            } else if (AppResources.level < 3 && MissionsManager.getInstance().getCompletedUnclaimedMissionNum() > 0 && !AppResources.getSharedPrefs().getBoolean("any_mis_com", false)) {
                tip_num = 3;
            } else if (AppResources.level < 3 && businessAmount < 350) {
                tip_num = 4;
            } else if (AppResources.level < 3 && AppResources.transportaion_train < 500) {
                tip_num = 5;
            } else if (AppResources.level < 3 && current_cycle_income < 7500) {
                tip_num = 6;
            } else if (AppResources.getSharedPrefs().getBoolean("world_site_first_time", true)) {
                tip_num = 7;
            } else {
                tip_num = 8;
            }


            AppResources.getSharedPrefs().edit().putInt("bubble_tip", tip_num).apply();

            // The click listener is reset to a no-op before choosing, so an action from an earlier
            // tip does not stay attached to the bubble.
            assistant_text_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            // Low cash at level 2 with no loan taken: tapping opens the map with show_world_banks
            // raised.
            if (tip_num == 100) {
                additional_icon.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                assistant_text_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.show_world_banks = true;
                        Intent i = new Intent(getActivity(), GoogleMaps.class);
                        startActivity(i);
                        touch_iv.clearAnimation();

                    }
                });

                return new AssistantTip("You are low on Liquid cash, you can take a loan from one of the world banks", 6, false);
            }


            if (tip_num == 101) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("You are low on Liquid cash pass time or wait for next earning cycle", 6, false);
            }


            // Each branch sets the bubble background, hides or shows the extra icons and the close
            // button, then returns the text; the second AssistantTip argument and the clickable
            // flag pass through to the caller.
            if (tip_num == 0) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                touch_iv.setVisibility(View.GONE);
                additional_icon.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("Open the \"ACTIONS\" panel and buy more business/transport (" + businessAmount + "/80)", 0, false);

            } else if (tip_num == 1) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                touch_iv.setVisibility(View.GONE);
                additional_icon.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("Your cycle earnings are at $" + AppResources.formatAsMoney(current_cycle_income) + " try to reach $800\n" + "Buy more Business Or Transportation", 1, false);

            } else if (tip_num == 2) {
                touch_iv.setVisibility(View.GONE);
                additional_icon.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.GONE);
                assistant_text_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCompleteCycleDialog();
                    }
                });
                // The only clickable tip: tapping opens the complete cycle dialog, the close
                // button is hidden, and the forward time button blinks until checkIfLevelUp or its
                // own tap clears it.
                MyApplication.startBlinkAnimation(forward_time_rl, 200);
                return new AssistantTip("Use the pass time until you reach next level!", 2, true);
            } else if (tip_num == 3) {//MISSIONS
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                MyApplication.startBlinkAnimation(missions_fl, 200);
                return new AssistantTip("Claim completed missions: Click on \"MISSIONS\" button and claim your rewards!", 3, false);
            } else if (tip_num == 4) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("Open the \"ACTIONS\" panel and buy more business/transport (" + businessAmount + "/350)", 3, false);
            } else if (tip_num == 5) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.GONE);
                return new AssistantTip("Own at least 500 trains to complete a mission", 4, false);
            } else if (tip_num == 6) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("Your cycle earnings are at $" + AppResources.formatAsMoney(current_cycle_income) + " try to reach $7,500", 5, false);
            } else if (tip_num == 7) {
                // Tapping opens the map with showEiffelTower raised.
                assistant_close_bt.setVisibility(View.VISIBLE);
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_text_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.showEiffelTower = true;
                        Intent i = new Intent(getActivity(), GoogleMaps.class);
                        startActivity(i);
                        touch_iv.clearAnimation();

                    }
                });

                return new AssistantTip("Arrange a tourist guide at the Eiffel tower - stop after succeeding", 6, false);
            } else if (tip_num == 8) {
                assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble, null));
                additional_icon.setVisibility(View.GONE);
                touch_iv.setVisibility(View.GONE);
                assistant_close_bt.setVisibility(View.VISIBLE);
                return new AssistantTip("Buy more assets until you reach next level! Click your company level to see the final requirements", 6, false);
            } else {
                return new AssistantTip("", -99, false);

            }
        } catch (Exception e) {
            // Any exception, for example from a manager not yet set up, yields null, which
            // checkAndFillAssistantBubble skips.
            return null;
        }

    }

    private void setNewNewsText() {

        int count = 0;
        if (AppResources.getNews() != null) {
            for (NewsItem ni : AppResources.getNews()) {
                if (!ni.isRead) {
                    count++;
                }
            }
        }

        // Once the updates screen was opened in this session the badge stays hidden whatever the
        // unread count.
        if (MyApplication.is_updates_opened_in_sess) {
            news_noti.setVisibility(View.GONE);
        } else {
            if (news_noti != null) {

                if (count > 0) {
                    news_noti.setText(count + "");
                    news_noti.setVisibility(View.VISIBLE);

                } else {
                    news_noti.setVisibility(View.GONE);

                }
            }
        }
    }

    private void setMissionsCompletedText() {
        // Progress is updated first so the unclaimed count includes missions just completed.
        MissionsManager.getInstance().updateMissionsProgress();
        int count = MissionsManager.getInstance().getCompletedUnclaimedMissionNum();
        if (missions_noti != null) {

            if (count > 0) {
                missions_noti.setText(count + "");
                missions_noti.setVisibility(View.VISIBLE);
                //if the user didn't know that he have completed missions to claim
                if (AppResources.getSharedPrefs().getBoolean("miss_blin_first_time", true)) {

                    // The badge blinks until the player first taps the missions button, whose
                    // listener in setUI saves miss_blin_first_time as false.
                    MyApplication.startBlinkAnimation(missions_noti, 250);

                }
            } else {
                missions_noti.setVisibility(View.GONE);
            }
        }
    }

    public int getCoinsCostForCycleFinish() {
        // Costs 2 gold coins per full 30 seconds left, minimum 1. With 95000 ms left, 95000 /
        // 30000 is 3, so 6 coins; with 20000 ms left the division gives 0 and the cost is 1.
        if (((int) timeLeftForCycle / 30000) <= 0) {
            return 1;
        } else {
            return ((int) timeLeftForCycle / 30000) * 2;
        }

    }

    private void showCompleteCycleDialog() {
        if (MyApplication.getCurrentActivity() != null) {


            // Offers to finish the current earning cycle at once, free while remote free
            // completions remain, otherwise for coins.
            Dialog costume_dialog = new Dialog(MyApplication.getCurrentActivity());
            costume_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            costume_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            costume_dialog.setContentView(R.layout.offline_earnings_dialog);
            costume_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            AppResources.playSound(m_context, "social");

            Button save = costume_dialog.findViewById(R.id.no);
            Button ok_bt = costume_dialog.findViewById(R.id.yes);
            TextView dialog_title = costume_dialog.findViewById(R.id.text);
            TextView top_titleTV = costume_dialog.findViewById(R.id.top_titleTV);
            dialog_title.setVisibility(View.GONE);

            TextView greetingTextView = costume_dialog.findViewById(R.id.greetingTextView);

            top_titleTV.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_earning_cycle));
            save.setText(MyApplication.getAppContext().getResources().getString(R.string.cancel));
            ok_bt.setText("YES");
            // Clears the button's compound drawables so the YES label shows without an icon.
            ok_bt.setCompoundDrawables(null, null, null, null);
            // Free completions are the remote free_forward_earning value minus those used
            // (frw_ear_key), fixed when the dialog opens. With 3 allowed and 1 used it reads 2
            // free left.
            final int free_completions_left = (Integer.valueOf(RemoteConfigManager.getInstance().getString("free_forward_earning"))) - (AppResources.getSharedPrefs().getInt("frw_ear_key", 0));
            if (free_completions_left > 0) {
                greetingTextView.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for_free) + "? (" + free_completions_left + " " + MyApplication.getAppContext().getResources().getString(R.string.free_left) + " )");

            } else {

                greetingTextView.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for) + " " + getCoinsCostForCycleFinish() + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "?");
            }

            ok_bt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    // A free completion increments both frw_ear_key and the overall tap counter
                    // for_tim_num.
                    if (free_completions_left > 0) {
                        EarningCalculationManager.getInstance().completeCycle();
                        AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");

                        int currennt_used = AppResources.getSharedPrefs().getInt("frw_ear_key", 0);
                        AppResources.getSharedPrefs().edit().putInt("frw_ear_key", currennt_used + 1).apply();

                        int times_tapped = AppResources.getSharedPrefs().getInt("for_tim_num", 0);
                        AppResources.getSharedPrefs().edit().putInt("for_tim_num", times_tapped + 1).apply();

                        costume_dialog.dismiss();
                    } else {
                        // The cost is recomputed from timeLeftForCycle at tap time, so the charge
                        // can be lower than the price shown when the dialog opened. On success
                        // only for_tim_num is incremented; either way the dialog closes.
                        if (AppResources.validateBuy(0, 0, getCoinsCostForCycleFinish(), false).isEmpty()) {
                            AppResources.substractCoins(getCoinsCostForCycleFinish());
                            gold_coins_balance.setText(String.valueOf(AppResources.getGoldCoinsAmount()));
                            EarningCalculationManager.getInstance().completeCycle();

                            int times = AppResources.getSharedPrefs().getInt("for_tim_num", 0);
                            AppResources.getSharedPrefs().edit().putInt("for_tim_num", times + 1).apply();
                            AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");
                        } else {
                            AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.not_enough_gold_coins), Toast.LENGTH_SHORT);

                        }
                        costume_dialog.dismiss();


                    }
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    costume_dialog.dismiss();
                }
            });
            costume_dialog.setCanceledOnTouchOutside(false);
            costume_dialog.setCancelable(false);
            costume_dialog.show();
        }

    }

    private void showEarningCycleExplenation() {
        if (MyApplication.getCurrentActivity() != null) {
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_on_board);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            AppResources.playSound(m_context, "social");

            TextView address = dialog.findViewById(R.id.address);
            address.setText("Earning cycle");
            TextView assistant_text = dialog.findViewById(R.id.assistant_text);
            assistant_text.setText(MyApplication.getAppContext().getResources().getString(R.string.on_each_cycle_finish_you_will_earn_money_according_to_your_business_finance));
            //pulsing animation on the progress view
            ScaleAnimation grow = new ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f);
            // The progress view pulses from 70 to 100 percent around a point 70 percent across and
            // down, every 2 seconds, until proceed clears it.
            grow.setDuration(2000l);
            grow.setRepeatCount(Animation.INFINITE);
            if (progress != null) {
                progress.setAnimation(grow);
            }
            final Button build_BT = dialog.findViewById(R.id.build_BT);
            build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));
            build_BT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppResources.playSound(m_context, "general_button_click");

                    build_BT.clearAnimation();
                    progress.clearAnimation();
                    // Clearing choCom keeps setUserVisibleHint from reopening the earning cycle
                    // step.
                    NewHomeActivity.choCom = false;
                    showNextLevelTutorialChallenge();
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            FireBaseAnalyticsManager.getInstance().logEvent("earning_cycle_ex");
            dialog.show();

            //shake the button after a delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shake_anim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shake_anim.setRepeatCount(3);
                    build_BT.startAnimation(shake_anim);

                }
            }, 6000);
        }
    }

    /**
     * Undoes what onResume registered. revBoostTimer is not cancelled here; it is cancelled when
     * startRevenueBoostTimerCheck runs again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateGoldCoins);
        EarningCalculationManager.getInstance().removeListener();
        ((NewHomeActivity) getActivity()).removeIncrementListener();
       ( (FrameLayout)(getActivity().findViewById(R.id.sale_fl))).clearAnimation();
        if (allianceFinishTimer != null) {
            allianceFinishTimer.cancel();
        }
    }

    private boolean checkIfLevelUp() {
        int current_level = AppResources.level;
        // Compares the stored level with the level the current stats earn. A computed level of 1
        // above the stored one means the stored level is 0 or less, and the process exits.
        int possible_level = AppResources.calculateCurrentLevel();

        if (possible_level > current_level) {
            if (possible_level == 1) {
                ExitNotifier.getInstance().doExit(true);
                getActivity().finish();
                System.exit(0);
            }

            // Adds the level's gold coin reward to the saved balance and logs it as earned
            // currency.
            AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + AppResources.getGoldCoinsReward(possible_level));
            VirtualCurrenyEarned virtualCurrenyEarned = new VirtualCurrenyEarned("coins", AppResources.getGoldCoinsReward(possible_level), String.valueOf(possible_level), "lvl_up");
            FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(virtualCurrenyEarned);

            assistant_bubble_rl.setVisibility(View.GONE);

            // Opens the level-up dialog, which itself calls setUI; because setUI calls this
            // method, the two call each other for as long as a level-up is still detected.
            showTestLevelUpAnimation();

            try {
                RestHttpClientUsage.getSameLevelCompanies(m_context);
            } catch (JSONException e) {
                Log.e(AppResources.TAG, "Error on getting new level countries");
            }
            AppResources.playSound(m_context, "level_up");
            //put news marqueetext
            AppResources.marqueeText += "\tNew level features: " + AppResources.getLevelFeatures();
            // Per-level hooks: level 2 sets isLvl2, level 3 sets up contracts, level 8 suppresses
            // the separate countries tutorial in onActivityCreated.
            if (possible_level == 2) {
                AppResources.isLvl2 = true;
            }

            if (possible_level == 3) {

                ContractsManager.getInstance().init();
            }

            if (possible_level == 8) {
                MyApplication.dontShowCountryTut = true;
            }
            FireBaseAnalyticsManager.getInstance().LogLevelUp(AppResources.level);
            HashMap<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("level", possible_level);
            AppsflyerManager.logEvent("af_level_achieved", eventValue);

            // Stops the forward time blink that assistant tip 2 started.
            forward_time_rl.clearAnimation();
            return true;
        }
        return false;
    }

    public void setUI() {
        // The first call in a process checks the saved data and may exit; later calls check for a
        // level-up instead.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            checkIfDataInvalid();
        } else
            checkIfLevelUp();

        // After a sale purchase (source 3), balances animate after 300 ms from their pre-purchase
        // values to the new ones. lastIAPPurchaseData is cleared inside the runnable, so the
        // animation runs once.
        if (MyApplication.lastIAPPurchaseData != null && MyApplication.lastIAPPurchaseData.source == 3) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        long cash_earned = MyApplication.lastIAPPurchaseData.cash_earned;
                        int gold_coins_earned = MyApplication.lastIAPPurchaseData.gold_coins_earned;
                        MyApplication.lastIAPPurchaseData = null;

                        if (cash_earned > 0) {
                            Utills.startNumerAnimation(AppResources.getMoney() - cash_earned, AppResources.getMoney(), cash_balance, true, "", "");
                            Utills.startNumerAnimation(AppResources.calculateNetWorth() - cash_earned, AppResources.calculateNetWorth(), net_Worth_TV, true, "", "");
                        }
                        if (gold_coins_earned > 0) {
                            Utills.startNumerAnimation(AppResources.getGoldCoinsAmount() - gold_coins_earned, AppResources.getGoldCoinsAmount(), gold_coins_balance, false, "", "");
                        }
                    }
                }, 300);

            } catch (Exception e) {
                Log.e(AppResources.TAG, "error updating user cash and coins display");

            }
        } else {
            // Without a pending purchase the texts are set directly, with no animation.
            cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
            gold_coins_balance.setText(String.valueOf(AppResources.getGoldCoinsAmount()));
            net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
        }
        company_name.setText(AppResources.company_name);

        setFlag();

        forward_time_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward_time_rl.clearAnimation();

                showCompleteCycleDialog();
            }
        });

        // The missions button is hidden at level 1.
        if (AppResources.level == 1) {
            missions_fl.setVisibility(View.GONE);
        } else
            missions_fl.setVisibility(View.VISIBLE);

        missions_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                missions_fl.clearAnimation();
                missions_noti.clearAnimation();
                AppResources.getSharedPrefs().edit().putBoolean("miss_blin_first_time", false).apply();
                Intent intent = new Intent(getActivity(), MissionsActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        updates_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdatesActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // The value -99 for either ranking field shows the updating text. A change shows as green
        // +n or red -n only after the first entrance; a change of 0 leaves the previous text.
        if (AppResources.ranking == -99 || AppResources.total_companies == -99) {
            world_ranking_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.updating));
            world_ranking_change_TV.setText("");
        } else {
            world_ranking_TV.setText(AppResources.ranking + "/" + AppResources.total_companies);
            if (AppResources.ranking_change != -99 && AppResources.app_entrance_counter > 1) {
                if (AppResources.ranking_change > 0) {
                    world_ranking_change_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
                    world_ranking_change_TV.setText("+" + AppResources.ranking_change);
                } else if (AppResources.ranking_change < 0) {
                    world_ranking_change_TV.setTextColor(Color.RED);
                    world_ranking_change_TV.setText("" + AppResources.ranking_change);
                }
            }
        }

        String level_desc_uc = MyApplication.getAppContext().getResources().getString(R.string.level_UC);
        level_value.setText(level_desc_uc + " " + AppResources.level);
        level_desc.setText(AppResources.getLevelDescOnly(false));

        // Reloads and plays the animation each time so a new level shows its own file.
        watch_animation.setAnimation(getAnimFileName(false, false));
        watch_animation.playAnimation();

        // These ranks are recalculated before the progress computation below.
        AppResources.calculateEconomicRank();
        int attack_rank = AppResources.actions;
        AppResources.calculateOffensiveRank();
        // Registration is retried on each setUI until the server marks the player registered.
        if (!AppResources.is_registered) {
            try {
                AppResources.is_in_registration_process = true;
                RestHttpClientUsage.registerUser(m_context);
            } catch (JSONException e) {
            }
        }
        int progressPercent = calculateProgressToNextLevel();
        setLevelsProgressBar(progressPercent, false);
        if (levelProgressTV != null) {
            levelProgressTV.setText(progressPercent + "%");
        }

        //set the income field
        actions_bar_text.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_time));
        // Cycle net income is cached in current_cycle_income for the tip logic and the
        // cycle-finish animation.
        current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
        if (current_cycle_income >= 0)
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        else {
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        }

        //set up the action bar if rev boost is active
        if ((AppResources.getSharedPrefs().getBoolean("rev_boost", false)
                && (AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0) > ServerTimeManager.getInstance().getTime()))) {
            // During a revenue boost the income gets (*2) appended and the bar text turns red.
            actions_bar_income.setText(actions_bar_income.getText() + " (*2)");
            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            actions_bar_text.setText("REV BOOST!");
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        } else {
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        }

        // Looks up the sale icon from the activity layout; onPause clears its animation through
        // the same lookup. The shake starts 4 seconds later and repeats 8 times.
        FrameLayout sale_fl = (FrameLayout) getActivity().findViewById(R.id.sale_fl);
        if (shouldShowSale()) {
            sale_fl.setVisibility(View.VISIBLE);
            sale_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNewSaleDialog();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    sale_fl.startAnimation(shakeAnim);
                }
            }, 4000);
        } else {
            sale_fl.clearAnimation();
            sale_fl.setVisibility(View.GONE);
        }

        // shouldShowStockDailyTrade also resets the daily trade counter when its refill time has
        // passed, so calling it has side effects.
        if (shouldShowStockDailyTrade()) {
            daily_trade_lock.setVisibility(View.GONE);
            stock_market_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenStockMarket();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    stock_market_icon.startAnimation(shakeAnim);
                }
            }, 5000);
        } else {
            // Below the required level the icon is locked and a tap only shows a toast naming the
            // level.
            stock_market_icon.clearAnimation();
            daily_trade_lock.setVisibility(View.VISIBLE);
            stock_market_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "Stock market require level "
                            + StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE, Toast.LENGTH_SHORT);
                }
            });
        }
        // From level 3 the business center unlocks; the shake starts 8 seconds in so it does not
        // overlap the sale and stock shakes.
        if (shouldShowWorldBusinessCenter()) {
            business_center_lock.setVisibility(View.GONE);
            world_business_center_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWorldBusinessCenter();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(8);
                    world_business_center_iv.startAnimation(shakeAnim);
                }
            }, 8000);
        } else {
            world_business_center_iv.clearAnimation();
            business_center_lock.setVisibility(View.VISIBLE);
            world_business_center_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "Business Center require level 3", Toast.LENGTH_SHORT);
                }
            });
        }

        // Congress needs level 6 and the remote switch at 1; its shake starts at 6 seconds and
        // repeats 12 times.
        if (AppResources.level >= 6 && RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")) {
            national_cogress_fl.setVisibility(View.VISIBLE);
            congress_lock.setVisibility(View.GONE);
            national_cogress_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_context, CountryCongress.class);
                    startActivity(intent);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(12);
                    national_cogress_fl.startAnimation(shakeAnim);
                }
            }, 6000);
        } else {
            national_cogress_fl.setVisibility(View.GONE);
            congress_lock.setVisibility(View.VISIBLE);
            national_cogress_fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "National Congress require level 6", Toast.LENGTH_SHORT);
                }
            });
        }

        // The tip bubble appears only after onboarding is finished.
        if (AppResources.getSharedPrefs().getBoolean("finished_on_board", false))
            checkAndFillAssistantBubble();
        else
            assistant_bubble_rl.setVisibility(View.GONE);

        // Shown for alliance members only when the competition ends within 48 hours (172800000 ms)
        // but has not ended yet.
        if (AppResources.my_alliance != null
                && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() > 0
                && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() < 172800000) {
            alliance_competition_rl.setVisibility(View.VISIBLE);
            setTime(alliance_comp_time, AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition(), true);
            startCompetitionTimer();
            alliance_competition_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AllinaceRankings.class);
                    startActivity(intent);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation shakeAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shakeAnim.setRepeatCount(4);
                    alliance_competition_rl.startAnimation(shakeAnim);
                }
            }, 7000);
        } else {
            alliance_competition_rl.setVisibility(View.GONE);
            alliance_competition_rl.clearAnimation();
        }

        // From level 7 the CEO screen opens; below it a toast names the level.
        if (AppResources.level >= 7) {
            ceo_lock.setVisibility(View.GONE);
            ceo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CEOMainScreen.class);
                    startActivity(intent);
                }
            });
        } else {
            ceo_lock.setVisibility(View.VISIBLE);
            ceo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), "CEO require level 7", Toast.LENGTH_SHORT);
                }
            });
        }

        // feature icons are shown from level 3 on
        if (AppResources.level >= 3) {
            // Runs after the per-feature blocks, so it decides final visibility: from level 3 all
            // four icons show, including the congress icon with its lock at levels 3 to 5, where a
            // tap gives the level 6 toast.
            stock_market_fl.setVisibility(View.VISIBLE);
            national_cogress_fl.setVisibility(View.VISIBLE);
            business_center_fl.setVisibility(View.VISIBLE);
            ceo_fl.setVisibility(View.VISIBLE);
        } else {
            stock_market_fl.setVisibility(View.INVISIBLE);
            national_cogress_fl.setVisibility(View.INVISIBLE);
            business_center_fl.setVisibility(View.INVISIBLE);
            ceo_fl.setVisibility(View.INVISIBLE);
        }
        // The revenue timer, top bar and daily coin icon are refreshed last, after the balances
        // above.
        startRevenueBoostTimerCheck();
        setTopBar();

        checkAndSetDailyCoinsRV();

        // Only while the static test_var is true: overwrites balances and progress stats with
        // large values, then clears the flag so it applies once per process.
        if (test_var) {
            AppResources.getSharedPrefs().edit().putInt("gold_coins", 100000).apply();
            AppResources.setValueToShredPrefrences("money", 90000000000000L);
            AppResources.setValueToShredPrefrences("attack_points", 5000);
            CEOManager.getInstance().incrementCEOPrestige(110000L);
            AppResources.getSharedPrefs().edit().putInt("mega_proj_completed_num", 21).apply();
            WarsManager.getInstance().setPatriotsmPoints(11000);
            AppResources.setValueToShredPrefrences("prestige_points", 250000);
            test_var = false;
        }
    }

    //shows the properties feature tutorial popup after a short delay
    private void startPropertiesTutorial() {
                // Delayed by 500 ms and shown as mode 17, which opens the properties item of the
                // actions panel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showtutorialDialog("new feature - PROPERTIES!", "You can now purchase properties around the world", 17);
                    }
                }, 500);
    }

    /**
     * Hidden when today's video was already watched, no rewarded ad is ready, or fewer than four
     * entrances were made.
     */
    private void checkAndSetDailyCoinsRV() {
        if (AppResources.getSharedPrefs().getBoolean(DAILY_FREE_COINS_RV_WATCHED, false)
                || !AdsManager.getInstance().isRewardedReady(false)
                || AppResources.app_entrance_counter < 4) {
            free_coin_rv.setVisibility(View.GONE);
            return;
        }
        final boolean[] watched = {false};
        free_coin_rv.setVisibility(View.VISIBLE);
        free_coin_rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is installed on each tap just before the video shows. A completed
                // video adds 1 gold coin, saves the watched flag for today, and hides the icon.
                AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                    @Override
                    public void onRewardedWatched() {
                        watched[0] = true;
                        int currentCoins = AppResources.getGoldCoinsAmount();
                        int newCoinsAmount = currentCoins + 1;
                        AppResources.setValueToShredPrefrences("gold_coins", newCoinsAmount);
                        gold_coins_balance.setText(String.format(Locale.US, "%s", String.valueOf(newCoinsAmount)));
                        AppResources.getSharedPrefs().edit().putBoolean(DAILY_FREE_COINS_RV_WATCHED, true).apply();
                        free_coin_rv.setVisibility(View.GONE);
                        FireBaseAnalyticsManager.getInstance().logEvent("rv_showdaily_free_coins_main_screen");
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "+1 gold coins", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onRewardedVideoAdClosed() { }
                });
                AdsManager.getInstance().showRewardedVideo(false);
            }
        });
    }

    private void setFlag() {
        CountryCodes codes = new CountryCodes();
        String code = codes.getCode(AppResources.getCountry());
        // The drawable is named by the lowercase country code, so a code US looks for us.
        // getIdentifier returns 0 when no such drawable exists, which selects the generic flag.
        int flag_id = MyApplication.getAppContext().getResources().getIdentifier(code.toLowerCase() , "drawable", MyApplication.getAppContext().getPackageName());
        if (flag_id == 0) {
            flag_iv.setImageResource(R.drawable.general_flag);
        } else {
            flag_iv.setImageResource(flag_id);
        }
    }

    private void setLevelsProgressBar(int percent, boolean initial) {
        // With initial true the bar is stretched to twice its height; one second later it is
        // always reset to normal height.
        if (pb != null) {
            if (initial)
                pb.setScaleY(2f);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pb.setScaleY(1f);
                }
            }, 1 * 1000);
            // Animated progress needs API 24; older devices jump to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                pb.setProgress(percent, true);
            else
                pb.setProgress(percent);
        }
    }

    private void openWorldBusinessCenter() {
        startActivity(new Intent(getActivity(), BusinessCenter.class));
    }

    private boolean shouldShowWorldBusinessCenter() {
        return (AppResources.level >= 3);
    }

    private void OpenStockMarket() {
        Intent intent = new Intent(getActivity(), StockMarketMain.class);
        startActivity(intent);
    }

    private boolean shouldShowStockDailyTrade() {
        // Below StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE nothing is reset. Otherwise, once
        // the saved refill time passes, the daily trade count returns to 0 and the next refill is
        // set 8 hours (28800000 ms) later.
        if (AppResources.level < StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE)
            return false;
        else {
            //reset the counter of trades
            if (System.currentTimeMillis() >= AppResources.getSharedPrefs().getLong("time_for_daily_trade_refill", 0)) {
                AppResources.getSharedPrefs().edit().putInt("num_of_daily_trade_key", 0).apply();
                AppResources.getSharedPrefs().edit().putLong("time_for_daily_trade_refill",
                        System.currentTimeMillis() + 28800000L).apply();
            }
            return true;
        }
    }

    private void startRevenueBoostTimerCheck() {
        // The old timer is cancelled first so a repeat call does not leave two timers writing to
        // rev_boost_counter.
        if (revBoostTimer != null)
            revBoostTimer.cancel();
        if (AppResources.getSharedPrefs().getBoolean("rev_boost", false)
                && AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0) > ServerTimeManager.getInstance().getTime()) {
            rev_boost_counter.setVisibility(View.VISIBLE);
            //starting the timer until the finish time
            long finishTime = AppResources.getSharedPrefs().getLong("revenue_boost_finish_time", 0);
            // The countdown runs from the server time left, ticking each second as mm:ss, so
            // 899000 ms shows 14:59. On finish the bar goes back to green and a toast says the
            // boost ended.
            revBoostTimer = new CountDownTimerClass(finishTime - ServerTimeManager.getInstance().getTime(), 1000,
                    new ITimedCompletionTaskListener() {
                        @Override
                        public void onTick(TimedCompletion sender, long time) {
                            setTime(rev_boost_counter, time, false);
                        }

                        @Override
                        public void onFinish(TimedCompletion sender) {
                            setTime(rev_boost_counter, 0, false);
                            rev_boost_counter.setVisibility(View.GONE);
                            actions_bar_text.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_time_uc));
                            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
                            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
                            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
                            AppResources.ShowToast(MyApplication.getCurrentActivity(), "Revenues Boost finished", Toast.LENGTH_LONG);
                        }
                    });
            revBoostTimer.start();
        } else {
            rev_boost_counter.setText("");
            rev_boost_counter.setVisibility(View.GONE);
        }
    }

    private String getAnimFileName(boolean getPrevieous, boolean getNext) {
        // Levels 1 to 9 have their own file, 10 to 16 all share level 10's file, and any other
        // value including 0 and 17 gets level 1's file. Example: level 14 with getNext looks up 15
        // and returns level_10_anim.json.
        int level = AppResources.level;
        if (getPrevieous) {
            level--;
        }

        if (getNext) {
            level++;
        }

        String fileName = null;
        switch (level) {
            case 1:
                fileName = "level_1_anim.json";
                break;

            case 2:
                fileName = "level_2_anim.json";
                break;

            case 3:
                fileName = "level_3_anim.json";
                break;

            case 4:
                fileName = "level_4_anim.json";
                break;

            case 5:
                fileName = "level_5_anim.json";
                break;

            case 6:
                fileName = "level_6_anim.json";
                break;

            case 7:
                fileName = "level_7_anim.json";
                break;

            case 8:
                fileName = "level_8_anim.json";
                break;

            case 9:
                fileName = "level_9_anim.json";
                break;


            case 10:
                fileName = "level_10_anim.json";
                break;

            case 11:
                fileName = "level_10_anim.json";
                break;

            case 12:
                fileName = "level_10_anim.json";
                break;

            case 13:
                fileName = "level_10_anim.json";
                break;

            case 14:
                fileName = "level_10_anim.json";
                break;

            case 15:
                fileName = "level_10_anim.json";
                break;

            case 16:
                fileName = "level_10_anim.json";
                break;

            default:
                fileName = "level_1_anim.json";
                break;
        }
        return fileName;
    }

    private void checkIfDataInvalid() {

        // The data is treated as broken when the level is 0 or lower than the level saved in
        // preferences (default 1). With a loaded level of 3 and a saved 5, the event is logged,
        // after_mailformed_exit is set and the game exits.
        if (AppResources.level == 0 || (AppResources.level < AppResources.getSharedPrefs().getInt("level", 1))) {
            Bundle bundle = new Bundle();
            bundle.putInt("level", AppResources.level);
            bundle.putInt("sp_level", AppResources.getSharedPrefs().getInt("level", 1));
            bundle.putLong("money", AppResources.getMoney());
            FireBaseAnalyticsManager.getInstance().logEvent("ERROR_DATA_MAILFORMED", bundle);
            boolean afterMailfromedExit = AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false);
            if (afterMailfromedExit) {
                FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_REOCCURANCE");
            }

            AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", true).apply();
            exitGame();


        } else {
            // A later valid start after such an exit logs recovery and clears the marker, so
            // recovery is logged once.
            boolean afterMailfromedExit = AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false);
            if (afterMailfromedExit) {
                FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_RECOVERED");
                AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", false).apply();
            }
        }


    }

    private void exitGame() {
        // Notifies ExitNotifier, finishes the activity, then System.exit ends the whole process.
        ExitNotifier.getInstance().doExit(true);
        getActivity().finish();
        System.exit(0);
    }

    private void startCompetitionTimer() {
        if (allianceFinishTimer != null) {
            allianceFinishTimer.cancel();

        }
        // The row hides on finish; each tick shows hh:mm:ss.
        if (AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() > 0) {
            allianceFinishTimer = new CountDownTimerClass(AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition(), 1000, new ITimedCompletionTaskListener() {
                @Override
                public void onTick(TimedCompletion timedOutCompletion, long timeRemainingMillis) {
                    setTime(alliance_comp_time, timeRemainingMillis, true);
                }

                @Override
                public void onFinish(TimedCompletion timedOutCompletion) {
                    setTime(alliance_comp_time, 0, true);
                    alliance_competition_rl.setVisibility(View.GONE);
                }
            });
            allianceFinishTimer.start();
        }


    }

    private void setTime(TextView view, long timeRemainingMillis, boolean withSeconds) {

        // Zero or negative time shows the finished string instead of digits.
        if (timeRemainingMillis <= 0) {
            view.setText(MyApplication.getAppContext().getResources().getString(R.string.finished));
            return;
        }

        // Splits the time into hours, minutes and seconds. Example: 3725000 ms gives 1 h, 2 min
        // and 5 s, shown as 01:02:05, or 02:05 when withSeconds is false, which drops the hours.
        long hours = TimeUnit.MILLISECONDS.toHours(timeRemainingMillis);
        timeRemainingMillis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemainingMillis);
        timeRemainingMillis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemainingMillis);

        if (withSeconds) {
            String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            view.setText("" + timeString);
        } else {
            String timeString = String.format("%02d:%02d", minutes, seconds);
            view.setText("" + timeString);
        }


    }

    private void showWorldBanksDialog() {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.world_bank_dialog);
        ImageView xBtn = (ImageView) dialog.findViewById(R.id.close);
        Button yes = (Button) dialog.findViewById(R.id.yes);
        TextView titleTV = (TextView) dialog.findViewById(R.id.top_titleTV);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        TextView grettingTextView = (TextView) dialog.findViewById(R.id.greetingTextView);
        // Yes opens the map with show_world_banks raised and saves loan_prompet, stopping future
        // offers. The X only closes, so the offer can return in a later fragment instance.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.show_world_banks = true;
                Intent intent = new Intent(getActivity(), GoogleMaps.class);
                startActivity(intent);
                AppResources.getSharedPrefs().edit().putBoolean("loan_prompet", true).apply();
                dialog.dismiss();
            }
        });
        xBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shares coins_sp_off_d_s with showCoinsSpecialOffer, so showing this dialog also stops
        // the coin special offer from appearing.
        AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private int calculateProgressToNextLevel() {
        // Each category earns up to its weight, scaled by the ratio of current to required value,
        // and the weights sum to 100 in every tier. At level 7 or below: net worth 60, cash 20,
        // investments 10, offensive rank 10.
        int playerNetworthPoints = 60;
        int investmentsPoints = 10;
        int playerMonetPoints = 20;
        int missionsPoints = 10;
        int megaProjectsPoints = 0;
        int patriotismPoints = 0;
        int ceoScorePoints = 0;
        int brandPoints = 0;
        int alliedCountriesPoints = 0;
        LevelRequirement requirement = AppResources.getNextLevelRequierment();
        // Levels 8 and 9: net worth 30, cash 10, offensive rank 10, mega projects 15, patriotism
        // 15, CEO 20, investments 0.
        if (AppResources.level > 7) {
            playerNetworthPoints = 30;
            investmentsPoints = 0;
            playerMonetPoints = 10;
            megaProjectsPoints = 15;
            patriotismPoints = 15;
            ceoScorePoints = 20;

        }
        // Levels 10 and 11 drop offensive rank and raise net worth to 40.
        if (AppResources.level > 9) {
            playerNetworthPoints = 40;
            investmentsPoints = 0;
            playerMonetPoints = 10;
            missionsPoints = 0;
            megaProjectsPoints = 15;
            patriotismPoints = 15;
            ceoScorePoints = 20;
        }

        // Level 12 adds 20 for brand points; level 13 and above add allied countries and drop CEO,
        // with net worth 50.
        if (AppResources.level > 11) {
            playerNetworthPoints = 30;
            playerMonetPoints = 10;
            megaProjectsPoints = 10;
            patriotismPoints = 10;
            ceoScorePoints = 20;
            brandPoints = 20;
        }

        if (AppResources.level > 12) {
            playerNetworthPoints = 50;
            playerMonetPoints = 10;
            megaProjectsPoints = 10;
            patriotismPoints = 10;
            brandPoints = 10;
            alliedCountriesPoints = 10;
        }

        double playerNetworthNum = AppResources.calculateNetWorth();
        // Net worth is scaled and capped. Example at level 5: half the required net worth gives 30
        // of 60; full cash gives 20; 3 of 5 investments give 6; rank 2 of 4 gives 5; total 61.
        playerNetworthNum = (playerNetworthNum / requirement.netWorth) * playerNetworthPoints;
        playerNetworthNum = playerNetworthNum > playerNetworthPoints ? playerNetworthPoints : playerNetworthNum;


        double playerMonetNum = AppResources.getMoney();
        playerMonetNum = (playerMonetNum / requirement.money) * playerMonetPoints;
        playerMonetNum = playerMonetNum > playerMonetPoints ? playerMonetPoints : playerMonetNum;


        double investmentsNum = 0;
        if (requirement.investmentsNum > 0) {
            investmentsNum = AppResources.getNumberOfInvestments();
            investmentsNum = (investmentsNum / requirement.investmentsNum) * investmentsPoints;
            investmentsNum = investmentsNum > investmentsPoints ? investmentsPoints : investmentsNum;
        } else {
            // A category with no requirement counts as fully met and gives its whole weight.
            investmentsNum = investmentsPoints;
        }


        double missionsNum = 0;
        if (requirement.offensiveLevel > 0) {
            missionsNum = AppResources.offensive_rank;
            missionsNum = (missionsNum / requirement.offensiveLevel) * missionsPoints;
            missionsNum = missionsNum > missionsPoints ? missionsPoints : missionsNum;
        } else {
            missionsNum = missionsPoints;
        }

        double megaprojectsNum = 0;
        if (requirement.mega_projects_num > 0) {
            megaprojectsNum = ProductionManager.getInstance().getCompletedMegaProjectNum();
            megaprojectsNum = (megaprojectsNum / requirement.mega_projects_num) * megaProjectsPoints;
            megaprojectsNum = megaprojectsNum > megaProjectsPoints ? megaProjectsPoints : megaprojectsNum;
        } else {
            megaprojectsNum = megaProjectsPoints;
        }


        double patriotismNum = 0;
        if (requirement.patriotism > 0) {
            patriotismNum = WarsManager.getInstance().getPatriotisamPoints();
            patriotismNum = (patriotismNum / requirement.patriotism) * patriotismPoints;
            patriotismNum = patriotismNum > patriotismPoints ? patriotismPoints : patriotismNum;
        } else {
            patriotismNum = patriotismPoints;
        }


        double ceoScoreNum = 0;
        // CEO prestige counts only at levels 8 to 12, matching where it is added to the total.
        if (AppResources.level > 7 && AppResources.level <= 12) {
            if (requirement.ceo_prestige > 0) {
                ceoScoreNum = CEOManager.getInstance().getCEOPrestige();
                ceoScoreNum = (ceoScoreNum / requirement.ceo_prestige) * ceoScorePoints;
                ceoScoreNum = ceoScoreNum > ceoScorePoints ? ceoScorePoints : ceoScoreNum;
            } else {
                ceoScoreNum = ceoScorePoints;
            }

        }

        double brandNum = 0;
        if (AppResources.level > 11) {
            if (requirement.brand_points > 0) {
                brandNum = AppResources.getSharedPrefs().getLong("prestige_points", 0);
                brandNum = (brandNum / requirement.brand_points) * brandPoints;
                brandNum = brandNum > brandPoints ? brandPoints : brandNum;
            } else {
                brandNum = brandPoints;
            }

        }

        double alliedCountriesNum = 0;
        if (AppResources.level > 12) {
            if (requirement.allied_countries > 0) {
                alliedCountriesNum = CountriesManager.getInstance().getNumberOfAlliesCountries();
                alliedCountriesNum = (alliedCountriesNum / requirement.allied_countries) * alliedCountriesPoints;
                alliedCountriesNum = alliedCountriesNum > alliedCountriesPoints ? alliedCountriesPoints : alliedCountriesNum;
            } else {
                alliedCountriesNum = alliedCountriesPoints;
            }

        }


        // The summed categories change with the tier, mirroring the weights above; CEO points are
        // added separately.
        double progress = playerNetworthNum + playerMonetNum + investmentsNum + missionsNum;
        int progress2 = (int) progress;
        if (AppResources.level > 7) {
            progress = playerNetworthNum + playerMonetNum + investmentsNum + missionsNum + megaprojectsNum + patriotismNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 11) {
            progress = playerNetworthNum + playerMonetNum + megaprojectsNum + patriotismNum + brandNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 12) {
            progress = playerNetworthNum + playerMonetNum + megaprojectsNum + patriotismNum + brandNum + alliedCountriesNum;
            progress2 = (int) progress;

        }

        if (AppResources.level > 7 && AppResources.level < 13) {
            progress2 = progress2 + (int) ceoScoreNum;
        }


        // Clamped to the range 0 to 100.
        return progress2 > 100 ? 100 : progress2 < 0 ? 0 : progress2;
    }

    private void showNewUpLevelDesc() {
        final Dialog dialog = new Dialog(m_context);
        AppResources.playSound(m_context, "social");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_level_up_desc_dialog);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.comp_icon);
        ImageView iconImageView = (ImageView) dialog.findViewById(R.id.comp_icon);
        TextView levelTV = (TextView) dialog.findViewById(R.id.comp_levelTV);
        TextView levelDescTV = (TextView) dialog.findViewById(R.id.comp_descTV);
        final TextView opened_features = (TextView) dialog.findViewById(R.id.opened_features);
        TextView label = (TextView) dialog.findViewById(R.id.features_label);
        LinearLayout concessions_rl = (LinearLayout) dialog.findViewById(R.id.concessions_rl);
        LinearLayout investements_rl = (LinearLayout) dialog.findViewById(R.id.investements_rl);
        LinearLayout world_sites_rl = (LinearLayout) dialog.findViewById(R.id.world_sites_rl);
        TextView concession_TV = (TextView) dialog.findViewById(R.id.concession_TV);
        TextView investements_TV = (TextView) dialog.findViewById(R.id.investements_TV);
        TextView world_sites_TV = (TextView) dialog.findViewById(R.id.world_sites_TV);
        TextView newArmyUnitsTV = (TextView) dialog.findViewById(R.id.new_army_units_label);
        TextView goldCoinsRewarded = (TextView) dialog.findViewById(R.id.gold_coins_reward);
        RelativeLayout earning_cycle_rl = (RelativeLayout) dialog.findViewById(R.id.earning_cycle_rl);
        TextView earning_cycle_label = (TextView) dialog.findViewById(R.id.earning_cycle_label);
        Button proceedBtn = (Button) dialog.findViewById(R.id.proceed);
        ImageView t_coin_reward = (ImageView) dialog.findViewById(R.id.t_coin_reward);


        int level = AppResources.level;
        // The same view id serves as both image and Lottie view; the animation for the current
        // level is set after the image.
        iconImageView.setImageResource(AppResources.getLevelImage(level));
        lottieAnimationView.setAnimation(getAnimFileName(false, false));
        levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC) + " " + AppResources.level);
        levelDescTV.setText(AppResources.getLevelDescOnly(false));
        // Empty or null feature sections are hidden, and the features heading goes too when all
        // four are empty.
        LevelFeatures levelFeatures = AppResources.getLevelFeatures();


        if (levelFeatures.general_features == null || levelFeatures.general_features.isEmpty()) {
            opened_features.setVisibility(View.GONE);

        } else {
            opened_features.setText(levelFeatures.general_features);
        }

        if (levelFeatures.concessions == null || levelFeatures.concessions.isEmpty()) {
            concessions_rl.setVisibility(View.GONE);
        } else {
            concession_TV.setText(levelFeatures.concessions);
        }

        if (levelFeatures.investements == null || levelFeatures.investements.isEmpty()) {
            investements_rl.setVisibility(View.GONE);
        } else {
            investements_TV.setText(levelFeatures.investements);
        }

        if (levelFeatures.world_sites == null || levelFeatures.world_sites.isEmpty()) {
            world_sites_rl.setVisibility(View.GONE);
        } else {
            world_sites_TV.setText(levelFeatures.world_sites);
        }


        if (!levelFeatures.new_army_units) {
            newArmyUnitsTV.setVisibility(View.GONE);
        } else {
            newArmyUnitsTV.setVisibility(View.VISIBLE);
        }

        if (
                (levelFeatures.world_sites == null || levelFeatures.world_sites.isEmpty()) &&
                        (levelFeatures.general_features == null || levelFeatures.general_features.isEmpty()) &&
                        (levelFeatures.concessions == null || levelFeatures.concessions.isEmpty()) &&
                        (levelFeatures.investements == null || levelFeatures.investements.isEmpty())
        ) {
            label.setVisibility(View.GONE);
        }

        goldCoinsRewarded.setText(AppResources.getGoldCoinsReward(AppResources.level) +
                " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_rewarded) + "!");

        // Above level 7 each showing of this dialog also grants 5 TCoins through addCEOResource
        // and raises the CEO salary by 500.
        if (AppResources.level > 7) {
            t_coin_reward.setVisibility(View.VISIBLE);
            goldCoinsRewarded.setText("+" + AppResources.getGoldCoinsReward(AppResources.level) +
                    " gold coins" + ", TCoins");
            CEOManager.getInstance().addCEOResource(0, 5);
            CEOManager.getInstance().increaseSalary(500);
            VirtualCurrenyEarned virtualCurrenyEarned = new VirtualCurrenyEarned("t_coins", 5, String.valueOf(AppResources.level), "lvl_up");
            FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(virtualCurrenyEarned);
        }

        // Level 2 states the cycle length in seconds and level 3 in minutes, both from
        // getEarningCalculationLength; other levels hide the row.
        if (AppResources.level == 2) {
            earning_cycle_rl.setVisibility(View.VISIBLE);
            String descText = MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " "
                    + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000 +
                    " " + MyApplication.getAppContext().getResources().getString(R.string.seconds);
            earning_cycle_label.setText(descText);
        } else if (AppResources.level == 3) {
            earning_cycle_rl.setVisibility(View.VISIBLE);
            String descText = MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " "
                    + EarningCalculationManager.getInstance().getEarningCalculationLength() / (1000 * 60) +
                    " " + MyApplication.getAppContext().getResources().getString(R.string.minutes);
            earning_cycle_label.setText(descText);
        } else {
            earning_cycle_rl.setVisibility(View.GONE);
        }

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.playSound(m_context, "general_button_click");
                // Proceed starts the level's tutorial, so this dialog is the link from the
                // level-up animation into new-feature onboarding.
                startNewLevelTutorial(AppResources.level);
                opened_features.clearAnimation();
                dialog.dismiss();
            }
        });

        // Actions are topped up to 200 when below, never reduced.
        if (AppResources.actions < 200) {
            AppResources.setValueToShredPrefrences("actions", 200);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    private void startNewLevelTutorial(int level) {
        // Dispatches by level to the new-feature tutorial. Level 2 also sets in_onngoing_tut,
        // which stops interstitials in onResume. Levels with no branch go straight to
        // onTutorialFinish.
        if (level == 2) {
            FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_start", "tut_"));
            MyApplication.in_onngoing_tut = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showtutorialDialog("new feature - CONCESSIONS", " let's check out the \"Concessions\" screen", 10);
                }
            }, 200);
            MyApplication.showConcessionsTut = true;

        } else if (level == 3) {
            // Sets the contracts tutorial flag and moves the home pager to page 3.
            MyApplication.showContractsTut = true;
            (((NewHomeActivity) getActivity())).setPagerPosition(3);

        } else if (level == 4) {
            ProductionManager.getInstance().fetchSitesProductsPrices();
            startProductionOnBoards();

        } else if (level == 5) {

            AppResources.setValueToShredPrefrences("investments_stock_market_leve", 1);
            AppResources.setValueToShredPrefrences("investments_brockrage_company", true);
            showtutorialDialog("new feature - IPO", "Let's checkout the IPO screen", 1);

        } else if (level == 6) {
            WarsManager.getInstance().init();
            ResolutionsManager.getInstance().init();
            CountryRewardsManager.getInstance().init();
            showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
        } else if (level == ProductionManager.LEVEL_FOR_MEGA_PROJECTS) {
            startMegaProjectsTutorial();

        } else if (level == 8) {
            startCountriesRelationsTutorial();
        } else if (level == 9) {
            startMediaTutorial();


        } else if (level == 11) {
            startSpaceTutorial();


        } else {
            onTutorialFinish();
        }

    }

    /**
     * Mode 6 is the two-step CEO tutorial in showtutorialDialog.
     */
    private void startCEOTutorial() {
        showtutorialDialog("new feature - CEO!", "You are in the global CEOS top league!", 6);

    }

    private void startSpaceTutorial() {
        showtutorialDialog("SPACE!", "You can now expand your reach to space", 23);

    }

    private void startMediaTutorial() {
        showtutorialDialog("MEDIA!", "You can now run advertising media campaigns for your company!", 5);

    }

    private void startCountriesRelationsTutorial() {
        showtutorialDialog("new feature - COUNTRIES RELATIONS!", "You now have business relations with the G-20 countries!", 3);

    }

    private void startMegaProjectsTutorial() {
        // Flags the mega projects tutorial before the dialog; mode 16 then opens the actions
        // panel.
        MyApplication.showMegaProjectsTut = true;

        showtutorialDialog("new feature - MEGA PROJECTS", " let's check out the \"Mega Projects\" screen", 16);

    }

    public void startProductionOnBoards() {
        // The preference is saved before the delayed dialog, so onResume's launch check never
        // schedules it twice.
        AppResources.getSharedPrefs().edit().putBoolean("production_tut_shown", true).apply();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showtutorialDialog("new feature - Production & MarketPlace", " let's check out the \"Production\" screen", 13);
            }
        }, 200);


    }

	/**
	 * Tutorial popups; the mode selects what the proceed button opens.
	 */
	public void  showtutorialDialog(String title,String subtitle,int mode) {
		// Every proceed click saves nationa_congress_tutorial_shown, whatever the mode, before the
		// mode decides where to go. Context falls back to the current activity when m_context is
		// not set yet.
		Context ctx=null;
		if(m_context==null)
		{
			if(MyApplication.getCurrentActivity()!=null)
			ctx=MyApplication.getCurrentActivity();
		}
		else
			ctx=m_context;
		
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.assistant_help);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		AppResources.playSound(m_context, "social");
		TextView title_tv=(TextView) dialog.findViewById(R.id.title);
		TextView  tut_progress_tv=(TextView) dialog.findViewById(R.id.tut_progress);
		final TextView subtitle_tv=(TextView) dialog.findViewById(R.id.subtitle);
		// The 9/10 counter is visible only in mode 4, the finance step of onboarding.
		tut_progress_tv.setText("9/10");
		title_tv.setText(title);
		subtitle_tv.setText(subtitle);
		final Button next_bt=(Button) dialog.findViewById(R.id.next_bt);
		next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));
		if(mode!=4)
			tut_progress_tv.setVisibility(View.GONE);
		
		if(mode==2)
		{
			MyApplication.startBlinkAnimation(national_cogress_fl, 100);
		}
		

		
		// A one-element array because the click listener can only capture effectively final
		// locals, and mode 6 must move to 7.
		final int  mode_f[]=new int[1];
		mode_f[0]=mode;
		
		
		
		next_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
	
				AppResources.getSharedPrefs().edit().putBoolean("nationa_congress_tutorial_shown", true).apply();
				// Mode 0 opens the world map.
				if(mode_f[0]==0)
				{
					/**
					 * Go To maps.
					 */
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					
					startActivity(intent);
					dialog.dismiss();
				}
				else if(mode_f[0]==1)
				{
					// Mode 1 raises showStockMarket and opens the actions panel blinking item 9
					// and scrolled to 10.
					MyApplication.showStockMarket=true;
					openActionsPanel(9, 10);
					dialog.dismiss();
				}
				else if(mode_f[0]==2)
				{
					// Mode 2 stops the congress icon blink and opens the congress screen in
					// tutorial mode.
					national_cogress_fl.clearAnimation();
					Intent 	intent=new Intent(m_context, CountryCongress.class);
					intent.putExtra("tutorial", "1");
					startActivity(intent);
					dialog.dismiss();
				}
				else if(mode_f[0]==3)
				{
					// Mode 3 saves countries_tut_show, so onActivityCreated stops offering it, and
					// opens the map on the countries relations tutorial.
					MyApplication.shoCountriesTut=true;
					dialog.dismiss();
					AppResources.getSharedPrefs().edit().putBoolean("countries_tut_show", true).apply();
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("countries_relations_tut", "yes");
				
					startActivity(intent);
					
				}
				else if(mode_f[0]==4)
				{
					// Finance 
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_12", "tut_"));

					// Clearing showFinance here is what ends the finance prompt onResume shows on
					// every resume.
					MyApplication.showFinance=false;
					watch_animation.clearAnimation();
					showFinanceDialog(true);
					dialog.dismiss();
					
					
				}
				else if(mode_f[0]==5)
				{
					/*
					 *  Media tutorial
					 */
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("media_tut", "yes");
					startActivity(intent);
					dialog.dismiss();
					
				}
				else if(mode_f[0]==6)
				{
					// First press in mode 6 only changes the text and unlocks the CEO icon; the
					// second press, now mode 7, opens the CEO screen.
					subtitle_tv.setText("Let's switch to the CEO screen");
					ceo_lock.setVisibility(View.GONE);
					mode_f[0]=7;
					
				}
				else if(mode_f[0]==7)
				{
					ceo_fl.clearAnimation();
					Intent 	 intent=new Intent(m_context, CEOMainScreen.class);
					startActivity(intent);
					dialog.dismiss();
					
				}
				else if(mode_f[0]==10)
				{
					// Modes 10 to 17 open the actions panel with one item highlighted; 12, 13, 14,
					// 16 and 17 also raise the flag the target screen reads.
					openActionsPanel(2, -1);
					dialog.dismiss();
				}
				else if(mode_f[0]==11)
				{
					openActionsPanel(4, -1);
					dialog.dismiss();
				}
				else if(mode_f[0]==12)
				{
					MyApplication.showResourcesTut=true;
					openActionsPanel(3, -1);
					dialog.dismiss();
					

				}
				else if(mode_f[0]==13)
				{
					
					/**
					 * Production
					 */
					
					MyApplication.showProductionTut=true;
					openActionsPanel(7 , 8);
					dialog.dismiss();
				}
				else if(mode_f[0]==14)
				{
					/**
					 * Market
					 */
					
					MyApplication.showMarketPlace=true;
					openActionsPanel(8, 9);
					dialog.dismiss();
				}
				
				else if(mode_f[0]==15)
				{
					/**
					 * Product sites on the map
					 */
					
			        map_btn.clearAnimation();
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("show_products_sites_tutorial", "yes");
					// Product sites tutorial opens the map for a result with request code 58.
					startActivityForResult(intent,58);
				
					dialog.dismiss();
				
				}

				else if(mode_f[0]==16)
				{
					/**
					 * Mega Project
					 */
					
					MyApplication.showMegaProjects=true;
					openActionsPanel(7, -1);
					dialog.dismiss();
				
				}
				else if(mode_f[0]==17)
				{
					/**
					 * Properties
					 */
					
					MyApplication.show_properties_tut=true;
					openActionsPanel(10, 10);
					dialog.dismiss();
				
				}
				else if(mode_f[0]==23)
				{
					/**
					 * Space Center tutorial
					 */
					
					MyApplication.showSpaceTut=true;
					// Mode 23 raises showSpaceTut and opens the space screen.
					Intent 	  intent=new Intent(m_context, SpaceLandsActivity.class);
					startActivity(intent);
				
					dialog.dismiss();
				
				}
				
				
				
				
			}
				
				
				


		});
		
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		// Mode 4 gets a NEXT label, and the level animation starts blinking after 500 ms, marking
		// what the finance step refers to.
		if (mode_f[0]==4) {
			next_bt.setText("NEXT");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					MyApplication.startBlinkAnimation(watch_animation,0);



				}
			}, 500);
		}
		dialog.show();

	}

	private void  showArmyIntroDialog()
	{
		
		
		// Army introduction; any way of closing it continues to onTutorialFinish through the
		// dismiss listener.
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppResources.playSound(m_context, "social");
		dialog.setContentView(R.layout.dialog_army_intro);
		

		Button close_BT=(Button) dialog.findViewById(R.id.enter_BT);



		close_BT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				AppResources.playSound(m_context, "general_button_click");

				dialog.dismiss();
			}
		});





		dialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				onTutorialFinish();
				
				
			
			}
		});
		
		dialog.show();
	}

	private void showTestLevelUpAnimation() {

		// Level-up dialog that reveals its parts over time: label at 1 s, level number at 2 s,
		// description at 3 s, bottom panel at 4 s, each with a sound.
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.test_level_up);

		dialog.setTitle("Level Up!");

		final Button share=(Button) dialog.findViewById(R.id.Share);

		final TextView level_number=(TextView) dialog.findViewById(R.id.level_number);
		final TextView level_desc=(TextView) dialog.findViewById(R.id.level_desc);
		final TextView level_up_label=(TextView) dialog.findViewById(R.id.level_up_label);
		final LinearLayout bottom_panel=(LinearLayout) dialog.findViewById(R.id.bottom_panel);
		final LottieAnimationView watch_view=(LottieAnimationView) dialog.findViewById(R.id.watch_animation);

		level_number.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC)+" "+AppResources.level);

		level_desc.setText(AppResources.getLevelDescOnly(false));

		// Frames played scale with the level, capped at 350. Level 5 gives 11 times 23, so 253;
		// level 7 and above give 15 times 23, so 345.
		int  total_frames=getLevelUpAnimationByLevel(AppResources.level)*23;

		if(total_frames>350)
			total_frames=350;

		watch_view.setMaxFrame(total_frames);

		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// Shares a text with the level description and the store address through the
				// system chooser.
				String APP_LINK=MyApplication.getAppStoreURL();
				
				Intent share = new Intent();
			
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_TEXT, "I leveled up to "+AppResources.getLevelDescOnly(false) +" in Tycoon Business game! Check it out here "+APP_LINK);
				share.setType("text/plain");


				FireBaseAnalyticsManager.getInstance().logEvent("game_share_level_up");
				Intent new_intent = Intent.createChooser(share, null);

				startActivity(new_intent);





			}
		});




		final Button proceed=(Button) dialog.findViewById(R.id.proceed);



		proceed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Proceed hands over to the level description dialog, the next link of the
				// level-up chain.
				showNewUpLevelDesc();
				dialog.dismiss();
			}
		});






		final Animation animFadeIn = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				AppResources.playSound(m_context, "screen_slide");
				level_up_label.setVisibility(View.VISIBLE);
				level_up_label.startAnimation(animFadeIn);
			}
		}, 1000);


		final Animation aniSlide = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);

		handler = new Handler();




		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				level_number.setVisibility(View.VISIBLE);
				level_number.startAnimation(aniSlide);
			}
		}, 2000);

		final Animation aniSlide2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);

		handler = new Handler();




		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				level_desc.setVisibility(View.VISIBLE);
				level_desc.startAnimation(aniSlide2);
			}
		}, 3000);


		handler = new Handler();




		final Animation animFadeIn2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);

		// The share button shakes once the bottom panel has faded in.
		animFadeIn2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {


				MyApplication.startShakeAnimation(share, 500, 5);

			}
		});


		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				bottom_panel.startAnimation(animFadeIn2);
				bottom_panel.setVisibility(View.VISIBLE);

			}
		}, 4000);

		dialog.setCancelable(false);

		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
		
		// setUI runs right after the dialog shows so the screen behind reflects the new level.
		setUI();

	}

	/**
	 * Choose company name.
	 */
	public void  showChooseCompanyDialog()
	{
		// Saves the chosen name, updates the label and registers the player if needed. Back also
		// triggers registration and closes the dialog, so a player who skips naming is still
		// registered.
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.new_choose_company);

		TextView company_name=(TextView) dialog.findViewById(R.id.company_name);

		company_name.setText("I wish you good luck!\n\nPlease choose a name for your company");

		final EditText choose_company=(EditText) dialog.findViewById(R.id.choose_company_name);

		Button proceed=(Button) dialog.findViewById(R.id.proceed);


		proceed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Empty input only shows a toast and keeps the dialog open.
				if(choose_company.getText().toString().isEmpty())
				{
					AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.please_enter_company_name), 3000);

				}
				else
				{
					AppResources.playSound(m_context, "general_button_click");
					AppResources.setValueToShredPrefrences("is_company_name_chosen", true);

					AppResources.setValueToShredPrefrences("company_name", choose_company.getText().toString());

					// The qualified this is needed because the local company_name TextView shadows
					// the field of the same name.
					NewMyCompanyFragment.this.company_name.setText(AppResources.company_name);
					
					if(!AppResources.is_registered)
					{
						try {
							
							AppResources.is_in_registration_process=true;
							RestHttpClientUsage.registerUser(m_context);
							AppResources.ShowToast(MyApplication.getCurrentActivity(),  MyApplication.getAppContext().getResources().getString(R.string.company_name_updated_successfully), Toast.LENGTH_SHORT);
							
						} catch (JSONException e) {
							
						}
					}

					dialog.dismiss();

				}




			}
		});

		dialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

				if(keyCode==KeyEvent.KEYCODE_BACK)
				{
					if(!AppResources.is_registered)
					{
						try {
							RestHttpClientUsage.registerUser(m_context);
						} catch (JSONException e) {
							
						}
					}
					dialog.dismiss();

				}


				// Returning false lets the system continue its own key handling after the dismiss
				// above.
				return false;
			}
		});

		dialog.show();
		FireBaseAnalyticsManager.getInstance().logEvent("choose_company_name");
	}

	public  void   showAssistantTestDialog(String title,String subtitle)
	{
	// Onboarding steps 1 to 6 of 10, driven by current_tutorial_mode: -1 welcome, 0 main screen, 1
	// cash, 6 net worth, 2 world ranking, -99 actions. Steps 9 and 10 come later from
	// showtutorialDialog mode 4 and showNewEarningCycleDialog.
	if(MyApplication.getCurrentActivity()!=null)
	{
		
		// The screen behind is faded slightly during the walkthrough and restored on the last
		// step.
		if(scrollView!=null)
		scrollView.setAlpha(0.9f);
		
		final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.assistant_help);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		AppResources.playSound(m_context, "social");
		TextView title_tv=(TextView) dialog.findViewById(R.id.title);
		TextView subtitle_tv=(TextView) dialog.findViewById(R.id.subtitle);
		final Button next_bt=(Button) dialog.findViewById(R.id.next_bt);
		TextView tut_progress_tv=(TextView) dialog.findViewById(R.id.tut_progress);
		title_tv.setText(title);
		subtitle_tv.setText(subtitle);
		tut_progress_tv.setText("1/10");
		next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));


		// Reset so a second welcome dialog restarts from step one.
		current_tutorial_mode=-1;

		next_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppResources.playSound(m_context, "general_button_click");
				if(current_tutorial_mode==-1)
				{
					next_bt.clearAnimation();
					title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.main_company_screen));
					subtitle_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_general_details_about_your_company));
					tut_progress_tv.setText("2/10");
					
					current_tutorial_mode=0;
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_2", "tut_"));
				}
				else if(current_tutorial_mode==0)
				{
					
					
					next_bt.clearAnimation();
					
					// From this step on the dialog sits at the top, 150 dp down.
					dialog.getWindow().setGravity(Gravity.TOP);
					LayoutParams wmlp = dialog.getWindow().getAttributes();
			
					wmlp.y = Utills.dpToPx(150);
					dialog.getWindow().setAttributes(wmlp);
					
					
					
					
					title_tv.setText("COMPANY CASH");
					subtitle_tv.setText("On the top bar you can see your company current cash balance");
					tut_progress_tv.setText("3/10");
					
					current_tutorial_mode=1;
					
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_3", "tut_"));
					
					MyApplication.startBlinkAnimation(ceo_cash_container, 200);
				
				}
				
				else if(current_tutorial_mode==1)
				{
					next_bt.clearAnimation();
					ceo_cash_container.clearAnimation();
					title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.net_worth));
					subtitle_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_your_company_current_worth));
					tut_progress_tv.setText("4/10");
					// The sequence jumps to 6 here and to 2 next; the numbers are step labels, not
					// an order.
					current_tutorial_mode=6;
					MyApplication.startBlinkAnimation(networth_rl, 200);
					
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_4", "tut_"));
					
					
					
				
				}
				
				else if(current_tutorial_mode==6)
				{
					next_bt.clearAnimation();
					networth_rl.clearAnimation();
				
					title_tv.setText("WORLD RANKING");
					subtitle_tv.setText("in Business Tycoon you compete against players from all around the world\n\nThis is you current ranking");
					tut_progress_tv.setText("5/10");
					current_tutorial_mode=2;
					
					MyApplication.startBlinkAnimation(ranking_rl,200);
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_5", "tut_"));
				
				}
				
				
				else if(current_tutorial_mode==2)
				{
					next_bt.clearAnimation();
					ranking_rl.clearAnimation();

					title_tv.setText("START MAKING MONEY");
					subtitle_tv.setText("Let's checkout the \"Actions\" panel and switch to the transportation screen");
					tut_progress_tv.setText("6/10");
					current_tutorial_mode=-99;
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_6", "tut_"));

					
					
				}
				
				else
				{
					
					
					// Final press: blinks the actions panel and sets blink_transport so
					// openActionsPanel highlights item 1 and disables the rest until the panel
					// closes.
					MyApplication.startBlinkAnimation(actions_panel_rl, 200);
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_7", "tut_"));
					
					
					
				
					if(scrollView!=null)
					scrollView.setAlpha(1f);
				

					blink_transport=true;
					
					dialog.dismiss();
						
				
				}




			
			}
		});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		LayoutParams wmlp = dialog.getWindow().getAttributes();
		
		// Initially the dialog sits at the bottom, 50 dp up.
		wmlp.y = Utills.dpToPx(50); //y position
		dialog.getWindow().setAttributes(wmlp);
		
		dialog.show();

		FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_1", "tut_"));

	}
		
	}

    /**
     * Steps 10 of onboarding: first press shows the good-luck text, second press clears choCom and
     * is_in_tut and opens the next level challenge.
     */
    public void showNewEarningCycleDialog(String title, String subtitle) {
        if (MyApplication.getCurrentActivity() != null) {
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.assistant_help);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppResources.playSound(m_context, "social");
            final TextView title_tv = (TextView) dialog.findViewById(R.id.title);
            final TextView sub_title_tv = (TextView) dialog.findViewById(R.id.subtitle);
            final Button next_bt = (Button) dialog.findViewById(R.id.next_bt);
            final TextView progress_tv = (TextView) dialog.findViewById(R.id.tut_progress);

            title_tv.setText(title);
            sub_title_tv.setText(subtitle);
            next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
            progress_tv.setText("10/10");
            // Setting the shared step counter to 4 makes the first click take the good-luck
            // branch.
            current_tutorial_mode = 4;
            next_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppResources.playSound(m_context, "general_button_click");
                    if (current_tutorial_mode == 4) {
                        next_bt.clearAnimation();
                        progress.clearAnimation();

                        progress_tv.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        sub_title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.we_are_all_counting_on_you_good_luck));
                        next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.start_cl));
                        current_tutorial_mode = 5;
                        FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_14", "tut_"));
                    } else {

                        NewHomeActivity.choCom = false;
                        MyApplication.is_in_tut = false;
                        showNextLevelTutorialChallenge();
                        dialog.dismiss();

                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Here y is 50 raw pixels, not converted from dp as in showAssistantTestDialog.
            wmlp.y = 50;
            dialog.getWindow().setAttributes(wmlp);
            dialog.show();


            FireBaseAnalyticsManager.getInstance().logEvent("earning_cycle_ex");
            // The earning progress view blinks while this step is shown, and the first press
            // clears it.
            MyApplication.startBlinkAnimation(progress,200);
        }
    }

    /**
     * Clears any running animation, then starts a shake after the given delay with the given
     * repeat count.
     */
    private void startShakeAnimation(final View view,long time,final int repeat)
    {
        if(view!=null)
            view.clearAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake_anim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                shake_anim.setRepeatCount(repeat);
                view.startAnimation(shake_anim);
            }
        },time);
    }

    private void startLevelRequirementsScaleAnimation()
    {
        // Pulses level_value between 70 and 100 percent every 2 seconds; levelInfoClickListener
        // stops it.
        ScaleAnimation scale_anim = new ScaleAnimation(0.7f,1.0f,0.7f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f);
        scale_anim.setDuration(2000);
        scale_anim.setRepeatCount(Animation.INFINITE);
        if(level_value!=null)
            level_value.setAnimation(scale_anim);
    }

    /**
     * Shows the new-messages notice once and clears the flag so it does not repeat.
     */
    public void CheckForNewMessages() {
        if (AppResources.is_have_new_messages) {
            AppResources.showNewMessagesDialog(m_context, "New messages!", "You have new messages!", "Check the communication tab for more details");
            AppResources.is_have_new_messages = false;
        }

    }

    private void CheckForAttacks() {
        if (AppResources.is_attacked) {
            AppResources.showNewMessagesDialog(m_context, "We are under attack", "We have been attacked!", "Check the foreign tab for more details!");
            AppResources.is_attacked = false;
        }

    }

    /**
     * The reward text comes from remote config. Yes records that a rate visit started and when,
     * saves is_rate_me_prompted, and opens the store page for this package.
     */
    private void showRateDialog(final Context mContext) {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialog);

        final Button noBt = (Button) dialog.findViewById(R.id.no);
        final Button yesBt = (Button) dialog.findViewById(R.id.yes);
        final TextView titleTV = (TextView) dialog.findViewById(R.id.top_titleTV);
        final TextView textTV = (TextView) dialog.findViewById(R.id.text);


        String rewardText = RemoteConfigManager.getInstance().getString("reward_for_rate_us");

        titleTV.setText(rewardText + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free)+"!");
        textTV.setText( MyApplication.getAppContext().getResources().getString(R.string.rate_us_5_stars_and_receive) + " "+ rewardText + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free)+"!");

        yesBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.is_in_rate_us = true;
                AppResources.rate_us_started_time = System.currentTimeMillis();
                AppResources.setValueToShredPrefrences("is_rate_me_prompted", true);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                dialog.dismiss();
            }
        });

        noBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showReferralDialog(Context mContext)
    {
        // Shown once: is_referral_prompted is saved right after, whatever the player does.
        AppResources.showNewMessagesDialog(mContext,"Get free gold coins!","Bring your friends!","refer players to the game enter their referral key, and earn 5 gold coins for each referral!\n"
        +"To enter referral:switch to your company screen -> Extra tab -> \"enter a referral\" button\n"+
                "To show your referral code click on device options button -> \"My company details\"");

        AppResources.setValueToShredPrefrences("is_referral_prompted", true);
    }

    private void startScaleAnimation(View view)
    {
        ScaleAnimation scale_anim = new ScaleAnimation(0.7f,1.0f,0.7f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f);
        scale_anim.setDuration(2000);
        scale_anim.setRepeatCount(Animation.INFINITE);
        view.setAnimation(scale_anim);
    }

    @Override
    public void onCalculatioStartinish()
    {

    }

    /**
     * Completion percent is elapsed over cycle length. With a 60000 ms cycle and 15000 ms left,
     * 100 times 45000 over 60000 gives 75. Above a minute the text reads like 1 min, 35 sec for
     * 95000 ms, else like 45 sec.
     */
    @Override
    public long onCalculationTick(long mils)
    {
        timeLeftForCycle = mils;
        double completion = 100L * (EarningCalculationManager.getInstance().getEarningCycleLength() - mils);
        completion /= EarningCalculationManager.getInstance().getEarningCycleLength();
        int completion_int = (int)completion;
        if(mils>60000)
        {
            actionsCountDown.setText("" + String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(mils),
                    TimeUnit.MILLISECONDS.toSeconds(mils) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mils))));
        }
        else
        {
            actionsCountDown.setText("" + String.format("%d sec",
                    TimeUnit.MILLISECONDS.toSeconds(mils) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mils))));
        }

        action_precent_bar.setProgress(completion_int);
        return 0;
    }

    /**
     * Fills the bar, animates net worth from net worth minus current_cycle_income up to the new
     * value, checks for a level-up, then recomputes progress with the stretched-bar effect.
     */
    @Override
    public void onCalculationFinish()
    {

        action_precent_bar.setProgress(100);
        long netWorth = AppResources.calculateNetWorth();
        long prevNetWorth = netWorth-current_cycle_income;
        Utills.startNumerAnimation(prevNetWorth,netWorth, net_Worth_TV,true,"","");
        cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));

        checkIfLevelUp();

        int progress = calculateProgressToNextLevel();
        setLevelsProgressBar(progress,true);

        if(levelProgressTV!=null)
        {
            levelProgressTV.setText(progress+"%");
        }

        checkAndFillAssistantBubble();
    }

    @Override
    public void onTick(TimedCompletion tc,long mils)
    {

    }

    @Override
    public void onFinish(TimedCompletion tc)
    {
        // On a timed completion, income and boost colours are recomputed, since finishing a task
        // can change them.
        current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
        if(current_cycle_income>=0)
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        else
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));

        if(AppResources.getSharedPrefs().getBoolean("rev_boost",false)
                && AppResources.getSharedPrefs().getLong("revenue_boost_finish_time",0) > ServerTimeManager.getInstance().getTime())
        {
            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            actions_bar_text.setText("REV BOOST!");
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        }
        else
        {
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        }

        checkAndFillAssistantBubble();
    }

    /**
     * Offline earnings change cash and net worth, so both are redrawn.
     */
    @Override
    public void onOfflineEarningsReceived()
    {

        cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
        net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the assistant bubble blink loop while the fragment is not visible.
        if(assistant_anim_handler!=null)
            assistant_anim_handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds an ACTION_VIEW intent for a fixed web address; the caller must start it.
     */
    public static Intent newFacebookIntent(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/"));
        return intent;
    }

    /**
     * The pager can call this before onActivityCreated binds views, so view uses are guarded by
     * null checks.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isFragmentVisible_) {
            if (MyApplication.afterArmyIntro) {
                // The army introduction shows only when the army intro flag is set and attacks are
                // open at the player's level; the flag is cleared either way.
                if (ArmyAttacksManager.getInstance().getAttacksOpenLevel() <= AppResources.level) {

                    showArmyIntroDialog();
                    AppResources.setValueToShredPrefrences("is_army_intro_show", true);
                }
                MyApplication.afterArmyIntro = false;
            }

            // Hides the buy-business panel and restores full opacity of the scroll view each time
            // the page becomes visible.
            if (buy_business_rl !=null && scrollView!=null)
            {
                buy_business_rl.setVisibility(View.GONE);
                scrollView.setAlpha(1.0f);
            }


            if (MyApplication.show_nyse_site) {
                MyApplication.show_nyse_site = false;

                startNewNYSETutorial();
            }

            setMissionsCompletedText();
            // Continues onboarding with the earning cycle step while choCom is set and no company
            // name was chosen.
            if ((NewHomeActivity.choCom == true) && !AppResources.is_company_name_chosen)
            {
                showNewEarningCycleDialog("Earning cycle","Each " + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000L + " seconds a earning cycle will complete and you will earn money according to your business finance");
            }

            if(cash_balance!=null)
                cash_balance.setText(String.format(Locale.US,"$%s",String.valueOf(AppResources.formatAsMoney(AppResources.getMoney()))));

            if (gold_coins_balance != null) {
                gold_coins_balance.setText(String.format(Locale.US,"%s",String.valueOf(AppResources.getGoldCoinsAmount())));
            }
            if (net_Worth_TV != null) {
                net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
            }
            if(notification_icon!=null)
            {
                checkAndUpdateNewSalesIcon();
            }

            if(AppResources.level>5 && prestige_TV!=null)
            {
                brand_rl.setVisibility(View.VISIBLE);
                prestige_TV.setText(""+AppResources.prestige_points);
            }

            // A pending CEO tutorial starts when the page becomes visible, and the flag is cleared
            // first.
            if(MyApplication.showCEOTutorial)
            {
                MyApplication.showCEOTutorial = false;
                startCEOTutorial();
            }

        }
    }

    /**
     * Called through the listener onResume registers on NewHomeActivity, so mission badges update
     * while the page is resumed.
     */
    @Override
    public void incrementMissionCountr()
    {
        setMissionsCompletedText();
    }

    /**
     * Opens the actions grid as a bottom dialog. With blink_transport, item 1 blinks and the
     * others are disabled; with pos_for_blink of 0 or more that item blinks instead. Both
     * highlighted modes block cancel, so only X or the item closes it. scrollToPosition -1 means
     * no scroll.
     */
    public void openActionsPanel(final int pos_for_blink,int scrollToPosition) {

        actions_panel_rl.clearAnimation();
        actionsDialog = new Dialog(MyApplication.getCurrentActivity());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(actionsDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        actionsDialog.getWindow().setAttributes(params);
        actionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        actionsDialog.getWindow().setDimAmount(0f);
        // Feature 1 is Window.FEATURE_NO_TITLE.
        actionsDialog.requestWindowFeature(1);
        actionsDialog.setContentView(R.layout.actions_dialog);
        Utills.setTransperentDialog(actionsDialog);
        Utills.setDialogLocationAndSize(actionsDialog,1f,0.5f);

        final ImageView x_btn = (ImageView)actionsDialog.findViewById(R.id.x_btn);
        GridView actions_grid = (GridView)actionsDialog.findViewById(R.id.actions_grid);
        x_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsDialog.dismiss();
            }
        });
        actions_grid.setAdapter(new ActionsAdapter(m_context,getResources().getStringArray(R.array.actions),actionsDialog));
        if(blink_transport)
        {
            final GridView actions_grid_for_handler = actions_grid;
            // The 500 ms delay lets the grid create its children first; getChildAt only returns
            // visible ones, so items off screen are skipped by the null check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.startBlinkAnimation(actions_grid_for_handler.getChildAt(1),100);
                    for(int i=0;i<actions_grid_for_handler.getAdapter().getCount();i++)
                    {
                        if(i!=1)
                        {
                            if(actions_grid_for_handler.getChildAt(i)!=null)
                            {
                                ImageButton action_bt = (ImageButton)actions_grid_for_handler.getChildAt(i).findViewById(R.id.action_button);
                                action_bt.setEnabled(false);
                            }
                        }
                    }
                }
            },500);
            actionsDialog.setCancelable(false);
            actionsDialog.setCanceledOnTouchOutside(false);
        }
        else if(pos_for_blink>-1)
        {
            final GridView actions_grid_for_handler = actions_grid;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.startBlinkAnimation(actions_grid_for_handler.getChildAt(pos_for_blink),100);
                    for(int i=0;i<actions_grid_for_handler.getAdapter().getCount();i++)
                    {
                        if(i!=pos_for_blink)
                        {
                            if(actions_grid_for_handler.getChildAt(i)!=null)
                            {
                                ImageButton action_bt = (ImageButton)actions_grid_for_handler.getChildAt(i).findViewById(R.id.action_button);
                                action_bt.setEnabled(false);
                            }
                        }
                    }
                }
            },500);
            actionsDialog.setCancelable(false);
            actionsDialog.setCanceledOnTouchOutside(false);
        }
        // Closing the panel ends the transport highlight, so later openings are normal.
        actionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                blink_transport = false;
            }
        });
        // Scrolling runs before show, toward the item that will be highlighted.
        if(scrollToPosition>-1)
        {
            actions_grid.smoothScrollToPosition(scrollToPosition);
        }
        actionsDialog.show();
    }

    /**
     * requireNonNull throws if the fragment is no longer attached to an activity.
     */
    public void onPrizedGiven()
    {
        ((NewHomeActivity) Objects.requireNonNull(getActivity())).onPrizeGranted();
    }

    /**
     * Number of 23-frame segments for the level-up animation: 5 at level 2 rising to 13 at level
     * 6, and 15 for every other level.
     */
    private int getLevelUpAnimationByLevel(int level)
    {
        if(level==2)
            return 5;
        else if (level==3)
            return 8;
        else if (level==4)
            return 9;
        else if (level==5)
            return 11;
        else if (level==6)
            return 13;
        else
            return 15;
    }

    /**
     * Empty body, so the delayed call from startBuyAssetsMessage changes nothing on screen.
     */
    private void runMovingAnimation()
    {

    }
}
