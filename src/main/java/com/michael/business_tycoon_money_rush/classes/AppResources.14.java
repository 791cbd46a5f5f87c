package com.michael.business_tycoon_money_rush.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.managers.CEOManager;
import com.michael.business_tycoon_money_rush.screens.StartUpActivity;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import java.util.List;

public class AppResources
{

    private static int negetive_iccome_counter = 0;
    private static List<Loan> loans;

    public static boolean is_have_sea_concession;
    public static boolean is_have_air_transportaion_concession;
    public static ConcessionsTrend concessionsTrend;

    public static int transportaion_passangers_airplane_income;
    public static int transportaion_cargo_airolane_income;

    public static int transportaion_passangers_ship_income;
    public static int transportaion_cargo_ship_income;

    public static int transportaion_passangers_airplane;
    public static int transportaion_cargo_airolane;
    public static int transportaion_cargo_ship;
    public static int transportaion_passangers_ship;
    public static long startups_invested = 0;
    public static int level = 0;
    public static int actions=0;

    static SharedPreferences sharedPreferences;
    public static String validateTraBusBuy(long cost_in_money,int cost_in_acections,int cost_in_gold,boolean is_check_deal_size,int amount,String transport_busniess_name,int total_transportation_amount ,int max_amount)
    {

        // Checks run in order (money, gold, count cap, deal size), and the first failure's message
        // is returned. An empty string means the purchase may go ahead. A cost of zero or less
        // skips the matching balance check.
        if ((getMoney() - cost_in_money < 0 && cost_in_money > 0))
            return "Not enough money!";

        if ((getGoldCoinsAmount() - cost_in_gold) < 0 && cost_in_gold > 0)
            return "Not enough gold coins! currently have "+ getGoldCoinsAmount();

        // A max_amount of zero or less skips the count cap entirely.
        if(max_amount>0)
        {
            int amount_to_buy = max_amount;
            if(amount_to_buy<=0)
                amount_to_buy = getMaxBuyAmountByName(transport_busniess_name);

            int max_purchase_allowedby_name = amount_to_buy - total_transportation_amount;
            // Example: cap 400, already owning 390, buying 20 is refused with "You can only buy 10
            // more".
            if(total_transportation_amount + amount > amount_to_buy)
                return "Max amount allowed for "+transport_busniess_name+" is: "+amount_to_buy+" You can only buy "+max_purchase_allowedby_name+" more";
        }

        // Only the money cost is compared with the deal size limit.
        if(is_check_deal_size)
            if (cost_in_money>getMaxDealSize())
                return "Max deal size exceeded! Current max deal is: "+formatAsMoney(getMaxDealSize())+"\nUpgrade your accountants level for bigger deals";

        return "";
    }
    public static int getMaxBuyAmountByName(String transport_busniess_name)
    {
        int max_amount=0;
        int bus_exc_level =getSharedPrefs().getInt("bus_exe", 0);
        int tier1_max_cost =1000000000, tier2_max_cost =750000000, tier3_max_cost =200000000, tier4_max_cost =20000000, tier5_max_cost =2000000;

        if(bus_exc_level >0)
        {
            // 5 percent per bus_exe level. Example: level 2 gives 0.10, so tier5 becomes 2,000,000
            // + 200,000 = 2,200,000 and the Taxi cap becomes 440,000.
            double bonus_factor = (bus_exc_level *5); // bonus 5 percent per level
            bonus_factor/=100;
            tier5_max_cost+=(int)(2000000*bonus_factor);
            tier4_max_cost+=(int)(20000000*bonus_factor);
            tier3_max_cost+=(int)(200000000*bonus_factor);
            tier2_max_cost+=(int)(750000000*bonus_factor);
            tier1_max_cost+=(int)(1000000000*bonus_factor);
        }

        if (level>=7)
        {
            // Applied after the bus_exe bonus, so the CEO percent compounds on the already raised
            // tiers.
            int bonus_factor_ceo_improvement_percersnt = CEOManager.getInstance().getImprovementPercentByStudyField(6,false);
            tier5_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier5_max_cost);
            tier4_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier4_max_cost);
            tier3_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier3_max_cost);
            tier2_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier2_max_cost);
            tier1_max_cost+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,tier1_max_cost);
        }

        // Matching is exact and case sensitive, for example "DRIVERLESS TAXI". A name not listed
        // falls through and the cap stays 0.
        if(transport_busniess_name.equals("Taxi"))
            max_amount=tier5_max_cost/5;
        else if(transport_busniess_name.equals("Bus"))
            max_amount=tier5_max_cost/10;

        else if(transport_busniess_name.equals("DRIVERLESS TAXI"))
            max_amount=tier2_max_cost/18;
        else if(transport_busniess_name.equals("Train"))
            max_amount=tier4_max_cost/20;


        else if(transport_busniess_name.equals("Passengers plane"))
            max_amount=tier4_max_cost/50;
        else if(transport_busniess_name.equals("Cargo plane"))
            max_amount=tier4_max_cost/70;
        else if(transport_busniess_name.equals("Passengers ship"))
            max_amount=tier4_max_cost/80;
        else if(transport_busniess_name.equals("Cargo ship"))
            max_amount=tier4_max_cost/100;

        else if(transport_busniess_name.equals("VIP Limousines"))
            max_amount=tier4_max_cost/15;
        else if(transport_busniess_name.equals("Tram Transport"))
            max_amount=tier4_max_cost/17;
        else if(transport_busniess_name.equals("Yacht"))
            max_amount=tier4_max_cost/60;
        else if(transport_busniess_name.equals("Traveling Helicopter"))
            max_amount=tier4_max_cost/35;

        else if(transport_busniess_name.equals("Luxury airplane"))
            max_amount=tier3_max_cost/200;
        else if(transport_busniess_name.equals("Ferries ship"))
            max_amount=tier3_max_cost/250;
        else if(transport_busniess_name.equals("Melee robot"))
            max_amount=tier3_max_cost/800;
        else if(transport_busniess_name.equals("Space travelling"))
            max_amount=tier3_max_cost/600;

        else if(transport_busniess_name.equals("Submarine"))
            max_amount=tier2_max_cost/400;
        else if(transport_busniess_name.equals("Super tank"))
            max_amount=tier2_max_cost/900;
        else if(transport_busniess_name.equals("Hi-Tech fast trains"))
            max_amount=tier2_max_cost/40;
        else if(transport_busniess_name.equals("Giant cargo airplanes"))
            max_amount=tier2_max_cost/140;
        else if(transport_busniess_name.equals("Passengers Hovercraft"))
            max_amount=tier2_max_cost/85;

        else if(transport_busniess_name.equals("Crude carriers"))
            max_amount=tier1_max_cost/500;

        else if(transport_busniess_name.equals("Mall"))
            max_amount=tier4_max_cost/500;

        else if(transport_busniess_name.equals("Clothes shop"))
            max_amount=tier5_max_cost/80;
        else if(transport_busniess_name.equals("Supermarket"))
            max_amount=tier4_max_cost/130;
        else if(transport_busniess_name.equals("Coffee shop"))
            max_amount=tier5_max_cost/50;
        else if(transport_busniess_name.equals("Pub"))
            max_amount=tier5_max_cost/60;
        else if(transport_busniess_name.equals("Bowling Alley"))
            max_amount=tier5_max_cost/200;
        else if(transport_busniess_name.equals("Electronics Shop"))
            max_amount=tier5_max_cost/100;
        else if(transport_busniess_name.equals("Sports Shop"))
            max_amount=tier5_max_cost/100;

        else if(transport_busniess_name.equals("SkyScraper"))
            max_amount=tier3_max_cost/1500;
        else if(transport_busniess_name.equals("Movie theater"))
            max_amount=tier5_max_cost/200;
        else if(transport_busniess_name.equals("Fast food"))
            max_amount=tier5_max_cost/60;
        else if(transport_busniess_name.equals("Dance club"))
            max_amount=tier5_max_cost/80;
        else if(transport_busniess_name.equals("Restaurant"))
            max_amount=tier4_max_cost/120;

        else if(transport_busniess_name.equals("Living building"))
            max_amount=tier3_max_cost/400;
        else if(transport_busniess_name.equals("Office building"))
            max_amount=tier3_max_cost/420;

        else if(transport_busniess_name.equals("Tank"))
            max_amount=tier3_max_cost/500;
        else if(transport_busniess_name.equals("Fighter plane"))
            max_amount=tier3_max_cost/650;

        else if(transport_busniess_name.equals("Espionage Satellite"))
            max_amount=tier2_max_cost/750;
        else if(transport_busniess_name.equals("Communication Satellite"))
            max_amount=tier2_max_cost/800;
        else if(transport_busniess_name.equals("Defence Robot"))
            max_amount=tier2_max_cost/200;
        else if(transport_busniess_name.equals("Smart bombs"))
            max_amount=tier2_max_cost/600;

        else if(transport_busniess_name.equals("Ballistic missiles"))
            max_amount=tier1_max_cost/1000;

        else if(transport_busniess_name.equals("Industrial Bots"))
            max_amount=tier1_max_cost/200;
        else if(transport_busniess_name.equals("KTZ9000"))
            max_amount=tier1_max_cost/750;
        else if(transport_busniess_name.equals("ZTZ9600"))
            max_amount=tier1_max_cost/900;

        else if(transport_busniess_name.equals("Chef restaurants"))
            max_amount=tier3_max_cost/300;
        else if(transport_busniess_name.equals("Chocolatier Shop"))
            max_amount=tier3_max_cost/150;
        else if(transport_busniess_name.equals("Wineries"))
            max_amount=tier3_max_cost/400;

        else if(transport_busniess_name.equals("Gyms"))
            max_amount=tier2_max_cost/250;
        else if(transport_busniess_name.equals("Crossfit Studio"))
            max_amount=tier2_max_cost/350;
        else if(transport_busniess_name.equals("Spa Club"))
            max_amount=tier2_max_cost/500;
        else if(transport_busniess_name.equals("Theater"))
            max_amount=tier2_max_cost/400;
        else if(transport_busniess_name.equals("Pool Hall"))
            max_amount=tier2_max_cost/150;
        else if(transport_busniess_name.equals("Escape Room"))
            max_amount=tier2_max_cost/150;

        else if(transport_busniess_name.equals("Casino Hotel"))
            max_amount=tier1_max_cost/2000;
        else if(transport_busniess_name.equals("Lottery Shop"))
            max_amount=tier1_max_cost/150;

        return max_amount;
    }
    public static void substractCoins(int amount)
    {
        // A zero or negative amount is ignored.
        if(amount>0)
            setValueToShredPrefrences("gold_coins",(getGoldCoinsAmount()-amount));
    }
    public static void substractUser(long amount,int actions_amount,int gold_coins_amount)
    {
        // No balance check here. Money, actions and gold can go below zero, so callers should
        // validate first, for example with validateTraBusBuy. The new action count is based on the
        // static actions field, not on the saved value.
        setValueToShredPrefrences("money",(getMoney()-amount));
        setValueToShredPrefrences("actions",actions-actions_amount);

        if(gold_coins_amount>0)
            setValueToShredPrefrences("gold_coins",(getGoldCoinsAmount()-gold_coins_amount));
    }
    public static void addToUser(long amount,boolean is_for_mafia_or_high_value_target)
    {

        if(is_for_mafia_or_high_value_target)
        {

            // Mismatch between getMoney() and the stored "money" value ends the process: it logs
            // the event, notifies ExitNotifier, finishes the current activity and calls
            // System.exit(0). A missing key reads as -1 here, so it only matches if getMoney()
            // also returns -1.
            if(getMoney()!=getSharedPrefs().getLong("money",-1))
            {
                FireBaseAnalyticsManager.getInstance().logEvent("ADD_TO_USER_MONEY_DIFF_EXCEPTION",new Bundle());
                ExitNotifier.getInstance().doExit(true);
                try
                {
                    MyApplication.getCurrentActivity().finish();
                }
                catch (Exception e){}
                System.exit(0);
            }
            else
                setValueToShredPrefrences("money", (AppResources.getSharedPrefs().getLong("money", 0) + amount));
        }
        else
            setValueToShredPrefrences("money",(AppResources.getSharedPrefs().getLong("money",0)+amount));
    }

    public static void ShowToast(Context context, String text, int duration)
    {
        try
        {
        // The context must be an Activity. Any failure, including a failed cast or a missing view,
        // is swallowed and no toast is shown.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) ((Activity) context).findViewById(R.id.custom_toast_layout));

        // set a message

        ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
        image.setImageResource(R.drawable.assistant);
        TextView msgTextView = (TextView) layout.findViewById(R.id.textToShow);
        msgTextView.setText(text);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
        }
        catch (Exception e){}
    }

    public static void ShowSnackbarMessage(String text,int duration)
    {
        SnackbarManager.show(
                Snackbar.with(MyApplication.getAppContext())
                        .text(text)
                        .textColor(Color.GREEN)
                        .color(Color.BLACK)
                        .actionColor(Color.RED)
                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                , MyApplication.getCurrentActivity() );

    }

    public static long passTurn(Context context)
    {
        // A pass turn costs 5 actions and no money or gold.
        substractUser(0,5,0);
        long pass_turn_val = calculatePassTurnMoney();
        setValueToShredPrefrences("money",(getMoney()+pass_turn_val));

        // calculatePassTurnMoney already called shouldCheckStartUps once, so one pass turn moves
        // the startup countdown by two steps.
        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return pass_turn_val;
    }
    public static boolean shouldCheckStartUps(int passturns)
    {
        // Below STARTUPS_ALLOWED_LEVEL the countdown is left untouched and the result is false.
        // This reads the static sharedPreferences field directly, so that field must already be
        // set.
        if(level>=StartUpActivity.STARTUPS_ALLOWED_LEVEL)
        {
            // Countdown kept in "st_wi_ch", starting at 22. It returns true once the countdown
            // reaches zero or below, then resets to 22. Every caller shares the one counter, and
            // each call counts.
            int turns_untill_winds_checks = sharedPreferences.getInt("st_wi_ch", 22);
            turns_untill_winds_checks-=passturns;
            if(turns_untill_winds_checks<=0)
            {
                turns_untill_winds_checks = 22;
                sharedPreferences.edit().putInt("st_wi_ch",turns_untill_winds_checks).apply();
                return true;
            }
            else
                sharedPreferences.edit().putInt("st_wi_ch",turns_untill_winds_checks).apply();
        }

        return false;
    }
    public static long calculateCycleRevenues()
    {
        long money_from_trans_businesses_and_factories = calculateIncome(),actions_packs_cost = calculateOutcome(),business_trends = calculateTrends();
        // Each call moves every open loan forward by one action and saves it. Calling this only to
        // preview revenue still changes the loans.
        updateLoans();

        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return (money_from_trans_businesses_and_factories - actions_packs_cost) +business_trends;
    }

    public static long calculatePassTurnMoney()
    {
        long money_from_trans_businesses_and_factories = calculateIncome(),actions_packs_cost = calculateOutcome(),business_trends = calculateTrends();
        // Same loan side effect as in calculateCycleRevenues. The startup money is added to
        // startups_invested and saved, but it is not part of the returned value.
        updateLoans();
        long money_from_startups = calculateStartups();
        startups_invested+=money_from_startups;
        getSharedPrefs().edit().putLong("startups_invested", startups_invested).apply();

        // new_income is the same value as the one returned. It drives the negative income warning
        // only after the loans and startups above have been updated.
        long new_income = (money_from_trans_businesses_and_factories - actions_packs_cost) +business_trends;
        if(new_income<0)
        {
            negetive_iccome_counter++;
            if(negetive_iccome_counter>10)
            {
                showNewMessagesDialog(MyApplication.getCurrentActivity(), "NEGATIVE INCOME", "you are losing money!", "your company is losing money! sell army units or other assets which cost you money to maintain\nIf you cant overcome the loss consider starting over from options -> reset company");
                // Setting the counter to -15 instead of 0 delays the next warning: it takes 26
                // more negative turns in a row to pass 10 again (-15 to 11). The counter is static
                // and not saved, so it restarts at 0 with the process.
                negetive_iccome_counter = -15;
            }
        }
        else
            negetive_iccome_counter = 0;

        if(shouldCheckStartUps(1))
            checkStartUpsWins(1);

        return (money_from_trans_businesses_and_factories - actions_packs_cost)+business_trends;
    }

    private static void updateLoans()
    {

        if(loans!=null)
            for (Loan l : loans)
            {
                if(l.getActionsToReturn()>0)
                {
                    // Example: 10 actions left, remaining 5000, return 500 per action gives 9
                    // actions and 4500. Loans with no actions left are skipped.
                    long new_balance = l.getActionsToReturn()-1, new_remaining_sum = l.getRemainingSum() - l.getReturnPerAction();
                    l.setActionsToReturn(new_balance);
                    l.setRemainingSum(new_remaining_sum);

                    if(l.getActionsToReturn()==0)
                        l.setRemainingSum(new_remaining_sum);

                    SharedPreferences.Editor loader = sharedPreferences.edit();
                    // Only banks 24 to 28 are saved. A loan with any other bank number changes in
                    // memory only and reverts on the next load.
                    if(l.getBankNum()==24)
                    {
                        loader.putLong("24rem_loan_key",new_remaining_sum);
                        loader.putLong("24rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==25)
                    {
                        loader.putLong("25rem_loan_key",new_remaining_sum);
                        loader.putLong("25rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==26)
                    {
                        loader.putLong("26rem_loan_key",new_remaining_sum);
                        loader.putLong("26rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==27)
                    {
                        loader.putLong("27rem_loan_key",new_remaining_sum);
                        loader.putLong("27rem_actions_key",new_balance);
                        loader.apply();
                    }
                    else if(l.getBankNum()==28)
                    {
                        loader.putLong("28rem_loan_key",new_remaining_sum);
                        loader.putLong("28rem_actions_key",new_balance);
                        loader.apply();
                    }
                }
            }
    }

    public static long calculateTrends()
    {
        long ret_val = 0;
        ret_val+= calculateTransportationsTrends();
        ret_val+= calculateBusinessTrends();

        // From level 7 the CEO percent for study field 1 is added to the combined transport and
        // business trend, so a negative trend grows more negative as well.
        if(level>=7)
        {
            int bonus_factor_ceo_improvement_percersnt = CEOManager.getInstance().getImprovementPercentByStudyField(1,false);
            ret_val+=Utills.calculatePercentInUnits(bonus_factor_ceo_improvement_percersnt,ret_val);
        }

        return ret_val;
    }

    // type 0 sums the air transportation trends, type 1 the sea transportation trends
    public static long calculateTransportationsTrendsbyType(int type)
    {
        long specific_factors_trand_val=0;

           // Any type other than 0 or 1 returns 0.
           if(type==0) {

               // concessionsTrend must be set whenever a concession flag is true. A trend of 0
               // adds nothing.
               if (is_have_air_transportaion_concession) {
                   if (concessionsTrend.getAir_transportation() != 0)
                   {
                       // The per-unit trend is multiplied by the number of units owned, so the
                       // result scales with fleet size.
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_passangers_airplane_income) * transportaion_passangers_airplane;
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(), transportaion_cargo_airolane_income) * transportaion_cargo_airolane;
                   }
               }

           }
            else if(type==1)
           {
               if (is_have_sea_concession)
               {
                   if (concessionsTrend.getSea_transportation() != 0)
                   {
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_passangers_ship_income) * transportaion_passangers_ship;
                       specific_factors_trand_val += Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(), transportaion_cargo_ship_income) * transportaion_cargo_ship;
                   }
               }
           }

        return specific_factors_trand_val;
    }

    public static long calculateTransportationsTrends()
    {
        long specific_factors_trand_val=0;

        // Gives the same result as calculateTransportationsTrendsbyType(0) plus
        // calculateTransportationsTrendsbyType(1).
        if(is_have_air_transportaion_concession)
        {
            if(concessionsTrend.getAir_transportation()!=0)
            {
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(),transportaion_passangers_airplane_income)*transportaion_passangers_airplane;
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getAir_transportation(),transportaion_cargo_airolane_income)*transportaion_cargo_airolane;
            }
        }

        if(is_have_sea_concession)
        {
            if(concessionsTrend.getSea_transportation()!=0)
            {
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(),transportaion_passangers_ship_income)*transportaion_passangers_ship;
                specific_factors_trand_val+= Utills.calculatePercentInUnits(concessionsTrend.getSea_transportation(),transportaion_cargo_ship_income)*transportaion_cargo_ship;
            }
        }

        return specific_factors_trand_val;
    }
}
