/*
 * Opens a 400 by 300 window with three select boxes on one root area shown through a TXCanvas. A
 * colour box on the left holds string values with display labels, and two fruit boxes on the right
 * open their menus downward and upward. Each box prints its name and the new value to standard
 * output when the choice changes.
 */
package x.gui.example;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import x.gui.components.controls.TXButtonPack;
import x.gui.components.controls.selectbox.SelectBox_OldGUI;
import x.gui.components.controls.selectbox.TXRSelectBox_Menu;
import x.gui.components.controls.selectbox.TXRSelectBox_MenuItemInterface;
import x.gui.components.core.guiarea.TXCanvas;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.string.TXRFontPack;

/**
 * A window with the three select boxes; each prints its new values.
 */
public class SelectBoxExample {

  /**
   * A record supplying the display text that the fruit menus show.
   */
  record Fruit(String name) implements TXRSelectBox_MenuItemInterface {

    @Override
    public String getDisplayText() {
      return name;
    }

  }

  /**
   * A white 12-point sans-serif font, shared by all three boxes.
   */
  private static final TXRFontPack FONT = new TXRFontPack(new Font(Font.SANS_SERIF, Font.PLAIN, 12), Color.white);

  public static void main(String[] args_) {
    // Builds the components on the Swing event thread.
    SwingUtilities.invokeLater(SelectBoxExample::show);
  }

  private static void show() {
    final TXRArea root = new TXRArea(0, 0, 400, 300);
    // The override returns the root, so the menu opens as a child of the root, above the other
    // boxes.
    final SelectBox_OldGUI<String> colours = new SelectBox_OldGUI<String>(20, 20, 120, 20, FONT, Color.darkGray, Color.black) {
      @Override
      protected TXRArea getParentBase() {
        return root;
      }

      @Override
      protected void onValueChanged(String item_) {
        System.out.println("colours: " + item_);
      }
    };
    colours.setItemMouseInsideColor(Color.gray);
    colours.addItem("red", "Red");
    // Passing true makes green the starting value, which also prints once at startup.
    colours.addItem("green", "Green", true);
    colours.addItem("blue", "Blue");
    root.addChild(colours);
    // Both fruit boxes sit at x 200. The downward one is near the top, and the upward one is at y
    // 270 near the bottom, where a menu fits only above it.
    root.addChild(fruitBox("fruits down", TXRSelectBox_Menu.Direction.DOWN, 20, root));
    root.addChild(fruitBox("fruits up", TXRSelectBox_Menu.Direction.UP, 270, root));

    final JFrame frame = new JFrame("Select boxes");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The canvas takes its preferred size from the root, which pack then uses for the window.
    frame.add(new TXCanvas(root));
    frame.pack();
    frame.setVisible(true);
  }

  private static TXRSelectBox_Menu<Fruit> fruitBox(String name_, TXRSelectBox_Menu.Direction direction_, int top_, TXRArea root_) {
    // Each fruit box shows a 120 by 20 face with a 20 by 20 button, both plain colour images.
    final TXRSelectBox_Menu<Fruit> box = new TXRSelectBox_Menu<Fruit>(direction_, 200, top_, image(120, Color.darkGray), new TXButtonPack(image(20, Color.gray)), Color.darkGray, Color.gray, Color.black, FONT) {
      @Override
      protected void doOnValueChanged(Fruit item_) {
        System.out.println(name_ + ": " + item_.getDisplayText());
      }

      @Override
      protected TXRArea getOpenTarget() {
        return root_;
      }

      // Overridden to return true.
      @Override
      protected boolean ensureVPos() {
        return true;
      }
    };
    for (String fruit : new String[] { "Apple", "Pear", "Plum" }) {
      // Adding items in this order makes Apple the first item.
      box.addMenuItem(new Fruit(fruit));
    }
    return box;
  }

  /**
   * Paints an image of the given width that is always 20 high and filled with one colour.
   */
  private static BufferedImage image(int width_, Color color_) {
    final BufferedImage image = new BufferedImage(width_, 20, BufferedImage.TYPE_INT_RGB);
    final Graphics2D g2d = image.createGraphics();
    g2d.setColor(color_);
    g2d.fillRect(0, 0, width_, 20);
    g2d.dispose();
    return image;
  }

}
