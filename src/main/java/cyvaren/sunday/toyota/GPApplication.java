/*
 * Application class that runs the base startup, then installs a LiveURLFormatter as its URL
 * formatter.
 */
package cyvaren.sunday.toyota;

import com.sellanix.BaseGPApplication;
import com.sellanix.LiveURLFormatter;

public class GPApplication extends BaseGPApplication
{

    @Override
    public void onCreate()
    {
        super.onCreate();
        urlFormatter = new LiveURLFormatter();
    }


}
