/*
 * Checks by reflection that each constant in R's nested classes has top byte 0x7f, that one nested
 * class's constants share a type byte (bits 16–23) no other class uses, and that no id repeats.
 */
package com.sellerex.books101869;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        // Pins one id exactly, so renumbering fails here.
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Set<Integer> seen = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) only works on static int fields.
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The first field fixes the class's type byte, and a false add means another class
                // already took it.
                if (typeByte == null) {
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(type.getSimpleName(), types.add(typeByte));
                }
                assertEquals(field.getName(), (int) typeByte, (id >> 16) & 0xff);
                // seen spans every class, so repeats across types fail too.
                assertTrue(field.getName() + " repeated", seen.add(id));
            }
        }
    }
}
