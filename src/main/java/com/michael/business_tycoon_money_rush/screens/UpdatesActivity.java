package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewsItem;

/**
 * The updates: the news list AppResources builds (tips, server news and notices), each item marked
 * read once shown; the home badge stays hidden for the rest of the session.
 */
public class UpdatesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.items_list_screen);
        MyApplication.is_updates_opened_in_sess = true;
        LinearLayout items_ll = findViewById(R.id.items_ll);
        for (NewsItem news_item : AppResources.getNews()) {
            TextView text_view = new TextView(this);
            text_view.setText(getString(R.string.news_row, news_item.title, news_item.date_time, news_item.description, news_item.effect));
            items_ll.addView(text_view);
            news_item.setAsRead();
        }
    }
}
