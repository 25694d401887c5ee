/*
 * Shows a centered dialog with a transparent window background, holding one example image chosen
 * by the type given at construction, and closes when a close view is tapped. The constructor
 * stores the type, and onCreate inflates dialog_example, adjusts the window through initWindow,
 * then picks the image and wires the close view to dismiss.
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
import android.widget.ImageView;

import com.rallarex.sports.R;

public class ExampleDialog extends Dialog
{

	private Activity mContext;
	private Point screenPoint;
	/**
	 * Read only in onCreate: 1 and 2 each select one drawable, and any other value leaves whatever
	 * image the layout itself declares.
	 */
	private int importType;
	
	public ExampleDialog(Activity context, int type) 
	{
		super(context, R.style.LoadingDialog);
		
		mContext = context;
		screenPoint = new Point();
		importType = type;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_example);
		
		initWindow();
		
		ImageView exampleImg = findViewById(R.id.dialog_example_img_example);
		
		if (importType == 1)
		{
			exampleImg.setImageResource(R.drawable.ic_example_gudong);
		}
		else if (importType == 2)
		{
			exampleImg.setImageResource(R.drawable.ic_example_yuepao);
		}
		
		View closeView = findViewById(R.id.dialog_example_img_close);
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
            // The transparent background means only the layout's own drawing shows, not a
            // window-colored fill behind it.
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
