/*
 * Generates three random business quiz questions: a loan-interest comparison, a
 * production-profitability choice, and a unit-value-over-cycles comparison. Each generator asks
 * BusinessChallengesManager for the difficulty of its question type (0, 1 or 2). The difficulty
 * sets the time limit, where -1 is used at level 1, and the ranges of the random numbers. Each
 * generator then builds the numbers so that one option is chosen as correct, and fills the
 * question text, option lines, outcome text and hint. fillChallenges replaces the questions list,
 * and the list stays null until it has been called once.
 */
package com.michael.business_tycoon_money_rush.classes;

import android.util.Log;

import com.michael.business_tycoon_money_rush.managers.BusinessChallengesManager;

import java.util.ArrayList;
import java.util.Random;

public class BusinessChallenge {

	public ArrayList<BusinessQuestion> questions;

	public void fillChallenges() {

		questions = new ArrayList<>();
		questions.add(getLoanQuestion());
		questions.add(getProductionProfitabilityQuestion());
		questions.add(getCyclesValueProfitabilityQuestion());
	}

	public BusinessLoanQuestion getLoanQuestion() {

		Random rand = new Random();
		BusinessLoanQuestion question = new BusinessLoanQuestion();
		question.q_type = 0;
		int difficultyLevel = BusinessChallengesManager.getInstance().getDifficultyLevel(
				question.q_type);

		/*
		 * fill answering time
		 */
		if (difficultyLevel == 1) {
			question.q_time = -1;
		} else if (difficultyLevel == 2) {
			question.q_time = 60000;
		} else if (difficultyLevel == 3) {
			question.q_time = 45000;
		}

		/*
		 * fill loan
		 */
		question.total_loan_duration_monthes = 12;
		// baseAmount is a whole thousand from 1000 to 24000, and lowerRateDur is 0 to 11 months.
		double baseAmount = (rand.nextInt(24) + 1) * 1000;
		double lowerRateDur = rand.nextInt(12);
		double restDur = question.total_loan_duration_monthes - lowerRateDur;
		double lowerInterestRatePercent = rand.nextInt(11);
		// The two rates always add up to 10 percent, so the "lower" rate can be the higher one.
		double originalInterestRatePercent = 10 - lowerInterestRatePercent;
		// total interest paid with option two
		double optionTwoCost = (lowerRateDur / 12) * (lowerInterestRatePercent / 100)
				* baseAmount + (restDur / 12)
				* (originalInterestRatePercent / 100) * baseAmount;

		// Example: base 10000, 4 months at 3 percent and 8 months at 7 percent give 100 + 466.67 =
		// 566.67 in interest, an average of 0.0567.
		double averageInterestRate = optionTwoCost / baseAmount;

		double correctInterestRate = 0;

		int correct_option = 0;

		// When option two is correct, option one's fixed rate is set 1 or 2 points above the
		// average, so option one costs more; otherwise it is set 1 or 2 points below. An average
		// of 0.02 or less always takes the first branch, which keeps the fixed rate above zero.
		// Example: 0.0567 + 0.02 = 0.0767.
		if (rand.nextBoolean() || averageInterestRate <= 0.02) {
			correctInterestRate = averageInterestRate + ((double) (rand.nextInt(2) + 1)) / 100;
			correct_option = 2;
		} else {
			correctInterestRate = averageInterestRate + ((double) (-1 - rand.nextInt(2))) / 100;
			correct_option = 1;
		}

		// The loan runs 12 months, one year, so option one's interest is the yearly rate times the
		// base: 0.0767 * 10000 = 766.67.
		double optionOneCost = correctInterestRate * baseAmount;

		double correctAnswer = correct_option == 2 ? optionTwoCost : optionOneCost;

		// Difficulty 2 and 3 add a third cost 5 to 104 away from the correct answer. Only the
		// cheaper case makes option three correct, and that cost is floored at 1, so it is taken
		// only when the correct answer costs more than 1.
		if (difficultyLevel == 2 || difficultyLevel == 3) {
			if (rand.nextBoolean() && correctAnswer > 1) {
				question.option_three_cost = correctAnswer - (5 + rand.nextInt(100));

				if (question.option_three_cost < 0) {
					question.option_three_cost = 1;
				}

				// adding option 3 which is correct
				correct_option = 3;
			} else {
				question.option_three_cost = correctAnswer + (5 + rand.nextInt(100));
			}
		} else {
			question.option_three_cost = 0;
		}

		LoanInterest optionOne = new LoanInterest();
		optionOne.duration = question.total_loan_duration_monthes;
		optionOne.rate_in_percent = correctInterestRate;

		LoanInterest optionTwoOne = new LoanInterest();
		LoanInterest optionTwoTwo = new LoanInterest();

		optionTwoOne.rate_in_percent = lowerInterestRatePercent;
		optionTwoOne.duration = lowerRateDur;

		optionTwoTwo.rate_in_percent = originalInterestRatePercent;
		optionTwoTwo.duration = restDur;

		ArrayList<LoanInterest> optionsForTwo = new ArrayList<>();
		optionsForTwo.add(optionTwoOne);
		optionsForTwo.add(optionTwoTwo);

		question.option_one = optionOne;
		question.option_two = optionsForTwo;
		question.correct_option = correct_option;
		question.question_text = String.format(
				"Taking a $%s loan for a duration of %d months\nIn which option you pay less interest?",
				AppResources.formatAsMoney(baseAmount), question.total_loan_duration_monthes);
		question.additional_data = new ArrayList<>();
		question.additional_data.add(String.format("Pay a fix interest rate of %.2f",
				optionOne.rate_in_percent * 100));
		// Duration is a double, so it is cast to int for %d.
		question.additional_data.add(String.format(
				"Pay %.2f percent interest rate for first %d months and %.2f percent for the rest",
				optionTwoOne.rate_in_percent, (int) optionTwoOne.duration,
				optionTwoTwo.rate_in_percent));
		question.outcome_str = String.format(
				"for option 1 you pay a total of %s, for option 2 you pay %s",
				AppResources.formatAsMoney(optionOneCost),
				AppResources.formatAsMoney(optionTwoCost));
		question.hint = "Calculate the total interest rate cost for each option";

		Log.d(AppResources.TAG, question.toString());

		return question;
	}

