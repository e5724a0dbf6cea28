/*
 * Stacks items vertically at x 1 and sizes each to the virtual width. Each layout puts the item at
 * index _first at y 1; items before it get negative tops and are cut off by the draw clip.
 * Optional up and down buttons move _first by one step and lay out again. They stay children after
 * every item, so they draw and take clicks above the items.
 */
package x.gui.components.scroll.list;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import x.gui.components.controls.TXButtonPack;
import x.gui.components.controls.buttons.TXEButtonType;
import x.gui.components.controls.buttons.TXRButton;
import x.gui.components.core.guiarea.TXRArea;

/**
 * Stacks its items inside its one-pixel border; a button pack given adds a button that scrolls.
 */
public class TXScrollList<T extends TXRArea & TXScrollList.TXRListItemInterface> extends TXRArea {

  public interface TXRListItemInterface {

    Object getItem();

  }

  /**
   * Items are also children, but the children list additionally holds the buttons, so the two
   * lists differ in length.
   */
  private final List<T> _items = new ArrayList<>();
  private final List<TXRArea> _buttons = new ArrayList<>();
  private final Color _backgroundColor;
  private int _virtualWidth, _virtualHeight;
  // Index of the item shown at the top.
  private int _first;

  public TXScrollList(int left_, int top_, int width_, int height_, TXButtonPack up_, TXButtonPack down_, Color backgroundColor_, Color borderColor_) {
    super(left_, top_, width_, height_);
    _backgroundColor = backgroundColor_;
    setBorderColor(borderColor_);
    // Leaves one pixel for the border on each side; a list 100 wide makes its items 98 wide.
    _virtualWidth = width_ - 2;
    addScrollButton(up_, -1);
    addScrollButton(down_, 1);
  }

  private void addScrollButton(TXButtonPack pack_, int step_) {
    if (pack_ != null) {
      // Buttons sit against the right border, with the up button at y 1 and the down button at the
      // bottom. For a list 200 high with a 20-high pack, the down button's top is 200 - 1 - 20 =
      // 179.
      final TXRButton button = new TXRButton(getWidth() - 1 - pack_.getWidth(), step_ < 0 ? 1 : getHeight() - 1 - pack_.getHeight(), pack_, TXEButtonType.ACTION) {
        @Override
        protected void actionPerformed() {
          // The step may push _first out of range; layoutItems clamps it.
          _first += step_;
          layoutItems();
        }
      };
      _buttons.add(button);
      internalAddChild(button);
    }
  }

  public void setVirtualDimensions(int width_, int height_) {
    _virtualWidth = width_;
    _virtualHeight = height_;
  }

  public int getVirtualHeight() {
    return _virtualHeight;
  }

  public void addListItem(T item_) {
    // Items are stretched when added, so a later setVirtualDimensions leaves existing items at
    // their old width.
    item_.setDimensions(_virtualWidth, item_.getHeight());
    _items.add(item_);
    internalAddChild(item_);
    // Re-inserting each button after the new item keeps the buttons last among the children.
    for (TXRArea button : _buttons) {
      button.moveToTop(false);
    }
    layoutItems();
  }

  public void removeListItem(T item_) {
    removeListItem(item_, true);
  }

  /**
   * With moveUp_ the items below move up into the gap.
   */
  public void removeListItem(T item_, boolean moveUp_) {
    _items.remove(item_);
    // removeChild also drops the focus if it sat inside the item.
    removeChild(item_);
    // Without relayout the gap stays until the next add, removal or scroll.
    if (moveUp_) {
      layoutItems();
    }
  }

  public void removeListItemByInsideObject(Object object_) {
    for (T item : _items) {
      // Matches by identity, and only the first matching item is removed.
      if (item.getItem() == object_) {
        removeListItem(item);
        return;
      }
    }
  }

  public void clear() {
    while (!_items.isEmpty()) {
      // Each removal relays out the rest, so clearing n items runs n layouts.
      removeListItem(_items.get(0));
    }
  }

  private void layoutItems() {
    // Clamps _first to the item range; for an empty list min gives -1 and max lifts it to 0, and
    // with 3 items a _first of 5 becomes 2.
    _first = Math.max(0, Math.min(_first, _items.size() - 1));
    int top = 1;
    // Starts above the border by the heights of the hidden items: with items 20 high and _first 2,
    // top is 1 - 40 = -39.
    for (int i = 0; i < _first; i++) {
      top -= _items.get(i).getHeight();
    }
    // Recomputes the virtual height as the sum of all item heights whatever _first is, overwriting
    // what setVirtualDimensions stored.
    _virtualHeight = 0;
    for (T item : _items) {
      item.setPosition(1, top + _virtualHeight);
      _virtualHeight += item.getHeight();
    }
  }

  @Override
  protected void paint(Graphics2D g2d_) {
    // The border is painted after the background so it stays visible, and children draw after
    // paint, over both.
    paintBackground(g2d_, _backgroundColor);
    paintBorder(g2d_, getBorderColor());
  }

}
