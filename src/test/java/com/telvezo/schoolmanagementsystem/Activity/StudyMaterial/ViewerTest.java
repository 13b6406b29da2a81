/*
 * Opens each material viewer with the extras it reads: "Url_link", "File_Type" and an optional
 * "Header". A PDF is still downloaded when it cannot be rendered, and a missing file is reported.
 * Photo and audio each show their own view and hide the other. Video plays with a speed dialog,
 * except for a downloaded file.
 */
package com.telvezo.schoolmanagementsystem.Activity.StudyMaterial;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.telvezo.schoolmanagementsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ViewerTest extends StudyMaterialTest {

    /** Robolectric has no PDF engine: here the renderer refuses every file, as it refuses one it can't read. */
    @Implements(PdfRenderer.class)
    public static class NoPdfEngine {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // Throwing from the shadowed constructor makes every new PdfRenderer fail, so this
            // test checks only the download and the header.
            throw new IOException("no PDF engine");
        }
    }

    @Test
    @Config(shadows = NoPdfEngine.class)
    public void aPdfIsDownloadedForItsPages() throws Exception {
        AttemptTest.addMaterial();
        // The first material stored under AttemptTest's batch is the worksheet opened here.
        Map<String, Object> worksheet = stored("studyMaterials", "batchId", AttemptTest.batch).get(0);
        OpenPDFFileActivity activity = open(OpenPDFFileActivity.class, (String) worksheet.get("studyMaterialFile"), "file", "Worksheet");
        // The download is asynchronous; the file is set once it is saved locally.
        waitUntil(() -> activity.getPdf_file() != null);
        assertEquals("Worksheet", ((TextView) activity.findViewById(R.id.header_txt)).getText().toString());
        // The loading overlay is hidden after the download even though rendering failed.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("%PDF-1.4 sheet", new String(Files.readAllBytes(activity.getPdf_file().toPath())));

        // A file the server no longer has is reported, and nothing is shown.
        OpenPDFFileActivity missing = open(OpenPDFFileActivity.class, server.url().replace("app/API/", "uploads/gone.pdf"), "file", null);
        waitUntil(() -> snackbar(missing) != null);
        assertEquals("Could not download the file (404)", snackbar(missing));
        // With no Header extra, the header falls back to the file name at the end of the URL.
        assertEquals("gone.pdf", ((TextView) missing.findViewById(R.id.header_txt)).getText().toString());
    }

    @Test
    public void photosAndAudioOpenInTheMaterialViewer() {
        // Type "photo" shows the image and hides the audio card; "audio" does the reverse.
        MaterialShowActivity photo = open(MaterialShowActivity.class, server.url() + "board.png", "photo", "Board");
        assertEquals(View.VISIBLE, photo.findViewById(R.id.image_selected).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.audioPlayerView_cv).getVisibility());
        assertEquals("Board", ((TextView) photo.findViewById(R.id.header_txt)).getText().toString());

        MaterialShowActivity audio = open(MaterialShowActivity.class, server.url() + "talk.mp3", "audio", "Talk");
        assertEquals(View.VISIBLE, audio.findViewById(R.id.audioPlayerView_cv).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.image_selected).getVisibility());
        // Before playback, the audio player's status reads "Tap to play".
        assertEquals("Tap to play", ((AudioPlayerView) audio.findViewById(R.id.audioPlayerView)).getStatus_txt().getText().toString());
    }

    @Test
    public void aVideoPlaysAtTheChosenSpeed() {
        PlayerActivity activity = open(PlayerActivity.class, server.url() + "lecture.mp4", "video", null);
        PlayerView playerView = activity.findViewById(R.id.video_view);
        // The player is attached to its view during setup.
        assertTrue(playerView.getPlayer() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSpeed).getVisibility());

        activity.findViewById(R.id.llSpeed).performClick();
        Dialog speeds = ShadowDialog.getLatestDialog();
        // The fourth entry of the speed dialog sets 1.5x and closes the dialog.
        speeds.findViewById(R.id.txtFourth).performClick();
        assertEquals(1.5f, playerView.getPlayer().getPlaybackParameters().speed, 0.001f);
        assertTrue(!speeds.isShowing());

        // A downloaded file plays without the speed and quality controls.
        PlayerActivity download = open(PlayerActivity.class, "/sdcard/lecture.mp4", "download", null);
        assertEquals(View.GONE, download.findViewById(R.id.llSpeed).getVisibility());
        assertEquals(View.GONE, download.findViewById(R.id.imvSettings).getVisibility());
    }

    /**
     * Builds the intent the viewers read. Header is put only when given, so a null header
     * exercises the screen's own fallback title.
     */
    static <T extends android.app.Activity> T open(Class<T> viewer, String url, String type, String header) {
        Intent intent = new Intent().putExtra("Url_link", url).putExtra("File_Type", type);
        if (header != null) {
            intent.putExtra("Header", header);
        }
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }
}