	public BusinessProductionProfitabilityQuestion getProductionProfitabilityQuestion() {

		BusinessProductionProfitabilityQuestion question = new BusinessProductionProfitabilityQuestion();
		question.q_type = 1;
		int difficultyLevel = BusinessChallengesManager.getInstance().getDifficultyLevel(
				question.q_type);
		// Difficulty 3, and any level not listed, keeps these values: prices can be up to 25 away
		// from cost, with quantities up to 5 steps. At level 1 every rate is 5, so both products
		// cost 5*5 + 5*5 = 50.
		int diff = 25;
		int maxQuantity = 5;

		if (difficultyLevel == 1) {
			diff = 50;
			maxQuantity = 1;
			question.q_time = -1;
		} else if (difficultyLevel == 2) {
			maxQuantity = 3;
			diff = 35;
			question.q_time = 60000;
		} else if (difficultyLevel == 3) {
			question.q_time = 60000;
		}

		Random rand = new Random();

		String[] materials = { "iron", "aluminum", "copper", "silver", "oil", "gold", "diamonds",
				"gems" };
		ArrayList<String> charsInUse = new ArrayList<>();
		int charsCounter = 0;

		// Draws until two different material names are chosen; the first becomes material one and
		// the second material two.
		while (charsCounter < 2) {

			int rndIndex = rand.nextInt(materials.length);

			if (!charsInUse.contains(materials[rndIndex])) {
				charsInUse.add(materials[rndIndex]);
				charsCounter++;
			}
		}

		// Each rate is a multiple of 5 from 5 up to 5 * maxQuantity.
		int productOneARate = 5 * (1 + rand.nextInt(maxQuantity));
		int productOneBRate = 5 * (1 + rand.nextInt(maxQuantity));
		int productTwoARate = 5 * (1 + rand.nextInt(maxQuantity));
		int productTwoBRate = 5 * (1 + rand.nextInt(maxQuantity));

		int materialOneRate = 5 * (1 + rand.nextInt(maxQuantity));
		int materialTwoRate = 5 * (1 + rand.nextInt(maxQuantity));

		// Cost sums quantity times material price for both materials; for example, 10 units at 15
		// plus 5 at 5 gives 175.
		int productOneCost = productOneARate * materialOneRate + productOneBRate * materialTwoRate;
		int productTwoCost = productTwoARate * materialOneRate + productTwoBRate * materialTwoRate;

		int productOnePrice, productTwoPrice;
		// The correct product is priced 1 to diff above its cost and the other 1 to diff below its
		// cost, so only the correct one sells at a profit.
		if (rand.nextBoolean()) {
			question.correct_option = 1;
			productOnePrice = productOneCost + 1 + rand.nextInt(diff);
			productTwoPrice = productTwoCost - 1 - rand.nextInt(diff);
		} else {
			question.correct_option = 2;
			productTwoPrice = productTwoCost + 1 + rand.nextInt(diff);
			productOnePrice = productOneCost - 1 - rand.nextInt(diff);
		}

		ArrayList<ResourceStat> productOneStats = new ArrayList<>();
		// Both products use the same two materials at the same prices and differ only in
		// quantities.
		productOneStats.add(new ResourceStat(charsInUse.get(0), materialOneRate, productOneARate));
		productOneStats.add(new ResourceStat(charsInUse.get(1), materialTwoRate, productOneBRate));
		ProductionProduct productOne = new ProductionProduct("product A", productOnePrice,
				productOneStats);

		ArrayList<ResourceStat> productTwoStats = new ArrayList<>();
		productTwoStats.add(new ResourceStat(charsInUse.get(0), materialOneRate, productTwoARate));
		productTwoStats.add(new ResourceStat(charsInUse.get(1), materialTwoRate, productTwoBRate));
		ProductionProduct productTwo = new ProductionProduct("product B", productTwoPrice,
				productTwoStats);
		question.question_text = "Which product make sense to produce and sell?";
		question.additional_data = new ArrayList<>();
		String produceOne = String.format("%s production require %d units of %s + %d %s",
				productOne.name, productOne.stats.get(0).amount, productOne.stats.get(0).name,
				productOne.stats.get(1).amount, productOne.stats.get(1).name);
		String produceTwo = String.format("%s production require %d units of %s + %d %s",
				productTwo.name, productTwo.stats.get(0).amount, productTwo.stats.get(0).name,
				productTwo.stats.get(1).amount, productTwo.stats.get(1).name);
		question.additional_data.add(produceOne);
		question.additional_data.add(produceTwo);
		question.outcome_str = String.format(
				"%s production cost %d while the return is %d, %s production cost %d while the return is %d",
				productOne.name, productOneCost, productOne.price, productTwo.name, productTwoCost,
				productTwo.price);
		question.hint = "Calculate product price against production cost";
		question.resources_price_str = String.format("%s cost: %d\n%s cost: %d",
				charsInUse.get(0), materialOneRate, charsInUse.get(1), materialTwoRate);
		if (question.products == null) {
			question.products = new ArrayList<>();
		}

		question.products.add(productOne);
		question.products.add(productTwo);

		return question;
	}

