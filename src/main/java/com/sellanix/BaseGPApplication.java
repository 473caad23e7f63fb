package com.sellanix;

import android.app.Application;
import android.content.Context;

import com.billing.google.GooglePurchaseModule;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Base application: the state the screens share, and the library loaded from the server.
 */
public class BaseGPApplication extends Application
{
    public static Context context;
    public static GooglePurchaseModule purchaseModule;
    public static boolean SCRAPBOOK_ENABLED = true;
    public static boolean BOOKMARKS_ENABLED = true;
    public static LiveURLFormatter urlFormatter;

    /** The issue that the page view shows. */
    public static Issue selectedIssue;

    private static BaseGPApplication instance;
    private static ArrayList<Issue> library;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        context = this;
    }

    public static Context getAppContext()
    {
        return context;
    }

    public static BaseGPApplication getInstance()
    {
        return instance;
    }

    /** The issues, newest first, or null while none could be loaded. */
    public static ArrayList<Issue> getLibrary()
    {
        return library;
    }

    /** Reads the issues from the server; a failed load leaves the library null. */
    public void loadApplicationData()
    {
        try
        {
            ByteArrayOutputStream feed = new ByteArrayOutputStream();
            fetch(urlFormatter.getLibraryURL(), feed);
            JSONArray issues = new JSONArray(feed.toString("UTF-8"));
            ArrayList<Issue> loaded = new ArrayList<Issue>();
            for (int i = 0; i < issues.length(); i++)
            {
                loaded.add(new Issue(issues.getJSONObject(i)));
            }
            library = loaded;
        }
        catch (Exception e)
        {
            library = null;
        }
    }

    /** Copies what the address holds into the stream, then closes both, even on failure. */
    public static void fetch(String url, OutputStream out) throws IOException
    {
        try (out; InputStream in = new URL(url).openStream())
        {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
            {
                out.write(buffer, 0, n);
            }
        }
    }
}
