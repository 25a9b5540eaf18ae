// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * openGallery/openCamera build a request whose forResult starts the system picker
 * (ACTION_GET_CONTENT for images) or the camera (ACTION_IMAGE_CAPTURE) from the caller's activity.
 * obtainMultipleResult, called from onActivityResult, copies each returned image into the app's
 * cache directory and, when compress(true) was asked, writes a JPEG at most 1280 px on its longer side.
 */
public final class PictureSelector {

    private static Context sAppContext;
    private static boolean sCompress;
    private static Uri sCameraOutput;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored and the system picker is always asked for images, unlike
     * the library, whose own in-app gallery lists images, video or audio according to this value.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    /** The images returned to onActivityResult, or an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (sAppContext == null) return result;
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (sCameraOutput != null) {
            uris.add(sCameraOutput);
        }
        sCameraOutput = null;
        try {
            for (Uri uri : uris) {
                File original = copy(uri);
                // Results here are copies made in the app's cache directory, unlike the library,
                // which reads back the list that its own selector activity put in the result
                // intent.
                result.add(new LocalMedia(original.getPath(), sCompress ? compress(original).getPath() : null));
            }
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                File file = newCacheFile();
                write((Bitmap) thumbnail, file);
                result.add(new LocalMedia(file.getPath(), sCompress ? file.getPath() : null));
            }
        } catch (Exception e) {
            result.clear();
        }
        return result;
    }

    private static File newCacheFile() {
        File dir = new File(sAppContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 100000) + ".jpg");
    }

    private static File copy(Uri uri) throws Exception {
        File file = newCacheFile();
        InputStream in = sAppContext.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(String.valueOf(uri));
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /** A JPEG of the image scaled down to at most 1280 px; the original file if it cannot be decoded. */
    private static File compress(File original) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > 1280) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) return original;
        File file = newCacheFile();
        write(bitmap, file);
        return file;
    }

    private static void write(Bitmap bitmap, File file) throws Exception {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }

    /** Chained options of one request; forResult starts it. */
    public static final class PictureSelectionModel {
        private final Activity mActivity;
        private final boolean mCamera;
        private boolean mCompress;
        private int mMaxSelectNum = 9;
        private int mSelectionMode = 2;

        PictureSelectionModel(Activity activity, boolean camera) {
            mActivity = activity;
            mCamera = camera;
        }

        public PictureSelectionModel compress(boolean compress) {
            mCompress = compress;
            return this;
        }

        /**
         * Here this only decides whether multiple selection is allowed, and the system picker puts
         * no cap on the count, whereas the library's gallery stops the user at this number.
         */
        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            mMaxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            mSelectionMode = selectionMode;
            return this;
        }

        /** The gallery here never offers a camera entry, so this only keeps the chain. */
        public PictureSelectionModel isCamera(boolean isCamera) {
            return this;
        }

        public void forResult(int requestCode) {
            sCompress = mCompress;
            sCameraOutput = null;
            Intent intent;
            if (mCamera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    // The camera writes the full picture here; without it only a thumbnail comes back.
                    sCameraOutput = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                } catch (Exception e) {
                    sCameraOutput = null;
                }
                if (sCameraOutput != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, sCameraOutput);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == 2 && mMaxSelectNum > 1);
            }
            try {
                mActivity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mActivity, "没有可用的相机或相册应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
