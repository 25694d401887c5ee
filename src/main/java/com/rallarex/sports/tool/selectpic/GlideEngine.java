/*
 * Image-loading backend for the PictureSelector gallery, built on Glide. createGlideEngine lazily
 * creates one shared instance, which is handed to the selector. The selector then calls the load
 * methods for plain previews, long-image previews, folder covers and grid thumbnails. The
 * long-image variant decodes to a Bitmap first so it can measure the size. It then shows either
 * the zoomable SubsamplingScaleImageView or the ordinary ImageView, and keeps the caller's loading
 * indicator in step through the callback.
 */
package com.rallarex.sports.tool.selectpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * Holds the lazily created singleton. The engine keeps no per-call state, so one instance
     * serves every caller.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer null test skips locking once the instance exists. The inner test stops two
        // threads that both saw null from each creating an engine.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 预览普通图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览图片：长图放进可缩放的长图控件，其余放进普通 ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed so that setResource receives a Bitmap, whose width and height decide
        // which view is shown.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super runs first so the target's placeholder handling still happens before the
                // callback switches to the loading state.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so the indicator is turned off even
                // when no bitmap arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // MediaUtils.isLongImg decides from the pixel dimensions alone. The two visibility
                // calls below always leave exactly one of the two views visible.
                boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                if (isLongImg) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The image is shown with a fixed starting state of scale 0, centre point (0,
                    // 0) and orientation 0, after quick-scale and zoom are enabled.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Covers are decoded at 180×180, centre-cropped and then rounded with an 8 px radius. The
        // transforms run in order, so the rounding is applied to the already cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /**
     * 相册列表里的图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells request a 200×200 centre-cropped image, so the list does not decode full-size
        // photos.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
