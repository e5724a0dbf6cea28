/*
 * Draws a menu row as its text on a background highlighted while the pointer is over it. A click,
 * or a direct triggerAction call, first runs the onAction hook and then sends GUI_ACTION to the
 * listeners. getItem returns the carried object that TXScrollList.removeListItemByInsideObject
 * compares.
 */
package x.gui.components.scroll.menu;

import java.awt.Color;
import java.awt.Graphics2D;

import x.gui.components.core.events.gui.TXGuiEvent;
import x.gui.components.core.events.gui.TXGuiEvent.TXEGuiEventType;
import x.gui.components.core.events.mouse.TXMouseEvent;
import x.gui.components.core.events.mouse.TXMouseEvent.TXEMouseEventType;
import x.gui.components.core.guiarea.TXRArea;
import x.gui.components.scroll.list.TXScrollList;
import x.gui.components.string.TXRFontPack;

/**
 * A click, or triggerAction(), calls onAction() and sends GUI_ACTION to the listeners.
 */
public class TXRMenuItem<Item> extends TXRArea implements TXScrollList.TXRListItemInterface {

  private final String _text;
  private final Color _mouseInsideColor;
  private final TXRFontPack _fontPack;
  private final Item _item;
  private boolean _mouseInside;

  public TXRMenuItem(int height_, String text_, Color mouseInsideColor_, TXRFontPack fontPack_, Item item_) {
    // Width starts at 0; TXScrollList.addListItem stretches it to the list's virtual width.
    super(0, 0, 0, height_);
    _text = text_;
    _mouseInsideColor = mouseInsideColor_;
    _fontPack = fontPack_;
    _item = item_;
  }

  @Override
  public Item getItem() {
    return _item;
  }

  public String getText() {
    return _text;
  }

  public void triggerAction() {
    onAction();
    sendEvent(new TXGuiEvent(TXEGuiEventType.GUI_ACTION));
  }

  protected void onAction() {
  }

  @Override
  protected void onMouseEvent(TXMouseEvent event_) {
    if (event_.getType() == TXEMouseEventType.MOUSE_CLICK) {
      // Marking the click used before acting lets the dispatching parents see it as consumed.
      event_.setUsed();
      triggerAction();
    } else {
      // MOVE turns the highlight on and the MOUSE_EXIT sent by the parent when the pointer leaves
      // turns it off.
      _mouseInside = event_.getType() == TXEMouseEventType.MOUSE_MOVE;
    }
  }

  @Override
  protected void paint(Graphics2D g2d_) {
    if (_mouseInside) {
      paintBackground(g2d_, _mouseInsideColor);
    }
    // Starts the text 3 pixels in from the left and centres it vertically over the item's height.
    _fontPack.drawString(g2d_, _text, 3, getHeight());
  }

}
