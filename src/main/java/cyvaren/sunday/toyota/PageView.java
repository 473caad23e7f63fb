/*
 * Page view controller that picks out menu bar items by their document name and keeps them as
 * shortcut fields. When the toolbar is built, it adds the base holders and these shortcuts to the
 * menu bar in a fixed order, skipping any shortcut never found.
 */
package cyvaren.sunday.toyota;

import android.view.View;
import android.widget.LinearLayout;

import com.sellanix.BaseGPApplication;
import com.sellanix.viewcontrollers.BasePageViewController;

import java.util.ArrayList;

public class PageView extends BasePageViewController {
	
	/**
	 * Each shortcut stays null until saveItemByDocname sees a matching document name; null ones
	 * are skipped.
	 */
	View help_shortcut = null;
	View contents_shortcut = null;
	View testdrive_shortcut = null;
	View brochure_shortcut = null;
	View online_shortcut = null;

	@Override
	public void AddItemsToToolbar(ArrayList<View> new_items) {
        LinearLayout menuBar = getLinearLayout(R.id.menubar);
        
        if (homeButtonHolder != null)
        {
            menuBar.addView(homeButtonHolder);
        }
        if (contents_shortcut != null)
        {
          menuBar.addView(contents_shortcut);
        }
        if (contentButtonHolder != null)
        {
            menuBar.addView(contentButtonHolder);
        }        
        // The caller check ignores case, and the bookmark holder is added without a null check.
        if (BaseGPApplication.BOOKMARKS_ENABLED && !caller.equalsIgnoreCase("scrap"))
        {
            menuBar.addView(bookmarkButtonHolder);
        }
        if (help_shortcut != null)
        {
          menuBar.addView(help_shortcut);
        }
        if (testdrive_shortcut != null)
        {
          menuBar.addView(testdrive_shortcut);
        }

        if (brochure_shortcut != null)
        {
          menuBar.addView(brochure_shortcut);
        }
        
        if (online_shortcut != null)
        {
          menuBar.addView(online_shortcut);
        }

		// Called last, after every item is on the bar.
		AfterAddItemsToToolbar(menuBar);
	}

    /**
     * Saves items from the menubar, by docname.
     */
    @Override
    protected void saveItemByDocname(View item, String docName)
    {
    	// Note that docName may not be set for all items.
    	super.saveItemByDocname(item, docName);
    	// Items without a document name are only passed to the base class.
    	if (docName != null)
    	{
    		// Matches ignore case and the first match wins, so "Online Contents" goes to
    		// contents_shortcut because "content" is tested before "online"; a later matching item
    		// replaces an earlier one.
    		if (docName.toLowerCase().contains("how to"))
    		{
    			help_shortcut = item;
    		}
    		else if (docName.toLowerCase().contains("content"))
    		{
    			contents_shortcut = item;
    		}
    		else if (docName.toLowerCase().contains("test drive"))
    		{
    			testdrive_shortcut = item;
    		}
    		else if (docName.toLowerCase().contains("brochure"))
    		{
    			brochure_shortcut = item;
    		}
    		else if (docName.toLowerCase().contains("online"))
    		{
    			online_shortcut = item;
    		}
    	}    	
    }

}
