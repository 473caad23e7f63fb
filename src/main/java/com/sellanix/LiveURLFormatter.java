package com.sellanix;

/**
 * Builds the addresses of the publisher's server, whose base address is the setting server_url.
 */
public class LiveURLFormatter
{
    private String base()
    {
        return BaseGPApplication.getAppContext().getString(R.string.server_url);
    }

    public String getLibraryURL()
    {
        return base() + "library.json";
    }

    public String getDocumentURL(Issue issue, int index)
    {
        return base() + "issues/" + issue.id + "/" + index + ".txt";
    }

    public String getSiteURL()
    {
        return base() + "site/";
    }
}
