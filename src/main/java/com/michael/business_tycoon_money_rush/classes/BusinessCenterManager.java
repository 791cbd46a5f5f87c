/*
 * Manages the business-center tickets and the reward tiers for daily trade challenges. The
 * constructor reads the daily ticket count and the refill interval from RemoteConfigManager, then
 * builds a reward list whose money amounts grow with AppResources.level. The current ticket count
 * and the next refill time live in shared preferences, so every method reads them fresh rather
 * than caching them. getRemainingTickets refills lazily once the stored time has passed.
 * consumeTickets starts a new wait whenever the count reaches zero or below.
 */
package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;

import java.util.ArrayList;
import java.util.Random;

public class BusinessCenterManager {

	private static BusinessCenterManager instance;
	public final static int LEVEL_FOR_BUSINESS_CENTER = 3;
	public static int daily_tickets_num = 3;
	private final String CUR_TICKETS_NUM_KEY = "cur_tickets_num_key";
	private final String TIME_FOR_TICKETS_REPLENISH_KEY = "time_for_tickets_replenish_key";
	/**
	 * 24 * 3600000 is 86,400,000 ms, one day; init replaces it with the remote value during
	 * construction.
	 */
	private long interval_for_daily_tickets_replenish = 24 * 3600000;

	private ArrayList<ChallengeReward> rewards;

	private BusinessCenterManager() {
		init();
	}

	public void init() {

		// Integer.parseInt and Long.parseLong throw NumberFormatException if the remote strings
		// are not plain numbers; calling init again re-reads both values and rebuilds the rewards.
		daily_tickets_num = Integer.parseInt(RemoteConfigManager.getInstance()
				.getString("daily_tickets_num"));
		interval_for_daily_tickets_replenish = Long.parseLong(RemoteConfigManager.getInstance()
				.getString("tickets_replenish_interval"));
		fillRewards();
	}

	private void fillRewards() {

		if (rewards == null) {
			rewards = new ArrayList<ChallengeReward>();
		}

		rewards.clear();

		int lvlDiff = AppResources.level - 3;
		// Level 3 or below gives 20000, level 4 gives 40000 (1 * 2), and level 5 gives 80000 (2 *
		// 2).
		int startImp = 20000 * (lvlDiff > 0 ? lvlDiff * 2 : 1);
		// getDailyTradeWonChallenge returns the first tier it matches, so the order of these adds
		// decides which tier wins when several apply.
		rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources()
				.getString(R.string.ultimate_trader), 1, 220, 0, 2));
		rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources()
				.getString(R.string.master_trader), 0, 150, startImp * 3, 0));
		rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources()
				.getString(R.string.experienced_trader), 0, 50, startImp * 2, 0));
		rewards.add(new ChallengeReward(MyApplication.getAppContext().getResources()
				.getString(R.string.decent_trader), 0, 10, startImp, 0));
	}

	/*
	 * 10000 scaled by the level difference, times a random factor of 1 to 3
	 */
	public int getBusinessQuestionMoneyReward() {
		int lvlDiff = AppResources.level - 3;

		// At level 4, lvlDiff is 1, so the result is 20000, 40000 or 60000.
		return 10000 * (lvlDiff > 0 ? lvlDiff * 2 : 1) * (new Random().nextInt(3) + 1);
	}

	public static BusinessCenterManager getInstance() {

		if (instance == null) {
			instance = new BusinessCenterManager();
		}

		return instance;
	}

	public int getRemainingTickets() {

		// With no stored time the default is 0, so the very first call refills.
		if (System.currentTimeMillis() > AppResources.getSharedPrefs().getLong(
				TIME_FOR_TICKETS_REPLENISH_KEY, 0)) {

			// A refill only raises the count up to daily_tickets_num; a larger count from
			// addTickets is kept.
			if (AppResources.getSharedPrefs().getInt(CUR_TICKETS_NUM_KEY, 0) < daily_tickets_num) {
				AppResources.getSharedPrefs().edit().putInt(CUR_TICKETS_NUM_KEY, daily_tickets_num)
						.apply();
			}

			AppResources
					.getSharedPrefs()
					.edit()
					.putLong(TIME_FOR_TICKETS_REPLENISH_KEY,
							System.currentTimeMillis() + interval_for_daily_tickets_replenish)
					.apply();
		}

		return AppResources.getSharedPrefs().getInt(CUR_TICKETS_NUM_KEY, 0);
	}

	public void consumeTickets(int amount) {

		// The count has no floor, so taking more than is held stores a negative value until the
		// next refill.
		int curTicksNum = AppResources.getSharedPrefs().getInt(CUR_TICKETS_NUM_KEY, 0) - amount;
		AppResources.getSharedPrefs().edit().putInt(CUR_TICKETS_NUM_KEY, curTicksNum).apply();

		if (curTicksNum <= 0) {
			AppResources
					.getSharedPrefs()
					.edit()
					.putLong(TIME_FOR_TICKETS_REPLENISH_KEY,
							System.currentTimeMillis() + interval_for_daily_tickets_replenish)
					.apply();
		}
	}

	public void addTickets(int amount) {
		int curTicksNum = AppResources.getSharedPrefs().getInt(CUR_TICKETS_NUM_KEY, 0) + amount;

		AppResources.getSharedPrefs().edit().putInt(CUR_TICKETS_NUM_KEY, curTicksNum).apply();
	}

	public ChallengeReward getDailyTradeWonChallenge(int tradesWon) {

		for (ChallengeReward reward : rewards) {

			// reward.name is compared with localized strings, so the flag depends on the current
			// locale's text; null means no tier was met.
			if (tradesWon >= reward.req) {

				if (reward.name.equals(MyApplication.getAppContext().getResources()
						.getString(R.string.experienced_trader))
						|| reward.name.equals(MyApplication.getAppContext().getResources()
								.getString(R.string.ultimate_trader))) {
					AppResources.getSharedPrefs().edit()
							.putBoolean("wbc_comp_exp_tra", true)
							.apply();

				}

				return reward;
			}
		}

		return null;

	}

	public ArrayList<ChallengeReward> getRewards() {
		// Rebuilding on each call lets the amounts follow the current level; the same list object
		// is cleared and refilled, so earlier references to it change too.
		fillRewards();
		return rewards;
	}

	/*
	 * return the time left until the tickets are replenished, in millisec
	 */
	public long getTimeForReplenish() {

		// The result is negative once the refill time has passed.
		return AppResources.getSharedPrefs().getLong(TIME_FOR_TICKETS_REPLENISH_KEY, 0)
				- System.currentTimeMillis();
	}
}
