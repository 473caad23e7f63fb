package com.sellanix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * An issue of the publication, as the server's feed lists it.
 */
public class Issue
{
    public final String id;
    public final String title;
    public final String text;

    /** The product to buy, or null for a free issue. */
    public final String productId;
    public final ArrayList<String> docNames = new ArrayList<String>();

    public Issue(JSONObject json) throws JSONException
    {
        id = json.getString("id");
        title = json.getString("title");
        text = json.getString("text");
        productId = json.optString("product", null);
        JSONArray docs = json.getJSONArray("docs");
        for (int i = 0; i < docs.length(); i++)
        {
            docNames.add(docs.getString(i));
        }
    }

    /** The folder of the downloaded documents; it exists once all of them are in. */
    public File getFolder()
    {
        return new File(BaseGPApplication.getAppContext().getFilesDir(), "issues/" + id);
    }

    public boolean isDownloaded()
    {
        return getFolder().isDirectory();
    }

    public File getDocument(int index)
    {
        return new File(getFolder(), index + ".txt");
    }
}
