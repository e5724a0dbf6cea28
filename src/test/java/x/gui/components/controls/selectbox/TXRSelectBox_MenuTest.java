/*
 * Tests TXRSelectBox_Menu: clicking its face or button opens a menu in the open target, and
 * clicking an item selects it and closes the menu. No menu opens without permission or while
 * disabled. The first item added to an empty box becomes the selection and is reported.
 */
package x.gui.components.controls.selectbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static x.gui.components.controls.selectbox.SelectBox_OldGUITest.FONT;
import static x.gui.components.controls.selectbox.SelectBox_OldGUITest.click;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import x.gui.components.controls.TXButtonPack;
import x.gui.components.core.guiarea.TXRArea;

public class TXRSelectBox_MenuTest {

  private final TXRArea _root = new TXRArea(0, 0, 300, 300);
  private final List<TXRSelectBox_MenuItemInterface> _values = new ArrayList<>();
  /**
   * Lambdas implement the one-method item interface; assertSame checks that the very same objects
   * come back.
   */
  private final TXRSelectBox_MenuItemInterface _first = () -> "first", _second = () -> "second";
  /**
   * Read by the overrides in box, so a test can change permission or enabled state after the box
   * is built.
   */
  private boolean _permitted = true, _enabled = true;

  // Image 80 x 20 and button 20 x 20 at (10, 10): the menu opens at y 29 with items of height 20.
  private TXRSelectBox_Menu<TXRSelectBox_MenuItemInterface> box(TXRSelectBox_Menu.Direction direction_) {
    final TXRSelectBox_Menu<TXRSelectBox_MenuItemInterface> box = new TXRSelectBox_Menu<>(direction_, 10, 10, new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB), new TXButtonPack(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB)), Color.gray, Color.blue, Color.black, FONT) {
      @Override
      public boolean hasPermission() {
        return _permitted;
      }

      @Override
      public boolean isEnabled() {
        return _enabled;
      }

      @Override
      protected void doOnValueChanged(TXRSelectBox_MenuItemInterface item_) {
        _values.add(item_);
      }

      @Override
      protected TXRArea getOpenTarget() {
        return _root;
      }
    };
    // The box joins the root before its items are added, so the root's child count starts at one.
    _root.addChild(box);
    box.addMenuItem(_first);
    box.addMenuItem(_second);
    return box;
  }

  @Test
  public void pickedWithTheMouse() {
    final TXRSelectBox_Menu<TXRSelectBox_MenuItemInterface> box = box(TXRSelectBox_Menu.Direction.DOWN);
    // (15, 15) hits the 80 by 20 face at (10, 10), and the open menu adds a second child to the
    // root.
    click(_root, 15, 15);
    assertEquals(2, _root.getChildCount());
    // 55 falls in the second item, 20 pixels below the first one's top at 30.
    click(_root, 15, 29 + 1 + 20 + 5);
    assertSame(_second, box.getSelectedValue());
    assertEquals(1, _root.getChildCount());
    // x 95 hits the 20 by 20 button, which spans 90 to 109, and opens the menu as the face does.
    click(_root, 95, 15);
    click(_root, 15, 29 + 1 + 5);
    assertSame(_first, box.getSelectedValue());
    // The first value comes from the automatic selection made when the first item was added in
    // box.
    assertEquals(List.of(_first, _second, _first), _values);
    // A second box at the same place is added later, so it lies above the first and takes the next
    // click.
    box(TXRSelectBox_Menu.Direction.UP);
    click(_root, 15, 15);
    // The upward menu, the root's third child, has its top at 10, the box's own top.
    assertEquals(10, _root.getChild(2).getGlobalPosition2(_root).getTop());
  }

  @Test
  public void noMenuWithoutPermissionOrDisabled() {
    box(TXRSelectBox_Menu.Direction.DOWN);
    _permitted = false;
    click(_root, 15, 15);
    click(_root, 95, 15);
    _permitted = true;
    _enabled = false;
    click(_root, 15, 15);
    click(_root, 95, 15);
    // Neither blocked state let a click on the face or the button add a menu.
    assertEquals(1, _root.getChildCount());
  }

  @Test
  public void firstItemIsSelectedAgainAfterClear() {
    final TXRSelectBox_Menu<TXRSelectBox_MenuItemInterface> box = box(TXRSelectBox_Menu.Direction.DOWN);
    assertSame(_first, box.getSelectedValue());
    assertEquals(List.of(_first), _values);
    box.clear();
    assertNull(box.getSelectedValue());
    box.addMenuItem(_second);
    // After clear, the next item added is selected again and reported again.
    assertSame(_second, box.getSelectedValue());
    assertEquals(List.of(_first, _second), _values);
  }

}
