/*
 * On receiving its broadcast, which it logs as a device boot, schedules a repeating alarm that
 * fires SyncBroadCast and shows a short toast confirming it.
 */
package com.bratedex.mobil.BroadCastReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class BootBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("DeviceBoot","Device is booted");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent in = new Intent(context,SyncBroadCast.class);
        PendingIntent pi = PendingIntent.getBroadcast(context,0,in,0);
        // 21600000 ms is 6 hours (21600000 / 3600000); the first firing is due now, and RTC does
        // not wake a sleeping device.
        am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 21600000, pi);
        Toast.makeText(context,"Alarm is set",Toast.LENGTH_SHORT).show();
    }
}
