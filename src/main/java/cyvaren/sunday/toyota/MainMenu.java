/*
 * Main tabbed activity. On creation it starts a background task that loads application data when
 * no library is loaded yet, then builds the tabs on the latest instance and hides the splash. It
 * also configures a Google purchase module with one yearly subscription and stores it on
 * BaseGPApplication. The tabs are Store, Library, an optional Scrapbook and Internet, and each
 * position is recorded in base-class fields. Changing tabs sends a refresh broadcast for the store
 * and scrapbook views and stops the banner animation. Static fields carry the tab host, the
 * current instance and the task flags between instances and the task, so setupTabs must run before
 * showScrapbook.
 */
package cyvaren.sunday.toyota;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TabHost;

import com.billing.google.GooglePurchaseModule;
import com.sellanix.BaseGPApplication;
import com.sellanix.banner.BannerView;
import com.sellanix.newstorelayout.BaseLibraryView;
import com.sellanix.subscriptions.SubscriptionDetails;
import com.sellanix.viewcontrollers.BaseInternetView;
import com.sellanix.viewcontrollers.BaseMainMenu;
import com.sellanix.viewcontrollers.BaseScrapBookViewController;
import com.sellanix.viewcontrollers.BaseStoreViewController;
import com.sellanix.viewcontrollers.MessageTypes;

import java.util.ArrayList;

public class MainMenu extends BaseMainMenu
{

    /**
     * Static so showScrapbook can reach it; it stays null until setupTabs assigns it.
     */
    static private TabHost tabHost;
    /** The latest instance: the startup task builds its tabs. */
    static private MainMenu current;
    /**
     * Set in onPreExecute and cleared in onPostExecute, so a second onCreate while loading starts
     * no second task.
     */
    public static Boolean  startupTaskExecuting = false;
    /**
     * Set true when the startup task finishes; doInBackground loads data only while it is false.
     */
    public static Boolean threadCalled = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Reset so the task started below still checks whether the library must be loaded.
        threadCalled = false;
        // Recorded before the task check: if a task is already running, its onPostExecute builds
        // the tabs on this newest instance instead of the old one.
        current = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

     if (!startupTaskExecuting)
     {
    		new StartUpThreadTask().execute();
     }
     
     // PURCHASE MODULE
     GooglePurchaseModule pm = new GooglePurchaseModule(this);
     pm.publishingFrequency = 7;
 	 
 	 ArrayList<SubscriptionDetails> subs = new ArrayList<SubscriptionDetails>();
 	 
 	 	SubscriptionDetails yearly = new SubscriptionDetails();
     	yearly.mProductIdentifier = "AUTOCOURSE_ANNUAL_SUBSCRIPTION";
     	yearly.mProductName = "Yearly";
     // 1 = Year
     	yearly.mSubDurationType = 1;
     	subs.add(yearly);
     	
