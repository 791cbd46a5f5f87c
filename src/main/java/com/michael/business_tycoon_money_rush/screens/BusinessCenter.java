/*
 * Runs a hub screen that offers two challenges, a daily trade and a business-question challenge,
 * both gated by tickets; a third tile is always disabled. onCreate decides whether CEO mode
 * applies and wires the tiles and buttons, and onResume registers the activity as current,
 * refreshes the ticket state through setUI and handles returns from a trade challenge. The first
 * tap on each challenge opens a two-step intro dialog, recorded by a shared-preference flag,
 * before the challenge activity starts. Tickets come back over time, or by watching a rewarded
 * video, or by buying them with gold coins or TCoins depending on from_ceo, which both the dialogs
 * and the launch intents read.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.BusinessCenterManager;
import com.michael.business_tycoon_money_rush.classes.ChallengeReward;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.VirtualCurrenySpend;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.managers.CEOManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BusinessCenter extends Activity {

    /**
     * Number of tickets named in the purchase toasts and logged as the amount in the spend events;
     * the addTickets calls pass the literal 5 instead.
     */
    private static final int TICKETS_AMOUNT = 5;
    /**
     * Used only in CEO mode, where TICKET_COST * 5 = 10 TCoins is validated, matching the fixed 10
     * passed to DeductAsset.
     */
    private static final int TICKET_COST = 2;
    /**
     * Shared-preference key counting ticket purchases made with TCoins; setUI hides the coin
     * purchase button once this count reaches the remote-config value
     * "ceo_max_tickets_purchase_daily".
     */
    public static final String CEO_BUY_TICKETS_PURCHASED_AMOUNT_KEY = "by_ti_pu_am";
    private final int MAX_TICKETS_PURCHASE_DAILY = 2;
    /**
     * Shared-preference key counting rewarded videos watched; startRV increments it in both modes,
     * but setUI compares it with "ceo_max_bc_rv_daily" only in CEO mode.
     */
    public static final String CEO_RV_WATCHED_AMOUNT_KEY = "rv_wa_am_ke";
    private final int MAX_RV_WATCHED_DAILY = 6;
    /**
     * Decided once in onCreate. It switches the reward tables, the currency and the button icon,
     * and it is forwarded as the string extra "from_ceo" to the challenge activities.
     */
    public boolean from_ceo = false;
    RelativeLayout daily_challenge_rl;
    RelativeLayout negotiations_rl;
    RelativeLayout pvp_rl;
    LinearLayout additional_tickets_ll;
    TextView ticket_cost_2, tickets_leftTV, title;
    Button more_tickets_bt, more_tickets_coins_bt;
    /**
     * Player level below which the business-question tile stays locked and its cost label is
     * replaced with the level requirement.
     */
    public final static int LEVEL_FOR_BUSINESS_CHALLENGE = 3;
    /**
     * Static, so its value outlives this activity instance; onResume counts a completed trade
     * challenge when it is true and always clears it afterwards.
     */
    public static boolean is_after_trade_challenge = false;
    public static boolean is_after_business_challenge = false;
    /**
     * Static count of trade-challenge returns since the last interstitial; it persists across
     * instances within the process and resets to 0 when an ad is shown.
     */
    private static int after_challenge_counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.business_center_new);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.lists_screens_titel);

        // && binds tighter than ||, so this reads (extras present and "from_ceo" equals "true") or
        // level >= 7; a level of 7 or more turns on CEO mode even without the extra.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("from_ceo").equals("true") || AppResources.level >= 7) {
            from_ceo = true;
        }
        title = (TextView) findViewById(R.id.field);
        TextView income_lable = (TextView) findViewById(R.id.income_label);
        income_lable.setVisibility(View.GONE);
        Button trend_bt = (Button) findViewById(R.id.trendBT);
        tickets_leftTV = (TextView) findViewById(R.id.tickets_leftTV);
        more_tickets_bt = (Button) findViewById(R.id.more_tickets_bt);
        daily_challenge_rl = (RelativeLayout) findViewById(R.id.daily_challenge_rl);
        negotiations_rl = (RelativeLayout) findViewById(R.id.negotiations_rl);
        pvp_rl = (RelativeLayout) findViewById(R.id.pvp_rl);
        additional_tickets_ll = (LinearLayout) findViewById(R.id.additional_tickets_ll);
        more_tickets_coins_bt = (Button) findViewById(R.id.more_tickets_coins_bt);
        ticket_cost_2 = (TextView) findViewById(R.id.ticket_cost_2);

        // The extra-tickets panel starts hidden; setUI, which runs in onResume right after
        // onCreate, shows it only when no tickets remain.
        additional_tickets_ll.setVisibility(View.GONE);
        trend_bt.setVisibility(View.GONE);
        title.setText(MyApplication.getAppContext().getResources().getString(R.string.world_business_center));

        daily_challenge_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the intro has been completed, the dialog is opened with start_challenge
                // true so that confirming it goes on into the challenge; afterwards a tap launches
                // the challenge directly.
                if (!AppResources.getSharedPrefs().getBoolean("dt_info_showed", false))
                    showDailyTradeDialog(true);
                else
                    startDailyTradeChallenge();


            }
        });
        negotiations_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the daily trade tile, keyed on the "bc_info_showed" flag set by
                // the last step of the business intro.
                if (!AppResources.getSharedPrefs().getBoolean("bc_info_showed", false))
                    showBusinessQuestionDialog(true);
                else
                    startBusinessChallenge();
            }
        });

        // The level lock is applied here and again in setChallengesEnabled, because setUI
        // re-enables both tiles whenever tickets remain and would otherwise unlock this one.
        if (AppResources.level < LEVEL_FOR_BUSINESS_CHALLENGE) {
            negotiations_rl.setEnabled(false);
            negotiations_rl.setAlpha(0.7f);
            ticket_cost_2.setText(String.format("%s %d", MyApplication.getAppContext().getResources().getString(R.string.require_level).toUpperCase(), LEVEL_FOR_BUSINESS_CHALLENGE));
        }
        // The PvP tile is disabled unconditionally and nothing in this class enables it.
        pvp_rl.setEnabled(false);
        pvp_rl.setAlpha(0.7f);

        // Watching a rewarded video grants one ticket through the listener that startRV installs.
        more_tickets_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRV();
            }
        });
        // In CEO mode the purchase button shows the TCoin icon, because the purchase is charged in
        // TCoins instead of gold coins.
        if (from_ceo)
            more_tickets_coins_bt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.t_coin_icon_2, 0, 0, 0);
        more_tickets_coins_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreTicketsDialog();
            }
        });
    }

    /**
     * Two-step, non-cancelable intro. It returns silently when there is no current activity,
     * because that activity is the dialog's context. Only the confirm step marks the intro as
     * seen, so closing the app midway shows it again on the next tap.
     */
    private void showBusinessQuestionDialog(boolean start_challenge) {
        if (MyApplication.getCurrentActivity() == null)
            return;
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.assistant_help);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppResources.playSound(MyApplication.getCurrentActivity(), "social");
        TextView title_tv = dialog.findViewById(R.id.title);
        final TextView subtitle = dialog.findViewById(R.id.subtitle);
        final Button next_bt = dialog.findViewById(R.id.next_bt);
        final TextView tut_progress = dialog.findViewById(R.id.tut_progress);

        title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.business_challenge));
        subtitle.setText("On this challenge you will receive a real-world business scenario" +
                "\nchoosing the correct answer will give you a cash reward!");
        tut_progress.setText("1/2");
        next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));

        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must switch from step 0 to step 1 across taps.
        final int[] mode = {0};
        next_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.playSound(MyApplication.getAppContext(), "general_button_click");
                if (mode[0] == 0) {
                    next_bt.clearAnimation();
                    subtitle.setText("Notice: Some questions have a time limit and some are harder than others" +
                            "\n\nGOOD LUCK!");
                    tut_progress.setText("2/2");
                    mode[0] = 1;
                    next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
                } else {
                    FireBaseAnalyticsManager.getInstance().logEvent("business_challenge_completed_tut");
                    // The flag is saved before the challenge starts, so later taps on the tile
                    // skip the intro even if the challenge is abandoned.
                    AppResources.getSharedPrefs().edit().putBoolean("bc_info_showed", true).apply();
                    // From the info button start_challenge is false, so the dialog only explains
                    // and marks the intro as seen.
                    if (start_challenge)
                        startBusinessChallenge();
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the current activity as the intent context and passes from_ceo in the same "true"
     * string form that onCreate checks.
     */
    private void startBusinessChallenge() {
        Intent intent = new Intent(MyApplication.getCurrentActivity(), BusinessChallengeActivity.class);
        if (from_ceo)
            intent.putExtra("from_ceo", "true");
        MyApplication.getCurrentActivity().startActivity(intent);
    }

    /**
     * Takes a View so it can act as a click handler; it dispatches on the view id, and any other
     * id does nothing. Passing false shows the explanation without launching a challenge.
     */
    public void showInfoDialog(View view) {
        if (view.getId() == R.id.daily_trade_info)
            showDailyTradeDialog(false);
        else if (view.getId() == R.id.negotiation_info)
            showBusinessQuestionDialog(false);
    }


    /**
     * Same two-step intro as the business dialog, except that the confirm step opens the reward
     * table and hands start_challenge on to it, so the launch decision is made there.
     */
    private void showDailyTradeDialog(boolean start_challenge) {
        if (MyApplication.getCurrentActivity() == null)
            return;
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.assistant_help);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppResources.playSound(MyApplication.getCurrentActivity(), "social");
        TextView title_tv = dialog.findViewById(R.id.title);
        final TextView subtitle = dialog.findViewById(R.id.subtitle);
        final Button next_bt = dialog.findViewById(R.id.next_bt);
        final TextView tut_progress = dialog.findViewById(R.id.tut_progress);

        title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.daily_trade_challenge));
        subtitle.setText(String.format("On this challenge you will perform a daily trade of %s" +
                "\nYour goal is to achieve the highest yield possible!", MyApplication.getAppContext().getResources().getString(R.string.brent_crude_oil)));
        tut_progress.setText("1/2");
        next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));

        final int[] mode = {0};
        next_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppResources.playSound(MyApplication.getAppContext(), "general_button_click");
                if (mode[0] == 0) {
                    next_bt.clearAnimation();
                    subtitle.setText("You will receive cash rewards according to the yield you achieve at the end of the trade" +
                            "\n\nGOOD LUCK!");
                    tut_progress.setText("2/2");
                    mode[0] = 1;
                    next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
                } else {
                    FireBaseAnalyticsManager.getInstance().logEvent("daily_trade_challenge_completed_tut");
                    AppResources.getSharedPrefs().edit().putBoolean("dt_info_showed", true).apply();
                    showDailyTradeChallengeDialogRewards(start_challenge);
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the four yield thresholds and their rewards. It has no null check on the current
     * activity, and each reward list must hold at least four entries, since get(3) is read
     * unconditionally.
     */
    private void showDailyTradeChallengeDialogRewards(boolean continue_to_challenge) {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.daily_trader_challenge_dialog);
        AppResources.playSound(MyApplication.getCurrentActivity(), "social");

        Button confirm_bt = dialog.findViewById(R.id.confirm_bt);
        // findings
        TextView req1_tv = dialog.findViewById(R.id.req_1);
        TextView req2_tv = dialog.findViewById(R.id.req_2);
        TextView req3_tv = dialog.findViewById(R.id.req_3);
        TextView req4_tv = dialog.findViewById(R.id.req_4);

        TextView reward1_tv = dialog.findViewById(R.id.reward_1);
        TextView reward2_tv = dialog.findViewById(R.id.reward_2);
        TextView reward3_tv = dialog.findViewById(R.id.reward_3);
        TextView reward4_tv = dialog.findViewById(R.id.reward_4);
        ImageView reward_iv = dialog.findViewById(R.id.reward_iv);

        if (!from_ceo) {
            ArrayList<ChallengeReward> challengeRewards = BusinessCenterManager.getInstance().getRewards();
            // The first tier pays coins_reward while tiers two to four show money_reward formatted
            // as cash.
            req1_tv.setText("%" + challengeRewards.get(0).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req2_tv.setText("%" + challengeRewards.get(1).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req3_tv.setText("%" + challengeRewards.get(2).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req4_tv.setText("%" + challengeRewards.get(3).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));

            reward1_tv.setText("" + challengeRewards.get(0).coins_reward);
            reward2_tv.setText("$" + AppResources.formatAsMoney(challengeRewards.get(1).money_reward));
            reward3_tv.setText("$" + AppResources.formatAsMoney(challengeRewards.get(2).money_reward));
            reward4_tv.setText("$" + AppResources.formatAsMoney(challengeRewards.get(3).money_reward));
        } else {
            // CEO mode reads the thresholds from CEOManager but shows a fixed "3 TCoins" for the
            // first tier. The prize indices run in reverse, so row 2 shows
            // getTradeChallengePrize(2) and row 4 shows getTradeChallengePrize(0).
            ArrayList<ChallengeReward> challengeRewards = CEOManager.getInstance().getTradeChallengeRewards();
            req1_tv.setText("%" + challengeRewards.get(0).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req2_tv.setText("%" + challengeRewards.get(1).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req3_tv.setText("%" + challengeRewards.get(2).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));
            req4_tv.setText("%" + challengeRewards.get(3).req + " " + MyApplication.getAppContext().getResources().getString(R.string.yield));

            reward1_tv.setText("3 TCoins");
            reward2_tv.setText("$" + AppResources.formatAsMoney(CEOManager.getInstance().getTradeChallengePrize(2)));
            reward3_tv.setText("$" + AppResources.formatAsMoney(CEOManager.getInstance().getTradeChallengePrize(1)));
            reward4_tv.setText("$" + AppResources.formatAsMoney(CEOManager.getInstance().getTradeChallengePrize(0)));
            reward_iv.setImageResource(R.drawable.t_coin_icon);

        }

        // Confirming always dismisses; the challenge launches only when this dialog was reached
        // from the tile tap and not from the info button.
        confirm_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (continue_to_challenge)
                    startDailyTradeChallenge();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Starts the trade screen with fixed parameters: the crude-oil name and image, a max_trade of
     * 5,000,000, risk_mode 4 and from_challenge true; from_ceo is added only in CEO mode.
     */
    private void startDailyTradeChallenge() {
        Intent intent = new Intent(MyApplication.getCurrentActivity(), TestGraphActivity.class);
        intent.putExtra("name", MyApplication.getAppContext().getResources().getString(R.string.brent_crude_oil));
        intent.putExtra("max_trade", 5000000);
        intent.putExtra("image_id", R.drawable.wall_street_crude_oil);
        intent.putExtra("risk_mode", 4);
        intent.putExtra("from_challenge", true);
        if (from_ceo)
            intent.putExtra("from_ceo", "true");
        MyApplication.getCurrentActivity().startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come before setUI and the dialogs, since every dialog and intent in this class uses
        // getCurrentActivity as its context.
        MyApplication.setCurrentActivity(this);
        // Runs on every resume, so the ticket count and timer refresh after returning from a
        // challenge or an ad.
        setUI();

        if (MyApplication.wbc_first_time)
            startFirstTimeTutorial();

        // Example: with "show_int_after_trade_challenge" = "1" and "trade_challenge_num_for_int" =
        // "3", the third return shows an interstitial and sets the counter back to 0. The
        // threshold is parsed only when the show flag is "1", because && short-circuits.
        if (is_after_trade_challenge) {
            after_challenge_counter++;
            if (RemoteConfigManager.getInstance().getString("show_int_after_trade_challenge").equals("1") && after_challenge_counter >= Integer.parseInt(RemoteConfigManager.getInstance().getString("trade_challenge_num_for_int"))) {
                after_challenge_counter = 0;
                AdsManager.getInstance().showInterstitial(AdsManager.TYPE_DAILY_TRADE_CHALLENGE);
            }
            // The persistent total of completed challenges is incremented on every return with the
            // flag set, whether or not an ad was shown.
            int challenges_completed = AppResources.getSharedPrefs().getInt("wbc_chall_compl", 0);
            AppResources.getSharedPrefs().edit().putInt("wbc_chall_compl", challenges_completed + 1).apply();
        }
        // Cleared unconditionally, so a later resume without a new challenge is not counted again.
        is_after_trade_challenge = false;
    }

    /**
     * Clears wbc_first_time before building the dialog, so the tutorial never repeats even if it
     * is not finished. Unlike the intro dialogs, it keeps the background dim and sits at the
     * bottom of the screen.
     */
    private void startFirstTimeTutorial() {
        MyApplication.wbc_first_time = false;
        Activity activity = MyApplication.getCurrentActivity();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.assistant_help);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppResources.playSound(activity, "social");

        TextView title = dialog.findViewById(R.id.title);
        title.setText(MyApplication.getAppContext().getResources().getString(R.string.world_business_center));
        final TextView assistant_text = dialog.findViewById(R.id.subtitle);
        assistant_text.setText(MyApplication.getAppContext().getResources().getString(R.string.world_business_center_tut_1));
        final TextView tut_progress = dialog.findViewById(R.id.tut_progress);
        tut_progress.setVisibility(View.GONE);
        Button button = dialog.findViewById(R.id.next_bt);
        button.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

        final int[] temp_mode = {0};
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode refers to the same array as temp_mode, so the write at step 0 is seen on
                // the next tap; a tap in step 1 hands over to the stay-or-leave prompt.
                int[] mode = temp_mode;
                if (mode[0] == 0) {
                    assistant_text.setText(MyApplication.getAppContext().getResources().getString(R.string.world_business_center_tut_2) +
                            "\n\n" + MyApplication.getAppContext().getResources().getString(R.string.good_luck) + "!");

                    temp_mode[0] = 1;
                } else if (mode[0] == 1) {
                    showStayOrLeaveDialog();
                    dialog.dismiss();
                }
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Ends the tutorial: the back button finishes this activity, while stay only dismisses the
     * prompt.
     */
    private void showStayOrLeaveDialog() {
        Activity activity = MyApplication.getCurrentActivity();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yes_no_dialog);
        AppResources.playSound(activity, "social");
        TextView header_tv = dialog.findViewById(R.id.header);
        Button no_bt = dialog.findViewById(R.id.noBT);
        Button yes_bt = dialog.findViewById(R.id.yesBT);

        header_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.stay_or_back_to_main_compeny_screen) + "?");
        no_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.back_cl));
        yes_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.stay_cl));

        no_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        yes_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * With tickets left, it enables the challenges and shows the count; with none, it shows the
     * replenish countdown and the extra-tickets panel and disables the tiles. The level lock is
     * then reapplied inside setChallengesEnabled.
     */
    public void setUI() {
        int remaining_tickets = BusinessCenterManager.getInstance().getRemainingTickets();
        if (remaining_tickets > 0) {
            setChallengesEnabled(true);
            tickets_leftTV.setText(MyApplication.getAppContext().getResources().getString(R.string.tickets_remaining_cl) + " " + remaining_tickets);
            additional_tickets_ll.setVisibility(View.GONE);
        } else {
            setTimer(BusinessCenterManager.getInstance().getTimeForReplenish());
            additional_tickets_ll.setVisibility(View.VISIBLE);
            setChallengesEnabled(false);
        }
        // In CEO mode the purchase and video buttons are hidden once their counters reach the
        // remote-config caps; both config values must parse as integers. This method only ever
        // hides them.
        if (from_ceo)
            if (AppResources.getSharedPrefs().getInt(CEO_BUY_TICKETS_PURCHASED_AMOUNT_KEY, 0) >= Integer.parseInt(RemoteConfigManager.getInstance().getString("ceo_max_tickets_purchase_daily")))
                more_tickets_coins_bt.setVisibility(View.GONE);
        if (from_ceo)
            if (AppResources.getSharedPrefs().getInt(CEO_RV_WATCHED_AMOUNT_KEY, 0) >= Integer.parseInt(RemoteConfigManager.getInstance().getString("ceo_max_bc_rv_daily")))
                more_tickets_bt.setVisibility(View.GONE);
    }

    // shows the time left until the tickets are replenished
    private void setTimer(long diff_millies) {
        // hours is the hour part within a day and minutes the minute part within an hour. Example:
        // 26h30m gives 26 - 24 = 2 hours, while 45m gives hours 0 and minutes 45, and 30 seconds
        // gives zero for both.
        long hours = TimeUnit.MILLISECONDS.toHours(diff_millies) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(diff_millies));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff_millies) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff_millies));
        // Only the largest non-zero unit is shown; a zero or negative difference falls through to
        // the "less than a minute" text.
        if (hours >= 1)
            tickets_leftTV.setText(MyApplication.getAppContext().getResources().getString(R.string.about) + " " + hours + " " + MyApplication.getAppContext().getResources().getString(R.string.hours_for_replenish));
        else if (minutes >= 1)
            tickets_leftTV.setText(MyApplication.getAppContext().getResources().getString(R.string.about) + " " + minutes + " " + MyApplication.getAppContext().getResources().getString(R.string.minutes_for_replenish));
        else
            tickets_leftTV.setText(MyApplication.getAppContext().getResources().getString(R.string.less_than_a_minute_to_replenish));
    }

    /**
     * The header states 5 tickets for 10 as literals in both modes. On a failed validation only a
     * toast appears and the dialog stays open for another try.
     */
    private void showMoreTicketsDialog() {
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yes_no_dialog);
        AppResources.playSound(MyApplication.getCurrentActivity(), "social");
        TextView header_tv = dialog.findViewById(R.id.header);
        Button no_bt = dialog.findViewById(R.id.noBT);
        Button yes_bt = dialog.findViewById(R.id.yesBT);
        yes_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.yes_cl));
        if (!from_ceo)
            header_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.buy) + " 5 " + MyApplication.getAppContext().getResources().getString(R.string.tickets) + " for 10 " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "?");
        else
            header_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.buy) + " 5 " + MyApplication.getAppContext().getResources().getString(R.string.tickets) + " for 10 TCoins?");

        no_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!from_ceo) {
                    // validateBuy returns an empty string on success; any text means the purchase
                    // is refused, and here it is treated as too few gold coins.
                    String errors = AppResources.validateBuy(0, 0, 10, false);
                    if (errors.isEmpty()) {
                        //reducing from gold coins amount to display in the current activity
                        AppResources.setValueToShredPrefrences("gold_coins", AppResources.getSharedPrefs().getInt("gold_coins", 0) - 10);
                        BusinessCenterManager.getInstance().addTickets(5);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), TICKETS_AMOUNT + " " + MyApplication.getAppContext().getResources().getString(R.string.tickets) + " " + MyApplication.getAppContext().getResources().getString(R.string.bought_successfully), Toast.LENGTH_LONG);
                        FireBaseAnalyticsManager.getInstance().logEvent("BC_tickets_bought");
                        // setUI runs after the tickets are added, so the tiles re-enable and the
                        // extra-tickets panel hides within the same tap.
                        setUI();

                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("coins", TICKETS_AMOUNT, "buy_tickets", "business_center_tickets", "business_center");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);

                        dialog.dismiss();
                    } else
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.sorry_you_dont_have_enough_gold_coins), Toast.LENGTH_LONG);
                } else {
                    // Validates the CEO asset at index 0 for 2 * 5 = 10, the same amount deducted
                    // on the next line.
                    String errors = CEOManager.getInstance().validatePurchase(0, TICKET_COST * 5);
                    if (errors.isEmpty()) {
                        CEOManager.getInstance().DeductAsset(0, 10);
                        BusinessCenterManager.getInstance().addTickets(5);
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), TICKETS_AMOUNT + " " + MyApplication.getAppContext().getResources().getString(R.string.tickets) + " " + MyApplication.getAppContext().getResources().getString(R.string.bought_successfully), Toast.LENGTH_LONG);
                        FireBaseAnalyticsManager.getInstance().logEvent("ceo_BC_tickets_bought");
                        setUI();

                        VirtualCurrenySpend virtualCurrenySpend = new VirtualCurrenySpend("t_coins", TICKETS_AMOUNT, "buy_tickets", "business_center_tickets", "business_center");
                        FireBaseAnalyticsManager.getInstance().LogVirtualCurrencySpend(virtualCurrenySpend);
                        // The purchase counter is incremented after setUI has already run, so the
                        // daily cap check sees the new count only on the next setUI call, for
                        // example the next resume.
                        int purchased_amount = AppResources.getSharedPrefs().getInt(CEO_BUY_TICKETS_PURCHASED_AMOUNT_KEY, 0);
                        AppResources.getSharedPrefs().edit().putInt(CEO_BUY_TICKETS_PURCHASED_AMOUNT_KEY, purchased_amount + 1).apply();
                        dialog.dismiss();
                    } else
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "Sorry, you dont have enough TCoins", Toast.LENGTH_LONG);
                }
            }
        });
        dialog.show();
    }

    /**
     * Installs a fresh listener before showing the video, so each video reports to the current
     * call. The local array carries the reward state from the watched callback to the close
     * callback.
     */
    private void startRV() {
        final boolean[] rewarded = {false};
        AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
            @Override
            public void onRewardedWatched() {
                // Grants the ticket and raises the watched counter inside the watched callback, so
                // closing the ad early gives nothing; setUI is not called here, and the display
                // catches up on the next resume.
                BusinessCenterManager.getInstance().addTickets(1);
                rewarded[0] = true;
                int rv_watched_amount = AppResources.getSharedPrefs().getInt(CEO_RV_WATCHED_AMOUNT_KEY, 0);
                AppResources.getSharedPrefs().edit().putInt(CEO_RV_WATCHED_AMOUNT_KEY, rv_watched_amount + 1).apply();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (rewarded[0])
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.ticket_received), Toast.LENGTH_SHORT);
            }

        });

        // When no video is ready, only a toast appears and the installed listener stays in place
        // without firing.
        if (AdsManager.getInstance().isRewardedReady(false)) {
            FireBaseAnalyticsManager.getInstance().logEvent("rv_show_daily_trade_challenge");
            AdsManager.getInstance().showRewardedVideo(false);
        } else
            AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.no_video_available_please_try_later), Toast.LENGTH_SHORT);
    }

    /**
     * Disabled tiles drop to 0.7 alpha as well as losing clicks, matching the look of the locked
     * and PvP tiles set in onCreate.
     */
    private void setChallengesEnabled(boolean enabled) {
        daily_challenge_rl.setEnabled(enabled);
        negotiations_rl.setEnabled(enabled);
        if (enabled) {
            daily_challenge_rl.setAlpha(1f);
            negotiations_rl.setAlpha(1f);
        } else {
            daily_challenge_rl.setAlpha(0.7f);
            negotiations_rl.setAlpha(0.7f);
        }
        // the level requirement of the business challenge overrides the enabled state
        if (AppResources.level < LEVEL_FOR_BUSINESS_CHALLENGE) {
            negotiations_rl.setEnabled(false);
            negotiations_rl.setAlpha(0.7f);
            ticket_cost_2.setText(String.format("%s %d", MyApplication.getAppContext().getResources().getString(R.string.require_level).toUpperCase(), LEVEL_FOR_BUSINESS_CHALLENGE));
        }
    }
}
