package com.sellanix.subscriptions;

/**
 * A subscription that the store offers.
 */
public class SubscriptionDetails
{
    public String mProductIdentifier;
    public String mProductName;

    /** 1 = Year. */
    public int mSubDurationType;
}
