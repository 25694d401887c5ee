/*
 * Shows a centered dialog with a transparent window background, built from the dialog_firstrun
 * layout, which closes when its confirm text view is tapped. onCreate sets the content first, then
 * adjusts the window through initWindow, then finds the firstrun_txt_sure view and attaches a
 * listener whose only action is dismiss.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rallarex.sports.R;

public class FirstRunDialog extends Dialog
{

	private Activity mContext;
	private Point screenPoint;

	public FirstRunDialog(Activity context)
	{
		super(context, R.style.LoadingDialog);
		
		mContext = context;
		screenPoint = new Point();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_firstrun);
		
		initWindow();
		
		View closeView = findViewById(R.id.firstrun_txt_sure);
		closeView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				dismiss();
			}
		});
	}
	
	private void initWindow()
	{
		Window window = getWindow();
        
        if(window != null)
        {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            
            Display display = window.getWindowManager().getDefaultDisplay();
		    WindowManager.LayoutParams lp = window.getAttributes();
	        
            // Writes the default display's size into the Point allocated in the constructor, so
            // repeated calls reuse one object.
            display.getSize(screenPoint);
            
	        window.setAttributes(lp);
        }
	}
}
