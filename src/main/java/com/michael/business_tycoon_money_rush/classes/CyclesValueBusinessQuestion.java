package com.michael.business_tycoon_money_rush.classes;

/**
 * Cycles-value variant of a question: which of two unit offers is worth more after some cycles.
 */
public class CyclesValueBusinessQuestion extends BusinessQuestion {
}
