/*
 * Shows one switch that takes the reminder flag from Pref on creation. Each toggle writes the new
 * value straight back, so the stored flag follows the switch.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.evlevel.ultrabrush.easy.photo.editor.utillData.Pref;

/**
 * The reminder switch, kept in Pref isReminder.
 */
public class SettingPref extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchCompat reminder = new SwitchCompat(this);
        reminder.setText("Reminder");
        reminder.setPadding(48, 48, 48, 48);
        // Set before the listener is attached, so loading the stored value does not trigger a
        // write.
        reminder.setChecked(Pref.getisReminder(this));
        reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Pref.setisReminder(getApplicationContext(), isChecked);
            }
        });
        setContentView(reminder);
    }
}
