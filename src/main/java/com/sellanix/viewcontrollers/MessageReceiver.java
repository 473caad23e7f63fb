package com.sellanix.viewcontrollers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Takes the broadcasts on one action and handles those that carry its message ID.
 */
public abstract class MessageReceiver extends BroadcastReceiver
{
    private final int message;

    /** Registers at once, for the context to unregister. */
    public MessageReceiver(Context context, String action, int message)
    {
        this.message = message;
        context.registerReceiver(this, new IntentFilter(action));
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getIntExtra(MessageTypes.MSG_TYPE, 0) == message)
        {
            onMessage();
        }
    }

    protected abstract void onMessage();
}
