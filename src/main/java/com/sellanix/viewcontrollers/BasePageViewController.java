/*
 * Shows one document of BaseGPApplication.selectedIssue at a time, read from its downloaded
 * folder, under a bar of buttons: Home, Contents, Bookmark and one per document. onCreate builds
 * all of the buttons, passes the document buttons to AddItemsToToolbar for the subclass to
 * arrange, then shows the page named by the intent extra. A single click handler tells Home and
 * Bookmark apart by identity and the rest by their integer tag. selectedIssue must be set before
 * the activity starts.
 */
package com.sellanix.viewcontrollers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellanix.BaseGPApplication;
import com.sellanix.Issue;
import com.sellanix.R;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Shows the selected issue's documents, one page each, under a menu bar that the app lays out.
 */
public abstract class BasePageViewController extends Activity implements View.OnClickListener
{
    public static final String PAGE = "page";

    /** Who opened the view, from the intent extra "caller": "store", "library" or "scrap". */
    protected String caller;
    protected View homeButtonHolder;
    protected View contentButtonHolder;
    protected View bookmarkButtonHolder;

    private Issue issue;
    private int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page);
        caller = getIntent().getStringExtra("caller");
        // The issue is read once here, so a later change to selectedIssue does not affect an open
        // view.
        issue = BaseGPApplication.selectedIssue;
        homeButtonHolder = makeItem("Home");
        contentButtonHolder = makeItem("Contents");
        // Tag 0 makes Contents show the first document, the same page as that document's own
        // button.
        contentButtonHolder.setTag(0);
        bookmarkButtonHolder = makeItem("Bookmark");
        ArrayList<View> items = new ArrayList<View>();
        for (int i = 0; i < issue.docNames.size(); i++)
        {
            View item = makeItem(issue.docNames.get(i));
            item.setTag(i);
            saveItemByDocname(item, issue.docNames.get(i));
            items.add(item);
        }
        AddItemsToToolbar(items);
        // Without a page extra the view opens at page 0.
        showPage(getIntent().getIntExtra(PAGE, 0));
    }

    private View makeItem(String label)
    {
        Button item = new Button(this);
        item.setText(label);
        item.setOnClickListener(this);
        return item;
    }

    /** Home closes the view, the bookmark saves the page, the others show theirs. */
    @Override
    public void onClick(View item)
    {
        if (item == homeButtonHolder)
        {
            finish();
        }
        else if (item == bookmarkButtonHolder)
        {
            // Saves the issue ID with the page now shown, then broadcasts the show-favourites
            // message to the main menu and closes, so the user lands on the favourites tab.
            BaseScrapBookViewController.addFavourite(issue, shown);
            Intent intent = new Intent(BaseMainMenu.MSG_TYPE);
            intent.putExtra(MessageTypes.MSG_TYPE, MessageTypes.MSG_SHOW_SCRAPBOOK_TAB);
            sendBroadcast(intent);
            finish();
        }
        else
        {
            // Home and Bookmark are handled above, so any other button given this listener must
            // carry an Integer tag.
            showPage((Integer) item.getTag());
        }
    }

    protected void showPage(int index)
    {
        shown = index;
        TextView page = findViewById(R.id.page);
        try
        {
            // Reads index.txt from the issue folder; a missing or unreadable file shows a message
            // instead of ending the activity.
            page.setText(new String(Files.readAllBytes(issue.getDocument(index).toPath()), "UTF-8"));
        }
        catch (IOException e)
        {
            page.setText("This page could not be read.");
        }
    }

    protected LinearLayout getLinearLayout(int id)
    {
        return findViewById(id);
    }

    /** Called for each document's item with the document's name. */
    protected void saveItemByDocname(View item, String docName)
    {
    }

    public abstract void AddItemsToToolbar(ArrayList<View> items);

    /** Shows the bar, once it holds its items. */
    protected void AfterAddItemsToToolbar(LinearLayout menuBar)
    {
        menuBar.setVisibility(View.VISIBLE);
    }
}
