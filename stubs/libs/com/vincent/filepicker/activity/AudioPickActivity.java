// Stand-in for the vincent FilePicker library (not served): opens the system picker
// (ACTION_GET_CONTENT, audio/*) and returns the choice as ArrayList<AudioFile> under "ResultPickAudio".
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.vincent.filepicker.filter.entity.AudioFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The caller starts this activity with startActivityForResult; its result Intent carries the
 * picked file under RESULT_PICK_AUDIO. Extras "MaxNumber" and "IsNeedRecorder" are accepted and
 * ignored: one file is picked, and there is no recorder.
 */
public class AudioPickActivity extends Activity {
    public static final String RESULT_PICK_AUDIO = "ResultPickAudio";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("audio/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = toFilePath(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<AudioFile> list = new ArrayList<>();
            list.add(new AudioFile(path));
            Intent result = new Intent();
            result.putParcelableArrayListExtra(RESULT_PICK_AUDIO, list);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** A file Uri gives its path; other Uris are copied into the cache dir. */
    private String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "audio_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        File out = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
