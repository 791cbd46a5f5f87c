/*
 * Main company screen of the game: it shows money, gold coins, net worth, world rank, level
 * progress and the earning-cycle countdown, and it launches most one-off prompts, tutorials and
 * level-up dialogs. Game state is read from and written to the static AppResources fields and
 * SharedPreferences, so other screens see the same values. onActivityCreated binds the views,
 * seeds a new player and decides which prompts to show. onResume registers the listeners and
 * redraws through setUI, and onPause removes them. While registered, EarningCalculationManager
 * drives onCalculationTick and onCalculationFinish, and a level-up found there runs
 * checkIfLevelUp, then showTestLevelUpAnimation, showNewUpLevelDesc and startNewLevelTutorial in
 * that order.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AlliancesCompetitionManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.AppsflyerManager;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.ArmyAttacksManager;
import com.michael.business_tycoon_money_rush.classes.AssistantTip;
import com.michael.business_tycoon_money_rush.classes.BusinessCenterManager;
import com.michael.business_tycoon_money_rush.classes.ContractsManager;
import com.michael.business_tycoon_money_rush.classes.CountryCodes;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.LevelFeatures;
import com.michael.business_tycoon_money_rush.classes.LevelRequirement;
import com.michael.business_tycoon_money_rush.classes.LocalPushNotificationsManager;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewsItem;
import com.michael.business_tycoon_money_rush.classes.ProductionManager;
import com.michael.business_tycoon_money_rush.classes.ProgressSaveManager;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.Sale;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class MyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {
	
	/**
	 * Refreshes the coin and money labels when a local broadcast with action "UpdateGoldCoins"
	 * arrives. onResume registers it and onPause unregisters it, so the labels only follow these
	 * broadcasts while the fragment is resumed.
	 */
	private BroadcastReceiver updateGoldCoins = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			gold_coins_TV.setText(""+AppResources.getGoldCoinsAmount());
			current_money_TV.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
		}
	};
	
	
	private static boolean time_mani_checked;
	/**
	 * Money balance written for a brand-new player in the first-run block of onActivityCreated,
	 * together with the other starting values.
	 */
	private static final long start_money_amount = 10000;
	/**
	 * Static, so it is true only until the first onResume of the process checks it; after that the
	 * launch-time production onboarding check is skipped even if the fragment is recreated.
	 */
	private static boolean app_launch_check = true;

	Context m_context;
	// UI
	ListView news_list;
	TextView world_ranking_change_TV, alliance_comp_time, gold_coins_TV, levelProgressTV, prestige_TV, level_desc, economy_desc, offensive_desc,
			level_value, current_money_TV,net_Worth_TV, action_title_TV, actions_bar_text, actions_bar_income, actionsCountDown, world_ranking_TV;
	RelativeLayout  alliance_competition_rl,nextLevelProgress, progress, ranking_rl, networth_rl, buy_business_rl, money_rl, brand_rl, congressrl, offensive_rl, assistant_text_rl;
	ProgressBar pb, action_precent_bar;
	ImageView offensive_IV, casino_icon, economy_IV, alliance_comp_iv, stock_market_icon, world_business_center_iv;
	ImageView forward_time_BT, congress, additional_icon, assistant_close_bt, touch_iv, pass_time;
	LottieAnimationView  watch_animation;
	TextView missions_noti,congress_indi,news_noti;
	RelativeLayout assistant_bubble_rl;
	TextView assistant_bubble_text;
	LinearLayout missions_ll, news_ll,header;
	ScrollView scrollView;
	
	private FirebaseAnalytics mFirebaseAnalytics;

	private boolean test = true;
	private boolean shouldShowFiTiDi = true;
	private boolean shouldShowCoIcoScale = true;
	private long timeLeftForCycle = 0;
	/**
	 * Static counter of resumes across every instance in the process. onResume reads it before
	 * incrementing, so the first resume after process start sees 0 and never shows an
	 * interstitial.
	 */
	public static int onResumeCount = 0;
	// consts
	private static final int NETWORTH = 3;
	/**
	 * Step values for the intro dialog in showAssistantTestDialog, which walks MODE_BEFORE_INTRO
	 * (-1), MODE_INTRO (0), WORLD_RANk (1), MODE_MONEY (2) and then -99, after which the next
	 * click closes it. ERANING_CYCLE and AFTER_ERANING_CYCLE are the two steps of
	 * showNewEarningCycleDialog.
	 */
	private static final int MODE_MONEY = 2;
	private static final int WORLD_RANk = 1;
	private static final int MODE_INTRO = 0;
	private static final int MODE_BEFORE_INTRO = -1;
	/**
	 * Static and shared by both tutorial dialogs; each dialog sets it to its own first step when
	 * it is shown and its Next button branches on it.
	 */
	private static int current_tutorial_mode = 0;
	private static final int ERANING_CYCLE = 4;
	private static final int AFTER_ERANING_CYCLE = 5;
	/**
	 * Static session guards: they stay set for the whole life of the process, so each prompt
	 * appears at most once per process run even if the fragment is recreated, while the persisted
	 * AppResources flags decide whether it may appear again in a later run.
	 */
	private static boolean is_free_offers_showed_in_session = false;
	private static boolean is_chat_room_showed_in_session = false;
	private static boolean is_rate_me_showed_in_session = false;
	private static boolean is_join_alliance_showed_in_session = false;
	private static boolean choose_company_shown_in_session = false;

	private static boolean test_var = true;

	/**
	 * Static: the first setUI call in the process runs checkIfDataInvalid, and every later call
	 * runs checkIfLevelUp instead.
	 */
	private static boolean isFirstLaunch = true;
	/**
	 * Countdown for the alliance competition label; startCompetitionTimer cancels and replaces it,
	 * and onPause cancels it.
	 */
	CountDownTimerClass allianceFinishTimer;

	
	int test_level = 0;

	/**
	 * Flipped on each run of the loop in startIntervaledBlinkAnimation, so successive runs
	 * alternate between starting and clearing the blink.
	 */
	boolean assistant_bubble_blinking = false;
	Handler assistant_anim_handler;
	/**
	 * Set when the player taps the bubble's close button; checkAndFillAssistantBubble then keeps
	 * the bubble hidden for the rest of this fragment instance. It is not persisted, so a new
	 * instance shows the bubble again.
	 */
	private boolean closed_assistant_bubble = false;
	/**
	 * Net result of one earning cycle (income minus outcome plus trends), recomputed in setUI and
	 * onFinish; getAssistantTip compares it with the 800 and 7,500 targets of tips 1 and 6.
	 */
	long current_cycle_income = 0;

	/**
	 * Limits the world-banks loan prompt to once per fragment instance, on top of the persisted
	 * "loan_prompet" flag that is only set when the player accepts it.
	 */
	private boolean loan_prompet_in_session = false;

	/**
	 * Coins special offer eligibility: non-payers only, the feature must be on (remote
	 * "enable_coins_special_offer" equal to "1"), and either the level reaches remote
	 * "coins_special_start_level" or more than 604,800,000 ms (7 days) have passed since
	 * APP_FIRST_ENTRENCE_TIME. Example: level 2 with a start level of 4, first entrance 8 days
	 * ago, qualifies through the time branch. Integer.valueOf throws NumberFormatException if the
	 * remote value is not a number.
	 */
	private boolean elagibleForAggregatedCoinsOffer() {
		return !AppResources.payer && RemoteConfigManager.getInstance().getString("enable_coins_special_offer").equals("1")
				&& (AppResources.level >= Integer.valueOf(RemoteConfigManager.getInstance().getString("coins_special_start_level"))
				|| System.currentTimeMillis() > AppResources.getSharedPrefs().getLong("APP_FIRST_ENTRENCE_TIME", 0)+ 604800000L);
	}


	/**
	 * Shows or hides the assistant bubble. Nothing changes unless remote "show_assistant_bubble"
	 * parses to 1; the bubble is then shown only below level 3 and until closed. Called from
	 * setUI, onCalculationFinish, onFinish and the end of the onboarding, so the tip is re-chosen
	 * after each cycle.
	 */
	private void checkAndFillAssistantBubble(){
		if (Integer.parseInt(RemoteConfigManager.getInstance().getString("show_assistant_bubble")) ==1){
			if(AppResources.level < 3 && !closed_assistant_bubble) {
				// The close listener is reinstalled on every call; it hides the bubble, stops the
				// blink and sets closed_assistant_bubble so later calls take the hide branch.
				assistant_close_bt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						assistant_bubble_rl.setVisibility(View.GONE);
						assistant_text_rl.clearAnimation();
						closed_assistant_bubble= true;
					}
				});
				assistant_bubble_rl.setVisibility(View.VISIBLE);
				// getAssistantTip also restyles the bubble and persists the chosen tip number, so
				// it must run after the bubble is made visible and before its text is set.
				AssistantTip tip = getAssistantTip();
				if(tip != null && !tip.tip.isEmpty()) {
					assistant_bubble_text.setText(tip.tip);
					// Only tip 2 returns clickable true, so it is the only tip shown without the
					// interval blink; tips 7 and 100 react to taps but still blink.
					if(!tip.clickable) {
						startIntervaledBlinkAnimation();
					}else{
						assistant_text_rl.clearAnimation();
					}
				}
			}else{
				// Level 3 and above, or after a close: hide the bubble and stop any blink; the 5 s
				// loop handler is only stopped in onStop or by a new loop.
				assistant_bubble_rl.setVisibility(View.GONE);
				assistant_text_rl.clearAnimation();
			}
		}

	}

	/**
	 * Alternates every 5 s between a blinking and a still bubble, starting 5 s after the call. The
	 * runnable reposts itself with no end. Each call removes the earlier loop first, and onStop
	 * removes the handler's callbacks.
	 */
	private void startIntervaledBlinkAnimation(){
		assistant_text_rl.clearAnimation();
		if(assistant_anim_handler == null)assistant_anim_handler = new Handler();
		assistant_anim_handler.removeCallbacksAndMessages(null);
		assistant_anim_handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(assistant_bubble_blinking){
					assistant_text_rl.clearAnimation();
				}else{
					MyApplication.startBlinkAnimation(assistant_text_rl, 1000);
				}
				assistant_bubble_blinking = !assistant_bubble_blinking;
				assistant_anim_handler.postDelayed(this, 5000);
			}
		},5000);
	}

	private void startMegaProjectsTutorial() {
		MyApplication.showMegaProjectsTut = true;
        getActivity().getActionBar().setSelectedNavigationItem(4);
    }
	
	/**
	 * Persists production_tut_shown so the launch check in onResume does not start it again;
	 * startNewLevelTutorial calls this directly when level 4 is reached.
	 */
	public void startProductionOnBoards(){
		MyApplication.showProductionTut = true;
		AppResources.getSharedPrefs().edit().putBoolean("production_tut_shown", true).apply();
        getActivity().getActionBar().setSelectedNavigationItem(4);
    }

	/**
	 * Chooses one tip by fixed priority, stores its number in "bubble_tip" and restyles the bubble
	 * (background, pointer icon, close button, tap action) for it. Low cash at level 2 comes
	 * first; otherwise the first matching case from 0 to 8 wins. Because the stored number is read
	 * back next time, tip 0 appears only while the stored tip is 0 and tip 1 only while it is
	 * below 2, so once tip 2 or higher (including 100 or 101) has been stored neither returns.
	 */
	private AssistantTip getAssistantTip() {
		// Sum of the eight starter business and transport counts; tips 0 and 4 show it as progress
		// toward 80 and 350.
		int businessSum = AppResources.getAmountByBusinessName("Pub")+AppResources.getAmountByBusinessName("Dance club")+
				AppResources.getAmountByBusinessName("Coffee shop")+AppResources.getAmountByBusinessName("Restaurant")+
				AppResources.getAmountByBusinessName("Movie theater")+AppResources.getAmountByBusinessName("Taxi")+AppResources.getAmountByBusinessName("Bus")+AppResources.getAmountByBusinessName("Train");
		int bubbleTip = AppResources.getSharedPrefs().getInt("bubble_tip", 0);
		int tipNumber = 0;
		// Example: level 2, money 150, "loan_taken" false gives tip 100 (the world banks loan
		// tip); the same state after a loan gives tip 101.
		if(AppResources.getMoney() < 200 && AppResources.level == 2 && !AppResources.getSharedPrefs().getBoolean("loan_taken", false)){
			tipNumber =100;
		}
		else if(AppResources.getMoney() < 200 && AppResources.level == 2){
			tipNumber =101;
		}
		else {
			// Example with stored bubble_tip 1: a businessSum of 90 skips tip 0, and cycle income
			// 500 (below 800, stored tip below 2) gives tip 1. With income 900 at level 1 the
			// result is tip 2.
			if (businessSum < 80 && bubbleTip == 0) {
				tipNumber = 0;
			} else if (current_cycle_income < 800 && bubbleTip < 2) {
				tipNumber = 1;
			} else if (AppResources.level < 2) {
				tipNumber = 2;
			} else if (AppResources.level < 3 && MissionsManager.getInstance().getCompletedUnclaimedMissionNum() > 0 && !AppResources.getSharedPrefs().getBoolean("any_mis_com", false)) {
				tipNumber = 3;
			} else if (AppResources.level < 3 && businessSum < 350) {
				tipNumber = 4;
			} else if (AppResources.level < 3 && AppResources.transportaion_train < 500) {
				tipNumber = 5;
			} else if (AppResources.level < 3 && current_cycle_income < 7500) {
				tipNumber = 6;
			} else if (AppResources.getSharedPrefs().getBoolean("world_site_first_time", true)) {
				tipNumber = 7;
			} else tipNumber = 8;
		}


		AppResources.getSharedPrefs().edit().putInt("bubble_tip", tipNumber).apply();

		// Resets any tap action left from an earlier tip to a no-op; only tips 2, 7 and 100
		// install a real one below, so taps on every other tip do nothing.
		assistant_text_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
        if(tipNumber == 0){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            touch_iv.setVisibility(View.GONE);
            additional_icon.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("TIP! Swipe to \"ACTIONS\" screen and buy more business/transport ("+businessSum+"/80)",0, false);
        }else if(tipNumber == 1){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            touch_iv.setVisibility(View.GONE);
            additional_icon.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("Your cycle earnings are at $"+AppResources.formatAsMoney(current_cycle_income)+" try to reach $800",1, false);
        }else if(tipNumber == 2){
			assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble_green,null));
            touch_iv.setVisibility(View.VISIBLE);
            MyApplication.startBlinkAnimationWithCount(touch_iv, 500,2,7, true);
            additional_icon.setVisibility(View.VISIBLE);
            assistant_close_bt.setVisibility(View.GONE);
			// Tip 2's tap opens the same complete-cycle dialog as the fast-forward button.
			assistant_text_rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showCompleteCycleDialog();
				}
			});
            return  new AssistantTip("Use the pass time until you reach next level!",2, true);
        }else if(tipNumber == 3){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("Claim completed missions: Click on \"MISSIONS\" button and claim your rewards!",3, false);
        }else if(tipNumber == 4){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("Swipe to \"ACTIONS\" screen and buy more business/transport ("+businessSum+"/350)",3, false);
        }else if(tipNumber == 5){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.GONE);
            return  new AssistantTip("Own at least 500 trains to complete a mission",4, false);
        }else if(tipNumber == 6){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("Your cycle earnings are at $"+AppResources.formatAsMoney(current_cycle_income)+" try to reach $7,500",5, false);
        }else if(tipNumber == 7){
			assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble_green,null));
			assistant_close_bt.setVisibility(View.VISIBLE);
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.VISIBLE);
            MyApplication.startBlinkAnimationWithCount(touch_iv, 500,2,-1, true);
			// Tap raises MyApplication.showEiffelTower before opening the GoogleMaps activity,
			// then stops the pointer blink.
			assistant_text_rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MyApplication.showEiffelTower = true;
					Intent intent = new Intent(getActivity(), GoogleMaps.class);
					startActivity(intent);
					touch_iv.clearAnimation();
				}
			});
            return  new AssistantTip("Arrange a tourist guide at the Eiffel tower - stop after succeeding",6, false);
        }else if(tipNumber == 8){
            assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
            additional_icon.setVisibility(View.GONE);
            touch_iv.setVisibility(View.GONE);
            assistant_close_bt.setVisibility(View.VISIBLE);
            return  new AssistantTip("Buy more assets until you reach next level! Click your company level to see the final requirements",6, false);
        }
		else if(tipNumber == 100){
			assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble_green,null));
			additional_icon.setVisibility(View.GONE);
			touch_iv.setVisibility(View.VISIBLE);
			MyApplication.startBlinkAnimationWithCount(touch_iv, 500,2,-1, true);
			assistant_close_bt.setVisibility(View.VISIBLE);
			// Tap raises MyApplication.show_world_banks before opening the GoogleMaps activity,
			// the same flag the world-banks dialog sets.
			assistant_text_rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MyApplication.show_world_banks = true;
					Intent intent = new Intent(getActivity(), GoogleMaps.class);
					startActivity(intent);
					touch_iv.clearAnimation();
				}
			});
			return  new AssistantTip("You are low on Liquid cash, you can take a loan from one of the world banks",6, false);
		}
		else if(tipNumber == 101){
			assistant_text_rl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.assistant_help_bubble,null));
			additional_icon.setVisibility(View.GONE);
			touch_iv.setVisibility(View.GONE);
			assistant_close_bt.setVisibility(View.VISIBLE);
			return  new AssistantTip("You are low on Liquid cash pass time or wait for next earning cycle",6, false);
		}
		// Fallback with empty text; checkAndFillAssistantBubble skips setting text for an empty
		// tip.
		return  new AssistantTip("",-99, false);
	}

	/**
	 * Shows the new-messages dialog once and clears the flag, so later calls stay silent until
	 * something sets it again.
	 */
	public void CheckForNewMessages() {
		if (AppResources.is_have_new_messages) {
			AppResources.showNewMessagesDialog(m_context, "New messages!", "You have new messages!", "Check the communication tab for more details");
			AppResources.is_have_new_messages = false;
		}
	}

	/**
	 * Cost in gold coins: whole 30-second blocks left (timeLeftForCycle / 30,000 after an int
	 * cast) doubled, with a minimum of 1. Example: 95,000 ms left gives 3 blocks and 6 coins;
	 * 20,000 ms gives 0 blocks and 1 coin. timeLeftForCycle is refreshed by every
	 * onCalculationTick, so the price falls as the cycle runs.
	 */
	public int getCoinsCostForCycleFinish() {
		int cost = ((int) this.timeLeftForCycle) / 30000;
		if (cost <= 0) {
			return 1;
		}
		return cost * 2;
	}

	/**
	 * Called through HomeActivity's incrementer hook, registered in onResume and removed in
	 * onPause; it only refreshes the completed-missions badge.
	 */
	@Override
	public void incrementMissionCountr() {
		setMissionsCompletedText();
	}

	public static Intent newFacebookIntent(PackageManager pm) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/"));
	}

	/**
	 * Runs once per view: binds views, makes the header open the level-requirements dialog, seeds
	 * a new player's data and then checks a fixed list of prompts and daily resets in order. Each
	 * prompt is gated by the entrance counter, level, remote config, a persisted flag and often a
	 * static session flag; several can qualify on one launch, and then their dialogs open on top
	 * of each other. It ends by starting the timed-completion and earning managers and showing
	 * level-dependent shortcuts.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
		m_context = getActivity();
		// init the ui
		world_ranking_change_TV = (TextView) this.getView().findViewById(R.id.world_ranking_change_TV);
		level_desc = (TextView) this.getView().findViewById(R.id.level_desc);
		economy_desc = (TextView) this.getView().findViewById(R.id.economy_desc);
		offensive_desc = (TextView) this.getView().findViewById(R.id.offensive_desc);
		current_money_TV = (TextView) this.getView().findViewById(R.id.current_money_TV);
		gold_coins_TV = (TextView) this.getView().findViewById(R.id.gold_coins_TV);
		world_ranking_TV = (TextView) this.getView().findViewById(R.id.world_ranking_TV);
		offensive_IV = (ImageView) this.getView().findViewById(R.id.offensive_IV);
		casino_icon = (ImageView) this.getView().findViewById(R.id.casino_icon);
		economy_IV = (ImageView) this.getView().findViewById(R.id.economy_IV);
		net_Worth_TV = (TextView) this.getView().findViewById(R.id.net_Worth_TV);
		level_value = (TextView) this.getView().findViewById(R.id.level_value);
		action_title_TV = (TextView) getActivity().getActionBar().getCustomView().findViewById(R.id.action_title_TV);
		progress = (RelativeLayout) this.getView().findViewById(R.id.progress);
		money_rl = (RelativeLayout) this.getView().findViewById(R.id.money_rl);
		ranking_rl = (RelativeLayout) this.getView().findViewById(R.id.ranking_rl);
		networth_rl = (RelativeLayout) this.getView().findViewById(R.id.networth_rl);
		forward_time_BT = (ImageView) this.getView().findViewById(R.id.forward_time_BT);
		prestige_TV = (TextView) this.getView().findViewById(R.id.prestige_TV);
		actions_bar_text = (TextView) this.getView().findViewById(R.id.actions_bar_text);
		actions_bar_income = (TextView) this.getView().findViewById(R.id.actions_bar_income);
		actionsCountDown = (TextView) this.getView().findViewById(R.id.actionsCountDown);
		nextLevelProgress = (RelativeLayout) this.getView().findViewById(R.id.nextLevelProgress);
		pb = (ProgressBar) this.getView().findViewById(R.id.pb);
		action_precent_bar = (ProgressBar) this.getView().findViewById(R.id.action_precent_bar);
		levelProgressTV = (TextView) this.getView().findViewById(R.id.levelProgressTV);

		header = (LinearLayout) this.getView().findViewById(R.id.header);
		scrollView = (ScrollView) this.getView().findViewById(R.id.scrollView);
		buy_business_rl = (RelativeLayout) this.getView().findViewById(R.id.buy_business_rl);
		missions_ll = (LinearLayout) this.getView().findViewById(R.id.missions_ll);
		news_ll = (LinearLayout) this.getView().findViewById(R.id.news_ll);
		missions_noti = (TextView) this.getView().findViewById(R.id.missions_noti);
        news_noti = (TextView) this.getView().findViewById(R.id.news_noti);
		congressrl = (RelativeLayout) this.getView().findViewById(R.id.congressrl);
		congress_indi = (TextView) this.getView().findViewById(R.id.congress_indi);
		congress = (ImageView) this.getView().findViewById(R.id.congress);
		watch_animation = (LottieAnimationView) this.getView().findViewById(R.id.watch_animation);


		assistant_bubble_rl = (RelativeLayout)getView().findViewById(R.id.assistant_bubble_rl);
		assistant_bubble_text = (TextView)getView().findViewById(R.id.assistant_bubble_text);
		additional_icon = (ImageView)getView().findViewById(R.id.additional_icon);
		assistant_text_rl = (RelativeLayout) getView().findViewById(R.id.assistant_text_rl);
		assistant_close_bt = (ImageView)getView().findViewById(R.id.assistant_close_bt);
		touch_iv = (ImageView)getView().findViewById(R.id.touch_iv);
		brand_rl = (RelativeLayout) getView().findViewById(R.id.brand_rl);
		offensive_rl = (RelativeLayout) getView().findViewById(R.id.offensive_rl);

        alliance_competition_rl = (RelativeLayout) getView().findViewById(R.id.alliance_competition_rl);
		alliance_comp_time = (TextView) this.getView().findViewById(R.id.alliance_comp_time);
        alliance_comp_iv = (ImageView) this.getView().findViewById(R.id.alliance_comp_iv);
        stock_market_icon = (ImageView) this.getView().findViewById(R.id.stock_market_icon);
        world_business_center_iv = (ImageView) this.getView().findViewById(R.id.world_business_center_iv);

		// listeners
		header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Header tap shows the requirements for the next level with the met and unmet ones
				// marked, and stops the pulse started by startLevelRequirementsScaleAnimation.
				showNewNextLevelDialog(true, false);
				level_value.clearAnimation();
			}
		});
		 AppResources.fill_news();

		// A pending gold coins sale message opens the sale dialog once; clearing the string stops
		// it reappearing on the next view creation.
		if(!AppResources.specailGoldCoinsSale.isEmpty()){
		    showCoinsSellDialog();
		    AppResources.specailGoldCoinsSale = "";
        }

		// On the third app entrance the level animation gets a pulsing scale; the instance flag
		// keeps it to one start per fragment instance.
		if (AppResources.app_entrance_counter ==3 && shouldShowCoIcoScale) {
            startScaleAnimation(watch_animation);
            shouldShowCoIcoScale = false;
        }
		boolean is_company_name_chosen = AppResources.is_company_name_chosen;
		// check if first time
		if (AppResources.is_first_time) {
			// first time - fill the initial data
			AppResources.setValueToShredPrefrences("money", start_money_amount);
			// First-run seed: 400 actions, 5 gold coins, the entrance timestamps
			// (APP_FIRST_ENTRENCE_TIME feeds the 7-day branch of elagibleForAggregatedCoinsOffer)
			// and starting counts of 15 pubs, 5 movie theatres and 10 restaurants; taxis,
			// concessions and investments follow below.
			AppResources.setValueToShredPrefrences("actions", 400);
			AppResources.setValueToShredPrefrences("gold_coins", 5);
			AppResources.setValueToShredPrefrences("last_app_entrance_time", System.currentTimeMillis());
			AppResources.setValueToShredPrefrences("APP_FIRST_ENTRENCE_TIME", System.currentTimeMillis());
			AppResources.setValueToShredPrefrences("business_pub", 15);
			AppResources.setValueToShredPrefrences("business_movie_theatre", 5);
			AppResources.setValueToShredPrefrences("business_restaurant", 10);
			current_money_TV.setText(String.format(Locale.US, "$%s", AppResources.formatAsMoney(AppResources.getMoney())));
			gold_coins_TV.setText(String.format(Locale.US, "%s", AppResources.getGoldCoinsAmount()));

			// -99 in ranking or total means the server values are not known yet, so the label
			// shows the "updating" string instead of a rank.
			if (AppResources.ranking != -99 && AppResources.total_companies != -99) {
				world_ranking_TV.setText(String.format(Locale.US, "%d/%d (%d)", AppResources.ranking, AppResources.total_companies, AppResources.ranking_change));
				world_ranking_change_TV.setText("" + AppResources.ranking_change);
			} else {
				world_ranking_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.updating));
				world_ranking_change_TV.setText("");
			}
			offensive_IV.setImageResource(AppResources.getOffnsiveRankImage(false));
			offensive_desc.setText("" + AppResources.offensive_rank);
			economy_IV.setImageResource(AppResources.getEconomyRankImage(AppResources.economy_rank));
			economy_desc.setText("" + AppResources.economy_rank);
			level_value.setText(MyApplication.getAppContext().getResources().getString(R.string.level_up)+" " + AppResources.level);
			level_desc.setText("STARTING ENTREPRENEUR");
			watch_animation.setAnimation(getAnimFileName(false, false));
			Army.getInstance(); // trigger creation of army
			// is_first_time is cleared right after seeding, so this block runs once per install
			// for as long as the preferences survive.
			AppResources.setValueToShredPrefrences("is_first_time", false);
			AppResources.setValueToShredPrefrences("is_have_ground_lines_concession", true);
			AppResources.setValueToShredPrefrences("is_have_lesure_concession", true);
			AppResources.setValueToShredPrefrences("transportaion_taxi", 10);
			AppResources.setValueToShredPrefrences("investments_mining_company", true);
			AppResources.setValueToShredPrefrences("investments_travlling_company", true);
			long tomorrowStartTime = (new Date(System.currentTimeMillis())).getTime();

			// The welcome tutorial opens after 500 ms and flags MyApplication.is_in_tut, which
			// showNewEarningCycleDialog clears when the onboarding ends.
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					MyApplication.is_in_tut = true;
					showAssistantTestDialog("WELCOME!","Let me help you get started with your company");
				}
			}, 500);

            LocalPushNotificationsManager.getInstance().setOnBoardNotification(MyApplication.getCurrentActivity());

		}
		pass_time = (ImageView) this.getView().findViewById(R.id.pass_time_BT);
		// show choose company dialog!
		if(AppResources.app_entrance_counter>2 && !AppResources.getSharedPrefs().getBoolean("is_company_name_chosen",false) && !choose_company_shown_in_session){
			// Company-name prompt from the fourth entrance on, while "is_company_name_chosen" is
			// false in preferences; the static flag stops a repeat within the same process.
			showChooseCompanyDialog();
			choose_company_shown_in_session = true;
		}
		// check for new messages
		CheckForNewMessages();

		// check for attack
		CheckForAttacks();

		// Rate prompt: entrance counter at least remote "min_app_entrance_for_rate_us" and a
		// multiple of 9, feature on ("enable_rate_us" = 1), not yet accepted and not shown this
		// session. Example: with a minimum of 5 it can appear on entrances 9, 18, 27 and so on.
		// Otherwise, after entrance 7, the referral message appears once, because
		// showReferralDialog sets its flag when shown.
		if (AppResources.app_entrance_counter >= Integer.parseInt(RemoteConfigManager.getInstance().getString("min_app_entrance_for_rate_us"))
				&& ( AppResources.app_entrance_counter % 9 == 0) && !AppResources.is_rate_me_prompted && !is_rate_me_showed_in_session
				&& (Integer.parseInt(RemoteConfigManager.getInstance().getString("enable_rate_us"))==1)) {
			showRateDialog(m_context);
			is_rate_me_showed_in_session = true;
		}else if(AppResources.app_entrance_counter > 7 && !AppResources.is_referral_prompted){
            showReferralDialog(m_context);
        }

		// Daily reset of the ad and reward counters when getTimesDiffrence with mode 2 reports at
		// least 20 since last_app_entrance_time, or once on the second entrance; the timestamp is
		// rewritten so the next reset counts from now.
		if ((AppResources.getTimesDiffrence(System.currentTimeMillis(), AppResources.last_app_entrance_time, 2) >= 20)
				|| (AppResources.app_entrance_counter == 2 && !AppResources.is_daily_bounus_given_first_time)) {
			AppResources.setValueToShredPrefrences("last_app_entrance_time", System.currentTimeMillis());
			AppResources.setValueToShredPrefrences("is_daily_bounus_given_first_time", true);
			AppResources.setValueToShredPrefrences("number_of_ads_seen_daily", 0);
			AppResources.setValueToShredPrefrences("double_attack_points_rewarded", 0);
			AppResources.setValueToShredPrefrences("double_chance_rwd_seen_daily", 0);
			AppResources.getSharedPrefs().edit().putInt("daily_street_views", 0).apply();
			AppResources.getSharedPrefs().edit().putInt(ProductionManager.MEGA_PROJ_TIME_REDUCE_RV_KEY, 0).apply();
        }


        // Chat prompt on entrance 10 or any multiple of 8 (8, 16, 24...), until the player taps
        // Visit, which persists is_chat_prompted.
        if ((AppResources.app_entrance_counter == 10 || AppResources.app_entrance_counter % 8 == 0) && !AppResources.is_chat_prompted && !is_chat_room_showed_in_session) {
			is_chat_room_showed_in_session = true;
			showChatDialog(m_context);
		}

        // Alliance prompt only for players without an alliance, at level 3 or higher, on entrances
        // that are multiples of 6; Yes persists is_alliance_dialog_prompted and stops it.
        if (AppResources.my_alliance == null &&AppResources.level>=3 && ( AppResources.app_entrance_counter % 6 == 0) && !AppResources.is_alliance_dialog_prompted && !is_join_alliance_showed_in_session) {
            is_join_alliance_showed_in_session = true;
            showJoinAllianceDialog(m_context);
        }
        
        // Show free offers dialog in case user has not seen it already
        if (((AppResources.app_entrance_counter >= 5) || (AppResources.app_entrance_counter % 5 == 0)) && !AppResources.is_free_offers_prom
				&& !is_free_offers_showed_in_session) {
			// The free offers prompt keeps qualifying until Yes persists is_free_offers_prom; the
			// static flag limits it to one showing per process.
			is_free_offers_showed_in_session = true;
			showFreeOffersDialog(m_context);
		}
        
    	// coins_sp_off_d_s is written both by showCoinsSpecialOffer when it appears and by
    	// showWorldBanksDialog, so after either dialog this offer is not shown again.
    	if (!AppResources.getSharedPrefs().getBoolean("coins_sp_off_d_s",false)){
    		if (elagibleForAggregatedCoinsOffer()) {
    			showCoinsSpecialOffer(MyApplication.getCurrentActivity());
    		}
    	}
		// Loan prompt when level is 2 or more and money is below 3,000, until Yes persists
		// "loan_prompet", and at most once per fragment instance.
		if (AppResources.level>=2 && AppResources.getMoney() < 3000 && !AppResources.getSharedPrefs().getBoolean("loan_prompet",false) && !loan_prompet_in_session){
            loan_prompet_in_session = true;
            showWorldBanksDialog();
		}
		// Starts the timed-completion and earning managers (init(true)); their listeners are
		// attached later in onResume.
		TimedCompletionManager.getInstance().init();
		EarningCalculationManager.getInstance().init(true);

        // Casino shortcut from level 2 until "visited_casino" is set; a tap hides it, stops its
        // spin and opens GoogleMaps with extra show_casino = "yes".
        if (AppResources.level > 1 && !AppResources.getSharedPrefs().getBoolean("visited_casino", false)) {
            casino_icon.setVisibility(View.VISIBLE);
            casino_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    casino_icon.clearAnimation();
                    casino_icon.setVisibility(View.GONE);
                    // Open google maps
                    Intent intent = new Intent(getActivity(), GoogleMaps.class);
                    intent.putExtra("show_casino", "yes");
                    startActivity(intent);

                }
            });
            setRotateAnimation(casino_icon);
        } else {
            casino_icon.setVisibility(View.GONE);
        }

        MissionsManager.getInstance();
		// request a backup at most every 12 hours
		if(System.currentTimeMillis()-AppResources.getSharedPrefs().getLong("last_back_time",0)>=12*60*60*1000 && MyApplication.getAppContext()!= null) {
			// BackupManager.dataChanged only asks the Android backup service to schedule a backup;
			// last_back_time records the request so the 43,200,000 ms window restarts from now.
			BackupManager backupManager = new BackupManager(MyApplication.getAppContext());
			backupManager.dataChanged();
			AppResources.getSharedPrefs().edit().putLong("last_back_time",System.currentTimeMillis()).apply();
		}

        // Congress row from level 6 when remote ENABLE_CONGRESS is "1". The badge counts kinds of
        // pending work, not items: 1 for any ongoing war and 1 for any pending resolution, so it
        // shows at most 2. Example: three wars and no resolutions show "1".
        if(AppResources.level >=6 && RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")){
        	int numOfTasks = 0;
            congressrl.setVisibility(View.VISIBLE);
            if(WarsManager.getInstance().getOngoingWars() !=null && WarsManager.getInstance().getOngoingWars().size() > 0) {
                numOfTasks = numOfTasks + 1;
            }
            if(ResolutionsManager.getInstance().getResolutions()!=null && ResolutionsManager.getInstance().getResolutions().size() > 0)numOfTasks=numOfTasks+1;
            if(numOfTasks == 0){
                congress_indi.setText("");
                congress_indi.setVisibility(View.GONE);
            }else{
                congress_indi.setText(""+numOfTasks);
            }

        }else{
            congressrl.setVisibility(View.GONE);
        }

        // Brand points row above level 5; its help dialog is shown once, guarded by
        // is_prestige_main_screen_help_shown.
        if(AppResources.level>5){
            brand_rl.setVisibility(View.VISIBLE);
            prestige_TV.setText(""+AppResources.prestige_points);
			if(!AppResources.is_prestige_main_screen_help_shown){
				AppResources.showHelpDailog(m_context, "Brand points!", Help.prestige);
				AppResources.setValueToShredPrefrences("is_prestige_main_screen_help_shown", true);
			}
        }else{
            brand_rl.setVisibility(View.GONE);
            prestige_TV.setText("0");
        }

        // Offensive rank row appears from level 3.
        if(AppResources.level>=3){
            offensive_rl.setVisibility(View.VISIBLE);
        }else{
            offensive_rl.setVisibility(View.GONE);
        }
		if(AppResources.level>=4){
			ProductionManager.getInstance().fetchSitesProductsPrices();
		}

		// World business center onboarding from level 3, once the daily trade tutorial has been
		// shown or the level is 4 or more, and only while "wbc_tut_showed" is false.
		if(AppResources.level >=3  && !AppResources.getSharedPrefs().getBoolean("wbc_tut_showed",false) && (AppResources.getSharedPrefs().getBoolean("daily_trade_tut_showed",false) || AppResources.level >=4) ){
			ShowWorldCenterSiteDialog();
		}

		// The returned instance is not kept; the call only makes sure the singleton exists.
		ProgressSaveManager.getInstance();

	}
	
	/**
	 * Same show-once-then-clear pattern as CheckForNewMessages, driven by
	 * AppResources.is_attacked.
	 */
	private void CheckForAttacks() {
		if (AppResources.is_attacked) {
			AppResources
					.showNewMessagesDialog(m_context, "We are under attack", "We have been attacked!", "Check the foreign tab for more details!");
			AppResources.is_attacked = false;
		}
	}
	
	private void OpenStockMarket(){
		Intent intent = new Intent(getActivity(), StockMarketMain.class);
		startActivity(intent);
	}
	
	/**
	 * Bottom-anchored dialog that cannot be cancelled; Proceed is the only way out and opens
	 * GoogleMaps with extra show_wbc = "yes". Nothing is shown when there is no current activity.
	 */
	private void ShowWorldCenterSiteDialog(){
		Dialog dialog;
		if(MyApplication.getCurrentActivity()!= null){
			dialog = new Dialog(MyApplication.getCurrentActivity());
		}else{
			dialog = null;
		}
		
		if(dialog != null){
			// set the content view
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_on_board);
			AppResources.playSound(MyApplication.getCurrentActivity(), "social");
			TextView address = (TextView) dialog.findViewById(R.id.address);
			address.setText(MyApplication.getAppContext().getResources().getString(R.string.new_world_site) + " - "+ MyApplication.getAppContext().getResources().getString(R.string.world_business_center));
			TextView title = (TextView) dialog.findViewById(R.id.assistant_text);
			title.setText(MyApplication.getAppContext().getResources().getString(R.string.lets_check_out) + " "+ MyApplication.getAppContext().getResources().getString(R.string.world_business_center));
			Button build_BT = (Button) dialog.findViewById(R.id.build_BT);
			build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

			build_BT.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	// Open google maps
                	Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                	intent.putExtra("show_wbc", "yes");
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
     * Pulses the level label from 70% to 100% scale around a pivot at 70% of its size, 2 s per
     * pass, repeating until the header tap clears it.
     */
    private  void startLevelRequirementsScaleAnimation(){
        final ScaleAnimation grow =new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
        grow.setDuration(2000);
        grow.setRepeatCount(-1);
        if(level_value!= null) {
            level_value.setAnimation(grow);
        }
    }

    /**
     * First part of the onboarding, labelled 1/10 to 5/10: each Next click advances
     * current_tutorial_mode one step, stops the previous highlight's blink and blinks the next row
     * (rank, money, net worth). The screen behind is dimmed to 50% alpha; the click after the net
     * worth step restores it, switches the action bar to navigation item 4 and closes the dialog.
     * Cancelling is disabled, so the player must finish.
     */
    public void showAssistantTestDialog(final String title, final String subtitle) {

        Dialog dialog;
        if(MyApplication.getCurrentActivity()!= null){
            dialog = new Dialog(MyApplication.getCurrentActivity());
        }else{
            dialog = null;
        }

        if(dialog != null){
            if (scrollView != null) {
                scrollView.setAlpha((float) 0.5);
            }
            // set the content view
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.assistant_help);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            AppResources.playSound(this.m_context, "social");

            final TextView title_TV = (TextView) dialog.findViewById(R.id.title);
            final TextView subtitle_TV = (TextView) dialog.findViewById(R.id.subtitle);
            final Button next_bt = (Button) dialog.findViewById(R.id.next_bt);
            final TextView tut_progress = (TextView) dialog.findViewById(R.id.tut_progress);
            title_TV.setText(title);
            subtitle_TV.setText(subtitle);
            tut_progress.setText("1/10");
            next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));
            // Reset here so that Next always starts from the first step, even if an earlier
            // tutorial left the shared static in another state.
            current_tutorial_mode = MODE_BEFORE_INTRO;
            next_bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppResources.playSound(m_context, "general_button_click");
                    if (current_tutorial_mode == MODE_BEFORE_INTRO) {
                        next_bt.clearAnimation();
                        title_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.this_is_the_company_main_screen));
                        subtitle_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_general_details_about_your_company));
                        tut_progress.setText("2/10");
                        current_tutorial_mode = MODE_INTRO;
                        FireBaseAnalyticsManager.getInstance().logEvent("tutorial_my_company");

                    } else if (current_tutorial_mode == MODE_INTRO) {
                        next_bt.clearAnimation();
                        title_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.world_rank));
                        subtitle_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.this_is_your_current_world_rank));
                        tut_progress.setText("3/10");
                        current_tutorial_mode = WORLD_RANk;
                        FireBaseAnalyticsManager.getInstance().logEvent("tutorial_my_company_money");
                        MyApplication.startBlinkAnimation(ranking_rl, 200);
                    } else if (current_tutorial_mode == WORLD_RANk) {
                        next_bt.clearAnimation();
                        ranking_rl.clearAnimation();
                        title_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.money));
                        subtitle_TV
                                .setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_your_current_money_balance));
                        tut_progress.setText("4/10");
                        current_tutorial_mode = MODE_MONEY;
                        MyApplication.startBlinkAnimation(money_rl, 200);
                        FireBaseAnalyticsManager.getInstance().logEvent("tutorial_my_company_net_worth");
                    } else if (current_tutorial_mode == MODE_MONEY) {
                        next_bt.clearAnimation();
                        money_rl.clearAnimation();
                        title_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.net_worth));
                        subtitle_TV
                                .setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_your_company_current_worth));
                        tut_progress.setText("5/10");
                        // -99 matches none of the named steps, so the next click falls into the
                        // final else branch.
                        current_tutorial_mode = -99;
                        FireBaseAnalyticsManager.getInstance().logEvent("tutorial_my_company_ranking");
                        // blink the net worth
                        MyApplication.startBlinkAnimation(networth_rl, 200);
                    } else {
                        networth_rl.clearAnimation();
                        getActivity().getActionBar().setSelectedNavigationItem(4);
						scrollView.setAlpha((float) 1);
                        dialog.dismiss();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Raises the bottom-gravity dialog 50 px from the bottom edge.
            wmlp.y = 50;
            dialog.getWindow().setAttributes(wmlp);
            dialog.show();
            FireBaseAnalyticsManager.getInstance().logEvent("tutorial_my_company_before_intro");
        }
	}

	/**
	 * Last onboarding step, labelled 10/10; onResume shows it while HomeActivity.choCom is set and
	 * no company name is chosen. The first click hides title and counter and stops the earning bar
	 * blink; the second ends the tutorial (choCom and is_in_tut cleared) and opens the next-level
	 * challenge.
	 */
	public void showNewEarningCycleDialog(final String title, final String subtitle) {

        Dialog dialog;
        if(MyApplication.getCurrentActivity()!= null){
            dialog = new Dialog(MyApplication.getCurrentActivity());
        }else{
            dialog = null;
        }

        if(dialog != null){
            // set the content view
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.assistant_help);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            AppResources.playSound(this.m_context, "social");

            final TextView title_TV = (TextView) dialog.findViewById(R.id.title);
            final TextView subtitle_TV = (TextView) dialog.findViewById(R.id.subtitle);
            final Button next_bt = (Button) dialog.findViewById(R.id.next_bt);
            final TextView tut_progress = (TextView) dialog.findViewById(R.id.tut_progress);
            title_TV.setText(title);
            subtitle_TV.setText(subtitle);
            next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
            tut_progress.setText("10/10");
            current_tutorial_mode = ERANING_CYCLE;
            next_bt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppResources.playSound(m_context, "general_button_click");
                    if (current_tutorial_mode == ERANING_CYCLE) {
                        next_bt.clearAnimation();

                        progress.clearAnimation();

                        tut_progress.setVisibility(View.GONE);
                        title_TV.setVisibility(View.GONE);
                        subtitle_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.we_are_all_counting_on_you_good_luck));
                        next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.start_cl));
                        current_tutorial_mode = AFTER_ERANING_CYCLE;

                    } else {
                        HomeActivity.choCom = false;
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
            wmlp.y = 50;
            dialog.getWindow().setAttributes(wmlp);
            dialog.show();
            FireBaseAnalyticsManager.getInstance().logEvent("earning_cycle_ex");
            MyApplication.startBlinkAnimation(progress, 200);
        }
	}

	/**
	 * Company naming dialog. An empty name is rejected with a toast; otherwise the name is
	 * persisted, shown in the action bar and, if not yet registered, the player is registered with
	 * the server. The back key also triggers registration (without saving a name) and dismisses,
	 * and onKey returns false so the event is not consumed.
	 */
	public void showChooseCompanyDialog() {
		final Dialog builds = new Dialog(m_context);

		builds.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builds.setContentView(R.layout.new_choose_company);

		TextView company_name = (TextView) builds.findViewById(R.id.company_name);
		company_name.setText("I wish you good luck!\n\n" + "Please choose a name for your company");
		final EditText choose_company = (EditText) builds.findViewById(R.id.choose_company_name);
		Button proceed = (Button) builds.findViewById(R.id.proceed);
		proceed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (choose_company.getText().toString().isEmpty()) {
					// the player must choose a name for the company
					AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.please_enter_company_name), 3000);
				} else {
					// update the company name in memory and notify server
					AppResources.playSound(m_context, "general_button_click");
					AppResources.setValueToShredPrefrences("is_company_name_chosen", true);
					AppResources.setValueToShredPrefrences("company_name", choose_company.getText().toString());
					((TextView) getActivity().getActionBar().getCustomView().findViewById(R.id.action_title_TV)).setText(AppResources.company_name);
					// register
					if (!AppResources.is_registered) {
						try {
							// Registration flag raised before registerUser; a JSONException from
							// building the request is only printed and the dialog still closes.
							AppResources.is_in_registration_process = true;
							RestHttpClientUsage.registerUser(m_context);
							AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources()
									.getString(R.string.company_name_updated_successfully), 0);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					builds.dismiss();
				}
			}
		});
		builds.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// register the user if not registered yet
					if (!AppResources.is_registered) {
						try {
							RestHttpClientUsage.registerUser(m_context);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					builds.dismiss();
				}
				return false;
			}
		});
		builds.show();
        FireBaseAnalyticsManager.getInstance().logEvent("choose_company_name");
    }

	/**
	 * Maps a level to its Lottie file. beforeLevelUp adds 1 and fromLevelUp subtracts 1 from the
	 * current level. Example: level 5 with beforeLevelUp gives 6 and "level_6_anim.json"; levels
	 * 10 to 13 share the level-10 file, and 0, negatives or 14 and above fall back to the level-1
	 * file.
	 */
	private String getAnimFileName(boolean fromLevelUp, boolean beforeLevelUp) {
		int animNum = beforeLevelUp?AppResources.level+1 : AppResources.level;
		if(fromLevelUp) animNum = animNum -1;
		
		switch (animNum) {
			case 1: return "level_1_anim.json";
			case 2: return "level_2_anim.json";
			case 3: return "level_3_anim.json";
			case 4: return "level_4_anim.json";
			case 5: return "level_5_anim.json";
			case 6: return "level_6_anim.json";
			case 7: return "level_7_anim.json";
			case 8: return "level_8_anim.json";
			case 9: return "level_9_anim.json";
			case 10: return "level_10_anim.json";
			case 11: return "level_10_anim.json";
			case 12: return "level_10_anim.json";
			case 13: return "level_10_anim.json";
			default: return "level_1_anim.json";
		}
	}
	
	

	@Override
	public void onCalculatioStartinish() {

	}

	/**
	 * End of each earning cycle: fills the bar, refreshes money and net worth, checks for a
	 * level-up (which can open the level-up dialog chain), redraws level progress and re-chooses
	 * the assistant tip.
	 */
	@Override
	public void onCalculationFinish() {
		// set the money text
		action_precent_bar.setProgress(100);
		current_money_TV.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
		net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
		checkIfLevelUp();
		int progress = calculateProgressToNextLevel();
		if (pb != null) {
			pb.setProgress(progress);
		}
		if (levelProgressTV != null){
			levelProgressTV.setText(progress+"%");
		}

		checkAndFillAssistantBubble();

	}

	/**
	 * Weighted score toward the next level. Below level 10 the weights are net worth 60, money 20,
	 * investments 10, offensive 10; from level 10 they are 40, 10, 10, 10 plus mega projects 15
	 * and patriotism 15, summing to 100 in both cases. Each portion is current/required times its
	 * weight, capped at the weight; a requirement of 0 or less counts as full weight for every
	 * portion except net worth and money.
	 */
	private int calculateProgressToNextLevel() {
		LevelRequirement nextLvlReq = AppResources.getNextLevelRequierment();
		int networthWeight = 60;
		int moneyWeight = 20;
		int megaProjectsWeight = 0;
		int patriotismWeight = 0;


		if(AppResources.level > 9){
			networthWeight=40;
			moneyWeight=10;
			megaProjectsWeight = 15;
			patriotismWeight = 15;

		}
		
		// networth portion
		double progress_networth = (double)AppResources.calculateNetWorth()/(double)nextLvlReq.netWorth * (double)networthWeight;
		if(progress_networth > networthWeight){
			progress_networth = networthWeight;
		}
		// money portion
		double progress_money = (double)AppResources.getMoney()/(double)nextLvlReq.money * (double)moneyWeight;
		if(progress_money > moneyWeight){
			progress_money = moneyWeight;
		}
		//investments portion
		double progress_investments;
		if(nextLvlReq.investmentsNum <= 0){
			progress_investments = 10;
		}else{
			progress_investments = (double)AppResources.getNumberOfInvestments()/(double)nextLvlReq.investmentsNum *10;
			if(progress_investments >10){
				progress_investments = 10;
			}
		}

		//offensive portion
		double progress_offensive;
		if(nextLvlReq.offensiveLevel <= 0){
			progress_offensive =10;
		}else{
			progress_offensive = (double)AppResources.offensive_rank/(double)nextLvlReq.offensiveLevel *10;
			if(progress_offensive>10){
				progress_offensive = 10;
			}
		}


		//mega projects portion
		double progress_mega_projects;
		if(nextLvlReq.mega_projects_num<=0){
			progress_mega_projects = megaProjectsWeight;
		}else{
			progress_mega_projects = (double)ProductionManager.getInstance().getCompletedMegaProjectNum()/(double)nextLvlReq.mega_projects_num *megaProjectsWeight;
			if(progress_mega_projects > megaProjectsWeight){
				progress_mega_projects = megaProjectsWeight;
			}
		}


		//patriotism portion
		double progress_patriotism;
		if(nextLvlReq.patriotism<=0){
			progress_patriotism = patriotismWeight;
		}else{
			progress_patriotism = (double)WarsManager.getInstance().patriotisam_points/(double)nextLvlReq.patriotism *patriotismWeight;
			if(progress_patriotism > patriotismWeight){
				progress_patriotism = patriotismWeight;
			}
		}

		// Sum truncated to int; the mega-project and patriotism portions are always computed but
		// only added above level 9, and the result is clamped to 0..100.
		int score = (int) (progress_money + progress_networth +  progress_investments +progress_offensive);
		if(AppResources.level > 9){
			score = (int) (progress_money + progress_networth +  progress_investments +progress_offensive + progress_patriotism + progress_mega_projects);
		}
		if(score > 100){
			return 100;
		}
		if(score < 0){
			return 0;
		}
		return score;
	}

	/**
	 * Tick from EarningCalculationManager: stores the time left (read by
	 * getCoinsCostForCycleFinish), fills the bar with the elapsed share and writes the countdown.
	 * Example: a 60,000 ms cycle with 15,000 ms left gives 75%. Above one minute, 125,000 ms shows
	 * "2 min, 5 sec"; at or below it, 45,000 ms shows "45 sec". Always returns 0.
	 */
	@Override
	public long onCalculationTick(long timeLeftForCycle) {
		this.timeLeftForCycle = timeLeftForCycle;
		int progress = (int) ((double) (100 * (EarningCalculationManager.getInstance().getEarningCycleLength() - timeLeftForCycle)) / (double) EarningCalculationManager
				.getInstance().getEarningCycleLength());
		if (timeLeftForCycle > 60000) {
			this.actionsCountDown.setText(""
                    + (String.format("%d min, %d sec",
					TimeUnit.MILLISECONDS.toMinutes(timeLeftForCycle),
					TimeUnit.MILLISECONDS.toSeconds(timeLeftForCycle)
							- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(timeLeftForCycle)))));
		} else {
			this.actionsCountDown.setText(""
					+ (String.format("%d sec",
					TimeUnit.MILLISECONDS.toSeconds(timeLeftForCycle)
							- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(timeLeftForCycle)))));
		}
		this.action_precent_bar.setProgress(progress);
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStates) {
        // Inflated without attaching to the container; the views are looked up later in
        // onActivityCreated.
        return inflater.inflate(R.layout.my_company_rush, container, false);
	}

	/**
	 * Finish of one of the timed-completion tasks registered in onResume (ids 0 and 1): recomputes
	 * cycle income and re-chooses the tip. Example: income 1,000, outcome 300, trends 50 give 750,
	 * written with the "+ $" prefix; a negative result gets only "$".
	 */
	@Override
	public void onFinish(TimedCompletion timedCompletion) {
		current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
		if (current_cycle_income >= 0) {
			this.actions_bar_income.setText("+ $" + AppResources.formatAsMoney(current_cycle_income));
		} else {
			this.actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
		}

		checkAndFillAssistantBubble();
	}

	/**
	 * Offline earnings change money and net worth only, so just those two labels are redrawn.
	 */
	@Override
	public void onOfflineEarningsReceived() {
		this.current_money_TV.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
		net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
	}

	/**
	 * Undoes the registrations made in onResume: the coin broadcast receiver, the earning listener
	 * and HomeActivity's incrementer; it also stops the sale button shake and cancels the alliance
	 * countdown.
	 */
	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateGoldCoins);
		EarningCalculationManager.getInstance().removeListener();
		((HomeActivity) getActivity()).removeIncrementListener();
        // The sale button belongs to the activity layout, not this fragment's view, so it is
        // looked up through getActivity().
        final ImageView sale_button = (ImageView) getActivity().findViewById(R.id.sale_button);
        sale_button.clearAnimation();
		if(alliance_comp_iv!= null) alliance_comp_iv.clearAnimation();
		if (allianceFinishTimer != null) {
			allianceFinishTimer.cancel();
		}

	}

	@Override
	public void onStop() {
		// Stops the assistant bubble's endless blink loop so it no longer reposts while the
		// fragment is stopped.
		super.onStop();
		if (assistant_anim_handler != null) {
			assistant_anim_handler.removeCallbacksAndMessages(null);
		}
	}

    /**
     * Each resume re-registers the coin receiver, the earning listener, the mission incrementer
     * and the timed-completion listener, then redraws through setUI and shows any one-shot
     * message, country prompt or feature tutorial that is pending.
     */
    @Override
	public void onResume() {
		super.onResume();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateGoldCoins, new IntentFilter("UpdateGoldCoins"));
		watch_animation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppResources.playSound(m_context, "general_button_click");
				watch_animation.clearAnimation();
				Intent intent = new Intent(getActivity(), GoogleMaps.class);
				startActivity(intent);

			}
		});
		// Interstitial on every resume except the first in the process (onResumeCount still 0) and
		// the one right after an in-app purchase; that resume clears isAfterIAP so the next one
		// shows ads again.
		if(!MyApplication.isAfterIAP && onResumeCount > 0){
			AdsManager.getInstance().showInterstitial(AdsManager.TYPE_MY_COMPANY);
		}else{
			MyApplication.isAfterIAP = false;
		}

		AppResources.stopallSounds(m_context);

		setUI();

		// The cycle length in the text is getEarningCalculationLength() / 1000; for example 30,000
		// ms reads "Each 30 seconds".
		if (HomeActivity.choCom && !AppResources.is_company_name_chosen) {
			showNewEarningCycleDialog("Earning cycle", "Each " + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000
					+ " seconds a earning cycle will complete and you will earn " + "money according to your business finance");
		}

		// One-shot toast raised elsewhere; both good-luck flags are cleared so setUserVisibleHint
		// does not repeat it.
		if (MyApplication.showGoodLuckFromCountry) {
			AppResources.ShowToast(MyApplication.getCurrentActivity(),
                    MyApplication.getAppContext().getResources().getString(R.string.good_luck) + "!", 0);
			MyApplication.showGoodLuckFromCountry = false;
			MyApplication.showGoodLuck = false;
		}

		// register the earning calculation listener
		EarningCalculationManager.getInstance().setListener(this);
		setMissionsCompletedText();
        setNewNewsText();
		// register the incrementer listener
		((HomeActivity) getActivity()).setincementerLisener(this);

		// ask for the player's country if it is missing or invalid
		if (MyApplication.after_congress_intro) {
			// One-shot flag cleared first. The country counts as missing when it is the literal
			// "UNDEFINED" or CountryCodes returns "Not found" for it, and only then is the player
			// asked to pick one.
			MyApplication.after_congress_intro = false;
			boolean country_found = true;
			// test if country value is "UNDEFINED"
			// test if country value is valid country
			if (AppResources.getCountry().equals("UNDEFINED") || (new CountryCodes()).getCode(AppResources.getCountry()).equals("Not found")) {
				country_found = false;
			}

			if (!country_found) {
				// request user to enter his country.
				showChooseCountryDialog();
			}
		}

		// Congress tutorial from level 6 with the feature on; the war, resolution and reward
		// managers are initialised before the dialog. Its shown flag is written only when Proceed
		// is tapped, so it comes back on each resume until then.
		if (AppResources.level >= 6
				&& RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")
				&& !AppResources.getSharedPrefs().getBoolean("nationa_congress_tutorial_shown", false)) {
			// Check for bills and resolutions
			WarsManager.getInstance().init();
			ResolutionsManager.getInstance().init();
			CountryRewardsManager.getInstance().init();
			showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
		}
		
		
	
		// Production onboarding at most once per process, at level 4 or above and only while
		// production_tut_shown is false.
		if (app_launch_check){
			if(AppResources.level >=4  && !AppResources.getSharedPrefs().getBoolean("production_tut_shown",false)){
				startProductionOnBoards();
			}
			app_launch_check=false;
		}
		
		// Registers this fragment for timed-completion tasks 0 and 1; their finish callback is
		// onFinish, while onTick here is empty.
		ArrayList<Integer> timedCompletionTasks = new ArrayList<>();
		timedCompletionTasks.add(0);
		timedCompletionTasks.add(1);

		TimedCompletionManager.getInstance().setListeners(this, timedCompletionTasks);


		// Incremented after the interstitial check, so that check sees the count of earlier
		// resumes.
		onResumeCount++;

	}

	/**
	 * Redraws the whole screen from AppResources and reinstalls the click listeners; also called
	 * after an actions refill. Visible shortcuts get a delayed shake, staggered as sale 4 s, stock
	 * market 5 s, congress 6 s, alliance competition 7 s and business center 8 s.
	 */
	public void setUI() {

		// The first call in the process validates the stored data instead of checking for a
		// level-up; checkIfDataInvalid can close the app.
		if (MyCompanyFragment.isFirstLaunch) {
            MyCompanyFragment.isFirstLaunch = false;
			checkIfDataInvalid();
		} else {
			checkIfLevelUp();
		}
		this.current_money_TV.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
		this.gold_coins_TV.setText(String.valueOf(AppResources.getGoldCoinsAmount()));
		this.net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
		this.action_title_TV.setText(AppResources.company_name);

        forward_time_BT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                forward_time_BT.clearAnimation();
                showCompleteCycleDialog();
            }
        });
		// The missions button is hidden at level 1 and shown from level 2.
		if(AppResources.level ==1){
			missions_ll.setVisibility(View.GONE);
		}else{
			missions_ll.setVisibility(View.VISIBLE);
		}
        missions_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				missions_noti.clearAnimation();
				// Opening missions once clears miss_blin_first_time, so setMissionsCompletedText
				// stops blinking the badge from then on.
				AppResources.getSharedPrefs().edit().putBoolean("miss_blin_first_time", false).apply();
                Intent intent = new Intent(getActivity(), MissionsActivity.class);
                getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

			}
		});
        news_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdatesActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });
		if (AppResources.ranking != -99 && AppResources.total_companies != -99) {
			this.world_ranking_TV.setText(AppResources.ranking + "/" + AppResources.total_companies);
			// The change is shown only when known and from the second entrance: positive in green
			// with "+", negative in red; zero leaves whatever text the label had.
			if (AppResources.ranking_change != -99 && AppResources.app_entrance_counter > 1) {
				if (AppResources.ranking_change > 0) {
					this.world_ranking_change_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
					this.world_ranking_change_TV.setText("+" + AppResources.ranking_change);
				} else if (AppResources.ranking_change < 0) {
					this.world_ranking_change_TV.setTextColor(Color.RED);
					this.world_ranking_change_TV.setText("" + AppResources.ranking_change);
				}
			}
		} else {
			world_ranking_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.updating));
			world_ranking_change_TV.setText("");
		}
		offensive_IV.setImageResource(AppResources.getOffnsiveRankImage(false));
		offensive_desc.setText("" + AppResources.offensive_rank);
		level_value.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC)+" " + AppResources.level);
		level_desc.setText(AppResources.getLevelDescOnly(false));
		watch_animation.setAnimation(getAnimFileName(false, false));
		watch_animation.playAnimation();
		// Economic and offensive ranks are recalculated here; the economy rank is shown right
		// after, while the offensive label above uses the value from before.
		AppResources.calculateEconomicRank();
		economy_IV.setImageResource(AppResources.getEconomyRankImage(AppResources.economy_rank));
		economy_desc.setText("" + AppResources.economy_rank);
		int actions = AppResources.actions;

		AppResources.calculateOffensiveRank();

		// Registration is retried on every setUI until AppResources.is_registered is set; a
		// JSONException is only printed.
		if (!AppResources.is_registered) {
			// register
			try {
				AppResources.is_in_registration_process = true;
				RestHttpClientUsage.registerUser(m_context);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		int progress = calculateProgressToNextLevel();
		if (pb != null) {
			pb.setProgress(progress);
		}
		if (levelProgressTV != null){
			levelProgressTV.setText(progress+"%");
		}

		this.actions_bar_text
				.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_time));
		// Same formula and formatting as onFinish, so the label is correct before the first cycle
		// ends.
		current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
		if (current_cycle_income >= 0) {
			this.actions_bar_income.setText("+ $" + AppResources.formatAsMoney(current_cycle_income));
		} else {
			this.actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
		}
		final ImageView sale_button = (ImageView) getActivity().findViewById(R.id.sale_button);
		// Sale shortcut: a tap opens showNewSaleDialog, and after 4 s the button shakes 8 extra
		// times.
		if (shouldShowSale()) {
            sale_button.setVisibility(View.VISIBLE);
            sale_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy flow
                    showNewSaleDialog();
                }
            });

            Handler h1 = new Handler();
            h1.postDelayed(new Runnable() {
                public void run() {
                    final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shake.setRepeatCount(8);
                    sale_button.startAnimation(shake);
                }
            }, 4000);

		} else {
            sale_button.clearAnimation();
            sale_button.setVisibility(View.GONE);
		}

		if(shouldShowStockDailyTrade()) {
			stock_market_icon.setVisibility(View.VISIBLE);
            stock_market_icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					OpenStockMarket();
				}
			});

			Handler h1 = new Handler();
			h1.postDelayed(new Runnable() {
           public void run() {
					   final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
					   shake.setRepeatCount(8);
					   stock_market_icon.startAnimation(shake);
           }
      }, 5000);


		}else{
            stock_market_icon.clearAnimation();
            stock_market_icon.setVisibility(View.GONE);
		}
		
		if(shouldShowWorldBusinessCenter()) {
			world_business_center_iv.setVisibility(View.VISIBLE);
			world_business_center_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openWorldBusinessCenter();
				}
			});

			Handler h1 = new Handler();
			h1.postDelayed(new Runnable() {
				public void run() {
					final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
					shake.setRepeatCount(8);
					world_business_center_iv.startAnimation(shake);
				}
			}, 8000);


		}else{
			world_business_center_iv.clearAnimation();
			world_business_center_iv.setVisibility(View.GONE);
		}

        // Congress shortcut with the same level 6 and remote-config gate as in onActivityCreated;
        // a tap opens CountryCongress.
        if(AppResources.level >= 6 &&  RemoteConfigManager.getInstance().getString(RemoteConfigManager.ENABLE_CONGRESS).equals("1")){
            congressrl.setVisibility(View.VISIBLE);
            congress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(m_context, CountryCongress.class);
                    startActivity(intent);

                }
            });

            Handler h1 = new Handler();
            h1.postDelayed(new Runnable() {
                public void run() {
                    final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shake.setRepeatCount(12);
                    congress.startAnimation(shake);
                }
            }, 6000);


        }else{
            congressrl.setVisibility(View.GONE);
        }

        // The bubble is only managed once the onboarding has finished (finished_on_board, set by
        // showNextLevelTutorialChallenge); before that it stays hidden.
        if(AppResources.getSharedPrefs().getBoolean("finished_on_board", false)){
			checkAndFillAssistantBubble();
				}else{
            assistant_bubble_rl.setVisibility(View.GONE);
        }
        // Alliance competition row only for alliance members and only while the time left is above
        // 0 and below 172,800,000 ms (48 hours); the label is set at once and then updated each
        // second by startCompetitionTimer.
        if(AppResources.my_alliance != null && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition()>0
                && AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition() < 172800000)
        {
            alliance_competition_rl.setVisibility(View.VISIBLE);
            setTime(alliance_comp_time, AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition());
            startCompetitionTimer();
            alliance_competition_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AllinaceRankings.class);
                    startActivity(intent);

                }
            });


            Handler h1 = new Handler();
            h1.postDelayed(new Runnable() {
                public void run() {
                    final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shake.setRepeatCount(4);
                    alliance_comp_iv.startAnimation(shake);
                }
            }, 7000);


        }else{
            alliance_competition_rl.setVisibility(View.GONE);
            alliance_comp_iv.clearAnimation();
            alliance_comp_iv.setVisibility(View.GONE);
        }
	}
	
	 /**
	  * Starts the pulsing scale on the fast-forward button 1.5 s after being called.
	  */
	 private void startForwardTimeScale() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                startScaleAnimation(forward_time_BT);
            }
        }, 1500);
    }

	/**
	 * Starts the finger hint 2 s after being called.
	 */
	private void startBuyAssetsMessage() {
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				runMovingAnimation();
			}
		}, 2000);
	}

	/**
	 * Runs only while HomeActivity's current tab is 5: sets MyApplication.business_blink, shows
	 * the buy-business overlay and moves the finger icon. Each animation end starts a fresh 1 s
	 * pass with the same listener, so it repeats with no end; setUserVisibleHint hides the
	 * overlay.
	 */
	private void  runMovingAnimation()  {

		if(((HomeActivity)getActivity()).getCurrentTab() == 5)
		{
			MyApplication.business_blink = true;
		    buy_business_rl.setVisibility(View.VISIBLE);
		    
		    
		    final ImageView fingure_IV = (ImageView) getView().findViewById(R.id.fingerIV);
		    
			// use the animation xml file to set the animation parameters
			final Animation moveAnim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.move_left_to_right);
			moveAnim.setDuration(1000);

			 moveAnim.setAnimationListener(new Animation.AnimationListener() {
				    @Override
				    public void onAnimationStart(Animation animation) {}
				    @Override
				    public void onAnimationRepeat(Animation animation) {}
				    @Override
				    public void onAnimationEnd(Animation animation) {
						Animation moveAnim1 = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.move_left_to_right);
						moveAnim1.setDuration(1000);
				        moveAnim1.setAnimationListener(this);
				        fingure_IV.startAnimation(moveAnim1);
				    }
				});
			fingure_IV.startAnimation(moveAnim);
		}
	}
	


    /**
     * Counts unread news items (a null list counts as 0). The badge is hidden if the updates
     * screen was opened this session or nothing is unread.
     */
    private void setNewNewsText() {
		// check for new news item
		ArrayList<NewsItem> gameNews = AppResources.getNews();
		int unread_news = 0;
		if (gameNews != null) {
			for (NewsItem item : AppResources.getNews()) {
				if (!item.isRead) {
					unread_news = unread_news + 1;
				}
			}
		}

        if(MyApplication.is_updates_opened_in_sess){
            news_noti.setVisibility(View.GONE);
        }else{
            if (news_noti != null){
                if (unread_news>0){
                    news_noti.setText(""+unread_news);
                    news_noti.setVisibility(View.VISIBLE);
                }else{
                    news_noti.setVisibility(View.GONE);
                }

            }
        }
    }

	/**
	 * Refreshes mission progress first so the count of completed but unclaimed missions is
	 * current; the badge shows that count, blinks until missions have been opened once, and hides
	 * at 0.
	 */
	private void setMissionsCompletedText() {
		MissionsManager.getInstance().updateMissionsProgress();

		// number of completed missions whose reward was not claimed yet
		final int completed_num = MissionsManager.getInstance().getCompletedUnclaimedMissionNum();

		if (this.missions_noti != null) {
			if (completed_num > 0) {
				this.missions_noti.setText("" + completed_num);
				this.missions_noti.setVisibility(View.VISIBLE);
				if (AppResources.getSharedPrefs().getBoolean("miss_blin_first_time",true)) {
					MyApplication.startBlinkAnimation(this.missions_noti, 250);
				}
			} else {
				this.missions_noti.setVisibility(View.GONE);
			}

            
		}
	}


	/**
	 * Formats milliseconds as hh:mm:ss with hours not wrapped at 24. Example: 3,725,000 ms gives
	 * "01:02:05" and 90,000,000 ms gives "25:00:00"; 0 or less shows the "finished" string.
	 */
	private void setTime(TextView time, long timeLeft) {
		if (timeLeft <= 0) {
			time.setText(MyApplication.getAppContext().getResources().getString(R.string.finished));
		} else {
			String hms = String.format("%02d:%02d:%02d",
					TimeUnit.MILLISECONDS.toHours(timeLeft),
					TimeUnit.MILLISECONDS.toMinutes(timeLeft) -
							TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeft)),
					TimeUnit.MILLISECONDS.toSeconds(timeLeft) -
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft)));
			String text = "" + hms;
			time.setText(text);
		}
	}


	/**
	 * Sale shortcut from entrance 5 and level 2 while the per-level counter is below
	 * MyApplication.MAX_SALES_PER_LEVEL; the key holds the level, e.g. "l3_sale" at level 3, so
	 * each new level starts from 0 again.
	 */
	private boolean shouldShowSale(){
        int saleId = MyApplication.MAX_SALES_PER_LEVEL;
        return AppResources.app_entrance_counter >=5 && AppResources.level>=2
                && AppResources.getSharedPrefs().getInt("l" + AppResources.level + "_sale", 0) < saleId;
	}
		/**
		 * Daily stock trade shortcut. When the stored refill time has passed, the used count is
		 * reset and the next refill is set 28,800,000 ms (8 hours) ahead. The icon shows while
		 * remote "num_of_daily_trade_allowed" minus the used count is above 0. Example: 3 allowed
		 * and 3 used hide it until the next reset.
		 */
		private boolean shouldShowStockDailyTrade() {
		if (AppResources.level < StockMarketMain.LEVEL_FOR_STOCKS_MARKET_TRADE) {
			return false;
		}

		if(System.currentTimeMillis() >= AppResources.getSharedPrefs().getLong("time_for_daily_trade_refill", 0)){
			AppResources.getSharedPrefs().edit().putInt("num_of_daily_trade_key", 0).apply();
			AppResources.getSharedPrefs().edit().putLong("time_for_daily_trade_refill", System.currentTimeMillis()+28800000L).apply();
		}
		
		return Integer.parseInt(RemoteConfigManager.getInstance().getString("num_of_daily_trade_allowed") )
					- AppResources.getSharedPrefs().getInt("num_of_daily_trade_key", 0) > 0;
	}

	/**
	 * Business center shortcut from level 3, only after its onboarding has been shown and while
	 * tickets remain.
	 */
	private boolean shouldShowWorldBusinessCenter() {
		if(AppResources.level < 3 || !AppResources.getSharedPrefs().getBoolean("wbc_tut_showed",false)){
			return  false;
		}
		return BusinessCenterManager.getInstance().getRemainingTickets()>0;
	}
		
	/**
	 * Cancels any running countdown before starting a new one, so repeated setUI calls keep a
	 * single timer; it ticks every 1,000 ms and hides the row when it ends.
	 */
	private void startCompetitionTimer() {
		if (allianceFinishTimer!= null ){
			allianceFinishTimer.cancel();
		}
		
		if(AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition()>0 ){
			allianceFinishTimer = new CountDownTimerClass(AlliancesCompetitionManager.getInstance().getTimeLeftForAllianceCompetition(), 1000, new ITimedCompletionTaskListener() {

				@Override
				public void onTick(TimedCompletion timedCompletion, long tLeft) {
					setTime(alliance_comp_time, tLeft);
				}

				@Override
				public void onFinish(TimedCompletion timedCompletion) {
					setTime(alliance_comp_time, 0);
					alliance_competition_rl.setVisibility(View.GONE);
				}
			});
			allianceFinishTimer.start();
		}

	}

	@Override
	public void onTick(TimedCompletion timedCompletion, long tLeft) {

	}

	private void openWorldBusinessCenter() {
        Intent intent = new Intent(getActivity(), BusinessCenter.class);
        startActivity(intent);
	}

    /**
     * When the fragment becomes visible it sets HomeActivity.tabToShow to 5 and handles one-shot
     * flags raised by other screens: the investors dialog after the level 2 tutorial (which also
     * cancels the good-luck toast), the army intro, the start-ups tutorial, the NYSE tutorial, and
     * hiding the buy-business overlay. The views are null-checked because this can run before
     * onActivityCreated has bound them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
	    	HomeActivity.tabToShow = 5;
	    	if(MyApplication.isAfterLevel2Tutorial){
	    		showInvestorsDialog();
	    		MyApplication.isAfterLevel2Tutorial = false;
	    		MyApplication.showGoodLuck = false;
	    	}else if (MyApplication.showGoodLuck) {
				AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.good_luck)+"!",0);
				MyApplication.showGoodLuck = false;
			}
	    	
	    	if(MyApplication.afterArmyIntro) {
	    		// The army intro needs attacks to be open at the current level and
	    		// is_army_intro_show to be false; afterArmyIntro is cleared either way.
	    		if(ArmyAttacksManager.getInstance().getAttacksOpenLevel()<=AppResources.level && !AppResources.is_army_intro_show){
	    			showArmyIntroDialog();
	    			AppResources.setValueToShredPrefrences("is_army_intro_show", true);
	    		}
	    		MyApplication.afterArmyIntro=false;
	    	}


			if(MyApplication.afterStocksTut){
				MyApplication.afterStocksTut = false;
				MyApplication.showStartUpsTut = true;
				showtutorialDialog("new feature - START-UPS", "Let's checkout the start-ups screen on the world map", 0);
			}

	    	if(buy_business_rl !=null && scrollView != null){
	    		buy_business_rl.setVisibility(View.GONE);
		    	scrollView.setAlpha((float)1);
	    	}

	    	if(MyApplication.show_nyse_site){
	    		MyApplication.show_nyse_site = false;
	    		startNYSETutorial();
	    	}

			setMissionsCompletedText();
        }
    }

	/**
	 * Simple intro dialog whose Enter button plays the click sound and closes it.
	 */
	private void showArmyIntroDialog() {
		Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppResources.playSound(m_context, "social");
		dialog.setContentView(R.layout.dialog_army_intro);
		Button button = (Button) dialog.findViewById(R.id.enter_BT);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppResources.playSound(m_context, "general_button_click");
				dialog.dismiss();

			}
		});
		dialog.show();
	}

	
	/**
	 * Turns on the stock market investment and brokerage flags before the dialog, the same values
	 * the level 5 path of startNewLevelTutorial writes. Proceed opens GoogleMaps with extra
	 * show_nyse = "yes".
	 */
	private void startNYSETutorial() {
		AppResources.setValueToShredPrefrences("investments_stock_market_leve",1);
		AppResources.setValueToShredPrefrences("investments_brockrage_company",true);
		Dialog dialog;
		if(MyApplication.getCurrentActivity()!= null){
			dialog = new Dialog(MyApplication.getCurrentActivity());
		}else{
			dialog = null;
		}

		if(dialog != null){
			// set the content view
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_on_board);
			AppResources.playSound(MyApplication.getCurrentActivity(), "social");
			TextView address = (TextView) dialog.findViewById(R.id.address);
			address.setText(MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange));
			TextView title = (TextView) dialog.findViewById(R.id.assistant_text);
			title.setText("Lets check out NYSE Stock Exchange");
			Button build_BT = (Button) dialog.findViewById(R.id.build_BT);
			build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

			build_BT.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	// Open google maps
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
	 * Investors reward dialog; only Confirm closes it. The amount is remote "investors_reward",
	 * parsed with Integer.parseInt each time it is used. Confirm marks investement_received,
	 * credits the amount and redraws money and net worth.
	 */
	private void showInvestorsDialog(){
		 Dialog dialog;
			if(MyApplication.getCurrentActivity()!= null){
				AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");
				dialog = new Dialog(MyApplication.getCurrentActivity());
			}else{
				dialog = null;
			}
			if(dialog!=null){
			
			// set the content view
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.offline_earnings_dialog);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			AppResources.playSound(m_context, "social");

			Button no = (Button) dialog.findViewById(R.id.no);
			Button yes = (Button) dialog.findViewById(R.id.yes);
			yes.setLayoutParams(new LinearLayout.LayoutParams (0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			final TextView text = (TextView) dialog.findViewById(R.id.text);
			final TextView top_title = (TextView) dialog.findViewById(R.id.top_titleTV);
			final TextView greeting = (TextView) dialog.findViewById(R.id.greetingTextView);
			
			
			top_title.setText(MyApplication.getAppContext().getResources().getString(R.string.investment_received_exlemation_mark));
			no.setVisibility(View.GONE);
			yes.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
			yes.setCompoundDrawables(null, null, null,  null);
			greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.investors_just_invested) + " $"+AppResources.formatAsMoney(Integer.parseInt(RemoteConfigManager.getInstance().getString("investors_reward")))+" "+MyApplication.getAppContext().getResources().getString(R.string.in_your_company));
			text.setText("+ $"+AppResources.formatAsMoney(Integer.parseInt(RemoteConfigManager.getInstance().getString("investors_reward"))));

			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppResources.getSharedPrefs().edit().putBoolean("investement_received", true).apply();
					AppResources.addToUser(Integer.parseInt(RemoteConfigManager.getInstance().getString("investors_reward")), false);
					current_money_TV.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
					net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
			}
	}

    /**
     * Chat room prompt: Visit opens ChatRoom and persists is_chat_prompted; Close only logs, so
     * the prompt can come back on a later qualifying entrance.
     */
    private void showChatDialog(final Context mContext) {
        final Dialog rate_me_dialog = new Dialog(mContext);

        rate_me_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_me_dialog.setContentView(R.layout.rate_us_dialog);

        Button no = (Button) rate_me_dialog.findViewById(R.id.no);
        Button yes = (Button) rate_me_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) rate_me_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) rate_me_dialog.findViewById(R.id.text);
        final TextView greeting = (TextView) rate_me_dialog.findViewById(R.id.greetingTextView);

        top_title.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room));
        text.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room_onboard));
        greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.chat_room));
        no.setText(MyApplication.getAppContext().getResources().getString(R.string.close));
        yes.setText(MyApplication.getAppContext().getResources().getString(R.string.visit_cl));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChatRoom.class);
                startActivity(intent);
                // log the click on visit
                Bundle params = new Bundle();
                params.putString("action", "clicked_yes");
                mFirebaseAnalytics.logEvent("chat_room_dialog", params);
                AppResources.setValueToShredPrefrences("is_chat_prompted", true);
                rate_me_dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log the click on close
                Bundle params = new Bundle();
                params.putString("action", "clicked_no");
                mFirebaseAnalytics.logEvent("chat_room_dialog", params);
                rate_me_dialog.dismiss();
            }
        });

        rate_me_dialog.show();
    }

	/**
	 * Sale notice with a single button that closes it; the purchase itself is not started here.
	 */
	private void showCoinsSellDialog() {

		Dialog dialog = new Dialog(m_context);
		dialog.setContentView(R.layout.dialog_asset_granted);
		dialog.setTitle("Gold Coins SALE!");

		TextView name_TV = (TextView) dialog.findViewById(R.id.name_TV);
		ImageView imageView1 = (ImageView) dialog.findViewById(R.id.imageView1);
		Button enter_BT = (Button) dialog.findViewById(R.id.enter_BT);


		name_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.get_double_coins_for_same_price));
		imageView1.setImageResource(R.drawable.icon_01);

		enter_BT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
    
    /**
     * Compares the stored level with the level the current assets earn. On a rise it pays the gold
     * coin reward for the new level, hides the bubble, opens the level-up animation dialog, asks
     * the server for same-level companies, plays a sound, appends the new features to the marquee
     * and logs analytics. Returns true only when a level-up was handled.
     */
    private boolean checkIfLevelUp() {
		int options_level = AppResources.level;
		int actual_level = AppResources.calculateCurrentLevel();
		if (actual_level > options_level) {
			// A calculated level of 1 can only exceed the stored level when the stored level is 0
			// or less; that is treated as broken data and the app exits.
			if(actual_level == 1){
				// error, exit the game
				ExitNotifier.getInstance().doExit(true);
				getActivity().finish();
				System.exit(0);
			}
			AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + AppResources.getGoldCoinsReward(actual_level));
			assistant_bubble_rl.setVisibility(View.GONE);
			showTestLevelUpAnimation();
			
			try {
				RestHttpClientUsage.getSameLevelCompanies(m_context);
			} catch (JSONException e) {
				Log.e(AppResources.TAG, "Error on getting new level countries");
				e.printStackTrace();
			}
			// play a level up sound
			AppResources.playSound(m_context, "level_up");
			AppResources.marqueeText = AppResources.marqueeText + "\tNew level features: "+ AppResources.getLevelFeatures();
			if(actual_level ==2){
				AppResources.isLvl2 = true;
			}
			// Reaching level 3 creates and initialises ContractsManager, which the level 3
			// contracts tutorial uses.
			if(actual_level ==3){
				ContractsManager.getInstance();
				ContractsManager.getInstance().init();
			}
			FireBaseAnalyticsManager.getInstance().logEvent("reached_level_"+AppResources.level);
			
			HashMap<String, Object> eventValue = new HashMap<String, Object>();
			eventValue.put("level", actual_level);
			AppsflyerManager.logEvent("af_level_achieved", eventValue);


			return true;
		}
		return false;

	}


    /**
     * Second level-up dialog: new level, description, unlocked features and coin reward. Each
     * feature section is hidden when its text is null or empty, and the features header is hidden
     * when all four are empty. Proceed starts the tutorial for the new level.
     */
    private void showNewUpLevelDesc() {
    	 Dialog dialog;
 		
			dialog = new Dialog(m_context);
			 AppResources.playSound(m_context, "social");
		// set the content view
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.new_level_up_desc_dialog);
		LottieAnimationView compIcon = (LottieAnimationView) dialog.findViewById(R.id.comp_icon);
		// Same view as compIcon; the image resource is set first and the Lottie animation
		// afterwards.
		ImageView img = (ImageView) dialog.findViewById(R.id.comp_icon);
		TextView levelTV = (TextView) dialog.findViewById(R.id.comp_levelTV);
		TextView descTV = (TextView) dialog.findViewById(R.id.comp_descTV);
		TextView opened_features = (TextView) dialog.findViewById(R.id.opened_features);
		TextView features_label = (TextView) dialog.findViewById(R.id.features_label);
		LinearLayout concession_rl = (LinearLayout) dialog.findViewById(R.id.concessions_rl);
		LinearLayout investements_rl = (LinearLayout) dialog.findViewById(R.id.investements_rl);
		LinearLayout world_sites_rl = (LinearLayout) dialog.findViewById(R.id.world_sites_rl);
		TextView concession_TV = (TextView) dialog.findViewById(R.id.concession_TV);
		TextView investements_TV = (TextView) dialog.findViewById(R.id.investements_TV);
		TextView world_sites_TV = (TextView) dialog.findViewById(R.id.world_sites_TV);
		TextView new_army_units_label = (TextView) dialog.findViewById(R.id.new_army_units_label);
		TextView gold_coins_reward = (TextView) dialog.findViewById(R.id.gold_coins_reward);

		RelativeLayout earning_cycle_rl = (RelativeLayout) dialog.findViewById(R.id.earning_cycle_rl);
		TextView earning_cycle_label = (TextView) dialog.findViewById(R.id.earning_cycle_label);
		Button proceed_BT = (Button) dialog.findViewById(R.id.proceed);
		
		img.setImageResource(AppResources.getLevelImage(AppResources.level));
		compIcon.setAnimation(getAnimFileName(false, false));
		levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC)+" "+AppResources.level);
		descTV.setText(AppResources.getLevelDescOnly(false));
		LevelFeatures features = AppResources.getLevelFeatures();
		if(!(features.general_features ==null || features.general_features.isEmpty())){
			opened_features.setText(features.general_features);
		}else{
			opened_features.setVisibility(View.GONE);
		}

		if(!(features.concessions ==null || features.concessions.isEmpty())){
			concession_TV.setText(features.concessions);
		}else{
            concession_rl.setVisibility(View.GONE);
		}

		if(!(features.investements ==null || features.investements.isEmpty())){
			investements_TV.setText(features.investements);
		}else{
            investements_rl.setVisibility(View.GONE);
		}

		if(!(features.world_sites ==null || features.world_sites.isEmpty())){
			world_sites_TV.setText(features.world_sites);
		}else{
            world_sites_rl.setVisibility(View.GONE);
		}

		if(!features.new_army_units){
            new_army_units_label.setVisibility(View.GONE);
		}else{
            new_army_units_label.setVisibility(View.VISIBLE);
		}

		if((features.world_sites ==null || features.world_sites.isEmpty()) && 
				(features.general_features ==null || features.general_features.isEmpty()) &&
				(features.concessions ==null || features.concessions.isEmpty()) &&
				(features.investements ==null || features.investements.isEmpty())){
			features_label.setVisibility(View.GONE);
		}

		gold_coins_reward.setText(AppResources.getGoldCoinsReward(AppResources.level) + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_rewarded) + "!");
		// The cycle length note appears only at levels 2 and 3: level 2 shows seconds
		// (length/1000), level 3 whole minutes (length/60000, so 90,000 ms shows 1).
		if (AppResources.level ==2){
		    earning_cycle_rl.setVisibility(View.VISIBLE);
		    earning_cycle_label.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " " + (EarningCalculationManager.getInstance().getEarningCalculationLength()/1000) + " " + MyApplication.getAppContext().getResources().getString(R.string.seconds));
        }else if (AppResources.level == 3){
            earning_cycle_rl.setVisibility(View.VISIBLE);
            earning_cycle_label.setText(MyApplication.getAppContext().getResources().getString(R.string.earning_cycle_is_now) + " " +(EarningCalculationManager.getInstance().getEarningCalculationLength()/60000) + " " + MyApplication.getAppContext().getResources().getString(R.string.minutes));
        }else{
            earning_cycle_rl.setVisibility(View.GONE);
        }

		proceed_BT.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AppResources.playSound(m_context, "general_button_click");
				startNewLevelTutorial(AppResources.level);
				opened_features.clearAnimation();
				dialog.dismiss();

			}
		});
        // Tops actions up to 200 on each level-up if fewer remain; more than 200 are kept.
        if (AppResources.actions < 200) {
            AppResources.setValueToShredPrefrences("actions", 200);
        }

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Challenge dialog that ends the onboarding. Proceed starts the fast-forward pulse, the
	 * level-label pulse and, after 2 s, the buy-assets finger hint. Showing it persists
	 * finished_on_board, which lets setUI manage the assistant bubble from then on.
	 */
	private void showNextLevelTutorialChallenge() {
		Dialog dialog;

		dialog = new Dialog(m_context);

		// set the content view
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_on_board);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		AppResources.playSound(m_context, "social");
		TextView address = (TextView) dialog.findViewById(R.id.address);
		address.setText(MyApplication.getAppContext().getResources().getString(R.string.try_to_reach_next_level));
		TextView title = (TextView) dialog.findViewById(R.id.assistant_text);
		title.setText(AppResources.getNextLevelRequirementsString());
		Button build_BT = (Button) dialog.findViewById(R.id.build_BT);
		build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

		build_BT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// close the dialog and start
				// animation
                startForwardTimeScale();
                startLevelRequirementsScaleAnimation();
                startBuyAssetsMessage();

                dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		FireBaseAnalyticsManager.getInstance().logEvent("reach_next_level");
		AppResources.getSharedPrefs().edit().putBoolean("finished_on_board", true).apply();
		AppsflyerManager.logEvent("af_tutorial_completion", new HashMap<String, Object>());

        checkAndFillAssistantBubble();
	}
	
	/**
	 * Offers to finish the current earning cycle now, for free while free uses remain, otherwise
	 * for gold coins. Free uses are remote "free_forward_earning" minus the stored "frw_ear_key"
	 * count; for example 3 allowed and 1 used shows "2 free left".
	 */
	private void showCompleteCycleDialog() {
		 Dialog dialog;
			if(MyApplication.getCurrentActivity()!= null){
				dialog = new Dialog(MyApplication.getCurrentActivity());
			}else{
				dialog = null;
			}
			if(dialog!=null){
			// set the content view
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.offline_earnings_dialog);
        	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        	dialog.getWindow().setGravity(Gravity.BOTTOM);
        	AppResources.playSound(m_context, "social");
			Button no = (Button) dialog.findViewById(R.id.no);
			Button yes = (Button) dialog.findViewById(R.id.yes);
			final TextView text = (TextView) dialog.findViewById(R.id.text);
			final TextView top_title = (TextView) dialog.findViewById(R.id.top_titleTV);
            
			text.setVisibility(View.GONE);
			final TextView greeting = (TextView) dialog.findViewById(R.id.greetingTextView);
			top_title.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_earning_cycle));
			no.setText(MyApplication.getAppContext().getResources().getString(R.string.cancel));
			yes.setText(MyApplication.getAppContext().getResources().getString(R.string.yes));
			yes.setCompoundDrawables(null, null, null,  null);
			int free_completions_left =Integer.valueOf(RemoteConfigManager.getInstance().getString("free_forward_earning"))-AppResources.getSharedPrefs().getInt("frw_ear_key", 0);
			if (free_completions_left >0){
				greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for_free) + "? " + "("+free_completions_left+" "+ MyApplication.getAppContext().getResources().getString(R.string.free_left)+" )");
			}else{
				greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for) + " " + getCoinsCostForCycleFinish() + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "?");			
			}

			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Free path: completes the cycle, then counts one more free use in frw_ear_key
					// and one more fast-forward in for_tim_num.
					if (free_completions_left > 0) {
						EarningCalculationManager.getInstance().completeCycle();
						AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");
						int frwEarKey = AppResources.getSharedPrefs().getInt("frw_ear_key",0);
						AppResources.getSharedPrefs().edit().putInt("frw_ear_key",frwEarKey+1).apply();
						int forTimeNum = AppResources.getSharedPrefs().getInt("for_tim_num", 0);
						forTimeNum = forTimeNum + 1;
						AppResources.getSharedPrefs().edit().putInt("for_tim_num", forTimeNum).apply();
						dialog.dismiss();
					} else {
						// Paid path: validateBuy returns an empty string when the player can pay.
						// The cost is recomputed from the latest tick at click time, and the
						// dialog closes whether or not the purchase went through.
						if (AppResources.validateBuy(0, 0, getCoinsCostForCycleFinish(), false).isEmpty()) {
							AppResources.substractCoins(getCoinsCostForCycleFinish());
							gold_coins_TV.setText(String.valueOf(AppResources.getGoldCoinsAmount()));
							EarningCalculationManager.getInstance().completeCycle();
							int forTimeNum = AppResources.getSharedPrefs().getInt("for_tim_num", 0);
							forTimeNum = forTimeNum + 1;
							AppResources.getSharedPrefs().edit().putInt("for_tim_num", forTimeNum).apply();
							AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");
						} else {
							AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.not_enough_gold_coins), 0);
						}

						dialog.dismiss();
					}
				}
			});
			no.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			dialog.show();
		}
	}

	/**
	 * Generic feature-tutorial dialog. mode 0 opens GoogleMaps, 1 switches the action bar to item
	 * 7, and 2 opens CountryCongress with extra tutorial = "1". Proceed persists
	 * nationa_congress_tutorial_shown in every mode, which stops the congress prompt in onResume.
	 * Falls back to the current activity when m_context is null.
	 */
	public void showtutorialDialog(String title, String message, final int mode) {

		Context c = m_context;
		if (m_context == null) {
			if (MyApplication.getCurrentActivity() != null) {
				c = MyApplication.getCurrentActivity();
			} else {
				c = null;
			}
		}

		// set the content view
		Dialog dialog = new Dialog(c);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_on_board);
		AppResources.playSound(m_context, "social");
		TextView address = (TextView) dialog.findViewById(R.id.address);
		address.setText(title);
		TextView tutorialMessage= (TextView) dialog.findViewById(R.id.assistant_text);
		tutorialMessage.setText(message);
		Button build_BT = (Button) dialog.findViewById(R.id.build_BT);
		build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));
		final Dialog finalDialog = dialog;

		build_BT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppResources.getSharedPrefs().edit().putBoolean("nationa_congress_tutorial_shown", true).apply();
				if(mode ==0){
					// Open google maps
					Intent intent = new Intent(m_context, GoogleMaps.class);
					startActivity(intent);
				}else if(mode ==1){
					getActivity().getActionBar().setSelectedNavigationItem(7);
				}else if (mode == 2){
					Intent intent = new Intent(m_context, CountryCongress.class);
					intent.putExtra("tutorial","1");
					startActivity(intent);
                }

				finalDialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}
    
    /**
     * Single-button reward dialog that only closes on Continue.
     */
    private void showCloseManagementBonus(){
    	Dialog dialog;

		dialog = new Dialog(m_context);

		// set the content view
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.coin_reward);
		
		Button continue_bt = (Button) dialog.findViewById(R.id.continue_BT);
		
		continue_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
    }
    
    /**
     * Free offers prompt using the free_offers_dialog layout's own texts. Yes persists
     * is_free_offers_prom, raises MyApplication.show_free_offers and switches to navigation item
     * 8; No only logs.
     */
    private void showFreeOffersDialog(final Context mContext) {
        final Dialog rate_me_dialog = new Dialog(mContext);

        rate_me_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_me_dialog.setContentView(R.layout.free_offers_dialog);

        Button no = (Button) rate_me_dialog.findViewById(R.id.no);
        Button yes = (Button) rate_me_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) rate_me_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) rate_me_dialog.findViewById(R.id.text);
        final TextView greeting = (TextView) rate_me_dialog.findViewById(R.id.greetingTextView);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log the click on yes
                Bundle params = new Bundle();
                params.putString("action", "clicked_yes");
                mFirebaseAnalytics.logEvent("free_offers", params);
                AppResources.setValueToShredPrefrences("is_free_offers_prom", true);
                rate_me_dialog.dismiss();
                MyApplication.show_free_offers = true;
				getActivity().getActionBar().setSelectedNavigationItem(8);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log the click on maybe later
                Bundle params = new Bundle();
                params.putString("action", "clicked_no");
                mFirebaseAnalytics.logEvent("free_offers", params);
                rate_me_dialog.dismiss();
            }
        });

        rate_me_dialog.show();
    }
    

    /**
     * Coins-for-videos offer that cannot be cancelled. It is marked as shown (coins_sp_off_d_s) as
     * soon as it opens, before the player answers, so it appears once. Yes raises show_free_offers
     * and switches to navigation item 8.
     */
    private void showCoinsSpecialOffer(final Context mContext) {
        final Dialog rate_me_dialog = new Dialog(mContext);

        rate_me_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_me_dialog.setContentView(R.layout.free_offers_dialog);

        Button no = (Button) rate_me_dialog.findViewById(R.id.no);
        Button yes = (Button) rate_me_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) rate_me_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) rate_me_dialog.findViewById(R.id.text);
        final TextView greeting = (TextView) rate_me_dialog.findViewById(R.id.greetingTextView);

		top_title.setText(MyApplication.getAppContext().getResources().getString(R.string.free_coins_exlemeation_mark));
		greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.coins_for_videos));
		text.setText(MyApplication.getAppContext().getResources().getString(R.string.new_free_offer_watch_videos_and_win_gold_coins));
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// log the click on yes
				Bundle params = new Bundle();
				params.putString("action", "clicked_yes");
				mFirebaseAnalytics.logEvent("coins_offer", params);
				rate_me_dialog.dismiss();
				MyApplication.show_free_offers = true;
				getActivity().getActionBar().setSelectedNavigationItem(8);
			}
		});

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// log the click on maybe later
				Bundle params = new Bundle();
				params.putString("action", "clicked_no");
				mFirebaseAnalytics.logEvent("coins_offer", params);
				rate_me_dialog.dismiss();
			}
		});
		AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();
		
		rate_me_dialog.setCancelable(false);
		rate_me_dialog.setCanceledOnTouchOutside(false);

        rate_me_dialog.show();
    }

    /**
     * Loan prompt. Yes raises show_world_banks, opens GoogleMaps and persists loan_prompet, which
     * stops future prompts; the close icon only dismisses, so the prompt may return in a later
     * fragment instance.
     */
    private void showWorldBanksDialog() {
        final Dialog world_banks_dialog = new Dialog(m_context);

        world_banks_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        world_banks_dialog.setContentView(R.layout.world_bank_dialog);

        ImageView noView = (ImageView) world_banks_dialog.findViewById(R.id.close);
        Button yes = (Button) world_banks_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) world_banks_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) world_banks_dialog.findViewById(R.id.text);
        final TextView greeting = (TextView) world_banks_dialog.findViewById(R.id.greetingTextView);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.show_world_banks = true;
                Intent intent = new Intent(getActivity(), GoogleMaps.class);
                startActivity(intent);
                AppResources.getSharedPrefs().edit().putBoolean("loan_prompet",true).apply();
                world_banks_dialog.dismiss();
            }
        });

        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                world_banks_dialog.dismiss();
            }
        });
        // Writes the coins special offer's shown flag as well, so that offer stays off once this
        // dialog has appeared.
        AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();

        world_banks_dialog.setCancelable(false);
        world_banks_dialog.setCanceledOnTouchOutside(false);

        world_banks_dialog.show();
    }
    
    /**
     * Alliance prompt: Yes switches to navigation item 2 and persists is_alliance_dialog_prompted;
     * Not now only logs.
     */
    private void showJoinAllianceDialog(final Context mContext) {
        final Dialog rate_me_dialog = new Dialog(mContext);

        rate_me_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_me_dialog.setContentView(R.layout.rate_us_dialog);

        Button no = (Button) rate_me_dialog.findViewById(R.id.no);
        Button yes = (Button) rate_me_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) rate_me_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) rate_me_dialog.findViewById(R.id.text);
        final TextView greeting = (TextView) rate_me_dialog.findViewById(R.id.greetingTextView);

        top_title.setText(MyApplication.getAppContext().getResources().getString(R.string.alliances));
        text.setText(MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance_now_and_share_your_goals));
        greeting.setText(MyApplication.getAppContext().getResources().getString(R.string.join_an_alliance));
        no.setText(MyApplication.getAppContext().getResources().getString(R.string.not_now));
        yes.setText(MyApplication.getAppContext().getResources().getString(R.string.yes));
            
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to alliances
            	getActivity().getActionBar().setSelectedNavigationItem(2);
                // log the click on yes
                Bundle params = new Bundle();
                params.putString("action", "clicked_yes");
                mFirebaseAnalytics.logEvent("alliance_dialog", params);
                AppResources.setValueToShredPrefrences("is_alliance_dialog_prompted", true);
                rate_me_dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log the click on not now
                Bundle params = new Bundle();
                params.putString("action", "clicked_no");
                mFirebaseAnalytics.logEvent("alliance_dialog", params);
                rate_me_dialog.dismiss();
            }
        });

        rate_me_dialog.show();
    }

    
    /**
     * Rate-us prompt. The reward amount from remote "reward_for_rate_us" is only displayed here.
     * Yes marks the player as in rate-us, records the start time and persists is_rate_me_prompted
     * before opening the store listing.
     */
    private void showRateDialog(final Context mContext) {
        final Dialog rate_me_dialog = new Dialog(m_context);
        rate_me_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rate_me_dialog.setContentView(R.layout.rate_us_dialog);

        Button no = (Button) rate_me_dialog.findViewById(R.id.no);
        Button yes = (Button) rate_me_dialog.findViewById(R.id.yes);
        final TextView top_title = (TextView) rate_me_dialog.findViewById(R.id.top_titleTV);
        final TextView text = (TextView) rate_me_dialog.findViewById(R.id.text);
        String reward = RemoteConfigManager.getInstance().getString("reward_for_rate_us"); 

        top_title.setText(reward + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free) + "!");
        text.setText(MyApplication.getAppContext().getResources().getString(R.string.rate_us_5_stars_and_receive) + " " + reward + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free) + "!");

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.is_in_rate_us = true;
                AppResources.rate_us_started_time = System.currentTimeMillis();
                AppResources.setValueToShredPrefrences("is_rate_me_prompted", true);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                // log the click on rate us
                Bundle params = new Bundle();
                params.putString("action", "clicked_yes");
                mFirebaseAnalytics.logEvent("rate_us", params);
                rate_me_dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log the click on maybe later
                Bundle params = new Bundle();
                params.putString("action", "clicked_no");
                mFirebaseAnalytics.logEvent("rate_us", params);
                rate_me_dialog.dismiss();
            }
        });

        rate_me_dialog.show();
    }

    /**
     * Referral message shown through the generic messages dialog; its flag is persisted when
     * shown, so it appears once.
     */
    private void showReferralDialog(final Context mContext){
        AppResources.showNewMessagesDialog(mContext,"Get free gold coins!",
                "Bring your friends!",
                "refer players to the game enter their referral key, and earn 5 gold coins for each referral!" +
                "\nTo enter referral:switch to your company screen -> Extra tab -> \"enter a referral\" button" +
                        "\nTo show your referral code click on device options button -> \"My company details\"");
        AppResources.setValueToShredPrefrences("is_referral_prompted", true);
    }

	/**
	 * Actions refill dialog. While "first_refill" is still "yes" (the default) the refill is free,
	 * and the flag is flipped to "no" as soon as that offer opens; later refills cost 25 gold
	 * coins. A refill sets actions to 200 and redraws the screen.
	 */
	private void showRefillDialog() {
		if (AppResources.getSharedPrefs() != null && !AppResources.getSharedPrefs().getString("first_refill", "yes").equals("yes")) {
			new AlertDialog.Builder(getActivity())
					.setTitle("Fill actions")
					.setMessage("Fill actions bar for 25 gold coins?")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String error = AppResources.validateBuy(0, 0, 25, false);
							if (error.isEmpty()) {
								AppResources.substractCoins(25);
								AppResources.setValueToShredPrefrences("actions", 200);
								AppResources.ShowToast(getActivity(), AppResources.getPurchaseMessageByUpgradeType(0, 0), 0);
								setUI();
							} else {
								AppResources.ShowToast(getActivity(), error, 0);
							}
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		} else {
			// the first refill is free
			AppResources.getSharedPrefs().edit().putString("first_refill", "no").apply();
			new AlertDialog.Builder(getActivity())
					.setTitle("Fill actions")
					.setMessage("Fill actions bar for FREE!")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AppResources.setValueToShredPrefrences("actions", 200);
							AppResources.ShowToast(getActivity(), AppResources.getPurchaseMessageByUpgradeType(0, 0), 0);
							setUI();
						}
					}).show();
		}
	}

	/**
	 * Splits the comma-separated list and uses it as the suggestion list of the autocomplete
	 * field.
	 */
	private void setOptionsForAutoComplete(AutoCompleteTextView country_name,
                                           String strings) {
		String[] values_str = strings.split(",");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, values_str);
		country_name.setAdapter(adapter);
	}
    
    /**
     * Country picker that cannot be cancelled. The entry must be non-empty and known to
     * CountryCodes; a valid country is persisted and sent to the server, and the dialog closes
     * only if that call does not throw.
     */
    private void showChooseCountryDialog() {
        final Dialog country_dialog = new Dialog(m_context);
        country_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        country_dialog.setContentView(R.layout.country_select_dialog);
        final AutoCompleteTextView country_name = (AutoCompleteTextView) country_dialog.findViewById(R.id.country_name);
        Button country_confirm = (Button) country_dialog.findViewById(R.id.country_confirm);

        setOptionsForAutoComplete(country_name, CountryCodes.countriesStr);

        country_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (country_name.getText() != null && !country_name.getText().toString().isEmpty()) {
                    boolean is_country_valid = true;
                    CountryCodes cc = new CountryCodes();

                    if (cc.getCode(country_name.getText().toString()).equals("Not found")) {
                        is_country_valid = false;
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.country_is_not_valid), 0);
                    }

                    if (is_country_valid) {
                        AppResources.setValueToShredPrefrences("player_country", country_name.getText().toString());
                        try {
                            RestHttpClientUsage.updateUserLocation(MyApplication.getCurrentActivity());
                            country_dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.please_choose_country), 0);
                }
            }
        });
        country_dialog.setCanceledOnTouchOutside(false);
        country_dialog.setCancelable(false);
        country_dialog.show();
    }
    
    /**
     * Sale dialog built from MyApplication.getCurrentSale(); the remaining count is
     * MAX_SALES_PER_LEVEL minus this level's "l<level>_sale" counter. The purchase button shakes
     * after 1 s.
     */
    private void showNewSaleDialog() {
        final Dialog sale_dialog = new Dialog(m_context);
        sale_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sale_dialog.setContentView(R.layout.new_sale_dialog);

        ImageButton close_bt = (ImageButton)sale_dialog.findViewById(R.id.btnClose);
        TextView coins_TV = (TextView)sale_dialog.findViewById(R.id.tvCoins);
        TextView money_TV = (TextView)sale_dialog.findViewById(R.id.tvMoney);
        TextView amount_TV = (TextView)sale_dialog.findViewById(R.id.tvAmountOnly);
        TextView avaialible_TV = (TextView)sale_dialog.findViewById(R.id.tvAvailable);
        final Button purchase_bt = (Button) sale_dialog.findViewById(R.id.btnPurchase);

        Sale sale = MyApplication.getCurrentSale();

        int level = AppResources.level;
        int sales_num = AppResources.getSharedPrefs().getInt("l"+level+"_sale",0);
        int sales_left = MyApplication.MAX_SALES_PER_LEVEL -sales_num;

        coins_TV.setText("+"+sale.coins);
        money_TV.setText("$"+AppResources.formatAsMoneyCutFromM(sale.money));
        amount_TV.setText(MyApplication.getAppContext().getResources().getString(R.string.only)+" "+sale.localized_price);
        avaialible_TV.setText("* "+MyApplication.getAppContext().getResources().getString(R.string.available)+" "+sales_left+" "+MyApplication.getAppContext().getResources().getString(R.string.more_times));


        
		
		close_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sale_dialog.dismiss();
			}
		});
		
		Handler h1 = new Handler();
		h1.postDelayed(new Runnable() {
     public void run() {
				   final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
				   shake.setRepeatCount(3);
				   purchase_bt.startAnimation(shake);
     }
}, 1000);
		
		
        purchase_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Starts the purchase with product id "l_<level>_sale" (e.g. "l_3_sale") and
                // closes the dialog right away.
                MyApplication.startInAppPurchaseFlow("l_" + AppResources.level + "_sale", 3);
                sale_dialog.dismiss();
            }
        });
        sale_dialog.show();
    }

    /**
     * Requirements dialog for the next level. Below level 12 it shows level+1; from 12 it shows
     * the current level. With currentLevel true each requirement met is faded with a tick and each
     * unmet one turns red. From level 10 the mega-project and patriotism requirements appear too.
     * isTutorial makes Proceed open the company-name dialog.
     */
    private void showNewNextLevelDialog(boolean currentLevel, boolean isTutorial) {
        Dialog dialog;
        dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level_requirements_dialog);
        LottieAnimationView compIcon = (LottieAnimationView) dialog.findViewById(R.id.comp_icon);

        ImageView img = (ImageView) dialog.findViewById(R.id.comp_icon);
        TextView levelTV = (TextView) dialog.findViewById(R.id.comp_levelTV);
        TextView descTV = (TextView) dialog.findViewById(R.id.comp_descTV);
        if (AppResources.level < 12) {
            compIcon.setAnimation(getAnimFileName(false, true));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + (AppResources.level + 1));
            descTV.setText(AppResources.getLevelDescOnly(true));
        } else {
            compIcon.setAnimation(getAnimFileName(false, false));
            levelTV.setText(MyApplication.getAppContext().getResources().getString(R.string.level) + " " + (AppResources.level ));
            descTV.setText(AppResources.getLevelDescOnly(false));
        }

        TextView net_worth_TV = (TextView) dialog.findViewById(R.id.net_worth_req);
        TextView money_TV = (TextView) dialog.findViewById(R.id.money_req);
        TextView offensive_TV = (TextView) dialog.findViewById(R.id.offensive_req);
        TextView investements_TV = (TextView) dialog.findViewById(R.id.investements_req);


        ImageView net_worth_done = (ImageView) dialog.findViewById(R.id.net_worth_req_done);
        ImageView money_done = (ImageView) dialog.findViewById(R.id.money_req_done);
        ImageView offensive_done = (ImageView) dialog.findViewById(R.id.offensive_req_done);
        ImageView investments_done = (ImageView) dialog.findViewById(R.id.investements_req_done);
        
        

        Button proceed_BT = (Button) dialog.findViewById(R.id.proceed);

        LevelRequirement levelReq = AppResources.getNextLevelRequierment();
        net_worth_TV.setText("$" + AppResources.formatAsMoney(levelReq.netWorth));
        money_TV.setText("$" + AppResources.formatAsMoney(levelReq.money));
        offensive_TV.setText(""+ levelReq.offensiveLevel);
        investements_TV.setText("" + levelReq.investmentsNum);
       
        
        if (currentLevel) {

           
            if (AppResources.calculateNetWorth() >= levelReq.netWorth) {
                net_worth_TV.setAlpha((float) 0.2);
                net_worth_done.setVisibility(View.VISIBLE);
            } else {
                net_worth_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            if (AppResources.getMoney() >= levelReq.money) {
                money_TV.setAlpha((float) 0.2);
                money_done.setVisibility(View.VISIBLE);
            } else {
                money_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            if(AppResources.getNumberOfInvestments()>=levelReq.investmentsNum){
                investements_TV.setAlpha((float) 0.2);
                investments_done.setVisibility(View.VISIBLE);
            }else{
                investements_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }
            
            if (AppResources.offensive_rank >= levelReq.offensiveLevel) {
                offensive_TV.setAlpha((float) 0.2);
                offensive_done.setVisibility(View.VISIBLE);
            } else {
                offensive_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            }

            if(AppResources.level>=10){
                LinearLayout requirement3 = (LinearLayout) dialog.findViewById(R.id.requirement3_ll);
                TextView mega_projects_TV = (TextView) dialog.findViewById(R.id.mega_projects_req);
                ImageView mega_projects_done = (ImageView) dialog.findViewById(R.id.mega_projects_done);
                TextView patriotisam_points_TV = (TextView) dialog.findViewById(R.id.patriotism_req);
                ImageView patriotisam_points_done = (ImageView) dialog.findViewById(R.id.patriotism_req_done);
                requirement3.setVisibility(View.VISIBLE);
                mega_projects_TV.setText(""+ ProductionManager.getInstance().getCompletedMegaProjectNum());
                patriotisam_points_TV.setText(""+ AppResources.formatAsMoney(levelReq.patriotism));

                // When unmet, the mega-project text becomes "(done/required)", e.g. "(1/3)"; when
                // met it keeps the plain completed count.
                if(ProductionManager.getInstance().getCompletedMegaProjectNum()>= levelReq.mega_projects_num){
                    mega_projects_TV.setAlpha((float) 0.2);
                    mega_projects_done.setVisibility(View.VISIBLE);
                }else{
                    mega_projects_TV.setText("(" + ProductionManager.getInstance().getCompletedMegaProjectNum() + "/" + levelReq.mega_projects_num + ")");
                    mega_projects_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                }

                if(WarsManager.getInstance().patriotisam_points>= levelReq.patriotism){
                    patriotisam_points_TV.setAlpha((float) 0.2);
                    patriotisam_points_done.setVisibility(View.VISIBLE);
                }else{
                    patriotisam_points_TV.setText("(" + AppResources.formatAsMoney(WarsManager.getInstance().patriotisam_points) + "/" + AppResources.formatAsMoney(levelReq.patriotism) + ")");
                    patriotisam_points_TV.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
                }

            }
        }
        proceed_BT.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				dialog.dismiss();
                if (isTutorial) {
                    showChooseCompanyDialog();
                }
			}
		});

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

    /**
     * Earning cycle explanation: the earning bar pulses while it is open, and the Proceed button
     * shakes after 6 s. Proceed clears HomeActivity.choCom and opens the next-level challenge.
     */
    private void showEarningCycleExplenation() {
        Dialog dialog;
        if(MyApplication.getCurrentActivity()!= null){
            dialog = new Dialog(MyApplication.getCurrentActivity());
        }else{
            dialog = null;
        }

        if(dialog != null){
            // set the content view
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_on_board);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            AppResources.playSound(m_context, "social");

            TextView address = (TextView) dialog.findViewById(R.id.address);
            address.setText("Earning cycle");
            TextView title = (TextView) dialog.findViewById(R.id.assistant_text);
            title.setText(MyApplication.getAppContext().getResources().getString(R.string.on_each_cycle_finish_you_will_earn_money_according_to_your_business_finance));

            final ScaleAnimation grow =new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
            grow.setDuration(2000);
            grow.setRepeatCount(-1);
            if(progress!= null) {
                progress.setAnimation(grow);
            }

            final Button build_BT = (Button) dialog.findViewById(R.id.build_BT);
            build_BT.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

            build_BT.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppResources.playSound(m_context, "general_button_click");
                    build_BT.clearAnimation();
                    progress.clearAnimation();
                    HomeActivity.choCom = false;
                    showNextLevelTutorialChallenge();
                    dialog.dismiss();

                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            FireBaseAnalyticsManager.getInstance().logEvent("earning_cycle_ex");
            dialog.show();
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                public void run() {
                    final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                    shake.setRepeatCount(3);
                    build_BT.startAnimation(shake);
                }
            }, 6000);
        }
    }

	/**
	 * Spins the view a full turn around its centre every 2 s, repeating without end, at a constant
	 * speed because of the linear interpolator.
	 */
	private void setRotateAnimation(final View image) {
		RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lin = new LinearInterpolator();
		anim.setInterpolator(lin);
		anim.setRepeatCount(-1);
		anim.setDuration(2000);
		image.startAnimation(anim);
	}

	/**
	 * Pulses from 70% to 100% scale around a pivot at 70% of the view's size, 2 s per pass,
	 * repeating until cleared.
	 */
	private void startScaleAnimation(View view) {
		final ScaleAnimation grow =new ScaleAnimation(0.7f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, .7f, Animation.RELATIVE_TO_SELF, .7f);
		grow.setDuration(2000);
		grow.setRepeatCount(-1);
		view.setAnimation(grow);
	}

	/**
	 * Clears any current animation, then after delay ms shakes the view with repeat extra passes.
	 */
	private void startShakeAnimation(final View view, long delay, final int repeat) {
		if (view != null) {
			view.clearAnimation();
		}
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			public void run() {
				final Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
				shake.setRepeatCount(repeat);
				view.startAnimation(shake);
			}
		}, delay);
	}

	/**
	 * First level-up dialog: it reveals its parts one at a time, at 1 s (label fades in), 2 s
	 * (level number), 3 s (description) and 4 s (bottom panel). When the panel's fade-in ends the
	 * share button starts shaking. Proceed opens showNewUpLevelDesc, and Share sends a plain-text
	 * message with the store link through the system chooser.
	 */
	private void showTestLevelUpAnimation(){
		Dialog dialog;


			dialog = new Dialog(m_context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.test_level_up);
			dialog.setTitle("Level Up!");
			Button share_button = (Button) dialog.findViewById(R.id.Share);
			TextView level_number = (TextView) dialog.findViewById(R.id.level_number);
			TextView level_desc = (TextView) dialog.findViewById(R.id.level_desc);
			TextView level_up_label = (TextView) dialog.findViewById(R.id.level_up_label);
			LinearLayout bottom_panel = (LinearLayout) dialog.findViewById(R.id.bottom_panel);
			LottieAnimationView watchAnimation = (LottieAnimationView) dialog.findViewById(R.id.watch_animation);


			level_number.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC) + " "
									+ AppResources.level);
			level_desc.setText(AppResources.getLevelDescOnly(false));

			// Caps the Lottie playback at 23 frames per unit from getLevelUpAnimationByLevel, e.g.
			// level 4 gives 9 × 23 = 207; the largest value, 15, gives 345, below the 350 cap.
			int numOfLevelFrames = getLevelUpAnimationByLevel(AppResources.level);
			int maxFrame = numOfLevelFrames*23;
			if(maxFrame>350) maxFrame = 350;
			watchAnimation.setMaxFrame(maxFrame);

			share_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					String googlelink = MyApplication.getAppStoreURL();
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(
							Intent.EXTRA_TEXT,
							"I leveled up to "
									+ AppResources.getLevelDescOnly(false)
									+ " in Tycoon Business game! Check it out here "
									+ googlelink);
					sendIntent.setType("text/plain");
					FireBaseAnalyticsManager.getInstance().logEvent("game_share_level_up");
					Intent shareIntent = Intent.createChooser(
							sendIntent, null);
					startActivity(shareIntent);
				}
			});

			Button proceed_button = (Button)dialog.findViewById(R.id.proceed);
			proceed_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showNewUpLevelDesc();
					dialog.dismiss();

				}
			});

			final Animation mAnimFadeIn = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
			 public void run() {
				 AppResources.playSound(m_context, "screen_slide");
				 level_up_label.setVisibility(View.VISIBLE);
				 level_up_label.startAnimation(mAnimFadeIn);

			 }
		}, 1000);
			
			final Animation aniSlide = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);
			h = new Handler();
			h.postDelayed(new Runnable() {
			 public void run() {
				 AppResources.playSound(m_context, "screen_slide");
				 level_number.setVisibility(View.VISIBLE);
				 level_number.startAnimation(aniSlide);

			 }
		}, 2000);
			
		       h = new Handler();
			    final Animation aniSlide1 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);
			h.postDelayed(new Runnable() {
			 public void run() {
				 AppResources.playSound(m_context, "screen_slide");
				 level_desc.setVisibility(View.VISIBLE);
				 level_desc.startAnimation(aniSlide1);

			 }
		}, 3000);

		        h = new Handler();
			    final Animation mAnimFadeIn1 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);
			    mAnimFadeIn1.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {

					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						MyApplication.startShakeAnimation(share_button, 500, 5);
					}
				});
			h.postDelayed(new Runnable() {
			 public void run() {
				 AppResources.playSound(m_context, "screen_slide");
				 bottom_panel.startAnimation(mAnimFadeIn1);
				 bottom_panel.setVisibility(View.VISIBLE);
			 }
		}, 4000);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	/**
	 * Units for the level-up animation length: 5, 8, 9, 11 and 13 for levels 2 to 6, and 15 for
	 * every other level.
	 */
	private int getLevelUpAnimationByLevel(int level) {
		if (level == 2){
			return 5;
		}else if (level == 3){
			return 8;
		} else  if (level == 4){
			return 9;
		} else  if(level == 5){
			return 11;
		} else if (level == 6) {
			return 13;
		}else  {
			return 15;
		}
	}

    /**
     * Starts the tutorial for the level just reached: 2 switches to navigation item 4 for
     * resources, 3 to item 3 for contracts, 4 fetches product prices and starts production
     * onboarding, 5 unlocks the stock market and shows its tutorial, and 6 initialises the
     * congress managers and shows their tutorial. The mega-projects check is separate, so it can
     * run together with one of the cases above.
     */
    private void startNewLevelTutorial(int level) {
        int lvl = level;
        if (lvl ==2){
			// show resources tutorial
			MyApplication.showResourcesTut = true;
            getActivity().getActionBar().setSelectedNavigationItem(4);

        } else if (lvl == 3){
			// show contracts tutorial
			MyApplication.showContractsTut = true;
			getActivity().getActionBar().setSelectedNavigationItem(3);

		}else if (lvl ==4){
			ProductionManager.getInstance().fetchSitesProductsPrices();
			// start the production tutorial
				startProductionOnBoards();
		}else if (lvl == 5){
			AppResources.setValueToShredPrefrences("investments_stock_market_leve",1);
			AppResources.setValueToShredPrefrences("investments_brockrage_company",true);
			MyApplication.showStockMarket = true;
			showtutorialDialog("new feature - STOCK MARKET", "Let's checkout the Stock Market screen", 1);
		}
		
		if(lvl == 6){
		    WarsManager.getInstance().init();
			ResolutionsManager.getInstance().init();
            CountryRewardsManager.getInstance().init();
		    showtutorialDialog("new feature - NATIONAL CONGRESS!", "You can now enter your country national congress!", 2);
		}

		if(lvl == ProductionManager.LEVEL_FOR_MEGA_PROJECTS){
			startMegaProjectsTutorial();
		}
    }

	/**
	 * Valid data means a non-zero level at least as high as the stored "level" (default 1).
	 * Example: in-memory level 4 with a stored 5 is logged with both values and the money,
	 * remembered in after_mailformed_exit, and the app closes; on the next valid start the
	 * recovery is logged and the flag is cleared.
	 */
	private void checkIfDataInvalid() {
		if (AppResources.level != 0 && AppResources.level >= AppResources.getSharedPrefs().getInt("level", 1)) {
			if (AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false)){
				FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_RECOVERED");
				AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", false).apply();
			}
		} else {
			Bundle param = new Bundle();
			param.putInt("level", AppResources.level);
			param.putInt("sp_level", AppResources.getSharedPrefs().getInt("level", 1));
			param.putLong("money", AppResources.getMoney());
			FireBaseAnalyticsManager.getInstance().logEvent("ERROR_DATA_MAILFORMED", param);
			if (AppResources.getSharedPrefs().getBoolean("after_mailformed_exit", false)){
				FireBaseAnalyticsManager.getInstance().logEvent("MAILFORMED_EXIT_REOCCURANCE");
			}
			// remember the malformed exit
			AppResources.getSharedPrefs().edit().putBoolean("after_mailformed_exit", true).apply();

			// close the game
			exitGame();
		}
	}

	/**
	 * Notifies ExitNotifier, finishes the activity and ends the process with System.exit(0), so
	 * code after the call does not run.
	 */
	private void exitGame() {
		ExitNotifier.getInstance().doExit(true);
		getActivity().finish();
		System.exit(0);

	}
}