	public CyclesValueBusinessQuestion getCyclesValueProfitabilityQuestion() {

		CyclesValueBusinessQuestion question = new CyclesValueBusinessQuestion();
		Random rand = new Random();
		question.q_type = 2;
		int difficultyLevel = BusinessChallengesManager.getInstance().getDifficultyLevel(
				question.q_type);

		// Levels other than 1 to 3 use the level-2 ranges but leave q_time unset.
		int maxExtraCycles;
		int unitMaxFactor;
		int unitVal;
		if (difficultyLevel == 1) {
			question.q_time = 60000;
			maxExtraCycles = 1;
			unitMaxFactor = 5;
			question.q_time = -1;
		} else if (difficultyLevel == 2) {
			maxExtraCycles = 5;
			unitMaxFactor = 50;
			question.q_time = 60000;
		} else if (difficultyLevel == 3) {
			maxExtraCycles = 5;
			unitMaxFactor = 50;
			question.q_time = 45000;
		} else {
			maxExtraCycles = 5;
			unitMaxFactor = 50;
		}

		String[] unitNames = { "Taxi", "Bus", "Train", "Passengers plane", "Cargo plane",
				"Passengers ship", "Cargo ship" };
		int lastPromina = -1;
		ArrayList<String> selectedNames = new ArrayList<>();
		int charsCounter = 0;

		// Picks two different names. The second one goes to the front only when its array index is
		// larger than the first's, so selectedNames.get(0), used by option A, always has the
		// higher index.
		while (charsCounter < 2) {

			int rndIndex = rand.nextInt(7);

			int curProm = rndIndex;

			if (!selectedNames.contains(unitNames[rndIndex])) {

				if (curProm > lastPromina) {
					selectedNames.add(0, unitNames[rndIndex]);
				} else {
					selectedNames.add(unitNames[rndIndex]);
				}
				lastPromina = curProm;

				charsCounter++;

			}
		}

		/*
		 * setup unit values
		 */
		int cyclesNum = 5 + rand.nextInt(maxExtraCycles);

		ArrayList<UnitCycleRev> units = new ArrayList<>();
		// Unit value is 1000 to 1400 at level 1 and 1000 to 5900 otherwise; each cycle earns a
		// tenth of it.
		unitVal = 100 * (rand.nextInt(unitMaxFactor) + 10);
		int unitCycleRev = unitVal / 10;

		int optNumbOne = 5 + rand.nextInt(10);
		UnitCycleRev optionA = new UnitCycleRev(selectedNames.get(0), unitVal, unitCycleRev,
				optNumbOne);

		// Option A's total is asset value plus revenue over all cycles; for example, 1200 * 10 +
		// 120 * 10 * 5 = 18000.
		int unitsSum = unitVal * optNumbOne + unitCycleRev * optNumbOne * cyclesNum;

		// Integer division makes B's unit worth a half, a quarter or a sixth of A's: for 1200,
		// that is 600, 300 or 200.
		unitVal = unitVal / (2 * (1 + rand.nextInt(3)));

		// B always has at least as many units as A, up to 9 more.
		int optNumbTwo = rand.nextInt(10) + optNumbOne;
		// Revenue per B unit comes from A's total less all B unit values, truncated: (18000 - 500
		// * 8) / (5 * 8) = 350.
		int unitCycleRevTwo = (unitsSum - unitVal * optNumbTwo) / (cyclesNum * optNumbTwo);

		// For option 1, B's revenue per cycle is cut by 0 to 9 and kept at least 1. For option 2,
		// it is raised by 0 to 9.
		if (rand.nextBoolean()) {
			question.correct_option = 1;

			unitCycleRevTwo -= rand.nextInt(10);

			if (unitCycleRevTwo < 1) {
				unitCycleRevTwo = 1;
			}

		} else {
			question.correct_option = 2;

			unitCycleRevTwo += rand.nextInt(10);
		}

		UnitCycleRev otpB = new UnitCycleRev(selectedNames.get(1), unitVal, unitCycleRevTwo,
				optNumbTwo);

		units.add(optionA);
		units.add(otpB);

		question.question_text = String.format(
				"Which option give more value? Consider outcome after %d earning cycles", cyclesNum);
		question.additional_data = new ArrayList<>();
		String unitSumStr = String.format("Receive %d %s/s. Each worth $%s and generate $%s per earning cycle",
				optionA.unit_num, optionA.unit_name, AppResources.formatAsMoney(optionA.unit_val),
				AppResources.formatAsMoney(optionA.cycle_rev));
		String unitSumStrTwo = String.format("Receive %d %s/s. Each worth $%s and generate $%s per earning cycle",
				otpB.unit_num, otpB.unit_name, AppResources.formatAsMoney(otpB.unit_val),
				AppResources.formatAsMoney(otpB.cycle_rev));
		question.additional_data.add(unitSumStr);
		question.additional_data.add(unitSumStrTwo);
		// B's overall value is recomputed here from the adjusted revenue rather than stored
		// anywhere.
		question.outcome_str = String
				.format("Option A generate $%s total revenue plus $%s assets value overall: %s\nOption B generate $%s total revenue plus $%s assets value overall: %s",
						AppResources.formatAsMoney(optionA.cycle_rev * optNumbOne * cyclesNum),
						AppResources.formatAsMoney(optionA.unit_val * optionA.unit_num),
						AppResources.formatAsMoney(unitsSum),
						AppResources.formatAsMoney(otpB.cycle_rev * optNumbTwo * cyclesNum),
						AppResources.formatAsMoney(otpB.unit_val * otpB.unit_num),
						AppResources.formatAsMoney(unitVal * optNumbTwo + unitCycleRevTwo
								* optNumbTwo * cyclesNum));
		question.hint = "Calculate both asset value and earning per cycle at the end of period";
		return question;
	}
}
