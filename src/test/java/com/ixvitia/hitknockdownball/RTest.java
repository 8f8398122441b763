/*
 * Checks the generated R constants against the packaged resource table by running aapt on
 * target/app.ap_ and searching its text output. One test matches each id to its name, and the
 * other checks the manifest's references.
 */
package com.ixvitia.hitknockdownball;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {
    static String aapt(String args) throws Exception {
        // The command is split on single spaces, so no argument may contain a space. Only standard
        // output is read.
        return new String(new ProcessBuilder(("aapt dump " + args).split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void idsNameTheirResources() throws Exception {
        String dump = aapt("resources target/app.ap_");
        for (Class<?> type : R.class.getClasses())
            if (type != R.styleable.class)
                for (var f : type.getFields()) {
                    // Style fields use underscores where style names have dots, so a field
                    // Theme_Foo is looked up as Theme.Foo.
                    String entry = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                    // The trailing colon keeps a name from matching a longer name that starts with
                    // it.
                    String line = String.format("0x%08x %s:%s/%s:", f.getInt(null), R.class.getPackageName(), type.getSimpleName(), entry);
                    assertTrue(line, dump.contains(line));
                }
    }

    @Test
    public void manifestNamesTheAppByR() throws Exception {
        // Strips attribute-id suffixes such as "label(0x...)", leaving "label=@0x..." to match.
        String tree = aapt("xmltree target/app.ap_ AndroidManifest.xml").replaceAll("\\(0x\\w+\\)", "");
        String refs = String.format("label=@0x%08x icon=@0x%08x roundIcon=@0x%08x banner=@0x%08x theme=@0x%08x",
            R.string.app_name, R.mipmap.app_icon, R.mipmap.app_icon_round, R.drawable.app_banner, R.style.UnityThemeSelector);
        for (String ref : refs.split(" "))
            assertTrue(ref, tree.contains(ref));
    }
}
