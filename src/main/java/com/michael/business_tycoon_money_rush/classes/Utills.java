package com.michael.business_tycoon_money_rush.classes;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Static helpers: percent maths, number and date formatting, dp conversion and dialog set-up.
 */
public class Utills {

    public static final long HOUR_IN_MILLIS = 60 * 60 * 1000;

    /**
     * Short-form suffixes, one per power of a thousand, from thousands up to what a long can hold.
     */
    private static final String[] UNITS = {"K", "M", "B", "T", "Q", "QQ"};

    /**
     * percent of value, truncated: 20 percent of 10 is 2.
     */
    public static int calculatePercentInUnits(int percent, int value) {
        return (int) ((long) value * percent / 100);
    }

    public static long calculatePercentInUnits(float percent, long value) {
        return (long) ((double) value * percent / 100);
    }

    /**
     * Short form of a large number, dividing by a thousand per step from the unit at iteration:
     * 1,500,000 from iteration 0 gives "1.5M".
     */
    public static String coolFormat(double n, int iteration) {
        double d = n / 1000;
        if (Math.round(d * 100) < 100000 || iteration == UNITS.length - 1) { // below 1000 once rounded
            return new DecimalFormat("#.##").format(d) + UNITS[iteration];
        }
        return coolFormat(d, iteration + 1);
    }

    /**
     * The change from base to value in whole percent, as a plain integer string: 50 against 200
     * gives "-75".
     */
    public static String calculatePrecentage(long value, long base) {
        return String.valueOf((value - base) * 100 / base);
    }

    /**
     * "date time" gives the date and the time of day, any other type the date alone.
     */
    public static String getTimeDate(long millis, String type) {
        String pattern = type.equals("date time") ? "dd/MM/yyyy HH:mm" : "dd/MM/yyyy";
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getDateFromTimeTimeStamp(long millis) {
        return getTimeDate(millis, "date");
    }

    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }

    /**
     * Counts the number shown in view from previous to current over two seconds, written as money
     * (with a dollar sign when asked) between the given texts.
     */
    public static void startNumerAnimation(final long previous, final long current, final TextView view, final boolean with_dollar_sign, final String text_after, final String text_before) {
        if (view == null)
            return;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long value = previous + (long) ((current - previous) * (double) animation.getAnimatedFraction());
                view.setText(text_before + (with_dollar_sign ? "$" : "") + AppResources.formatAsMoney(value) + text_after);
            }
        });
        animator.start();
    }

    public static void setTransperentDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sizes the dialog's window as fractions of the screen; a fraction of 0 leaves that side
     * wrapping its content.
     */
    public static void setDialogLocationAndSize(Dialog dialog, float width_fraction, float height_fraction) {
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        int width = width_fraction > 0 ? (int) (metrics.widthPixels * width_fraction) : WindowManager.LayoutParams.WRAP_CONTENT;
        int height = height_fraction > 0 ? (int) (metrics.heightPixels * height_fraction) : WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
    }

    public static void showInfoDialog(String info) {
        new AlertDialog.Builder(MyApplication.getCurrentActivity())
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }
}
