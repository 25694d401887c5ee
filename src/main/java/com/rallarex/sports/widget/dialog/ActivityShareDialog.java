/*
 * Shows a full-width dialog at the bottom of the screen for sharing an activity. It has two modes:
 * a grid of posters to choose from, or a link card with a preview image. onCreate sets the layout,
 * sizes the window in initWindow, then wires the grid, buttons and radio group in initView. Two
 * fields hold the shared state: ischoose is the index of the chosen poster in listBitmaps, and
 * isposter is the current mode. The radio group changes isposter through switchPic and switchLink,
 * and onClick reads both fields to decide which WXShareTool call to make, or to save the chosen
 * poster through ViewToBitmapTool.
 */
package com.rallarex.sports.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.sports.R;
import com.rallarex.sports.model.ActivityPosterModel;
import com.rallarex.sports.tool.ViewToBitmapTool;
import com.rallarex.sports.tool.WXShareTool;
import com.rallarex.sports.widget.dialog.adapter.ActivityPosterAdapter;

import java.util.List;

public class ActivityShareDialog extends Dialog implements View.OnClickListener{

    private ImageView shareUrlImg;
    private TextView savelocal;
    private ActivityPosterAdapter adapter;
    private RecyclerView sRecycler;
    private boolean isCancel = true;
    /**
     * Index into listBitmaps of the chosen poster. It starts at 0, so the first poster is used
     * until the user taps another one. If listBitmaps is empty, get(ischoose) in the click
     * handlers throws IndexOutOfBoundsException.
     */
    private int ischoose = 0;

    private String title;
    private String desc;
    private Bitmap shareBitmap;
    private String shareurl;
    private String linkimgurl;
    /**
     * True means the two share buttons send the chosen poster bitmap. False means they send the
     * link built from title, desc, shareurl and shareBitmap.
     */
    private boolean isposter = true;

    private Context mContext;
    private Point screenPoint;
    private List<ActivityPosterModel> listBitmaps;

    /**
     * Only stores the arguments. Views are looked up later, in onCreate.
     */
    public ActivityShareDialog(Context context, List<ActivityPosterModel> listBitmaps, String title, String desc, Bitmap shareBitmap ,String shareurl ,String linkimgurl) {
        super(context);
        mContext = context;
        screenPoint = new Point();

        this.listBitmaps = listBitmaps;

        this.title = title;
        this.desc = desc;
        this.shareBitmap = shareBitmap;
        this.shareurl = shareurl;
        this.linkimgurl = linkimgurl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_share);
        initWindow();
        initView();
    }

    private void initView() {
        TextView view = findViewById(R.id.switch_cancel_tv);

        savelocal = findViewById(R.id.poster_txt_sharedsavelocal);

        shareUrlImg = findViewById(R.id.dialog_img_shareurl);
        sRecycler = findViewById(R.id.switch_recycler);

        // The link preview image is loaded right away, even though it is only shown after
        // switchLink.
        Glide.with(getContext()).load(linkimgurl).into(shareUrlImg);

        adapter = new ActivityPosterAdapter(listBitmaps);
        // Posters are laid out three per row.
        sRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        // A change duration of zero makes the notifyItemChanged calls on selection redraw at once,
        // with no cross-fade.
        sRecycler.getItemAnimator().setChangeDuration(0);
        sRecycler.setAdapter(adapter);
        adapter.setList(listBitmaps);
        // Moves the selection flag from the old index to the tapped one and refreshes only those
        // two rows. ischoose is updated last, so the clear step still targets the old item. For
        // example, with 0 chosen and a tap on 2, item 0 becomes false, item 2 becomes true and
        // ischoose becomes 2. Tapping the chosen item clears it and sets it again, so it stays
        // chosen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //改变选中状态
                ((ActivityPosterModel) adapter.getData().get(ischoose)).setChoose(false);
                adapter.notifyItemChanged(ischoose);

                ((ActivityPosterModel) adapter.getData().get(position)).setChoose(true);
                adapter.notifyItemChanged(position);
                //设置上次选择
                ischoose = position;
            }
        });

        view.setOnClickListener(this);
        findViewById(R.id.poster_txt_sharedwx).setOnClickListener(this);
        savelocal.setOnClickListener(this);
        findViewById(R.id.poster_txt_sharedwxmoment).setOnClickListener(this);
        ((RadioGroup)findViewById(R.id.dialog_share_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.dialog_share_link:
                        switchLink();
                        break;
                    case R.id.dialog_share_pic:
                        switchPic();
                        break;
                }
            }
        });
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // getSize fills screenPoint with the screen size in pixels. Its x value makes the
            // dialog span the full width.
            display.getSize(screenPoint);
            layoutParams.width = screenPoint.x;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.switch_cancel_tv:
                this.dismiss();
                break;
            case R.id.poster_txt_sharedwx:
                // The boolean passed as isFriend is true for this button and false for the moments
                // button below. Both buttons share the same poster-or-link choice.
                if (!isposter){
                    share(true);
                }else {
                    WXShareTool.sharePic(mContext,true,listBitmaps.get(ischoose).getBitmap());
                }
                break;
            case R.id.poster_txt_sharedwxmoment:
                if (!isposter){
                    share(false);
                }else {
                    WXShareTool.sharePic(mContext,false,listBitmaps.get(ischoose).getBitmap());
                }
                break;
            case R.id.poster_txt_sharedsavelocal:
                // Saving always uses the chosen poster, whatever the mode. switchLink hides this
                // button, so it is only reachable in poster mode.
                ViewToBitmapTool.saveBitmap(mContext,listBitmaps.get(ischoose).getBitmap());
                break;
        }
    }

    private void share(boolean isFriend) {
        WXShareTool.shareUrl(mContext,title,desc,shareurl,isFriend,shareBitmap);
    }

    public void switchPic(){
        // adapter is set only in initView, so before onCreate this and switchLink do nothing.
        if (adapter != null){
            isposter = true;
            shareUrlImg.setVisibility(View.GONE);
            sRecycler.setVisibility(View.VISIBLE);
            savelocal.setVisibility(View.VISIBLE);
        }
    }
    public void switchLink(){
        if (adapter != null){
            isposter = false;
            shareUrlImg.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the grid's layout space while the link image is shown.
            sRecycler.setVisibility(View.INVISIBLE);
            savelocal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
