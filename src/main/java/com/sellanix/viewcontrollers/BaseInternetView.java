/*
 * Shows the publication's site, the server_url setting plus "site/", in a WebView that fills the
 * whole screen.
 */
package com.sellanix.viewcontrollers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.sellanix.BaseGPApplication;

/**
 * The Online tab: the publication's site.
 */
public class BaseInternetView extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.loadUrl(BaseGPApplication.urlFormatter.getSiteURL());
        setContentView(web);
    }
}
