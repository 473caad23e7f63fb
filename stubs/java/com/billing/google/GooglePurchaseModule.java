package com.billing.google;

import android.app.Activity;

import com.sellanix.subscriptions.SubscriptionDetails;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for the Google Play billing module, which is not rebuilt here. It takes no payment:
 * every product stays unpaid unless a test's own call marks it bought.
 */
public class GooglePurchaseModule
{
    public int publishingFrequency;
    public ArrayList<SubscriptionDetails> subscriptionDetails = new ArrayList<SubscriptionDetails>();

    private final HashSet<String> bought = new HashSet<String>();

    public GooglePurchaseModule(Activity activity)
    {
    }

    public boolean isPurchased(String productId)
    {
        return bought.contains(productId);
    }

    public boolean purchase(String productId)
    {
        return isPurchased(productId);
    }

    /** For tests only: marks the product bought. */
    public void setPurchased(String productId)
    {
        bought.add(productId);
    }
}
