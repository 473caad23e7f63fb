/*
 * Lists issues in a plain list and opens the chosen one in the page view at a chosen page. Three
 * parallel lists (issues, pages and labels) are cleared and refilled together on each render, so
 * adapter position N maps to issues[N] and pages[N]. Rendering runs at creation and again whenever
 * a broadcast on the action carries the message ID. Subclasses pick the action, message and
 * caller, and override addItems to decide which entries appear.
 */
package com.sellanix.newstorelayout;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sellanix.BaseGPApplication;
import com.sellanix.Issue;
import com.sellanix.viewcontrollers.BasePageViewController;
import com.sellanix.viewcontrollers.BaseStoreViewController;
import com.sellanix.viewcontrollers.MessageReceiver;
import com.sellanix.viewcontrollers.MessageTypes;

import java.util.ArrayList;

/**
 * The Library tab: the downloaded issues. A chosen item opens in the app's page view, which base
 * code reaches by the app's package name.
 */
public class BaseLibraryView extends ListActivity
{
    private final String action;
    private final int message;
    private final String caller;
    private final ArrayList<Issue> issues = new ArrayList<Issue>();
    private final ArrayList<Integer> pages = new ArrayList<Integer>();
    private final ArrayList<String> labels = new ArrayList<String>();
    private BroadcastReceiver receiver;

    public BaseLibraryView()
    {
        // The plain Library tab re-renders on the store's refresh message and marks its page views
        // with caller "library".
        this(BaseStoreViewController.MSG_TYPE, MessageTypes.MSG_STORE_REFRESH, "library");
    }

    /** Renders again when the action brings the message; opens pages for the caller. */
    protected BaseLibraryView(String action, int message, String caller)
    {
        this.action = action;
        this.message = message;
        this.caller = caller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        receiver = new MessageReceiver(this, action, message)
        {
            @Override
            protected void onMessage()
            {
                render();
            }
        };
        render();
    }

    @Override
    protected void onDestroy()
    {
        // MessageReceiver registered itself in onCreate, so it must be unregistered here before
        // the activity is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void render()
    {
        issues.clear();
        pages.clear();
        labels.clear();
        if (BaseGPApplication.getLibrary() != null)
        {
            addItems(BaseGPApplication.getLibrary());
        }
        // The adapter is built anew over the labels list each time, so a null or empty library
        // simply gives an empty list.
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    }

    protected void addItems(ArrayList<Issue> library)
    {
        for (Issue issue : library)
        {
            // Only issues whose folder exists, which the download creates last, are listed, and
            // each one opens at page 0.
            if (issue.isDownloaded())
            {
                addItem(issue, 0, issue.title);
            }
        }
    }

    protected void addItem(Issue issue, int page, String label)
    {
        issues.add(issue);
        pages.add(page);
        labels.add(label);
    }

    @Override
    protected void onListItemClick(ListView list, View item, int position, long id)
    {
        BaseGPApplication.selectedIssue = issues.get(position);
        // The page view is reached by class name, package plus ".PageView", so each app must
        // declare that activity. selectedIssue is set first because the page view reads it in
        // onCreate.
        startActivity(new Intent().setClassName(this, getPackageName() + ".PageView")
            .putExtra("caller", caller).putExtra(BasePageViewController.PAGE, pages.get(position)));
    }
}
