/*
 * Store controller that keeps its latest instance in a static context, opens PageView marked as
 * called from the store, and applies two asset fonts once the store has rendered.
 */
package cyvaren.sunday.toyota;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.build13.NewBaseStoreViewController;

/**
 * The Class StoreView.
 *
 * View controller class for the store. 
 */
public class StoreView extends NewBaseStoreViewController
{

    public static  Context context = null;

 
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Overwritten by each new instance.
        context = this;
    }

    /**
     * Starts the page view.
     */
    @Override
    protected void StartPageView()
    {
			Intent intent = new Intent(this, PageView.class);
			intent.putExtra("caller", "store");

			// Started with request code 0.
			this.startActivityForResult(intent, 0);
    }

    @Override
    protected void postRenderStore()
	{
		super.postRenderStore();
		// Runs after the base rendering, so the fonts are set on the views it prepared.
		setTypeface();
	}

	protected void setTypeface() {
		// Both fonts are read from the application assets again on every call.
		Typeface tf_display = Typeface.createFromAsset(GPApplication.context.getAssets(),"ToyotaDisplay_Rg.ttf");
		Typeface tf = Typeface.createFromAsset(GPApplication.context.getAssets(),"ToyotaText_Rg.ttf");
		TextView latesttitle = findViewById(R.id.latesttitle);
		TextView latesttext = findViewById(R.id.latesttext);
		latesttitle.setTypeface(tf_display);
		latesttext.setTypeface(tf);
		progressText.setTypeface(tf);
		progressTextLeft.setTypeface(tf);
	}
}
