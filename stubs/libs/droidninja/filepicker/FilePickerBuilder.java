// Stand-in for the droidninja FilePicker library (not served): pickFile/pickPhoto open the system
// picker (ACTION_GET_CONTENT) with the caller's request code; look and feel settings are ignored.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The app reads the chosen paths from the result Intent as a String list: under
 * FilePickerConst.KEY_SELECTED_DOCS for pickFile and KEY_SELECTED_MEDIA for pickPhoto. The system
 * picker answers with a Uri instead, so a test or host must return an Intent with that extra.
 */
public class FilePickerBuilder {
    /** Kotlin callers write FilePickerBuilder.instance, Java callers getInstance(). */
    public static final FilePickerBuilder instance = new FilePickerBuilder();

    private static final String[] DOC_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"
    };

    private int maxCount = 1;
    private boolean imagePicker = true;
    private boolean videoPicker = false;

    public static FilePickerBuilder getInstance() {
        return instance;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Kept for callers; the system picker cannot show a preselection. */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder setCameraPlaceholder(int drawable) {
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        imagePicker = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        videoPicker = enable;
        return this;
    }

    /** Opens a document picker; the result comes back with requestCode. */
    public void pickFile(Activity activity, int requestCode) {
        Intent intent = baseIntent("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, DOC_TYPES);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens an image and/or video picker; the result comes back with REQUEST_CODE_PHOTO (233). */
    public void pickPhoto(Activity activity) {
        Intent intent;
        if (imagePicker && videoPicker) {
            intent = baseIntent("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else if (videoPicker) {
            intent = baseIntent("video/*");
        } else {
            intent = baseIntent("image/*");
        }
        activity.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_PHOTO);
    }

    private Intent baseIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only turns multiple picks on; the library caps the count, which the system picker
        // cannot.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }
}
