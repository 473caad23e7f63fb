/*
 * Base store activity: sets the store layout and progress texts, then renders through the
 * subclass's renderStore at creation and on each store refresh broadcast. openIssue is the path an
 * issue button takes. An unowned issue must be bought first. A downloaded one is opened by setting
 * selectedIssue and calling StartPageView. Otherwise a DownloadTask fetches it, then renders again
 * and opens it on success.
 */
package com.sellanix.viewcontrollers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.sellanix.BaseGPApplication;
import com.sellanix.Issue;
import com.sellanix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the store: opens, buys and downloads issues, and renders again on MSG_STORE_REFRESH.
 */
public abstract class BaseStoreViewController extends Activity
{
    public static final String MSG_TYPE = "com.sellanix.viewcontrollers.Store";

    protected TextView progressText;
    protected TextView progressTextLeft;

    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);
        progressText = findViewById(R.id.progressText);
        progressTextLeft = findViewById(R.id.progressTextLeft);
        receiver = new MessageReceiver(this, MSG_TYPE, MessageTypes.MSG_STORE_REFRESH)
        {
            @Override
            protected void onMessage()
            {
                renderStore();
            }
        };
        renderStore();
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    protected abstract void renderStore();

    protected void postRenderStore()
    {
    }

    protected abstract void StartPageView();

    protected boolean isOwned(Issue issue)
    {
        // A free issue has no product ID and counts as owned without asking the purchase module.
        return issue.productId == null || BaseGPApplication.purchaseModule.isPurchased(issue.productId);
    }

    protected void openIssue(Issue issue)
    {
        // buy is called only for an unowned issue, and a refused purchase stops here with "Not
        // bought" shown.
        if (!isOwned(issue) && !buy(issue.productId))
        {
            return;
        }
        if (issue.isDownloaded())
        {
            BaseGPApplication.selectedIssue = issue;
            StartPageView();
        }
        else
        {
            new DownloadTask(issue).execute();
        }
    }

    /** Asks the purchase module to buy the product. */
    protected boolean buy(String productId)
    {
        boolean bought = BaseGPApplication.purchaseModule.purchase(productId);
        progressText.setText(bought ? "" : "Not bought");
        return bought;
    }

    /** Fetches the documents into a folder that takes the issue's name once complete. */
    private class DownloadTask extends AsyncTask<Void, Integer, Boolean>
    {
        private final Issue issue;

        DownloadTask(Issue issue)
        {
            this.issue = issue;
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            // Documents go into a sibling folder with a ".part" suffix that is renamed to the
            // issue folder at the end. isDownloaded only checks that the folder exists, so it
            // never sees a half-filled issue.
            File part = new File(issue.getFolder().getPath() + ".part");
            part.mkdirs();
            try
            {
                for (int i = 0; i < issue.docNames.size(); i++)
                {
                    // The index is published before each fetch, so the count shows documents
                    // already done: "0 of 3" while the first of three is fetched.
                    publishProgress(i);
                    // fetch closes the file stream itself, and each file takes the same
                    // "index.txt" name that getDocument later reads.
                    BaseGPApplication.fetch(BaseGPApplication.urlFormatter.getDocumentURL(issue, i),
                        new FileOutputStream(new File(part, issue.getDocument(i).getName())));
                }
                // The rename's result becomes the task's result, so a failed rename is reported as
                // a failed download.
                return part.renameTo(issue.getFolder());
            }
            catch (IOException e)
            {
                // The issue folder was never created, so the issue still counts as not downloaded
                // and its button keeps Download.
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... done)
        {
            progressText.setText("Downloading " + issue.title);
            progressTextLeft.setText(done[0] + " of " + issue.docNames.size());
        }

        @Override
        protected void onPostExecute(Boolean downloaded)
        {
            progressText.setText(downloaded ? "" : "Download failed: " + issue.title);
            progressTextLeft.setText("");
            if (downloaded)
            {
                // Renders before opening so the issue's button already reads Open when the user
                // returns.
                renderStore();
                BaseGPApplication.selectedIssue = issue;
                StartPageView();
            }
        }
    }
}
