/*
 * Checks the app's file provider end to end. It writes a text file under files/gdt_download, reads
 * it back through a content URI, and expects the same bytes and a text/plain type.
 */
package com.jalvotra.de;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GdtProviderTest {
    @Test
    public void servesAFileFromItsFolder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "gdt_download");
        dir.mkdirs();
        Files.write(new File(dir, "ad.txt").toPath(), "reward".getBytes());
        // The authority and the gdt_download path segment must match the provider's configuration,
        // or openInputStream finds no file.
        Uri uri = Uri.parse("content://com.jalvotra.de.fileprovider/gdt_download/ad.txt");
        ContentResolver resolver = app.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            assertEquals("reward", new String(in.readAllBytes()));
        }
        assertEquals("text/plain", resolver.getType(uri));
    }
}
