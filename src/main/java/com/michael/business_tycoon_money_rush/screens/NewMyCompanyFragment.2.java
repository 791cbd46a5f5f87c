package com.michael.business_tycoon_money_rush.screens;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.LocalPushNotificationsManager;
import com.michael.business_tycoon_money_rush.classes.MediaSitesManager;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProgressSaveManager;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import java.util.Date;
import java.util.Locale;

/**
 * Main company screen. It binds the home views, seeds a new player's starting state on first
 * launch, and decides which one-off dialogs and feature icons to show on each app entrance.
 */
public class NewMyCompanyFragment extends Fragment  implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {

    ImageView pass_time, map_btn, info_btn, notification_icon,touch_iv, sale_btn,store_btn, add_cash,
            add_gold_coins, level_info_btn, national_cogress_btn, alliance_competition_icon,
            assistant_close_bt,additional_icon,ceo_iv,ceo_lock,free_coin_rv, casino_icon,
            stock_market_icon, world_business_center_iv, business_center_lock, congress_lock, daily_trade_lock, flag_iv;
    FrameLayout missions_fl,updates_fl,map_fl,store_fl,sale_fl,national_cogress_fl,
            stock_market_fl,casino_fl,business_center_fl,ceo_fl;
    Context m_context;
    /**
     * Per instance, so the coins icon scale can run again on a new fragment instance during the
     * third entrance.
     */
    private boolean shouldShowCoIcoScale = true;
    RelativeLayout actions_panel_rl, header, header_srl, buy_business_rl, alliance_competition_rl, brand_rl, forward_time_rl, ranking_rl,
            networth_rl, nextLevelProgress, assistant_bubble_rl, assistant_text_rl;
    /**
     * These flags are static, so they last for the whole process. A prompt guarded by one shows at
     * most once per process, even if the fragment is recreated.
     */
    private static boolean choose_company_shown_in_session = false, is_free_offers_showed_in_session,
    is_chat_room_showed_in_session, is_join_alliance_showed_in_session, is_rate_me_showed_in_session,
    is_premium_sales_showed_in_session;
    /**
     * Unlike the static flags above, this is per instance, so a new fragment instance can show the
     * loan prompt again in the same process.
     */
    private boolean loan_prompet_in_session= false;
    ProgressBar pb, action_precent_bar;
    TextView level_value, level_desc, cash_balance, company_name, gold_coins_balance, news_noti, missions_noti,
            rev_boost_counter, actions_bar_text, actions_bar_income,
            actionsCountDown, levelProgressTV, world_ranking_TV,net_Worth_TV,
            world_ranking_change_TV,alliance_comp_time, prestige_TV, assistant_bubble_text;
    LinearLayout ceo_cash_container, ceo_tcoins_container;
    RelativeLayout progress;
    LottieAnimationView watch_animation;
    private static String DAILY_FREE_COINS_RV_WATCHED = "rv_daily_free_gold_coins";
    boolean showPremiumOffers = false;
    ScrollView scrollView;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         m_context = getActivity();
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
        // These header views belong to the host activity's layout, not this fragment's. They are
        // found through getActivity(), so they are null if the activity lacks them.
        cash_balance = getActivity().findViewById(R.id.cash_balance);
        gold_coins_balance = getActivity().findViewById(R.id.gold_coins_balance);
        add_cash = getActivity().findViewById(R.id.add_cash);
        add_gold_coins = getActivity().findViewById(R.id.add_gold_coins);
        ceo_cash_container = getActivity().findViewById(R.id.ceo_cash_container);
        ceo_tcoins_container = getActivity().findViewById(R.id.ceo_tcoins_container);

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
                // The store opens on premium offers only when showPremiumOffers is set. Otherwise
                // it opens on upgrades.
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

