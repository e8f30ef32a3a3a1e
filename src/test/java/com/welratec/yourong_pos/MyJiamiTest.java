/*
 * Checks that MyJiami encoding round-trips text and that its main method prints the plain, encoded
 * and decoded lines.
 */
package com.welratec.yourong_pos;

import com.ixviria.MyJiami;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

/** Money values travel MyJiami-encoded; decoding gives the text back, whatever random head it got. */
public class MyJiamiTest {

    @Test
    public void roundTrip() {
        Set<String> codes = new HashSet<String>();
        for (String s : new String[]{"128.50", "你好，悠融", ""}) {
            for (int i = 0; i < 20; i++) {
                String code = MyJiami.encode(s);
                codes.add(code);
                assertEquals(s, MyJiami.decode(code));
            }
        }
        // Three inputs encoded 20 times each give 60 codes; more than 3 distinct ones shows the
        // same input does not always encode alike.
        assertTrue(codes.size() > 3);
    }

    @Test
    public void mainPrintsTheTextBack() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            MyJiami.main(new String[0]);
        } finally {
            // System.out is restored in finally even if main throws.
            System.setOut(out);
        }
        String[] lines = printed.toString().split("\\R");
        assertEquals("加密前：你好", lines[0]);
        // The middle line's code varies from run to run, so it is checked by decoding what follows
        // its prefix.
        assertEquals("你好", MyJiami.decode(lines[1].substring("加密后：".length())));
        assertEquals("解密后：你好", lines[2]);
    }
}
