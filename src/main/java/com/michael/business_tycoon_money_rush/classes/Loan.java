/*
 * Holds a loan's bank number, sums and repayment schedule behind getters and setters. It does no
 * arithmetic, so callers must keep remainingSum and actionsToReturn in step.
 */
package com.michael.business_tycoon_money_rush.classes;

/**
 * A bank loan, repaid by a fixed amount on each action.
 */
public class Loan {
    private int bankNum;
    private long totalSum;
    private long remainingSum;
    private long actionsToReturn;
    private int returnPerAction;

    public int getBankNum() {
        return bankNum;
    }

    public void setBankNum(int bankNum) {
        this.bankNum = bankNum;
    }

    /**
     * There is no getter, so this class can store the total but cannot give it back.
     */
    public void setTotalSum(long totalSum) {
        this.totalSum = totalSum;
    }

    public long getRemainingSum() {
        return remainingSum;
    }

    /**
     * Nothing bounds the value; it can go below zero or above the total.
     */
    public void setRemainingSum(long remainingSum) {
        this.remainingSum = remainingSum;
    }

    public long getActionsToReturn() {
        return actionsToReturn;
    }

    public void setActionsToReturn(long actionsToReturn) {
        this.actionsToReturn = actionsToReturn;
    }

    public int getReturnPerAction() {
        return returnPerAction;
    }

    /**
     * An int, unlike the long sums, so one action's repayment is capped at Integer.MAX_VALUE.
     */
    public void setReturnPerAction(int returnPerAction) {
        this.returnPerAction = returnPerAction;
    }
}
