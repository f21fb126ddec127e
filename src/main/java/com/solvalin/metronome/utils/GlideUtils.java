/*
 * Wraps Glide calls that load a URL, resource or any model into an ImageView, either as is,
 * circle-cropped with an optional error drawable, or center-cropped with rounded corners. The
 * rounded form uses the nested transformation, which crops to the target size and then paints that
 * bitmap through a shader into a same-size rounded rectangle. Its ID, built from the class name
 * and the rounded radius, feeds equals, hashCode and the disk cache key so Glide can reuse
 * matching results.
 */
package com.solvalin.metronome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {

    public static void load(Context context, String imgUrl, ImageView imgHead) {
        Glide.with(context).load(imgUrl).into(imgHead);
    }

    public static void load(Context context, int resId, ImageView imgHead) {
        Glide.with(context).load(resId).into(imgHead);
    }

    public static void loadBitmap(Context context, Object model, float radius, ImageView imgHead) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context).load(model)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgHead);
    }

    public static void loadCircleBitmap(Context context, Object model, ImageView imgHead) {
        Glide.with(context).load(model).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).into(imgHead);
    }

    public static void loadCircleBitmap(Context context, Object model, int resourceId, ImageView imgHead) {
        // error(resourceId) shows that drawable when the load fails.
        Glide.with(context).load(model).error(resourceId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).into(imgHead);
    }

    public static class CenterCropRoundCornerTransform extends CenterCrop {

        private float radius = 0f;

        public CenterCropRoundCornerTransform(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null crop result passes through as null instead of being drawn onto an empty
            // bitmap.
            if (source == null) {
                return null;
            } else {
                // The canvas starts from a pooled bitmap the size of the crop; ARGB_4444 keeps
                // alpha so the corners outside the rounded rectangle stay transparent, at 4 bits
                // per channel.
                Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                // The shader maps the source pixels one to one onto the same-size rectangle, so
                // CLAMP only matters at the edges and drawRoundRect just masks the corners.
                paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rect = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
                canvas.drawRoundRect(rect, radius, radius, paint);
                return result;
            }
        }

        // The radius is part of the cache keys, so other radii and plain center crops get their own
        // entries.
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(getId().getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CenterCropRoundCornerTransform
                    && getId().equals(((CenterCropRoundCornerTransform) o).getId());
        }

        @Override
        public int hashCode() {
            return getId().hashCode();
        }

        public String getId() {
            // Rounding means nearby radii collide: 8.4 and 8.0 both give the class name plus 8, so
            // they are equal, hash alike and share cached entries.
            return getClass().getName() + Math.round(radius);
        }
    }
}