     pm.subscriptionDetails = subs;
     // Replaced on every onCreate; other code reaches the module through this shared static field.
     BaseGPApplication.purchaseModule = pm;
    }

    public MainMenu getInstance()
    {
        return this;
    }

    /**
     * Show scrapbook.
     */
    @Override
    public void showScrapbook()
    {
        // Switches the visible tab first, then lets the base class do its own scrapbook handling.
        tabHost.setCurrentTab(scrappos);

        super.showScrapbook();
    }

	/* (non-Javadoc)
	 * @see com.sellanix.viewcontrollers.BaseMainMenu#setupTabs()
	 */
	@Override
	public void setupTabs()
	{
        // Gives each tab its index in the order added: Store 0, Library 1, Scrapbook 2 when
        // enabled, then Internet 2 or 3.
        int counter = 0;
        Resources res = getResources(); // Resource object to get Drawables
        tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        

	        Intent intent = new Intent().setClass(this, StoreView.class);
	        spec = tabHost.newTabSpec("Store").setIndicator("Store", res.getDrawable(R.drawable.store)).setContent(intent);
	        tabHost.addTab(spec);
	        storepos = counter;
	        counter++;
        
	        intent = new Intent().setClass(this, BaseLibraryView.class);
	        spec = tabHost.newTabSpec("Library").setIndicator("Library", res.getDrawable(R.drawable.library)).setContent(intent);
	        tabHost.addTab(spec);
	        libpos = counter;
	        counter++;
        
        // When disabled, scrappos is not assigned here and Internet takes index 2.
        if (BaseGPApplication.SCRAPBOOK_ENABLED)
        {
	        intent = new Intent().setClass(this, BaseScrapBookViewController.class);
	        spec = tabHost.newTabSpec("Scrapbook").setIndicator("Favourites", res.getDrawable(R.drawable.scrapbook)).setContent(intent);
	        tabHost.addTab(spec);
	        scrappos = counter;
	        counter++;
        }
        
        intent = new Intent().setClass(this, BaseInternetView.class);
        spec = tabHost.newTabSpec("Internet").setIndicator("Online", res.getDrawable(R.drawable.online)).setContent(intent);
        tabHost.addTab(spec);
        // The counter is not incremented because Internet is the last tab added.
        internetpos = counter;

      // Store is the starting tab.
      tabHost.setCurrentTab(storepos);

      highlightTabColour(storepos);
      
      // Registered after the initial selection, so selecting Store at startup sends no refresh
      // broadcast.
      tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
      {
          
          @Override
          public void onTabChanged(String tabId)
          {
              // Compares tab ids, not labels: the Scrapbook tab shows "Favourites" and the
              // Internet tab shows "Online".
              if (tabId.equals("Store")) 
              {
                Intent intent = new Intent(BaseStoreViewController.MSG_TYPE);
                intent.putExtra(MessageTypes.MSG_TYPE, MessageTypes.MSG_STORE_REFRESH);
                
                BaseGPApplication.getAppContext().sendBroadcast(intent);
                
                MainMenu.this.highlightTabColour(BaseMainMenu.storepos);
              }
              else if (tabId.equals("Scrapbook"))
              {
                Intent intent = new Intent(BaseScrapBookViewController.MSG_TYPE);
                intent.putExtra(MessageTypes.MSG_TYPE, MessageTypes.MSG_PROCESS_SCRAPBOOK_REFRESH);
                
                BaseGPApplication.getAppContext().sendBroadcast(intent);
                
                MainMenu.this.highlightTabColour(BaseMainMenu.scrappos);
              }
              else if (tabId.equals("Library"))
              {
                  // Library also sends the store refresh message, on the store controller's
                  // action.
                  Intent intent = new Intent(BaseStoreViewController.MSG_TYPE);
                  intent.putExtra(MessageTypes.MSG_TYPE, MessageTypes.MSG_STORE_REFRESH);
                  BaseGPApplication.getAppContext().sendBroadcast(intent);
                
                MainMenu.this.highlightTabColour(BaseMainMenu.libpos);
              }
              else if (tabId.equals("Internet"))
              {
                
                MainMenu.this.highlightTabColour(BaseMainMenu.internetpos);
              }
              
              // Runs on every tab change, including ids that match no branch.
              BannerView.stopAnimating();
          }
          
      });
    }

    // Tab highlighting is currently a no-op.
    private void highlightTabColour(int highlighted_tab) {
    }
    
    /**
     * Loads the application data in the background, then sets up the tabs.
     */
    private class StartUpThreadTask extends AsyncTask<Void, Void, Void> {

	    @Override
	    protected void onPreExecute()
	    {
	    	// Runs on the UI thread before doInBackground, so the flag is set before any later
	    	// onCreate can check it.
	    	startupTaskExecuting = true;
	    }
	    @Override
	    protected Void doInBackground(Void... arg0)
	    {

	    	if (!threadCalled)
	    	{
	    		// Data is loaded only when no library exists, so a later instance reuses data
	    		// already loaded.
	    		if (BaseGPApplication.getLibrary() == null)
	    		{
	    			BaseGPApplication.getInstance().loadApplicationData();
	    		}
	    	}
	    	return null;
	    }

	    @Override
	    protected void onPostExecute(Void result)
	    {
	    	// Runs on the UI thread once loading ends; the flags are updated before the tabs are
	    	// built.
	    	MainMenu.startupTaskExecuting = false;
	    	threadCalled = true;

	    	// Uses current rather than the instance that started the task, so the tabs land on the
	    	// activity now showing.
	    	current.setupTabs();
	    	current.hideSplash();


	    }
	  }

 }
