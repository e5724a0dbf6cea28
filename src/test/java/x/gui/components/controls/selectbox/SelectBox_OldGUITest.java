/*
 * Tests SelectBox_OldGUI, a select box whose menu opens in a base area. Picking with the mouse
 * opens the menu below the box, picks the clicked item, updates the label and closes the menu. The
 * test also drives the box through a real TXCanvas and its Swing events, and checks values set in
 * code. Values match by identity, not equals.
 */
package x.gui.components.controls.selectbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.events.mouse.TXMouseEvent.TXEMouseEventType;
import x.gui.components.core.guiarea.TXCanvas;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.scroll.menu.TXRMenuArea;
import x.gui.components.string.TXRFontPack;
import x.gui.components.string.TXRString;

public class SelectBox_OldGUITest {

  /**
   * Public so the other select box and menu tests can import it statically.
   */
  public static final TXRFontPack FONT = new TXRFontPack(new Font(Font.SANS_SERIF, Font.PLAIN, 12), Color.white);

  /**
   * JUnit creates a new instance for each test, so every test starts with a fresh root, box and
   * value list.
   */
  private final TXRArea _root = new TXRArea(0, 0, 300, 300);
  private final List<String> _values = new ArrayList<>();
  /**
   * Records each reported value so a test can check how many times, and in what order, a change
   * was reported.
   */
  private final SelectBox_OldGUI<String> _box = new SelectBox_OldGUI<String>(20, 30, 100, 20, FONT, Color.gray, Color.black) {
    @Override
    protected TXRArea getParentBase() {
      return _root;
    }

    @Override
    protected void onValueChanged(String item_) {
      _values.add(item_);
    }
  };

  /**
   * Enters through dispatchMouseEvent in root coordinates, the same path TXCanvas takes, so no
   * Swing component is needed.
   */
  public static void click(TXRArea root_, int left_, int top_) {
    root_.dispatchMouseEvent(new TXMouseEvent(TXEMouseEventType.MOUSE_CLICK, left_, top_));
  }

  @Test
  public void pickedWithTheMouse() {
    _root.addChild(_box);
    _box.addItem("a", "A");
    _box.addItem("b", "B");
    _box.addItem("c", "C");
    // A click inside the box, which spans 20 to 119 by 30 to 49, opens its menu.
    click(_root, 25, 35);
    // The menu is the root's second child, added after the box.
    final TXRMenuArea menu = (TXRMenuArea) _root.getChild(1);
    assertEquals(20, menu.getGlobalPosition2(_root).getLeft());
    // 50 is the box's top 30 plus its height 20: the menu opens right below the box.
    assertEquals(50, menu.getGlobalPosition2(_root).getTop());
    // Items of height 20 from y 1 inside the menu: the second one.
    click(_root, 25, 50 + 1 + 20 + 5);
    assertEquals("b", _box.getValue());
    assertEquals("B", ((TXRString) _box.getChild(0)).getText());
    assertEquals(List.of("b"), _values);
    // Picking an item closes the menu, leaving only the box in the root.
    assertEquals(1, _root.getChildCount());
  }

  @Test
  public void openedThroughTheSwingComponent() {
    _root.addChild(_box);
    // Sets the highlight colour for the menu items, checked in the painted pixels below.
    _box.setItemMouseInsideColor(Color.blue);
    _box.addItem("a", "A");
    _box.addItem("b", "B");
    final TXCanvas canvas = new TXCanvas(_root);
    // Gives the component a size, because it is never laid out in a window.
    canvas.setSize(300, 300);
    // A click at (25, 35) goes through Swing's listeners, which TXCanvas turns into a dispatch to
    // the root.
    canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 25, 35, 1, false, MouseEvent.BUTTON1));
    assertTrue(_root.getChild(1) instanceof TXRMenuArea);
    // y 56 lies in the first item, which spans 51 to 70 under a menu top of 50.
    canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 25, 56, 0, false));
    final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
    // Paints into an image to read pixel colours.
    canvas.paint(image.getGraphics());
    // The first item under the pointer in the mouse-inside colour, the second in the menu's.
    assertEquals(Color.blue.getRGB(), image.getRGB(110, 56));
    assertEquals(Color.gray.getRGB(), image.getRGB(110, 76));
  }

  @Test
  public void setUpByCode() {
    _box.addItem("a", "A");
    _box.addItem("b", "B", true);
    assertEquals(List.of("b"), _values);
    // A different String with equal text is not accepted, so the value stays "b".
    _box.setValue(new String("a"));
    assertEquals("b", _box.getValue());
    _box.setValue("a");
    assertEquals("a", _box.getValue());
    assertEquals("b", _box.getItemByIndex(1));
    // Index 2 lies past the last of two items and yields null.
    assertNull(_box.getItemByIndex(2));
    assertTrue(_box.isValidItem("a"));
    assertFalse(_box.isValidItem(new String("a")));
    // Clearing also drops the current value.
    _box.clear();
    assertNull(_box.getValue());
  }

}
