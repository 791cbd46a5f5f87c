package com.michael.business_tycoon_money_rush.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.KeyValue;

import java.util.ArrayList;

/**
 * Rows of the attack result dialog: each unit or item with its amount, green after a successful
 * attack and red after a failed one.
 */
public class AttackUnitsAdapter extends ArrayAdapter<KeyValue> {

    private final boolean attack_succeeded;

    public AttackUnitsAdapter(Activity context, ArrayList<KeyValue> units, boolean attack_succeeded) {
        super(context, 0, units);
        this.attack_succeeded = attack_succeeded;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.attack_unit_item, parent, false);
        KeyValue unit = getItem(position);
        ((TextView) convertView.findViewById(R.id.unit_name)).setText(unit.key);

        TextView amount = (TextView) convertView.findViewById(R.id.unit_amount);
        // -99 marks an entry that is only a message; a money amount travels in long_value
        if (unit.value == -99)
            amount.setText("");
        else if (unit.long_value > 0)
            amount.setText("$" + AppResources.formatAsMoney(unit.long_value));
        else
            amount.setText(String.valueOf(unit.value));
        amount.setTextColor(getContext().getResources().getColor(attack_succeeded ? R.color.green : R.color.red));
        return convertView;
    }
}
