/*
 * Regenerates R.java with aapt from the manifest and resources into target, then checks it matches
 * the committed R.java once formatting is stripped.
 */
package com.pelrerex.venellop;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    private static String strip(String path) throws Exception {
        // Removes block comments (non-greedy, across lines), whitespace and semicolons, so only
        // tokens are compared.
        return Files.readString(Path.of(path)).replaceAll("(?s)/\\*.*?\\*/|[\\s;]", "");
    }

    @Test
    public void aaptMakesTheSameR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // Waiting first ensures target/R.java is fully written before comparison.
        assertEquals(0, aapt.waitFor());
        assertEquals(strip("src/main/java/com/pelrerex/venellop/R.java"), strip("target/R.java"));
    }
}
