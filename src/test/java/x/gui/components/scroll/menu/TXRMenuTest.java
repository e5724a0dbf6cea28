/*
 * Tests TXRMenu opened over an opener inside a base area. The menu is shifted up to fit inside the
 * base, and the base is raised above a covering sibling. A click on an item, or anywhere outside
 * the menu, closes it, and each open and close prints a line. Removing an item shrinks the menu
 * and moves the later items up.
 */
package x.gui.components.scroll.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static x.gui.components.controls.selectbox.SelectBox_OldGUITest.FONT;
import static x.gui.components.controls.selectbox.SelectBox_OldGUITest.click;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

import x.gui.components.core.guiarea.TXRArea;

public class TXRMenuTest {

  @Test
  public void opensAboveItsSiblingsAndCloses() {
    final TXRArea root = new TXRArea(0, 0, 300, 300), base = new TXRArea(0, 0, 200, 100), opener = new TXRArea(10, 60, 50, 20);
    root.addChild(base);
    // A full-size area added after the base covers it, until opening the menu raises the base.
    root.addChild(new TXRArea(0, 0, 300, 300));
    base.addChild(opener);
    // A menu with three items 20 high, each holding its own text as its item.
    final TXRMenu menu = new TXRMenu(0, 0, 50, -1, true, Color.gray, Color.black);
    for (String item : new String[] { "a", "b", "c" }) {
      menu.addItem(new TXRMenuItem<>(20, item, Color.blue, FONT, item));
    }
    final PrintStream out = System.out;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Captures standard output to check the open and close lines, then restores it.
    System.setOut(new PrintStream(printed));
    // Height 3 * 20 + 3 at y 60 + 20 does not fit in the base of height 100: shifted up to 37.
    menu.open(base, opener, 5, 20, true);
    final TXRMenuArea area = (TXRMenuArea) base.getChild(1);
    // 15 is the opener's left 10 plus the offset 5 passed to open.
    assertEquals(15, area.getGlobalPosition2(base).getLeft());
    assertEquals(37, area.getGlobalPosition2(base).getTop());
    // The base is now the root's last child, above the cover.
    assertSame(base, root.getChild(1));
    assertTrue(area.isOpened());
    // y 43 falls in the first item, so picking it closes the menu.
    click(root, 20, 37 + 1 + 5);
    assertFalse(area.isOpened());
    menu.open(base, opener, 5, 20, true);
    // (150, 5) lies in the base but outside the menu, and the click closes the menu.
    click(root, 150, 5);
    assertFalse(area.isOpened());
    System.setOut(out);
    assertEquals(List.of("Menu open", "Menu closed", "Menu open", "Menu closed"), printed.toString().lines().toList());
    menu.removeByItem("b");
    assertEquals(2, menu.size());
    // 43 is two items of 20 plus the same 3 pixels of frame as before.
    assertEquals(43, area.getHeight());
    assertEquals("c", menu.getOptionByIndex(1).getItem());
    // After "b" is removed, "c" moves up to y 21, directly under the first item, which starts at 1
    // and is 20 high.
    assertEquals(21, area.getChild(1).getGlobalPosition2(area).getTop());
  }

}
