// Stand-in for the ParaCamera library (not served): takePicture() starts ACTION_IMAGE_CAPTURE
// writing to a file in the app's files dir; getCameraBitmap() decodes that file.
package com.mindorks.paracamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class Camera {
    /** The request code the camera answers under: the one last given to setTakePhotoRequestCode. */
    public static int REQUEST_TAKE_PHOTO = 1234;

    private final Activity activity;
    private final Builder builder;
    private final File file;

    private Camera(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        File dir = new File(activity.getFilesDir(), builder.directory);
        this.file = new File(dir, builder.name + "." + builder.imageFormat);
    }

    /** Starts the camera app under REQUEST_TAKE_PHOTO; the photo goes to the builder's file. */
    public void takePicture() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** The taken photo, scaled to the builder's height; null if there is no photo. */
    public Bitmap getCameraBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        if (builder.imageHeight > 0 && bitmap.getHeight() > builder.imageHeight) {
            int width = Math.max(1, bitmap.getWidth() * builder.imageHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, width, builder.imageHeight, true);
        }
        if (builder.resetToCorrectOrientation) {
            int degrees = 0;
            try {
                int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270;
                }
            } catch (Exception ignored) {
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return bitmap;
    }

    public static class Builder {
        private boolean resetToCorrectOrientation;
        private String directory = "pics";
        private String name = "photo_" + System.currentTimeMillis();
        private String imageFormat = "jpeg";
        private int imageHeight;

        public Builder resetToCorrectOrientation(boolean reset) {
            resetToCorrectOrientation = reset;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            REQUEST_TAKE_PHOTO = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        /** Accepted and ignored: the photo file is kept as the camera app wrote it. */
        public Builder setCompression(int compression) {
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Camera build(Activity activity) {
            return new Camera(activity, this);
        }
    }
}
