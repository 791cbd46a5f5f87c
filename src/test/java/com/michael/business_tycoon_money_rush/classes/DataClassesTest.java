/*
 * Checks, under Robolectric, rules the game's data classes keep. These cover distinct shop SKUs
 * and images, level-sale rewards and their grant, a stored campaign's round trip, level
 * requirements and features, default army stats, production questions and long money in attack
 * results. AppResources is rebuilt before each test, and each test sets the static level or resets
 * a singleton itself rather than relying on test order.
 */
package com.michael.business_tycoon_money_rush.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules the game's jobs rest on that the data classes hold.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassesTest {

    @Before
    public void loadGame() {
        // The new object is not kept; the tests rely only on what its construction loads into the
        // static members they read.
        new AppResources(RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyPackageTypeHasItsOwnProduct() {
        // Twenty named constants plus three bare numbers make 23 entries; the set below can only
        // reach 23 if every type maps to its own SKU.
        int[] types = {Package.STARTUP_PACKAGE, Package.ENTREPRENEUR_PACKAGE, Package.BUSINESS_PACKAGE, Package.SUPER_TYCOON_PACKAGE,
                Package.MEGA_TYCOON_PACKAGE, Package.SUPER_MEGA_TYCOON_PACKAGE, Package.L_2_SALE_PACKAGE, Package.L_3_SALE_PACKAGE,
                Package.L_4_SALE_PACKAGE, Package.L_5_SALE_PACKAGE, Package.L_6_SALE_PACKAGE, Package.L_7_SALE_PACKAGE,
                Package.L_8_SALE_PACKAGE, Package.L_9_SALE_PACKAGE, Package.L_10_SALE_PACKAGE, Package.STARTING_CEO,
                Package.PROMISING_CEO, Package.GROWTH_CEO, Package.EXPERT_CEO, Package.SUPER_CEO, 20, 21, 22};
        Set<String> skus = new HashSet<>();
        for (int type : types)
            skus.add(MyApplication.getSKUByType(type));
        assertEquals(types.length, skus.size());
        // TYCOON_PACKAGE is not in the list above, so its image is checked on its own against the
        // business package's.
        assertNotEquals(AppResources.getImageByPackageType(Package.BUSINESS_PACKAGE), AppResources.getImageByPackageType(Package.TYCOON_PACKAGE));
    }

    @Test
    public void aLevelSaleGrantsItsCoinsAndCash() {
        // The sale returned depends on the static level, so the level is set before asking for it.
        AppResources.level = 3;
        Sale sale = MyApplication.getCurrentSale();
        assertEquals(Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD, sale.coins);
        assertEquals(Package.L_3_SALE_PACKAGE_MONEY_REWARD, sale.money);
        assertEquals(10, sale.price);

        long money = AppResources.getMoney();
        int coins = AppResources.getGoldCoinsAmount();
        // Money is granted as is, but coins are multiplied by inAppMultiplyer and cast to int,
        // which drops any fraction.
        AppResources.updateUserDataAfterPurchase(RuntimeEnvironment.getApplication(), Package.L_3_SALE_PACKAGE, false);
        assertEquals(money + Package.L_3_SALE_PACKAGE_MONEY_REWARD, AppResources.getMoney());
        assertEquals(coins + (int) (Package.L_3_SALE_PACKAGE_GOLD_COINS_REWARD * AppResources.inAppMultiplyer), AppResources.getGoldCoinsAmount());
    }

    @Test
    public void aFinishedCampaignSurvivesStorage() {
        CompletedCampaignItem item = new CompletedCampaignItem();
        item.name = MediaSitesManager.TV_CAMPAIGN;
        item.media_cost = 300_000_000;
        item.media_targeting_country = "Canada";
        List<CompletedCampaignItem> items = new ArrayList<>();
        items.add(item);
        // An Activity that is only built, not created, is enough here as the context for storage.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        MediaSitesManager.saveCompletedCampaignItems(activity, items);
        CompletedCampaignItem stored = MediaSitesManager.getCompletedCampaignItems(activity).get(0);

        assertEquals(item.name, stored.name);
        assertEquals(item.media_cost, stored.media_cost);
        assertEquals(item.media_targeting_country, stored.media_targeting_country);
        // is_claimed was never set on the saved item and must come back false.
        assertFalse(stored.is_claimed);
    }

    @Test
    public void aRequirementTheLevelDoesNotSetIsMet() {
        AppResources.level = 1;
        LevelRequirement requirement = AppResources.getNextLevelRequierment();
        assertEquals(17000, requirement.netWorth);
        assertEquals(1000, requirement.money);
        assertEquals(0, requirement.ceo_prestige);
        assertEquals(0, requirement.patriotism);

        // At level 15 the requirement holds zero for net worth and money, which the test reads as
        // a requirement already met.
        AppResources.level = 15;
        requirement = AppResources.getNextLevelRequierment();
        assertEquals(0, requirement.netWorth);
        assertEquals(0, requirement.money);
    }

    @Test
    public void theNewLevelFeaturesReadInTheNews() {
        AppResources.level = 3;
        // Only the features text is under test; the same prefix is added on both sides.
        assertEquals("New level features: INTERNATIONAL CONTRACTS", "New level features: " + AppResources.getLevelFeatures());
    }

    @Test
    public void missilesAttackOnTheGroundAndAircraftInTheAir() {
        Army army = Army.getInstance();
        // Army is one shared instance across tests, so its units are cleared and the defaults
        // start from an empty list.
        army.units = new ArrayList<>();
        army.setDefualtArmy();
        ArmyPower missile = army.getUnitPowerById(Army.BALISTIC_MISSLE_ID);
        ArmyPower aircraft = army.getUnitPowerById(Army.AIRCRAFT_ID);
        ArmyPower antiAircraft = army.getUnitPowerById(Army.ANTI_AIRCRAFT_ID);

        assertEquals(20, missile.g_attack);
        assertEquals(0, missile.a_attack);
        assertEquals(25, aircraft.a_attack);
        assertEquals(10, antiAircraft.a_defence);
    }

    @Test
    public void exactlyOneProductionProductIsProfitable() {
        // Each pass builds a new question, so the rule is checked on twenty of them.
        for (int i = 0; i < 20; i++) {
            BusinessProductionProfitabilityQuestion question = new BusinessChallenge().getProductionProfitabilityQuestion();
            for (int p = 0; p < 2; p++) {
                ProductionProduct product = question.products.get(p);
                int cost = 0;
                for (ResourceStat stat : product.stats)
                    cost += stat.amount * stat.price;
                // correct_option counts from 1, so product p is the right answer when it equals p
                // + 1. A product is profitable when its price beats the sum of amount times price
                // over its stats: stats 2 at 3 and 1 at 5 cost 11, so a price of 12 is profitable
                // and 11 is not.
                assertEquals(question.correct_option == p + 1, product.price > cost);
            }
        }
    }

    @Test
    public void stolenMoneyTravelsInTheLongValue() throws Exception {
        JSONObject result = new JSONObject();
        result.put("money_stolen", 5_000_000_000L);
        // Five billion is above Integer.MAX_VALUE (2,147,483,647), so the entry must carry it in
        // long_value and leave the int value at 0.
        ArrayList<KeyValue> entries = AppResources.updateAttackResultStr(result, 6);

        assertEquals(5_000_000_000L, entries.get(0).long_value);
        assertEquals(0, entries.get(0).value);
    }
}
