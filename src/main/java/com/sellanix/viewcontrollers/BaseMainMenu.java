/*
 * Base tab activity that sets the main layout and forwards the broadcast asking for the favourites
 * tab to showScrapbook, which subclasses override. The receiver is registered in onCreate and
 * unregistered in onDestroy. Subclasses build the tabs in setupTabs and call hideSplash to remove
 * the splash.
 */
package com.sellanix.viewcontrollers;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;

import com.sellanix.R;

/**
 * Base of the main menu: the tab host under a splash, and the positions of the tabs.
 */
public abstract class BaseMainMenu extends TabActivity
{
    public static final String MSG_TYPE = "com.sellanix.viewcontrollers.MainMenu";

    public static int storepos;
    public static int libpos;
    public static int scrappos;
    public static int internetpos;

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        receiver = new MessageReceiver(this, MSG_TYPE, MessageTypes.MSG_SHOW_SCRAPBOOK_TAB)
        {
            @Override
            protected void onMessage()
            {
                showScrapbook();
            }
        };
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public abstract void setupTabs();

    public void hideSplash()
    {
        // GONE rather than INVISIBLE, so the splash no longer takes layout space over the tabs.
        findViewById(R.id.splash).setVisibility(View.GONE);
    }

    /** Called once the favourites tab is shown. */
    public void showScrapbook()
    {
    }
}
