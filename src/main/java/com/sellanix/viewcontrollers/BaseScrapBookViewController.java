/*
 * Favourites tab: reuses the library list but fills it from a string set in shared preferences,
 * each entry being "issue id/page". addFavourite copies the stored set, adds one entry and writes
 * the set back, so bookmarking the same page twice keeps a single entry. It re-renders on the
 * scrapbook refresh message and opens pages with caller "scrap".
 */
package com.sellanix.viewcontrollers;

import android.content.Context;
import android.content.SharedPreferences;

import com.sellanix.BaseGPApplication;
import com.sellanix.Issue;
import com.sellanix.newstorelayout.BaseLibraryView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The Favourites tab: the bookmarked pages, kept in the preferences as "issue id/page".
 */
public class BaseScrapBookViewController extends BaseLibraryView
{
    public static final String MSG_TYPE = "com.sellanix.viewcontrollers.Scrapbook";

    private static final String FAVOURITES = "favourites";

    public BaseScrapBookViewController()
    {
        super(MSG_TYPE, MessageTypes.MSG_PROCESS_SCRAPBOOK_REFRESH, "scrap");
    }

    private static SharedPreferences preferences()
    {
        return BaseGPApplication.getAppContext().getSharedPreferences(FAVOURITES, Context.MODE_PRIVATE);
    }

    private static Set<String> getFavourites()
    {
        return preferences().getStringSet(FAVOURITES, new HashSet<String>());
    }

    public static void addFavourite(Issue issue, int page)
    {
        // Copied because the set that getStringSet returns must not be modified in place.
        Set<String> favourites = new HashSet<String>(getFavourites());
        favourites.add(issue.id + "/" + page);
        preferences().edit().putStringSet(FAVOURITES, favourites).apply();
    }

    @Override
    protected void addItems(ArrayList<Issue> library)
    {
        for (String favourite : getFavourites())
        {
            // For example, "abc/2" gives ID "abc" and page 2. Entries whose ID matches no library
            // issue add nothing, and the list follows the set's iteration order, not the order of
            // bookmarking.
            String[] parts = favourite.split("/");
            for (Issue issue : library)
            {
                if (issue.id.equals(parts[0]))
                {
                    int page = Integer.parseInt(parts[1]);
                    // The page indexes docNames, so the label reads "title - document name" and
                    // the page view opens at that same index.
                    addItem(issue, page, issue.title + " - " + issue.docNames.get(page));
                }
            }
        }
    }
}
