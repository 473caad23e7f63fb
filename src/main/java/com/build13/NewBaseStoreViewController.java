/*
 * Rebuilds the store screen each time renderStore runs. It clears the banner and the list, shows
 * the first library issue as the latest, then adds one banner text and one button per issue and
 * one button per subscription. Issue buttons go through openIssue, which buys, downloads or opens
 * as needed, and subscription buttons call buy with the product ID. A null library shows an error
 * and leaves only the subscription buttons. It ends by starting the banner and calling
 * postRenderStore.
 */
package com.build13;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellanix.BaseGPApplication;
import com.sellanix.Issue;
import com.sellanix.R;
import com.sellanix.banner.BannerView;
import com.sellanix.subscriptions.SubscriptionDetails;
import com.sellanix.viewcontrollers.BaseStoreViewController;

import java.util.ArrayList;

/**
 * The store's screen: the latest issue, a banner of the issues, and a button for each issue and
 * subscription.
 */
public abstract class NewBaseStoreViewController extends BaseStoreViewController
{
    @Override
    protected void renderStore()
    {
        TextView latestTitle = findViewById(R.id.latesttitle);
        TextView latestText = findViewById(R.id.latesttext);
        BannerView banner = findViewById(R.id.banner);
        LinearLayout list = findViewById(R.id.storelist);
        // Both are cleared first because renderStore runs again on every refresh message and after
        // each download; otherwise each render would append a second set of views.
        banner.removeAllViews();
        list.removeAllViews();
        ArrayList<Issue> library = BaseGPApplication.getLibrary();
        if (library == null)
        {
            latestTitle.setText("The library could not be loaded.");
            // An empty list lets the loop below run without a null check, so the subscriptions
            // still get their buttons.
            library = new ArrayList<Issue>();
        }
        else if (!library.isEmpty())
        {
            // The feed lists the newest issue first.
            latestTitle.setText(library.get(0).title);
            latestText.setText(library.get(0).text);
        }
        for (final Issue issue : library)
        {
            TextView item = new TextView(this);
            item.setText(issue.title);
            banner.addView(item);
            // The label is fixed at render time: Open when the issue folder exists, else Download
            // when the issue is free or purchased, else Buy; for example, a free issue not yet
            // fetched reads "title - Download".
            String state = issue.isDownloaded() ? "Open" : isOwned(issue) ? "Download" : "Buy";
            addButton(list, issue.title + " - " + state).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    openIssue(issue);
                }
            });
        }
        for (final SubscriptionDetails sub : BaseGPApplication.purchaseModule.subscriptionDetails)
        {
            addButton(list, "Subscribe: " + sub.mProductName).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    buy(sub.mProductIdentifier);
                }
            });
        }
        banner.startFlipping();
        postRenderStore();
    }

    private Button addButton(LinearLayout list, String label)
    {
        Button button = new Button(this);
        button.setText(label);
        list.addView(button);
        return button;
    }
}
