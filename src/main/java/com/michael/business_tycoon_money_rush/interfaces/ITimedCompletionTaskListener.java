/*
 * TimedCompletionManager calls the listener registered for each task type, on every tick and on
 * finish.
 */
package com.michael.business_tycoon_money_rush.interfaces;

import com.michael.business_tycoon_money_rush.classes.TimedCompletion;

public interface ITimedCompletionTaskListener {
    void onTick(TimedCompletion timedCompletion, long tLeft);

    void onFinish(TimedCompletion timedCompletion);
}
