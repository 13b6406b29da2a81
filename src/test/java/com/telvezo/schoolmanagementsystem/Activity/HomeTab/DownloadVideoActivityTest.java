/*
 * Checks the downloaded-videos screen against a folder under the public Downloads directory: with
 * the folder absent the empty view shows, and once two files are written both are listed and a
 * tapped row starts PlayerActivity with the "download" type and the file's absolute path.
 */
package com.telvezo.schoolmanagementsystem.Activity.HomeTab;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.PlayerActivity;
import com.telvezo.schoolmanagementsystem.Activity.StudyMaterial.StudyMaterialTest;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DownloadVideoActivityTest extends StudyMaterialTest {

    @Test
    public void downloadedVideosAreListedAndPlayed() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "School System/Videos");
        // This screen is built before the folder exists, so the first check covers a missing
        // folder rather than an empty one.
        DownloadVideoActivity empty = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_video_list).getVisibility());

        folder.mkdirs();
        // One-byte files are enough, since only their names and paths are checked.
        Files.write(new File(folder, "Lecture 1.mp4").toPath(), new byte[]{1});
        Files.write(new File(folder, "Lecture 2.mp4").toPath(), new byte[]{2});
        // A second activity is built because the first already read the folder during its setup.
        DownloadVideoActivity activity = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_video_list).getVisibility());
        assertEquals(2, count(activity, R.id.rv_video_list));

        View row = row(activity, R.id.rv_video_list, 0);
        // The expected path is built from the row's own label, so the check holds whichever file
        // the list shows first.
        String name = text(row, R.id.folder_name);
        row.findViewById(R.id.batch_class_cv).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("download", play.getStringExtra("File_Type"));
        assertEquals(new File(folder, name).getAbsolutePath(), play.getStringExtra("Url_link"));
    }
}
