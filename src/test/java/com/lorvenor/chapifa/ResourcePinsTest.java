package com.lorvenor.chapifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every number that the code writes as a literal resolves, through the packaged resources, to the type and name pinned for it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {
    @Test
    public void literalNumbersResolveToTheirPinnedResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pins = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(pins);
        int n = 0;
        while (m.find()) {
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(m.group(3), m.group(1), res.getResourceTypeName(id));
            assertEquals(m.group(3), m.group(2), res.getResourceEntryName(id));
            n++;
        }
        assertTrue(n > 600);
        // the literal colour of the status bar and the loading text are usable as what the code reads them as
        assertEquals(0xFFFFFFFF, res.getColor(2131034112));
        assertEquals("正在加载…", res.getString(2131624047));
    }
}
