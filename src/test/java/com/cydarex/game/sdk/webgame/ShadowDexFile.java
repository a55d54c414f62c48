/*
 * A Robolectric shadow for DexFile. The constructor and close() do nothing, since no dex file is
 * opened. entries() builds its list by scanning the test classpath for the compiled classes of
 * AndServer's register package and returns them as fully qualified names.
 */
package com.cydarex.game.sdk.webgame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;

import dalvik.system.DexFile;

/** The host's part: AndServer reads its register classes from dex files, which a JVM lacks; this one lists them. */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String PACKAGE = "com.yanzhenjie.andserver.register";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        // LinkedHashSet drops a name found under two classpath roots and keeps first-seen order.
        Set<String> names = new LinkedHashSet<>();
        // Asks the class loader for every root that holds the package folder, and lists only plain
        // directories with file: URLs, so classes inside a jar are not found.
        for (URL url : Collections.list(getClass().getClassLoader().getResources(PACKAGE.replace('.', '/')))) {
            for (String file : "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : new String[0]) {
                // Strips the six-character ".class" suffix and prefixes the package, so Foo.class
                // becomes com.yanzhenjie.andserver.register.Foo; nested classes such as
                // Foo$1.class are listed too.
                if (file.endsWith(".class")) names.add(PACKAGE + "." + file.substring(0, file.length() - 6));
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