        // One listener is shared by the level text, the level description and the progress area,
        // so all three open the same level dialog.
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
            startScaleAnimation(watch_animation);
            shouldShowCoIcoScale = false;
        }

        boolean is_company_name_chosen = AppResources.is_company_name_chosen;

        // First-launch seeding. Balances are written before the UI reads them back through
        // getMoney and getGoldCoinsAmount, so the labels show the seeded values.
        if (AppResources.is_first_time){
            // set balance
            AppResources.setValueToShredPrefrences("money" , 10000L );
            AppResources.setValueToShredPrefrences("actions",  400);
            AppResources.setValueToShredPrefrences("gold_coins", 5);
            AppResources.setValueToShredPrefrences("last_app_entrance_time", System.currentTimeMillis());
            AppResources.setValueToShredPrefrences("APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis());


            AppResources.setValueToShredPrefrences("business_pub", 15);
            AppResources.setValueToShredPrefrences("business_movie_theatre", 5);

            AppResources.setValueToShredPrefrences("business_restaurant", 10);


            // update UI
            cash_balance.setText(String.format(Locale.US, "$%s",  String.valueOf(AppResources.formatAsMoney(AppResources.getMoney()))  ));
            gold_coins_balance.setText(String.format(Locale.US, "%s",  String.valueOf(  AppResources.getGoldCoinsAmount())  ));

            // fill dynamic data
            if(AppResources.ranking != -99 && AppResources.total_companies != -99) {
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
            AppResources.setValueToShredPrefrences("is_have_ground_lines_concession" , true  );
            AppResources.setValueToShredPrefrences("is_have_lesure_concession" , true );
            AppResources.setValueToShredPrefrences("transportaion_taxi" , 10 );
            AppResources.setValueToShredPrefrences("investments_mining_company" , true );

            long current_time = new Date(System.currentTimeMillis()).getTime();

            // show the welcome assistant dialog
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.is_in_tut =true;
                    showAssistantTestDialog("WELCOME!", "Let me help you get started with your company") ;
                }
            } , 500);

            LocalPushNotificationsManager.getInstance().setOnBoardNotification(MyApplication.getCurrentActivity());

        }

        pass_time = getView().findViewById(R.id.pass_time_BT);

        // company name choose dialog
        if (AppResources.app_entrance_counter > 2 && !AppResources.getSharedPrefs().getBoolean("is_company_name_chosen", false) && !choose_company_shown_in_session) {
            showChooseCompanyDialog();
            choose_company_shown_in_session = true;
        }
        CheckForNewMessages();
        CheckForAttacks();
        // rate me dialog
        if (AppResources.app_entrance_counter >= Integer.parseInt(RemoteConfigManager.getInstance().getString("min_app_entrance_for_rate_us")) && AppResources.app_entrance_counter%9 == 0 && !AppResources.is_rate_me_prompted && !is_rate_me_showed_in_session && Integer.parseInt(RemoteConfigManager.getInstance().getString("enable_rate_us")) == 1) {
            showRateDialog(m_context);
            is_rate_me_showed_in_session = true;
        } else if(AppResources.app_entrance_counter > 7 && !AppResources.is_referral_prompted){
          showReferralDialog(m_context);
        }
        //daily Bounus
        if (AppResources.getTimesDiffrence(System.currentTimeMillis() , AppResources.last_app_entrance_time , 2 ) >= 20 || (AppResources.app_entrance_counter == 2  && !AppResources.is_daily_bounus_given_first_time  )) {
            AppResources.setValueToShredPrefrences("last_app_entrance_time" , System.currentTimeMillis());
            AppResources.setValueToShredPrefrences("is_daily_bounus_given_first_time" , true );
            AppResources.setValueToShredPrefrences("number_of_ads_seen_daily" , 0);
            AppResources.setValueToShredPrefrences("double_attack_points_rewarded" ,  0);
            AppResources.setValueToShredPrefrences("double_chance_rwd_seen_daily" , 0);
            AppResources.getSharedPrefs().edit().putInt("daily_street_views",0).apply();
            AppResources.getSharedPrefs().edit().putInt(ProductionManager.MEGA_PROJ_TIME_REDUCE_RV_KEY,0).apply();
            AppResources.getSharedPrefs().edit().putInt(MediaSitesManager.MEDIA_SITES_TIME_REDUCE_RV_KEY,0).apply();

            // These reward counters are only reset for players at level 7 or above. Below that
            // they keep their values.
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

            // Clears the daily free coins reward flag so it can be earned again in the new period.
            AppResources.getSharedPrefs().edit().putBoolean(DAILY_FREE_COINS_RV_WATCHED, false)
            .apply();
        }

        // chat room join dialog
        if ((AppResources.app_entrance_counter == 10 || AppResources.app_entrance_counter%8 == 0) && !AppResources.is_chat_prompted && !is_chat_room_showed_in_session) {
            is_chat_room_showed_in_session = true;
            showChatDialog(m_context);
        }

        // need allinace dialog
        if(AppResources.my_alliance == null) {
                if (AppResources.level >= 3 && AppResources.app_entrance_counter%6 == 0 && !AppResources.is_alliance_dialog_prompted && !is_join_alliance_showed_in_session) {
                    is_join_alliance_showed_in_session = true;
                    showJoinAllianceDialog(m_context);
                }
        }

        // free offers dialog
        if((AppResources.app_entrance_counter >= 5 || AppResources.app_entrance_counter%5 == 0) && !AppResources.is_free_offers_prom && !is_free_offers_showed_in_session) {
            is_free_offers_showed_in_session = true;
            showFreeOffersDialog(m_context, "FREE OFFERS", "Get free coins premium research units actions and more at the FREE OFFERS screen");

        }
        //premium offers sale dialog
        if(AppResources.level >= 4 && AppResources.app_entrance_counter%7 == 0 && !AppResources.getSharedPrefs().getBoolean("spec_sale_dialo_pro",false) && !is_premium_sales_showed_in_session) {
                is_premium_sales_showed_in_session = true;
                showFreeOffersDialog(m_context, "PREMIUM OFFERS", "Get exclusive offers and discount items on the PREMIUM OFFERS scree");
            }

        //coins special offer dialog
        if(! AppResources.getSharedPrefs().getBoolean("coins_sp_off_d_s", false)){
            if(elagibleForAggregatedCoinsOffer()) {
                showCoinsSpecialOffer(MyApplication.getCurrentActivity());
            }
        }

            //loan dialog
        if (AppResources.level >= 2) {
            // Loan offer for players at level 2 or more whose cash is under 3000. It is limited by
            // the loan_prompet pref and the per-instance flag.
            if (AppResources.getMoney() < 3000 && !AppResources.getSharedPrefs().getBoolean("loan_prompet", false) && !loan_prompet_in_session) {
                loan_prompet_in_session = true;
                showWorldBanksDialog();
            }

        }


            //casino icon


        if (shouldShowCasino()) {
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
            if (MyApplication.getAppContext() != null) {
                BackupManager backupManager = new BackupManager(MyApplication.getAppContext());
                backupManager.dataChanged();
                AppResources.getSharedPrefs().edit().putLong("last_back_time",System.currentTimeMillis()).apply();
            }
        }

            //congress button
            if(AppResources.level >= 6 && RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")) {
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
            // Brand points show from level 6 (level > 5). Their help dialog shows once, then a
            // pref suppresses it.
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


          // Site product prices are fetched from level 4 on.
          if(AppResources.level >= 4) {
              ProductionManager.getInstance().fetchSitesProductsPrices();
          }

          //world business center site dialog
        if(AppResources.level>= 3 && !AppResources.getSharedPrefs().getBoolean("wbc_tut_showed",false)  && (AppResources.getSharedPrefs().getBoolean("daily_trade_tut_showed",false) || AppResources.level>= 4)) {
            ShowWorldCenterSiteDialog();
        }

            ProgressSaveManager.getInstance();

        // countries relations tutorial
        if(AppResources.level >= 8 && !AppResources.getSharedPrefs().getBoolean("countries_tut_show", false) && !MyApplication.dontShowCountryTut) {
            startCountriesRelationsTutorial();
        }

        actions_panel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActionsPanel(-1,-1);
            }
        });

            // The golden progress tint is only applied on API 24 and up, and only when both the
            // bar and the current activity exist.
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

            // Screens under 630 dp tall get the compact layout. Any exception here is ignored and
            // the default layout stays.
            if (Utills.getHeightDp(MyApplication.getAppContext()) > 0 && Utills.getHeightDp(MyApplication.getAppContext()) < 630) {
                arrangeSmallScreen();
            }
        } catch (Exception ignore) {}



    }

}
