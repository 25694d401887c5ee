/*
 * Shows a full-width bottom sheet for editing one line of text, with title, confirm, cancel and
 * clear controls. Confirm passes the current text to OnSureClickListener.onSureClick and does not
 * close the dialog. Clear calls onDeleteText, and cancel dismisses. The setters write into views
 * found in onCreate, so they work only after show(); before that they return at once and keep
 * nothing.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarex.sports.R;

public class EditContentDialog extends Dialog {


    private Context context;
    private TextView dTxtTitle;
    private TextView dTxtSure;
    private OnSureClickListener listener;
    private EditText editText;
    private ImageView ivDelete;
    private TextView dTxtNo;
    private Point screenPoint;

    public EditContentDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
        screenPoint = new Point();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editcontent);
        initWindow();
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            display.getSize(screenPoint);
            layoutParams.width = screenPoint.x;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {

        dTxtTitle = findViewById(R.id.dialog_editc_title);
        dTxtSure = findViewById(R.id.dialog_editc_txt_sure);
        editText = findViewById(R.id.dialog_editc_edt_content);
        ivDelete = findViewById(R.id.dialog_iv_delete);
        dTxtNo = findViewById(R.id.dialog_editc_txt_no);
        // Gives the input box focus when the dialog is built.
        editText.requestFocus();

        dTxtSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the raw text, which can be empty, with no trimming. The listener
                    // decides whether to dismiss.
                    listener.onSureClick(editText.getText().toString());
                }
            }
        });
        dTxtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses only when a listener is set. With none, the button does
                // nothing.
                if (listener != null) {
                    dismiss();
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog doesn't clear the text itself. Clearing only happens if the
                    // listener's onDeleteText does it, for example through setEditContent("").
                    listener.onDeleteText();
                }
            }
        });
    }

    //设置窗口的标题
    public void setDialogTitle(String title) {
        // Null before onCreate, so a title set before show() is lost.
        if (this.dTxtTitle == null) {
            return;
        }
        this.dTxtTitle.setText(title);
    }

    //设置确定的名字
    public void setSureName(String name) {
        if (this.dTxtSure == null) {
            return;
        }
        this.dTxtSure.setText(name);
    }

    //设置内容
    public void setEditContent(String content) {
        if (this.editText == null) {
            return;
        }
        this.editText.setText(content);
        // Puts the cursor after the last character, for example at 3 for "abc". A null or empty
        // content is skipped, so content.length() is never called on null.
        if (!TextUtils.isEmpty(content))
            editText.setSelection(content.length());
    }


    //设置提示内容
    public void setEditHint(String content) {
        if (this.editText == null) {
            return;
        }
        this.editText.setHint(content);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    /**
     * onDeleteText has an empty default, so callers without a clear action only implement
     * onSureClick.
     */
    public interface OnSureClickListener {
        void onSureClick(String inputValue);

        default void onDeleteText() {
        }

    }
}
