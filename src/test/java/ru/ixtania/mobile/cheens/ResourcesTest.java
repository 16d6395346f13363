/*
 * Runs aapt on the manifest and resources to write target/R.java, then checks that it names the
 * application package and holds every field of the compiled R's nested classes with the same
 * value.
 */
package ru.ixtania.mobile.cheens;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourcesTest {
    @Test
    public void aaptMakesRWithTheSameIds() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-J", "target").inheritIO().start();
        // A nonzero exit means R.java was not generated.
        assertEquals(0, aapt.waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        assertTrue(made.contains("package " + BuildConfig.APPLICATION_ID + ";"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Values are zero-padded to eight hex digits, so 255 becomes name=0x000000ff.
                String entry = field.getName() + "=" + String.format("0x%08x", field.getInt(null));
                // The leading space and trailing semicolon stop a longer name ending in the same
                // text from matching.
                assertTrue(entry, made.contains(" " + entry + ";"));
            }
        }
    }
}
