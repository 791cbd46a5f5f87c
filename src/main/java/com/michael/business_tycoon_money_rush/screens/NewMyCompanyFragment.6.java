package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.AppsflyerManager;
import com.michael.business_tycoon_money_rush.classes.AssistantTip;
import com.michael.business_tycoon_money_rush.classes.ContractsManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.NewsItem;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.VirtualCurrenyEarned;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

import java.util.HashMap;

import org.json.JSONException;

public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {

    RelativeLayout forward_time_rl;

    TextView gold_coins_balance;

    Context m_context;
    FrameLayout missions_fl;
    RelativeLayout progress;

    long current_cycle_income = 0;


    Handler assistant_anim_handler; //don't remove
    boolean assistant_bubble_blinking = false; //don't remove

    RelativeLayout assistant_bubble_rl;
    TextView assistant_bubble_text;
    RelativeLayout assistant_text_rl;
    ImageView touch_iv;
    ImageView additional_icon;
    ImageView assistant_close_bt;


    private boolean closed_assistant_bubble = false;
    TextView missions_noti;
    TextView news_noti;

    private BroadcastReceiver updateGoldCoins = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            gold_coins_balance.setText(AppResources.getGoldCoinsAmount() + "");
            cash_balance.setText(AppResources.getMoney() + "");
        }
    };
    private long timeLeftForCycle = 0L;

    /**
     * Shows the assistant bubble only when the remote flag "show_assistant_bubble" is exactly 1,
     * outside the tutorial, below level 3 and not closed by the user. A non-numeric remote value
     * makes parseInt throw here.
     */
    private void checkAndFillAssistantBubble() {
        if (Integer.parseInt(RemoteConfigManager.getInstance().getString("show_assistant_bubble")) == 1) {
            if (!MyApplication.is_in_tut) {
                // closed_assistant_bubble is an instance field, so closing lasts only for this
                // fragment instance; a new instance shows the bubble again.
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
                    AssistantTip tip = getAssistantTip();
                    // A null tip (any exception while choosing) or an empty tip text leaves the
                    // previous bubble text and animation as they were.
                    if (tip != null) {
                        if (!tip.tip.isEmpty()) {
                            assistant_bubble_text.setText(tip.tip);
                            // Clickable tips stay still so the user can tap them; the others get
                            // the periodic blink.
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

    /**
     * Multiplies by density after truncating it to an int. At density 2.75 the factor is 2, so 10
     * gives 20.
     */
    private int pxToDp(int px) {
        DisplayMetrics displayMetrics = MyApplication.getAppContext().getResources().getDisplayMetrics();
        int dp = px * (int) displayMetrics.density;
        return dp;
    }

    /**
     * Alternates every 5 seconds between blinking and still. The runnable reposts itself forever,
     * and the handler is created once and reused.
     */
    private void startIntervaledBlinkAnimation() {
        assistant_text_rl.clearAnimation();
        if (assistant_anim_handler == null) {
            assistant_anim_handler = new Handler();
        }

        final Runnable r = new Runnable() {
            public void run() {

                // assistant_bubble_blinking is shared by every posted runnable, so each tick flips
                // the state all of them read.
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

    /**
     * Branches are checked in order and the first match wins, so reordering changes which tip a
     * player sees. On any exception it returns null.
     */
    private AssistantTip getAssistantTip() {
        try {
            // Sums eight businesses looked up by exact name; these strings must match the names
            // AppResources stores.
            int businessAmount = AppResources.getAmountByBusinessName("Pub") + AppResources.getAmountByBusinessName("Dance club") + AppResources.getAmountByBusinessName("Coffee shop") + AppResources.getAmountByBusinessName("Restaurant") + AppResources.getAmountByBusinessName("Movie theater") + AppResources.getAmountByBusinessName("Taxi") + AppResources.getAmountByBusinessName("Bus") + AppResources.getAmountByBusinessName("Train");
            // Holds the tip chosen on the previous call. Tip 0 is offered only while it is still
            // 0, and tip 1 only while it is below 2. Once any later tip has been stored, tips 0
            // and 1 are not chosen again.
            int last_given_bubble_num = AppResources.getSharedPrefs().getInt("bubble_tip", 0);
            int tip_num;

            // The low-cash tips come first: below $200 at level 2 they override every progress
            // tip. 100 is used until a loan is taken, and 101 after that.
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


            // Saved before the views are set up, so the next call sees this tip even if setting up
            // the views below throws.
            AppResources.getSharedPrefs().edit().putInt("bubble_tip", tip_num).apply();

            // Resets the tap action first so a handler set for an earlier tip does not stay
            // attached to a tip without one.
            assistant_text_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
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
                // Blinks the pass-time control for this tip; checkIfLevelUp clears that animation
                // on level up.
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
                // Empty text makes the caller keep the current bubble text unchanged.
                return new AssistantTip("", -99, false);

            }
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Counts unread items, treating a null news list as none. The badge is only ever hidden here,
     * never shown again. Once updates were opened this session it stays hidden whatever the count.
     */
    private void setNewNewsText() {

        int count = 0;
        if (AppResources.getNews() != null) {
            for (NewsItem ni : AppResources.getNews()) {
                if (!ni.isRead) {
                    count++;
                }
            }
        }

        if (MyApplication.is_updates_opened_in_sess) {
            news_noti.setVisibility(View.GONE);
        } else {
            if (news_noti != null) {

                if (count > 0) {
                    news_noti.setText(count + "");

                } else {
                    news_noti.setVisibility(View.GONE);

                }
            }
        }
    }

    private void setMissionsCompletedText() {
        // Progress is refreshed first so the badge counts missions completed up to now.
        MissionsManager.getInstance().updateMissionsProgress();
        int count = MissionsManager.getInstance().getCompletedUnclaimedMissionNum();
        if (missions_noti != null) {

            if (count > 0) {
                missions_noti.setText(count + "");
                //if the user didn't know that he have completed missions to claim
                if (AppResources.getSharedPrefs().getBoolean("miss_blin_first_time", true)) {

                    MyApplication.startBlinkAnimation(missions_noti, 250);

                }
            } else {
                missions_noti.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The cast applies to timeLeftForCycle before dividing. Each whole 30000 costs 2 coins: 95000
     * gives 3 * 2 = 6. Anything under 30000, including 0 or negative, costs 1.
     */
    public int getCoinsCostForCycleFinish() {
        if (((int) timeLeftForCycle / 30000) <= 0) {
            return 1;
        } else {
            return ((int) timeLeftForCycle / 30000) * 2;
        }

    }

    private void showCompleteCycleDialog() {
        if (MyApplication.getCurrentActivity() != null) {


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
            ok_bt.setCompoundDrawables(null, null, null, null);
            // Free uses are the remote "free_forward_earning" count minus uses stored in
            // "frw_ear_key". For example, 3 allowed and 1 used gives 2 left. Computed once when
            // the dialog opens, and the YES handler uses that same value.
            final int free_completions_left = (Integer.valueOf(RemoteConfigManager.getInstance().getString("free_forward_earning"))) - (AppResources.getSharedPrefs().getInt("frw_ear_key", 0));
            if (free_completions_left > 0) {
                greetingTextView.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for_free) + "? (" + free_completions_left + " " + MyApplication.getAppContext().getResources().getString(R.string.free_left) + " )");

            } else {

                greetingTextView.setText(MyApplication.getAppContext().getResources().getString(R.string.complete_now_for) + " " + getCoinsCostForCycleFinish() + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "?");
            }

            ok_bt.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {


                    // The free path counts against "frw_ear_key". Both paths increment
                    // "for_tim_num".
                    if (free_completions_left > 0) {
                        EarningCalculationManager.getInstance().completeCycle();
                        AppResources.playSound(MyApplication.getCurrentActivity(), "level_up");

                        int currennt_used = AppResources.getSharedPrefs().getInt("frw_ear_key", 0);
                        AppResources.getSharedPrefs().edit().putInt("frw_ear_key", currennt_used + 1).apply();

                        int times_tapped = AppResources.getSharedPrefs().getInt("for_tim_num", 0);
                        AppResources.getSharedPrefs().edit().putInt("for_tim_num", times_tapped + 1).apply();

                        costume_dialog.dismiss();
                    } else {
                        // An empty result from validateBuy means the purchase is allowed. The cost
                        // is recomputed on each call, so the coins charged follow timeLeftForCycle
                        // at tap time, not the number shown in the text.
                        if (AppResources.validateBuy(0, 0, getCoinsCostForCycleFinish(), false).isEmpty()) {
                            // Coins are taken before the cycle completes, and the balance text is
                            // refreshed directly.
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
            // Not cancelable by back or outside taps, so only YES or cancel close it.
            costume_dialog.setCanceledOnTouchOutside(false);
            costume_dialog.setCancelable(false);
            costume_dialog.show();
        }

    }

    /**
     * Tutorial step: explains earning cycles, pulses the progress view, and on Proceed moves to
     * the next-level challenge.
     */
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
            // Scales from 70% to full size around a pivot at 70% of the view's width and height.
            // It repeats until Proceed clears it.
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
                    // A repeat count of 3 plays the shake four times. It starts 6000 ms after the
                    // dialog is shown.
                    shake_anim.setRepeatCount(3);
                    build_BT.startAnimation(shake_anim);

                }
            }, 6000);
        }
    }







    @Override
    public void onPause() {
        // After pause, no gold/cash broadcasts, earning callbacks or mission increments reach this
        // fragment's views. The host activity must be a NewHomeActivity for the cast to succeed.
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateGoldCoins);
        EarningCalculationManager.getInstance().removeListener();
        ((NewHomeActivity) getActivity()).removeIncrementListener();
       ( (FrameLayout)(getActivity().findViewById(R.id.sale_fl))).clearAnimation();
    }

    /**
     * Compares the stored level with the one calculated from current assets. Returns true only
     * when the calculated level is higher.
     */
    private boolean checkIfLevelUp() {
        int current_level = AppResources.level;
        int possible_level = AppResources.calculateCurrentLevel();

        if (possible_level > current_level) {
            // Reaching level 1 this way exits the whole process, so nothing after this block runs
            // for that case.
            if (possible_level == 1) {
                ExitNotifier.getInstance().doExit(true);
                getActivity().finish();
                System.exit(0);
            }

            // Only the reward for possible_level is added. Going from 2 straight to 4 pays the
            // level 4 reward alone.
            AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + AppResources.getGoldCoinsReward(possible_level));
            VirtualCurrenyEarned virtualCurrenyEarned = new VirtualCurrenyEarned("coins", AppResources.getGoldCoinsReward(possible_level), String.valueOf(possible_level), "lvl_up");
            FireBaseAnalyticsManager.getInstance().LogVirtualCurrencyEarned(virtualCurrenyEarned);

            assistant_bubble_rl.setVisibility(View.GONE);

            showTestLevelUpAnimation();

            try {
                RestHttpClientUsage.getSameLevelCompanies(m_context);
            } catch (JSONException e) {
                Log.e(AppResources.TAG, "Error on getting new level countries");
            }
            AppResources.playSound(m_context, "level_up");
            //put news marqueetext
            AppResources.marqueeText += "\tNew level features: " + AppResources.getLevelFeatures();
            // These checks use equality, so a jump past level 2, 3 or 8 skips that level's setup.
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

            forward_time_rl.clearAnimation();
            return true;
        }
        return false;
    }

}
