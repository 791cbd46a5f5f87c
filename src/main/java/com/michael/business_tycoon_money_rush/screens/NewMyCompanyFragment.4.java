package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.AppsflyerManager;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.Sale;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import java.util.HashMap;

/**
 * Company home screen fragment. It holds the onboarding, sale, refill and promotion dialogs shown
 * from it.
 */
public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener {

    Context m_context;
    FrameLayout stock_market_fl;
    ImageView daily_trade_lock;

    /**
     * Unlocks the stock market in preferences, reveals and blinks its frame, then opens the NYSE
     * guide dialog only when a current activity exists.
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
                    // Stops the blink started above before leaving for the map screen.
                    stock_market_fl.clearAnimation();

                    Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                    intent.putExtra("show_nyse", "yes");
                    startActivity(intent);

                    dialog.dismiss();
                }
            });

            // The dialog cannot be cancelled or closed by an outside tap, so CONFIRM is the only
            // way out and always opens the NYSE view.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();


        }

    }

    /**
     * Shows the per-level sale with its coins, money, localized price and remaining count.
     * Purchase starts the in-app flow and closes the dialog.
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
        // Sales used are counted per level under "l<level>_sale". With MAX_SALES_PER_LEVEL at 3
        // and 1 used, the text reads 2 more times.
        int salesUsed = AppResources.getSharedPrefs().getInt("l" + AppResources.level + "_sale", 0);
        int salesLeft = MyApplication.MAX_SALES_PER_LEVEL - salesUsed;

        // getCurrentSale() must return a sale here, since its fields are read without a check.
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

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                // A repeat count of 3 plays the shake 4 times in all. It starts 1 second after the
                // dialog is built.
                shake.setRepeatCount(3);
                btnPurchase.startAnimation(shake);

            }
        }, 1000);

        btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase id is "l_<level>_sale", with an underscore after the l. The counter
                // key above is "l<level>_sale", so the two strings differ in format.
                MyApplication.startInAppPurchaseFlow("l_" + AppResources.level + "_sale", 3);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Criteria helpers
    private boolean shouldShowSale() {
        // All three must hold: at least 5 app entrances, level 2 or higher, and fewer sales used
        // on this level than the per-level maximum.
        return AppResources.app_entrance_counter >= 5
                && AppResources.level >= 2
                && AppResources.getSharedPrefs().getInt("l" + AppResources.level + "_sale", 0) < MyApplication.MAX_SALES_PER_LEVEL;
    }

    private void setRotateAnimation(View view) {
        // Pivot 0.5 relative to the view on both axes spins it around its centre. Each turn takes
        // 2000 ms and repeats until the animation is cleared.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(2000);
        // Set animation to the view
        view.startAnimation(anim);
    }

    /**
     * Offers coins for watching videos. Yes only sets show_free_offers, and the dialog must be
     * closed with a button.
     */
    private void showCoinsSpecialOffer(final Context context) {
        // Any exception while building or showing the dialog is swallowed, so callers never see a
        // failure from here.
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

            // The flag is written before show(), so it is set whichever button the user picks. It
            // is also set if showing fails.
            AppResources.getSharedPrefs().edit().putBoolean("coins_sp_off_d_s", true).apply();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } catch (Exception ex) {

        }
    }

    /**
     * Eligible only for non-payers with the remote flag set to "1", and then either at or past the
     * remote start level or more than 7 days after first entrance. 1000*60*60*24*7 = 604,800,000
     * ms, which still fits in an int. The start-level string must parse as an integer or
     * Integer.valueOf throws. A missing first-entrance time reads as 0, so the 7-day test passes.
     */
    private boolean elagibleForAggregatedCoinsOffer() {
        return !AppResources.payer
                && RemoteConfigManager.getInstance().getString("enable_coins_special_offer").equals("1")
                && (AppResources.level >= Integer.valueOf(RemoteConfigManager.getInstance().getString("coins_special_start_level"))
                || System.currentTimeMillis() > (AppResources.getSharedPrefs().getLong("APP_FIRST_ENTRENCE_TIME", 0) + (
                (1000 * 60 * 60 * 24
                ) * 7)));
    }

    private void showRefillDialog() {


        // The "first_refill" key defaults to "yes", so the first call takes the free branch below.
        // Every later call costs 25 coins.
        if (AppResources.getSharedPrefs() != null && !AppResources.getSharedPrefs().getString("first_refill", "yes").equals("yes")) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Fill actions")
                    .setMessage("Fill actions bar for 25 gold coins?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // validateBuy returns an empty string when the buy is allowed. Coins
                            // are deducted and actions set to 200 only in that case.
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
            // The free refill is marked used when the dialog is shown, not when Yes is tapped.
            // Closing it some other way still uses up the free fill.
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
     * One layout serves both free and premium offers. The title string decides which flag Yes sets
     * and which prompt flag is saved.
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
                // The title text picks the flag. Only the exact, case-sensitive "FREE OFFERS" sets
                // show_free_offers, and any other title sets show_premium_offers.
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

        // The prompt flag is stored as soon as the dialog is shown, following the same title rule
        // as the Yes button.
        if (title_str.equals("FREE OFFERS")) {
            AppResources.setValueToShredPrefrences("is_free_offers_prom", true);
        } else {
            AppResources.getSharedPrefs().edit().putBoolean("spec_sale_dialo_pro", true).apply();
        }
        dialog.show();

    }

    /**
     * Reuses the rate_us_dialog layout, relabelling its texts and buttons for the chat room.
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
                // The chat prompt flag is set only on Yes. Close leaves it unset.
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

    /**
     * Reuses the rate_us_dialog layout, relabelling it for alliances.
     */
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
                // The alliance prompt flag is set only on Yes. Not now leaves it unset.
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
     * Last onboarding step: it lists the next-level requirements and logs tutorial completion.
     * Proceed starts the requirement and buy-assets hints.
     */
    private void showNextLevelTutorialChallenge() {

        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_on_board);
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
                startLevelRequirementsScaleAnimation();
                startBuyAssetsMessage();
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The format yields "tut__lvl1_15", with a double underscore, because the argument already
        // ends in one.
        FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_15", "tut_"));
        // Onboarding is recorded as finished when this dialog is shown, before the user taps
        // proceed.
        AppResources.getSharedPrefs().edit().putBoolean("finished_on_board", true).apply();
        AppsflyerManager.logEvent("af_tutorial_completion", new HashMap<>());
        checkAndFillAssistantBubble();

    }

    private void startBuyAssetsMessage() {
        // The moving animation starts 2 seconds later, on the looper of the thread that calls
        // this.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runMovingAnimation();
            }
        }, 2000);

    }


}
